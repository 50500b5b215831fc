/*
 * RecyclerView adapter showing one row for each MenuItem2 in a list it holds by reference. Rows
 * are inflated from one layout, and MenuViewHolder finds the text view once per inflated row.
 * Binding clears a reused row's click listener and text.
 */
package app.menu2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuItem2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the list passed in, not a copy, so changes to it need the usual RecyclerView notify
     * calls before the row count follows.
     */
    public final ArrayList<MenuItem2> menuItems;

    public MenuAdapter(Context context, ArrayList<MenuItem2> menuItems) {
        // Rejects a null list with an exception naming menuItems.
        Intrinsics.checkNotNullParameter(menuItems, "menuItems");
        this.menuItems = menuItems;

    }

    @Override
    public final int getItemCount() {
        return menuItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MenuViewHolder instances.
        MenuAdapter.MenuViewHolder holder2 = (MenuAdapter.MenuViewHolder) holder;
        MenuItem2 items = menuItems.get(position);
        holder2.root.setOnClickListener(null);

        items = menuItems.get(position);
        holder2.textView.setText(null);

        items = menuItems.get(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches rows itself; passing parent still
        // gives the row its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131427389, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return (RecyclerView.ViewHolder) (new MenuAdapter.MenuViewHolder(view));
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    public final class MenuViewHolder extends RecyclerView.ViewHolder {

        public final View root;

        public final TextView textView;

        public MenuViewHolder(View root) {
            super(root);
            this.root = root;
            View view = root.findViewById(2131231888);
            Intrinsics.checkNotNullExpressionValue(view, "root.findViewById(R.id.text)");
            this.textView = (TextView) view;
        }
    }
}
