/*
 * Given a start index into the stored markup, returns the text just before the next "</span>",
 * starting after the last ">" in that stretch. For "<span class=a>Salt</span>" and index 0 it
 * returns "Salt".
 */
package app.recipes.detail;


import java.util.function.Function;

public final class SpanTextFunction implements Function {
    public final String text;

    public SpanTextFunction(String text) {
        this.text = text;
    }

    @Override
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        String str = this.text;
        String substring = str.substring(((Integer) obj).intValue());
        // With no "</span>" after the index, indexOf returns -1 and this substring throws.
        String substring2 = substring.substring(0, substring.indexOf("</span>"));
        return substring2.substring(substring2.lastIndexOf(">") + 1);
    }

    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
