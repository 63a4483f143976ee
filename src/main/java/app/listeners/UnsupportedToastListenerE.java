/*
 * Shows a short Button_Not_Supported_Toast message on every click; it sends nothing to the TV and
 * never reads connectedDevice, so it does not depend on a device having been picked.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.util.Helpers;
import in.dorriza.www.polytrontvremotecontrol.R;
import in.dorriza.www.polytrontvremotecontrol.remfraguni;

/**
 * A listener for clicking unsupported buttons.
 */
public class UnsupportedToastListenerE implements View.OnClickListener {
    public final remfraguni activity;

    public UnsupportedToastListenerE(remfraguni activity) {
        super();
        this.activity = activity;
    }

    /**
     * @see View.OnClickListener#onClick(View)
     */
    @Override
    public void onClick(View v) {
        // The application context is fetched on each click and passed to Helpers.showToast
        // together with the activity.
        Context context = activity.getApplicationContext();
        Helpers.showToast(
                activity,
                R.string.Button_Not_Supported_Toast,
                context,
                Toast.LENGTH_SHORT
        );
    }
}
