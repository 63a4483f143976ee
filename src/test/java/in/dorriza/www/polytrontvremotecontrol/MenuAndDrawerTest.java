/*
 * Drives MainActivity's options menu and navigation drawer and checks the intent each item starts:
 * store links with the package id, the info and buy screens, the share and mail choosers, and the
 * add-remote screen. It also checks that each side screen shows text and goes up to MainActivity.
 */
package in.dorriza.www.polytrontvremotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuAndDrawerTest {
    private MainActivity main;
    private ShadowActivity shadow;

    @Before
    public void openMainScreen() {
        main = Robolectric.setupActivity(MainActivity.class);
        shadow = shadowOf(main);
    }

    /**
     * getNextStartedActivity takes intents off a queue, so each call returns the next one that was
     * started.
     */
    private Intent started() {
        return shadow.getNextStartedActivity();
    }

    private void assertStarts(Class<? extends Activity> screen) {
        assertEquals(screen.getName(), started().getComponent().getClassName());
    }

    private void selectDrawerItem(int id) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(id));
    }

    /**
     * A store link must be a VIEW intent whose id query parameter is this app's package name.
     */
    private static void assertStoreLink(Intent intent, String scheme) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(scheme, intent.getData().getScheme());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), intent.getData().getQueryParameter("id"));
    }

    @Test
    public void rateUsOpensTheStoreAppElseTheStoreWebPage() {
        // Robolectric lets any intent start by default, so the store app link is what is used
        // here.
        shadow.clickMenuItem(R.id.rateus);
        assertStoreLink(started(), "market");

        // Nothing handles the store app link: only a browser is installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        // A browser that accepts VIEW with an https scheme is added, so the fallback link can
        // start.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(browser, web);

        shadow.clickMenuItem(R.id.rateus);
        assertStoreLink(started(), "https");
    }

    @Test
    public void optionsMenuOpensItsScreensAndExits() {
        shadow.clickMenuItem(R.id.notworking);
        assertStarts(Notworking.class);
        shadow.clickMenuItem(R.id.privacypolicy);
        assertStarts(Privacy_Policy.class);
        shadow.clickMenuItem(R.id.about);
        assertStarts(About.class);
        shadow.clickMenuItem(R.id.exit);
        assertTrue(main.isFinishing());
    }

    @Test
    public void eachScreenShowsItsTextAndGoesUpToTheMainScreen() {
        Class<?>[] screens = {Notworking.class, Privacy_Policy.class, About.class, buyremote.class,
                buyftabox.class, buyshop.class, buymovies.class, buytvshows.class, buytvguide.class};
        for (Class<?> screen : screens) {
            AppCompatActivity activity = (AppCompatActivity) Robolectric.setupActivity(screen.asSubclass(Activity.class));
            // The layout's root is taken to be a TextView, and it must hold some text.
            TextView text = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            assertNotEquals(0, text.getText().length());
            assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

            // The parent comes from the screen's declared parent activity, and it must be
            // MainActivity.
            assertEquals(MainActivity.class.getName(), activity.getSupportParentActivityIntent().getComponent().getClassName());
        }
    }

    @Test
    public void drawerDialogsStartTheBuyScreens() {
        // Each row holds the drawer item that opens a dialog, followed by its three buttons; the
        // screens row with the same index lists the screen for each button in the same order.
        int[][] dialogs = {{R.id.nav_onlinestore, R.id.buyremotebutton, R.id.buyftaboxbutton, R.id.buyshop},
                {R.id.nav_what2watch, R.id.movies, R.id.tv_shows, R.id.tv_guide}};
        Class<?>[][] screens = {{buyremote.class, buyftabox.class, buyshop.class},
                {buymovies.class, buytvshows.class, buytvguide.class}};
        for (int d = 0; d < dialogs.length; d++) {
            selectDrawerItem(dialogs[d][0]);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            for (int b = 0; b < 3; b++) {
                // b + 1 skips the drawer item id at the start of the row.
                dialog.findViewById(dialogs[d][b + 1]).performClick();
                assertEquals(screens[d][b].getName(), started().getComponent().getClassName());
            }
        }
    }

    @Test
    public void drawerSharesAndMailsThroughChoosers() {
        // Share goes through a chooser titled Share_Using that holds a plain text SEND ending in
        // the store details link for this package.
        selectDrawerItem(R.id.nav_share);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(main.getString(R.string.Share_Using), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(main.getString(R.string.Share_Text)));
        assertTrue(text.endsWith("details?id=" + main.getPackageName()));
        assertTrue(share.hasExtra(Intent.EXTRA_SUBJECT));

        // Mail uses an rfc822 SEND with at least one address, and its subject ends with the
        // package name.
        selectDrawerItem(R.id.nav_email);
        chooser = started();
        assertEquals(main.getString(R.string.Send_Mail_Using), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertTrue(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0].contains("@"));
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(main.getPackageName()));
    }

    @Test
    public void drawerOpensAnotherRemoteAndAddRemote() {
        // The remote item reopens MainActivity, and add remote opens AddUser.
        selectDrawerItem(R.id.nav_tvremote);
        assertStarts(MainActivity.class);
        selectDrawerItem(R.id.add_remote);
        assertStarts(AddUser.class);
    }
}
