package ixvelio.app.valvotec.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

/** The small preview of a layer at the top of its menu. */
class EditorMenuThumbnailImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)
