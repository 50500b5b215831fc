// Stand-in for com.google.firebase.vertexai.type.GenerationConfig and the
// generationConfig { } builder function (firebase-vertexai, not served).
package com.google.firebase.vertexai.type

class GenerationConfig private constructor(
    val temperature: Float?,
    val maxOutputTokens: Int?,
    val responseMimeType: String?,
) {
    /**
     * Three settings only; the real builder also has topK, topP and stopSequences.
     */
    class Builder {
        @JvmField var temperature: Float? = null
        @JvmField var maxOutputTokens: Int? = null
        @JvmField var responseMimeType: String? = null

        fun build(): GenerationConfig = GenerationConfig(temperature, maxOutputTokens, responseMimeType)
    }
}

fun generationConfig(init: GenerationConfig.Builder.() -> Unit): GenerationConfig {
    val builder = GenerationConfig.Builder()
    builder.init()
    return builder.build()
}
