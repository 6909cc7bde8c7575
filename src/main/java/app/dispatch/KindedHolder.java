/*
 * Pairs an integer kind tag with one target object and implements many unrelated callback
 * interfaces, so one class can serve as a menu callback, a stream loader factory, a client
 * connection callback, a font and emoji helper, an animation network cache and an analytics
 * session tracker. Each constructor fixes the kind and builds or stores the target, and most
 * methods then cast target to the one type they need. A method called on an instance built by a
 * constructor it was not meant for fails with a ClassCastException. Shared state is only the two
 * fields; the cache methods chain cacheFileName and getNetworkCacheDir into writeToCache, and the
 * session methods route into beginSession.
 */
package app.dispatch;

import android.app.ActivityManager;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.n_2;
import androidx.appcompat.widget.q_2;
import androidx.core.provider.FontRequest;
import androidx.recyclerview.widget.j0_2;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.k_2;

import compat.ContentInfoApi25;
import compat.ValueHolder;

import paging.PageConfig;
import paging.PageFetcher;
import paging.SourceFactory;

import model.Payload;

import com.google.android.gms.appset.zza;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.m_2;
import com.google.android.gms.internal.ads.ps0;
import com.google.android.gms.internal.measurement.n7;
import com.google.android.gms.internal.measurement.o7_2;
import com.google.android.gms.internal.measurement.q9_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.airbnb.lottie.network.FileExtension;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.firebase.components.ComponentDiscoveryService;

import client.ApiClient;
import client.ConnectionCallbacks;
import client.ConnectionFailedListener;
import client.ConnectionReportCallback;
import client.RemoteClient;

import menu.MenuCallback;
import menu.MenuModel;
import menu.SubMenuModel;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;

import appset.AppSetClient;
import appset.AppSetIdCallback;
import appset.AppSetParcels;
import appset.AppSetServiceProxy;

import checks.Require;

import source.SourceProvider;

import loader.AssetOpener;
import loader.AssetStreamLoader;
import loader.BytesConverter;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.StreamLoader;
import loader.UriOpener;
import loader.UriStreamLoader;

import analytics.AnalyticsFlags;
import analytics.AnalyticsLog;
import analytics.AnalyticsPrefs;
import analytics.AnalyticsService;
import analytics.EventLogger;
import analytics.ServiceHost;
import analytics.SessionComponent;

import insets.Api29InsetsBuilder;
import insets.Api30InsetsBuilder;
import insets.InsetsBuilderBase;
import insets.InsetsListener;
import insets.InsetsSnapshot;
import insets.LegacyInsetsBuilder;

import accessibility.ViewCommand;

import crash.EventConnector;

import reporting.AppEventSink;

import ui.FragmentCallback;
import ui.ScreenFragment;

import fonts.SignatureReader;

public final class KindedHolder implements MenuCallback, q_2, InsetsListener, ViewCommand, LoaderFactory, AssetOpener,
		BytesConverter, UriOpener, FragmentCallback, ConnectionReportCallback, ConnectionCallbacks, m_2, AppEventSink {

	/**
	 * Tag set by every constructor; createRequestHandler and toString switch on it, and the
	 * (Object, int) constructor stores whatever the caller passes.
	 */
	public int kind;
	/**
	 * Its runtime type depends on the constructor: insets builders, a row array, a
	 * GestureDetector, an overlay, a paging flow, a class object and others. The
	 * SwipeDismissBehavior constructor and kind 24 leave it null.
	 */
	public Object target;

	public KindedHolder(int i) {
		// Picks the insets builder by SDK level: Api30 on R (30) and above, Api29 on 29, and the
		// legacy builder below that.
		this.kind = i;
		// kind 24 leaves the target unset
		if (i != 24) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				this.target = new Api30InsetsBuilder();
			} else if (Build.VERSION.SDK_INT >= 29) {
				this.target = new Api29InsetsBuilder();
			} else {
				this.target = new LegacyInsetsBuilder();
			}
		}
	}

	public KindedHolder(int i, int i2) {
		// Kind is always 4 whatever the sizes are. It builds i rows, each a ps0 made with (i2, 2),
		// which getRow, getFloatValue and setFloatValue index by row; i of 0 gives an empty array.
		this.kind = 4;
		ps0[] pss = new ps0[i];
		for (int i3 = 0; i3 < i; i3++) {
			pss[i3] = new ps0(i2, 2);
		}
		this.target = pss;
	}

	public KindedHolder(Context context, j0_2 listener) {
		this.kind = 6;
		// With a null Handler the framework's GestureDetector binds to the calling thread's
		// Looper, so it must be built on a thread that has one.
		this.target = new GestureDetector(context, listener, null);
	}

	public KindedHolder(Uri uri, ClipDescription clipDescription, Uri uri2) {
		this.kind = 8;
		// API 25 and above use ContentInfoApi25; older levels get c_2 with the same three
		// arguments plus 7.
		if (Build.VERSION.SDK_INT >= 25) {
			this.target = new ContentInfoApi25(uri, clipDescription, uri2);
		} else {
			this.target = new androidx.appcompat.app.c_2(uri, clipDescription, uri2, 7);
		}
	}

	public KindedHolder(ViewGroup viewGroup) {
		this.kind = 11;
		// Stores the group's ViewGroupOverlay, not the group itself.
		this.target = viewGroup.getOverlay();
	}

	public KindedHolder(PageConfig pageConfig, Object obj, SourceProvider sourceProvider) {
		this.kind = 10;
		// Keeps only the fetcher's flow. obj is passed through as the fetcher's second argument,
		// and the SourceFactory gets null as its second argument.
		this.target = new PageFetcher(new SourceFactory(sourceProvider, null), obj, pageConfig).flow;
	}

	public KindedHolder(PageConfig pageConfig, Object obj, SourceProvider sourceProvider, int i) {
		// The trailing int is ignored, so this only delegates with kind 10.
		this(pageConfig, obj, sourceProvider);
	}

	public KindedHolder(PageConfig pageConfig, SourceProvider sourceProvider) {
		this(pageConfig, null, sourceProvider, 0);
	}

	public KindedHolder(Payload payload) {
		this.kind = 5;
		this.target = payload;
	}

	public KindedHolder(SwipeDismissBehavior behavior) {
		this.kind = 27;
		// Both values already lie in [0, 1], so the clamps leave 0.1 and 0.6 unchanged. The
		// behavior is configured here and no reference to it is kept.
		behavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0F, 0.1F), 1.0F));
		behavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0F, 0.6F), 1.0F));
		behavior.setSwipeDirection(0);
	}

	public KindedHolder(Toolkit toolkit) {
		this.kind = 9;
		// The toolkit argument is unused; API 28 and above get d_2, older levels c_2.
		this.target = Build.VERSION.SDK_INT >= 28 ? new androidx.emoji2.text.d_2() : new androidx.emoji2.text.c_2();
	}

	public KindedHolder(Object obj) {
		// obj is ignored; the target becomes the ComponentDiscoveryService class object under kind
		// 28.
		this(ComponentDiscoveryService.class, 28);
	}

	public KindedHolder(Object obj, int i) {
		this.kind = i;
		this.target = obj;
	}

	public KindedHolder(ServiceHost host) {
		this.kind = 22;
		// Checked before storing, so a null host fails at construction rather than at first use.
		Require.nonNull(host);
		this.target = host;
	}

	public KindedHolder(InsetsSnapshot insets) {
		this.kind = 7;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			// Same SDK split as the int constructor, but each builder is seeded from an existing
			// snapshot that getDelegate can later rebuild.
			this.target = new Api30InsetsBuilder(insets);
		} else if (Build.VERSION.SDK_INT >= 29) {
			this.target = new Api29InsetsBuilder(insets);
		} else {
			this.target = new LegacyInsetsBuilder(insets);
		}
	}

	// Keys too long for a file name are replaced by their MD5 hex digest.
	public static String cacheFileName(String key, FileExtension type, boolean temporary) {
		String suffix = type.extension;
		if (temporary) suffix = android.support.v4.media.session.a_2.l(".temp", suffix);
		// Strips every run of non-word characters, so a key like "a/b.json?x=1" becomes
		// "abjsonx1".
		key = key.replaceAll("\\W+", "");
		// Length budget for the key. With a 5-character suffix the limit is 237 characters, and a
		// longer key is replaced.
		int i = 242 - suffix.length();
		if (key.length() > i) {
			try {
				// MD5 yields 16 bytes, which become 32 hex characters and always fit the budget;
				// getBytes uses the platform default charset.
				byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes());
				StringBuilder hex = new StringBuilder();
				for (int index = 0; index < digest.length; index++) {
					// For a Byte argument, %x adds 256 to negative values, so -1 prints as "ff"
					// and each byte gives exactly two lowercase digits.
					hex.append(String.format("%02x", Byte.valueOf(digest[index])));
				}
				key = hex.toString();
			} catch (NoSuchAlgorithmException e) {
				// Without MD5, the key is cut to the budget instead, which can make long keys with
				// a common prefix collide.
				key = key.substring(0, i);
			}
		}
		return Toolkit.join("lottie_cache_", key, suffix);
	}

	@Override
	public final Class getInputStreamType() {
		return InputStream.class;
	}

	@Override
	public final void notifyMenuChanged(MenuModel menu, boolean z) {
		if (menu instanceof SubMenuModel) {
			menu.getRootMenu().close(false);
		}
		MenuCallback callback = ((n_2) this.target).g;
		if (callback != null) {
			callback.notifyMenuChanged(menu, z);
		}
	}

	@Override
	public final void onConnectionFailed(ConnectionResult connectionResult) {
		// A d value of 0 makes the client request its remote service with its own scopes. Any
		// other result goes to the client's failedListener, and is dropped if none is set.
		if (connectionResult.d == 0) {
			RemoteClient remoteClient = (RemoteClient) this.target;
			remoteClient.getRemoteService(null, remoteClient.getScopes());
			return;
		}
		ConnectionFailedListener listener = ((RemoteClient) this.target).failedListener;
		if (listener != null) {
			listener.handleConnectionFailure(connectionResult);
		}
	}

	@Override
	public final boolean movePagerBack(View view) {
		ViewPager2 pager = (ViewPager2) view;
		k_2 holder = (k_2) target;
		// The index comes from the view passed in, but the move is applied to holder.h, and only
		// while that pager accepts user input. For example, item 3 moves to item 2 with smooth
		// scrolling. The method reports true even when nothing moved.
		int previous = pager.getCurrentItem() - 1;
		ViewPager2 viewPager = holder.h;
		if (viewPager.isUserInputEnabled()) {
			viewPager.setCurrentItem(previous, true);
		}
		return true;
	}

	@Override
	public final StreamLoader createRequestHandler(LoaderRegistry registry) {
		// Kind 15 treats target as an AssetManager. Every other kind gets a URI loader, and both
		// loaders call back into this object for opening and conversion.
		switch (this.kind) {
		case 15:
			return new AssetStreamLoader((AssetManager) target, this);
		default:
			return new UriStreamLoader(this);
		}
	}

	@Override
	public final void f(ApiClient apiClient, Object obj) {
		try {
			RemoteClient remoteClient = (AppSetClient) apiClient;
			TaskCompletionSource source = (TaskCompletionSource) obj;
			// getClass on the service below acts as a null check, failing fast if the client has
			// no bound service.
			AppSetServiceProxy service = (AppSetServiceProxy) remoteClient.getService();
			Parcelable request = new zza(null, null);
			AppSetIdCallback callback = new AppSetIdCallback(source);
			service.getClass();
			// Request layout: interface token, the int 1 that flags a non-null parcelable, the
			// request, then the callback binder that completes the TaskCompletionSource.
			Parcel data = Parcel.obtain();
			data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
			int marker = AppSetParcels.marker;
			data.writeInt(1);
			request.writeToParcel(data, 0);
			data.writeStrongBinder(callback);
			Parcel reply = Parcel.obtain();
			try {
				// Transaction code 1 with flags 0 is a synchronous call. readException rethrows
				// any exception the remote side wrote, and the finally block recycles both parcels
				// on every path.
				service.remote.transact(1, data, reply, 0);
				reply.readException();
			} finally {
				data.recycle();
				reply.recycle();
			}
		} catch (Throwable thrown) {
			// Any Throwable, checked or not, reaches the caller unchanged.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public final void onConnected(Bundle bundle) {
		((com.google.android.gms.common.api.internal.g_2) this.target).Q0();
	}

	@Override
	public final Object openByteStream(byte[] bArr) {
		// ByteArrayInputStream reads the caller's array directly, so later changes to bArr show
		// through the stream.
		return new ByteArrayInputStream(bArr);
	}

	@Override
	public final boolean shouldIgnoreMenu(MenuModel menu) {
		boolean z = false;
		n_2 presenter = ((n_2) target);
		// The root menu held in target's e field is never ignored. Any other menu must be a
		// SubMenuModel, or the cast throws.
		if (menu != presenter.e) {
			// fails fast when the sub-menu has no item
			((SubMenuModel) menu).item.getClass();

			MenuCallback callback = ((n_2) target).g;

			if (callback != null) {
				// With no callback registered the answer stays false.
				z = callback.shouldIgnoreMenu(menu);
			}
			return z;
		}
		return false;
	}

	@Override
	public final com.bumptech.glide.load.data.DataFetcher openContentStream(Uri uri) {
		return new com.bumptech.glide.load.data.StreamLocalUriFetcher((ContentResolver) this.target, uri);
	}

	@Override
	public final void logAppEvent(Bundle bundle) {
		((EventConnector) this.target).logEvent("clx", bundle, "_ae");
	}

	public final InsetsSnapshot getDelegate() {
		// Valid only for instances whose target is an insets builder; the result reflects
		// everything set on the builder so far.
		return ((InsetsBuilderBase) this.target).build();
	}

	@Override
	public final com.bumptech.glide.load.data.DataFetcher openAssetFetcher(AssetManager assetManager, String str) {
		return new com.bumptech.glide.load.data.StreamAssetPathFetcher(assetManager, str);
	}

	public final FontRequest createEmojiFontConfig(ProviderInfo providerInfo, PackageManager packageManager) throws PackageManager.NameNotFoundException {
		FontRequest fontRequest;
		String str = providerInfo.authority;
		String str2 = providerInfo.packageName;
		// A missing package surfaces as NameNotFoundException from here.
		Signature[] signatures = ((SignatureReader) this.target).getSignatures(packageManager, str2);
		ArrayList arrayList = new ArrayList();
		for (Signature signature : signatures) {
			arrayList.add(signature.toByteArray());
		}
		// All signatures form one certificate set, wrapped in a single-element list, and the query
		// string is fixed.
		fontRequest = new FontRequest(str, str2, "emojicompat-emoji-font", Collections.singletonList(arrayList));
		return fontRequest;
	}

	@Override
	public final void onConnectionSuspended(int i) {
		((com.google.android.gms.common.api.internal.g_2) this.target).p(i);
	}

	public final float getFloatValue(int i, int i2) {
		// Indexes past either dimension throw ArrayIndexOutOfBoundsException.
		return ((Float[]) ((ps0[]) target)[i].e)[i2].floatValue();
	}

	public final ps0 getRow(int i) {
		return ((ps0[]) target)[i];
	}

	public final File getNetworkCacheDir() {
		Context context = (Context) ((ValueHolder) target).value;
		File file = new File(context.getCacheDir(), "lottie_network_cache");
		// A plain file with the directory's name is deleted so mkdirs can create the directory.
		// Neither result is checked, so the returned path may still not be a usable directory.
		if (file.isFile()) file.delete();
		if (!file.exists()) file.mkdirs();
		return file;
	}

	public final void setFloatValue(float f, int i, int i2) {
		((Float[]) ((ps0[]) target)[i].e)[i2] = Float.valueOf(f);
	}

	@Override
	public final String toString() {
		// Only kind 18 appends the fragment; every other kind prints the default object text.
		switch (kind) {
		case 18: {
			return super.toString() + "{fragment=" + (ScreenFragment) target + "}";
		}
		default:
			return super.toString();
		}
	}

	public final File writeToCache(String str, InputStream inputStream, FileExtension type) throws IOException {
		// Always the temporary name, so the caller can rename the file once the download is
		// complete.
		String fileName = cacheFileName(str, type, true);
		File file = getNetworkCacheDir();
		File file2 = new File(file, fileName);
		try {
			FileOutputStream fileOutputStream = new FileOutputStream(file2);
			try {
				// Copies in 1 KB chunks until read returns -1, then flushes and returns the file.
				byte[] bArr = new byte[1024];
				while (true) {
					int read = inputStream.read(bArr);
					if (read != -1) {
						fileOutputStream.write(bArr, 0, read);
					} else {
						fileOutputStream.flush();
						return file2;
					}
				}
			} finally {
				// The output closes before the outer finally closes the input. The input is closed
				// even if the output file cannot be opened.
				fileOutputStream.close();
			}
		} finally {
			inputStream.close();
		}
	}

	public final void checkForegroundSession() {
		((SessionComponent) this.target).checkOnWorkerThread();
		AnalyticsPrefs prefs = ((AnalyticsService) ((SessionComponent) this.target).host).prefs;
		AnalyticsService.checkPrefs(prefs);
		((AnalyticsService) ((SessionComponent) this.target).host).clock.getClass();
		// Uses wall-clock time, unlike beginSession's logged elapsed time. A timeout only marks a
		// pending start unless the process is in the foreground.
		if (prefs.hasSessionTimedOut(System.currentTimeMillis())) {
			AnalyticsPrefs prefs2 = ((AnalyticsService) ((SessionComponent) this.target).host).prefs;
			AnalyticsService.checkPrefs(prefs2);
			prefs2.pendingSessionStart.set(true);
			ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
			ActivityManager.getMyMemoryState(runningAppProcessInfo);
			// 100 is the foreground importance level
			if (runningAppProcessInfo.importance == 100) {
				AnalyticsLog log = ((AnalyticsService) ((SessionComponent) this.target).host).log;
				AnalyticsService.checkLog(log);
				log.debug.log("Detected application was in foreground");
				((AnalyticsService) ((SessionComponent) this.target).host).clock.getClass();
				// A foreground start is never flagged as user interaction (false). A background
				// timeout leaves the pending flag set for the next onSessionTick.
				beginSession(System.currentTimeMillis(), false);
			}
		}
	}

	/**
	 * Requires the worker thread and an initialized component. The timeout check runs before
	 * lastEventTime is overwritten with j; reversing these would hide every timeout.
	 */
	public final void onSessionTick(long j, boolean z) {
		((SessionComponent) this.target).checkOnWorkerThread();
		((SessionComponent) this.target).checkInitialized();
		AnalyticsPrefs prefs = ((AnalyticsService) ((SessionComponent) this.target).host).prefs;
		AnalyticsService.checkPrefs(prefs);
		if (prefs.hasSessionTimedOut(j)) {
			AnalyticsPrefs prefs2 = ((AnalyticsService) ((SessionComponent) this.target).host).prefs;
			AnalyticsService.checkPrefs(prefs2);
			prefs2.pendingSessionStart.set(true);
			q9_2.b();
			// Storage is reset only when that flag is on; the pending start is marked either way.
			if (((AnalyticsService) ((SessionComponent) this.target).host).config.isFlagEnabled(null, AnalyticsFlags.SESSION_RESET_ENABLED)) {
				((AnalyticsService) ((SessionComponent) this.target).host).getStorage().onSessionReset();
			}
		}
		AnalyticsPrefs prefs3 = ((AnalyticsService) ((SessionComponent) this.target).host).prefs;
		AnalyticsService.checkPrefs(prefs3);
		prefs3.lastEventTime.set(j);
		AnalyticsPrefs prefs4 = ((AnalyticsService) ((SessionComponent) this.target).host).prefs;
		AnalyticsService.checkPrefs(prefs4);
		// Starts a session whenever a start is pending, including one left by
		// checkForegroundSession or by an earlier beginSession on an inactive host.
		if (prefs4.pendingSessionStart.get()) {
			beginSession(j, z);
		}
	}

	public final void beginSession(long j, boolean z) {
		((SessionComponent) this.target).checkOnWorkerThread();
		// When the host is inactive nothing is written, so pendingSessionStart stays true and a
		// later tick retries.
		if (((AnalyticsService) ((SessionComponent) this.target).host).isActive()) {
			AnalyticsPrefs prefs = ((AnalyticsService) ((SessionComponent) this.target).host).prefs;
			AnalyticsService.checkPrefs(prefs);
			prefs.lastEventTime.set(j);
			((AnalyticsService) ((SessionComponent) this.target).host).clock.getClass();
			long elapsedRealtime = SystemClock.elapsedRealtime();
			AnalyticsLog log = ((AnalyticsService) ((SessionComponent) this.target).host).log;
			AnalyticsService.checkLog(log);
			log.debug.logValue(Long.valueOf(elapsedRealtime), "Session started, time");
			// Whole seconds of j: for example, j of 5250 gives 5. The value is used both as the
			// logged property and as the stored session id.
			long sessionId = j / 1000;
			EventLogger events = ((AnalyticsService) ((SessionComponent) this.target).host).events;
			AnalyticsService.checkEvents(events);
			events.setProperty(j, Long.valueOf(sessionId), "auto", "_sid");
			AnalyticsPrefs prefs2 = ((AnalyticsService) ((SessionComponent) this.target).host).prefs;
			AnalyticsService.checkPrefs(prefs2);
			prefs2.sessionId.set(sessionId);
			AnalyticsPrefs prefs3 = ((AnalyticsService) ((SessionComponent) this.target).host).prefs;
			AnalyticsService.checkPrefs(prefs3);
			prefs3.pendingSessionStart.set(false);
			Bundle bundle = new Bundle();
			bundle.putLong("_sid", sessionId);
			// The extra long value 1 is added only when the flag is on and the caller passed true.
			if (((AnalyticsService) ((SessionComponent) this.target).host).config.isFlagEnabled(null, AnalyticsFlags.INTERACTION_BIT_ENABLED) && z) {
				bundle.putLong("_aib", 1L);
			}
			EventLogger events2 = ((AnalyticsService) ((SessionComponent) this.target).host).events;
			AnalyticsService.checkEvents(events2);
			events2.logEvent(j, bundle, "auto", "_s");
			((o7_2) n7.d.c.zza_3()).getClass();
			if (((AnalyticsService) ((SessionComponent) this.target).host).config.isFlagEnabled(null, AnalyticsFlags.REFERRER_EVENT_ENABLED)) {
				AnalyticsPrefs prefs4 = ((AnalyticsService) ((SessionComponent) this.target).host).prefs;
				AnalyticsService.checkPrefs(prefs4);
				String firstReferrer = prefs4.referrer.get();
				// A null or empty stored referrer skips the second event.
				if (!TextUtils.isEmpty(firstReferrer)) {
					Bundle bundle2 = new Bundle();
					bundle2.putString("_ffr", firstReferrer);
					EventLogger events3 = ((AnalyticsService) ((SessionComponent) this.target).host).events;
					AnalyticsService.checkEvents(events3);
					events3.logEvent(j, bundle2, "auto", "_ssr");
				}
			}
		}
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The erased cast never checks the type, and T is inferred as RuntimeException at the call
		// site. Callers write "throw sneakyThrow(e)" so the compiler sees the method end.
		throw (T) thrown;
	}

}
