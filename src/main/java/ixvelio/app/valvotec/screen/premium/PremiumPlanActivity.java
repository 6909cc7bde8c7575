/*
 * Shows the premium plan screen. It logs its launch with the intent's source, binds the layout's
 * views by hand, draws the content behind a transparent status bar, and wires the backdrop pager,
 * its page indicator, the plan list and the click handlers. A PremiumViewModel holds planState,
 * which onCreate sets at once from cached subscription values and observes through a
 * ViewClickListener; a refresh coroutine and refresh() come after. The SubscriptionRepository
 * follows the activity's lifecycle as an observer, and one BackdropAdapter instance is shared by
 * the pager, the indicator and PremiumInitCoroutine.
 */
package ixvelio.app.valvotec.screen.premium;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import premium.BackdropPageIndicator;

import cache.CacheStore;

import app.valvotec.util.UiHelpers;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import databinding.PremiumPlanBinding;

import app.preview.TemplateViews;

import java.util.List;

import app.valvotec.lambda.DispatchLambda;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

import observer.ObserverAdapter;

import premium.BackdropAdapter;
import premium.ButtonClickListener;
import app.premium.PlanAdapter;
import premium.PlanState;
import premium.PlanType;
import premium.PremiumInitCoroutine;
import premium.PremiumViewModel;
import premium.RefreshStatusCoroutine;
import premium.ViewClickListener;

import provider.RepositoryInitializer;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.repository.SubscriptionRepository;
import ixvelio.app.valvotec.util.PremiumStatusCoroutine;

import viewmodel.ViewModelActivity;
import app.viewmodel.ViewModelByIndex;

public final class PremiumPlanActivity extends ViewModelActivity {
    public static final int DEFAULT_FLAG = 0;
    public PremiumPlanBinding binding;
    public PlanAdapter rvAdapter;
    /**
     * NONE does no locking, so the first read must come from a single thread; here that is the
     * main thread, in onCreate.
     */
    public final kotlin.Lazy viewModel$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelByIndex(this, 9));
    /**
     * SYNCHRONIZED guards creation with a lock, so concurrent first reads still get one
     * repository.
     */
    public final kotlin.Lazy subscriptionRepository$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new RepositoryInitializer(this, 3));

    @Override
    public final PremiumViewModel getViewModel() {
        // The view model is created on the first call through ViewModelByIndex(this, 9), and the
        // lazy delegate returns that same instance on later calls.
        return (PremiumViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onBackPressed() {
        // The event is logged after super, so the default back handling runs first.
        super.onBackPressed();
        Bundle params = new Bundle();
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("PREMIUM_PLAN_CLICK_BACK", params);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A missing source extra is logged as the empty string instead of being left out of the
        // event.
        String string = getIntent().getStringExtra("source");
        if (string == null) {
            string = "";
        }
        Bundle params = new Bundle();
        params.putAll(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[]{new kotlin.Pair("source", string)}));
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("PREMIUM_PLAN_LAUNCH", params);
        // The layout is inflated without a parent; its root becomes the screen's content later,
        // through setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_premium_purchase, null, false);
        PremiumPlanBinding inflated = null;
        int id;
        // Look up every view of the layout; the first one missing is reported by its id
        lookup:
        {
            // id is reassigned before each lookup, so after a break it still holds the id that was
            // not found. For example, if btnSubscribe is absent, the exception below names
            // btnSubscribe's resource name.
            id = R.id.backdropPager;
            ViewPager2 backdropPager = ViewBindings.findChildViewById(view, id);
            if (backdropPager == null) {
                break lookup;
            }
            id = R.id.backdropSliderIndicator;
            LinearLayout backdropSliderIndicator = ViewBindings.findChildViewById(view, id);
            if (backdropSliderIndicator == null) {
                break lookup;
            }
            id = R.id.bottom_container;
            FrameLayout bottomContainer = ViewBindings.findChildViewById(view, id);
            if (bottomContainer == null) {
                break lookup;
            }
            id = R.id.btnSubscribe;
            AppCompatButton btnSubscribe = ViewBindings.findChildViewById(view, id);
            if (btnSubscribe == null) {
                break lookup;
            }
            id = R.id.feedback;
            TextView feedback = ViewBindings.findChildViewById(view, id);
            if (feedback == null) {
                break lookup;
            }
            id = R.id.groupNotPurchased;
            LinearLayout groupNotPurchased = ViewBindings.findChildViewById(view, id);
            if (groupNotPurchased == null) {
                break lookup;
            }
            id = R.id.groupPurchased;
            LinearLayout groupPurchased = ViewBindings.findChildViewById(view, id);
            if (groupPurchased == null) {
                break lookup;
            }
            id = R.id.ibClose;
            ImageView ibClose = ViewBindings.findChildViewById(view, id);
            if (ibClose == null) {
                break lookup;
            }
            id = R.id.ivCheck1Icon;
            // These views must exist but are not passed to the binding, so only their presence is
            // checked.
            if (ViewBindings.findChildViewById(view, id) == null) {
                break lookup;
            }
            id = R.id.ivProLogo;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break lookup;
            }
            id = R.id.layoutPremiumContent;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break lookup;
            }
            id = R.id.layoutPremiumContent2;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break lookup;
            }
            id = R.id.layoutPremiumContent3;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break lookup;
            }
            id = R.id.rvSubscription;
            RecyclerView rvSubscription = ViewBindings.findChildViewById(view, id);
            if (rvSubscription == null) {
                break lookup;
            }
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break lookup;
            }
            id = R.id.tvCurrentSubscription;
            TextView tvCurrentSubscription = ViewBindings.findChildViewById(view, id);
            if (tvCurrentSubscription == null) {
                break lookup;
            }
            id = R.id.tvDivider;
            TextView tvDivider = ViewBindings.findChildViewById(view, id);
            if (tvDivider == null) {
                break lookup;
            }
            id = R.id.tvNextBillingDate;
            TextView tvNextBillingDate = ViewBindings.findChildViewById(view, id);
            if (tvNextBillingDate == null) {
                break lookup;
            }
            id = R.id.tvPremiumSubTitle;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break lookup;
            }
            id = R.id.tvPremiumTitle;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break lookup;
            }
            id = R.id.tvPurchaseGuideline;
            TextView tvPurchaseGuideline = ViewBindings.findChildViewById(view, id);
            if (tvPurchaseGuideline == null) {
                break lookup;
            }
            id = R.id.tvSubscriptionAction;
            TextView tvSubscriptionAction = ViewBindings.findChildViewById(view, id);
            if (tvSubscriptionAction == null) {
                break lookup;
            }
            id = R.id.tvTermAndPolicy;
            TextView tvTermAndPolicy = ViewBindings.findChildViewById(view, id);
            if (tvTermAndPolicy == null) {
                break lookup;
            }
            id = R.id.tv_view_detail;
            TextView tvViewDetail = ViewBindings.findChildViewById(view, id);
            if (tvViewDetail == null) {
                break lookup;
            }
            // The root view must be a CoordinatorLayout, or this cast throws ClassCastException.
            inflated = new PremiumPlanBinding((CoordinatorLayout) view, backdropPager, backdropSliderIndicator,
                    bottomContainer, btnSubscribe, feedback, groupNotPurchased, groupPurchased, ibClose,
                    rvSubscription, scrollView, tvCurrentSubscription, tvDivider, tvNextBillingDate,
                    tvPurchaseGuideline, tvSubscriptionAction, tvTermAndPolicy, tvViewDetail);
        }
        // inflated stays null only when the block was left by a break, so id is then the id of the
        // absent view.
        if (inflated == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = inflated;
        Window window = getWindow();
        // Without both flags, the transparent status bar color set below has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The content is laid out behind the status bar, so the backdrop pager shows through the
        // transparent bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
        // The first read of this lazy value creates the repository. It is then registered so it
        // receives this activity's lifecycle events.
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) subscriptionRepository$delegate.getValue();
        getLifecycle().addObserver(subscriptionRepository);
        BackdropAdapter backdropAdapter = new BackdropAdapter();
        PremiumPlanBinding premiumPlanBinding = binding;
        // binding was assigned above, so on this path this check and the matching ones below do
        // not throw; they only guard against the field being null.
        if (premiumPlanBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The same adapter goes to the page indicator and to PremiumInitCoroutine below, so all
        // three work on one instance.
        premiumPlanBinding.backdropPager.setAdapter(backdropAdapter);
        PremiumPlanBinding premiumPlanBinding2 = binding;
        if (premiumPlanBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        BackdropPageIndicator onPageChangeCallback = new BackdropPageIndicator(this, backdropAdapter);
        // Adds the callback straight to the pager's list of page change callbacks
        premiumPlanBinding2.backdropPager.registerOnPageChangeCallback(onPageChangeCallback);
        PremiumPlanBinding premiumPlanBinding3 = binding;
        if (premiumPlanBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ButtonClickListener onClickListener = new ButtonClickListener(this, 0);
        premiumPlanBinding3.btnSubscribe.setOnClickListener(onClickListener);
        PremiumPlanBinding premiumPlanBinding4 = binding;
        if (premiumPlanBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The root is made the activity's content only here, after the pager and the subscribe
        // button are wired.
        setContentView(premiumPlanBinding4.root);
        PremiumPlanBinding premiumPlanBinding5 = binding;
        if (premiumPlanBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ButtonClickListener onClickListener2 = new ButtonClickListener(this, 1);
        premiumPlanBinding5.ibClose.setOnClickListener(onClickListener2);
        // rvAdapter is created here, before it is read below, so the null check on it with the
        // name adapter does not throw.
        rvAdapter = new PlanAdapter(new DispatchLambda(this, 13));
        PremiumPlanBinding premiumPlanBinding6 = binding;
        if (premiumPlanBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ButtonClickListener onClickListener3 = new ButtonClickListener(this, 2);
        premiumPlanBinding6.tvTermAndPolicy.setOnClickListener(onClickListener3);
        PremiumPlanBinding premiumPlanBinding7 = binding;
        if (premiumPlanBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView feedback = premiumPlanBinding7.feedback;
        Intrinsics.checkNotNullExpressionValue(feedback, "feedback");
        // The feedback and view-detail texts use ViewClickListener cases 1 and 2; case 0 goes to
        // the planState observer below.
        UiHelpers.setOnClick(feedback, new ViewClickListener(this, 1));
        PremiumPlanBinding premiumPlanBinding8 = binding;
        if (premiumPlanBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView tvViewDetail = premiumPlanBinding8.tvViewDetail;
        Intrinsics.checkNotNullExpressionValue(tvViewDetail, "tvViewDetail");
        UiHelpers.setOnClick(tvViewDetail, new ViewClickListener(this, 2));
        PremiumPlanBinding premiumPlanBinding9 = binding;
        if (premiumPlanBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PlanAdapter planAdapter = rvAdapter;
        if (planAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        premiumPlanBinding9.rvSubscription.setAdapter(planAdapter);
        PremiumPlanBinding premiumPlanBinding10 = binding;
        if (premiumPlanBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A LinearLayoutManager built from just a context lists the plans vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        premiumPlanBinding10.rvSubscription.setLayoutManager(layoutManager);
        // lifecycleScope runs on the main dispatcher, so with an empty context this coroutine runs
        // on the main thread and is cancelled when the activity is destroyed.
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PremiumInitCoroutine(null, backdropAdapter, this));
        MutableLiveData planStateData = getViewModel().planState;
        ViewClickListener action = new ViewClickListener(this, 0);
        // With this activity as owner, updates reach the observer only while the activity is at
        // least started. The value set just below is therefore delivered once the activity starts,
        // not during onCreate.
        planStateData.observe(this, new ObserverAdapter(1, action));
        PremiumViewModel premiumViewModel = getViewModel();
        premiumViewModel.getClass();

        // The premium flag comes from gb.b_2.G, given a PremiumStatusCoroutine, and decides which
        // PlanState is posted.
        boolean isPremium = ((Boolean) gb.b_2.G(new PremiumStatusCoroutine(null))).booleanValue();
        String subscriptionType;
        // Both branches read SUBSCRIPTION_TYPE from the cache, with the empty string as the
        // default; only the premium branch also reads IS_LIFETIME, which defaults to false.
        if (isPremium) {
            subscriptionType = CacheStore.getString(CacheStore.getPrefs(), "SUBSCRIPTION_TYPE");
            if (subscriptionType == null) {
                subscriptionType = "";
            }
            Boolean isLifeTime = Boolean.valueOf(CacheStore.getBoolean("IS_LIFETIME", false, CacheStore.getPrefs()));
            // A premium user gets PlanType.PRO with the cached type and the cached lifetime flag.
            PlanState planState = new PlanState(PlanType.PRO, subscriptionType, TemplateViews.orFalse(isLifeTime), 8);
            // setValue must be called on the main thread, which holds here because onCreate runs
            // there.
            premiumViewModel.planState.setValue(planState);
        } else {
            subscriptionType = CacheStore.getString(CacheStore.getPrefs(), "SUBSCRIPTION_TYPE");
            if (subscriptionType == null) {
                subscriptionType = "";
            }
            // Otherwise the plan is PlanType.STANDARD with the cached type, and the lifetime flag
            // is fixed at false.
            PlanState planState = new PlanState(PlanType.STANDARD, subscriptionType, false, 12);
            premiumViewModel.planState.setValue(planState);
        }

        PremiumViewModel premiumViewModel2 = getViewModel();
        premiumViewModel2.getClass();
        // viewModelScope is tied to the view model, so this coroutine is cancelled when the view
        // model is cleared, not when the activity is destroyed.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(premiumViewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshStatusCoroutine(premiumViewModel2, null));
        // viewModelScope uses the immediate main dispatcher. Launched from the main thread, the
        // coroutine above therefore runs up to its first suspension before refresh is called.
        premiumViewModel2.refresh();
    }
}
