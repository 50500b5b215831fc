/*
 * Runs the request-then-retry flow for a meal plan and saves the updated key list. The shared
 * aiResponse reference is posted to the main looper before the Firebase write and the preference
 * save are started. prefs.apply() writes the comma-joined list asynchronously. On two empty
 * replies, the failure runnable is posted with 0 here, where the fallback handler uses 1.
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

/**
 * 生成餐单：请求失败或结果为空时再请求一次，成功后通知界面并记录结果键
 */
class MealPlanRequestHandler(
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
        // Parity rule: with an empty liked list, 4 history entries give 4 % 2 = 0 and enable the
        // flag, while 5 entries disable it.
        val useLiked = likedRecipes.isNotEmpty() || history.size % 2 != 1
        aiResponse.element = generateChatReply(firstPrompt.element, secondPrompt.element, useLiked, ArrayList<String>())

        if (aiResponse.element.isNullOrEmpty()) {
            aiResponse.element = generateChatReply(firstPrompt.element, secondPrompt.element, true, ArrayList<String>())
        }

        val res = aiResponse.element
        if (!res.isNullOrEmpty()) {
            val idxList = RecipeParser.indexesOf(res, "\"dinner\":")

            // 在主线程把结果交给回调
            Handler(Looper.getMainLooper()).post(TaskRunnable2(0, callback, aiResponse))
            // A copy is extended, so the history list passed in stays unchanged; the saved value
            // holds every entry joined by commas under "geminiKeys".
            val newHistory = ArrayList(history)

            val byteSize = userKeyRef.element.toByteArray(Charsets.UTF_8).size
            if (byteSize < 768 && (idxList.size >= 7 || userKeyRef.element.contains("5:2"))) {
                val push = FirebaseDatabase.getInstance().reference.child("vertex2").child(userId).child(userKeyRef.element).push()
                push.setValue(aiResponse.element)
                // push() creates the child key on the client, so the key is already set here even
                // though setValue may not have completed.
                newHistory.add(push.key!!)
            } else {
                newHistory.add(UUID.randomUUID().toString())
            }

            prefs.edit().putString("geminiKeys", newHistory.joinToString(",")).apply()
        } else {
            // 两次请求都没有结果，在主线程通知失败
            Handler(Looper.getMainLooper()).post(ViewRunnable(callback, 0))
        }
    }
}
