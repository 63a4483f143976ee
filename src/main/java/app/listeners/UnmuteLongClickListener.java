/*
 * Unmutes the connected TV on a long click, with a vibration, when the device reports volume
 * control.
 */
package app.listeners;

import android.view.View;

import in.dorriza.www.polytrontvremotecontrol.remfraguni;

/**
 * A listener that unmutes on long click.
 */
public class UnmuteLongClickListener implements View.OnLongClickListener {
    public final remfraguni activity;

    public UnmuteLongClickListener(remfraguni activity) {
        super();
        this.activity = activity;
    }

    /**
     * @see View.OnLongClickListener#onLongClick(View)
     */
    @Override
    public boolean onLongClick(View v) {
        if (activity.connectedDevice.getVolumeControl() != null) {
            remfraguni.vibrateFeedback(activity);
            activity.connectedDevice.getVolumeControl().setMute(false, null);
        }
        // Returning true consumes the long click in every case, even without volume control, so
        // the view does not also run its ordinary click when the press is released.
        return true;
    }
}
