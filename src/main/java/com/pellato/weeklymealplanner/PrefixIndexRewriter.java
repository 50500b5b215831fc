/*
 * Behaves exactly like PrefixIndexMapper: a string starting with prefix becomes prefix + "#" +
 * index, e.g. "Tea" and 2 give "Tea#2"; non-matching strings pass through.
 */
package com.pellato.weeklymealplanner;

import java.util.function.Function;

public final class PrefixIndexRewriter implements Function {

    public final String prefix;
    public final int index;

    public PrefixIndexRewriter(String prefix, int index) {
        this.prefix = prefix;
        this.index = index;
    }

    @Override
    public final Object apply(Object object) {
        String value = (String) object;
        return value.startsWith(prefix) ? prefix + "#" + index : value;
    }
}
