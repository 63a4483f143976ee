/*
 * Sends a back key to the connected device, with vibration feedback, and only when the device
 * offers key control.
 */
package app.listeners;

import android.view.View;

import in.dorriza.www.polytrontvremotecontrol.remfraguni;

public class BackKeyListener implements View.OnClickListener
{
    public final remfraguni fragment;

    public BackKeyListener( final remfraguni fragment0 )
    {
        fragment = fragment0;
    }

    @Override
    public void onClick( final View view )
    {
        // A null KeyControl skips both the vibration and the key, so the press has no effect at
        // all.
        if ( fragment . connectedDevice . getKeyControl( ) != null )
        {
            remfraguni . vibrateFeedback( fragment ) ;
            fragment . connectedDevice . getKeyControl( ) . back( null ) ;
        }
    }
}
