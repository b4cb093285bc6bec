/*
 * Builds one shared ScrollableTextLayout, DEFAULT, during class initialization. It is filled
 * mostly with zero, false, null and empty values, plus a vertical orientation, the default density
 * from ExceptionHandler and a scope created over an empty coroutine context.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Declared abstract and holding only static state, so callers use DEFAULT rather than an instance.
 */
public abstract class DefaultConfig {

    public static final ScrollableTextLayout DEFAULT;

    static {
        EmptyLayoutResult placeholder = new EmptyLayoutResult(
                0);
        EmptyList empty = EmptyList.INSTANCE;
        Orientation orientation = Orientation.Vertical;
        DensityImpl density = ExceptionHandler.defaultDensity();
        // The scope is created inside the static initializer, so it is made once, when the class
        // is first initialized.
        ViewModelScope scope = CoroutineScopeUtils.createScope(
                EmptyCoroutineContext.INSTANCE
        );

        DEFAULT = new ScrollableTextLayout(
                null,
                0,
                false,
                0f,
                placeholder,
                0f,
                false,
                scope,
                density,
                0,
                LayoutDefaults.EMPTY,
                empty,
                0,
                0,
                0,
                orientation,
                0,
                0
        );
    }
}
