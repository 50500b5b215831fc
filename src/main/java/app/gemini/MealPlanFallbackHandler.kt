/*
 * Requests a meal plan reply up to twice and, on success, hands it to the main thread and records
 * one history key in preferences. The second request runs only when the first returns null or
 * empty, and it always passes true for the liked flag. When both replies are empty, only a failure
 * runnable is posted.
 */
package app.gemini

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import com.google.firebase.database.FirebaseDatabase
import com.pellato.weeklymealplanner.MainActivityStringCallback
import com.pellato.weeklymealplanner.recipes.RecipeParser
import java.util.UUID
import kotlin.jvm.internal.Ref

class MealPlanFallbackHandler(
    private val firstPrompt: Ref.ObjectRef<String>,
    private val secondPrompt: Ref.ObjectRef<String>,
    private val likedRecipes: ArrayList<String>,
    private val history: List<String>,
    private val userKeyRef: Ref.ObjectRef<String>,
    private val userId: String,
    private val prefs: SharedPreferences,
    private val callback: MainActivityStringCallback
) {
    suspend fun run() {
        val aiResponse = Ref.ObjectRef<String?>()
        // True if any recipe is liked or the history size is even: no likes with 3 entries gives 3
        // % 2 = 1, so false.
        val useLiked = likedRecipes.isNotEmpty() || history.size % 2 != 1
        aiResponse.element = generateChatReply(firstPrompt.element, secondPrompt.element, useLiked, ArrayList<String>())

        if (aiResponse.element.isNullOrEmpty()) {
            aiResponse.element = generateChatReply(firstPrompt.element, secondPrompt.element, true, ArrayList<String>())
        }

        val res = aiResponse.element
        if (!res.isNullOrEmpty()) {
            val idxList = RecipeParser.indexesOf(res, "\"dinner\":")

            // 在主线程把结果交给回调
            Handler(Looper.getMainLooper()).post(MultiEventRunnable(1, callback, aiResponse))

            val newHistory = ArrayList(history)

            val byteSize = userKeyRef.element.toByteArray(Charsets.UTF_8).size
            // The Firebase push needs a user key under 768 UTF-8 bytes plus either seven or more
            // "dinner": matches or a key containing "5:2"; otherwise a random UUID still adds one
            // history entry.
            if (byteSize < 768 && (idxList.size >= 7 || userKeyRef.element.contains("5:2"))) {
                val push = FirebaseDatabase.getInstance().reference.child("vertex2").child(userId).child(userKeyRef.element).push()
                push.setValue(aiResponse.element)
                newHistory.add(push.key!!)
            } else {
                newHistory.add(UUID.randomUUID().toString())
            }

            prefs.edit().putString("geminiKeys", newHistory.joinToString(",")).apply()
        } else {
            // 两次请求都没有结果，在主线程通知失败
            Handler(Looper.getMainLooper()).post(ActivityActionRunnable(callback, 1))
        }
    }
}
