/*
 * Serializable base whose subclasses supply a string value and their own text form.
 */
package decoding;

import java.io.Serializable;

public abstract class BaseValue implements Serializable {
    public abstract String getValue();

    @Override
    public abstract String toString();
}
