/*
 * Runs the AddUser screen against a real AddUserServer that listens on AddUserServer.PORT and
 * writes into a new temporary folder. Each test types an id and a name, clicks add and waits for a
 * toast, then checks what the server put in the folder.
 */
package in.dorriza.www.polytrontvremotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import adduserserver.AddUserServer;

@RunWith(RobolectricTestRunner.class)
public class AddUserTest {
    private HttpServer server;
    private Path folder;
    private AddUser screen;

    @Before
    public void startServerAndScreen() throws Exception {
        // A new folder for each test, so the empty-folder check cannot see users from another
        // test.
        folder = Files.createTempDirectory("users");
        server = AddUserServer.start(AddUserServer.PORT, folder);
        screen = Robolectric.setupActivity(AddUser.class);
    }

    @After
    public void stopServer() {
        // stop(0) waits for no open exchanges, so the port is free at once for the next test's
        // server.
        server.stop(0);
    }

    private String addAndAwaitToast(String id, String name) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.et_uid)).setText(id);
        ((EditText) screen.findViewById(R.id.et_uname)).setText(name);
        screen.findViewById(R.id.btn_add_user).performClick();
        // Polls up to 200 times at 50 ms, about ten seconds, idling the main looper so the
        // screen's posted work runs; it returns null if no toast came.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void userWithPickedPhotoIsStoredByTheServer() throws Exception {
        screen.findViewById(R.id.btn_image).performClick();
        // The image button starts a chooser; the intent wrapped inside it must ask for content of
        // any image type.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        Intent picker = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());

        // A 40 by 30 red PNG is served from a registered content URI and then delivered as the
        // picker's result.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(screen.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        assertNotNull(screen.encodedImage);

        String answer = addAndAwaitToast("1001", "Ann");

        assertEquals("Added Ann (id 1001)", answer);
        assertFalse(((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing());
        // The server writes one line each for id and name under a folder named after the id, with
        // the photo beside it.
        assertEquals("id=1001\nname=Ann\n", Files.readString(folder.resolve("1001/user.txt")));
        assertTrue(Files.size(folder.resolve("1001/photo.jpg")) > 0);
    }

    @Test
    public void emptyIdGetsTheServersRefusal() throws Exception {
        // With an empty id the server's refusal comes back as the toast, and the folder stays
        // empty.
        assertEquals("The id is empty", addAndAwaitToast("", "Ann"));
        assertFalse(((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing());
        assertEquals(0, Files.list(folder).count());
    }
}
