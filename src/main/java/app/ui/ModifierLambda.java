/*
 * A three-argument lambda whose type picks what it does with its captured value. Types 0 and 1
 * return a modifier from buildModifier that is kept in a composer slot; type 2 applies a modifier
 * chain to the current node inside its own group; any other type renders a template's details in a
 * lazy list item, followed by a 24-size spacer. The third argument is read as an int in every
 * branch, but only the last branch uses it.
 */
package app.ui;
import app.flow.FlowComposer;
import app.flow.FlowContext;
import app.flow.FlowScope;

import app.valvotec.lambda.Sizing;

import ixvelio.app.valvotec.data.template.Template;

import support.Checks;

import app.preview.TemplateViews;

public final class ModifierLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final int type;
    /**
     * Its expected class depends on type: a Relocation for 0, a Responder for 1, a modifier chain
     * for 2 and a Template for anything else.
     */
    public final Object captured;

    public ModifierLambda(Object captured, int type) {
        super(3);
        this.type = type;
        this.captured = captured;
    }

    @Override public final Object invoke(Object first, Object second, Object third) {
        core.Done done = core.Done.INSTANCE;
        int type = this.type;
        Object captured = this.captured;
        switch (type) {
            case 0:
                {
                    modifier.ModifierChain chain = (modifier.ModifierChain) first;
                    FlowContext context = (FlowContext) second;
                    ((Number) third).intValue();
                    return buildModifier(chain, context);
                }
            case 1:
                {
                    modifier.ModifierChain chain = (modifier.ModifierChain) first;
                    FlowContext context = (FlowContext) second;
                    ((Number) third).intValue();
                    return buildModifier(chain, context);
                }
            case 2:
                {
                    FlowContext scopeContext = ((FlowScope) first).context;
                    FlowContext context = (FlowContext) second;
                    ((Number) third).intValue();
                    Checks.checkNotNull(scopeContext, "$this$null");
                    modifier.ModifierChain chain = com.bumptech.glide.d_2.B(context, (modifier.ModifierChain) captured);
                    FlowComposer composer = (FlowComposer) scopeContext;
                    // This start must pair with the endGroup below; the update between them sets
                    // the chain on the node being built.
                    composer.startGroup(509942095);
                    nodes.NodeFactory.COMPANION.getClass();
                    app.valvotec.util.DisplayHelpers.updaterSet(scopeContext, chain, nodes.NodeSetters.APPLY_MODIFIER);
                    composer.endGroup(false);
                    return done;
                }
            default:
                {
                    androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) first;
                    androidx.compose.runtime.Composer context = (androidx.compose.runtime.Composer) second;
                    int flags = ((Number) third).intValue();
                    Checks.checkNotNull(itemScope, "$this$item");
                    // Skipping is considered only when bit 0x10 is set and bits 0x01 and 0x40 are
                    // clear: flags 0x10 pass, while 0x11 or 0x50 do not, and then the item always
                    // renders.
                    if ((flags & 0x51) == 16) {
                        androidx.compose.runtime.Composer composer = context;
                        // Even with those flags the body is skipped only when the composer reports
                        // that it may skip.
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return done;
                        }
                    }
                    TemplateViews.TemplateDetails((Template) captured, context, Template.$stable);
                    Checks.sizedBox(Sizing.withSize(modifier.ModifierRoot.INSTANCE, 24), context, 6);
                    return done;
                }
        }
    }

    public final modifier.ModifierChain buildModifier(modifier.ModifierChain chain, FlowContext context) {
        slots.SlotMarker emptySlot = slotdefaults.Slots.EMPTY;
        int type = this.type;
        Object captured = this.captured;
        switch (type) {
            case 0:
                {
                    Checks.checkNotNull(chain, "$this$composed");
                    FlowComposer composer = (FlowComposer) context;
                    composer.startGroup(-992853993);
                    ViewRelocator relocator = locals.Locals.currentRelocator(composer);
                    composer.startGroup(1157296644);
                    // The modifier is rebuilt only when the relocator differs from the one seen in
                    // the last composition or the slot is still empty; otherwise the stored
                    // instance is reused.
                    boolean changed = composer.hasChanged(relocator);
                    Object slot = composer.nextSlot();
                    if (changed || slot == emptySlot) {
                        slot = new RelocationModifier(relocator);
                        composer.storeSlot(slot);
                    }
                    // This closes the inner group opened around the slot; the outer group is
                    // closed just before returning, and the two must end in this order.
                    composer.endGroup(false);
                    RelocationModifier relocation = (RelocationModifier) slot;
                    Relocation target = (Relocation) captured;
                    // The effect that ties the target to this modifier is registered only for
                    // RelocationImpl targets; any other Relocation gets the modifier with no
                    // effect.
                    if (target instanceof RelocationImpl) {
                        com.bumptech.glide.d_2.a(target, new app.ui.compose.EffectLambda(9, target, relocation), composer);
                    }
                    composer.endGroup(false);
                    return relocation;
                }
            default:
                {
                    Checks.checkNotNull(chain, "$this$composed");
                    FlowComposer composer = (FlowComposer) context;
                    composer.startGroup(-852052847);
                    ViewRelocator relocator = locals.Locals.currentRelocator(composer);
                    composer.startGroup(1157296644);
                    boolean changed = composer.hasChanged(relocator);
                    Object slot = composer.nextSlot();
                    if (changed || slot == emptySlot) {
                        slot = new ResponderModifier(relocator);
                        composer.storeSlot(slot);
                    }
                    composer.endGroup(false);
                    ResponderModifier responderModifier = (ResponderModifier) slot;
                    Responder responder = (Responder) captured;
                    responderModifier.getClass();
                    Checks.checkNotNull(responder, "<set-?>");
                    // Assigned on every composition, so a reused modifier always holds the latest
                    // captured responder.
                    responderModifier.responder = responder;
                    composer.endGroup(false);
                    return responderModifier;
                }
        }
    }
}
