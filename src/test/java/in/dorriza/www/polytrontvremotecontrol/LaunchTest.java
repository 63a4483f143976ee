/*
 * Checks DispatcherActivity's routing: it finishes straight away and starts the screen whose class
 * name is saved as lastActivity in preferences file X, or MainActivity when there is none or that
 * name is not a class.
 */
package in.dorriza.www.polytrontvremotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private static Intent launch() {
        DispatcherActivity dispatcher = Robolectric.setupActivity(DispatcherActivity.class);
        assertTrue(dispatcher.isFinishing());
        return shadowOf(dispatcher).getNextStartedActivity();
    }

    /**
     * commit writes the value at once, so the dispatcher reads it on the very next launch.
     */
    private static void saveScreen(String name) {
        RuntimeEnvironment.getApplication().getSharedPreferences("X", Context.MODE_PRIVATE)
                .edit().putString("lastActivity", name).commit();
    }

    @Test
    public void noSavedScreenOpensMainActivity() {
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void savedScreenIsReopened() {
        saveScreen(About.class.getName());
        assertEquals(About.class.getName(), launch().getComponent().getClassName());

        // MainActivity saves itself on pause under the names the dispatcher reads.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Pausing makes MainActivity save its own name, which the next launch then reopens.
        main.pause();
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void nameThatIsNoClassFallsBackToMainActivity() {
        saveScreen("in.dorriza.www.polytrontvremotecontrol.Gone");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
