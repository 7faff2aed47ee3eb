/*
 * Builds an AlertDialog through a fluent builder and wraps it with its inflated custom view.
 * AlertDialogBuilder collects a title, a layout, positive text with its callback, and
 * single-choice items with their callback. build() registers the button and item listeners,
 * creates the dialog and keeps the wrapper in its holder field. The listeners hand that wrapper,
 * not the raw dialog, to the callbacks. The wrapper creates the dialog at once, so its views can
 * be looked up and changed before show().
 */
package dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

/**
 * A built dialog: a title, a custom view or single-choice items, and a positive button. Its views
 * can be looked up before it is shown.
 */
public class AlertDialogHolder {
    final AlertDialog dialog;
    final View customView;

    public interface ButtonCallback {
        void onClick(AlertDialogHolder dialog, ButtonType which);
    }

    public interface SingleChoiceCallback {
        boolean onSelection(AlertDialogHolder dialog, View view, int which, CharSequence text);
    }

    AlertDialogHolder(AlertDialog dialog, View customView) {
        this.dialog = dialog;
        this.customView = customView;
        // create() builds the dialog's content now, so getActionButton and findViewById can return
        // views before show() is called.
        dialog.create();
    }

    public Button getActionButton(ButtonType which) {
        // Any value other than POSITIVE, that is NEGATIVE, maps to the dialog's negative button.
        return dialog.getButton(which == ButtonType.POSITIVE ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
    }

    public <T extends View> T findViewById(int id) {
        // With a custom view, only that view is searched. Otherwise the search covers the dialog
        // window's own content, such as its item list.
        return customView != null ? customView.findViewById(id) : dialog.findViewById(id);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class AlertDialogBuilder {
        final Context context;
        final AlertDialog.Builder builder;
        View customView;
        CharSequence[] items;
        String positiveText;
        ButtonCallback onPositive;
        /**
         * -1 leaves no item checked when items are shown.
         */
        int selectedIndex = -1;
        SingleChoiceCallback singleChoiceCallback;
        /**
         * Assigned only at the end of build(), after every listener is registered. The lambdas
         * read this field when clicked, which happens after build() has returned.
         */
        AlertDialogHolder holder;

        public AlertDialogBuilder(Context context) {
            this.context = context;
            this.builder = new AlertDialog.Builder(context);
        }

        public AlertDialogBuilder title(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        /** The view of the layout; the dialog scrolls it when wrapInScrollView is asked for. */
        public AlertDialogBuilder customView(int layout, boolean wrapInScrollView) {
            // Inflated without a parent. The unwrapped view is kept in customView even when it is
            // placed in a ScrollView, so findViewById still searches the layout itself.
            customView = LayoutInflater.from(context).inflate(layout, null);
            if (wrapInScrollView) {
                android.widget.ScrollView scroll = new android.widget.ScrollView(context);
                scroll.addView(customView);
                builder.setView(scroll);
            } else {
                builder.setView(customView);
            }
            return this;
        }

        public AlertDialogBuilder positiveText(String text) {
            positiveText = text;
            return this;
        }

        public AlertDialogBuilder onPositive(ButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public AlertDialogBuilder items(CharSequence... items) {
            this.items = items;
            return this;
        }

        public AlertDialogBuilder itemsCallbackSingleChoice(int selectedIndex, SingleChoiceCallback callback) {
            this.selectedIndex = selectedIndex;
            this.singleChoiceCallback = callback;
            return this;
        }

        public AlertDialogHolder build() {
            // Without positiveText no positive button is added, and onPositive is never called.
            if (positiveText != null) {
                // An AlertDialog closes itself after a button's listener runs, so this button
                // dismisses the dialog even when onPositive does nothing.
                builder.setPositiveButton(positiveText, (dialog, which) -> {
                    if (onPositive != null) {
                        onPositive.onClick(holder, ButtonType.POSITIVE);
                    }
                });
            }
            if (items != null) {
                // A single-choice click closes the dialog only when the callback returns true.
                // Setting items requires itemsCallbackSingleChoice as well, because
                // singleChoiceCallback is called here without a check.
                builder.setSingleChoiceItems(items, selectedIndex, (dialog, which) -> {
                    View row = holder.dialog.getListView().getChildAt(which);
                    if (singleChoiceCallback.onSelection(holder, row, which, items[which])) {
                        dialog.dismiss();
                    }
                });
            }
            // The dialog is created and wrapped only after the button and items are set on the
            // platform builder, so both are part of it.
            holder = new AlertDialogHolder(builder.create(), customView);
            return holder;
        }
    }
}
