/*
 * Creates the model processor for one route, given the benchmark's cancellation token.
 */
package com.velvitix.pokerrecorder.runtime.benchmark;

import unnamed.ModelEntry;

public interface RuntimeBenchmarkProcessorFactory {
    ModelEntry create(RuntimeBenchmarkRouteRuntime routeRuntime, RuntimeBenchmarkCancellationToken cancellationToken);
}
