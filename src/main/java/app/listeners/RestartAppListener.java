/*
 * Shows the restart toast, then erases every entry of one private SharedPreferences file whose
 * name comes from PackedStringReader.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.text.unpack.PackedStringReader;
import app.util.Helpers;
import in.dorriza.www.polytrontvremotecontrol.R;
import in.dorriza.www.polytrontvremotecontrol.remfraguni;

public class RestartAppListener implements View.OnClickListener
{
    public final remfraguni fragment;

    public RestartAppListener( final remfraguni fragment0 )
    {
        fragment = fragment0;
    }

    @Override
    public void onClick( final View view )
    {
        Helpers . showToast( fragment , R . string . Restart_App_Toast , fragment . getApplicationContext( ) , Toast . LENGTH_SHORT ) ;
        // The file is opened through fragment.context, while the toast uses getApplicationContext.
        // MODE_PRIVATE restricts the file to this app.
        final SharedPreferences . Editor editor = fragment . context . getSharedPreferences( PackedStringReader . decode( 96 ) , Context . MODE_PRIVATE ) . edit( ) ;
        editor . clear( ) ;
        // apply clears the in-memory values at once and writes to disk in the background, so the
        // call does not block the click.
        editor . apply( ) ;
    }
}
