/*
 * Sends a click to one of two MainActivity handlers, along with the activity and dialog captured
 * at construction. Action 0 picks the auto-shopping confirmation, and every other value picks the
 * meal-copy handler.
 */
package com.pellato.weeklymealplanner;

import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
  public final MainActivity activity;
  public final androidx.appcompat.app.AlertDialog dialog;
  public final int action;

  public ActivityClickListener(MainActivity activity, androidx.appcompat.app.AlertDialog dialog, int action) {
    this.action = action;
    this.activity = activity;
    this.dialog = dialog;
  }

  public final void onClick(View view) {
    switch (action) {
      case 0:
        MainActivity.onAutoShoppingConfirmClick(this.activity, this.dialog, view);
        break;
      default:
        MainActivity.onMealCopyButton(this.activity, this.dialog, view);
    }
  }
}
