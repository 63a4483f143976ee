/*
 * Opens or closes the quick-launch floating buttons and flips quickLaunchOpen on the shared
 * remfraguni after each click, so successive clicks alternate.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.text.unpack.PackedStringReader;
import in.dorriza.www.polytrontvremotecontrol.remfraguni;

/**
 * Toggles the two floating buttons, with quickLaunchOpen as the open or closed flag.
 */
public class ToggleFabListener implements View.OnClickListener
{
    public final remfraguni fragment;
    public final FloatingActionButton primaryFab, secondaryFab;

    public ToggleFabListener( final remfraguni fragment0,
                              final FloatingActionButton primaryFab0,
                              final FloatingActionButton secondaryFab0 )
    {
        fragment = fragment0;
        primaryFab = primaryFab0 ;
        secondaryFab = secondaryFab0 ;
    }

    @Override
    public void onClick( final View view )
    {
        // The flag lives on the remfraguni, so any listener attached to the same instance shares
        // one open or closed state.
        if ( !fragment . quickLaunchOpen )
        {
            primaryFab . setVisibility( View . VISIBLE ) ;

            // secondaryFab is shown only when the device reports the packed capability; otherwise
            // its visibility is left untouched.
            if ( fragment . connectedDevice . hasCapability( PackedStringReader . decode( 89 ) ) )
                secondaryFab . setVisibility( View . VISIBLE ) ;
            // The flag is set to open even when only the primary button appeared, so the next
            // click always closes.
            fragment . quickLaunchOpen = true ;
        }
        else
        {
            // Closing hides both buttons unconditionally, which is harmless when the secondary one
            // was never shown.
            primaryFab . setVisibility( View . GONE ) ;
            secondaryFab . setVisibility( View . GONE ) ;
            fragment . quickLaunchOpen = false ;
        }
    }
}
