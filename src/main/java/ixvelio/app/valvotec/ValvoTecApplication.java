package ixvelio.app.valvotec;

import android.app.Application;
import android.content.Context;

import app.auth.AdApiService;

import callbacks.DispatchLambda;

import kotlin.Lazy;

import org.koin.core.context.DefaultContextExtKt;
import org.koin.java.KoinJavaComponent;

/** The app's Application: keeps itself and its context at hand and starts Koin. */
public class ValvoTecApplication extends Application {
    public static ValvoTecApplication instance;
    public static Context appContext;

    /** The ad-config server API, resolved from Koin on first use. */
    private final Lazy<AdApiService> apiService = KoinJavaComponent.inject(AdApiService.class);

    public final Lazy<AdApiService> getApiService() {
        return apiService;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        // Declares the Android context, then loads the app's six modules.
        DefaultContextExtKt.startKoin(new DispatchLambda(this, 17));
    }

    @Override
    public void onTerminate() {
        DefaultContextExtKt.stopKoin();
        super.onTerminate();
    }
}
