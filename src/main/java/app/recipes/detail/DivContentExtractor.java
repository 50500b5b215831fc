package app.recipes.detail;


import java.util.function.Function;

/**
 * This function maps an index in source to the text that starts 20 characters after it.
 */
public final class DivContentExtractor implements Function {
    public final String source;

    public DivContentExtractor(String str) {
        this.source = str;
    }

    @Override
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    // Returns the text from 20 characters past the given index up to the next closing div tag.
    @Override
    public final Object apply(Object obj) {
        // If no "</div>" follows, indexOf gives -1 and substring throws. Example: "</div>" at 3
        // characters in gives the first 3 characters.
        String substring = this.source.substring(((Integer) obj).intValue() + 20);
        return substring.substring(0, substring.indexOf("</div>"));
    }

    @Override
    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
