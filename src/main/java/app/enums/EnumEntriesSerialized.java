/*
 * Serialization proxy that stores only the enum class, not the constants. On deserialization it
 * reads the class's current constants and hands them to A6.k_2.r.
 */
package app.enums;

import R7.k_2;

import java.io.Serializable;

public final class EnumEntriesSerialized<E extends Enum<E>> implements Serializable {

    public EnumEntriesSerialized(E[] entries) {

        k_2.f(entries, "entries");
        // The runtime component type of an enum array is the enum class itself, so this is all
        // that must be kept.
        Class componentType = entries.getClass().getComponentType();
        k_2.c(componentType);
        this.enumClass = componentType;
    }

    // Rebuilds the entry list from the enum class on deserialization.
    private final Object readResolve() {

        Object[] enumConstants = this.enumClass.getEnumConstants();
        k_2.e(enumConstants, "getEnumConstants(...)");

        return A6.k_2.r((Enum[]) enumConstants);
    }

    public final Class<E> enumClass;
}
