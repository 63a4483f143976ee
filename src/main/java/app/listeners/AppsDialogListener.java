/*
 * Builds a new dialog of four app buttons on each click and shows it; each button launches an app
 * on the shared remfraguni's connectedDevice. A button first tests a capability string from
 * PackedStringReader and then calls the matching Launcher method. When the capability is missing,
 * the click disables that button instead of launching. Every launch reports to empty callbacks, so
 * neither success nor failure changes the screen. Before it launches, the AppStore button picks
 * its id by probing three service names in order.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

import app.text.unpack.PackedStringReader;
import in.dorriza.www.polytrontvremotecontrol.R;
import in.dorriza.www.polytrontvremotecontrol.remfraguni;

public class AppsDialogListener implements View.OnClickListener
{
    /**
     * Supplies the Context for the dialog and connectedDevice, which each inner handler reads when
     * it fires, not when the dialog is built.
     */
    public final remfraguni fragment;

    public AppsDialogListener( final remfraguni fragment0 )
    {
        fragment = fragment0;
    }

    @Override
    public void onClick( final View view )
    {
        // A new Dialog is made on every click, so the four handlers are attached again each time
        // and a button disabled in one dialog starts from the layout's state in the next.
        final Dialog dialog = new Dialog( fragment . context ) ;
        // The content view must be set before findViewById, or none of the four buttons can be
        // found in the dialog.
        dialog . setContentView( R . layout . appsdialog ) ;

        // the Netflix button
        final Button netflix = dialog . findViewById( R . id . app_netflix ) ;
        // The capability is tested at click time, so the first press on an unsupported button only
        // greys it out and sends nothing.
        netflix . setOnClickListener( new View . OnClickListener( )
        {
            @Override
            public void onClick( final View view )
            {
                // without the capability the button gets disabled
                if ( fragment . connectedDevice . hasCapability( PackedStringReader . decode( 68 ) ) )
                {
                    // The packed string goes to launchNetflix as its content id; the listener
                    // passed along keeps no reference to the LaunchSession.
                    fragment . connectedDevice . getLauncher( ) . launchNetflix( PackedStringReader . decode( 69 ) , new Launcher . AppLaunchListener( )
                    {
                        // The returned session is dropped, so the launched app cannot be closed
                        // from here later.
                        @Override
                        public void onSuccess( final LaunchSession session )
                        {
                        }

                        // A failed launch shows nothing to the user and leaves the button enabled.
                        @Override
                        public void onError( final ServiceCommandError serviceCommandError )
                        {

                        }
                    } ) ;
                }
                else
                    netflix . setEnabled( false ) ;
            }
        } ) ;

        // the YouTube button
        final Button youtube = dialog . findViewById( R . id . app_youtube ) ;
        youtube . setOnClickListener( new View . OnClickListener( )
        {
            @Override
            public void onClick( final View view )
            {
                // This button follows the same rule as the one above: a missing capability
                // disables it on the first press.
                if ( fragment . connectedDevice . hasCapability( PackedStringReader . decode( 70 ) ) )
                {
                    // The packed string is the id handed to launchYouTube, and the result
                    // callbacks are again empty.
                    fragment . connectedDevice . getLauncher( ) . launchYouTube( PackedStringReader . decode( 71 ) , new Launcher . AppLaunchListener( )
                    {
                        @Override
                        public void onSuccess( final LaunchSession session )
                        {
                        }

                        @Override
                        public void onError( final ServiceCommandError serviceCommandError )
                        {

                        }
                    } ) ;
                }
                else
                    youtube . setEnabled( false ) ;
            }
        } ) ;

        // the AppStore button
        final Button appstore = dialog . findViewById( R . id . app_appstore ) ;
        appstore . setOnClickListener( new View . OnClickListener( )
        {
            @Override
            public void onClick( final View view )
            {
                // The capability test comes before the service probing, so an unsupported device
                // never reaches getServiceByName.
                if ( fragment . connectedDevice . hasCapability( PackedStringReader . decode( 72 ) ) )
                {
                    // the store id depends on which service the device offers
                    String id = null ;
                    // Services are probed in order and the first match wins. A device offering
                    // both the first and the second service gets the first id. When none of the
                    // three is found, id stays null.
                    if ( fragment . connectedDevice . getServiceByName( PackedStringReader . decode( 73 ) ) != null )
                        id = PackedStringReader . decode( 74 ) ;
                    else if ( fragment . connectedDevice . getServiceByName( PackedStringReader . decode( 75 ) ) != null )
                        id = PackedStringReader . decode( 76 ) ;
                    else if ( fragment . connectedDevice . getServiceByName( PackedStringReader . decode( 77 ) ) != null )
                        id = PackedStringReader . decode( 78 ) ;

                    // id reaches launchAppStore as chosen above, including the null case when no
                    // probed service was present.
                    fragment . connectedDevice . getLauncher( ) . launchAppStore( id , new Launcher . AppLaunchListener( )
                    {
                        @Override
                        public void onSuccess( final LaunchSession session )
                        {
                        }

                        @Override
                        public void onError( final ServiceCommandError serviceCommandError )
                        {

                        }
                    } ) ;
                }
                else
                    appstore . setEnabled( false ) ;
            }
        } ) ;

        // the Browser button
        final Button browser = dialog . findViewById( R . id . app_browser ) ;
        browser . setOnClickListener( new View . OnClickListener( )
        {
            @Override
            public void onClick( final View view )
            {
                // The browser launch is guarded the same way, with its own capability string.
                if ( fragment . connectedDevice . hasCapability( PackedStringReader . decode( 79 ) ) )
                {
                    // The packed string is the argument passed to launchBrowser; the empty
                    // callbacks ignore the outcome.
                    fragment . connectedDevice . getLauncher( ) . launchBrowser( PackedStringReader . decode( 80 ) , new Launcher . AppLaunchListener( )
                    {
                        @Override
                        public void onSuccess( final LaunchSession session )
                        {
                        }

                        @Override
                        public void onError( final ServiceCommandError serviceCommandError )
                        {

                        }
                    } ) ;
                }
                else
                    browser . setEnabled( false ) ;
            }
        } ) ;
        // show() runs only after all four handlers are attached, so the user cannot press a button
        // before it has one.
        dialog . show( );
    }
}
