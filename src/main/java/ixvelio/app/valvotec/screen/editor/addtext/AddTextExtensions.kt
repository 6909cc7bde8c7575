package ixvelio.app.valvotec.screen.editor.addtext

import android.content.Context
import android.graphics.Typeface
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import ixvelio.app.valvotec.screen.editor.common.TextItem

/** Runs the action on a click; a second click within 500 ms of the last one is ignored. */
fun View.onSingleClick(action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= 500) {
            lastClick = now
            action(it)
        }
    }
}

fun View.showKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

/** The font resource in the given style; a font that cannot be loaded gives the default one. */
fun TextView.applyFont(font: Int, textStyle: Int) {
    val family = runCatching { ResourcesCompat.getFont(context, font) }.getOrNull()
    typeface = Typeface.create(family, textStyle)
}

/** The style's font, size (sp) and letter spacing. */
fun EditText.applyStyle(item: TextItem) {
    applyFont(item.font, item.textStyle)
    textSize = item.textSize
    letterSpacing = item.characterSpacing
}
