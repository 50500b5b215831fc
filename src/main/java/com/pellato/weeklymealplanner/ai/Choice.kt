/*
 * One entry of the response's choices list, carrying a single Message.
 */
package com.pellato.weeklymealplanner.ai

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Choice(
    val message: Message
)
