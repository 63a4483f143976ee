/*
 * On the dialog's cancel button, drops the device pick in progress, calls the activity's
 * toggleConnection() and hides the soft keyboard of the window that holds the EditText given at
 * construction.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import in.dorriza.www.polytrontvremotecontrol.remfraguni;

/**
 * A listener for dismissing dialogs, cancel input.
 */
public class DialogDismissListener implements DialogInterface.OnClickListener {
    public final remfraguni activity;
    public final InputMethodManager inputMethodManager;
    /**
     * The keyboard service and this field come from whoever builds the dialog, and both are used
     * without a null check.
     */
    public final EditText editText;

    public DialogDismissListener(
            remfraguni activity,
            InputMethodManager inputMethodManager,
            EditText editText
    ) {
        this.activity = activity;
        this.inputMethodManager = inputMethodManager;
        this.editText = editText;
    }

    /**
     * @see DialogInterface.OnClickListener#onClick(DialogInterface, int)
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.devicePicker.cancelPicker();
        activity.toggleConnection();
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
