/*
 * Opens a dialog of four input-source buttons and wires each one to switch the connected TV's
 * external input. Every button follows the same rule: if the device reports the capability whose
 * key comes from PackedStringReader, it builds an ExternalInputInfo with an id from the same table
 * and hands it to the activity's external input control; if not, the button disables itself. The
 * capability check runs at tap time, not when the dialog is built, so a button is only greyed out
 * after a tap on it fails.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.connectsdk.core.ExternalInputInfo;

import app.text.unpack.PackedStringReader;
import in.dorriza.www.polytrontvremotecontrol.R;
import in.dorriza.www.polytrontvremotecontrol.remfraguni;

public class InputSourceDialogListener implements View.OnClickListener {

        public final remfraguni activity;

        public InputSourceDialogListener(remfraguni activity) {
            super();
            this.activity = activity;
        }

        /**
         * @see View.OnClickListener#onClick(View)
         */
        @Override
        public void onClick(View v) {
            // Vibration fires on every open, before any capability is checked, unlike the key
            // listeners.
            remfraguni.vibrateFeedback(activity);

            // A new Dialog and layout are made on each click, so a button disabled in an earlier
            // dialog does not stay disabled here.
            final Dialog inputdialog = new Dialog(activity.context);
            inputdialog.setContentView(R.layout.inputdialog);

            // The lookup searches the dialog's own views, so the layout must contain this id or
            // the next line has no button to use.
            final Button inputav = inputdialog.findViewById(R.id.inputav);

            inputav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Table entries 81 and 82 are a pair: 81 is the capability key to test and 82
                    // the input id to send; the other buttons use 83/84, 85/86 and 87/88.
                    if (activity.connectedDevice.hasCapability(PackedStringReader.decode(81))) {
                        ExternalInputInfo input = new ExternalInputInfo();
                        input.setId(PackedStringReader.decode(82));
                        // Passing null as the listener means the outcome of the switch is not
                        // reported back.
                        activity.externalInputControl.setExternalInput(input, null);
                    } else {
                        // Only this button is disabled; the other three stay tappable and each
                        // checks its own capability.
                        inputav.setEnabled(false);
                    }
                }
            });

            final Button inputcomp = inputdialog.findViewById(R.id.inputcomp);

            inputcomp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same rule as the first button, with its own capability key and input id from
                    // the packed table.
                    if (activity.connectedDevice.hasCapability(PackedStringReader.decode(83))) {
                        ExternalInputInfo input = new ExternalInputInfo();
                        input.setId(PackedStringReader.decode(84));
                        activity.externalInputControl.setExternalInput(input, null);
                    } else {
                        inputcomp.setEnabled(false);
                    }
                }
            });

            final Button inputhdmi1 = inputdialog.findViewById(R.id.inputhdmi1);

            inputhdmi1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.connectedDevice.hasCapability(PackedStringReader.decode(85))) {
                        ExternalInputInfo input = new ExternalInputInfo();
                        input.setId(PackedStringReader.decode(86));
                        activity.externalInputControl.setExternalInput(input, null);
                    } else {
                        inputhdmi1.setEnabled(false);
                    }
                }
            });

            final Button inputhdmi2 = inputdialog.findViewById(R.id.inputhdmi2);

            inputhdmi2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.connectedDevice.hasCapability(PackedStringReader.decode(87))) {
                        ExternalInputInfo input = new ExternalInputInfo();
                        input.setId(PackedStringReader.decode(88));
                        activity.externalInputControl.setExternalInput(input, null);
                    } else {
                        inputhdmi2.setEnabled(false);
                    }
                }
            });

            // The dialog is shown only after all four listeners are set.
            inputdialog.show();

        }
    }
