/*
 * A string function that runs its input through at most one of two converters, picked by the two
 * boolean flags fixed at construction.
 */
package app.compat2;

import java.util.function.Function;

import lowercase.LowerCaseConverter;
import uppercase.UpperCaseConverter;

/*
 * A transformer that applies one of two string conversions, chosen by its flags.
 */
public final class StringTransformer implements Function<String, String> {
    public final boolean upperFirst;
    public final boolean lowerFirst;
    public StringTransformer(final boolean upperFirst, final boolean lowerFirst) {
        this.upperFirst = upperFirst;
        this.lowerFirst = lowerFirst;
    }

    @Override
    public String apply(final String s) {
        String result = s;
        // upperFirst wins when both flags are true: (true, true) only runs UpperCaseConverter, and
        // (false, false) returns the input unchanged.
        if (this.upperFirst)
            result = UpperCaseConverter.convert(result);
        else if (this.lowerFirst)
            result = LowerCaseConverter.convert(result);

        return result;
    }
}
