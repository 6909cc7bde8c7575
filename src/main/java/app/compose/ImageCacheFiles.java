/*
 * Resolves an image cache directory under the application's files directory, creating it when
 * absent, and builds PNG temp file paths inside it; it also holds an image job scope created
 * lazily on first access.
 */
package app.compose;

import app.valvotec.lambda.SupplierLambda;

import app.valvotec.util.AppHelpers;

import java.io.File;

import ixvelio.app.valvotec.ValvoTecApplication;

public abstract class ImageCacheFiles {
    public static final kotlin.Lazy imageScope = kotlin.LazyKt.lazy(SupplierLambda.IMAGE_JOB_SCOPE);

    /**
     * No separator is added here, so the cache path must end in one; name "x" gives the cache path
     * followed by temp_x.png.
     */
    public static File getTempFile(String name) {
        return new File(getCacheDir() + "temp_" + name + ".png");
    }

    /**
     * mkdirs creates every missing directory level. Its result is ignored and the path is returned
     * either way.
     */
    public static String getCacheDir() {
        ValvoTecApplication application = ValvoTecApplication.instance;
        String path = android.support.v4.media.session.a_2.B(AppHelpers.getApplication().getFilesDir().getAbsolutePath(), "/images/develop_cache/");
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }
}
