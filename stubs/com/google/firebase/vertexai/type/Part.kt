// Stand-in for com.google.firebase.vertexai.type.Part and TextPart (firebase-vertexai, not
// served).
package com.google.firebase.vertexai.type

interface Part

class TextPart(val text: String) : Part
