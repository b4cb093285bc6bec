/*
 * Names the four task callback actions with their lowercase wire strings. Companion.fromString
 * maps a received string back to its constant by a linear scan over values() in declaration order.
 */
package com.velvitix.pokerrecorder.network.model.task;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

public enum TaskCallbackAction {
    CONFIRM("confirm"),
    CANCEL("cancel"),
    EXPIRED("expired"),
    FAILED("failed");
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    private final String value;

    private TaskCallbackAction(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * The match on getValue is exact and case-sensitive: "confirm" gives CONFIRM, while
         * "Confirm" or "" matches nothing and returns FAILED, so an unrecognised action is handled
         * as a failure. A null argument throws from the parameter check.
         */
        public final TaskCallbackAction fromString(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            TaskCallbackAction[] actions = TaskCallbackAction.values();
            int length = actions.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    // Reached only after every constant has been compared without a match.
                    return TaskCallbackAction.FAILED;
                }
                TaskCallbackAction action = actions[i];
                if (Intrinsics.areEqual(action.getValue(), value)) {
                    return action;
                }
                i++;
            }
        }
    }
}
