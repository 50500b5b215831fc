/*
 * Applies a newly obtained bitmap to the shopping row being edited in a FilterDialogFragment. A
 * non-null bitmap is shown and the image path goes into the row's fifth column. The row is then
 * replaced in rows, its view is rebound, the file goes to ImageStoreHandler, and the path is
 * recorded before saveRows runs. A null bitmap hides the ImageView.
 */
package app.auth;

import app.ingredients.FilterDialogFragment;
import app.ingredients.RowActionClickListener;
import app.ingredients.RowDeleteClickListener;
import app.ingredients.SectionActionClickListener;
import app.ui.handlers.ResultCallback;
import app.popup.BitmapCallback;
import app.callback.ImageStoreHandler;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

/**
 * Receives the decoded image of a shopping row: first is the FilterDialogFragment, second the
 * row's ImageView.
 */
public final class CredentialLinker implements BitmapCallback {
    public final Object first;
    public final Object second;

    public CredentialLinker(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override // app.popup.BitmapCallback
    public void onBitmap(Bitmap bitmap) {
        FilterDialogFragment filterDialogFragment = (FilterDialogFragment) this.first;
        filterDialogFragment.getClass();
        ImageView imageView = (ImageView) this.second;
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            // The index is looked up before currentRow is replaced, because indexOf compares
            // arrays by identity and would not find the new padded array.
            int indexOf = filterDialogFragment.rows.indexOf(filterDialogFragment.currentRow);
            String[] row = filterDialogFragment.currentRow;
            // Pad the row to five columns and store the image path in the last one
            if (row.length == 2) {
                // Example: {a, b} becomes {a, b, "", "", imagePath}.
                filterDialogFragment.currentRow = new String[]{row[0], row[1], "", "", filterDialogFragment.imagePath};
            } else if (row.length == 3) {
                filterDialogFragment.currentRow = new String[]{row[0], row[1], row[2], "", filterDialogFragment.imagePath};
            } else if (row.length == 4) {
                filterDialogFragment.currentRow = new String[]{row[0], row[1], row[2], row[3], filterDialogFragment.imagePath};
            } else {
                // A row of five or more columns is changed in place, so the array already held in
                // rows carries the path.
                row[4] = filterDialogFragment.imagePath;
            }
            try {
                // If currentRow was not in rows, indexOf gave -1 and set throws. The image is then
                // hidden, but the rest of the update still runs.
                filterDialogFragment.rows.set(indexOf, filterDialogFragment.currentRow);
            } catch (Exception e) {
                try {
                    imageView.setVisibility(View.GONE);
                } catch (Exception ignored) {
                }
            }
            String[] updatedRow = filterDialogFragment.currentRow;
            View view = filterDialogFragment.currentRowView;
            TextView textView = (TextView) view.findViewById(2131231357);
            TextView textView2 = (TextView) view.findViewById(2131231838);
            ((ImageView) view.findViewById(2131231117)).setOnClickListener(new SectionActionClickListener(filterDialogFragment, updatedRow, view, 0));
            textView.setOnClickListener(new RowActionClickListener(filterDialogFragment, updatedRow, view, 2));
            textView2.setOnClickListener(new RowDeleteClickListener(filterDialogFragment, updatedRow, view, 2));
            filterDialogFragment.bindRow(updatedRow, view, true);
            filterDialogFragment.bindRowDetails(updatedRow, view);
            // The activity is cast to ShoppingList, and the upload path is taken only when its uid
            // is non-null and non-empty; ResultCallback receives the outcome.
            if (filterDialogFragment.getActivity() != null && ((ShoppingList) filterDialogFragment.getActivity()).uid != null && ((ShoppingList) filterDialogFragment.getActivity()).uid.length() > 0) {
                ImageStoreHandler.uploadSharedFile(filterDialogFragment.getActivity(), ((ShoppingList) filterDialogFragment.getActivity()).uid, filterDialogFragment.imagePath, new File(filterDialogFragment.imagePath), new ResultCallback(filterDialogFragment, 1));
            } else {
                ImageStoreHandler.compressFile(filterDialogFragment.getActivity(), new File(filterDialogFragment.imagePath));
            }
            // The key is the lowercased first column, so names that differ only in case share one
            // path.
            filterDialogFragment.imagePaths.put(filterDialogFragment.currentRow[0].toLowerCase(), filterDialogFragment.imagePath);
            filterDialogFragment.saveRows();
            return;
        }
        imageView.setVisibility(View.GONE);
    }
}
