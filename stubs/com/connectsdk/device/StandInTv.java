// A stand-in TV for the Connect SDK stand-in (the TVs are devices and can't be had here): it has a
// name, a service name, a set of capability names and a pairing mode, takes the remote's commands
// and keeps each one in `commands`, where a run can read them. A TV that pairs by PIN shows its
// code in getShownPin(); one that pairs by confirming waits for confirmPairing().
package com.connectsdk.device;

import com.connectsdk.core.ExternalInputInfo;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.ExternalInputControl;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StandInTv implements KeyControl, VolumeControl, TVControl, PowerControl, Launcher, ExternalInputControl {
    public static final List<String> ALL_CAPABILITIES = Arrays.asList(KeyControl.ANY, VolumeControl.ANY,
            TVControl.ANY, PowerControl.ANY, Launcher.NETFLIX, Launcher.YOUTUBE, Launcher.APP_STORE,
            Launcher.BROWSER, ExternalInputControl.SET);

    public final String name;
    public final String serviceName;
    public final Set<String> capabilities;
    public final DeviceService.PairingType pairingType;
    public final List<String> commands = new ArrayList<>();

    private ConnectableDevice pairingDevice;
    private String shownPin;

    public StandInTv(String name, String serviceName, Collection<String> capabilities, DeviceService.PairingType pairingType) {
        this.name = name;
        this.serviceName = serviceName;
        this.capabilities = new HashSet<>(capabilities);
        this.pairingType = pairingType;
    }

    /** The code this TV shows while a device pairs with it by PIN, else null. */
    public String getShownPin() {
        return shownPin;
    }

    /** The viewer confirms on the TV that the pairing device may connect. */
    public void confirmPairing() {
        ConnectableDevice device = pairingDevice;
        endPairing();
        if (device != null) {
            device.ready();
        }
    }

    void startPairing(ConnectableDevice device) {
        pairingDevice = device;
        if (pairingType == DeviceService.PairingType.PIN_CODE || pairingType == DeviceService.PairingType.MIXED) {
            shownPin = String.format("%04d", new SecureRandom().nextInt(10000));
        }
    }

    boolean acceptPin(ConnectableDevice device, String pin) {
        boolean accepted = device == pairingDevice && shownPin != null && shownPin.equals(pin);
        endPairing();
        return accepted;
    }

    void endPairing() {
        pairingDevice = null;
        shownPin = null;
    }

    /**
     * Records the command and reports success at once with a null result, so no TV is reached and
     * no command fails.
     */
    private void take(String command, ResponseListener<Object> listener) {
        commands.add(command);
        if (listener != null) {
            listener.onSuccess(null);
        }
    }

    private void launch(String capability, String what, AppLaunchListener listener) {
        if (capabilities.contains(capability) && what != null) {
            commands.add("launch " + capability + " " + what);
            if (listener != null) {
                listener.onSuccess(new LaunchSession(what));
            }
        } else if (listener != null) {
            listener.onError(new ServiceCommandError("cannot launch " + what + " through " + capability));
        }
    }

    @Override
    public void up(ResponseListener<Object> listener) {
        take("key UP", listener);
    }

    @Override
    public void down(ResponseListener<Object> listener) {
        take("key DOWN", listener);
    }

    @Override
    public void left(ResponseListener<Object> listener) {
        take("key LEFT", listener);
    }

    @Override
    public void right(ResponseListener<Object> listener) {
        take("key RIGHT", listener);
    }

    @Override
    public void ok(ResponseListener<Object> listener) {
        take("key OK", listener);
    }

    @Override
    public void back(ResponseListener<Object> listener) {
        take("key BACK", listener);
    }

    @Override
    public void home(ResponseListener<Object> listener) {
        take("key HOME", listener);
    }

    @Override
    public void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener) {
        take("key " + keyCode, listener);
    }

    @Override
    public void volumeUp(ResponseListener<Object> listener) {
        take("volume up", listener);
    }

    @Override
    public void volumeDown(ResponseListener<Object> listener) {
        take("volume down", listener);
    }

    @Override
    public void setMute(boolean isMute, ResponseListener<Object> listener) {
        take(isMute ? "mute on" : "mute off", listener);
    }

    @Override
    public void channelUp(ResponseListener<Object> listener) {
        take("channel up", listener);
    }

    @Override
    public void channelDown(ResponseListener<Object> listener) {
        take("channel down", listener);
    }

    @Override
    public void powerOff(ResponseListener<Object> listener) {
        take("power off", listener);
    }

    @Override
    public void setExternalInput(ExternalInputInfo input, ResponseListener<Object> listener) {
        take("input " + input.getId(), listener);
    }

    @Override
    public void launchNetflix(String contentId, AppLaunchListener listener) {
        launch(Launcher.NETFLIX, contentId, listener);
    }

    @Override
    public void launchYouTube(String contentId, AppLaunchListener listener) {
        launch(Launcher.YOUTUBE, contentId, listener);
    }

    @Override
    public void launchAppStore(String appId, AppLaunchListener listener) {
        launch(Launcher.APP_STORE, appId, listener);
    }

    @Override
    public void launchBrowser(String url, AppLaunchListener listener) {
        launch(Launcher.BROWSER, url, listener);
    }
}
