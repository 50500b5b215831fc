/*
 * Tests values as a Predicate, with kind choosing the rule. Kind 0 accepts visible EditTexts
 * holding text, kinds 1 and 2 screen strings by their brackets, and any other kind accepts
 * non-empty strings. The and, or and negate methods use the Predicate defaults whatever the kind.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;


import java.util.function.Predicate;

public final class PredicateFilter2 implements java.util.function.Predicate {
  public final int kind;

  public PredicateFilter2(int kind) {
    this.kind = kind;
  }

  public final Predicate and(Predicate other) {
    int i = this.kind;
    return Predicate.super.and(other);
  }

  public final Predicate negate() {
    switch (this.kind) {
      case 0:
        return Predicate.super.negate();
      case 1:
        return Predicate.super.negate();
      case 2:
        return Predicate.super.negate();
      default:
        return Predicate.super.negate();
    }
  }

    public final Predicate or(Predicate other) {
        int i = this.kind;
        return Predicate.super.or(other);
    }

    @Override
    public final boolean test(Object obj) {
        boolean z = false;
        switch (this.kind) {
            case 0:
                EditText view = (EditText) obj;
                String str = DetailActivity.EXTRA_MEAL;
                // Only visible fields with text pass, and whitespace counts as
                // text.
                if (view.getVisibility() == View.VISIBLE) {
                    String obj1 = ((EditText) obj).getText().toString();
                    if (obj1.length() > 0) {
                        z = true;
                    }
                }
                return z;
            // Rejects strings starting with "(" and strings ending with ")" that have no "(" at
            // all. So "a)" fails, while "a (b)" and "abc" pass.
            case 1:
                String str2 = (String) obj;
                if (str2.startsWith("(")) {
                    return false;
                }
                if (!str2.contains("(") && str2.endsWith(")")) {
                    return false;
                }
                return true;
            // Gives the same verdicts as kind 1 through a different order of checks: "(x)" false,
            // "x(y" true, "x)" false, "x" true.
            case 2:
                String str3 = (String) obj;
                if (str3.startsWith("(")) {
                    return false;
                }
                if (str3.contains("(")) {
                    return true;
                }
                if (str3.endsWith(")")) {
                    z = true;
                }
                if (z) {
                    return false;
                }
                return true;
            default:
                String str4 = (String) obj;
                if (str4.length() > 0) {
                    return true;
                }
                return false;
        }
    }
}
