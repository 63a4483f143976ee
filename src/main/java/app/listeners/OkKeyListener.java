/*
 * Sends the OK key to the connected TV after a short vibration, but only when the connected device
 * offers key control; when it doesn't, the click is ignored with no feedback.
 */
package app.listeners;

import android.view.View;

import in.dorriza.www.polytrontvremotecontrol.remfraguni;

/**
 * A listener for clicking OK key buttons.
 */
public class OkKeyListener implements View.OnClickListener {
    public final remfraguni activity;

    public OkKeyListener(remfraguni activity) {
        super();
        this.activity = activity;
    }

    /**
     * @see View.OnClickListener#onClick(View)
     */
    @Override
    public void onClick(View v) {
        if (activity.connectedDevice.getKeyControl() != null) {
            remfraguni.vibrateFeedback(activity);
            activity.connectedDevice.getKeyControl().ok(null);
        }
    }
}
