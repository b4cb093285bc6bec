/*
 * Wraps a Context and offers three services on it: starting a background job that hands a
 * DrawableLoader to a LatchTask on a one-thread executor, building a Typeface from a Task with
 * optional font variation settings applied through a per-thread Paint, and checking a downloaded
 * APK file against the installed app. A constructor picks the Context once, and all three methods
 * share it. No method has to be called before another.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AppResourceLoader implements yC {
    /**
     * Holds either the Context as passed or its application context, depending on which
     * constructor ran; loadTypeface and verifyApk both read it.
     */
    public final Context context;

    /**
     * The char argument only selects this overload; the context is kept exactly as passed.
     */
    public AppResourceLoader(Context context, char c) {
        this.context = context;
    }

    /**
     * Kind 1 passes the context to FR.r and keeps it as passed; kind 3 and every other value keep
     * context.getApplicationContext() instead.
     */
    public AppResourceLoader(Context context, int kind) {
        switch (kind) {
            case 1:
                FR.r(context, "context");
                this.context = context;
                break;
            case 3:
                this.context = context.getApplicationContext();
                break;
            default:
                this.context = context.getApplicationContext();
                break;
        }
    }

    @Override
    public final void a(DrawableLoader drawableLoader) {
        yp threadFactory = new yp("EmojiCompatInitializer", 0);
        // Core size 0 with maximum 1 allows at most one worker thread, which the executor still
        // starts for the first task despite the unbounded deque; the idle thread ends after the
        // 15-second keep-alive.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The LatchTask receives the executor that runs it, along with this loader and the
        // DrawableLoader.
        threadPoolExecutor.execute(new LatchTask(this, drawableLoader, threadPoolExecutor, 3));
    }

    public final Typeface loadTypeface(Task task) {
        Typeface typefaceA;
        Typeface typefaceApply = null;
        // A null task fails this instanceof test, so the method returns null.
        if (task instanceof Task) {
            task.getClass();
            int i = task.a;
            ThreadLocal resourcesThreadLocal = sm0.a;
            Context context = this.context;
            // A restricted context skips sm0.a and leaves typefaceA null, which makes the result
            // null as well.
            if (context.isRestricted()) {
                typefaceA = null;
            } else {
                typefaceA = sm0.a(context, i, new TypedValue(), 0, null, false, false);
            }
            FR.o(typefaceA);
            vK settings = task.c;
            ThreadLocal paintThreadLocal = gE0.a;
            if (typefaceA != null) {
                ArrayList arrayList = settings.a;
                // With no variation settings, the method returns the resolved Typeface unchanged
                // and never touches the shared Paint.
                if (arrayList.isEmpty()) {
                    typefaceApply = typefaceA;
                } else {
                    ThreadLocal threadLocal = gE0.a;
                    // Each thread gets one Paint, created on first use and stored in gE0.a, which
                    // later calls reuse instead of allocating a new one.
                    Paint paint = (Paint) threadLocal.get();
                    if (paint == null) {
                        paint = new Paint();
                        threadLocal.set(paint);
                    }
                    // Clearing the settings before setting the typeface keeps settings from an
                    // earlier call on this thread out of this result.
                    paint.setFontVariationSettings(null);
                    paint.setTypeface(typefaceA);
                    jx density = J6.e(context);
                    // wY.a turns the settings list into the settings string, using a SpanProvider
                    // built from the context's density value; the Typeface read back afterwards is
                    // the one the Paint holds with those settings applied.
                    paint.setFontVariationSettings(wY.a(arrayList, null, new SpanProvider(21, density), 31));
                    typefaceApply = paint.getTypeface();
                }
            }
        }
        return typefaceApply;
    }

    /**
     * Returns null when the archive passes every check, otherwise the first failing reason, in
     * this order: readable archive, same package name as this app, non-empty archive signer set,
     * readable installed package info, non-empty installed signer set, equal signer sets, matching
     * version name, then a strictly higher version code.
     */
    public final ApkVerificationFailure verifyApk(File file, String expectedVersion) {
        FR.r(expectedVersion, "expectedVersion");
        Context context = this.context;
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageArchiveInfo = null;
        try {
            // GET_SIGNING_CERTIFICATES | GET_SIGNATURES
            packageArchiveInfo = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), 134217792);
        } catch (Exception unused) {
        }
        // An exception while parsing is swallowed and treated like an unparsable file, so both
        // cases return INVALID_APK_SIGNATURE.
        if (packageArchiveInfo == null) {
            return ApkVerificationFailure.INVALID_APK_SIGNATURE;
        }
        if (!FR.i(packageArchiveInfo.packageName, context.getPackageName())) {
            return ApkVerificationFailure.WRONG_PACKAGE;
        }
        SigningInfo signingInfo = packageArchiveInfo.signingInfo;
        Signature[] apkSigners = signingInfo != null ? signingInfo.getApkContentsSigners() : null;
        // A missing signingInfo gives an empty set, which fails the next check.
        Set apkSignerSet = Vc.ba(apkSigners == null ? new Signature[0] : apkSigners);
        if (apkSignerSet.isEmpty()) {
            return ApkVerificationFailure.INVALID_APK_SIGNATURE;
        }
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 134217792);
        } catch (Exception unused2) {
            return ApkVerificationFailure.INSTALLED_SIGNER_UNAVAILABLE;
        }
        FR.o(packageInfo);
        SigningInfo signingInfo2 = packageInfo.signingInfo;
        Signature[] installedSigners = signingInfo2 != null ? signingInfo2.getApkContentsSigners() : null;
        Set installedSignerSet = Vc.ba(installedSigners == null ? new Signature[0] : installedSigners);
        if (installedSignerSet.isEmpty()) {
            return ApkVerificationFailure.INSTALLED_SIGNER_UNAVAILABLE;
        }
        // Set equality ignores signer order and duplicates but requires exactly the same signers,
        // so an archive with an extra or a different signer is rejected.
        if (!apkSignerSet.equals(installedSignerSet)) {
            return ApkVerificationFailure.WRONG_SIGNER;
        }
        // The expected version and the archive's versionName (null treated as empty) go through
        // the same rw0.bv, rw0.bi "v", rw0.bi "V" chain before they are compared; an empty result
        // on the expected side always fails.
        String expected = rw0.bi(rw0.bi(rw0.bv(expectedVersion).toString(), "v"), "V");
        String versionName = packageArchiveInfo.versionName;
        if (expected.length() == 0 || !rw0.bi(rw0.bi(rw0.bv(versionName == null ? "" : versionName).toString(), "v"), "V").equals(expected)) {
            return ApkVerificationFailure.WRONG_VERSION;
        }
        // Equal codes are rejected too: an archive with code 42 against an installed 42 returns
        // VERSION_NOT_NEWER, while 43 passes.
        if (packageArchiveInfo.getLongVersionCode() <= packageInfo.getLongVersionCode()) {
            return ApkVerificationFailure.VERSION_NOT_NEWER;
        }
        return null;
    }
}
