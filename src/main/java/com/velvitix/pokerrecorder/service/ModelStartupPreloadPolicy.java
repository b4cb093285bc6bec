/*
 * Stateless preload decisions that map flags and modes to booleans. The singleton INSTANCE holds
 * no state, so its methods may be called in any order and from any thread.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;


public final class ModelStartupPreloadPolicy {
    public static final ModelStartupPreloadPolicy INSTANCE = new ModelStartupPreloadPolicy();
    public static final int $stable = 0;

    private ModelStartupPreloadPolicy() {
    }

    /**
     * True only for REMOTE_IF_ALLOWED with remote refresh allowed; LOCAL_ONLY always yields false.
     */
    public final boolean shouldAttemptRemoteResolve(boolean allowRemoteRefresh, @NotNull PreloadRequestMode requestMode) {
        Intrinsics.checkNotNullParameter(requestMode, "requestMode");
        return requestMode == PreloadRequestMode.REMOTE_IF_ALLOWED && allowRemoteRefresh;
    }

    public final boolean shouldAttemptRemoteResolve(boolean allowRemoteRefresh) {
        return allowRemoteRefresh;
    }

    /**
     * A ready active model wins over forceReload. With (true, ready status, false) the result is
     * false and the preload starts; with (false, ready status, false) the result is true and the
     * start is skipped.
     */
    public final boolean shouldSkipStart(boolean forceReload, @NotNull ModelCachePreloader.PreloadStatus currentStatus, boolean activeModelReady) {
        Intrinsics.checkNotNullParameter(currentStatus, "currentStatus");
        if (activeModelReady) {
            return true;
        }
        if (forceReload) {
            return false;
        }
        return currentStatus.isReady();
    }

    /**
     * Skips when the active model is ready or a preload is already in progress. A preload status
     * that is merely ready does not cause a skip here.
     */
    public final boolean shouldSkipForegroundFreshnessStart(@NotNull ModelCachePreloader.PreloadStatus currentStatus, boolean activeModelReady) {
        Intrinsics.checkNotNullParameter(currentStatus, "currentStatus");
        if (activeModelReady) {
            return true;
        }
        return currentStatus.isInProgress();
    }

    /**
     * LOCAL_ONLY never fetches. For any other mode, the result equals allowRemoteRefresh.
     */
    public final boolean shouldFetchRemoteSelection(@NotNull ModelResolveMode resolveMode, boolean hasFreshCachedSelection, boolean allowRemoteRefresh) {
        Intrinsics.checkNotNullParameter(resolveMode, "resolveMode");
        if (resolveMode == ModelResolveMode.LOCAL_ONLY) {
            return false;
        }
        return allowRemoteRefresh;
    }

    /**
     * Without the packed file the result is always false. LOCAL_ONLY and REMOTE_IF_ALLOWED both
     * return hasCachedSelection, and any other mode throws NoWhenBranchMatchedException.
     */
    public final boolean shouldUseCachedPackedSelection(@NotNull ModelResolveMode resolveMode, boolean packedFileExists, boolean hasCachedSelection) {
        Intrinsics.checkNotNullParameter(resolveMode, "resolveMode");
        if (!packedFileExists) {
            return false;
        }
        switch (resolveMode) {
            case LOCAL_ONLY:
            case REMOTE_IF_ALLOWED:
                return hasCachedSelection;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final boolean shouldResumeQueuedForceReload(boolean hasQueuedForceReload, boolean preloadAlreadyInProgress, boolean modelMutationIdle) {
        // True only when a force reload is queued, no preload runs and the model is idle.
        return hasQueuedForceReload && !preloadAlreadyInProgress && modelMutationIdle;
    }

    /**
     * Chooses whether shouldAttemptRemoteResolve may allow a remote resolve at all.
     */
    public enum PreloadRequestMode {
        LOCAL_ONLY,
        REMOTE_IF_ALLOWED;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }
}
