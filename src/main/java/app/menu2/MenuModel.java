/*
 * Keeps a Context and a MenuItem2 list as a MenuSource. The constructor stores the context as
 * given and starts the list empty.
 */
package app.menu2;

import android.content.Context;

import app.menu.MenuItem2;
import app.menu.MenuSource;

import java.util.ArrayList;

public final class MenuModel implements MenuSource {
    public final Context context;
    public final ArrayList<MenuItem2> items;
    public MenuModel(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

}
