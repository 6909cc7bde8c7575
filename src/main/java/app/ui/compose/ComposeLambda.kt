/*
 * Packs many unrelated three-argument callbacks into one class: each instance stores a kind
 * number, and invoke casts its three untyped arguments to the types that kind expects and runs the
 * matching branch. Kinds 0 and 1 measure one child and report a size shrunk or grown by twice the
 * inset, handing placement to PlaceInsetLambda with the same kind. Kinds 2 and 3 reuse a value
 * obtained through the second argument unless the owner changed, and kinds 6 and 7 pick one of two
 * results from a Boolean read. Kinds 8 to 14 call one or a few methods on their arguments, and the
 * rest emit text and a button. The companion holds shared instances plus three composable lambdas
 * that draw a similar legend directly.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import ixvelio.app.valvotec.R
import kotlin.jvm.internal.Lambda

/**
 * One class serves every behaviour; kind is a val read on each invoke call, so a given instance
 * always runs the same branch, and the 3 passed to Lambda is the parameter count.
 */
class ComposeLambda(val kind: Int) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Marker object the composer hands back for an empty remembered slot
        val empty = r7.c_2.h
        // Kind 18, and any kind not listed below, falls into the else branch.
        when(kind) {
            0 -> {
                val m = p1 as i1.a0_2
                val measurable = p2 as i1.w_2
                val constraints = p3 as b2.a_2
                val placeable = measurable.u(constraints.a)

                val innerInset = InsetDefaults.inset

                // The doubled inset goes through m.F once, and that same result is both subtracted
                // from the size and handed to PlaceInsetLambda, so reported size and placement
                // agree.
                val padding = m.F(innerInset * 2)

                // Worked example: if m.F returns 16 and placeable.R() returns 100, the reported
                // width is 84; kind 1 with a placeable.c of 100 would report 116 instead.
                val w =
                    placeable.R() - padding
                val h =
                    placeable.Q() - padding

                return m.A(
                    w, h, emptyMap(),
                    PlaceInsetLambda(placeable, padding, 0),
                )
            }
            // Mirror of kind 0: the padding is added to placeable.c and placeable.d rather than
            // subtracted from R() and Q(), and PlaceInsetLambda gets kind 1.
            1 -> {
                val m = p1 as i1.a0_2
                val measurable = p2 as i1.w_2
                val constraints = p3 as b2.a_2
                val placeable = measurable.u(constraints.a)

                val innerInset = InsetDefaults.inset

                val padding = m.F(innerInset * 2)

                val w =
                    placeable.c + padding
                val h =
                    placeable.d + padding

                return m.A(
                    w, h, emptyMap(),
                    PlaceInsetLambda(placeable, padding, 1),
                )
            }
            2 -> {
                p1 as q0.l_2
                val c = p2 as f0.i_2?
                (p3 as Number).toInt()

                // The composer parameter is nullable in the signature, but this cast throws if
                // null is passed.
                c as f0.x_2
                c.W(359872873)
                val insetsCache = w.b1_2.u
                val owner = sa.e_2.e(c)
                c.W(1157296644)
                val changed = c.e(owner)
                var value = c.B()
                // A new w.e0_2 is built and passed to c.i0 only when c.e(owner) returns true or
                // c.B() returns the empty marker; otherwise the value from c.B() is returned
                // without building a new one.
                if (changed || value === empty) {
                    value = w.e0_2(owner.e)
                    c.i0(value)
                }
                // These two c.r(false) calls run after the value is read and stored, one for each
                // of the two c.W calls above.
                c.r(false)
                val result = value as w.e0_2
                c.r(false)
                return result
            }
            // Identical to kind 2, except that the w.e0_2 is built from owner.f instead of
            // owner.e.
            3 -> {
                p1 as q0.l_2
                val c = p2 as f0.i_2?
                (p3 as Number).toInt()

                c as f0.x_2
                c.W(359872873)
                val insetsCache = w.b1_2.u
                val owner = sa.e_2.e(c)
                c.W(1157296644)
                val changed = c.e(owner)
                var value = c.B()
                if (changed || value === empty) {
                    value = w.e0_2(owner.f)
                    c.i0(value)
                }
                c.r(false)
                val result = value as w.e0_2
                c.r(false)
                return result
            }
            4 -> {
                val item = p1 as c0.d1_2
                val content = p2 as f0.i_2?
                var changed = (p3 as Number).toInt()

                // When the bits under 0xe are all zero, 4 is or-ed in if content.e(item) returns
                // true, else 2; for example, changed 0 becomes 4 or 2.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if ((content as f0.x_2).e(item)) 4 else 2)
                }
                // With changed 2, the mask 0x5b gives 2, not 18, so the content is drawn; only a
                // masked value of 18 together with y() returning true leads to R() and an early
                // return.
                if ((changed and 0x5b) == 18) {
                    val composerImpl = content as f0.x_2
                    if (composerImpl.y()) {
                        composerImpl.R()
                        return Unit
                    }
                }
                // Only the bits under 0xe are forwarded, so the higher bits of changed do not
                // reach x7.f_2.c.
                x7.f_2.c(item, null, null, content, changed and 0xe, 6)
                return Unit
            }
            5 -> {
                android.support.v4.media.session.a_2.x(p1)
                p2 as f0.i_2?
                (p3 as Number).toInt()

                throw NullPointerException()
            }
            6 -> {
                p1 as q0.l_2
                val c = p2 as f0.i_2?
                (p3 as Number).toInt()

                c as f0.x_2
                c.W(1964721376)
                // p1 is only cast; the result is chosen solely from the Boolean c.k returns for
                // c0.o0_2.a, with q0.i_2.c as the fallback.
                val result: q0.l_2 =
                    if (c.k(c0.o0_2.a) as Boolean) c0.p0_2(c0.o0_2.b) else q0.i_2.c
                c.r(false)
                return result
            }
            7 -> {
                p1 as q0.l_2
                val c = p2 as f0.i_2?
                (p3 as Number).toInt()

                c as f0.x_2
                c.W(279503903)
                // Same shape as kind 6, but it reads androidx.compose.material3.f_2.a and wraps
                // f_2.b in h_2 when that is true.
                val result: q0.l_2 =
                    if (c.k(androidx.compose.material3.f_2.a) as Boolean)
                        androidx.compose.material3.h_2(androidx.compose.material3.f_2.b)
                    else q0.i_2.c
                c.r(false)
                return result
            }
            8 -> {
                val m = p1 as f0.c_2
                val n = p2 as f0.e2
                p3 as f0.b0_2

                // Kind 8 passes n and m to f0.x_2.A with 0 before calling n.i(); kind 10 runs only
                // the n.i() step.
                f0.x_2.A(n, m, 0)
                n.i()
                return Unit
            }
            9 -> {
                val m = p1 as f0.c_2
                p2 as f0.e2
                p3 as f0.b0_2

                // The double cast throws unless m.h() returns a k1.d0_2, so the current node has
                // to be of that type here.
                val node = m.h() as f0.g_2 as k1.d0_2
                // A deactivated node is only reactivated; otherwise its state is reset
                if (node.I) {
                    node.I = false
                } else {
                    node.O()
                }
                // node.z.a() runs in both branches, after the flag has been cleared or after O()
                // has run.
                node.z.a()
                return Unit
            }
            10 -> {
                p1 as f0.c_2
                val n = p2 as f0.e2
                p3 as f0.b0_2

                n.i()
                return Unit
            }
            11 -> {
                p1 as f0.c_2
                val n = p2 as f0.e2
                val o = p3 as f0.b0_2

                ci.c0_2.M(n, o)
                return Unit
            }
            12 -> {
                p1 as f0.c_2
                val n = p2 as f0.e2
                p3 as f0.b0_2

                // The check comes before n.A() and the field resets, so a nonzero n.m is reported
                // before any state is touched.
                if (n.m != 0) {
                    ci.c0_2.q("Cannot reset when inserting")
                }
                n.A()
                // Rewind the writer to the start of the slot table
                n.r = 0
                // This is integer division by 5: with 52 entries in n.b and n.f of 2, n.g becomes
                // 10 - 2 = 8.
                n.g = n.b.size / 5 - n.f
                n.h = 0
                n.i = 0
                n.n = 0
                return Unit
            }
            13 -> {
                p1 as f0.c_2
                val n = p2 as f0.e2
                p3 as f0.b0_2

                n.G()
                return Unit
            }
            14 -> {
                p1 as f0.c_2
                val n = p2 as f0.e2
                p3 as f0.b0_2

                n.k(0)
                return Unit
            }
            15 -> {
                p1 as w.r0_2
                val c = p2 as f0.i_2?
                val i = (p3 as Number).toInt()

                // Trace: an i of 16 masks to 16, so R() runs and the text is skipped when y() is
                // true; an i of 17 masks to 17 and the text is always emitted.
                if ((i and 0x51) == 16) {
                    val composerImpl = c as f0.x_2
                    if (composerImpl.y()) {
                        composerImpl.R()
                        return Unit
                    }
                }
                c0.y1_2.b("Optimize Images", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, c, 6, 0, 131070)
                return Unit
            }
            16 -> {
                p1 as x.h_2
                val invoke = p2 as f0.i_2?
                val i = (p3 as Number).toInt()

                if ((i and 0x51) == 16) {
                    val composerImpl = invoke as f0.x_2
                    if (composerImpl.y()) {
                        composerImpl.R()
                        return Unit
                    }
                }
                // Before the legend texts, w9.f1_2.c receives q0.i_2.c passed through w.u0_2.d
                // with 50, the same 50 as the spacer height in SizeLegendItems.
                w9.f1_2.c(w.u0_2.d(q0.i_2.c, 50), invoke, 6)
                val red = v0.q_2.d
                val typography = c0.a2_2.a
                val composerImpl = invoke as f0.x_2
                // Red is size >= 3.5Mb
                c0.y1_2.b("Red: Size >= 3.5Mb", null, red, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, (composerImpl.k(typography) as c0.z1_2).e, invoke, 390, 0, 65530)

                // The orange colour is reused for the third line, passed with 0.6F through
                // v0.q_2.b, the same factor SizeLegendItems applies as alpha.
                val orange = uk.a_2.c
                c0.y1_2.b("Orange: Size >= 1Mb", null, orange, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, (composerImpl.k(typography) as c0.z1_2).e, invoke, 6, 0, 65530)

                c0.y1_2.b("LightOrange: Resolution > AspectRatio", null, v0.q_2.b(orange, 0.6F), 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.k(typography) as c0.z1_2).e, invoke, 6, 0, 65530)

                // The button's click action is SupplierLambda.ON_OPTIMIZE_CLICK and its content is
                // wk.a_2.a.
                x7.f_2.a(app.valvotec.lambda.SupplierLambda.ON_OPTIMIZE_CLICK, null, false, null, null, null, null, null, wk.a_2.a,
                    invoke, 805306374, 510)
                return Unit
            }
            17 -> {
                p1 as x.h_2
                val invoke = p2 as f0.i_2?
                val i = (p3 as Number).toInt()

                if ((i and 0x51) == 16) {
                    val composerImpl = invoke as f0.x_2
                    if (composerImpl.y()) {
                        composerImpl.R()
                        return Unit
                    }
                }

                val red = v0.q_2.d
                val typography = c0.a2_2.a
                // This line uses the d style from the typography object, where kind 16 uses the e
                // style.
                c0.y1_2.b("Duplicate Id:", null, red, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((invoke as f0.x_2).k(typography) as c0.z1_2).d, invoke, 390, 0, 65530)
                return Unit
            }

            else -> {
                p1 as w.r0_2
                val invoke = p2 as f0.i_2?
                val i = (p3 as Number).toInt()

                if ((i and 0x51) == 16) {
                    val composerImpl = invoke as f0.x_2
                    if (composerImpl.y()) {
                        composerImpl.R()
                        return Unit
                    }
                }
                // The label comes from the R.string.common_skip resource, fetched through ke.l_2.M
                // with the composer, and is drawn with v0.q_2.c and the k style.
                val text = ke.l_2.M(R.string.common_skip, invoke)
                val color = v0.q_2.c
                val typography = c0.a2_2.a
                androidx.compose.material3.o_2.b(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, ((invoke as f0.x_2).k(typography) as c0.z1_2).k, invoke, 384, 0, 65530)
                return Unit
            }
        }
    }

companion object {
    /**
     * These two instances differ only in whether the measured child is shrunk or grown by the
     * padding.
     */
    @JvmField val PrimaryLayout = ComposeLambda(0)
    @JvmField val SecondaryLayout = ComposeLambda(1)

    @JvmField val PlaceholderLambda = ComposeLambda(5)

    @JvmField val ComposedIndication = ComposeLambda(6)
    @JvmField val ComposedMaterialColor = ComposeLambda(7)

    /**
     * Instances for kinds 8 to 14 expect their arguments in the order f0.c_2, f0.e2, f0.b0_2,
     * matching the casts in their branches.
     */
    @JvmField val SlotInsertion = ComposeLambda(8)
    @JvmField val NodeLifecycle = ComposeLambda(9)
    @JvmField val NoOpApply = ComposeLambda(10)
    @JvmField val RememberManagerApply = ComposeLambda(11)
    @JvmField val ResetSlots = ComposeLambda(12)
    @JvmField val FinishGroups = ComposeLambda(13)
    @JvmField val ClearSlots = ComposeLambda(14)

    // The label of the legend's button.
    @JvmField val OptimizeImagesButton: @Composable Any.() -> Unit = { Text("Optimize Images") }

    // The template optimizer's header: the colour legend of ImagePreview, then the button.
    @JvmField val SizeLegendItems: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(50.dp))
        Text("Red: Size >= 3.5Mb", color = Color.Red, style = MaterialTheme.typography.h5)
        Text("Orange: Size >= 1Mb", color = AppColors.primaryHeavyColor, style = MaterialTheme.typography.h5)
        Text(
            "LightOrange: Resolution > AspectRatio",
            color = AppColors.primaryHeavyColor.copy(alpha = 0.6F),
            style = MaterialTheme.typography.h5
        )
        Button(onClick = {}, content = OptimizeImagesButton)
    }
    /**
     * Shows the same text and colour as kind 17, but with the h4 style.
     */
    @JvmField val DuplicateIdItem: @Composable LazyItemScope.() -> Unit = {
        Text("Duplicate Id:", color = Color.Red, style = MaterialTheme.typography.h4)
    }

    /**
     * Kind 18 has no branch of its own, so this instance runs the else branch and shows the
     * common_skip string.
     */
    @JvmField val SkipButton = ComposeLambda(18)

}
}
