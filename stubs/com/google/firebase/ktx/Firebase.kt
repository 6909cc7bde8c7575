// Stand-in for the older Firebase KTX entry point (com.google.firebase.ktx.Firebase).
package com.google.firebase.ktx

object Firebase
