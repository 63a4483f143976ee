/*
 * Shows the Button_Not_Supported_Toast string as a short toast via Helpers.showToast. Nothing
 * reaches the device.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.util.Helpers;
import in.dorriza.www.polytrontvremotecontrol.R;
import in.dorriza.www.polytrontvremotecontrol.remfraguni;

public class UnsupportedToastListenerTwo implements View.OnClickListener
{
    public final remfraguni fragment;

    public UnsupportedToastListenerTwo( final remfraguni fragment0 )
    {
        fragment = fragment0;
    }

    @Override
    public void onClick( final View view )
    {
        // Only the application context from the fragment is used, so a press needs no connected
        // device.
        Helpers . showToast( fragment , R . string . Button_Not_Supported_Toast , fragment . getApplicationContext( ) , Toast . LENGTH_SHORT ) ;
    }
}
