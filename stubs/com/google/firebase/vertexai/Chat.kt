// Stand-in for com.google.firebase.vertexai.Chat (firebase-vertexai, not served): every
// message fails with ServerException once the reply is collected; see FirebaseVertexAI.
package com.google.firebase.vertexai

import com.google.firebase.vertexai.type.Content
import com.google.firebase.vertexai.type.GenerateContentResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class Chat(private val model: GenerativeModel, val history: MutableList<Content> = ArrayList()) {
    fun sendMessageStream(prompt: String): Flow<GenerateContentResponse> = flow {
        throw model.unavailable()
    }
}
