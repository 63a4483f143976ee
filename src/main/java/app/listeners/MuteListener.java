/*
 * Mutes the connected TV and shows a short Long_Press_Mute_Toast message after a vibration, only
 * when the device reports volume control; without it the click does nothing at all, toast
 * included.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.util.Helpers;
import in.dorriza.www.polytrontvremotecontrol.R;
import in.dorriza.www.polytrontvremotecontrol.remfraguni;

/**
 * A listener for clicking Mute buttons.
 */
public class MuteListener implements View.OnClickListener {
    public final remfraguni activity;

    public MuteListener(remfraguni activity) {
        super();
        this.activity = activity;
    }

    /**
     * @see View.OnClickListener#onClick(View)
     */
    @Override
    public void onClick(View v) {
        if (activity.connectedDevice.getVolumeControl() != null) {
            remfraguni.vibrateFeedback(activity);
            // setMute(true) sets mute rather than toggling it, so repeated taps leave the TV
            // muted; only a setMute(false) call, as in UnmuteLongClickListener, clears it.
            activity.connectedDevice.getVolumeControl().setMute(true, null);
            Context context = activity.getApplicationContext();
            Helpers.showToast(
                    activity,
                    R.string.Long_Press_Mute_Toast,
                    context,
                    Toast.LENGTH_SHORT
            );
        }
    }
}
