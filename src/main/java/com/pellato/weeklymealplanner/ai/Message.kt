/*
 * Chat message shared by request and response, holding a role and its content.
 */
package com.pellato.weeklymealplanner.ai

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Message(
    val role: String,
    val content: String
)
