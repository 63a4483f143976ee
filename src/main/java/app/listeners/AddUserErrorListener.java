package app.listeners;

import com.android.volley.Response;

import in.dorriza.www.polytrontvremotecontrol.AddUser;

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
}
