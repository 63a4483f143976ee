package app.listeners;

import android.view.View;

import in.dorriza.www.polytrontvremotecontrol.remfraguni;

/**
 * Sends a right key press to the connected device when key control is available.
 */
public class RightKeyListener implements View.OnClickListener
{
    public final remfraguni fragment;

    public RightKeyListener( final remfraguni fragment0 )
    {
        fragment = fragment0;
    }

    @Override
    public void onClick( final View view )
    {
        // The press is ignored, without vibration, when no key control is present.
        if ( fragment . connectedDevice . getKeyControl( ) != null )
        {
            remfraguni . vibrateFeedback( fragment ) ;
            fragment . connectedDevice . getKeyControl( ) . right( null ) ;
        }
    }
}
