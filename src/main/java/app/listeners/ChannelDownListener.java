/*
 * Sends a channel-down command to the connected device and vibrates, but only when the device
 * offers TV control.
 */
package app.listeners;

import android.view.View;

import in.dorriza.www.polytrontvremotecontrol.remfraguni;

public class ChannelDownListener implements View.OnClickListener
{
    public final remfraguni fragment;

    public ChannelDownListener( final remfraguni fragment0 )
    {
        fragment = fragment0;
    }

    @Override
    public void onClick( final View view )
    {
        // The null test covers both steps: without TV control the user gets neither the vibration
        // nor the command.
        if ( fragment . connectedDevice . getTVControl( ) != null )
        {
            remfraguni . vibrateFeedback( fragment ) ;
            fragment . connectedDevice . getTVControl( ) . channelDown( null ) ;
        }
    }
}
