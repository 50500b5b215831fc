/*
 * Moshi-parsed response that holds the returned choices, each wrapping one Message.
 */
package com.pellato.weeklymealplanner.ai

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ChatGPTResponse(
    val choices: List<Choice>
)
