package app.listeners;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.dorriza.www.polytrontvremotecontrol.AddUser;

import java.nio.charset.StandardCharsets;

/**
 * Keeps the screen and progress dialog that the error handling needs.
 */
public class AddUserErrorListener implements Response.ErrorListener
{

    public final AddUser user;
    public final ProgressDialog dialog;

    public AddUserErrorListener(
            final AddUser user0,
            final ProgressDialog dialog0
    )
    {
        user = user0;
        dialog = dialog0;
    }

    /**
     * Closes the progress dialog and shows what went wrong: the server's reason when it answered,
     * else the error itself.
     */
    @Override
    public void onErrorResponse(
            final VolleyError error
    )
    {
        dialog . dismiss( ) ;
        final String reason = error.networkResponse != null
                ? new String(error.networkResponse.data, StandardCharsets.UTF_8)
                : String.valueOf(error);
        Toast.makeText(user, reason, Toast.LENGTH_LONG).show();
    }
}
