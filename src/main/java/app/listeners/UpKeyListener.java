package app.listeners;

import android.view.View;

import in.dorriza.www.polytrontvremotecontrol.remfraguni;

/**
 * Sends an up key press to the connected device when key control is available.
 */
public class UpKeyListener implements View.OnClickListener
{
    public final remfraguni fragment ;

    public UpKeyListener( final remfraguni fragment0 )
    {
        fragment = fragment0 ;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick( View view )
    {
        // The press is ignored, without vibration, when no key control is present.
        if ( fragment . connectedDevice . getKeyControl( ) != null )
        {
            remfraguni . vibrateFeedback( fragment ) ;
            fragment . connectedDevice . getKeyControl( ) . up( null ) ;
        }
    }
}
