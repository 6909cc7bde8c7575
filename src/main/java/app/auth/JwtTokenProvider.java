/*
 * Builds a signed JWT whose expiry is measured from a server-clock snapshot when one exists, and
 * from the device clock otherwise. createToken refreshes the snapshot only when it has no
 * timestamp, adds the remotely configured lifetime, and signs with HS256. The signing key comes
 * from remote config or, if that value is blank, from a bundled string resource. Any exception is
 * logged and turns into a null result, so callers must cope with having no token.
 */
package app.auth;

import android.app.Application;
import android.content.Context;

import app.config.RemoteConfigManager;


import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import logging.Logging;

import servertime.ServerClock;

import ixvelio.app.valvotec.R;



import timedata.TimeSnapshot;

import token.AuthToken;

public final class JwtTokenProvider {
    public final ServerClock storage;
    public final Context context;

    public JwtTokenProvider(ServerClock storage, Application application) {
        this.storage = storage;
        this.context = application;
    }

    public final AuthToken createToken() {
        AuthToken refreshedToken;

        try {
            ServerClock storage = this.storage;

            {
                // A refresh is requested only when the snapshot or its timestamp is missing, and
                // the snapshot is read again below rather than reusing this first read.
                Long storageTime = null;
                TimeSnapshot timeResult = storage.timeStore.getSnapshot();

                if (timeResult != null)
                    storageTime = timeResult.timestamp;

                if (storageTime == null)
                    storage.timeStore.refresh();
            }

            TimeSnapshot storedTimeEntity = storage.timeStore.getSnapshot();

            long baseTimestamp;

            // If the store is still empty after the refresh, expiry counts from the device clock
            // instead.
            if (storedTimeEntity != null)
                baseTimestamp = storedTimeEntity.timestamp;
            else
                baseTimestamp = System.currentTimeMillis();

            RemoteConfigManager configRemoteConfigManager = RemoteConfigManager.INSTANCE;
            final Integer jwtDuration = RemoteConfigManager.getFetchConfig().getJwtDurationInMinutes();

            // Minutes become milliseconds, with 5 minutes when nothing is configured; for example
            // a base of 1,000,000 ms gives 1,000,000 + 300,000 = 1,300,000.
            long expirationTimestamp = baseTimestamp + (jwtDuration != null ? jwtDuration : 5) * 60000L;

            String jwtManualKey = FirebaseRemoteConfig.getInstance().getString("KEY_API_KEY");

            // A remote value that is empty or only whitespace counts as unset, so the resource key
            // is used instead.
            if (StringsKt.isBlank(jwtManualKey)) {
                jwtManualKey = null;
            }

            if (jwtManualKey == null) {
                jwtManualKey = context.getString(R.string.api_key);

                Intrinsics.checkNotNullExpressionValue(jwtManualKey, "getString(...)");
            }

            String token = Jwts.builder()
                    .setSubject("ignore")
                    .claim("platform", "android")
                    .claim("version", "2.4.2")
                    .setExpiration(new Date(expirationTimestamp))
                    .signWith(SignatureAlgorithm.HS256, jwtManualKey)
                    .compact();

            Intrinsics.checkNotNull(token);

            // The token object keeps the same millisecond expiry that was written into the claim.
            refreshedToken = new AuthToken(expirationTimestamp, token);
        } catch (Exception exception) {
            Logging.instance.error(exception);
            refreshedToken = null;
        }

        return refreshedToken;
    }
}
