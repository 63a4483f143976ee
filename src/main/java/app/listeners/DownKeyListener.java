/*
 * Sends a down key to the connected device and vibrates, but only when the device offers key
 * control.
 */
package app.listeners;

import android.view.View;

import in.dorriza.www.polytrontvremotecontrol.remfraguni;

public class DownKeyListener implements View.OnClickListener
{
    public final remfraguni fragment;

    public DownKeyListener( final remfraguni fragment0 )
    {
        fragment = fragment0;
    }

    @Override
    public void onClick( final View view )
    {
        // A null KeyControl skips both the feedback and the key, so no vibration hints that the
        // press did nothing.
        if ( fragment . connectedDevice . getKeyControl( ) != null )
        {
            remfraguni . vibrateFeedback( fragment ) ;
            fragment . connectedDevice . getKeyControl( ) . down( null ) ;
        }
    }
}
