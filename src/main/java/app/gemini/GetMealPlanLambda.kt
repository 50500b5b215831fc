/*
 * Asks a Firebase Vertex AI model for a meal plan as JSON and returns the streamed text through a
 * callback on the main looper. run is a suspend function that reads the model name from shared
 * preferences, opens a chat with no history, and lets the nested collector append every chunk to
 * one string holder. A finished stream posts the holder with MultiTaskRunnable2. Any exception
 * posts it with ActionRunnable2, so that side also receives whatever text arrived before the
 * failure.
 */
package app.gemini

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.google.firebase.Firebase
import com.google.firebase.vertexai.type.GenerateContentResponse
import com.google.firebase.vertexai.type.content
import com.google.firebase.vertexai.type.generationConfig
import com.google.firebase.vertexai.vertexAI
import com.pellato.weeklymealplanner.MainActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import java.util.ArrayList

class GetMealPlanLambda(
    var context: FragmentActivity,
    var prompt: Ref.ObjectRef<String>,
    var callback: ResponseCallback
) {
    suspend fun run() {
        var result = Ref.ObjectRef<String>()
        result.element = ""

            try {
                val config = generationConfig {
                    maxOutputTokens = 8192
                    responseMimeType = "application/json"
                }
                val system =
                    content {
                        text("You are a perfect assistant and provide the requested meal plans from the user's prompt as JSON. Include valid JSON code. Avoid using markdown code blocks in the output.")
                    }
                // The model name comes from the "gemini_model" preference and falls back to the
                // built-in default only when that key is absent.
                val generativeModel = Firebase.vertexAI.generativeModel(
                    modelName = context.getSharedPreferences(
                        MainActivity.sharedPrefFile,
                        Context.MODE_PRIVATE
                    ).getString("gemini_model", "gemini-1.5-flash")!!,
                    generationConfig = config,
                    systemInstruction = system
                )
                val chat = generativeModel.startChat(ArrayList())
                chat.sendMessageStream(prompt.element)
                    .collect(GetMealPlanCollector(result))
                Handler(Looper.getMainLooper()).post(MultiTaskRunnable2(0, callback, result))
            } catch (ex: Exception) {
                Handler(Looper.getMainLooper()).post(ActionRunnable2(1, callback, result))
            }

    }

    class GetMealPlanCollector(
        var result: Ref.ObjectRef<String>
    ) :
        FlowCollector<GenerateContentResponse> {
        override suspend fun emit(value: GenerateContentResponse) {
            // Chunks join in arrival order, and a chunk whose text is null adds nothing. For
            // example, chunks "[1,", null and "2]" build "[1,2]".
            result.element = result.element + (value.text ?: "")
        }
    }
}
