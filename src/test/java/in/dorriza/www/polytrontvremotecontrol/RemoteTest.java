package in.dorriza.www.polytrontvremotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.connectsdk.device.StandInTv;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemoteTest {
    /**
     * The activity under test, built anew before each test; the tests read its connectedDevice,
     * pairingCodeDialog and pairingAlertDialog fields directly.
     */
    private remfraguni remote;
    private StandInTv livingRoomTv;

    @Before
    public void openRemote() {
        remote = Robolectric.setupActivity(remfraguni.class);
        // In the stub, getInstance gives null until init has run, so discovery must already exist
        // once the activity is set up.
        livingRoomTv = DiscoveryManager.getInstance().getTvs().get(0);
    }

    /**
     * In the stub, a TV added after discovery has started also joins the found list, so it shows
     * in the next picker after the TVs already there.
     */
    private StandInTv addTv(String service, DeviceService.PairingType pairing, String... capabilities) {
        StandInTv tv = new StandInTv("Other TV", service, Arrays.asList(capabilities), pairing);
        DiscoveryManager.getInstance().addTv(tv);
        return tv;
    }

    private void pick(int position) {
        click(R.id.connect);
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Passes a null view, so the picker's item listener receives only this position and id.
        picker.getListView().performItemClick(null, position, position);
    }

    /**
     * Depth-first search that returns the view itself when it has the type, else the first match
     * among its children in child order, or null when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void enterPin(String pin) {
        AlertDialog dialog = remote.pairingCodeDialog;
        // The field is found by type, as the first EditText under the decor view; if there is
        // none, find gives null and setText throws.
        find(dialog.getWindow().getDecorView(), EditText.class).setText(pin);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper's pending work so callbacks posted by the button finish before the
        // test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void connectLivingRoomTv() {
        pick(0);
        // getShownPin is read only after pick, because the code is set when pairing starts and is
        // null before.
        enterPin(livingRoomTv.getShownPin());
    }

    private void click(int... ids) {
        for (int id : ids) {
            remote.findViewById(id).performClick();
        }
    }

    private void assertDropped() {
        assertNull(remote.connectedDevice);
        assertEquals(remote.getString(R.string.label_connect), ((Button) remote.findViewById(R.id.connect)).getText().toString());
        assertFalse(remote.findViewById(R.id.up).isEnabled());
    }

    @Test
    public void connectAndPairByPinThenKeysReachTheTv() {
        assertFalse(remote.findViewById(R.id.up).isEnabled());
        connectLivingRoomTv();

        assertTrue(remote.connectedDevice.isConnected());
        assertFalse(remote.pairingCodeDialog != null && remote.pairingCodeDialog.isShowing());
        assertEquals(remote.getString(R.string.label_disconnect), ((Button) remote.findViewById(R.id.connect)).getText().toString());
        click(R.id.up, R.id.down, R.id.left, R.id.right, R.id.ok, R.id.back, R.id.home);
        assertEquals(Arrays.asList("key UP", "key DOWN", "key LEFT", "key RIGHT", "key OK", "key BACK", "key HOME"), livingRoomTv.commands);
        // The duration recorded by the shadow vibrator, so the key clicks must have vibrated for
        // 40 ms.
        assertEquals(40, shadowOf((Vibrator) remote.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void wrongPinFailsTheConnection() {
        pick(0);
        String wrong = livingRoomTv.getShownPin().equals("0000") ? "1111" : "0000";
        enterPin(wrong);

        assertEquals(remote.getString(R.string.connection_failed), ShadowToast.getTextOfLatestToast());
        assertDropped();
    }

    @Test
    public void cancelOfEitherPairingDialogDropsTheDevice() {
        pick(0);
        remote.pairingCodeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertDropped();

        StandInTv confirmingTv = addTv("webOS TV", DeviceService.PairingType.FIRST_SCREEN, KeyControl.ANY);
        pick(1);
        // Held in a local so the check applies to the dialog that was shown, even if the field
        // changes when the device drops.
        Dialog prompt = remote.pairingAlertDialog;
        remote.pairingAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        assertDropped();

        pick(1);
        prompt = remote.pairingAlertDialog;
        confirmingTv.confirmPairing();
        assertFalse(prompt.isShowing());
        assertTrue(remote.connectedDevice.isConnected());
        assertTrue(remote.findViewById(R.id.up).isEnabled());
    }

    private void clickDigitsDashAndEnter() {
        click(R.id.num_0, R.id.num_1, R.id.num_2, R.id.num_3, R.id.num_4, R.id.num_5, R.id.num_6,
                R.id.num_7, R.id.num_8, R.id.num_9, R.id.dash, R.id.enter);
    }

    @Test
    public void digitsDashAndEnter() {
        connectLivingRoomTv();
        clickDigitsDashAndEnter();
        List<String> expected = new ArrayList<>();
        for (int digit = 0; digit <= 9; digit++) {
            expected.add("key NUM_" + digit);
        }
        expected.addAll(Arrays.asList("key DASH", "key ENTER"));
        assertEquals(expected, livingRoomTv.commands);

        // Disconnects the default TV; pick then clicks connect again to open the picker.
        click(R.id.connect);
        // With no KeyControl.ANY, the stub's getKeyControl gives null, so the digit keys must send
        // nothing.
        StandInTv rokuTv = addTv("Roku", DeviceService.PairingType.NONE, Launcher.APP_STORE);
        pick(1);
        clickDigitsDashAndEnter();
        assertTrue(rokuTv.commands.isEmpty());
    }

    @Test
    public void volumeMuteOnTapUnmuteOnLongPress() {
        connectLivingRoomTv();
        click(R.id.vol_up, R.id.vol_down, R.id.mute);
        // A tap on mute both sends mute on and shows this hint toast.
        assertEquals(remote.getString(R.string.Long_Press_Mute_Toast), ShadowToast.getTextOfLatestToast());
        // performLongClick returns true only when a long-click listener consumed it, and that long
        // press sends mute off.
        assertTrue(remote.findViewById(R.id.mute).performLongClick());
        assertEquals(Arrays.asList("volume up", "volume down", "mute on", "mute off"), livingRoomTv.commands);
    }

    @Test
    public void channelsAndPowerOff() {
        connectLivingRoomTv();
        click(R.id.ch_up, R.id.ch_down, R.id.power);
        assertEquals(Arrays.asList("channel up", "channel down", "power off"), livingRoomTv.commands);
    }

    @Test
    public void inputsSwitchOnACapableTvAndDisableOtherwise() {
        connectLivingRoomTv();
        click(R.id.input);
        Dialog inputs = ShadowDialog.getLatestDialog();
        for (int id : new int[] {R.id.inputav, R.id.inputcomp, R.id.inputhdmi1, R.id.inputhdmi2}) {
            inputs.findViewById(id).performClick();
        }
        assertEquals(Arrays.asList("input AV_1", "input COMPONENT_1", "input HDMI_1", "input HDMI_2"),
                livingRoomTv.commands.subList(0, 4));

        click(R.id.connect);
        // Has KeyControl.ANY but lacks ExternalInputControl.SET, so the stub offers no input
        // control for it.
        StandInTv plainTv = addTv("webOS TV", DeviceService.PairingType.NONE, KeyControl.ANY);
        pick(1);
        click(R.id.input);
        View hdmi1 = ShadowDialog.getLatestDialog().findViewById(R.id.inputhdmi1);
        hdmi1.performClick();
        // With no input control, the clicked button is expected to disable itself and send
        // nothing.
        assertFalse(hdmi1.isEnabled());
        assertTrue(plainTv.commands.isEmpty());
    }

    @Test
    public void appsLaunchByCapabilityWithTheStoreOfTheService() {
        // Added before connecting, so the picker lists the default TV at 0, this TV at 1 and the
        // next at 2.
        StandInTv rokuTv = addTv("Roku", DeviceService.PairingType.NONE, Launcher.APP_STORE);
        StandInTv plainTv = addTv("webOS TV", DeviceService.PairingType.NONE, KeyControl.ANY);
        connectLivingRoomTv();
        click(R.id.apps);
        Dialog apps = ShadowDialog.getLatestDialog();
        for (int id : new int[] {R.id.app_netflix, R.id.app_youtube, R.id.app_appstore, R.id.app_browser}) {
            apps.findViewById(id).performClick();
        }
        List<String> launched = livingRoomTv.commands;
        assertEquals(4, launched.size());
        String[] kinds = {Launcher.NETFLIX, Launcher.YOUTUBE, Launcher.APP_STORE, Launcher.BROWSER};
        for (int i = 0; i < 4; i++) {
            // The stub records each launch as "launch <capability> <id>", and only the prefix is
            // checked because the activity chooses the id.
            assertTrue(launched.get(i).startsWith("launch " + kinds[i] + " "));
        }

        click(R.id.connect);
        pick(1);
        click(R.id.apps);
        ShadowDialog.getLatestDialog().findViewById(R.id.app_appstore).performClick();
        assertEquals(1, rokuTv.commands.size());
        // Both commands carry the same capability prefix, so inequality means the app store id
        // sent to the Roku service differs from the one sent to the webOS TV.
        assertNotEquals(launched.get(2), rokuTv.commands.get(0));

        click(R.id.connect);
        pick(2);
        click(R.id.apps);
        View netflix = ShadowDialog.getLatestDialog().findViewById(R.id.app_netflix);
        netflix.performClick();
        // This TV has no Launcher capability, so the stub gives no launcher and the button is
        // expected to disable itself.
        assertFalse(netflix.isEnabled());
        assertTrue(plainTv.commands.isEmpty());
    }

    @Test
    public void quickLaunchShowsYouTubeOnlyWhenTheTvCan() {
        View netflix = remote.findViewById(R.id.fab_netflix);
        View youTube = remote.findViewById(R.id.fab_youtube);
        connectLivingRoomTv();
        // A first fab click shows the quick-launch buttons the TV supports, and a second click
        // hides both.
        click(R.id.fab);
        assertEquals(View.VISIBLE, netflix.getVisibility());
        assertEquals(View.VISIBLE, youTube.getVisibility());
        click(R.id.fab_netflix, R.id.fab_youtube);
        assertTrue(livingRoomTv.commands.get(0).startsWith("launch " + Launcher.NETFLIX + " "));
        assertTrue(livingRoomTv.commands.get(1).startsWith("launch " + Launcher.YOUTUBE + " "));
        click(R.id.fab);
        assertEquals(View.GONE, netflix.getVisibility());
        assertEquals(View.GONE, youTube.getVisibility());

        click(R.id.connect);
        // This TV has only Launcher.NETFLIX, so after opening the fab only the Netflix button
        // should show.
        addTv("webOS TV", DeviceService.PairingType.NONE, Launcher.NETFLIX);
        pick(1);
        click(R.id.fab);
        assertEquals(View.VISIBLE, netflix.getVisibility());
        assertEquals(View.GONE, youTube.getVisibility());
    }

    @Test
    public void unsupportedKeysSaySo() {
        click(R.id.key_guide);
        assertEquals(remote.getString(R.string.Button_Not_Supported_Toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restartClearsTheSavedPreferences() {
        // Seeds the preferences file named X so that restart has something to clear.
        remote.getSharedPreferences("X", Context.MODE_PRIVATE).edit().putString("lastActivity", "x").commit();
        click(R.id.restart);
        // Runs the work posted by the restart click before the toast and the preferences are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(remote.getString(R.string.Restart_App_Toast), ShadowToast.getTextOfLatestToast());
        assertTrue(remote.getSharedPreferences("X", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void disconnectDropsTheTv() {
        connectLivingRoomTv();
        // Kept before disconnecting because assertDropped expects the activity's connectedDevice
        // field to become null.
        com.connectsdk.device.ConnectableDevice device = remote.connectedDevice;
        click(R.id.connect);
        assertFalse(device.isConnected());
        assertDropped();
    }
}
