/*
 * On click, vibrates and asks the connected device's Launcher to run launchYouTube with an id from
 * PackedStringReader. The result goes to empty callbacks.
 */
package app.listeners;

import android.view.View;

import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

import app.text.unpack.PackedStringReader;
import in.dorriza.www.polytrontvremotecontrol.remfraguni;

public class YouTubeLaunchListener implements View.OnClickListener
{
    public final remfraguni fragment;

    public YouTubeLaunchListener( final remfraguni fragment0 )
    {
        fragment = fragment0;
    }

    @Override
    public void onClick( final View view )
    {
        // Vibration is given on every click, before the launch is requested. It does not depend on
        // any capability test.
        remfraguni . vibrateFeedback( fragment ) ;
        // The packed string is the id handed to launchYouTube. Because both callbacks below are
        // empty, success and failure look the same to the user.
        fragment . connectedDevice . getLauncher( ) . launchYouTube( PackedStringReader . decode( 91 ) , new Launcher . AppLaunchListener( )
        {

            @Override
            public void onSuccess( final LaunchSession session )
            {
            }

            @Override
            public void onError( final ServiceCommandError serviceCommandError )
            {

            }
        } );
    }
}
