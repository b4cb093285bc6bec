/*
 * Message codes and Bundle keys shared by both ends of the benchmark Messenger channel. The worker
 * service receives MSG_RUN_CANDIDATE and replies with MSG_STAGE, MSG_RESULT or MSG_FAILURE under
 * the matching keys.
 */
package com.velvitix.pokerrecorder.runtime.benchmark.ipc;

public final class RuntimeBenchmarkWorkerMessages {
    public static final int $stable = 0;

    public static final int MSG_RUN_CANDIDATE = 1;
    public static final int MSG_STAGE = 2;
    public static final int MSG_RESULT = 3;
    public static final int MSG_FAILURE = 4;

    public static final String KEY_REQUEST = "request";
    public static final String KEY_STAGE = "stage";
    public static final String KEY_RESULT = "result";
    public static final String KEY_FAILURE = "failure";

    /**
     * A single instance exists because the constructor is private; all members are constants.
     */
    public static final RuntimeBenchmarkWorkerMessages INSTANCE = new RuntimeBenchmarkWorkerMessages();

    private RuntimeBenchmarkWorkerMessages() {}
}
