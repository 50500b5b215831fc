/*
 * Moshi-serializable request body whose property names become the JSON keys model, messages and
 * temperature.
 */
package com.pellato.weeklymealplanner.ai

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ChatGPTRequest(
    val model: String,
    val messages: List<Message>,
    val temperature: Double
)
