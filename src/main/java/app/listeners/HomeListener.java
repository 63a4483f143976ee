/*
 * Sends the Home key to the connected TV after a vibration, but only when the device reports key
 * control; otherwise the tap does nothing.
 */
package app.listeners;

import android.view.View;

import in.dorriza.www.polytrontvremotecontrol.remfraguni;

public class HomeListener implements View.OnClickListener {
    public final remfraguni activity;

    public HomeListener(remfraguni activity) {
        super();
        this.activity = activity;
    }

    /**
     * @see View.OnClickListener#onClick(View)
     */
    @Override
    public void onClick(View v) {
        // connectedDevice itself must already be set, since only its key control is checked.
        if (activity.connectedDevice.getKeyControl() != null) {
            remfraguni.vibrateFeedback(activity);
            activity.connectedDevice.getKeyControl().home(null);
        }
    }
}
