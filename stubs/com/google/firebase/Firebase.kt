// Stand-in for the Firebase KTX entry point (com.google.firebase.Firebase).
package com.google.firebase

object Firebase
