/*
 * Runs one benchmark candidate request and returns its execution result; implementations may throw
 * InterruptedException.
 */
package com.velvitix.pokerrecorder.runtime.benchmark;

public interface RuntimeBenchmarkCandidateExecutor {
    RuntimeBenchmarkCandidateExecutionResult executeCandidate(RuntimeBenchmarkCandidateExecutionRequest runtimeBenchmarkCandidateExecutionRequest) throws InterruptedException;
}
