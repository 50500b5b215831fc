// Stand-in for com.google.firebase.vertexai.type.GenerateContentResponse (firebase-vertexai,
// not served): one streamed piece of a model reply. The stand-in model never replies, so
// nothing makes one.
package com.google.firebase.vertexai.type

class GenerateContentResponse internal constructor(val text: String?)
