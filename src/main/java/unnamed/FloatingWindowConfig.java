/*
 * Holds the immutable settings for one floating window: its id, size, start and per-orientation
 * positions, look, drag and edge-snap behaviour, and notification text. The constructor fills in
 * defaults from a bit mask, and several settings are fixed no matter what is passed. positionKey
 * turns the id and an orientation code into a storage key, and equals, hashCode and toString treat
 * the config as a value over all its fields.
 */
package unnamed;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class FloatingWindowConfig {

    /**
     * Must not be null; the constructor checks it, and it is the variable part of every
     * positionKey.
     */
    public final String id;

    public final Size width;

    public final Size height;

    public final WindowPosition initialPosition;

    /**
     * May be null, either because it was passed in or because mask bit 16 forced it; hashCode
     * counts null as 0.
     */
    public final WindowPosition portraitDefaultPosition;

    public final WindowPosition landscapeDefaultPosition;

    public final float cornerRadius;

    public final int backgroundColor;

    public final float borderWidth;

    public final int borderColor;

    /**
     * No argument feeds this: it is true exactly when mask bit 1024 is set, so a mask of 0 leaves
     * dragging off.
     */
    public final boolean dragEnabled;

    /**
     * The constructor always sets Both.
     */
    public final DragDirection dragDirection;

    public final boolean snapToEdge;

    /**
     * Always 500, whatever the arguments.
     */
    public final long snapDelay;
    public final int edgeMargin;
    public final boolean rememberPosition;
    /**
     * This flag, both notification strings and windowFlags below are fixed by the constructor; no
     * argument changes them.
     */
    public final boolean showNotification;
    public final String notificationTitle;
    public final String notificationContent;
    public final int windowFlags;

    public final RelativeAnchor relativeAnchor;

    /**
     * Each set bit of defaultsMask replaces an argument: 8 gives the offset (100, 100), 16 and 32
     * give no portrait or landscape position, 16384 gives margin 20, and 4194304 gives no anchor.
     * For example, mask 16392 (8 + 16384) changes only the position and the margin.
     */
    public FloatingWindowConfig(String id, Size width, Size height, WindowPosition initialPosition, WindowPosition portraitPosition, WindowPosition landscapePosition, float cornerRadius, int backgroundColor, float borderWidth, boolean snapToEdge, int edgeMargin, boolean rememberPosition, RelativeAnchor relativeAnchor, int defaultsMask) {
        // Mask 0 keeps every passed value and leaves drag off; mask 1032 (8 + 1024) swaps in the
        // (100, 100) offset and turns drag on.
        WindowPosition position = (defaultsMask & 8) != 0 ? new WindowPosition.Offset(100, 100) : initialPosition;
        DragDirection direction = DragDirection.Both;
        // Throws before any field is set when id is null.
        Intrinsics.checkNotNullParameter(id, "id");
        WindowPosition portrait = (defaultsMask & 16) != 0 ? null : portraitPosition;
        WindowPosition landscape = (defaultsMask & 32) != 0 ? null : landscapePosition;
        boolean draggable = (defaultsMask & 1024) != 0;
        int margin = (defaultsMask & 16384) != 0 ? 20 : edgeMargin;
        RelativeAnchor anchor = (defaultsMask & 4194304) == 0 ? relativeAnchor : null;
        this.id = id;
        this.width = width;
        this.height = height;
        this.initialPosition = position;
        this.portraitDefaultPosition = portrait;
        this.landscapeDefaultPosition = landscape;
        this.cornerRadius = cornerRadius;
        this.backgroundColor = backgroundColor;
        this.borderWidth = borderWidth;
        // Fixed border color for every config; borderColor has no constructor argument.
        this.borderColor = -16777216;
        this.dragEnabled = draggable;
        this.dragDirection = direction;
        this.snapToEdge = snapToEdge;
        this.snapDelay = 500L;
        this.edgeMargin = margin;
        this.rememberPosition = rememberPosition;
        this.showNotification = true;
        this.notificationTitle = "悬浮窗服务";
        this.notificationContent = "悬浮窗正在运行";
        this.windowFlags = 40;
        this.relativeAnchor = anchor;
    }

    /**
     * Builds the preference key for a saved position: 1 maps to portrait, 2 to landscape, and
     * anything else to unknown. For id "main", positionKey(2) gives
     * "floating_window_pos_main_landscape" and positionKey(0) gives
     * "floating_window_pos_main_unknown".
     */
    public final String positionKey(int i) {
        String str;
        if (i == 1) {
            str = "portrait";
        } else {
            str = i == 2 ? "landscape" : "unknown";
        }
        return "floating_window_pos_" + this.id + "_" + str;
    }

    /**
     * Compares every field, including the fixed ones; floats use Float.compare, so NaN equals NaN
     * but 0.0 and -0.0 differ.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatingWindowConfig)) {
            return false;
        }
        FloatingWindowConfig other = (FloatingWindowConfig) obj;
        return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.width, other.width) && Intrinsics.areEqual(this.height, other.height) && Intrinsics.areEqual(this.initialPosition, other.initialPosition) && Intrinsics.areEqual(this.portraitDefaultPosition, other.portraitDefaultPosition) && Intrinsics.areEqual(this.landscapeDefaultPosition, other.landscapeDefaultPosition) && Float.compare(this.cornerRadius, other.cornerRadius) == 0 && this.backgroundColor == other.backgroundColor && Float.compare(this.borderWidth, other.borderWidth) == 0 && this.borderColor == other.borderColor && this.dragEnabled == other.dragEnabled && this.dragDirection == other.dragDirection && this.snapToEdge == other.snapToEdge && this.snapDelay == other.snapDelay && this.edgeMargin == other.edgeMargin && this.rememberPosition == other.rememberPosition && this.showNotification == other.showNotification && Intrinsics.areEqual(this.notificationTitle, other.notificationTitle) && Intrinsics.areEqual(this.notificationContent, other.notificationContent) && this.windowFlags == other.windowFlags && Intrinsics.areEqual(this.relativeAnchor, other.relativeAnchor);
    }

    /**
     * Hashes the same fields that equals compares, so equal configs hash alike: the first six are
     * chained by hand with multiplier 31, with null orientation positions counted as 0, and the
     * rest go through Objects.hash, which also accepts a null anchor.
     */
    @Override
    public final int hashCode() {
        int hash = this.id.hashCode() * 31;
        int withWidth = (this.width.hashCode() + hash) * 31;
        int withHeight = (this.height.hashCode() + withWidth) * 31;
        int withInitial = (this.initialPosition.hashCode() + withHeight) * 31;
        WindowPosition portrait = this.portraitDefaultPosition;
        int withPortrait = (withInitial + (portrait == null ? 0 : portrait.hashCode())) * 31;
        WindowPosition landscape = this.landscapeDefaultPosition;
        int withFields = withPortrait + (landscape == null ? 0 : landscape.hashCode());
        return withFields * 31 + Objects.hash(this.cornerRadius, this.backgroundColor, this.borderWidth, this.borderColor, this.dragEnabled, this.dragDirection, this.snapToEdge, this.snapDelay, this.edgeMargin, this.rememberPosition, this.showNotification, this.notificationTitle, this.notificationContent, this.windowFlags, this.relativeAnchor);
    }

    @Override
    public final String toString() {
        // positionMemoryKey=null and zOrder=0 are literal text here; no field backs them.
        return "FloatingWindowConfig(id=" + this.id + ", width=" + this.width + ", height=" + this.height + ", initialPosition=" + this.initialPosition + ", portraitDefaultPosition=" + this.portraitDefaultPosition + ", landscapeDefaultPosition=" + this.landscapeDefaultPosition + ", cornerRadius=" + this.cornerRadius + ", backgroundColor=" + this.backgroundColor + ", borderWidth=" + this.borderWidth + ", borderColor=" + this.borderColor + ", dragEnabled=" + this.dragEnabled + ", dragDirection=" + this.dragDirection + ", snapToEdge=" + this.snapToEdge + ", snapDelay=" + this.snapDelay + ", edgeMargin=" + this.edgeMargin + ", rememberPosition=" + this.rememberPosition + ", positionMemoryKey=null, zOrder=0, showNotification=" + this.showNotification + ", notificationTitle=" + this.notificationTitle + ", notificationContent=" + this.notificationContent + ", windowFlags=" + this.windowFlags + ", relativeAnchor=" + this.relativeAnchor + ")";
    }

    /** Width or height of a window: a fixed size in dp, or the content's size. */
    public abstract static sealed class Size permits Size.Fixed, Size.WrapContent {
        public static final class Fixed extends Size {
            /**
             * Size in dp; equality uses Float.compare, so Fixed(NaN) equals itself and Fixed(0f)
             * differs from Fixed(-0f).
             */
            public final float sizeDp;

            public Fixed(float sizeDp) {
                this.sizeDp = sizeDp;
            }

            @Override
            public boolean equals(Object obj) {
                return obj instanceof Fixed && Float.compare(((Fixed) obj).sizeDp, this.sizeDp) == 0;
            }

            @Override
            public int hashCode() {
                // Float.hashCode agrees with the Float.compare test in equals.
                return Float.hashCode(this.sizeDp);
            }

            @Override
            public String toString() {
                return "Fixed(sizeDp=" + this.sizeDp + ")";
            }
        }

        public static final class WrapContent extends Size {
            /**
             * The only instance, since the constructor is private; equality is identity, which is
             * enough for a single value.
             */
            public static final WrapContent INSTANCE = new WrapContent();

            private WrapContent() {
            }

            @Override
            public String toString() {
                return "WrapContent";
            }
        }
    }
}
