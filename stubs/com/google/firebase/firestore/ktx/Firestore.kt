// Stand-in for the Cloud Firestore library's Kotlin extensions, com.google.firebase.firestore.ktx (no
// registry serves it): Firebase.firestore.
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase

val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()
