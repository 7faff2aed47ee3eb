package dialogs;

/**
 * The buttons of an AlertDialogHolder.
 */
public enum ButtonType {
    POSITIVE,
    NEGATIVE
}
