/*
 * Names the four task execution states with their lowercase wire strings. Companion.fromString
 * turns a received string back into a constant by scanning values() in declaration order.
 */
package com.velvitix.pokerrecorder.network.model.task;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

public enum TaskExecutionStatus {
    PENDING("pending"),
    EXECUTED("executed"),
    EXPIRED("expired"),
    FAILED("failed");
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    private final String value;

    private TaskExecutionStatus(String value) {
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
         * The match on getValue is exact and case-sensitive: "executed" gives EXECUTED, while an
         * unknown or differently cased string such as "Executed" or "done" returns PENDING. An
         * unrecognised status therefore reads as not yet finished rather than failed. A null
         * argument throws from the parameter check.
         */
        public final TaskExecutionStatus fromString(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            TaskExecutionStatus[] statuses = TaskExecutionStatus.values();
            int length = statuses.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    // Reached only when no constant matched.
                    return TaskExecutionStatus.PENDING;
                }
                TaskExecutionStatus taskExecutionStatus = statuses[i];
                if (Intrinsics.areEqual(taskExecutionStatus.getValue(), value)) {
                    return taskExecutionStatus;
                }
                i++;
            }
        }
    }
}
