// Stand-in for the Firebase App Check library's Kotlin extensions, com.google.firebase.appcheck.ktx
// (no registry serves it): Firebase.appCheck.
package com.google.firebase.appcheck.ktx

import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.ktx.Firebase

val Firebase.appCheck: FirebaseAppCheck
    get() = FirebaseAppCheck.getInstance()
