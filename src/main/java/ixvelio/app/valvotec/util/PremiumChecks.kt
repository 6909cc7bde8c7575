@file:JvmName("PremiumChecks")

package ixvelio.app.valvotec.util

import app.valvotec.util.AppHelpers

/** Whether the user holds an active purchase, as the subscription repository last stored it. */
fun isPremiumUser(): Boolean =
    AppHelpers.application.getSharedPreferences("snap_edit", 0).getBoolean("IS_PREMIUM", false)

suspend fun isProUser(): Boolean = isPremiumUser()
