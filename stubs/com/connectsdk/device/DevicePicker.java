// Stand-in for Connect SDK's DevicePicker (no registry serves Connect SDK): a dialog listing the
// TVs that discovery found, each item a ConnectableDevice.
package com.connectsdk.device;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.connectsdk.discovery.DiscoveryManager;

public class DevicePicker {
    private final Activity activity;
    private AlertDialog pickerDialog;

    public DevicePicker(Activity activity) {
        this.activity = activity;
    }

    public AlertDialog getPickerDialog(String title, AdapterView.OnItemClickListener listener) {
        ArrayAdapter<ConnectableDevice> devices = new ArrayAdapter<>(activity,
                android.R.layout.simple_list_item_1, DiscoveryManager.getInstance().getCompatibleDevices());
        pickerDialog = new AlertDialog.Builder(activity).setTitle(title).setAdapter(devices, null).create();
        pickerDialog.getListView().setOnItemClickListener(listener);
        return pickerDialog;
    }

    /** The app picked this device: the picker closes. */
    public void pickDevice(ConnectableDevice device) {
        cancelPicker();
    }

    public void cancelPicker() {
        if (pickerDialog != null) {
            pickerDialog.dismiss();
            pickerDialog = null;
        }
    }
}
