package app.ingredients;

import app.listeners.ListUpdateRunnable;
import app.transport.encoding.Encoding;
import app.transport.event.ConfigRequest;
import app.transport.event.Event;
import app.transport.event.Payload;
import app.transport.store.EventStore;
import app.transport.store.PersistedEvent;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.pellato.weeklymealplanner.BillingManager;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.barcode.BarcodeLookup;

import org.json.JSONObject;

/**
 * This class serves several callbacks, and what each field holds depends on which method runs. For
 * onResult, context is the ShoppingList, list the fragment and param the barcode. For then, it
 * holds the realtime client and two tasks. For billing, it holds the BillingManager. For apply, it
 * holds the EventStore, a ConfigRequest and the output list.
 */
public final class CallbackHub implements BarcodeLookup.BarcodeLookupCallback, EventStore.Function, Continuation
{
    public final Object context;
    public final Object param;
    public final Object list;

    public CallbackHub(Object context, Object list, Object param)
    {
        this.context = context;
        this.list = list;
        this.param = param;
    }

    public CallbackHub(BillingManager context, String param, List list)
    {
        this.context = context;
        this.param = param;
        this.list = list;
    }

    @Override
    public void onResult(JSONObject product)
    {
        androidx.fragment.app.k_2 fragment = (androidx.fragment.app.k_2)this.list;
        ShoppingList shopping = (ShoppingList)this.context;
        String barcode = (String)this.param;

        if (product != null)
        {
            try
            {
                String item = shopping.getProductName(product);
                String itemUnit = null;

                try
                {
                    // The quantity is optional. A missing "product" or "quantity" field leaves
                    // itemUnit null, and the item is still added.
                    JSONObject productObj = product.getJSONObject("product");
                    itemUnit = productObj.getString("quantity");
                }
                catch (Exception ignored) {}

                // This is true for FilterDialogFragment or any supertype of it. Every other
                // fragment is cast to ShoppingFragment, and a failed cast lands in the catch
                // below.
                if (fragment.getClass().isAssignableFrom(FilterDialogFragment.class))
                {
                    FilterDialogFragment filterFragment = (FilterDialogFragment)fragment;
                    if (item != null) filterFragment.addItem(0, item, itemUnit, "", null);
                }
                else
                {
                    ShoppingFragment shoppingFragment = (ShoppingFragment)fragment;
                    if (item != null) shoppingFragment.addItem(item, "", "");
                }
            }
            catch (Exception ex)
            {
                // Any failure while parsing or adding falls back to the database lookup, unless
                // the activity is finishing.
                if (shopping.isFinishing()) return;
                shopping.lookupBarcodeInDatabase(barcode);
            }
        } else {
            if (shopping.isFinishing()) return;
            shopping.lookupBarcodeInDatabase(barcode);
        }
    }
    @Override
    public Object then(Task task) {
        Task completionSource = (Task)this.param;

        return ConfigRealtimeHttpClient.b((ConfigRealtimeHttpClient)this.context,
                (Task)this.list, completionSource, task);
    }

    public void onSkuDetailsResponse(BillingResult billingResult, ArrayList skuDetailsList)
    {
        int responseCode = billingResult.a;
        BillingManager manager = (BillingManager)this.context;
        // Code 0 is the billing OK code. A null list with code 0 matches no branch, so no handler
        // is called.
        if (responseCode == 0 && skuDetailsList != null)
        {
            for (SkuDetails skuDetails : (ArrayList<SkuDetails>)skuDetailsList) {
                manager.skuDetailsMap.put(skuDetails.b(), skuDetails);
            }

            manager.activity.handleProducts(manager.skuDetailsMap);
        } else if (responseCode != 0) {
            if (BillingManager.isRetryableResponseCode(responseCode)) {
                // Retryable codes run the request again after 1000 ms on the main looper, with the
                // same param and list.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.postDelayed(new ListUpdateRunnable(manager, (String) this.param,
                        (List) this.list, 8), 1000L);
            } else {
                manager.activity.handleProductLoadFailure();
            }
        }
    }

    /**
     * This reads every row of the cursor into a PersistedEvent and appends it to the list field.
     * The null return carries no result.
     */
    @Override
    public Object apply(Object o)
    {
        Cursor cursor = (Cursor)o;
        EventStore store = (EventStore)this.context;

        while (cursor.moveToNext())
        {
            long backendEventRowId = cursor.getLong(0);
            // A non-zero column 7 means the payload is inline in column 5. Zero means it is stored
            // in chunks in event_payloads.
            int payloadInline = cursor.getInt(7) != 0 ? 1 : 0;

            Event.Builder builder = new Event.Builder();
            builder.metadata = new HashMap<>();
            String backend = cursor.getString(1);
            if (backend == null)
            {
                // A null transport name aborts the whole read. Rows appended before it stay in the
                // list.
                throw new NullPointerException("Null transportName");
            }

            builder.transportName = backend;
            builder.eventMillis = cursor.getLong(2);
            builder.uptimeMillis = cursor.getLong(3);
            if (payloadInline != 0) {
                String backendPriorityAsString = cursor.getString(4);

                // A null encoding name falls back to the store's default encoding.
                Encoding encoding = backendPriorityAsString == null ? EventStore.DEFAULT_ENCODING : new Encoding(backendPriorityAsString);
                byte[] inlinePayload = cursor.getBlob(5);
                builder.payload = new Payload(encoding, inlinePayload);
            } else {
                String backendPriorityAsString = cursor.getString(4);
                Encoding encoding = backendPriorityAsString == null ? EventStore.DEFAULT_ENCODING : new Encoding(backendPriorityAsString);

                // The payload is stored in chunks, ordered by sequence number
                SQLiteDatabase db = store.getDatabase();
                String[] projection = {"bytes"};
                String where = "event_id = ?";
                String[] whereArgs = {String.valueOf(backendEventRowId)};
                String order = "sequence_num";

                byte[] eventPayload;
                Cursor payloadCursor = db.query("event_payloads", projection, where, whereArgs, null, null, order);

                try
                {
                    List<byte[]> chunks = new ArrayList<>();
                    // The total length is summed first so the array is allocated once. For
                    // example, chunks of 3 and 2 bytes give a 5-byte array with the second chunk
                    // copied at offset 3.
                    int eventPayloadLength = 0;

                    while (payloadCursor.moveToNext())
                    {
                        byte[] chunk = payloadCursor.getBlob(0);
                        chunks.add(chunk);
                        eventPayloadLength += chunk.length;
                    }

                    eventPayload = new byte[eventPayloadLength];
                    int copiedBytes = 0;

                    for (int i = 0; i < chunks.size(); i++)
                    {
                        byte[] chunk = chunks.get(i);
                        System.arraycopy(chunk, 0, eventPayload, copiedBytes, chunk.length);
                        copiedBytes += chunk.length;
                    }

                }
                finally
                {
                    // The payload cursor is closed even if reading a chunk throws.
                    payloadCursor.close();
                }

                builder.payload = new Payload(encoding, eventPayload);
            }

            // Optional columns are set only when not null, so the builder keeps its defaults for
            // absent values.
            if (!cursor.isNull(6)) {
                builder.code = cursor.getInt(6);
            }

            if (!cursor.isNull(8)) {
                builder.productId = cursor.getInt(8);
            }

            if (!cursor.isNull(9)) {
                builder.pseudonymousId = cursor.getString(9);
            }

            if (!cursor.isNull(10)) {
                builder.experimentIdsClear = cursor.getBlob(10);
            }
            if (!cursor.isNull(11)) {
                builder.experimentIdsEncrypted = cursor.getBlob(11);
            }
            Event event = builder.build();
            ConfigRequest request = (ConfigRequest) this.param;
            PersistedEvent attachmentEvent = new PersistedEvent(backendEventRowId, request, event);
            ArrayList arrayList = (ArrayList) this.list;
            arrayList.add(attachmentEvent);
        }

        return null;
    }
}
