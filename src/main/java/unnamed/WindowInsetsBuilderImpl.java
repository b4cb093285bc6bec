/*
 * Builds WindowInsetsCompat objects on top of the platform WindowInsets.Builder. Each setter
 * converts compat Insets to the platform form and forwards them to the builder. build wraps the
 * platform result and then applies the base class's overridden insets array.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsBuilderImpl extends WindowInsetsBuilderBase {
    public final WindowInsets.Builder builder;

    public WindowInsetsBuilderImpl() {
        this.builder = PlatformInsetsBuilders.create();
    }

    public WindowInsetsBuilderImpl(WindowInsetsCompat insets) {
        super(insets);
        WindowInsets insets2 = insets.toPlatformWindowInsets();
        // When the given insets have no platform form, the builder starts empty instead of copying
        // them.
        this.builder = insets2 != null ? PlatformInsetsBuilders.createFrom(insets2) : PlatformInsetsBuilders.create();
    }

    @Override
    public WindowInsetsCompat build() {
        prepare();
        // The result is created with no view attached.
        WindowInsetsCompat windowInsetsCompatCreate = WindowInsetsCompat.create(null, this.builder.build());
        // The base class's insetsArray is applied to the new instance after creation.
        windowInsetsCompatCreate.impl.setOverriddenInsets(this.insetsArray);
        return windowInsetsCompatCreate;
    }

    @Override
    public void setSystemWindowInsets(Insets systemWindowInsets) {
        PlatformInsetsBuilders.setSystemWindowInsets(this.builder, systemWindowInsets.toPlatformInsets());
    }

    @Override
    public void setStableInsets(Insets stableInsets) {
        PlatformInsetsBuilders.setStableInsets(this.builder, stableInsets.toPlatformInsets());
    }

    @Override
    public void setSystemGestureInsets(Insets systemGestureInsets) {
        PlatformInsetsBuilders.setSystemGestureInsets(this.builder, systemGestureInsets.toPlatformInsets());
    }

    @Override
    public void setMandatorySystemGestureInsets(Insets mandatorySystemGestureInsets) {
        PlatformInsetsBuilders.setMandatorySystemGestureInsets(this.builder, mandatorySystemGestureInsets.toPlatformInsets());
    }

    @Override
    public void setTappableElementInsets(Insets tappableElementInsets) {
        PlatformInsetsBuilders.setTappableElementInsets(this.builder, tappableElementInsets.toPlatformInsets());
    }
}
