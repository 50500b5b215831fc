/*
 * Captures the generic type Map<String, ? extends Object> for Firebase Database reads.
 */
package app.gemini;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.Map;

public final class MapTypeIndicator extends GenericTypeIndicator<Map<String, ? extends Object>> {
}
