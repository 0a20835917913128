// Stand-in for firebase-common-ktx (com.google.firebase.ktx.Firebase): the entry point that the
// Kotlin extensions of the Firebase stand-ins hang on (Firebase.crashlytics).
package com.google.firebase.ktx

object Firebase
