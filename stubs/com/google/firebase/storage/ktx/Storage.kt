// Stand-in for the firebase-storage-ktx extension Firebase.storage (JVM class
// com.google.firebase.storage.ktx.StorageKt; not served): the local FirebaseStorage.
package com.google.firebase.storage.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage

val Firebase.storage: FirebaseStorage
    get() = FirebaseStorage.getInstance()
