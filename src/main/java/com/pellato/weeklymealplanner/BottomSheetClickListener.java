/*
 * Sends a click, together with the bottom sheet given at construction, to one of two MainActivity
 * handlers. Action 0 picks the connection-popup handler, and any other value picks the meal-copy
 * close handler.
 */
package com.pellato.weeklymealplanner;

import android.view.View;

// filename: BottomSheetClickListener.java
public final class BottomSheetClickListener implements View.OnClickListener {
  public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;
  public final int action;

  public BottomSheetClickListener(com.google.android.material.bottomsheet.BottomSheetDialog sheet, int action) {
    this.action = action;
    this.sheet = sheet;
  }

  public final void onClick(View view) {
    switch (action) {
      case 0:
        MainActivity.handleConnectionPopupClick(sheet, view);
        break;
      default:
        MainActivity.onMealCopyCloseClicked(sheet, view);
    }
  }
}
