package in.dorriza.www.polytrontvremotecontrol;

import android.app.Activity;

/**
 * What back does once the navigation drawer is closed: it leaves the screen.
 */
public final class ExitHelper {
    private ExitHelper() {
    }

    /**
     * This only finishes this screen; screens below it in the back stack stay.
     */
    public static void handleBackPressed(Activity screen) {
        screen.finish();
    }
}
