package in.dorriza.www.polytrontvremotecontrol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric, its host: launches the launcher activity, follows it to the
 * screen it opens and prints that screen's class and title. Run by the README's start command; not
 * part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        DispatcherActivity launcher = Robolectric.setupActivity(DispatcherActivity.class);
        // This is null when the launcher starts no activity, and the next line then throws.
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        Class<? extends Activity> screenClass = Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class);
        // Built from the intent itself, so the screen sees the extras the launcher sent.
        Activity screen = Robolectric.buildActivity(screenClass, opened).setup().get();
        System.out.println("Opened screen: " + screen.getClass().getName() + " titled \"" + screen.getTitle() + "\"");
    }
}
