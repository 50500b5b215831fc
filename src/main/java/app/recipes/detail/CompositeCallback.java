package app.recipes.detail;

import app.barcode.BarcodeLookup;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.util.Base64;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;

import j$.util.DesugarCollections;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import app.ingredients.FilterDialogFragment;
import app.ingredients.ShoppingFragment;
import app.popup.BitmapCallback;

/**
 * One class serves four callback roles, and what the fields hold depends on the role. In apply
 * they are an event store, an event and a transport context. In b they are a ShoppingList, a
 * barcode and a fragment. In onBitmap they are an activity, an image view and a path, and in then
 * they are a remote config and two tasks.
 */
public final class CompositeCallback implements BitmapCallback, BarcodeLookup.BarcodeLookupCallback, R2.j_2.a_2, Continuation {
    public final Object context;
    public final Object key;
    public final Object target;

    public CompositeCallback(ShoppingList shoppingList, String barcode, androidx.fragment.app.k_2 fragment) {
        this.context = shoppingList;
        this.key = barcode;
        this.target = fragment;
    }

    public CompositeCallback(Object context, Object target, Object key) {
        this.context = context;
        this.target = target;
        this.key = key;
    }

    @Override // R2.j_2.a_2
    public Object apply(Object obj) {
        Long result;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        R2.j_2 eventStore = (R2.j_2) this.context;
        // The database size in bytes is page_count × page_size, so 250 pages of 4096 bytes is
        // 1,024,000 bytes.
        long storageBytes = eventStore.h().compileStatement("PRAGMA page_count").simpleQueryForLong() * eventStore.h().compileStatement("PRAGMA page_size").simpleQueryForLong();
        R2.e_2 eventStoreConfig = eventStore.d;
        // At or above eventStoreConfig.e(), the event is not stored: the drop is recorded as
        // CACHE_FULL and -1 is returned.
        if (storageBytes >= eventStoreConfig.e()) {
            K2.h_2 event = (K2.h_2) this.target;
            eventStore.c(1L, N2.c_2.a_2.CACHE_FULL, event.k());
            result = -1L;
        } else {
            K2.d_2 transportContext = (K2.d_2) this.key;
            Long contextId = R2.j_2.i(database, transportContext);
            long longValue;
            if (contextId != null) {
                longValue = contextId.longValue();
            } else {
                // A missing transport context gets a new row with next_request_ms 0. extras is
                // stored as Base64 with flag 0 (DEFAULT) only when it is not null.
                ContentValues contextValues = new ContentValues();
                contextValues.put("backend_name", transportContext.a);
                contextValues.put("priority", Integer.valueOf(U2.a_2.a(transportContext.c)));
                contextValues.put("next_request_ms", Integer.valueOf(0));
                byte[] extras = transportContext.b;
                if (extras != null) {
                    contextValues.put("extras", Base64.encodeToString(extras, 0));
                }
                // SQLiteDatabase.insert returns -1 on failure, and that value would become the
                // event's context_id.
                longValue = database.insert("transport_contexts", null, contextValues);
            }
            int maxPayloadBytes = eventStoreConfig.d();
            K2.h_2 event = (K2.h_2) this.target;
            byte[] payload = event.d().b;
            // Payloads up to maxPayloadBytes go into the payload column. Larger ones store an
            // empty array there and keep their bytes in event_payloads.
            boolean inline = payload.length <= maxPayloadBytes;
            ContentValues contentValues = new ContentValues();
            contentValues.put("context_id", Long.valueOf(longValue));
            contentValues.put("transport_name", event.k());
            contentValues.put("timestamp_ms", Long.valueOf(event.e()));
            contentValues.put("uptime_ms", Long.valueOf(event.l()));
            contentValues.put("payload_encoding", event.d().a.a);
            contentValues.put("code", event.c());
            contentValues.put("num_attempts", (Integer) 0);
            contentValues.put("inline", Boolean.valueOf(inline));
            contentValues.put("payload", inline ? payload : new byte[0]);
            contentValues.put("product_id", event.i());
            contentValues.put("pseudonymous_id", event.j());
            contentValues.put("experiment_ids_clear_blob", event.f());
            contentValues.put("experiment_ids_encrypted_blob", event.g());
            long insert = database.insert("events", null, contentValues);
            // Payloads too large to store inline are split into numbered chunks
            if (!inline) {
                // A 2500-byte payload with a 1000-byte limit gives ceil(2.5) = 3 chunks: [0,1000),
                // [1000,2000) and [2000,2500). Their sequence_num values run from 1 to 3.
                int ceil = (int) Math.ceil((double) payload.length / maxPayloadBytes);
                for (int i = 1; i <= ceil; i++) {
                    byte[] copyOfRange = Arrays.copyOfRange(payload, (i - 1) * maxPayloadBytes, Math.min(i * maxPayloadBytes, payload.length));
                    ContentValues chunkValues = new ContentValues();
                    chunkValues.put("event_id", Long.valueOf(insert));
                    chunkValues.put("sequence_num", Integer.valueOf(i));
                    chunkValues.put("bytes", copyOfRange);
                    database.insert("event_payloads", null, chunkValues);
                }
            }
            // Each metadata entry becomes its own event_metadata row, linked by the new event id.
            for (Map.Entry entry : DesugarCollections.unmodifiableMap(event.b()).entrySet()) {
                ContentValues metadataValues = new ContentValues();
                metadataValues.put("event_id", Long.valueOf(insert));
                metadataValues.put("name", (String) entry.getKey());
                metadataValues.put("value", (String) entry.getValue());
                database.insert("event_metadata", null, metadataValues);
            }
            result = Long.valueOf(insert);
        }
        return result;
    }

    @Override
    public void onResult(JSONObject jSONObject) {
        androidx.fragment.app.k_2 fragment = (androidx.fragment.app.k_2) this.target;
        int i = ShoppingList.defaultFlags;
        ShoppingList shoppingList = (ShoppingList) this.context;
        shoppingList.getClass();
        String barcode = (String) this.key;
        // No response falls back to lookupBarcodeGuess, unless the activity is finishing.
        if (jSONObject == null) {
            if (shoppingList.isFinishing()) {
                return;
            }
            shoppingList.lookupBarcodeGuess(barcode);
            return;
        }
        try {
            String string = jSONObject.getJSONArray("items").getJSONObject(0).getString("title");
            // An empty title, or "unknown" in any case with surrounding spaces, is treated like a
            // failed lookup. So is a missing items array or title, through the catch.
            if (string.length() > 0 && !string.trim().toLowerCase(Locale.ROOT).equals("unknown")) {
                try {
                    // The title is cached under barcodelookup/<barcode>, and a failed write does
                    // not stop the item from being added.
                    FirebaseDatabase.getInstance().getReference().child("barcodelookup").child(barcode).setValue(string);
                } catch (Exception e) {
                }
                // This is true when the fragment's class is FilterDialogFragment or a superclass
                // of it. Any other fragment is cast to ShoppingFragment.
                if (fragment.getClass().isAssignableFrom(FilterDialogFragment.class)) {
                    ((FilterDialogFragment) fragment).addScannedItem(0, string, null, "", null);
                    return;
                } else {
                    ((ShoppingFragment) fragment).addItem(string, "", "");
                    return;
                }
            }
            if (shoppingList.isFinishing()) {
                return;
            }
            shoppingList.lookupBarcodeGuess(barcode);
        } catch (Exception e) {
            if (shoppingList.isFinishing()) {
                return;
            }
            shoppingList.lookupBarcodeGuess(barcode);
        }
    }

    @Override // app.popup.BitmapCallback
    public void onBitmap(Bitmap bitmap) {
        int i = RecipeDetailActivity.DEFAULT_STATE;
        RecipeDetailActivity recipeDetailActivity = (RecipeDetailActivity) this.context;
        ShapeableImageView shapeableImageView = (ShapeableImageView) this.target;
        // A null bitmap retries through loadImage with the stored path.
        if (bitmap != null) {
            recipeDetailActivity.getClass();
            shapeableImageView.setImageBitmap(bitmap);
        } else {
            recipeDetailActivity.loadImage((String) this.key, shapeableImageView);
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        return FirebaseRemoteConfig.h((FirebaseRemoteConfig) this.context, (Task) this.target, (Task) this.key, task);
    }
}
