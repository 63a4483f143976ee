/*
 * Checks MainActivity's start-up and its back handling: one remote tab with its fragment, a topic
 * subscription and a success log, the drawer's back behaviour, refusal on a device with test-keys,
 * the rate prompt's launch and day rules, and the push messaging service's notifications.
 */
package in.dorriza.www.polytrontvremotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import app.listeners.RemoteButtonFragment;
import app.text.unpack.PackedStringReader;
import hotchemi.android.rate.AppRate;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void mainScreenShowsOneRemotePageAndSubscribes() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Idling runs the posted tasks, so the subscription and its log are done before they are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(1, tabs.getTabCount());
        assertEquals("Remote 1", tabs.getTabAt(0).getText().toString());
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof RemoteButtonFragment);
        assertNotNull(main.findViewById(R.id.remote1));
        assertFalse(main.isFinishing());

        // The expected topic, log tag and message come from PackedStringReader.decode by index;
        // the test passes if any entry under that tag matches.
        assertTrue(FirebaseMessaging.getInstance().topics.contains(PackedStringReader.decode(44)));
        boolean loggedSuccess = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(PackedStringReader.decode(41))) {
            loggedSuccess |= item.msg.equals(PackedStringReader.decode(39));
        }
        assertTrue(loggedSuccess);
    }

    @Test
    public void tappingTheRemoteOpensTheRemoteScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.remote1).performClick();
        assertEquals(remfraguni.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesAnOpenDrawerThenLeaves() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);

        main.onBackPressed();
        // The drawer closes with an animation, so each loop idles 20 ms and calls computeScroll to
        // move it, up to 50 times, which is one second.
        for (int i = 0; i < 50 && drawer.isDrawerOpen(Gravity.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // The first back only closes the drawer; the second one finishes the screen.
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void rootedDeviceIsRefused() {
        ShadowBuild.setTags("test-keys");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(main.getString(R.string.App_Not_Supported), ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
    }

    @Test
    public void ratePromptShowsFromThirdLaunchTwoDaysAfterInstall() throws Exception {
        // AppRate's singleton is cleared by reflection, so this test's saved dates are read
        // instead of an instance kept from an earlier test.
        Field singleton = AppRate.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        long threeDaysAgo = System.currentTimeMillis() - Duration.ofDays(3).toMillis();
        android.content.SharedPreferences rate = RuntimeEnvironment.getApplication()
                .getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE);

        // Launches one and two are too few even though the install is three days old; launch three
        // is too soon, since the install date is reset to now; launch four passes both rules and
        // shows a single dialog.
        rate.edit().putLong("android_rate_install_date", threeDaysAgo).commit();
        Robolectric.setupActivity(MainActivity.class);
        Robolectric.setupActivity(MainActivity.class);
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        rate.edit().putLong("android_rate_install_date", System.currentTimeMillis()).commit();
        Robolectric.setupActivity(MainActivity.class);
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        rate.edit().putLong("android_rate_install_date", threeDaysAgo).commit();
        Robolectric.setupActivity(MainActivity.class);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void pushMessageIsShownOnTheChannel() {
        Robolectric.setupActivity(MainActivity.class);
        MyMessagingService service = Robolectric.setupService(MyMessagingService.class);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // A message with no title and no body gives no notification.
        service.onMessageReceived(new RemoteMessage());
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        service.onMessageReceived(new RemoteMessage("New remote", "Your TV is supported"));
        // A message with a title and a body creates the MyNotifications channel and posts on it
        // with the remote icon.
        assertNotNull(manager.getNotificationChannel("MyNotifications"));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("MyNotifications", notification.getChannelId());
        assertEquals("New remote", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your TV is supported", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.ic_remoteicon, notification.getSmallIcon().getResId());
    }
}
