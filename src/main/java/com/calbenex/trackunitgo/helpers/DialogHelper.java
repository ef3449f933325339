/*
 * Builds three AlertDialogs whose views are made in code, not from layouts, and reports the user's
 * choices through the listener interfaces. The acknowledgement prompt stacks a duration spinner
 * over a comment field. On OK it turns the spinner's position into minutes through
 * DURATION_MINUTES before passing on the comment.
 */
package com.calbenex.trackunitgo.helpers;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.manitou.trackunitgo.R;

/** The app's dialogs: a text input, a confirmation and the acknowledgement prompt. */
public final class DialogHelper {

    /** Acknowledgement durations in minutes, in the order of R.array.acknowledgement_durations; 0 is until the end of today. */
    private static final int[] DURATION_MINUTES = {0, 60, 240, 480, 1440};

    private DialogHelper() {
    }

    public interface InputCallback {
        void onInput(String name);
    }

    public interface ConfirmDialogListener {
        void didCancel();

        void didConfirm();

        void didShow();
    }

    /** onDurationChanged (minutes, 0 meaning until the end of today) comes before onAcknowledge. */
    public interface AcknowledgeDialogListener {
        void onAcknowledge(String comment);

        void onDurationChanged(int minutes);

        void didCancel();
    }

    /** Asks for a text; the positive button hands it to the callback. */
    public static void showInputDialog(Context context, String title, String message, String negativeLabel,
                                       String positiveLabel, InputCallback callback) {
        // Its text is read once, when the positive button is pressed; the negative button only
        // dismisses.
        EditText input = new EditText(context);
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setView(input)
                .setNegativeButton(negativeLabel, null)
                .setPositiveButton(positiveLabel, (dialog, which) -> callback.onInput(input.getText().toString()))
                .show();
    }

    public static void showConfirmDialog(Context context, String title, String body, String cancelLabel,
                                         String okLabel, ConfirmDialogListener listener) {
        // The dialog is created rather than shown here, so the show listener is attached before it
        // appears; attached after show, didShow would miss this showing.
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(body)
                .setNegativeButton(cancelLabel, (d, which) -> listener.didCancel())
                .setPositiveButton(okLabel, (d, which) -> listener.didConfirm())
                .create();
        dialog.setOnShowListener(d -> listener.didShow());
        dialog.show();
    }

    /** Asks for how long to acknowledge and an optional comment. */
    public static void showAcknowledgeDialog(Context context, String title, String body, String cancelLabel,
                                             String okLabel, AcknowledgeDialogListener listener) {
        // The spinner starts at its first item, so leaving it untouched acknowledges until the end
        // of today.
        Spinner duration = new Spinner(context);
        duration.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item,
                context.getResources().getStringArray(R.array.acknowledgement_durations)));
        EditText comment = new EditText(context);
        comment.setHint(R.string.acknowledgement_comment_hint);
        // An AlertDialog takes a single custom view, so both inputs share one vertical layout.
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(duration);
        content.addView(comment);

        new AlertDialog.Builder(context).setTitle(title).setMessage(body).setView(content)
                .setNegativeButton(cancelLabel, (dialog, which) -> listener.didCancel())
                .setPositiveButton(okLabel, (dialog, which) -> {
                    // The position indexes DURATION_MINUTES, so the array resource must match it
                    // in length and order. Position 2 gives 240 minutes; a longer resource would
                    // throw ArrayIndexOutOfBoundsException.
                    listener.onDurationChanged(DURATION_MINUTES[duration.getSelectedItemPosition()]);
                    listener.onAcknowledge(comment.getText().toString());
                })
                .show();
    }
}
