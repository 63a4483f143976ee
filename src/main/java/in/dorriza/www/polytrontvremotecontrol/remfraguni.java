/*
 * Runs the remote screen's connection cycle around connectedDevice and the commandButtons list.
 * onCreate starts TV discovery, binds every command button through bindCommand and then disables
 * them all, while the connect button calls toggleConnection to open the picker or disconnect. The
 * deviceListener callbacks then drive the state: a ready device closes any pairing dialog, stores
 * its input control and enables the commands, and a disconnect or failed connection runs
 * dropDevice, which disables them again. Listeners such as Digit4KeyListener read the public
 * fields directly, so these fields are the state the whole remote shares.
 */
package in.dorriza.www.polytrontvremotecontrol;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.device.DevicePicker;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.ExternalInputControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import app.listeners.*;

/**
 * The remote screen: finds the TVs, connects to the one picked, pairs with it, and sends it the
 * remote's commands through the listeners in app.listeners.
 */
public class remfraguni extends AppCompatActivity {
    /**
     * Set to this activity in onCreate so the anonymous listener's dialogs, toasts and EditText
     * have a context; null until then.
     */
    public Context context;
    /**
     * Non-null means toggleConnection disconnects rather than opening the picker; dropDevice sets
     * it back to null.
     */
    public ConnectableDevice connectedDevice;
    /**
     * Built in onCreate once discovery has started; toggleConnection asks it for the dialog of
     * found TVs.
     */
    public DevicePicker devicePicker;
    // The quick-launch buttons' open flag, flipped by ToggleFabListener.
    public boolean quickLaunchOpen;
    /**
     * Taken from the device when it becomes ready and cleared by dropDevice, so it is null
     * whenever no TV is ready.
     */
    public ExternalInputControl externalInputControl;

    public Button connectButton;
    /**
     * Each pairing dialog is kept in a field so dismissPairingDialogs can close it when the device
     * becomes ready; it is null after that call.
     */
    public AlertDialog pairingAlertDialog;
    public AlertDialog pairingCodeDialog;
    // The buttons that send commands: they work only while a TV is ready.
    public final List<View> commandButtons = new ArrayList<>();

    /**
     * Callbacks for the device in use; dropDevice removes this same instance from the device it
     * drops.
     */
    public final ConnectableDeviceListener deviceListener = new ConnectableDeviceListener() {
        @Override
        public void onDeviceReady(ConnectableDevice device) {
            // Pairing is over once the device is ready, so any confirm or PIN dialog still showing
            // is closed before the buttons come on.
            dismissPairingDialogs();
            externalInputControl = device.getExternalInputControl();
            setCommandsEnabled(true);
            connectButton.setText(R.string.label_disconnect);
        }

        @Override
        public void onDeviceDisconnected(ConnectableDevice device) {
            dropDevice();
        }

        @Override
        public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType) {
            // FIRST_SCREEN only waits for acceptance on the TV, so its dialog has just a cancel
            // button; PIN_CODE and MIXED both ask for a code typed here; any other type shows
            // nothing.
            switch (pairingType) {
                case FIRST_SCREEN:
                    // Not cancelable, so back or a tap outside cannot hide it; only its cancel
                    // button or a ready device closes it.
                    pairingAlertDialog = new AlertDialog.Builder(context)
                            .setTitle(R.string.pairing_confirm_title)
                            .setMessage(R.string.pairing_confirm_message)
                            .setCancelable(false)
                            .setNegativeButton(android.R.string.cancel, new CancelPickerDialogListener(remfraguni.this))
                            .create();
                    pairingAlertDialog.show();
                    break;
                case PIN_CODE:
                case MIXED:
                    final EditText input = new EditText(context);
                    input.setInputType(InputType.TYPE_CLASS_NUMBER);
                    final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    pairingCodeDialog = new AlertDialog.Builder(context)
                            .setTitle(R.string.pairing_pin_title)
                            .setView(input)
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The typed code is trimmed before it is sent, so " 1234 "
                                    // goes to the TV as "1234".
                                    connectedDevice.sendPairingKey(input.getText().toString().trim());
                                    // The keyboard is hidden by hand, since closing the dialog
                                    // does not hide it on its own.
                                    imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                                }
                            })
                            .setNegativeButton(android.R.string.cancel, new DialogDismissListener(remfraguni.this, imm, input))
                            .create();
                    pairingCodeDialog.show();
                    break;
                default:
                    break;
            }
        }

        // Ignored: externalInputControl is read only once, when the device becomes ready.
        @Override
        public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) {
        }

        @Override
        public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
            // After the toast, the screen gets the same reset as on a disconnect.
            Toast.makeText(context, R.string.connection_failed, Toast.LENGTH_SHORT).show();
            dropDevice();
        }
    };

    // A short vibration for each press of the remote.
    public static void vibrateFeedback(remfraguni activity) {
        // getSystemService can return null when there is no vibrator, so the buzz of 40
        // milliseconds is skipped instead of failing.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(40);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remfraguni);
        context = this;

        // DiscoveryManager has to be initialised with the application context before getInstance
        // is called; start begins the search, so the picker can list TVs.
        DiscoveryManager.init(getApplicationContext());
        DiscoveryManager.getInstance().start();
        devicePicker = new DevicePicker(this);

        connectButton = findViewById(R.id.connect);
        connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleConnection();
            }
        });

        // bindCommand sets the listener and also adds the button to commandButtons, so each button
        // bound here follows setCommandsEnabled.
        bindCommand(R.id.power, new PowerOffListener(this));
        bindCommand(R.id.input, new InputSourceDialogListener(this));
        bindCommand(R.id.apps, new AppsDialogListener(this));
        bindCommand(R.id.home, new HomeListener(this));
        bindCommand(R.id.back, new BackKeyListener(this));
        bindCommand(R.id.up, new UpKeyListener(this));
        bindCommand(R.id.down, new DownKeyListener(this));
        bindCommand(R.id.left, new LeftKeyListener(this));
        bindCommand(R.id.right, new RightKeyListener(this));
        bindCommand(R.id.ok, new OkKeyListener(this));
        bindCommand(R.id.vol_up, new VolumeUpListener(this));
        bindCommand(R.id.vol_down, new VolumeDownListener(this));
        // bindCommand returns the view, so the mute button also gets a long-press listener.
        bindCommand(R.id.mute, new MuteListener(this)).setOnLongClickListener(new UnmuteLongClickListener(this));
        bindCommand(R.id.ch_up, new ChannelUpListener(this));
        bindCommand(R.id.ch_down, new ChannelDownListener(this));
        bindCommand(R.id.num_0, new Digit0KeyListener(this));
        bindCommand(R.id.num_1, new Digit1KeyListener(this));
        bindCommand(R.id.num_2, new Digit2KeyListener(this));
        bindCommand(R.id.num_3, new Digit3KeyListener(this));
        bindCommand(R.id.num_4, new Digit4KeyListener(this));
        bindCommand(R.id.num_5, new Digit5KeyListener(this));
        bindCommand(R.id.num_6, new Digit6KeyListener(this));
        bindCommand(R.id.num_7, new NumberSevenKeyListener(this));
        bindCommand(R.id.num_8, new NumberEightKeyListener(this));
        bindCommand(R.id.num_9, new NumberNineKeyListener(this));
        bindCommand(R.id.dash, new DashKeyListener(this));
        bindCommand(R.id.enter, new EnterKeyListener(this));

        FloatingActionButton netflixFab = findViewById(R.id.fab_netflix);
        FloatingActionButton youTubeFab = findViewById(R.id.fab_youtube);
        // The toggle gets both quick-launch buttons, which are bound on the next two lines as
        // commands too.
        bindCommand(R.id.fab, new ToggleFabListener(this, netflixFab, youTubeFab));
        bindCommand(R.id.fab_netflix, new NetflixLaunchListener(this));
        bindCommand(R.id.fab_youtube, new YouTubeLaunchListener(this));

        // These keys and restart are set directly and not through bindCommand, so they stay
        // enabled while no TV is connected.
        findViewById(R.id.key_menu).setOnClickListener(new UnsupportedToastListener(this));
        findViewById(R.id.key_info).setOnClickListener(new UnsupportedToastListener(this));
        findViewById(R.id.key_guide).setOnClickListener(new UnsupportedToastListener(this));
        findViewById(R.id.key_exit).setOnClickListener(new UnsupportedToastListener(this));
        findViewById(R.id.restart).setOnClickListener(new RestartAppListener(this));

        // Runs after every bindCommand call, so all the buttons in commandButtons start disabled.
        setCommandsEnabled(false);
    }

    /**
     * With no TV, shows the picker of found TVs; with one, disconnects from it.
     */
    public void toggleConnection() {
        if (connectedDevice == null) {
            devicePicker.getPickerDialog(getString(R.string.picker_title), new DeviceSelectListener(this)).show();
        } else {
            connectedDevice.disconnect();
        }
    }

    /**
     * The id must be in the remfraguni layout; if it is not, findViewById gives null and setting
     * the listener fails.
     */
    private View bindCommand(int id, View.OnClickListener listener) {
        View button = findViewById(id);
        button.setOnClickListener(listener);
        commandButtons.add(button);
        return button;
    }

    private void setCommandsEnabled(boolean enabled) {
        for (View button : commandButtons) {
            button.setEnabled(enabled);
        }
    }

    /**
     * Dismisses and forgets each dialog that is set; a second call does nothing, because both
     * fields are null after the first.
     */
    private void dismissPairingDialogs() {
        if (pairingAlertDialog != null) {
            pairingAlertDialog.dismiss();
            pairingAlertDialog = null;
        }
        if (pairingCodeDialog != null) {
            pairingCodeDialog.dismiss();
            pairingCodeDialog = null;
        }
    }

    // Forgets the TV and its controls; the remote's buttons go back to disabled.
    private void dropDevice() {
        // The listener is removed before the reference is dropped, so the old device sends no more
        // callbacks to this screen.
        if (connectedDevice != null) {
            connectedDevice.removeListener(deviceListener);
            connectedDevice = null;
        }
        externalInputControl = null;
        setCommandsEnabled(false);
        connectButton.setText(R.string.label_connect);
    }
}
