package app.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.dorriza.www.polytrontvremotecontrol.AddUser;

import java.nio.charset.StandardCharsets;

/**
 * Keeps the screen that the error handling refers to.
 */
public class AddUserErrorListener implements Response.ErrorListener
{

    public final AddUser user;

    public AddUserErrorListener(
            final AddUser user0
    )
    {
        user = user0;
    }

    /**
     * Shows what went wrong: the server's reason when it answered, else the error itself.
     */
    @Override
    public void onErrorResponse(
            final VolleyError error
    )
    {
        final String reason = error.networkResponse != null
                ? new String(error.networkResponse.data, StandardCharsets.UTF_8)
                : String.valueOf(error);
        Toast.makeText(user, reason, Toast.LENGTH_LONG).show();
    }
}
