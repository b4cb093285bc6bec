/*
 * Wraps a platform AccessibilityNodeInfo.AccessibilityAction together with an integer id, an
 * optional ActionFilter and an optional argument class. The static initializer builds one instance
 * per standard action. Ids 1 through 2097152 get a platform action built from the id. The later
 * entries reuse platform constants, or pass null on older SDKs so that the constructor builds an
 * action from the android.R.id value instead. Twelve of these instances are published as public
 * fields. Equality and hashing rest only on the wrapped platform action, and toString prefers the
 * name x1.d gives for the id over the platform label.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Represents an accessibility action that can be performed on nodes of the accessibility tree.
 */
public final class AccessibilityActionCompat {
    /**
     * Public shortcuts to the table built below; for example ACTION_CLICK wraps id 16 and
     * ACTION_SCROLL_FORWARD wraps id 4096.
     */
    public static final AccessibilityActionCompat ACTION_CLICK;
    public static final AccessibilityActionCompat ACTION_ACCESSIBILITY_FOCUS;
    public static final AccessibilityActionCompat ACTION_CLEAR_ACCESSIBILITY_FOCUS;
    public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD;
    public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD;
    public static final AccessibilityActionCompat ACTION_EXPAND;
    public static final AccessibilityActionCompat ACTION_COLLAPSE;
    public static final AccessibilityActionCompat ACTION_DISMISS;
    public static final AccessibilityActionCompat ACTION_SCROLL_UP;
    public static final AccessibilityActionCompat ACTION_SCROLL_LEFT;
    public static final AccessibilityActionCompat ACTION_SCROLL_DOWN;
    public static final AccessibilityActionCompat ACTION_SCROLL_RIGHT;

    /**
     * The id given to the constructor. toString reads this field, while getId2 asks
     * mPlatformAction for its id instead.
     */
    public final int mActionId;
    /**
     * Every instance built in the static initializer stores a null filter.
     */
    public final ActionFilter mFilter;
    /**
     * Declared as Object, but getId2 and toString cast it to AccessibilityAction, so a caller
     * passing any other non-null object gets a ClassCastException there. The constructor replaces
     * null, so the field is set on every path.
     */
    public final Object mPlatformAction;
    /**
     * Only some table entries set this. Ids 256 and 512 use AbstractBaseHolder, 1024 and 2048 use
     * BaseFloatingContent, 131072 uses FlowBase and 2097152 uses BaseHolder. The
     * scroll-to-position, set-progress and move-window entries use their own holder classes.
     */
    public final Class mViewCommandArgumentClass;

    static {
        // Typed null used as the pre-SDK-34 fallback in the last entry, so the factory there is
        // only called when the SDK allows it.
        AccessibilityNodeInfo.AccessibilityAction noAction = null;
        // The ids from here to 2097152 are single-bit values. No platform action is passed, so the
        // constructor builds one from the id with a null label.
        new AccessibilityActionCompat(1, (String) null);
        new AccessibilityActionCompat(2, (String) null);
        new AccessibilityActionCompat(4, (String) null);
        new AccessibilityActionCompat(8, (String) null);
        ACTION_CLICK = new AccessibilityActionCompat(16, (String) null);
        new AccessibilityActionCompat(32, (String) null);
        ACTION_ACCESSIBILITY_FOCUS = new AccessibilityActionCompat(64, (String) null);
        ACTION_CLEAR_ACCESSIBILITY_FOCUS = new AccessibilityActionCompat(128, (String) null);
        new AccessibilityActionCompat(256, AbstractBaseHolder.class);
        new AccessibilityActionCompat(512, AbstractBaseHolder.class);
        new AccessibilityActionCompat(1024, BaseFloatingContent.class);
        new AccessibilityActionCompat(2048, BaseFloatingContent.class);
        ACTION_SCROLL_FORWARD = new AccessibilityActionCompat(4096, (String) null);
        ACTION_SCROLL_BACKWARD = new AccessibilityActionCompat(8192, (String) null);
        new AccessibilityActionCompat(16384, (String) null);
        new AccessibilityActionCompat(32768, (String) null);
        new AccessibilityActionCompat(65536, (String) null);
        new AccessibilityActionCompat(131072, FlowBase.class);
        ACTION_EXPAND = new AccessibilityActionCompat(262144, (String) null);
        ACTION_COLLAPSE = new AccessibilityActionCompat(524288, (String) null);
        ACTION_DISMISS = new AccessibilityActionCompat(1048576, (String) null);
        new AccessibilityActionCompat(2097152, BaseHolder.class);
        // The SDK level is read once. Entries from here pass platform constants, and the gated
        // ones fall back to null below their required level.
        int sdk = Build.VERSION.SDK_INT;
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN,
                android.R.id.accessibilityActionShowOnScreen, /* label= */ null,
                /* filter= */ null, /* viewCommandArgumentClass= */ null);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION,
                android.R.id.accessibilityActionScrollToPosition, /* label= */ null,
                /* filter= */ null, ScrollToPositionHolder.class);
        ACTION_SCROLL_UP = new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP,
                android.R.id.accessibilityActionScrollUp, /* label= */ null,
                /* filter= */ null, /* viewCommandArgumentClass= */ null);
        ACTION_SCROLL_LEFT = new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT,
                android.R.id.accessibilityActionScrollLeft, /* label= */ null,
                /* filter= */ null, /* viewCommandArgumentClass= */ null);
        ACTION_SCROLL_DOWN = new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN,
                android.R.id.accessibilityActionScrollDown, /* label= */ null,
                /* filter= */ null, /* viewCommandArgumentClass= */ null);
        ACTION_SCROLL_RIGHT = new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT,
                android.R.id.accessibilityActionScrollRight, /* label= */ null,
                /* filter= */ null, /* viewCommandArgumentClass= */ null);
        // On SDK levels below 29 this passes null, so the constructor builds new
        // AccessibilityAction(android.R.id.accessibilityActionPageUp, null) instead of using the
        // platform constant.
        new AccessibilityActionCompat(
                sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null,
                android.R.id.accessibilityActionPageUp, /* label= */ null,
                /* filter= */ null, /* viewCommandArgumentClass= */ null);
        new AccessibilityActionCompat(
                sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null,
                android.R.id.accessibilityActionPageDown, /* label= */ null,
                /* filter= */ null, /* viewCommandArgumentClass= */ null);
        new AccessibilityActionCompat(
                sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null,
                android.R.id.accessibilityActionPageLeft, /* label= */ null,
                /* filter= */ null, /* viewCommandArgumentClass= */ null);
        new AccessibilityActionCompat(
                sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null,
                android.R.id.accessibilityActionPageRight, /* label= */ null,
                /* filter= */ null, /* viewCommandArgumentClass= */ null);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK,
                android.R.id.accessibilityActionContextClick, /* label= */ null,
                /* filter= */ null, /* viewCommandArgumentClass= */ null);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS,
                android.R.id.accessibilityActionSetProgress, /* label= */ null,
                /* filter= */ null, SetProgressHolder.class);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW,
                android.R.id.accessibilityActionMoveWindow, /* label= */ null,
                /* filter= */ null, MoveWindowHolder.class);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP,
                android.R.id.accessibilityActionShowTooltip, /* label= */ null,
                /* filter= */ null, /* viewCommandArgumentClass= */ null);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP,
                android.R.id.accessibilityActionHideTooltip, /* label= */ null,
                /* filter= */ null, /* viewCommandArgumentClass= */ null);
        new AccessibilityActionCompat(
                sdk >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null,
                android.R.id.accessibilityActionPressAndHold, /* label= */ null,
                /* filter= */ null, /* viewCommandArgumentClass= */ null);
        new AccessibilityActionCompat(
                sdk >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null,
                android.R.id.accessibilityActionImeEnter, /* label= */ null,
                /* filter= */ null, /* viewCommandArgumentClass= */ null);
        new AccessibilityActionCompat(
                sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null,
                android.R.id.accessibilityActionDragStart, /* label= */ null,
                /* filter= */ null, /* viewCommandArgumentClass= */ null);
        new AccessibilityActionCompat(
                sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null,
                android.R.id.accessibilityActionDragDrop, /* label= */ null,
                /* filter= */ null, /* viewCommandArgumentClass= */ null);
        new AccessibilityActionCompat(
                sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null,
                android.R.id.accessibilityActionDragCancel, /* label= */ null,
                /* filter= */ null, /* viewCommandArgumentClass= */ null);
        new AccessibilityActionCompat(
                sdk >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null,
                android.R.id.accessibilityActionShowTextSuggestions, /* label= */ null,
                /* filter= */ null, /* viewCommandArgumentClass= */ null);
        // The conditional operator evaluates only the chosen branch, so
        // ScrollInDirectionFactory.actionScrollInDirection runs only on SDK 34 and above.
        new AccessibilityActionCompat(
                sdk >= 34 ? ScrollInDirectionFactory.actionScrollInDirection() : noAction,
                android.R.id.accessibilityActionScrollInDirection, /* label= */ null,
                /* filter= */ null, /* viewCommandArgumentClass= */ null);
    }

    /**
     * Creates a new AccessibilityActionCompat.
     */
    public AccessibilityActionCompat(int id, String label) {
        // A label with no filter and no argument class; a platform action is built from id and
        // label.
        this(null, id, label, null, null);
    }

    /**
     * An argument class with no label; the platform action built from the id has a null label.
     */
    public AccessibilityActionCompat(int id, Class viewCommandArgumentClass) {
        this(null, id, null, null, viewCommandArgumentClass);
    }

    public AccessibilityActionCompat(Object platformAction, int id, String label,
            ActionFilter filter, Class viewCommandArgumentClass) {
        mActionId = id;
        mFilter = filter;
        // For example, (16, null) stores a new AccessibilityAction(16, null), while a supplied
        // platform action is kept as given.
        if (platformAction == null) {
            mPlatformAction = new AccessibilityNodeInfo.AccessibilityAction(id, label);
        } else {
            mPlatformAction = platformAction;
        }
        mViewCommandArgumentClass = viewCommandArgumentClass;
    }

    /**
     * Returns the action identifier.
     *
     * @return The action identifier.
     */
    public final int getId2() {
        // Reads the id from the platform action rather than from mActionId.
        return ((AccessibilityNodeInfo.AccessibilityAction) mPlatformAction).getId();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof AccessibilityActionCompat)) {
            return false;
        }

        // Only mPlatformAction is compared; mActionId, mFilter and mViewCommandArgumentClass play
        // no part. Two wrappers with different argument classes but equal platform actions are
        // therefore equal.
        AccessibilityActionCompat other = (AccessibilityActionCompat) o;
        if (mPlatformAction == null) {
            if (other.mPlatformAction != null) {
                return false;
            }
        } else if (!mPlatformAction.equals(other.mPlatformAction)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Derived from the same field equals compares, so equal instances share a hash code.
        return mPlatformAction != null ? mPlatformAction.hashCode() : 0;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AccessibilityActionCompat: ");
        // If x1.d returns ACTION_UNKNOWN for mActionId and the platform label is Share, the result
        // is "AccessibilityActionCompat: Share". With a null label the text stays ACTION_UNKNOWN.
        String actionSymbolicName = x1.d(mActionId);
        if (actionSymbolicName.equals("ACTION_UNKNOWN")) {
            AccessibilityNodeInfo.AccessibilityAction platformAction =
                    (AccessibilityNodeInfo.AccessibilityAction) mPlatformAction;
            if (platformAction.getLabel() != null) {
                actionSymbolicName = platformAction.getLabel().toString();
            }
        }
        builder.append(actionSymbolicName);
        return builder.toString();
    }
}
