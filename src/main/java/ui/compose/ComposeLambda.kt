/*
 * Routes one four-argument invoke to one of five bodies chosen by index. Three bodies take a
 * composer in p3 and a bit field in p4, and each can return early without running its work when a
 * masked flag test passes and composer.y() is true. The font body resolves a Typeface from four
 * font arguments and is the only one that returns a value. The transform body pushes an undo step
 * for a layer, and the last body remembers a PageEffect per page index.
 */
package ui.compose

import android.graphics.Typeface
import android.view.View
import history.UndoStep
import kotlin.jvm.internal.Lambda
import pager.PageEffect
import pager.PageItem
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import transform.TransformAction

/**
 * Four-argument lambda shared by several call sites; [index] selects which body runs
 * and [target] holds the value that body captured.
 */
class ComposeLambda(
    val target: Any?,
    val index: Int
) : Lambda<Any>(4), (Any?, Any?, Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (index) {
            0 -> {
                val composer = p3 as f0.i_2
                var changed = (p4 as Number).toInt()
                // Record whether the receiver changed when the caller left it undecided
                if ((changed and 0xe) == 0) {
                    changed = changed or (if ((composer as f0.x_2).e(p1)) 4 else 2)
                }
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x28b) == 130) {
                    val impl = composer as f0.x_2
                    if (impl.y()) {
                        impl.R()
                        return Unit
                    }
                }
                // Only the 0xe bits of changed are forwarded to target as its third argument.
                @Suppress("UNCHECKED_CAST")
                (target as Function3<Any?, Any?, Any?, Any?>).invoke(p1, composer, changed and 0xe)
            }
            1 -> {
                val composer = p3 as f0.i_2
                // Unlike the first body, no bits are added to p4 before this test.
                if (((p4 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as f0.x_2
                    if (impl.y()) {
                        impl.R()
                        return Unit
                    }
                }
                com.bumptech.glide.d_2.g((target as z0.e_2).f, null, composer, 0, 2)
            }
            2 -> {
                val fontFamily = p1 as t1.r_2
                val fontWeight = p2 as t1.c0_2
                val fontStyle = (p3 as t1.y_2).a
                val fontSynthesis = (p4 as t1.z_2).a
                val paragraph = target as w1.c_2
                // The four font arguments are resolved through paragraph.e's b method.
                val resolved = (paragraph.e as t1.s_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                // A result that is not t1.q0_2 is replaced in paragraph.j by a new tracker built
                // from the result and the previous paragraph.j, and its typeface comes from
                // tracker.f.
                return if (resolved !is t1.q0_2) {
                    // Keep track of the resolved result before handing out its typeface
                    val tracker = androidx.appcompat.app.c_2(resolved, paragraph.j)
                    paragraph.j = tracker
                    tracker.f as Typeface
                } else {
                    resolved.value as Typeface
                }
            }
            3 -> {
                val view = p1 as View
                val action = p2 as TransformAction
                val before = p3 as LayerTransformInfo
                val after = p4 as LayerTransformInfo
                // Equal before and after infos mean nothing moved, so no undo step is recorded.
                if (before != after) {
                    val layerEditorActivity = target as LayerEditorActivity
                    val item = layerEditorActivity.findLayerItemById(view.id)
                    // A view id with no matching layer item is ignored.
                    if (item != null) {
                        val previous = app.valvotec.util.LayerHelpers.copy(item, transformInfo = before)
                        // The step pairs a copy of the item holding the after transform with a
                        // copy holding the before transform, plus the action.
                        layerEditorActivity.pushUndoState(
                            UndoStep.create(
                                app.valvotec.util.LayerHelpers.copy(item, transformInfo = after),
                                action, previous, null, 8
                            )
                        )
                    }
                }
            }
            else -> {
                // p2 is used as an index into target's list, so it must lie within that list's
                // bounds.
                val page = (p2 as Number).toInt()
                val composer = p3 as f0.i_2
                val changed = (p4 as Number).toInt()
                // When bits 0x70 are clear, 32 or 16 is ORed in depending on composer.c(page);
                // changed = 0 with c returning true gives 32.
                val flags = if ((changed and 0x70) == 0) {
                    changed or (if ((composer as f0.x_2).c(page)) 32 else 16)
                } else {
                    changed
                }
                // For example, flags = 144 passes this test, while flags = 32 gives 0 after
                // masking and does not.
                if ((flags and 0x2d1) == 144) {
                    val impl = composer as f0.x_2
                    if (impl.y()) {
                        impl.R()
                        return Unit
                    }
                }
                val impl = composer as f0.x_2
                // Remember the page effect, keyed by the page index
                impl.W(1157296644)
                val keyChanged = impl.e(page)
                var effect = impl.B()
                // A new PageEffect replaces the stored value when the page key changed or the
                // stored value is r7.c_2.h, so one effect is reused per page.
                if (keyChanged || effect === r7.c_2.h) {
                    effect = PageEffect(page, null)
                    impl.i0(effect)
                }
                impl.r(false)
                @Suppress("UNCHECKED_CAST")
                com.bumptech.glide.d_2.e(page, effect as Function2<Any?, Any?, Any?>, impl)
                (target as List<*>)[page] as PageItem
            }
        }
        // Every body except the font one ends here, so any value returned by the target call is
        // discarded.
        return Unit
    }
}
