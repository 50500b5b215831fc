package com.pellato.weeklymealplanner;

import android.view.View;

// filename: TargetClickListener.java
public final class TargetClickListener implements View.OnClickListener {
  public final Object target;
  public final int action;

  public TargetClickListener(Object target, int action) {
    this.action = action;
    this.target = target;
  }

  /**
   * Target must be a MainActivity for actions 0 and 1, and an AlertDialog for anything else. A wrong type
   * throws ClassCastException only when clicked.
   */
  public final void onClick(View view) {
    switch (action) {
      case 0:
        MainActivity.onAutoShoppingListClick((MainActivity) target, view);
        break;
      case 1:
        MainActivity.invokeAfterInflateAction((MainActivity) target, view);
        break;
      default:
        MainActivity.onMealCopyPopupClick((androidx.appcompat.app.AlertDialog) target, view);
    }
  }
}
