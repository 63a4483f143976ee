package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import app.text.unpack.PackedStringReader;
import in.dorriza.www.polytrontvremotecontrol.AddUser;

import java.util.HashMap;
import java.util.Map;

/**
 * A form POST carrying four values plus the image encoded on the screen.
 */
public class AddUserRequest extends StringRequest
{
    public final AddUser user;
    public final String userId;
    public final String appName;
    public final String userName;

    public AddUserRequest(
            final AddUser user0,
            final int method0,
            final String url0,
            final Response.Listener<String> listener0,
            final Response.ErrorListener errorListener0,
            final String userId0,
            final String appName0,
            final String userName0
    )
    {
        // The base request gets the method, address and listeners unchanged.
        super( method0 , url0 , listener0 , errorListener0 );
        user = user0 ;
        userId = userId0 ;
        appName = appName0 ;
        userName = userName0 ;
    }

    /**
     * Builds the form fields sent with the request, keyed by packed strings.
     */
    @Override
    public Map<String, String> getParams( )
    {
        Map<String, String> params = new HashMap<>( );
        params . put( PackedStringReader . decode( 0 ) , PackedStringReader . decode( 1 ) );
        // The id and the app's package name are joined with no separator.
        params . put( PackedStringReader . decode( 2 ) , userId + appName );
        params . put( PackedStringReader . decode( 3 ) , userName );
        // The image is read when the request is sent, not when it is built; it is optional, and
        // Volley refuses a null form value.
        if ( user . encodedImage != null )
            params . put( PackedStringReader . decode( 4 ) , user . encodedImage );
        return params;
    }
}
