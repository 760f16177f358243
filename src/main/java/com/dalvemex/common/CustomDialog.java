/*
 * Shows an alert with a message and two labelled buttons, and forwards each click to one
 * caller-supplied listener together with this dialog.
 */
package com.dalvemex.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A message with two buttons; each button hands this dialog to the listener, which dismisses it.
 */
public class CustomDialog extends AlertDialog {

	public CustomDialog(Context context) {
		super(context);
	}

	/**
	 * The listener is final so both anonymous click handlers can capture it; a null listener is
	 * accepted here and only throws when a button is tapped.
	 */
	public void displayTwoButtonsDialog(String message, String positiveText, String negativeText,
			final ITwoButtonDialogListener listener) {
		setMessage(message);
		setButton(BUTTON_POSITIVE, positiveText, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Passes CustomDialog.this instead of the DialogInterface argument, so the
				// listener gets the concrete dialog type.
				listener.onPositiveClickListener(CustomDialog.this);
			}
		});
		setButton(BUTTON_NEGATIVE, negativeText, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				listener.onNegativeClickListener(CustomDialog.this);
			}
		});
		show();
	}
}
