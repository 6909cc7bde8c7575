/*
 * Builds a configuration, a session manager and a sampler from the injected app, installations,
 * dispatchers and transport factory, then hooks a lifecycle binder into the application's activity
 * callbacks. registerHandler stores a subscriber for one of two target types and hands it the
 * sampler's current session if one exists. trySendSession notifies every registered subscriber of
 * a session and only builds and passes on a session event when at least one subscriber's a()
 * returns true, data collection is enabled and the sampler's c flag is set. Because the sampler
 * reads config during construction, config must be assigned before it.
 */
package app.sessions

import android.app.Application
import com.google.android.gms.internal.ads.wn0
import app.sessions.j_2
import app.sessions.n_2
import app.sessions.s_2
import app.sessions.t_2
import app.sessions.v_2

class SessionCoordinator(
    val firebaseApp: gb.g_2,
    firebaseInstallations: bd.d_2,
    backgroundDispatcher: ci.y_2,
    blockingDispatcher: ci.y_2,
    transportFactory: ad.c_2,
){

    val config: ae.l_2
    val sessionManager: s_2
    val sampler: sb.c_2

    init {
        val appInfo = v_2.a(firebaseApp)
        firebaseApp.a()
        val context = firebaseApp.a
        config = ae.l_2(context, blockingDispatcher, backgroundDispatcher, firebaseInstallations, appInfo)
        val timeProvider = tl.a_2()
        sessionManager = run {
            val dataStore = j_2(transportFactory)
            s_2(firebaseInstallations, dataStore)
        }
        // The first argument is a random draw in [0, 1) compared against config.a(); with
        // config.a() returning 0.25, roughly a quarter of instances get true.
        sampler = sb.c_2(Math.random() <= config.a(), timeProvider)

        val lifecycleServiceBinder =
            wn0(timeProvider, backgroundDispatcher, n_2(this), config, sampler)
        firebaseApp.a()
        val appContext = context.applicationContext
        // Activity callbacks can only be registered on an Application, so any other context skips
        // both registrations.
        if (appContext is Application) {
            appContext.registerActivityLifecycleCallbacks(
                lifecycleServiceBinder.i as Application.ActivityLifecycleCallbacks
            )
           val registration =  ixvelio.app.valvotec.screen.editor.addtext.AddTextResultListener(0, appContext, lifecycleServiceBinder)
            firebaseApp.a()
            firebaseApp.j.add(registration)
        } else {
            appContext.javaClass.toString()
        }
    }

    fun registerHandler(subscriber: ub.h_2) {
        // A subscriber whose a field is 0 maps to CRASHLYTICS; any other value maps to
        // PERFORMANCE.
        val targetType = if (subscriber.a == 0) zd.d_2.CRASHLYTICS else zd.d_2.PERFORMANCE
        val holder = zd.c_2.b(targetType)
        // An already filled holder is left as it is, so the first subscriber for a type wins;
        // otherwise the subscriber is stored and holder.a is unlocked.
        if (holder.b != null) {
            targetType.toString()
        } else {
            holder.b = subscriber
            holder.a.unlock(null)
        }
        targetType.toString()
        subscriber.a()

        // A subscriber registered after a session exists still receives that session here.
        sampler.h?.let { currentSession ->
            subscriber.b(zd.e_2((currentSession as t_2).a))
        }
    }

    companion object {
        @JvmStatic
        suspend fun trySendSession(coordinator: SessionCoordinator, session: t_2) {
            val subscribers = zd.c_2.c()
            // With no subscribers, nothing is notified and no event is built.
            if (subscribers.isEmpty()) {
                return
            }
            subscribers.values.forEach {
                (it as ub.h_2).b(zd.e_2(session.a))
            }
            // Every subscriber has already been notified, so this check only decides whether an
            // event is also sent.
            val anySubscriberHandler = subscribers.values.any { (it as ub.h_2).a() }
            if (!anySubscriberHandler) {
                return
            }


            coordinator.config.b()

            // The first non-null setting wins, config.a before config.b, and true is the default
            // when both return null.
            val dataCollectionEnabled = coordinator.config.a.a() ?: coordinator.config.b.a() ?: true
            if (dataCollectionEnabled && coordinator.sampler.c) {
                // Only IllegalStateException is caught, so that failure ends the call normally
                // while other exceptions propagate to the caller.
                try {
                    val sessionEvent = v_2.b(coordinator.firebaseApp, session, coordinator.config, subscribers)
                    coordinator.sessionManager.a(sessionEvent)
                } catch (e: IllegalStateException) {
                    // Building or sending the session event failed; the session is dropped
                }
            }
        }
    }
}
