/*
 * Completion handler for two kinds of database reads. For kind 0 it resolves a scanned barcode: a
 * stored name is offered in a bottom sheet with its own OK and cancel listeners. A failed or empty
 * read instead asks the BarcodeRetryCallback to retry with a rewritten code. For other kinds it
 * reads a map of shared entries, keeps those from allowed senders, groups them by timestamp and
 * hands the groups to ShoppingListSyncTask. When nothing qualifies, it returns the current items
 * unchanged.
 */
package app.ingredients;

import app.listeners.MultiClickListener2;
import app.recipes.detail.MultiActionClickListener;
import app.recipes.detail.ActivityCallbacks;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DataSnapshot;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;
import com.pellato.weeklymealplanner.widget.ShoppingWidgetService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * One handler serves two kinds. With kind 0, owner is a ShoppingList, item a BarcodeRetryCallback
 * and extra the barcode. With any other kind, owner is an ActivityCallbacks, item the current
 * item list and extra the allowed sender list.
 */
public final class TaskCompleteHandler implements OnCompleteListener
{
    public final int kind;
    public final Object owner;
    public final Object item;
    public final Object extra;

    public TaskCompleteHandler(Object owner, Object item, Object extra, int kind)
    {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.extra = extra;
    }

    @Override
    public final void onComplete(@NonNull Task task)
    {
        Object extra = this.extra;
        Object item = this.item;
        Object owner = this.owner;

        switch (this.kind)
        {
            case 0:
            {
                ShoppingList list = (ShoppingList)owner;
                String barcode = (String)extra;

                // Failed reads and empty results both go to retryWithNormalizedBarcode, but only
                // while the activity is not finishing.
                if (!task.isSuccessful())
                {
                    if (list.isFinishing()) break;

                    BarcodeRetryCallback retry = (BarcodeRetryCallback)item;
                    retry.retryWithNormalizedBarcode();
                    break;

                } else
                {
                    BarcodeRetryCallback retry = (BarcodeRetryCallback)item;
                    DataSnapshot result = (DataSnapshot)task.getResult();
                    if (result != null
                            && result.exists()
                            && result.getValue() != null) {

                        BottomSheetDialog sheet = new BottomSheetDialog(list);
                        sheet.setContentView(R.layout.dialog_alert_details);

                        ((TextView)sheet.findViewById(R.id.sh_item_details_title)).setText(R.string.sh_item_details_title);
                        ((TextView)sheet.findViewById(R.id.sh_item_details_content)).setText(list.getString(R.string.sh_name) + " " + result.getValue(String.class));

                        TextView positiveButton = (TextView)sheet.findViewById(R.id.positive_button);
                        TextView negativeButton = (TextView)sheet.findViewById(R.id.negative_button);

                        positiveButton.setText(R.string.ok);
                        negativeButton.setText(R.string.dialog_cancel);

                        // Cancel uses MultiActionClickListener of kind 1 with the barcode; OK uses
                        // MultiClickListener2, which also receives the snapshot.
                        negativeButton.setOnClickListener(new MultiActionClickListener(list, sheet,
                                barcode, 1));

                        positiveButton.setOnClickListener(new MultiClickListener2
                                (list, sheet, barcode, result));

                        // The sheet is built even when the activity is finishing, but only shown
                        // when it is not.
                        if (!list.isFinishing()) sheet.show();
                    } else
                    {
                        if (list.isFinishing()) break;

                        retry.retryWithNormalizedBarcode();
                        break;
                    }
                }
                break;
            }
            default:
            {
                // For the default kind, a failed read returns the existing items to onItemsLoaded
                // unchanged.
                boolean successful = task.isSuccessful();
                ActivityCallbacks callback = (ActivityCallbacks)owner;
                ArrayList items = (ArrayList)item;

                if (!successful)
                {
                    callback.onItemsLoaded(items);
                }
                else
                {
                    // Entries from the given senders, grouped by timestamp
                    TreeMap byTimestamp = new TreeMap<>();
                    // Top-level keys only drive iteration; each child must be a map holding a Long
                    // timestamp and a user_from sender.
                    Map value = (Map)((DataSnapshot)task.getResult()).getValue();
                    if (value != null && !value.isEmpty())
                    {
                        for (String key : (Set<String>)value.keySet())
                        {
                            Map entry = (Map)value.get(key);
                            Long timestamp = (Long)entry.get("timestamp");
                            // Entries without a timestamp are skipped.
                            if (timestamp == null) continue;

                            String sender = (String)entry.get("user_from");
                            // Only senders contained in extra are kept; a null sender is kept only
                            // if extra contains null.
                            if (!((List)extra).contains(sender)) continue;

                            // Entries sharing a timestamp go into one list in key iteration order,
                            // and the TreeMap orders the groups by ascending timestamp. Take A at
                            // 5 from u1, B at 3 from u2 and C at 5 from u1, with extra [u1]: the
                            // result is {5: [A, C]}, with order inside the list following the
                            // map's iteration.
                            List entries = (List)byTimestamp.get(timestamp);
                            if (entries == null)
                            {
                                entries = new ArrayList<>();
                                byTimestamp.put(timestamp, entries);
                            }
                            entries.add(entry);
                        }

                        // A map with no qualifying entries reports the unchanged items. Otherwise
                        // the grouped map, the items and the callback are passed to
                        // ShoppingListSyncTask, which is started with execute.
                        if (!byTimestamp.isEmpty())
                        {
                            new ShoppingWidgetService.ShoppingWidgetFactory.ShoppingListSyncTask(byTimestamp, items, callback).execute(new Void[0]);
                        }
                        else
                        {
                            callback.onItemsLoaded(items);
                        }
                    }
                    else
                    {
                        // A missing or empty value also reports the unchanged items.
                        callback.onItemsLoaded(items);
                    }
                }
            }
        }
    }
}
