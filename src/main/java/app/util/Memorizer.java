package app.util;

import java.util.ArrayList;

/**
 * Puts a header entry into a recipe's ingredient list: withPhoto(0, "#PHOTO{*Pie.jpg}", list)
 * makes the photo tag the list's first entry, where the recipe readers look for it.
 */
public final class Memorizer {

    private Memorizer() {
    }

    public static ArrayList<String> withPhoto(int index, String entry, ArrayList<String> list) {
        list.add(index, entry);
        return list;
    }
}
