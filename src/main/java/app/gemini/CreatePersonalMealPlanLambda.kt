/*
 * Asks a Firebase Vertex AI model for a meal plan in JSON and returns the streamed text through a
 * callback. The system instruction tells the model to match cuisines and seasonings to the regions
 * in the prompt. run must be called from a coroutine: it reads the model name from shared
 * preferences, opens a chat with no history, and lets the nested collector append every streamed
 * chunk to one string holder. Whether the stream finishes or throws, the holder is posted to the
 * main looper together with the callback.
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

class CreatePersonalMealPlanLambda(
    var context: FragmentActivity,
    var prompt: Ref.ObjectRef<String>,
    var callback: ResponseCallback
) {
    suspend fun run() {
        // Starting from an empty string lets the collector concatenate at once. A failure before
        // the first chunk therefore still posts "" instead of null.
        var result = Ref.ObjectRef<String>()
        result.element = ""

            try {
                val config = generationConfig {
                    maxOutputTokens = 8192
                    responseMimeType = "application/json"
                }
                val system =
                    content {
                        text("You are a perfect assistant and generate the requested meal plans from the user's prompt based on a provided JSON format. Match cuisines and seasonings based on provided regions. Include valid JSON code. Avoid using markdown code blocks in the output.")
                    }
                val generativeModel = Firebase.vertexAI.generativeModel(
                    modelName = context.getSharedPreferences(
                        MainActivity.sharedPrefFile,
                        Context.MODE_PRIVATE
                    ).getString("gemini_model", "gemini-1.5-flash")!!,
                    generationConfig = config,
                    systemInstruction = system
                )
                val chat = generativeModel.startChat(ArrayList())
                // collect suspends until the stream ends, so the post below sees the full text
                // only when no exception was thrown.
                chat.sendMessageStream(prompt.element)
                    .collect(CreatePersonalMealPlanCollector(result))
                Handler(Looper.getMainLooper()).post(MultiTaskRunnable2(0, callback, result))
            } catch (ex: Exception) {
                Handler(Looper.getMainLooper()).post(MultiEventRunnable(0, callback, result))
            }

    }

    class CreatePersonalMealPlanCollector(
        var result: Ref.ObjectRef<String>
    ) :
        FlowCollector<GenerateContentResponse> {
        override suspend fun emit(value: GenerateContentResponse) {
            result.element = result.element + (value.text ?: "")
        }
    }
}
