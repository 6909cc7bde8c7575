// Stand-in for Google Play Billing's Kotlin result classes and suspend extensions (billing-ktx).
@file:JvmName("BillingClientKotlinKt")

package com.android.billingclient.api

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

private fun ok() = BillingResult.of(BillingClient.BillingResponseCode.OK, "")

/** Details for every product asked about. */
suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    ProductDetailsResult(ok(), params.productList.map { ProductDetails(it.productId, it.productType) })

/** The purchases of that type the store holds: none unless a test set some. */
suspend fun BillingClient.queryPurchasesAsync(productType: String): PurchasesResult =
    PurchasesResult(ok(), BillingClient.purchases())

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    SkuDetailsResult(ok(), params.skus.map { SkuDetails(it, params.type) })
