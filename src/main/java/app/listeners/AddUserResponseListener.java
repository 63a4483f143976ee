/*
 * Handles a successful add-user request: the stored dialog is dismissed and the server's response
 * string is shown as a long toast on the stored AddUser screen.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import in.dorriza.www.polytrontvremotecontrol.AddUser;

public class AddUserResponseListener implements Response.Listener<String>
{
    public final AddUser user;
    public final ProgressDialog dialog;

    public AddUserResponseListener(
            final AddUser user0,
            final ProgressDialog dialog0
    )
    {
        user = user0;
        dialog = dialog0;
    }

    /**
     * Closes the progress dialog and shows the server's answer.
     */
    @Override
    public void onResponse( final String response )
    {
        // The progress spinner is removed before the toast, so the answer is never shown behind
        // it.
        dialog . dismiss( ) ;
        Toast . makeText( user , response , Toast . LENGTH_LONG ) . show( ) ;
    }
}
