/*
 * Value-style menu entry whose equality and text form are fixed rather than field-based: equals
 * accepts any MenuItem2, because each comparison it makes is between two null constants, and
 * toString always returns the same literal.
 */
package app.menu;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItem2 {

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MenuItem2)) return false;
        MenuItem2 menuItem2 = (MenuItem2) other;
        menuItem2.getClass();
        if (!Intrinsics.areEqual((Object) null, (Object) null)) return false;
        if (!Intrinsics.areEqual((Object) null, (Object) null)) return false;
        if (!Intrinsics.areEqual((Object) null, (Object) null)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        return "MenuItem(text=null, icon=null, onClickListener=null)";
    }
}
