package app.listeners;

import android.view.View;

import com.connectsdk.service.capability.KeyControl;

import in.dorriza.www.polytrontvremotecontrol.remfraguni;

/**
 * A listener for clicking Digit3 buttons.
 */
public class Digit3KeyListener implements View.OnClickListener {
    public final remfraguni activity;

    public Digit3KeyListener(remfraguni activity) {
        super();
        this.activity = activity;
    }

    /**
     * @see View.OnClickListener#onClick(View)
     */
    @Override
    public void onClick(View v) {
        // With no key control, neither vibration nor the key is sent, as in OkKeyListener.
        if (activity.connectedDevice.getKeyControl() != null) {
            remfraguni.vibrateFeedback(activity);
            activity.connectedDevice.getKeyControl().sendKeyCode(KeyControl.KeyCode.NUM_3, null);
        }
    }
}
