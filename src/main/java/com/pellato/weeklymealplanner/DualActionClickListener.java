/*
 * Sends a click, together with its dialog, to a MainActivity handler. Action 0 opens the
 * meal-rules handler, and any other value runs the activity-result action.
 */
package com.pellato.weeklymealplanner;

import android.view.View;

// filename: DualActionClickListener.java
public final class DualActionClickListener implements View.OnClickListener {
  public final androidx.appcompat.app.AlertDialog dialog;
  public final int action;

  public DualActionClickListener(androidx.appcompat.app.AlertDialog dialog, int action) {
    this.action = action;
    this.dialog = dialog;
  }

  public final void onClick(View view) {
    switch (action) {
      case 0:
        MainActivity.handleOpenMealRulesClick(dialog, view);
        break;
      default:
        MainActivity.runActivityResultAction(dialog, view);
    }
  }
}
