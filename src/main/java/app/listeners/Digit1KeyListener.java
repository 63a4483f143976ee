package app.listeners;

import android.view.View;

import com.connectsdk.service.capability.KeyControl;

import in.dorriza.www.polytrontvremotecontrol.remfraguni;

/**
 * A listener for clicking Digit1 buttons.
 */
public class Digit1KeyListener implements View.OnClickListener {
    public final remfraguni activity;

    public Digit1KeyListener(remfraguni activity) {
        super();
        this.activity = activity;
    }

    /**
     * @see View.OnClickListener#onClick(View)
     */
    @Override
    public void onClick(View v) {
        // No null check is done here, unlike OkKeyListener, so getKeyControl() must return a
        // control. Vibration runs before the key is sent.
        remfraguni.vibrateFeedback(activity);
        activity.connectedDevice.getKeyControl().sendKeyCode(KeyControl.KeyCode.NUM_1, null);
    }
}
