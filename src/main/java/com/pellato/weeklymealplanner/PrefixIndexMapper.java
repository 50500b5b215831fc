/*
 * Rewrites a string that starts with prefix to prefix + "#" + index and leaves other strings
 * unchanged; e.g. prefix "Soup", index 3 turns "Soup#1" into "Soup#3".
 */
package com.pellato.weeklymealplanner;

import java.util.function.Function;

public final class PrefixIndexMapper implements Function {
    public final String prefix;
    public final int index;

    public PrefixIndexMapper(String prefix, int index) {
        this.prefix = prefix;
        this.index = index;
    }

    @Override
    public final Object apply(Object object) {
        String value = (String) object;
        return value.startsWith(prefix) ? prefix + "#" + index : value;
    }
}
