/*
 * Collects flow values for PremiumPlanActivity, with kind deciding what each value means. Kind 0
 * receives completed purchases and reports success. Kind 1 receives the product list and fills the
 * plan adapter. Any other kind receives a purchase event, whose ordinal drives the loading overlay
 * and the failure and error dialogs. emit is the FlowCollector entry point and returns Unit
 * without suspending; kinds 0 and 1 share onProductsUpdated, which branches on kind again. The
 * activity's rvAdapter and binding must be set before the relevant values arrive, or the
 * uninitialized-property exception is thrown.
 */
package app.premium;

import android.os.Bundle;
import android.view.Gravity;

import androidx.recyclerview.widget.RecyclerView;

import premium.PurchaseSuccessAction;

import com.android.billingclient.api.Purchase;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.FlowCollector;

import app.viewmodel.BaseActivity;

import kotlin.coroutines.Continuation;

import product.PremiumProduct;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.homeui.DialogButtonAction;

import androidx.core.os.BundleKt;

import databinding.PremiumPlanBinding;

import mb.Analytics;

import app.dialog.MessageDialog;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.PremiumPlan;
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;

import premium.PlanScrollAction;

import app.config.RemoteConfigManager;

import kotlin.jvm.internal.Intrinsics;

import app.preview.TemplateViews;

import app.editor.menu.ControllerFactory;

public final class PurchaseCallback implements FlowCollector {
    /**
     * 0 for purchases, 1 for products, and any other value for purchase events.
     */
    public final int kind;
    public final PremiumPlanActivity activity;

    public PurchaseCallback(PremiumPlanActivity premiumPlanActivity, int kind) {
        this.kind = kind;
        this.activity = premiumPlanActivity;
    }

    /**
     * For kind 0 the list holds Purchase objects. For any other kind it holds PremiumProduct objects.
     * Always returns Unit.
     */
    public final Unit onProductsUpdated(List list) {
        Unit unit = Unit.INSTANCE;
        PremiumPlanActivity premiumPlanActivity = this.activity;
        String str = "";
        switch (this.kind) {
            case 0:
                // An empty list does nothing. Otherwise only the first purchase and its first
                // product id are used.
                if (!list.isEmpty()) {
                    String productId = (String) CollectionsKt.firstOrNull(((Purchase) CollectionsKt.first(list)).getProducts());
                    String str2 = productId;
                    // A purchase without a product id is logged with an empty id.
                    if (str2 == null) {
                        str2 = "";
                    }
                    Bundle bundle = new Bundle();
                    bundle.putAll(BundleKt.bundleOf(new Pair("product_id", str2)));
                    Analytics.getInstance().logger.logEvent(null, "POPUP_PURCHASED_SUCCESSFULLY", bundle, false);
                    // The second event uses the same id with the same empty-string fallback.
                    String str3 = productId;
                    if (str3 != null) {
                        str = str3;
                    }
                    Bundle bundle2 = new Bundle();
                    bundle2.putAll(BundleKt.bundleOf(new Pair("product_id", str)));
                    Analytics.getInstance().logger.logEvent(null, "PREMIUM_PLAN_PURCHASED_SUCCESS", bundle2, false);
                    // -1 is Activity.RESULT_OK, returned together with the activity's own intent.
                    premiumPlanActivity.setResult(-1, premiumPlanActivity.getIntent());
                    String string = premiumPlanActivity.getString(R.string.popup_purchase_success_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = premiumPlanActivity.getString(R.string.popup_purchase_success_body);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    // The success dialog's action is a PurchaseSuccessAction with index 18, bound
                    // to this activity.
                    BaseActivity.showDialog(premiumPlanActivity, null, string, string2, null, null, new PurchaseSuccessAction(premiumPlanActivity, 18), null);
                }
                return unit;
            default:
                // Handles the product list. rvAdapter must be set, or the adapter exception is
                // thrown.
                PlanAdapter planAdapter = premiumPlanActivity.rvAdapter;
                if (planAdapter != null) {
                    RemoteConfigManager remoteConfigManager = RemoteConfigManager.INSTANCE;
                    // Only plans whose isBest is true are kept, and each is mapped to its product
                    // id, with a null id becoming an empty string. If the config returns no list,
                    // productIds stays null and no product is preselected.
                    List<PremiumPlan> templates = RemoteConfigManager.getPremiumPlans();
                    ArrayList arrayList = null;
                    if (templates != null) {
                        ArrayList arrayList2 = new ArrayList();
                        for (PremiumPlan premiumPlan : templates) {
                            // orFalse treats a null isBest as false. Example: plans A (best true,
                            // id "m") and B (best null) give productIds ["m"].
                            if (TemplateViews.orFalse(premiumPlan.isBest())) {
                                arrayList2.add(premiumPlan);
                            }
                        }
                        ArrayList arrayList3 = new ArrayList<>(arrayList2.size());
                        Iterator it = arrayList2.iterator();
                        while (it.hasNext()) {
                            String productId = ((PremiumPlan) it.next()).getProductId();
                            if (productId == null) {
                                productId = "";
                            }
                            arrayList3.add(productId);
                        }
                        arrayList = arrayList3;
                    }
                    planAdapter.productIds = arrayList;
                    PlanAdapter planAdapter2 = premiumPlanActivity.rvAdapter;
                    if (planAdapter2 != null) {
                        Intrinsics.checkNotNullParameter(list, "value");
                        // The new list replaces the adapter's products before the selection search
                        // below runs over it.
                        planAdapter2.products = list;
                        // Pre-select the first product that belongs to a "best" plan
                        Object obj;
                        Iterator it2 = list.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = it2.next();
                            PremiumProduct planProduct = (PremiumProduct) obj;
                            List<String> list2 = planAdapter2.productIds;
                            if (TemplateViews.orFalse(list2 != null ? Boolean.valueOf(list2.contains(planProduct.getProductId())) : null)) {
                                break;
                            }
                        }
                        // Example: for products p1, p2 and p3, where only p2's id is in
                        // productIds, p2 is selected. With no match, selectedProduct becomes null
                        // and the selector call is skipped.
                        planAdapter2.selectedProduct = (PremiumProduct) obj;
                        planAdapter2.notifyDataSetChanged();
                        PremiumProduct planProduct2 = planAdapter2.selectedProduct;
                        if (planProduct2 != null) {
                            // The selector is told about the preselection, with FALSE as its
                            // second argument.
                            planAdapter2.selector.invoke(planProduct2, Boolean.FALSE);
                        }
                        planAdapter2.notifyDataSetChanged();
                        PremiumPlanBinding premiumPlanBinding = premiumPlanActivity.binding;
                        if (premiumPlanBinding != null) {
                            // The scroll action with index 12 is posted to run 200 ms later on the
                            // RecyclerView, after the adapter refresh has been requested.
                            PlanScrollAction runnableAction = new PlanScrollAction(premiumPlanActivity, 12);
                            RecyclerView recyclerView = premiumPlanBinding.rvSubscription;
                            recyclerView.postDelayed(runnableAction, 200L);
                            return unit;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
        }
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        PremiumPlanActivity premiumPlanActivity = this.activity;
        switch (kind) {
            case 0:
                onProductsUpdated((List) obj);
                return unit;
            case 1:
                onProductsUpdated((List) obj);
                return unit;
            default:
                // Only ordinals 0 to 4 have a handler; any other ordinal changes nothing.
                int ordinal = ((PurchaseEvent) obj).ordinal();
                if (ordinal == 0) {
                    // Ordinal 0 shows the loading overlay with no text, and ordinal 2 shows it
                    // with the processing label.
                    premiumPlanActivity.showLoading("");
                } else if (ordinal == 1) {
                    premiumPlanActivity.hideLoading();
                } else if (ordinal == 2) {
                    String string = premiumPlanActivity.getString(R.string.label_purchase_processing);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    premiumPlanActivity.showLoading(string);
                } else if (ordinal == 3) {
                    // On failure, the selected product's id is logged if a product is selected,
                    // and the failure dialog is shown either way.
                    PlanAdapter planAdapter = premiumPlanActivity.rvAdapter;
                    if (planAdapter != null) {
                        PremiumProduct planProduct2 = planAdapter.selectedProduct;
                        if (planProduct2 != null) {
                            Bundle bundle = new Bundle();
                            Pair pair = new Pair("product_id", planProduct2.getProductId());
                            bundle.putAll(BundleKt.bundleOf(new Pair[]{pair}));
                            Analytics.getInstance().logger.logEvent(null, "POPUP_PURCHASED_FAILED", bundle, false);
                        }
                        String string2 = premiumPlanActivity.getString(R.string.popup_purchase_failed_title);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        String string3 = premiumPlanActivity.getString(R.string.popup_purchase_failed_body);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        BaseActivity.showDialog(premiumPlanActivity, null, string2, string3, null, null, ControllerFactory.instanceTen, null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else if (ordinal == 4) {
                    // Ordinal 4 builds a MessageDialog directly so it can set an icon and a
                    // gravity and leave out the negative action. The body resource becomes the
                    // message, and the title resource becomes the title.
                    String string4 = premiumPlanActivity.getString(R.string.popup_error_unknown_body);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    String string5 = premiumPlanActivity.getString(R.string.popup_error_unknown_title);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    DialogButtonAction dialogButtonAction = new DialogButtonAction(premiumPlanActivity, 2);
                    Integer iconRes = R.drawable.ic_connectivity_error;
                    MessageDialog messageDialog = new MessageDialog();
                    messageDialog.title = string5;
                    messageDialog.message = string4;
                    messageDialog.title = string5;
                    messageDialog.positiveAction = dialogButtonAction;
                    messageDialog.negativeAction = null;
                    // The user cannot dismiss it with back or an outside touch; the positive
                    // action is the only way out.
                    messageDialog.setCancelable(false);
                    messageDialog.iconRes = iconRes;
                    // The error dialog sits at the bottom of the screen.
                    messageDialog.gravity = Gravity.BOTTOM;
                    messageDialog.dismissListener = null;
                    messageDialog.show(premiumPlanActivity.getSupportFragmentManager(), null);
                }
                return unit;
        }
    }
}
