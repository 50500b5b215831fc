/*
 * Asks a Firebase Vertex AI model to pull information out of the prompt as JSON and hands the
 * streamed text to the callback. The system instruction asks it to copy each category's value
 * exactly and to name regions. run is a suspend function that reads the model name from shared
 * preferences, opens a chat with no history, and collects the stream into one string holder
 * through the nested collector. The callback is invoked directly rather than posted to a Handler,
 * so it runs on whatever thread the coroutine is on when the stream ends or fails.
 */
package app.gemini

import android.content.Context
import app.compat2.ThemedActivity
import com.google.firebase.Firebase
import com.google.firebase.vertexai.type.GenerateContentResponse
import com.google.firebase.vertexai.type.content
import com.google.firebase.vertexai.type.generationConfig
import com.google.firebase.vertexai.vertexAI
import com.pellato.weeklymealplanner.MainActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import java.util.ArrayList

class ExtractIngredientInfoLambda(
    var context: ThemedActivity,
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
                    text("You are a perfect assistant and find information from the user's prompt and provide it as JSON. Each category must exactly replicate the original value of the request. Regions must be named. Include valid JSON code. Avoid using markdown code blocks in the output.")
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
            chat.sendMessageStream(prompt.element)
                .collect(ExtractIngredientInfoCollector(result))
            callback.onResult(result.element)
        } catch (ex: Exception) {
            // An exception hands over whatever text had arrived before it, possibly just "",
            // through the same call as success. The callback gets no separate failure signal.
            callback.onResult(result.element)
        }

    }

    class ExtractIngredientInfoCollector(
        var result: Ref.ObjectRef<String>
    ) :
        FlowCollector<GenerateContentResponse> {
        override suspend fun emit(value: GenerateContentResponse) {
            result.element = result.element + (value.text ?: "")
        }
    }
}
