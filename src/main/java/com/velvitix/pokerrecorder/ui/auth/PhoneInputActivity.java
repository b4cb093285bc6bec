/*
 * Hilt-injected screen for entering a phone number behind a fixed +86 prefix. onCreate must first
 * run attachSavedStateHolder, which performs super.onCreate. It then darkens the edge-to-edge
 * window, binds the views, adds a Compose overlay, and turns the agreement titles inside a string
 * resource into tappable spans. Listener objects are given this activity so they can reach its
 * views and helpers. The send button stays disabled until the trimmed number is 11 characters
 * long, and leaving through back goes through cancelPhoneLogin.
 */
package com.velvitix.pokerrecorder.ui.auth;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.velvitix.pokerrecorder.R;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.LinkedHashMap;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import unnamed.AgreementLinkSpan;
import unnamed.Analytics;
import unnamed.AppLogger;
import unnamed.AuthInfoContent;
import unnamed.AuthManager;
import unnamed.CheckedChangeListener;
import unnamed.ContextListener;
import unnamed.SystemInsetsListener;
import unnamed.LogLevel;
import unnamed.PhoneAuthClickListener;
import unnamed.PhoneTextWatcher;
import unnamed.SwitchRunnable;
import unnamed.TrackedActivity;

@AndroidEntryPoint
public final class PhoneInputActivity extends TrackedActivity implements GeneratedComponentManagerHolder {
    public static final int $stable;

    /**
     * Lock used to create the component manager only once; see componentManager.
     */
    public final Object componentLock = new Object();

    public volatile ActivityComponentManager activityComponentManager = null;
    public boolean injected = false;

    public ImageView backButton;
    public TextView titleText;

    public TextView pageTitle;

    public TextView pageSubtitle;

    public TextView countryCodeLabel;

    public EditText phoneEditText;

    public ImageButton clearButton;

    public CheckBox agreementCheckBox;

    public TextView agreementText;

    /**
     * Analytics parameters for this page, returned by getPageParams. onCreate adds the load time
     * in epoch seconds.
     */
    public final LinkedHashMap analyticsParams;

    /**
     * Compose-observable state, which updateState writes together.
     */
    public final MutableState<String> phoneState;

    public final MutableState<LogLevel> levelState;

    public final MutableState<Boolean> loadingState;

    public Button sendCodeButton;

    /**
     * Accepts exactly 11 digits: a 1, then a digit from 3 to 9, then nine more. 13812345678
     * matches, while 12812345678 fails on its second digit.
     */
    public final Regex phonePattern;

    public ComposeView toastComposeView;

    public AuthManager authManager;

    public SavedStateHandleHolder savedStateHolder;

    static {
        $stable = 0;
    }

    public PhoneInputActivity() {
        super();
        this.analyticsParams = new LinkedHashMap();
        this.phoneState = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        this.levelState = SnapshotStateKt.mutableStateOf(LogLevel.INFO, SnapshotStateKt.structuralEqualityPolicy());
        this.loadingState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        this.phonePattern = new Regex("^1[3-9]\\d{9}$");
        // The listener runs when the context becomes available, which happens during the
        // super.onCreate call in attachSavedStateHolder.
        addOnContextAvailableListener(new ContextListener(this, 1));
    }

    /**
     * Opens the web view screen, passing the URL as extra_url and the title as extra_title, then
     * logs both at debug level after starting it.
     */
    public static final void openWebView(PhoneInputActivity activity, String str, String str2) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        String extraTitle = "extra_url";
        intent.putExtra(extraTitle, str);
        String extraName = "extra_title";
        intent.putExtra(extraName, str2);
        activity.startActivity(intent);
        AppLogger.log.tag("PhoneInputActivity");
        String logMessage = "启动WebView页面: " + str2 + " - " + str;
        AppLogger.log.debug(logMessage);
    }

    @Override
    public final String getPageName() {
        return "Auth_InputPhoneNumber";
    }

    @Override
    public final LinkedHashMap getPageParams() {
        LinkedHashMap paramMap = this.analyticsParams;
        return paramMap;
    }

    @Override
    public final ActivityComponentManager componentManager() {
        Object componentLock2;
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from both creating one.
        if (this.activityComponentManager == null) {
            Object componentLock = this.componentLock;
            componentLock2 = componentLock;
            synchronized (componentLock2) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's activity factory so that view models requested
        // here can be injected.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Called from onBackPressed. If authManager was never injected, it throws before reporting
     * anything. Otherwise it reports the cancellation with the page tag, tracks the exit event and
     * finishes.
     */
    public final void cancelPhoneLogin() {
        AppLogger.log.debug("用户点击返回按钮，处理取消操作");
        AuthManager authManager = this.authManager;
        if (authManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authManager");
            throw null;
        }
        authManager.onSmsLoginCancelled("phone_input_page");
        Analytics.trackEvent("Auth_PhoneInput_Exit", null);
        AppLogger.log.info("SMS登录已取消，返回主页面");
        finish();
    }

    /**
     * Runs super.onCreate, so onCreate must call this before touching views. The saved-state
     * holder is fetched only when the application is a Hilt component holder, and an invalid
     * holder gets the default creation extras.
     */
    public final void attachSavedStateHolder(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHolder = savedStateHandleHolder;
            if (savedStateHandleHolder.isInvalid()) {
                SavedStateHandleHolder savedStateHandleHolder2 = this.savedStateHolder;
                savedStateHandleHolder2.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Sets loading to true on every call, whatever the arguments are.
     */
    public final void updateState(String phone, LogLevel msg) {
        this.phoneState.setValue(phone);
        LogLevel levelValue = msg;
        this.levelState.setValue(levelValue);
        Boolean loadingValue = Boolean.TRUE;
        this.loadingState.setValue(loadingValue);
    }

    /**
     * A checked box gets the primary tint and an unchecked one gets the darker tint. onCreate
     * calls this once so the initial state matches.
     */
    public final void updateAgreementTint(boolean checked) {
        CheckBox agreementCheckBox2 = this.agreementCheckBox;
        if (checked) {
            agreementCheckBox2.setButtonTintList(ContextCompat.getColorStateList(this, R.color.primary_6));
        } else {
            agreementCheckBox2.setButtonTintList(ContextCompat.getColorStateList(this, R.color.dark_5));
        }
    }

    public final void updateSendButton() {
        EditText phoneEditText2 = this.phoneEditText;

        // Enabled only when the trimmed text is 11 characters long, whatever those characters are.
        // " 13812345678 " trims to 11 and enables the button, while ten digits leave it at half
        // opacity.
        int phoneStrLength = StringsKt.trim((CharSequence) phoneEditText2.getText().toString()).toString().length();
        Button sendCodeButton2 = this.sendCodeButton;
        sendCodeButton2.setEnabled(phoneStrLength == 11);

        float alpha = sendCodeButton2.isEnabled() ? 1.0f : 0.5f;
        sendCodeButton2.setAlpha(alpha);
    }

    @Override
    public final void onBackPressed() {
        // Cancellation runs first, including its finish call, before the default back handling.
        cancelPhoneLogin();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle icicle) {
        attachSavedStateHolder(icicle);
        setContentView(R.layout.activity_phone_input);
        // Milliseconds divided by 1000, giving whole epoch seconds.
        analyticsParams.put("page_load_time", Long.valueOf(System.currentTimeMillis() / 1000));
        // Lets content draw behind the system bars, which are then coloured the same dark shade.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(Color.parseColor("#141414"));
        getWindow().setNavigationBarColor(Color.parseColor("#141414"));
        Window mWindow2 = getWindow();
        View decorView = getWindow().getDecorView();
        // The compat controller picks its implementation by API level; both bars get non-light
        // icons to suit the dark colour.
        WindowInsetsControllerCompat windowInsetsCompat = new WindowInsetsControllerCompat(mWindow2, decorView);
        windowInsetsCompat.setAppearanceLightStatusBars(false);
        windowInsetsCompat.setAppearanceLightNavigationBars(false);
        View findViewById = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById, new SystemInsetsListener(1));
        this.backButton = (ImageView) findViewById(R.id.backButton);
        this.titleText = (TextView) findViewById(R.id.titleText);
        this.pageTitle = (TextView) findViewById(R.id.pageTitle);
        this.pageSubtitle = (TextView) findViewById(R.id.pageSubtitle);
        this.countryCodeLabel = (TextView) findViewById(R.id.countryCodeLabel);
        this.phoneEditText = (EditText) findViewById(R.id.phoneEditText);
        this.clearButton = (ImageButton) findViewById(R.id.clearButton);
        this.agreementCheckBox = (CheckBox) findViewById(R.id.agreementCheckBox);
        this.agreementText = (TextView) findViewById(R.id.agreementText);
        this.sendCodeButton = (Button) findViewById(R.id.sendCodeButton);
        this.titleText.setText("");
        TextView pageTitle2 = this.pageTitle;
        pageTitle2.setText(getString(R.string.please_enter_phone_number));
        this.pageSubtitle.setText(getString(R.string.phone_number_input_subtitle));
        this.countryCodeLabel.setText("+86");
        // A full-screen Compose overlay added on top of the layout and rendered from
        // AuthInfoContent with this activity.
        ComposeView composeView = new ComposeView(this, null, 0);
        AuthInfoContent authInfoContent = new AuthInfoContent(2, this);
        composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-663238571, true, authInfoContent));
        this.toastComposeView = composeView;
        FrameLayout frameLayout = (FrameLayout) findViewById(android.R.id.content);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        int i = 0;
        int nextInt = 20;
        // The top margin is 20dp in pixels plus the status bar height. At density 3.0 with a
        // 72-pixel status bar, that is 60 + 72 = 132 pixels. A missing status_bar_height resource
        // leaves that part at 0.
        int density = (int) (nextInt * getResources().getDisplayMetrics().density);
        int internalResource = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (internalResource > 0) {
            i = getResources().getDimensionPixelSize(internalResource);
        }
        int statusBarHeight = density + i;
        layoutParams.topMargin = statusBarHeight;
        frameLayout.addView(this.toastComposeView, layoutParams);
        this.phoneEditText.setHint(getString(R.string.please_enter_phone_number));
        String str8 = getString(R.string.privacy_agreement);
        Intrinsics.checkNotNullExpressionValue(str8, "getString(...)");
        SpannableString spannableString = new SpannableString(str8);
        // Each agreement title, when present, gets a clickable span and the primary colour over
        // its six characters. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at the edges
        // is not included. A missing title is simply skipped.
        int indexOf$default = str8.indexOf("《用户协议》");
        if (indexOf$default != -1) {
            AgreementLinkSpan agreementLinkSpan = new AgreementLinkSpan(this, 1);
            int length = indexOf$default + 6;
            spannableString.setSpan(agreementLinkSpan, indexOf$default, length, 33);
            spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.primary_6)), indexOf$default, length, 33);
        }
        int indexOf$default2 = str8.indexOf("《隐私政策》");
        if (indexOf$default2 != -1) {
            AgreementLinkSpan agreementLinkSpan = new AgreementLinkSpan(this, 0);
            int length2 = indexOf$default2 + 6;
            spannableString.setSpan(agreementLinkSpan, indexOf$default2, length2, 33);
            spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.primary_6)), indexOf$default2, length2, 33);
        }
        this.agreementText.setText(spannableString);
        // Without LinkMovementMethod, the clickable spans would not receive taps.
        this.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        // 8 is View.GONE, so the clear button starts hidden.
        this.clearButton.setVisibility(8);
        this.backButton.setOnClickListener(new PhoneAuthClickListener(this, 0));
        this.phoneEditText.addTextChangedListener(new PhoneTextWatcher(this));
        this.clearButton.setOnClickListener(new PhoneAuthClickListener(this, 1));
        this.agreementCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
        updateAgreementTint(this.agreementCheckBox.isChecked());
        this.sendCodeButton.setOnClickListener(new PhoneAuthClickListener(this, 2));
        // Sets the initial enabled state and opacity from the starting text.
        updateSendButton();
        this.phoneEditText.requestFocus();
        // Posted to the field's message queue, so it runs after onCreate returns.
        this.phoneEditText.post(new SwitchRunnable(17, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder is set only when the application is a Hilt holder, hence the null check.
        if (this.savedStateHolder != null) {
            this.savedStateHolder.clear();
        }
    }
}
