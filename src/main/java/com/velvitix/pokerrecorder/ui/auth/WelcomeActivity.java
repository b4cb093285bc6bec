/*
 * Shows the welcome screen and, once the user proceeds, replaces it with MainActivity. onCreate
 * first runs the Hilt saved-state setup and makes the window edge to edge with fixed bar colours.
 * It then opens the app_prefs preferences, logs a page-shown event, installs a back-press callback
 * and an insets listener, and sets the welcome content. proceedToMain logs and tracks the step,
 * starts MainActivity with a fade and finishes this activity. The agreed flag is held in a Compose
 * state object created in the constructor.
 */
package com.velvitix.pokerrecorder.ui.auth;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModelProvider;

import com.velvitix.pokerrecorder.MainActivity;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.AnalyticsManager;
import unnamed.AppLogger;
import unnamed.BackCallback;
import unnamed.ContextListener;
import unnamed.FixedFontScaleWrapper;
import unnamed.Logger2;
import unnamed.SystemInsetsListener;
import unnamed.WelcomeContentKt;

@AndroidEntryPoint
public final class WelcomeActivity extends FixedFontScaleWrapper implements GeneratedComponentManagerHolder {
    public static final int $stable;
    /**
     * Volatile so the unlocked first check in componentManager sees a fully built manager written
     * by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;
    public SharedPreferences prefs;
    /**
     * Compose state starting at false; with structural equality, writing a value equal to the
     * current one does not notify readers.
     */
    public final MutableState<Boolean> agreed$delegate;
    public AnalyticsManager analyticsManager;

    static {
        $stable = 0;
    }

    public WelcomeActivity() {
        super();
        // Registered in the constructor so the listener is in place before onCreate dispatches
        // context-available callbacks.
        addOnContextAvailableListener(new ContextListener(this, 4));
        this.agreed$delegate = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Static, taking the activity as an argument; it reads the analytics manager through the
     * getter, so that field must be set before the call.
     */
    public static final void proceedToMain(WelcomeActivity activity) {
        Logger2 logger = AppLogger.logger;
        logger.tag("WelcomeActivity");
        logger.debug("\u7528\u6237\u5df2\u540c\u610f\u6b22\u8fce\u9875\u9762\u534f\u8bae\uff0c\u7ee7\u7eed\u542f\u52a8\u6d41\u7a0b");
        AnalyticsManager analytics = activity.getAnalyticsManager();
        Long timestamp = System.currentTimeMillis();
        analytics.logAndTrack("welcome_proceed_to_main", MapsKt.mapOf(new Pair("timestamp", timestamp)));
        Intent intent = new Intent(activity, MainActivity.class);
        // setFlags replaces any flags already on the intent rather than adding to them.
        intent.setFlags(268468224);
        activity.startActivity(intent);
        // The override comes right after startActivity so the fade applies to this switch.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // Finishing removes the welcome screen, so going back from MainActivity does not return
        // here.
        activity.finish();
    }

    public final AnalyticsManager getAnalyticsManager() {
        return this.analyticsManager;
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // 双重检查加锁，延迟创建组件管理器
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Calls super.onCreate, so onCreate runs it first and only once.
     */
    public final void injectSavedStateHandle(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
            savedStateHandleHolder = holder;
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        injectSavedStateHandle(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(Color.parseColor("#141414"));
        getWindow().setNavigationBarColor(Color.parseColor("#141414"));

        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        // The compat controller picks its implementation by API level.
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);
        controller.setAppearanceLightStatusBars(false);
        controller.setAppearanceLightNavigationBars(false);

        Logger2 logger = AppLogger.logger;
        logger.tag("WelcomeActivity");
        logger.info("WelcomeActivity created");

        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
        prefs = getSharedPreferences("app_prefs", 0);
        AnalyticsManager analytics = getAnalyticsManager();
        Long timestamp = System.currentTimeMillis();
        analytics.logAndTrack("welcome_page_shown", MapsKt.mapOf(new Pair("timestamp", timestamp)));

        // Added with this activity as lifecycle owner, so the dispatcher only uses it while the
        // activity is at least started and drops it on destroy.
        getOnBackPressedDispatcher().addCallback(this, new BackCallback(this, false, 3));

        View contentView = findViewById(android.R.id.content);
        SystemInsetsListener insetsListener = new SystemInsetsListener(1);
        ViewCompat.setOnApplyWindowInsetsListener(contentView, insetsListener);

        // Content is set last, after prefs and the back callback are in place.
        WelcomeContentKt.showWelcomeContent(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Null when the application was not a generated Hilt component at creation.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
