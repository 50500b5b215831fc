/*
 * List over a fixed array of enum constants, stored as given. Lookups use each constant's ordinal
 * as its position instead of scanning the array. When serialized, the list is replaced by an
 * EnumEntriesSerialized proxy that keeps only the enum class.
 */
package app.enums;

import E7.d_2;
import E7.l_2;

import R7.k_2;

import java.io.Serializable;

public final class EnumEntryList<T extends Enum<T>> extends d_2 implements EnumEntries, Serializable {

    public EnumEntryList(T[] entries) {

        super();
        k_2.f(entries, "entries");
        this.entries = entries;
    }

    // Serialized through a proxy that only keeps the enum class.
    private final Object writeReplace() {

        return new EnumEntriesSerialized<>(this.entries);
    }

    @Override
    public final boolean contains(Object element) {

        // Non-enum values, null included, can never be members.
        if (!(element instanceof Enum)) {

            return false;
        }

        Enum entry = (Enum) element;
        k_2.f(entry, "element");
        T[] entries = this.entries;

        // The entry's ordinal picks the slot, and only that very instance counts, so a constant of
        // another enum with the same ordinal does not match.
        return (Enum) l_2.m(entry.ordinal(), entries) == entry;
    }

    @Override
    public final int d() {

        // Size is the array length.
        return this.entries.length;
    }

    @Override
    public final Object get(int index) {

        T[] entries = this.entries;
        int size = entries.length;

        // For example, with three constants, get(3) and get(-1) both throw, naming the index and
        // the size 3.
        if (index < 0 || index >= size) {

            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }

        return entries[index];
    }

    @Override
    public final int indexOf(Object element) {

        if (!(element instanceof Enum)) {

            return -1;
        }

        Enum entry = (Enum) element;
        k_2.f(entry, "element");
        int ordinal = entry.ordinal();

        // A match returns the ordinal, since the constant at position n has ordinal n.
        return (Enum) l_2.m(ordinal, this.entries) == entry ? ordinal : -1;
    }

    @Override
    public final int lastIndexOf(Object element) {

        if (!(element instanceof Enum)) {

            return -1;
        }

        Enum entry = (Enum) element;
        k_2.f(entry, "element");

        // Entries are unique, so the last index equals the first.
        return indexOf(entry);
    }

    public final T[] entries;
}
