/*
 * Gives callers lacking a Context the one ValvoTecApplication holds.
 */
package appcontext

import android.content.Context
import ixvelio.app.valvotec.ValvoTecApplication

fun appContext(): Context = ValvoTecApplication.appContext
