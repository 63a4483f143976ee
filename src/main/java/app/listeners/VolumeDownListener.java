/*
 * Asks the connected TV's volume control to lower the volume on each click, vibrating first;
 * without volume control the click does nothing.
 */
package app.listeners;

import android.view.View;

import in.dorriza.www.polytrontvremotecontrol.remfraguni;

/**
 * A listener for clicking VolumeDown buttons.
 */
public class VolumeDownListener implements View.OnClickListener {
    public final remfraguni activity;

    public VolumeDownListener(remfraguni activity) {
        super();
        this.activity = activity;
    }

    /**
     * @see View.OnClickListener#onClick(View)
     */
    @Override
    public void onClick(View v) {
        // connectedDevice must be set before the first click, since only its volume control is
        // null-checked.
        if (activity.connectedDevice.getVolumeControl() != null) {
            remfraguni.vibrateFeedback(activity);
            activity.connectedDevice.getVolumeControl().volumeDown(null);
        }
    }
}
