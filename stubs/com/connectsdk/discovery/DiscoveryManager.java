// Stand-in for Connect SDK's DiscoveryManager (no registry serves Connect SDK): instead of
// searching the network it finds the stand-in TVs, by default one that has every capability the
// remote uses and pairs by PIN; a run may add others with addTv.
package com.connectsdk.discovery;

import android.content.Context;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.StandInTv;
import com.connectsdk.service.DeviceService;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryManager {
    private static DiscoveryManager instance;

    private final List<StandInTv> tvs = new ArrayList<>();
    private final List<ConnectableDevice> found = new ArrayList<>();
    private boolean started;

    public static void init(Context context) {
        instance = new DiscoveryManager();
        instance.tvs.add(new StandInTv("Living room TV", "webOS TV", StandInTv.ALL_CAPABILITIES,
                DeviceService.PairingType.PIN_CODE));
    }

    public static DiscoveryManager getInstance() {
        return instance;
    }

    public void addTv(StandInTv tv) {
        tvs.add(tv);
        if (started) {
            found.add(new ConnectableDevice(tv));
        }
    }

    public List<StandInTv> getTvs() {
        return tvs;
    }

    public void start() {
        started = true;
        found.clear();
        for (StandInTv tv : tvs) {
            found.add(new ConnectableDevice(tv));
        }
    }

    public List<ConnectableDevice> getCompatibleDevices() {
        return found;
    }
}
