/*
 * Handles a tap on a device list entry by making the tapped item the activity's connected device,
 * attaching the activity's device listener, choosing mixed pairing, starting the connection, and
 * then telling the device picker which device was chosen. The chosen device goes into the shared
 * field that the key, volume and power listeners read.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;

import in.dorriza.www.polytrontvremotecontrol.remfraguni;

/**
 * A listener for device selection.
 * @see remfraguni
 * @see DeviceSelectListener#onItemClick(AdapterView, View, int, long)
 */
public class DeviceSelectListener implements AdapterView.OnItemClickListener {
    public final remfraguni activity;

    public DeviceSelectListener(remfraguni activity) {
        super();
        this.activity = activity;
    }

    /**
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(AdapterView, View, int, long)
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        activity.connectedDevice = (ConnectableDevice) parent.getItemAtPosition(position);
        // The listener is attached before connect() is called, so it is already in place when the
        // connection attempt begins.
        activity.connectedDevice.addListener(activity.deviceListener);
        activity.connectedDevice.setPairingType(DeviceService.PairingType.MIXED);
        activity.connectedDevice.connect();

        activity.devicePicker.pickDevice(activity.connectedDevice);
    }
}
