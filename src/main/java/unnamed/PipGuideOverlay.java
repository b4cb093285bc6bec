/*
 * Builds a vertical panel of views for the accessibility guide's floating window and keeps them
 * together with the window manager of the same context. updateText later fills them from the guide
 * activity's state. The views are held as Object fields and cast back on each use, so updateText
 * relies on the types the constructor created.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvitix.pokerrecorder.R;
import com.velvitix.pokerrecorder.ui.permissions.AccessibilityPipGuideActivity;

import kotlin.jvm.internal.Intrinsics;

// The accessibility guide's small overlay window: title, step text, step button and close button.
public final class PipGuideOverlay {
    public final Object actionButton;
    public final Object activity;
    public final Object rootLayout;
    public final Object stepView;
    public final Object titleView;
    public final Object windowManager;

    public PipGuideOverlay(AccessibilityPipGuideActivity activity) {
        Context applicationContext;
        this.activity = activity;
        // On API 30 and above, the views are built on an overlay window context.
        // Earlier versions use the application context.
        if (Build.VERSION.SDK_INT >= 30) {
            applicationContext = activity.createWindowContext(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, null);
        } else {
            applicationContext = activity.getApplicationContext();
        }
        // The WindowManager comes from the chosen context, so on API 30 and above it belongs to
        // the overlay window context.
        WindowManager wm = (WindowManager) applicationContext.getSystemService(WindowManager.class);
        this.windowManager = wm;
        TextView title = new TextView(applicationContext);
        title.setTextSize(16f);
        title.setTextColor(0xFFE4BC6B);
        this.titleView = title;
        TextView step = new TextView(applicationContext);
        step.setTextSize(17f);
        step.setTextColor(0xFFFFFFFF);
        this.stepView = step;
        Button actionButton = new Button(applicationContext);
        // The step button's clicks go to ClickDispatcher with both the activity and this overlay;
        // the close button below uses PipGuideClickListener with the activity alone.
        actionButton.setOnClickListener(new ClickDispatcher(activity, this, 0));
        this.actionButton = actionButton;
        LinearLayout root = new LinearLayout(applicationContext);
        root.setOrientation(1);
        // The activity's dp helper turns 12 into the padding used on all four sides.
        int p12 = activity.dp(12);
        root.setPadding(p12, p12, p12, p12);
        root.setBackgroundColor(0xFF262626);
        // The order of addView calls is the top-to-bottom order in the vertical layout.
        root.addView((View) this.titleView);
        root.addView((View) this.stepView);
        root.addView((View) this.actionButton);
        Button closeButton = new Button(root.getContext());
        closeButton.setText(R.string.accessibility_pip_close);
        closeButton.setOnClickListener(new PipGuideClickListener(activity, 1));
        root.addView(closeButton);
        this.rootLayout = root;
    }

    /**
     * Mode 1 puts the step-one string in the title and a next label on the button; any other mode
     * shows the step-two string and a previous label. The views carry no text until this runs.
     */
    public void updateText() {
        TextView titleView = (TextView) this.titleView;
        String stepText = ((AccessibilityPipGuideActivity) this.activity).getString(((AccessibilityPipGuideActivity) this.activity).state.mode == 1 ? R.string.accessibility_pip_step_one : R.string.accessibility_pip_step_two);
        Intrinsics.checkNotNullExpressionValue(stepText, "getString(...)");
        titleView.setText((CharSequence) stepText);
        ((TextView) this.stepView).setText(((AccessibilityPipGuideActivity) this.activity).getInstructionText());
        ((Button) this.actionButton).setText(((AccessibilityPipGuideActivity) this.activity).state.mode == 1 ? R.string.accessibility_pip_next : R.string.accessibility_pip_previous);
    }
}
