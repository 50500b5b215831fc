// Stand-in for com.google.firebase.vertexai.type.Content and the content { } builder
// function (firebase-vertexai, not served): a turn of a conversation made of text parts.
package com.google.firebase.vertexai.type

class Content @JvmOverloads constructor(val role: String? = "user", val parts: List<Part>) {
    class Builder {
        var role: String? = "user"
        var parts: MutableList<Part> = arrayListOf()

        @JvmName("addText")
        fun text(text: String): Builder {
            parts.add(TextPart(text))
            return this
        }

        fun build(): Content = Content(role, parts)
    }
}

fun content(role: String? = "user", init: Content.Builder.() -> Unit): Content {
    val builder = Content.Builder()
    builder.role = role
    builder.init()
    return builder.build()
}
