@file:JvmName("PremiumChecks")

package ixvelio.app.valvotec.util

import android.content.Context
import app.valvotec.util.AppHelpers

/** Whether the user holds an active purchase, as the subscription repository last stored it. */
fun isPremiumUser(): Boolean =
    AppHelpers.application.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("IS_PREMIUM", false)

suspend fun isProUser(): Boolean = isPremiumUser()
