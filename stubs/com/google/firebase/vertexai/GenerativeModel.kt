// Stand-in for com.google.firebase.vertexai.GenerativeModel (firebase-vertexai, not served):
// a model that never answers; see FirebaseVertexAI.
package com.google.firebase.vertexai

import com.google.firebase.vertexai.type.Content
import com.google.firebase.vertexai.type.GenerationConfig
import com.google.firebase.vertexai.type.ServerException

/**
 * Unlike the real model, there is no generateContent or countTokens; only startChat.
 */
class GenerativeModel internal constructor(
    val modelName: String,
    val generationConfig: GenerationConfig?,
    val systemInstruction: Content?,
) {
    fun startChat(history: List<Content> = emptyList()): Chat = Chat(this, history.toMutableList())

    internal fun unavailable(): ServerException =
        ServerException("Model $modelName is unavailable: no Vertex AI service can be reached from this host")
}
