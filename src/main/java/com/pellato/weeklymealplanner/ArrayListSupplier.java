/*
 * Supplies a new, empty ArrayList on each call to get.
 */
package com.pellato.weeklymealplanner;

public final class ArrayListSupplier implements
        java.util.function.Supplier {

    @Override
    public final Object get() {
        return new java.util.ArrayList();
    }
}
