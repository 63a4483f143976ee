/*
 * Main screen of the app, with a navigation drawer, a toolbar menu, and tabbed pages supplied by
 * RemotePagerAdapter. onCreate blocks screenshots, checks for root, creates a notification channel
 * on Android 8 and later, subscribes to a messaging topic and schedules the rate prompt. It then
 * wires the toolbar, pager, tabs and drawer. The drawer field set there is what onBackPressed and
 * onNavigationItemSelected later use to close the drawer. Menu and drawer items open the app's
 * other screens, pop-up dialogs, a store page, a share sheet or an email chooser, and onPause
 * records this class's name in private preferences.
 */
package in.dorriza.www.polytrontvremotecontrol;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.listeners.RemotePagerAdapter;
import app.text.unpack.PackedStringReader;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.scottyab.rootbeer.RootBeer;

import hotchemi.android.rate.AppRate;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    //Declaring variables
    public ViewPager viewPager;
    /**
     * Supplies the pages that viewPager shows and tabLayout labels.
     */
    public RemotePagerAdapter remotePagerAdapter;
    public TabLayout tabLayout;
    /**
     * Set in onCreate; onBackPressed and onNavigationItemSelected both read it, so neither may run
     * before onCreate.
     */
    public DrawerLayout drawer;
    /**
     * The same object as this, kept so the drawer dialogs can be built from inside the switch.
     */
    public Context context;

    //Overriding OnBackPressed method
    @Override
    public void onBackPressed() {
        // GravityCompat.START is the side the navigation drawer opens from. Back closes an open
        // drawer first instead of leaving the screen.
        if (this.drawer.isDrawerOpen(GravityCompat.START)) {
            this.drawer.closeDrawer(GravityCompat.START);
            return;
        }
        ExitHelper.handleBackPressed(this);
    }

    //Overriding onCreate method
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Regulating the security of app to prevent screenshot
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_main);
        // The returned instance is not kept; only the call itself is needed here.
        FirebaseAnalytics.getInstance(this);
        context = this;

        //New RootBeer instance at work

        boolean isRooted = new RootBeer(this).isRooted();

        // RootBeer inspects the device for signs of root access; when it reports true, the user
        // sees a short toast.
        if (isRooted) {
            Toast.makeText(this,
                    getString(R.string.App_Not_Supported), Toast.LENGTH_SHORT).show();
            // finish does not end onCreate, so the rest of it still runs after this call on a
            // rooted device.
            finish();
        }

        // Create channel to show notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Notification channels exist only from API 26; creating one whose id already exists
            // updates it instead of adding a duplicate, so this can run on every launch.
            String id = PackedStringReader.decode(42);
            String name = PackedStringReader.decode(43);

            // IMPORTANCE_HIGH lets notifications on this channel make a sound and appear as
            // heads-up banners.
            NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(mChannel);
        }

        // The subscription completes asynchronously; the listener only logs the outcome, and
        // nothing else waits on it.
        FirebaseMessaging.getInstance().subscribeToTopic(PackedStringReader.decode(44))
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        // The message defaults to the success text and is swapped only when the
                        // task failed.
                        String msg = PackedStringReader.decode(39);
                        if (!task.isSuccessful()) {
                            msg = PackedStringReader.decode(40);
                        }

                        Log.d(PackedStringReader.decode(41), msg);

                    }
                });

        //Rating the app
        AppRate.with(this)
                .setInstallDays(2)
                .setLaunchTimes(3)
                .setRemindInterval(2)
                .monitor();
        // monitor records this launch before the check runs. The prompt shows only after at least
        // 2 days since install and at least 3 launches, and a "remind later" choice waits 2 more
        // days.
        AppRate.showRateDialogIfMeetsConditions(this);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        viewPager = findViewById(R.id.pager);

        // The adapter's page fragments are managed by this activity's support fragment manager.
        remotePagerAdapter = new RemotePagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(remotePagerAdapter);

        tabLayout = findViewById(R.id.tabs);
        // setupWithViewPager creates one tab per adapter page, using the adapter's titles, and
        // keeps tab taps and swipes in step.
        tabLayout.setupWithViewPager(viewPager);


        drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // The toggle puts the drawer icon in the toolbar; addDrawerListener lets it follow drawer
        // movement, and syncState draws it for the drawer's current state.
        toggle.syncState();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.dot_menu, menu);
        // Overflow menus hide item icons by default; setOptionalIconsVisible on AppCompat's
        // MenuBuilder shows them, and the instanceof check skips any other Menu type.
        if (menu instanceof MenuBuilder) {
            MenuBuilder menuBuilder = (MenuBuilder) menu;
            menuBuilder.setOptionalIconsVisible(true);
        }
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent intent;
        switch (id) {
            case R.id.rateus: {
                try {
                    // Tries the first target built from the package name; if no installed app can
                    // handle it, the catch starts a second intent built the same way.
                    startActivity(new Intent(PackedStringReader.decode(45), Uri.parse(PackedStringReader.decode(46) + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(PackedStringReader.decode(47), Uri.parse(PackedStringReader.decode(48) + getPackageName())));
                }
                return true;
            }
            case R.id.notworking: {
                intent = new Intent(this, Notworking.class);
                startActivity(intent);
                return true;
            }
            case R.id.privacypolicy: {
                intent = new Intent(this, Privacy_Policy.class);
                startActivity(intent);
                return true;
            }
            case R.id.about: {
                intent = new Intent(this, About.class);
                startActivity(intent);
                return true;
            }
            case R.id.exit:
                // finish ends only this activity; screens below it in the back stack remain.
                finish();
                return true;
            default:
                // Any id not matched above goes to the superclass, and its result is returned.
                return super.onOptionsItemSelected(item);
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        Dialog dialog;
        Intent intent;
        Intent chooser;

        switch (id) {
            case R.id.nav_onlinestore:
                // Each tap builds a new dialog from context. Its three buttons each start a
                // separate screen, and none of them dismisses the dialog.
                dialog = new Dialog(context);
                dialog.setContentView(R.layout.onlinestoredialog);
                Button button = dialog.findViewById(R.id.buyremotebutton);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), buyremote.class);
                        startActivity(intent);
                    }
                });
                button = dialog.findViewById(R.id.buyftaboxbutton);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), buyftabox.class);
                        startActivity(intent);
                    }
                });
                button = dialog.findViewById(R.id.buyshop);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), buyshop.class);
                        startActivity(intent);
                    }
                });
                dialog.show();
                break;

            case R.id.nav_share:
                intent = new Intent(PackedStringReader.decode(56));
                String uri = getApplicationContext().getPackageName();
                String description = PackedStringReader.decode(57);

                try {
                    uri = PackedStringReader.decode(58) + uri;
                } catch (android.content.ActivityNotFoundException anfe) {
                    uri = PackedStringReader.decode(59) + uri;
                }
                intent.setType(PackedStringReader.decode(60));
                // The shared text is the Share_Text string, then a decoded piece, then the uri
                // built above from the package name.
                String body = getString(R.string.Share_Text) + PackedStringReader.decode(61) + uri;
                String sub = PackedStringReader.decode(62);
                intent.putExtra(PackedStringReader.decode(63), sub);
                intent.putExtra(PackedStringReader.decode(64), body);
                // createChooser shows the app picker every time instead of using a remembered
                // default app.
                chooser = Intent.createChooser(intent, getString(R.string.Share_Using));
                startActivity(chooser);
                break;

            case R.id.nav_tvremote:
                // No intent flags are set, so this starts a second MainActivity on top of the
                // current one.
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_email:
                String emailString = getApplicationContext().getPackageName();
                intent = new Intent(PackedStringReader.decode(49));
                intent.setData(Uri.parse(PackedStringReader.decode(50)));
                String[] sendTo = {PackedStringReader.decode(51)};
                intent.putExtra(PackedStringReader.decode(52), sendTo);
                // The package name is appended to this extra, so each mail carries the app's
                // identity.
                intent.putExtra(PackedStringReader.decode(53), PackedStringReader.decode(54) + emailString);
                intent.setType(PackedStringReader.decode(55));
                chooser = Intent.createChooser(intent, getString(R.string.Send_Mail_Using));
                startActivity(chooser);
                break;
            case R.id.nav_what2watch:
                // Built like the store dialog: a fresh dialog per tap, with three buttons that
                // start screens and leave the dialog open.
                dialog = new Dialog(context);
                dialog.setContentView(R.layout.what2watchdialog);
                Button button1 = dialog.findViewById(R.id.movies);

                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), buymovies.class);
                        startActivity(intent);
                    }
                });

                button1 = dialog.findViewById(R.id.tv_shows);

                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), buytvshows.class);
                        startActivity(intent);
                    }
                });

                button1 = dialog.findViewById(R.id.tv_guide);
                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), buytvguide.class);
                        startActivity(intent);
                    }
                });

                dialog.show();
                break;

            case R.id.add_remote:
                intent = new Intent(this, AddUser.class);
                // This is the last case, so no break is needed; every path, including unmatched
                // ids, falls through to close the drawer and return true.
                startActivity(intent);
        }

        this.drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // commit writes synchronously before returning, unlike apply. The stored value is the full
        // class name, so a reader can rebuild the class with Class.forName.
        SharedPreferences.Editor editor = getSharedPreferences(PackedStringReader.decode(65), MODE_PRIVATE).edit();
        editor.putString(PackedStringReader.decode(66), MainActivity.class.getName());
        editor.commit();
    }

    static {
        // Runs once when the class is loaded, before any instance exists; the decoded value is
        // discarded.
        PackedStringReader.decode(67);
    }
}
