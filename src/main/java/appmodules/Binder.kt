/*
 * Each constant is itself a Koin definition function: Koin calls invoke with the resolving scope,
 * and the when picks what to build. Most branches construct a new object with no arguments; FILE,
 * JWT, MEDIA_SAVER and SUBSCRIPTION pull their inputs from the scope, and REMOTE_CONFIG hands back
 * an existing object rather than building one.
 */
package appmodules

import android.content.Context
import app.auth.AuthSettings
import app.auth.JwtTokenProvider
import app.auth.SessionStore
import app.auth.TokenStore
import app.config.AdsConfig
import app.config.MediaSaver
import app.config.RemoteConfigManager
import app.config.SyncConfig
import app.editor.support.SupportHost
import ixvelio.app.valvotec.repository.SubscriptionRepository
import json.TemplateJsonSerializer
import org.koin.core.module.dsl.new
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definitions of the network, app, data and repository modules: each builds its type from its dependencies. */
enum class Binder : (Scope, ParametersHolder) -> Any {
    /**
     * Adding a constant needs a matching branch below: the when is an expression without an else,
     * so it must list every constant to compile.
     */
    CLIENT, FILE, AUTH_STATE, RESOURCE, JWT, SESSION_STORE, TOKEN_STORE, AUTH_SETTINGS, ANALYTICS, USER_SESSION,
    PREFERENCES, LOGGER, TEMPLATE_JSON, UTIL, SUPPORT_HOST, FLAG, MEDIA_SAVER, REMOTE_CONFIG, SUBSCRIPTION,
    SYNC_CONFIG, ADS_CONFIG, CONFIG;

    /**
     * The params holder is not read, so parameters passed at resolution are ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (this) {
        CLIENT -> app.services.Client()
        FILE -> scope.get<Context>().filesDir
        AUTH_STATE -> app.services.AuthState()
        RESOURCE -> app.services.Resource()
        JWT -> JwtTokenProvider(servertime.ServerClock(), scope.get())
        SESSION_STORE -> SessionStore()
        TOKEN_STORE -> TokenStore()
        AUTH_SETTINGS -> AuthSettings()
        ANALYTICS -> app.services.Analytics()
        USER_SESSION -> app.services.UserSession()
        PREFERENCES -> app.services.Preferences()
        LOGGER -> app.services.Logger()
        TEMPLATE_JSON -> TemplateJsonSerializer()
        UTIL -> app.services.Util()
        SUPPORT_HOST -> SupportHost()
        FLAG -> app.services.Flag()
        // Koin's new resolves each constructor parameter of MediaSaver from this scope by type.
        MEDIA_SAVER -> scope.new(::MediaSaver)
        REMOTE_CONFIG -> RemoteConfigManager
        SUBSCRIPTION -> scope.new(::SubscriptionRepository)
        SYNC_CONFIG -> SyncConfig()
        ADS_CONFIG -> AdsConfig()
        CONFIG -> app.services.Config()
    }
}
