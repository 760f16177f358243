/*
 * Callbacks for a two-button CustomDialog, one per button, each receiving that dialog.
 */
package com.dalvemex.common;

public interface ITwoButtonDialogListener {
    void onNegativeClickListener(CustomDialog dialog);

    void onPositiveClickListener(CustomDialog dialog);
}
