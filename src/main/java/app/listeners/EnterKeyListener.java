/*
 * Sends the ENTER key code to the connected device, with vibration feedback, only when the device
 * offers key control.
 */
package app.listeners;

import android.view.View;

import com.connectsdk.service.capability.KeyControl;

import in.dorriza.www.polytrontvremotecontrol.remfraguni;

public class EnterKeyListener implements View.OnClickListener
{
    public final remfraguni fragment;

    public EnterKeyListener( final remfraguni fragment0 )
    {
        fragment = fragment0;
    }

    @Override
    public void onClick( final View view )
    {
        if ( fragment . connectedDevice . getKeyControl( ) != null )
        {
            remfraguni . vibrateFeedback( fragment ) ;
            // No response listener is passed, so whether the key arrived is not reported back to
            // this listener.
            fragment . connectedDevice . getKeyControl( ) . sendKeyCode( KeyControl . KeyCode . ENTER , null );
        }
    }
}
