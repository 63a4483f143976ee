/*
 * Five fixed integer constants named for a rate dialog's title, message, and ok, no and cancel
 * labels.
 */
package app.resources;

/**
 * As compile-time constants, these ids are copied into each use rather than read at run time.
 */
public final class RateDialogStrings {
    public static final int rate_dialog_cancel = 2131755252;
    public static final int rate_dialog_message = 2131755253;
    public static final int rate_dialog_no = 2131755254;
    public static final int rate_dialog_ok = 2131755255;
    public static final int rate_dialog_title = 2131755256;
}
