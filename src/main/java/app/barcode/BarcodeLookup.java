package app.barcode;

import org.json.JSONObject;

/**
 * Callbacks of the shopping list's barcode lookup chain (database, Open Food Facts, UPCitemdb,
 * EAN data). A source that knows the code answers with its product JSON; one that does not
 * hands over to the next source.
 */
public final class BarcodeLookup {

    private BarcodeLookup() {
    }

    /** Gets the product JSON of a source that found the code. */
    public interface BarcodeLookupCallback {
        void onResult(JSONObject product);
    }

    /** Told that a source did not know the code, so the next one is tried. */
    public interface ResultListener {
        void onNotFound();
    }
}
