/*
 * Groups stateless implementations of many unrelated callback interfaces in one class: a string
 * converter, a JSON color reader, a size policy, a throttled directory-entry count, a key parser,
 * a task continuation and a logging pass-through, plus static factories for a bounded cache and
 * layer item actions. The class has no instance fields, so the nine static instances behave the
 * same. Each method works only on its arguments and on static state held elsewhere.
 */
package app.editor.support;

import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import androidx.appcompat.widget.e4_2;

import actions.GraphicItemAction;
import actions.ItemAction;
import layeraction.LayerEffectType;
import actions.TextItemAction;

import app.editor.menu.LayerItem;

import bitmap.DescriptorCounter;
import bitmap.HardwareBitmapPolicy;

import cache.BoundedCache;

import cachestore.CacheBackend;

import com.google.android.gms.ads.internal.overlay.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.bh1;
import com.google.android.gms.internal.ads.ga1;
import com.google.android.gms.internal.ads.hg1;
import com.google.android.gms.internal.ads.ka1;
import com.google.android.gms.internal.ads.kd1;
import com.google.android.gms.internal.ads.kz;
import com.google.android.gms.internal.ads.lb_2;
import com.google.android.gms.internal.ads.lf1;
import com.google.android.gms.internal.ads.nu0;
import com.google.android.gms.internal.ads.ou;
import com.google.android.gms.internal.ads.qa;
import com.google.android.gms.internal.ads.ra_2;
import com.google.android.gms.internal.ads.v91;
import com.google.android.gms.internal.ads.va1;
import com.google.android.gms.internal.ads.w10;
import com.google.android.gms.internal.ads.wa1;
import com.google.android.gms.internal.ads.ws0;
import com.google.android.gms.internal.ads.x90;
import com.google.android.gms.internal.ads.xa1;
import com.google.android.gms.internal.ads.ya1;
import com.google.android.gms.internal.ads.ya_2;
import com.google.android.gms.internal.ads.zw0;
import com.google.android.gms.internal.measurement.e7_2;
import com.google.android.gms.internal.measurement.g7_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import components.ComponentFactory;

import enums.EnumOrdinals;

import flags.FlagRegistry;
import flags.FlagSupplier;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;

import json.ReaderException;
import json.TokenReader;

import markers.Marker;

import org.json.JSONException;
import org.json.JSONObject;

import parser.ValueParser;

import sizing.PixelDimension;
import sizing.Size;

import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem;

public final class MultiCallbacks implements Converter, Continuation, ra_2, x90, zw0, v91, ValueParser, ComponentFactory, Marker, HardwareBitmapPolicy, FlagSupplier {

    public static final MultiCallbacks instanceC = new MultiCallbacks();

    /**
     * Clamps the requested capacity into 4096 to 1048576: 1000 becomes 4096, 50000 stays 50000,
     * and 2000000 becomes 1048576.
     */
    public static BoundedCache createWithCapacity(int capacity) {
        int size = Math.min(1048576, Math.max(4096, capacity));
        return new BoundedCache(new CacheBackend(), size);
    }

    /**
     * Chooses the action by the runtime type of layerItem. The second item is passed on only when
     * it has the same type, otherwise null. Background items take no index. With i = 12 both bits
     * are set, so layerItem2 becomes null and num 0 whatever was passed. A null layerItem matches
     * no branch and fails at getClass with NullPointerException.
     */
    public static ItemAction createItemAction(LayerItem layerItem, LayerEffectType layerEffectType, LayerItem layerItem2, Integer num, int i) {
        // bits 4 and 8 of i fall back to defaults for the old item and the index
        if ((i & 4) != 0) {
            layerItem2 = null;
        }
        if ((i & 8) != 0) {
            num = 0;
        }
        if (layerItem instanceof EditorMenuImageItem) {
            return new GraphicItemAction((EditorMenuImageItem) layerItem, layerEffectType, num, layerItem2 instanceof EditorMenuImageItem ? (EditorMenuImageItem) layerItem2 : null);
        } else if (layerItem instanceof EditorMenuTextItem) {
            return new TextItemAction((EditorMenuTextItem) layerItem, layerEffectType, num, layerItem2 instanceof EditorMenuTextItem ? (EditorMenuTextItem) layerItem2 : null);
        } else if (layerItem instanceof EditorMenuBackgroundItem) {
            return new GraphicItemAction((EditorMenuBackgroundItem) layerItem, layerEffectType, layerItem2 instanceof EditorMenuBackgroundItem ? (EditorMenuBackgroundItem) layerItem2 : null);
        }
        throw new IllegalStateException(("Illegal class " + layerItem.getClass()).toString());
    }

    /**
     * A side that is not a PixelDimension counts as Integer.MAX_VALUE and passes. Both sides must
     * be over 100 px: 101x101 passes, while 150x100 and 100x150 fail.
     */
    @Override
    public boolean allowsSize(Size size) {
        int i = size.width instanceof PixelDimension ? ((PixelDimension) size.width).px : Integer.MAX_VALUE;
        if (i > 100) {
            return (size.height instanceof PixelDimension ? ((PixelDimension) size.height).px : Integer.MAX_VALUE) > 100;
        }
        return false;
    }

    /**
     * DescriptorCounter's count, time and flag are read and written only under LOCK, so concurrent
     * callers see one consistent state.
     */
    @Override
    public boolean isCacheWithinLimit() {
        boolean available;
        synchronized (DescriptorCounter.LOCK) {
            // Because this is a post-increment, the re-count runs on the call that reads 30, which
            // is the 31st call after a reset, unless 30 seconds pass first.
            int count = DescriptorCounter.checkCount++;
            long uptimeMillis = SystemClock.uptimeMillis();
            // re-count the directory entries every 30 calls or after 30 seconds
            if (count >= 30 || uptimeMillis > DescriptorCounter.lastCheckTime + 30000) {
                DescriptorCounter.checkCount = 0;
                DescriptorCounter.lastCheckTime = SystemClock.uptimeMillis();
                String[] list = DescriptorCounter.descriptorDir.list();
                // File.list returns null when the path is not a directory or on an I/O error; that
                // case counts as zero entries and so reports available.
                if (list == null) {
                    list = new String[0];
                }
                // Between re-counts the stored flag is returned unchanged. The limit is strict:
                // 799 entries pass and 800 fail.
                DescriptorCounter.hasAvailable = list.length < 800;
            }
            available = DescriptorCounter.hasAvailable;
        }
        return available;
    }

    /**
     * Accepts only the HmacKey type URL; any other URL throws IllegalArgumentException, not
     * GeneralSecurityException. The key is read from serialization.c, versions other than 0 are
     * rejected, and values read from it fill the builder fields d to g.
     */
    @Override
    public ou c(ka1 serialization) throws GeneralSecurityException {
        ga1 holder = ya1.a;
        if (serialization.a.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            try {
                if (false) {
                    throw (bh1) null;
                }
                kd1 keyProto = kd1.A(serialization.c, hg1.c);
                if (keyProto.w() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                nu0 paramsBuilder = new nu0();
                paramsBuilder.d = keyProto.C().i();
                paramsBuilder.e = keyProto.B().w();
                int hashType = keyProto.B().B();
                va1 hash;
                // Offsetting by 2 means only hash numbers 3 to 7 select a constant; any other
                // number throws GeneralSecurityException.
                switch (hashType - 2) {
                    case 1:
                        hash = va1.b;
                        break;
                    case 2:
                        hash = va1.e;
                        break;
                    case 3:
                        hash = va1.d;
                        break;
                    case 4:
                        hash = va1.f;
                        break;
                    case 5:
                        hash = va1.c;
                        break;
                    default:
                        throw new GeneralSecurityException("Unable to parse HashType: "
                                + com.bumptech.glide.d_2.U(hashType));
                }
                paramsBuilder.f = hash;
                int prefixType = serialization.e;
                wa1 prefix;
                // Only ordinals 1 to 4 select a prefix; any other ordinal throws.
                switch (EnumOrdinals.ordinal(prefixType)) {
                    case 1:
                        prefix = wa1.b;
                        break;
                    case 2:
                        prefix = wa1.d;
                        break;
                    case 3:
                        prefix = wa1.e;
                        break;
                    case 4:
                        prefix = wa1.c;
                        break;
                    default:
                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: "
                                + com.google.android.gms.ads.internal.client.a_2.a(prefixType));
                }
                paramsBuilder.g = prefix;
                xa1 parameters = paramsBuilder.U();
                w10 keyBuilder = new w10();
                keyBuilder.d = parameters;
                keyBuilder.e = new ws0(lf1.a(keyProto.C().e()), 28);
                keyBuilder.f = serialization.f;
                return keyBuilder.e();
            } catch (bh1 |
                     IllegalArgumentException e) {
                // Both caught exception types produce this one message, and the original exception
                // is not attached as the cause.
                throw new GeneralSecurityException("Parsing HmacKey failed");
            }
        }
        throw new IllegalArgumentException("Wrong type URL in call to HmacParameters.parseParameters");
    }

    /**
     * Builds a new two-element array on every call.
     */
    @Override
    public qa[] zza() {
        int y = kz.y;
        return new qa[]{new lb_2(), new ya_2()};
    }

    /**
     * Passes the container straight to the registrar's component lambda.
     */
    @Override
    public Object buildComponent(e4_2 container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }

    /**
     * A null argument throws NullPointerException.
     */
    @Override
    public Object toText(Object obj) {
        return obj.toString();
    }

    /**
     * Accepts the numbers either wrapped in an array (token 1) or bare. Alpha is read only when
     * the next token is 7 and otherwise defaults to 1.0.
     */
    @Override
    public Object readColor(TokenReader reader, float scale) throws ReaderException {
        boolean isArray = reader.peekToken() == 1;
        if (isArray) {
            reader.beginArray();
        }
        double red = reader.nextDouble();
        double green = reader.nextDouble();
        double blue = reader.nextDouble();
        double alpha = reader.peekToken() == 7 ? reader.nextDouble() : 1.0d;
        if (isArray) {
            reader.endArray();
        }
        // components given in 0..1 are scaled to 0..255
        if (red <= 1.0d && green <= 1.0d && blue <= 1.0d) {
            red *= 255.0d;
            green *= 255.0d;
            blue *= 255.0d;
            if (alpha <= 1.0d) {
                alpha *= 255.0d;
            }
        }
        return Color.argb((int) alpha, (int) red, (int) green, (int) blue);
    }

    /**
     * A successful task's result is returned as a Bundle. Any failure throws IOException with
     * message SERVICE_NOT_AVAILABLE and the task's exception as the cause.
     */
    @Override
    public Object then(Task task) throws IOException {
        if (task.isSuccessful()) {
            return (Bundle) task.getResult();
        }
        if (Log.isLoggable("Rpc", 3)) {
            String message = String.valueOf(task.getException());
            new StringBuilder(message.length() + 22);
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }

    /**
     * The value from g7_2.m.b() is cast to Long and unboxed, so a null there throws
     * NullPointerException.
     */
    @Override
    public Object getFlagValue() {
        List flags = FlagRegistry.flags;
        e7_2.d.zza_3();
        return ((Long) g7_2.m.b()).longValue();
    }

    /**
     * Logs the object indented by two spaces and returns it unchanged; a JSONException from
     * toString propagates.
     */
    @Override
    public Object zza_2(Object obj) throws JSONException {
        JSONObject jSONObject = (JSONObject) obj;
        zze.zza("Ad request signals:");
        zze.zza(jSONObject.toString(2));
        return jSONObject;
    }

    /**
     * Any argument that is not a zzo throws ClassCastException.
     */
    @Override
    public void zza(Object obj) {
        ((zzo) obj).zzbs();
    }

    public static final MultiCallbacks instanceD = new MultiCallbacks();

    public static final MultiCallbacks instanceE = new MultiCallbacks();

    public static final MultiCallbacks instanceF = new MultiCallbacks();

    public static final MultiCallbacks instanceG = new MultiCallbacks();

    public static final MultiCallbacks instanceH = new MultiCallbacks();

    public static final MultiCallbacks instanceI = new MultiCallbacks();

    public static final MultiCallbacks instanceJ = new MultiCallbacks();

    public static final MultiCallbacks instanceK = new MultiCallbacks();

}
