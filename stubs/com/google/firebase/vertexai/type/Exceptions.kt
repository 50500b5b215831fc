// Stand-in for the exceptions of com.google.firebase.vertexai.type (firebase-vertexai, not
// served) that the stand-in model throws.
package com.google.firebase.vertexai.type

sealed class FirebaseVertexAIException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)

/** The service answered with an error, here: the model is not available. */
class ServerException internal constructor(message: String, cause: Throwable? = null) :
    FirebaseVertexAIException(message, cause)
