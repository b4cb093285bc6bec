/*
 * Converts benchmark candidate phases into the parcelable payload types sent to the worker
 * service, and back again. The two public functions walk a phase's route list, and for each route
 * that has a runtime candidate the private converters also copy it and its nested load descriptor.
 * File fields cross as absolute path strings and are rebuilt as File objects on return; a null
 * file, candidate or descriptor stays null in both directions.
 */
package com.velvitix.pokerrecorder.runtime.benchmark.ipc;

import kotlin.collections.CollectionsKt;

import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCandidatePhase;
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkRouteRuntime;
import com.velvitix.pokerrecorder.service.ModelCenterManager;
import com.velvitix.pokerrecorder.service.ModelLoadDescriptor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;


public final class RuntimeBenchmarkIpcModelsKt {
    /**
     * Copies the phase fields and maps every route into a route payload, keeping route order; the
     * output list is pre-sized to the route count, or to 10 when the routes are not a Collection.
     */
    public static final RuntimeBenchmarkWorkerCandidatePayload toWorkerPayload(RuntimeBenchmarkCandidatePhase $this$toWorkerPayload) {
        String phaseId = $this$toWorkerPayload.getPhaseId();
        String framework = $this$toWorkerPayload.getFramework();
        String backend = $this$toWorkerPayload.getBackend();
        String precision = $this$toWorkerPayload.getPrecision();
        Iterable $this$map$iv = $this$toWorkerPayload.getRoutes();
        Collection destination$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
        for (Object item$iv$iv : $this$map$iv) {
            RuntimeBenchmarkRouteRuntime it = (RuntimeBenchmarkRouteRuntime) item$iv$iv;
            // Route fields are copied one to one; only the nested runtime candidate needs its own
            // conversion, because it holds File objects.
            destination$iv$iv.add(new RuntimeBenchmarkWorkerRoutePayload(it.getRouteKey(), it.getRuntimeId(), it.getFramework(), it.getBackend(), it.getPrecision(), it.getSignature(), it.getRuntimeCandidate() != null ? toWorkerPayload(it.getRuntimeCandidate()) : null));
        }
        return new RuntimeBenchmarkWorkerCandidatePayload(phaseId, framework, backend, precision, (List) destination$iv$iv);
    }

    /**
     * Inverse of the public toWorkerPayload: same field order and route order, rebuilding the
     * route runtimes from their payloads.
     */
    public static final RuntimeBenchmarkCandidatePhase toCandidatePhase(RuntimeBenchmarkWorkerCandidatePayload $this$toCandidatePhase) {
        String phaseId = $this$toCandidatePhase.getPhaseId();
        String framework = $this$toCandidatePhase.getFramework();
        String backend = $this$toCandidatePhase.getBackend();
        String precision = $this$toCandidatePhase.getPrecision();
        Iterable $this$map$iv = $this$toCandidatePhase.getRoutes();
        Collection destination$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
        for (Object item$iv$iv : $this$map$iv) {
            RuntimeBenchmarkWorkerRoutePayload it = (RuntimeBenchmarkWorkerRoutePayload) item$iv$iv;
            destination$iv$iv.add(new RuntimeBenchmarkRouteRuntime(it.getRouteKey(), it.getRuntimeId(), it.getFramework(), it.getBackend(), it.getPrecision(), it.getSignature(), it.getRuntimeCandidate() != null ? toRuntimeCandidate(it.getRuntimeCandidate()) : null));
        }
        return new RuntimeBenchmarkCandidatePhase(phaseId, framework, backend, precision, (List) destination$iv$iv);
    }

    /**
     * Each File is sent as getAbsolutePath, so a relative path such as "models/a.bin" comes back
     * from toRuntimeCandidate as an absolute File resolved against this process's working
     * directory. The descriptor is converted too when present.
     */
    private static final RuntimeBenchmarkWorkerRuntimeCandidatePayload toWorkerPayload(ModelCenterManager.ModelRuntimeCandidate $this$toWorkerPayload) {
        return new RuntimeBenchmarkWorkerRuntimeCandidatePayload($this$toWorkerPayload.getPackageId(), $this$toWorkerPayload.getPackageVersion(), $this$toWorkerPayload.getPackageDigest(), $this$toWorkerPayload.getActivationMode(), $this$toWorkerPayload.getSelectionId(), $this$toWorkerPayload.getSelectionReason(), $this$toWorkerPayload.getModelSpec(), $this$toWorkerPayload.getRuntime(), $this$toWorkerPayload.getModelFile() != null ? $this$toWorkerPayload.getModelFile().getAbsolutePath() : null, $this$toWorkerPayload.getParamFile() != null ? $this$toWorkerPayload.getParamFile().getAbsolutePath() : null, $this$toWorkerPayload.getCacheFile() != null ? $this$toWorkerPayload.getCacheFile().getAbsolutePath() : null, $this$toWorkerPayload.getSource(), $this$toWorkerPayload.getExpectedSha256(), $this$toWorkerPayload.getExpectedEncryptedSha256(), $this$toWorkerPayload.getExpectedPlainSha256(), $this$toWorkerPayload.getDescriptor() != null ? toWorkerPayload($this$toWorkerPayload.getDescriptor()) : null);
    }

    /**
     * Carries the descriptor's only File, the model file, as an absolute path; all other fields
     * pass through unchanged.
     */
    private static final RuntimeBenchmarkWorkerDescriptorPayload toWorkerPayload(ModelLoadDescriptor $this$toWorkerPayload) {
        return new RuntimeBenchmarkWorkerDescriptorPayload($this$toWorkerPayload.getSource(), $this$toWorkerPayload.getModelSpec(), $this$toWorkerPayload.getModelFile() != null ? $this$toWorkerPayload.getModelFile().getAbsolutePath() : null, $this$toWorkerPayload.getPackageId(), $this$toWorkerPayload.getPackageVersion(), $this$toWorkerPayload.getPackageDigest(), $this$toWorkerPayload.getPackageSignature(), $this$toWorkerPayload.getRuntime(), $this$toWorkerPayload.getArtifact(), $this$toWorkerPayload.getExpectedEncryptedSha256(), $this$toWorkerPayload.getExpectedPlainSha256(), $this$toWorkerPayload.getInvalidReason());
    }

    /**
     * Turns each path string back into a File with new File(path); paths that were absolute when
     * sent stay the same path, and a null path stays a null file.
     */
    private static final ModelCenterManager.ModelRuntimeCandidate toRuntimeCandidate(RuntimeBenchmarkWorkerRuntimeCandidatePayload $this$toRuntimeCandidate) {
        return new ModelCenterManager.ModelRuntimeCandidate($this$toRuntimeCandidate.getPackageId(), $this$toRuntimeCandidate.getPackageVersion(), $this$toRuntimeCandidate.getPackageDigest(), $this$toRuntimeCandidate.getActivationMode(), $this$toRuntimeCandidate.getSelectionId(), $this$toRuntimeCandidate.getSelectionReason(), $this$toRuntimeCandidate.getModelSpec(), $this$toRuntimeCandidate.getRuntime(), $this$toRuntimeCandidate.getModelFilePath() != null ? new File($this$toRuntimeCandidate.getModelFilePath()) : null, $this$toRuntimeCandidate.getParamFilePath() != null ? new File($this$toRuntimeCandidate.getParamFilePath()) : null, $this$toRuntimeCandidate.getCacheFilePath() != null ? new File($this$toRuntimeCandidate.getCacheFilePath()) : null, $this$toRuntimeCandidate.getSource(), $this$toRuntimeCandidate.getExpectedSha256(), $this$toRuntimeCandidate.getExpectedEncryptedSha256(), $this$toRuntimeCandidate.getExpectedPlainSha256(), $this$toRuntimeCandidate.getDescriptor() != null ? toDescriptor($this$toRuntimeCandidate.getDescriptor()) : null);
    }

    /**
     * Mirror of the descriptor payload converter, restoring the model file from its path string.
     */
    private static final ModelLoadDescriptor toDescriptor(RuntimeBenchmarkWorkerDescriptorPayload $this$toDescriptor) {
        return new ModelLoadDescriptor($this$toDescriptor.getSource(), $this$toDescriptor.getModelSpec(), $this$toDescriptor.getModelFilePath() != null ? new File($this$toDescriptor.getModelFilePath()) : null, $this$toDescriptor.getPackageId(), $this$toDescriptor.getPackageVersion(), $this$toDescriptor.getPackageDigest(), $this$toDescriptor.getPackageSignature(), $this$toDescriptor.getRuntime(), $this$toDescriptor.getArtifact(), $this$toDescriptor.getExpectedEncryptedSha256(), $this$toDescriptor.getExpectedPlainSha256(), $this$toDescriptor.getInvalidReason());
    }
}
