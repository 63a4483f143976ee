/*
 * Sends the NUM_9 key code to the connected device and vibrates, but only when the device offers
 * key control.
 */
package app.listeners;

import android.view.View;

import com.connectsdk.service.capability.KeyControl;

import in.dorriza.www.polytrontvremotecontrol.remfraguni;

public class NumberNineKeyListener implements View.OnClickListener
{
    public final remfraguni fragment;

    public NumberNineKeyListener( final remfraguni fragment0 )
    {
        fragment = fragment0;
    }

    @Override
    public void onClick( final View view )
    {
        if ( fragment . connectedDevice . getKeyControl( ) != null )
        {
            remfraguni . vibrateFeedback( fragment ) ;
            // No listener is attached to the send, so a failed key press is not reported to the
            // user.
            fragment . connectedDevice . getKeyControl( ) . sendKeyCode( KeyControl . KeyCode . NUM_9 , null );
        }
    }
}
