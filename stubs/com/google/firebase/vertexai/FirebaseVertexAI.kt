// Stand-in for com.google.firebase.vertexai.FirebaseVertexAI and the extension
// Firebase.vertexAI (firebase-vertexai, not served). No model is reachable from here: every
// request fails with ServerException, as a request to an unavailable model does.
package com.google.firebase.vertexai

import com.google.firebase.Firebase
import com.google.firebase.vertexai.type.Content
import com.google.firebase.vertexai.type.GenerationConfig

class FirebaseVertexAI internal constructor() {
    fun generativeModel(
        modelName: String,
        generationConfig: GenerationConfig? = null,
        systemInstruction: Content? = null,
    ): GenerativeModel = GenerativeModel(modelName, generationConfig, systemInstruction)

    companion object {
        @JvmStatic
        val instance: FirebaseVertexAI = FirebaseVertexAI()
    }
}

val Firebase.vertexAI: FirebaseVertexAI
    get() = FirebaseVertexAI.instance
