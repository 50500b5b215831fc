/*
 * Extracts an HTML unordered list from a stored string, working as a Function that takes an
 * Integer start index. The andThen and compose overrides just use the interface defaults.
 */
package app.recipes.detail;


import java.util.function.Function;

public final class UlContentExtractor implements Function {
    public final String source;

    public UlContentExtractor(String str) {
        this.source = str;
    }

    @Override
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    // Returns the first unordered list found from 20 characters past the given index.
    @Override
    public final Object apply(Object obj) {
        String substring = this.source.substring(((Integer) obj).intValue() + 20);
        // The end is the index of "</ul" plus five, which takes in the closing tag. For example,
        // with "x<ul><li>a</li></ul>" after the offset, it returns substring(1, 20), that is
        // "<ul><li>a</li></ul>". A missing "<ul>" gives -1 and substring throws.
        return substring.substring(substring.indexOf("<ul>"), substring.indexOf("</ul") + 5);
    }

    @Override
    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
