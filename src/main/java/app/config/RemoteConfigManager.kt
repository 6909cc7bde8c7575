/*
 * Reads the app's settings from Firebase Remote Config and turns them into typed objects for the
 * rest of the app. setupFirebase must run first: it applies the fetch interval, waits for
 * fetch-and-activate and then publishes analytics user properties, so they see the newly activated
 * values. Most getters parse one JSON string through readConfig, which yields null on a parse
 * failure, and some cache the result in a lazy field. getHomeTemplates uses bundled templates when
 * the remote list fails or is empty, scales text for the device and rotates the item order on a
 * day-based schedule.
 */
package app.config

import analytics.firebaseAnalytics
import android.content.res.Resources
import app.valvotec.lambda.SupplierLambda
import androidx.emoji2.text.y_2
import appcontext.appContext
import com.airbnb.lottie.f_2
import com.google.android.gms.internal.measurement.e1_2
import com.google.android.gms.internal.measurement.v0_2
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.reflect.TypeToken
import concurrency.blockingCall
import extensions.isPinned
import extensions.isPlaceholder
import extensions.isRandom
import extensions.versionCode
import json.TemplateJsonSerializer
import logging.Logging
import presets.TemplatePresets
import remote.awaitTask
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.AdsKeyConfig
import ixvelio.app.valvotec.data.EditorConfig
import ixvelio.app.valvotec.data.FetchConfig
import ixvelio.app.valvotec.data.HomeConfig
import ixvelio.app.valvotec.data.HomeTemplateCategory
import ixvelio.app.valvotec.data.PremiumPlan
import ixvelio.app.valvotec.data.UserPropertyConfig
import ixvelio.app.valvotec.data.VersionConfig
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.util.AdFreeCheck
import java.lang.reflect.Type
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object RemoteConfigManager {
    /**
     * The same serializer is used for every parse in this object, including getHomeTemplates and
     * readConfig.
     */
    private val gson = TemplateJsonSerializer()
    private val configMap = FirebaseRemoteConfig.getInstance().getAll()
    
    private val templatesLazy = lazy(SupplierLambda.PREMIUM_PLANS)
    @JvmField val textConfigLazy = lazy(SupplierLambda.SUBSCRIPTION_CONFIG)
    private val adsConfigLazy = lazy(SupplierLambda.ADS_CONFIG)
    private val editorConfigLazy = lazy(SupplierLambda.EDITOR_CONFIG)
    @JvmField val homeConfigLazy = lazy(SupplierLambda.HOME_CONFIG)
    @Suppress("UNCHECKED_CAST")
    val shuffleConfigLazy = lazy(SupplierLambda.ADS_KEY_CONFIG as () -> AdsKeyConfig)
    private val userPropertyConfigLazy = lazy(SupplierLambda.USER_PROPERTY_CONFIG)

    suspend fun setupFirebase() {
        try {
            val remoteConfig = FirebaseRemoteConfig.getInstance()

            val builder = y_2()
            // A null interval becomes 0 hours, which is 0 seconds on the next line.
            val fetchIntervalInHours = getFetchConfig().fetchIntervalInHours
            builder.a(TimeUnit.HOURS.toSeconds(fetchIntervalInHours ?: 0L))
            val settings = y_2(builder)
            // Applies the fetch settings on the remote config executor
            val settingsTask = Tasks.call(remoteConfig.executor, f_2(6, remoteConfig, settings))
            awaitTask(settingsTask)
            // Settings are awaited before fetching so the fetch uses the new interval, and user
            // properties are set only after activation.
            awaitTask(remoteConfig.fetchAndActivate())

            setUserProperties()
        } catch (e: Exception) {
            val logService = Logging.logger
            logService.recordException(e)
            val message = "Something went wrong when setting up firebase, reason ${e.message}"
            logService.tag("LogService")
            logService.error(null, message)
        }
    }
    
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun getPremiumPlans(): List<PremiumPlan>? = templatesLazy.value as List<PremiumPlan>?
    
    fun isAdsEnabled(): Boolean = versionCode("2.4.2") <= versionCode(FirebaseRemoteConfig.getInstance().getString("VERSION_ENABLE_ADMOB")) && !(blockingCall(AdFreeCheck(null)) as Boolean)
    
    @JvmStatic
    fun getVersionConfig(): VersionConfig? = readConfig(VersionConfig::class.java, FirebaseRemoteConfig.getInstance().getString("VERSION_CONFIG"))
    
    fun getEditorConfig(): EditorConfig = editorConfigLazy.value as EditorConfig
    
    @JvmStatic
    fun getFetchConfig(): FetchConfig = readConfig(FetchConfig::class.java, FirebaseRemoteConfig.getInstance().getString("CONFIG")) ?: FetchConfig.defaultConfig
    
    @JvmStatic
    fun getHomeTemplates(): ArrayList<HomeTemplateCategory> {
        val gson = gson

        val categoryItemListType: Type = object : TypeToken<List<HomeTemplateCategory>>() {}.type
        var templates: List<HomeTemplateCategory>

        try {
            val data = FirebaseRemoteConfig.getInstance().getString("ANDROID_HOME_TEMPLATE_NEW_STYLE")
            // A null parse result throws here and, like an empty list on the next line, sends
            // control to the bundled fallback.
            templates = gson.fromJsonWithType<List<HomeTemplateCategory>>(data, categoryItemListType)!!
            templates = templates.takeIf { it.isNotEmpty() } ?: throw IllegalStateException("Empty Template")
        } catch (e: Exception) {
            // Fall back to the templates bundled with the app
            val jsonString = appContext().resources.openRawResource(R.raw.templates).bufferedReader().use { it.readText() }
            templates = gson.fromJsonWithType<List<HomeTemplateCategory>>(jsonString, categoryItemListType)!!
        }

        val tempTemplates: ArrayList<HomeTemplateCategory> = ArrayList(templates.size)
        templates.forEach { origin ->
            var template = origin
            // Categories that are neither pinned nor have items are added unchanged.
            if (origin.isPinned()) {
                // Pinned categories keep placeholders and drop the concepts of the other items
                val newItems = template.items?.map { item ->
                    if (item.isPlaceholder()) {
                        TemplatePresets.placeholder
                    } else {
                        item.copy(concepts = emptyList()) }
                }
                template = template.copy(items = newItems)
            } else if (!template.items.isNullOrEmpty()) {

                val tempList: ArrayList<Template> = ArrayList<Template>(template.items!!.size)
                template.items!!.forEach { origin ->
                    var temp = origin
                    var tmpTextList = temp.concepts.map { textItem ->
                        var iText = textItem
                        if (textItem.text != null) {
                            val text = textItem.text!!
                            // Font size is scaled by the system font density, character spacing becomes relative to the font size
                            val fontSize = text.textSize ?: 80f
                            // Example: the default textSize of 80 with a scaledDensity of 2.0
                            // gives 40. A letterSpacing of 4 becomes 4 / 80 = 0.05, which also
                            // matches the default used when it is missing.
                            val screenRatioFactor = fontSize / Resources.getSystem().displayMetrics.scaledDensity
                            val characterSpacing = text.letterSpacing?.toFloat()?.div(fontSize) ?: 0.05f
                            iText = textItem.copy(
                                text = text.copy(
                                    textSize = screenRatioFactor,
                                    letterSpacing = characterSpacing
                                )
                            )
                        }
                        // The flip flags are copied from the original concept into its position.
                        iText.copy(
                            position = textItem.position.copy(
                                isHorizontallyFlipped = textItem.isFlipHorizontal,
                                isVerticallyFlipped = textItem.isFlipVertical
                            )
                        )
                    }
                    tempList.add(temp.copy(concepts = tmpTextList))
                }
                var finalList: List<Template> = tempList
                // Shuffling applies only to categories that are neither random nor pinned and
                // still have items.
                if (!template.isRandom() && !template.isPinned() && finalList.isNotEmpty()) {
                    val homeConfig = homeConfigLazy.value as HomeConfig
                    val duration = homeConfig.shuffleDuration
                    if (duration > 0) {
                        // Example: with no numOfShuffleItemChange and a preview number of 6, a
                        // list of 5 items uses 4 and a list of 10 uses 6.
                        val configNum = homeConfig.numOfShuffleItemChange ?: homeConfig.homeCategoryTemplatePreviewNum.let { if (tempList.size <= it) 4 else it }
                        try {
                            // Rotate the items by an offset that changes every `duration` days
                            val day: Int = Calendar.getInstance(TimeZone.getTimeZone("GMT")).timeInMillis
                                .div(86400000)
                                .div(duration)
                                .toInt()
                            // Example: day 6666, configNum 4 and 10 items give 26664 % 10 = 4. The
                            // list becomes items 4 to 9 followed by items 0 to 3.
                            val startIndex = (day * configNum) % finalList.size
                            val tmp = ArrayList<Template>()
                            tmp.addAll(finalList.subList(startIndex, finalList.size))
                            tmp.addAll(finalList.subList(0, startIndex))
                            // If any step of the rotation throws, finalList stays in its original
                            // order.
                            finalList = tmp
                        } catch (e: Exception) {

                        }
                    }
                }
                template = template.copy(items = finalList)
            }
            tempTemplates.add(template)
        }

        return tempTemplates
    }
    
    fun setUserProperties() {
        val analytics: FirebaseAnalytics = firebaseAnalytics()
        val isAdsEnable = isAdsEnabled()

        // User properties are set through the analytics measurement client
        val measurement: e1_2 = analytics.a
        // The value is the boolean as the text "true" or "false".
        measurement.c(v0_2(measurement, null, "ads_enabled", isAdsEnable.toString(), false))

        val dynamicParamKeys: UserPropertyConfig? = readConfig(UserPropertyConfig::class.java, FirebaseRemoteConfig.getInstance().getString("DYNAMIC_USER_PROPERTY_KEYS_CONFIG"))
        // Each key named in the config is read as its own Remote Config string and becomes a user
        // property with that key as its name.
        dynamicParamKeys?.keys?.forEach {
            val value = FirebaseRemoteConfig.getInstance().getString(it)
            // Empty remote values are skipped, so no property is set for them.
            if (value.length > 0) {
                val userMeasurement: e1_2 = firebaseAnalytics().a
                userMeasurement.c(v0_2(userMeasurement, null, it, value, false))
            }
        }
    }

    /**
     * Parses s as class c. Any exception during parsing gives null instead, so callers supply
     * their own fallback.
     */
    fun <T> readConfig(
        c: Class<T>,
        s: String
    ): T? {
            return try {
                gson.fromJson(c, s)
            } catch (e: Exception) {
                null
            }

    }
}
