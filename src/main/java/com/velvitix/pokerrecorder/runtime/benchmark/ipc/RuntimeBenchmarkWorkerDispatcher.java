/*
 * Contract used by SubprocessRuntimeBenchmarkExecutor: execute takes one worker request plus the
 * caller's token and returns a Completed, Failed or Cancelled dispatch result.
 */
package com.velvitix.pokerrecorder.runtime.benchmark.ipc;

import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCancellationToken;

/**
 * Worker dispatcher 抽象单任务子进程执行边界。生命周期约束：每个请求必须返回完成、失败或取消结果，
 * 调用线程在等待 worker 期间必须尊重候选取消信号。
 */
public interface RuntimeBenchmarkWorkerDispatcher {
    RuntimeBenchmarkWorkerDispatchResult execute(
            RuntimeBenchmarkWorkerRequest request,
            RuntimeBenchmarkCancellationToken cancellationToken) throws InterruptedException;
}
