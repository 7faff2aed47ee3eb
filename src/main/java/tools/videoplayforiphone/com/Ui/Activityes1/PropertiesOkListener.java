/*
 * Button callback for the properties dialog: whatever button it is bound to, the click dismisses
 * the dialog and does nothing else.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import dialogs.AlertDialogHolder;
import dialogs.ButtonType;

/**
 * Closes the properties dialog.
 */
class PropertiesOkListener implements AlertDialogHolder.ButtonCallback {
    final PropertiesClickListener owner;

    PropertiesOkListener(PropertiesClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(AlertDialogHolder dialog, ButtonType which) {
        dialog.dismiss();
    }
}
