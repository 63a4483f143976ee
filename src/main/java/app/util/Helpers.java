package app.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * Small helpers shared by the screens and the remote's listeners.
 */
public final class Helpers
{
    /**
     * No instances: the class holds only static helpers.
     */
    private Helpers( )
    {
    }

    /**
     * The number is appended in decimal, so ("Remote ", 1) gives "Remote 1" and ("x", -2) gives
     * "x-2".
     */
    public static String concat( final String prefix , final int number )
    {
        return prefix + number ;
    }

    /**
     * Shows the screen's string resource as a toast in the given context.
     */
    public static void showToast( final Activity screen , final int stringRes , final Context context , final int duration )
    {
        Toast . makeText( context , screen . getString( stringRes ) , duration ) . show( ) ;
    }
}
