/*
 * Connects to the Play Billing library, turns the remote-config premium plans into store products,
 * tracks which subscriptions the user holds and runs the purchase flow. A lifecycle owner drives
 * it: onStart connects, publishes products to productDetailsState, then queries subscriptions into
 * handlePurchases, which stores the premium flag, acknowledges new purchases and publishes
 * purchasesState. Purchases started by purchase() return through onPurchasesUpdated into the same
 * handlePurchases path, or as a FAILED event on purchaseEvents. Every query goes through
 * ensureConnected, which uses connectingState so that only one connection attempt runs at a time.
 */
package ixvelio.app.valvotec.repository

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.auth.AdApiService
import app.premium.PurchaseEvent
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.config.RemoteConfigManager
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import product.PremiumProduct

/**
 * Acts both as a lifecycle observer and as the billing client's purchases listener, because
 * ensureConnected passes this to setListener.
 */
class SubscriptionRepository(
    private val context: Context,
    private val catalog: RemoteConfigManager,
    private val dispatcher: AdApiService
) : DefaultLifecycleObserver, PurchasesUpdatedListener {

    /**
     * The SupervisorJob keeps one failed child from cancelling the others; handlePurchases
     * publishes state here.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Null until the first non-null purchase list is handled; handlePurchases compares new lists
     * against it and skips repeats.
     */
    val purchasesState = MutableStateFlow<List<Purchase>?>(null)
    /**
     * Null until loadProducts finishes; getMaxSavingsPercent suspends until it turns non-null.
     */
    val productDetailsState = MutableStateFlow<List<PremiumProduct>?>(null)
    /**
     * Set to true after each handlePurchases call, whether or not anything changed.
     */
    private val readyState = MutableStateFlow(false)
    /**
     * True while startConnection is pending, so a concurrent ensureConnected waits instead of
     * starting a second attempt.
     */
    private val connectingState = MutableStateFlow(false)

    /**
     * Built lazily in ensureConnected, rebuilt once CLOSED and cleared in onDestroy.
     */
    private var billingClient: BillingClient? = null

    // -1 until the savings percent has been computed
    private var savingsPercent: Int = -1

    /**
     * The result is cached in savingsPercent, so only the first call computes it; later calls
     * return at once.
     */
    suspend fun getMaxSavingsPercent(): Int {
        if (savingsPercent != -1) return savingsPercent
        // Plans with a null or empty productId are ignored; with none left, 0 is cached without
        // waiting for products.
        val productIds = (RemoteConfigManager.getPremiumPlans() ?: emptyList())
            .map { it.productId ?: "" }
            .filter { it.isNotEmpty() }
        if (productIds.isEmpty()) {
            savingsPercent = 0
            return savingsPercent
        }

        // Suspends until loadProducts publishes a list; an empty list leaves maxPercent at 0.
        val products: List<PremiumProduct>? = productDetailsState
            .filterNotNull()
            .first()

        if (products != null) {
            var maxPercent = 0
            for (details in products.filter { it.hasDiscount() }) {
                val basePrice = details.fullPriceMicros()
                val price = details.discountOffer()?.priceAmountMicros
                    ?: details.skuDetails?.priceAmountMicros
                    ?: 0L
                // Example: full price 10,000,000 micros and offer 7,500,000 give 2,500,000 /
                // 10,000,000 × 100 = 25; toInt truncates, so 33.3 becomes 33.
                val percent = ((basePrice - price).toFloat() / details.fullPriceMicros() * 100).toInt()
                if (percent > maxPercent) {
                    maxPercent = percent
                }
            }
            savingsPercent = maxPercent
        } else {
            savingsPercent = 0
        }

        return savingsPercent
    }

    override fun onStart(owner: LifecycleOwner) {
        // Runs in the owner's lifecycleScope, so it is cancelled with the owner; products load
        // before subscriptions are queried.
        owner.lifecycleScope.launch {
            loadProducts()
            handlePurchases(queryPurchases(BillingClient.ProductType.SUBS).purchasesList)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // A client that is still connecting is not closed here; after nulling, the next
        // ensureConnected builds a fresh one.
        if (isReady()) {
            billingClient?.endConnection()
            billingClient = null
        }
    }

    fun isReady(): Boolean {
        return billingClient?.isReady ?: false
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // Any code other than OK, including a user cancel, goes down the failure path.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            handlePurchases(purchases)
        } else {
            val billingError = Throwable(
                "onPurchasesUpdated: ${billingResult.responseCode} -- ${billingResult.debugMessage}"
            )
            ErrorLogger.logError(billingError)
            // Takes the first product of the first purchase, or an empty string when purchases is
            // null or empty.
            val productId = purchases
                ?.firstOrNull()
                ?.products
                .orEmpty()
                .firstOrNull()
                ?: ""

            val responseCode = billingResult.responseCode

            val params = Bundle()
            params.putAll(
                bundleOf(
                    "product_id" to productId,
                    "response_code" to responseCode.toString()
                )
            )
            Firebase.analytics.logEvent("PREMIUM_PLAN_PURCHASED_FAILED", params)
            // tryEmit is used because this callback is not a coroutine; the flow has no replay, so
            // events emitted while nothing collects are not kept.
            events.tryEmit(PurchaseEvent.FAILED)
        }
    }

    /** Asks the store which subscriptions the user holds and keeps the premium status. */
    suspend fun refreshPurchases() {
        handlePurchases(queryPurchases(BillingClient.ProductType.SUBS).purchasesList)
    }

    /**
     * No replay; extraBufferCapacity 8 lets tryEmit succeed without suspending while collectors
     * lag.
     */
    private val events = MutableSharedFlow<PurchaseEvent>(extraBufferCapacity = 8)

    /** What the premium screen shows while a purchase runs: loader, processing, failure, error. */
    val purchaseEvents: SharedFlow<PurchaseEvent> = events

    /** Opens the store's purchase flow for [product]; its outcome arrives in [onPurchasesUpdated]. */
    suspend fun purchase(activity: Activity, product: PremiumProduct) {
        // The screen sees LOADING, then IDLE either right before the store sheet opens or before
        // ERROR when connecting fails.
        events.emit(PurchaseEvent.LOADING)
        if (!ensureConnected()) {
            events.emit(PurchaseEvent.IDLE)
            events.emit(PurchaseEvent.ERROR)
            return
        }
        val params = BillingFlowParams.newBuilder()
        val details = product.productDetails
        if (details != null) {
            // Only the first subscription offer is used; when there are no offers, no token is
            // set.
            val offerToken = details.subscriptionOfferDetails?.firstOrNull()?.offerToken
            val detailsParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
            if (offerToken != null) detailsParams.setOfferToken(offerToken)
            params.setProductDetailsParamsList(listOf(detailsParams.build()))
        } else {
            // Without either kind of details, the flow is launched with empty params.
            product.skuDetails?.let { params.setSkuDetails(it) }
        }
        events.emit(PurchaseEvent.IDLE)
        // The returned BillingResult is not checked; the outcome arrives only through
        // onPurchasesUpdated.
        billingClient?.launchBillingFlow(activity, params.build())
    }

    /**
     * Keeps the premium status the app checks: premium while a purchase is held, with its product
     * as the subscription type. Purchases not yet acknowledged are acknowledged.
     */
    private fun savePremiumStatus(purchases: List<Purchase>) {
        // Only PURCHASED counts, so PENDING purchases grant no premium and are not acknowledged.
        val held = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        // apply writes to disk asynchronously; a null SUBSCRIPTION_TYPE removes that key when
        // nothing is held.
        context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
            .putBoolean("IS_PREMIUM", held.isNotEmpty())
            .putString("SUBSCRIPTION_TYPE", held.firstOrNull()?.products?.firstOrNull())
            .apply()
        // A failed acknowledgement is only logged.
        held.filterNot { it.isAcknowledged }.forEach { purchase ->
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            billingClient?.acknowledgePurchase(params) { result ->
                if (result.responseCode != BillingClient.BillingResponseCode.OK) ErrorLogger.logError(Throwable("acknowledge: ${result.debugMessage}"))
            }
        }
    }

    /**
     * Saves and publishes only a non-null list that differs, element by element, from the last
     * published one; otherwise it only marks readyState.
     */
    fun handlePurchases(purchases: List<Purchase>?) {
        if (purchases != null
            && purchases != purchasesState.value
        ) {
            savePremiumStatus(purchases)
            // purchasesState updates on another thread, so it can lag behind the preferences
            // written just before.
            scope.launch {
                purchasesState.value = purchases
                readyState.value = true
            }
            return
        }
        scope.launch {
            readyState.value = true
        }
    }

    /**
     * Returns true only when the client ends up ready; it resumes false on a failed setup or a
     * disconnect.
     */
    suspend fun ensureConnected(): Boolean {
        // Wait for a connection attempt that is already running
        if (connectingState.value) {
            // Suspends until the running attempt clears the flag, then checks isReady again below.
            connectingState
                .first { !it }
        }

        return suspendCancellableCoroutine { continuation ->
            val client = billingClient
            // Builds a new client when none exists or the old one is CLOSED, keeping a client that
            // is connecting or connected.
            if (client == null || client.connectionState == BillingClient.ConnectionState.CLOSED) {
                billingClient = BillingClient.newBuilder(context)
                    .setListener(this)
                    .enablePendingPurchases()
                    .build()
            }

            // Already ready, for example after a waited-for attempt succeeded, so no new
            // connection is started.
            if (isReady()) {
                continuation.resume(true)
            } else {
                connectingState.update { true }
                billingClient?.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        connectingState.value = false
                        // The isActive check prevents resuming twice, because a disconnect can
                        // follow a setup that already resumed, or the caller may have been
                        // cancelled.
                        if (continuation.isActive) {
                            continuation.resume(
                                billingResult.responseCode == BillingClient.BillingResponseCode.OK
                            )
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        connectingState.value = false
                        if (continuation.isActive) {
                            continuation.resume(false)
                        }
                    }
                })
            }
        }
    }

    // Uses ProductDetails when the device supports it, SkuDetails otherwise
    private suspend fun loadProducts() {
        // The result of ensureConnected is not checked; a null client makes
        // productDetailsSupported false.
        if (!isReady()) {
            ensureConnected()
        }
        val client = billingClient
        val productDetailsSupported = client != null &&
            client.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS).responseCode ==
            BillingClient.BillingResponseCode.OK

        val products: List<PremiumProduct> = if (productDetailsSupported) {
            coroutineScope {
                val plans = RemoteConfigManager.getPremiumPlans().orEmpty()
                val details = queryProductDetails(
                    BillingClient.ProductType.SUBS,
                    ArrayList(plans.mapNotNull { it.productId })
                ).productDetailsList.orEmpty()
                // Keeps the plans' order from remote config and drops plans the store returned no
                // details for.
                plans.mapNotNull { plan ->
                    details.firstOrNull { it.productId == plan.productId }
                        ?.let { PremiumProduct(plan, it, null) }
                }
            }
        } else {
            coroutineScope {
                val plans = RemoteConfigManager.getPremiumPlans().orEmpty()
                val details = querySkuDetails(
                    BillingClient.SkuType.SUBS,
                    ArrayList(plans.mapNotNull { it.productId })
                ).skuDetailsList.orEmpty()
                plans.mapNotNull { plan ->
                    details.firstOrNull { it.sku == plan.productId }
                        ?.let { PremiumProduct(plan, null, it) }
                }
            }
        }

        // An empty list is also published, which releases getMaxSavingsPercent.
        productDetailsState.update { products }
    }

    private suspend fun queryProductDetails(
        productType: String,
        productIds: ArrayList<String>
    ): ProductDetailsResult {
        // With no ids, the store is not called and an empty result with a default BillingResult is
        // returned.
        if (productIds.isEmpty()) {
            return ProductDetailsResult(BillingResult(), emptyList())
        }
        val productList = ArrayList<QueryProductDetailsParams.Product>(productIds.size)
        for (productId in productIds) {
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(productType)
                    .build()
            )
        }
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
        // The product details query runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            billingClient!!.queryProductDetails(params)
        }
    }

    private suspend fun queryPurchases(productType: String): PurchasesResult {
        // Connects first if needed; the client must exist by then for the non-null assertion
        // below.
        if (!isReady()) {
            ensureConnected()
        }
        return withContext(Dispatchers.IO) {
            billingClient!!.queryPurchasesAsync(productType)
        }
    }

    private suspend fun querySkuDetails(
        skuType: String,
        skuIds: ArrayList<String>
    ): SkuDetailsResult {
        if (skuIds.isEmpty()) {
            return SkuDetailsResult(BillingResult(), emptyList())
        }
        val params = SkuDetailsParams.newBuilder()
            .setType(skuType)
            .setSkusList(ArrayList(skuIds))
            .build()
        // Unlike the product details query, the SKU query runs on the Main dispatcher.
        return withContext(Dispatchers.Main) {
            billingClient!!.querySkuDetails(params)
        }
    }
}
