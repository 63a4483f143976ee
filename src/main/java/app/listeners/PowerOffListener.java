/*
 * Turns the connected TV off through its power control, vibrating first; devices without power
 * control make the click a silent no-op. This listener has no power-on path.
 */
package app.listeners;

import android.view.View;

import in.dorriza.www.polytrontvremotecontrol.remfraguni;

/**
 * A listener for clicking PowerOff buttons.
 */
public class PowerOffListener implements View.OnClickListener {
    public final remfraguni activity;

    public PowerOffListener(remfraguni activity) {
        super();
        this.activity = activity;
    }

    /**
     * @see View.OnClickListener#onClick(View)
     */
    @Override
    public void onClick(View v) {
        if (activity.connectedDevice.getPowerControl() != null) {
            remfraguni.vibrateFeedback(activity);
            activity.connectedDevice.getPowerControl().powerOff(null);
        }
    }
}
