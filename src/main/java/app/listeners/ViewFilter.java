/*
 * Filters either EditText views or strings, chosen by kind.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;


import java.util.function.Predicate;

public final class ViewFilter implements Predicate {
    public final int kind;

    public ViewFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override
    public final Predicate negate() {
        return Predicate.super.negate();
    }

    @Override
    public final Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object object) {
        switch (this.kind) {
            case 0:
                EditText editText = (EditText) object;
                // Kind 0 keeps visible fields that hold any text.
                return editText.getVisibility() == View.VISIBLE && editText.getText().toString().length() > 0;
            default:
                String str = (String) object;
                // Any other kind rejects strings that start with "(" and strings that end in ")"
                // with no "(" at all: "(opt)" and "salt)" fail, while "salt (1 g)" passes.
                return !str.startsWith("(") && (str.contains("(") || !str.endsWith(")"));
        }
    }
}
