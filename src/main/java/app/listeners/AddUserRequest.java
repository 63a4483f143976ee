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
    public final String valuePrefix;
    public final String valueSuffix;
    public final String extra;

    public AddUserRequest(
            final AddUser user0,
            final int method0,
            final String url0,
            final Response.Listener<String> listener0,
            final Response.ErrorListener errorListener0,
            final String valuePrefix0,
            final String valueSuffix0,
            final String extra0
    )
    {
        // The base request gets the method, address and listeners unchanged.
        super( method0 , url0 , listener0 , errorListener0 );
        user = user0 ;
        valuePrefix = valuePrefix0 ;
        valueSuffix = valueSuffix0 ;
        extra = extra0 ;
    }

    /**
     * Builds the form fields sent with the request, keyed by packed strings.
     */
    @Override
    public Map<String, String> getParams( )
    {
        Map<String, String> params = new HashMap<>( );
        params . put( PackedStringReader . decode( 0 ) , PackedStringReader . decode( 1 ) );
        // The prefix and suffix are joined with no separator, so null parts become the text
        // "null".
        params . put( PackedStringReader . decode( 2 ) , valuePrefix + valueSuffix );
        params . put( PackedStringReader . decode( 3 ) , extra );
        // The image is read when the request is sent, not when it is built; it is optional, and
        // Volley refuses a null form value.
        if ( user . encodedImage != null )
            params . put( PackedStringReader . decode( 4 ) , user . encodedImage );
        return params;
    }
}
