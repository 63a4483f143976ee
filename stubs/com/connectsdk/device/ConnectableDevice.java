// Stand-in for Connect SDK's ConnectableDevice (no registry serves Connect SDK): one found TV (a
// StandInTv), its connection and pairing, and its controls, each null when the TV lacks it.
package com.connectsdk.device;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.ExternalInputControl;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.ArrayList;
import java.util.List;

public class ConnectableDevice {
    private final StandInTv tv;
    private final DeviceService service;
    private final List<ConnectableDeviceListener> listeners = new ArrayList<>();
    private DeviceService.PairingType pairingType = DeviceService.PairingType.NONE;
    private boolean connected;

    public ConnectableDevice(StandInTv tv) {
        this.tv = tv;
        this.service = new DeviceService(tv.serviceName);
    }

    public String getFriendlyName() {
        return tv.name;
    }

    @Override
    public String toString() {
        return getFriendlyName();
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    /** The pairing the app accepts; NONE connects only to a TV that needs no pairing. */
    public void setPairingType(DeviceService.PairingType pairingType) {
        this.pairingType = pairingType;
    }

    /**
     * Answers through the listeners at once, unlike Connect SDK, which connects the device's
     * services over the network and reports later.
     */
    public void connect() {
        if (connected) {
            return;
        }
        if (tv.pairingType == DeviceService.PairingType.NONE) {
            ready();
        } else if (pairingType == DeviceService.PairingType.NONE) {
            fail("the TV needs pairing");
        } else {
            tv.startPairing(this);
            for (ConnectableDeviceListener listener : new ArrayList<>(listeners)) {
                listener.onPairingRequired(this, service, tv.pairingType);
            }
        }
    }

    public void sendPairingKey(String pairingKey) {
        if (tv.acceptPin(this, pairingKey)) {
            ready();
        } else {
            fail("wrong pairing key");
        }
    }

    void ready() {
        connected = true;
        for (ConnectableDeviceListener listener : new ArrayList<>(listeners)) {
            listener.onDeviceReady(this);
        }
    }

    private void fail(String reason) {
        connected = false;
        for (ConnectableDeviceListener listener : new ArrayList<>(listeners)) {
            listener.onConnectionFailed(this, new ServiceCommandError(reason));
        }
    }

    public void disconnect() {
        tv.endPairing();
        connected = false;
        for (ConnectableDeviceListener listener : new ArrayList<>(listeners)) {
            listener.onDeviceDisconnected(this);
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean hasCapability(String capability) {
        return tv.capabilities.contains(capability);
    }

    public DeviceService getServiceByName(String serviceName) {
        return service.getServiceName().equals(serviceName) ? service : null;
    }

    public KeyControl getKeyControl() {
        return hasCapability(KeyControl.ANY) ? tv : null;
    }

    public VolumeControl getVolumeControl() {
        return hasCapability(VolumeControl.ANY) ? tv : null;
    }

    public TVControl getTVControl() {
        return hasCapability(TVControl.ANY) ? tv : null;
    }

    public PowerControl getPowerControl() {
        return hasCapability(PowerControl.ANY) ? tv : null;
    }

    public Launcher getLauncher() {
        for (String capability : tv.capabilities) {
            if (capability.startsWith("Launcher.")) {
                return tv;
            }
        }
        return null;
    }

    public ExternalInputControl getExternalInputControl() {
        return hasCapability(ExternalInputControl.SET) ? tv : null;
    }
}
