/*
 * Bundles many unrelated two-argument callbacks into one Function2 object. The integer kind fixed
 * at construction selects a branch of invoke, and the branches cast captured and both arguments to
 * the types they expect. The branches cover Compose alignment and content, snapshot change
 * notification, modifier folding, paging hints, Epoxy item building, task submission, a
 * coroutine-context check for flow emissions, and screen updates for a tab sheet, a premium plan
 * screen and an editor history. Kinds 1, 2 and 5 go through renderContent, which switches on kind
 * again. If kind and captured do not match, the first cast throws ClassCastException.
 */
package app.valvotec.lambda

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.os.bundleOf
import androidx.paging.LoadType
import app.insertlayer.InsertLayerBottomSheetFragment
import b4.o4_2
import product.PremiumProduct
import ci.n1_2
import com.airbnb.epoxy.paging3.PagedListEpoxyController
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import java.util.Locale
import java.util.Stack
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Job
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/** Two-argument function whose body is selected by [kind] and works on [captured]. */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    /** Value the selected body works on */
    val captured: Any?,
    /** Selects the body run by [invoke] and [renderContent] */
    val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Side-effect branches return Unit. The others return a value: kind 0 the aligned offset, kind
     * 4 the combined modifier, kinds 8 and 9 the item model, and kind 11 the running count. Any
     * kind not listed, including negative ones, falls to the editor-history branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Aligns an empty size inside the given space
        0 -> (captured as Alignment).align(IntSize.Zero, p1 as IntSize, p2 as LayoutDirection)

        // Kinds 1, 2 and 5 share this shape. The second argument is the Compose changed bitmask,
        // converted from any Number, and the branch yields Unit regardless of what renderContent
        // draws.
        1 -> {
            renderContent(p1 as Composer, (p2 as Number).toInt())
            Unit
        }

        2 -> {
            renderContent(p1 as Composer, (p2 as Number).toInt())
            Unit
        }

        // Records applied snapshot changes and notifies when they were drained
        3 -> {
            val applied = p1 as Set<*>
            val observer = captured as o0.a0_2
            // The outer loop rebuilds the pending value from a fresh read whenever another thread
            // replaces it, so no applied set is dropped. For example, one pending set plus the new
            // one becomes a two-element list, and a pending list of two becomes a list of three.
            pending@ while (true) {
                val pendingChanges = observer.b
                val old = pendingChanges.get()
                // When nothing is pending, the applied set is stored directly instead of being
                // wrapped in a list.
                val updated: Collection<*> = when (old) {
                    null -> applied
                    is Set<*> -> listOf(old, applied)
                    is List<*> -> old + listOf(applied)
                    else -> {
                        // Any other pending type is treated as a broken state: after the report
                        // call, the branch throws instead of storing anything.
                        ci.c0_2.q("Unexpected notification")
                        throw NullPointerException()
                    }
                }
                // Retry the swap while the pending value is unchanged, otherwise recompute it
                while (true) {
                    if (pendingChanges.compareAndSet(old, updated)) {
                        // Notification is sent only after a successful swap, and only when the
                        // check on the observer returns true.
                        if (o0.a0_2.a(observer)) {
                            observer.a.invoke(t.d0_2(observer, 5))
                        }
                        break@pending
                    }
                    if (pendingChanges.get() !== old) break
                }
            }
            Unit
        }

        // Folds modifier elements, materializing composed ones
        4 -> {
            val acc = p1 as Modifier
            var element: Modifier = p2 as Modifier.Element
            // Plain elements are appended unchanged. Elements of type q0.h_2 have their stored
            // factory invoked with an empty Modifier, the captured composer and 0 flags, and the
            // result goes through com.bumptech.glide.d_2.B before it is appended.
            if (element is q0.h_2) {
                val factory = element.s as Function3<Modifier, Composer, Int, Modifier>
                val composer = captured as Composer
                element = com.bumptech.glide.d_2.B(composer, factory.invoke(Modifier, composer, 0))
            }
            // Because then puts the accumulated chain before the new element, the fold keeps
            // left-to-right element order.
            acc.then(element)
        }

        5 -> {
            renderContent(p1 as Composer, (p2 as Number).toInt())
            Unit
        }

        6 -> {
            // Builds an adapter from the captured view, looks up a service for it through e0_2.l,
            // and returns whatever u1.a_2 produces from the two.
            val view = captured as View
            val adapter = u1.z_2(view)
            val service = androidx.compose.ui.platform.e0_2.l.invoke(adapter) as u1.x_2
            u1.a_2(service, adapter)
        }

        // Passes the viewport hint to the prepend and append hints that accept it
        7 -> {
            val prependHint = p1 as b4.r0_2
            val appendHint = p2 as b4.r0_2
            val hint = captured as o4_2
            // The two sides are handled independently. For each load type, the hint is stored and
            // forwarded only when the check passes, so a rejected prepend does not block the
            // append.
            if (rh.j_2.x(hint, prependHint.a, LoadType.PREPEND)) {
                prependHint.a = hint
                prependHint.b.h(hint)
            }
            if (rh.j_2.x(hint, appendHint.a, LoadType.APPEND)) {
                appendHint.a = hint
                appendHint.b.h(hint)
            }
            Unit
        }

        8 -> {
            val position = (p1 as Number).toInt()
            // The inner switch reads kind again, so kind 8 always builds through the
            // PagedListEpoxyController cast. The second argument is the item at that position.
            when (kind) {
                8 -> (captured as PagedListEpoxyController<Any>)
                    .buildItemModel(position, p2)

                else -> (captured as PagingDataEpoxyController<Any>)
                    .buildItemModel(position, p2)
            }
        }

        9 -> {
            val position = (p1 as Number).toInt()
            // For kind 9 the inner switch always takes the PagingDataEpoxyController branch.
            when (kind) {
                8 -> (captured as PagedListEpoxyController<Any>)
                    .buildItemModel(position, p2)

                else -> (captured as PagingDataEpoxyController<Any>)
                    .buildItemModel(position, p2)
            }
        }

        10 -> {
            // The nullable code and the captured list are packed into a task and passed to execute
            // on the object from com.facebook.l_2.c(). An exception thrown while submitting is
            // ignored, and the branch still returns Unit.
            val code = p2 as Int?
            val task = androidx.appcompat.app.r0_2(21, code, captured as List<*>)
            try {
                com.facebook.l_2.c().execute(task)
            } catch (exception: Exception) {
            }
            Unit
        }

        // Counts context elements and checks that emissions stay in the collecting coroutine
        11 -> {
            // Runs as a fold over an emission's context, where acc counts elements that match the
            // collector's. For example, a Job and a dispatcher both identical to the collector's
            // give 0, then 1, then 2, while a different dispatcher gives Int.MIN_VALUE at that
            // step.
            val acc = (p1 as Number).toInt()
            val element = p2 as CoroutineContext.Element
            val key = element.key
            val collectElement =
                (captured as gi.z_2).g[key as CoroutineContext.Key<CoroutineContext.Element>]
            if (key === Job) {
                val collectJob = collectElement as Job?
                var emissionParent: Job? = null
                // Walks up from the emitting Job through its parents, passing over jobs of type
                // hi.w_2. It stops at the first job that is the collector's Job or is not of that
                // type.
                var job: Job? = element as Job?
                while (job != null) {
                    if (job === collectJob || job !is hi.w_2<*>) {
                        emissionParent = job
                        break
                    }
                    // The parent handle is read from n1_2.d. A null handle ends the walk and
                    // leaves emissionParent null.
                    val parentHandle = n1_2.d.get(job as n1_2) as ci.o_2?
                    job = parentHandle?.parent
                }
                // A null emissionParent passes only when the collector also has no Job.
                if (emissionParent !== collectJob) throw IllegalStateException(
                    "Flow invariant is violated:\n\t\tEmission from another coroutine is " +
                            "detected.\n" +
                            "\t\tChild of $emissionParent, expected child of $collectJob" +
                            ".\n" +
                            "\t\tFlowCollector is not thread-safe and concurrent emissions are " +
                            "prohibited.\n" +
                            "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                )
                // If the collector has no Job, the Job element leaves the count unchanged.
                if (collectJob != null) acc + 1 else acc
            } else if (element !== collectElement) Int.MIN_VALUE else acc + 1
        }

        // Shows the selected tab
        12 -> {
            // The first argument is unused. The second is the tab index, and it must be within
            // tabs or the indexing below throws.
            val position = (p2 as Number).toInt()
            val fragment = captured as InsertLayerBottomSheetFragment
            // Passing true makes the pager animate to the page.
            fragment.binding.viewpager.setCurrentItem(position, true)
            val title = fragment.getString(fragment.tabs[position].titleRes)
            bundleOf("tab" to title)
            Unit
        }

        // Shows the texts for the selected premium plan
        13 -> {
            val plan = p1 as PremiumProduct
            val selected = p2 as Boolean
            // Analytics are logged only when the plan is selected, but the text updates below run
            // in both cases.
            if (selected) {
                val bundle = Bundle()
                bundle.putAll(bundleOf("product_id" to plan.productId))
                Firebase.analytics.logEvent("PREMIUM_PLAN_SELECT_PRODUCT", bundle)
            }
            val activity = captured as PremiumPlanActivity
            // The detail link is shown only for plans with a free trial.
            activity.binding.tvViewDetail.visibility =
                if (plan.hasFreeTrial) View.VISIBLE else View.GONE
            if (plan.hasFreeTrial) {
                val trialText = product.BillingPeriods.text(plan.freeTrialPeriod, activity.resources)
                val price = plan.regularPrice
                var periodLabel = plan.periodLabel
                // Only the first character of the label is lowercased, using the device locale, so
                // Month follows the price as month. An empty label is left as it is.
                if (periodLabel.length > 0) {
                    periodLabel = periodLabel[0].toString().lowercase(Locale.getDefault()) +
                            periodLabel.substring(1)
                }
                activity.binding.tvPurchaseGuideline.text = activity.getString(
                    R.string.premium_plan_prompt_free_trial,
                    trialText,
                    "$price $periodLabel"
                )
                activity.binding.btnSubscribe.text =
                    activity.getString(R.string.premium_plan_subscribe_button_with_trial)
            } else {
                // Without a trial, lifetime plans get the purchase label and all other plans the
                // subscribe label.
                activity.binding.btnSubscribe.setText(
                    if (plan.isLifetime) R.string.premium_plan_purchase_button
                    else R.string.premium_plan_subscribe_button
                )
                // Intro-offer prompts apply only to plans that are not lifetime.
                if (plan.hasIntroOffer && !plan.isLifetime) {
                    val price = plan.regularPrice
                    val billingPeriodText =
                        product.BillingPeriods.text(plan.billingPeriod, activity.resources)
                    // More than one intro cycle uses the cycles wording and the pay-as-you-go
                    // prompt, which also repeats the single intro period. One cycle or fewer uses
                    // the plain period and the upfront prompt.
                    val introText = if (plan.introCycles > 1) product.BillingPeriods.cyclesText(
                        activity.resources,
                        plan.introPeriod,
                        plan.introCycles
                    )
                    else product.BillingPeriods.text(plan.introPeriod, activity.resources)
                    activity.binding.tvPurchaseGuideline.text = when {
                        plan.introCycles > 1 -> activity.getString(
                            R.string.premium_plan_prompt_pay_as_you_go,
                            plan.offerPrice,
                            introText,
                            "$price/$billingPeriodText",
                            product.BillingPeriods.text(plan.introPeriod, activity.resources)
                        )

                        else -> activity.getString(
                            R.string.premium_plan_prompt_pay_upfront,
                            plan.offerPrice,
                            introText,
                            "$price/$billingPeriodText"
                        )
                    }
                } else {
                    // When there is neither a trial nor an applicable intro offer, lifetime plans
                    // show their offer price and all other plans show a cancel-anytime note.
                    activity.binding.tvPurchaseGuideline.text = when {
                        plan.isLifetime -> activity.getString(
                            R.string.premium_plan_prompt_lifetime,
                            plan.offerPrice
                        )

                        else -> activity.getString(R.string.premium_plan_prompt_cancel_anytime)
                    }
                }
            }
            Unit
        }

        // Restores the undo and redo history of the editor
        else -> {
            val undoStack = p1 as Stack<*>
            val redoStack = p2 as Stack<*>
            // prepareHistory runs first, and only then does the view model receive both restored
            // stacks.
            val fragment = captured as RemoveBackgroundMainEditorFragment
            fragment.prepareHistory()
            fragment.viewModel.undoStack = undoStack
            fragment.viewModel.redoStack = redoStack
            Unit
        }
    }

    /**
     * Each branch applies the Compose skip rule first: when changed masked with 0xb equals 2 and
     * the composer is skipping, the group is skipped. For example, changed 2 masks to 2 and may
     * skip, while changed 3 or 10 masks to itself and always draws.
     */
    fun renderContent(composer: Composer, changed: Int) {
        when (kind) {
            1 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                (captured as Function3<Any?, Any?, Any?, Any?>).invoke(Modifier, composer, 54)
            }

            2 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                android.support.v4.media.session.a_2.x(captured)
                throw NullPointerException()
            }

            else -> {
                // Every kind other than 1 and 2 takes this branch, which calls into the captured
                // object with 8 as the flags. From invoke, only kind 5 reaches it.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                (captured as androidx.compose.ui.platform.a_2).a(composer, 8)
            }
        }
    }
}
