/*
 * Fixed integer ids for three dialog and button-bar styles, kept as compile-time constants.
 */
package app.resources;

/**
 * Being static final ints, these values are inlined wherever they are used.
 */
public final class DialogStyles {
    public static final int CustomButtonBarButtonStyle = 2131820776;
    public static final int CustomButtonBarStyle = 2131820777;
    public static final int CustomLollipopDialogStyle = 2131820778;
}
