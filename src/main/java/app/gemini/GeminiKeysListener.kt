/*
 * Reacts to a Firebase Realtime Database read that lists key entries and picks the next entry not
 * already in geminiKeys. A failed read launches MealPlanRequestHandler, and a missing or null
 * snapshot launches MealPlanFallbackHandler; each runs in GlobalScope with the same shared
 * holders, prompt, messages and callback. When the snapshot holds a map, the first unseen key is
 * posted with ActionRunnable to the main looper and appended to the comma-joined "geminiKeys"
 * preference. If every key has been seen, their values are gathered and passed to
 * MealPlanRetryHandler.
 */
package app.gemini

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.database.DataSnapshot
import com.pellato.weeklymealplanner.MainActivityStringCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.ArrayList

class GeminiKeysListener(
    var geminiKeys: MutableList<String> ,
    var prefs: SharedPreferences,
    var result: Ref.ObjectRef<String>,
    var prompt: Ref.ObjectRef<String>,
    var messages: ArrayList<String>,
    var errorString: Ref.ObjectRef<String>,
    var model: String,
    var callback: MainActivityStringCallback
) : OnCompleteListener<DataSnapshot> {
    override fun onComplete(task: Task<DataSnapshot>) {
        if (!task.isSuccessful) {
            GlobalScope.launch {
                MealPlanRequestHandler(
                    result,
                    prompt,
                    messages,
                    geminiKeys,
                    errorString,
                    model,
                    prefs,
                    callback
                ).run()
            }
        } else {
            val value = task.result
            if (value == null || !value.exists() || value.value == null) {
                GlobalScope.launch {
                    MealPlanFallbackHandler(
                        result,
                        prompt,
                        messages,
                        geminiKeys,
                        errorString,
                        model,
                        prefs,
                        callback
                    ).run()
                }
            } else {
                val keyMap =
                    value.getValue(MapTypeIndicator()) as Map<String, Any>
                var errors = mutableListOf<String>()
                for (key in keyMap.keys) {
                    if (!geminiKeys.contains(key)) {
                        // A key not used yet: hand it over and remember it in the preferences
                        Handler(Looper.getMainLooper()).post(
                            ActionRunnable(
                                callback,
                                keyMap,
                                key,
                                0
                            )
                        )
                        // A copy is extended and saved, so the in-memory geminiKeys list is left
                        // unchanged. For example, ["a","b"] plus "c" stores "a,b,c".
                        val keys = ArrayList(geminiKeys)
                        keys.add(key)
                        prefs.edit().putString(
                            "geminiKeys",
                            keys.joinToString(",")
                        ).apply()
                        // Returning here skips the retry launch. Values already gathered in errors
                        // for keys seen earlier in the loop are dropped.
                        return
                    } else {
                        // Only values of already-used keys reach errors, as their toString text.
                        // With geminiKeys ["a","b"] and a map holding just a and b, errors ends
                        // with both values and the retry handler runs.
                        errors.add(keyMap[key].toString())
                    }
                }
                GlobalScope.launch {
                    MealPlanRetryHandler(
                        result,
                        prompt,
                        messages,
                        geminiKeys,
                        errors,
                        errorString,
                        model,
                        prefs,
                        callback
                    ).run()
                }
            }
        }
    }
}
