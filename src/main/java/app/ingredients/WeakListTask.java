/*
 * Background task that holds its ShoppingList only through a weak reference, so a pending task
 * does not keep the activity from being garbage-collected.
 */
package app.ingredients;

import android.content.Context;
import android.os.AsyncTask;

import app.ratedialog.GeneralUtils;

import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;

import java.lang.ref.WeakReference;

public final class WeakListTask extends AsyncTask
{
    public final WeakReference<ShoppingList> listRef;

    public WeakListTask(ShoppingList list)
    {
        this.listRef = new WeakReference<>(list);
    }

    @Override
    public final Object doInBackground(Object[] voids)
    {
        // get() returns null once the activity has been collected.
        Context context = this.listRef.get();

        GeneralUtils.getProductName("");

        return null;
    }

    @Override
    public final void onPostExecute(Object result)
    {
        String resultStr = (String) result;
    }
}
