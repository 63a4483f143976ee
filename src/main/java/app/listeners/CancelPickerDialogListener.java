/*
 * On a dialog button press, closes the device picker and then toggles the connection on the same
 * remfraguni.
 */
package app.listeners;

import android.content.DialogInterface;

import in.dorriza.www.polytrontvremotecontrol.remfraguni;

public class CancelPickerDialogListener implements DialogInterface.OnClickListener
{
    public final remfraguni fragment;

    public CancelPickerDialogListener( final remfraguni fragment0 )
    {
        fragment = fragment0;
    }

    @Override
    public void onClick( final DialogInterface dialog, final int which )
    {
        // The which argument is never read, so every button of this dialog cancels the picker and
        // then toggles.
        fragment . devicePicker . cancelPicker( ) ;
        fragment . toggleConnection ( ) ;
    }
}
