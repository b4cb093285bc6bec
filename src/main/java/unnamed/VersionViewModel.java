/*
 * View model that manages an app update. setVersionInfo stores the version to fetch. startDownload
 * starts a SelfUpdater with that version's URL and version, then launches FlowCollectorJob and
 * InstallStateCollectLambda in viewModelScope, each given the updater and this model. onCleared
 * stops the updater and both jobs. The *Flow fields are the same MutableStateFlow objects as their
 * backing fields, not separate read-only copies. The injected repository is only checked for null
 * and is not stored.
 */
package unnamed;

import android.content.Context;

import com.velvitix.pokerrecorder.network.model.version.VersionInfo;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@HiltViewModel
public final class VersionViewModel extends ViewModel {
    public final MutableStateFlow isDownloading;
    public final MutableStateFlow isInstalling;
    public final MutableStateFlow versionInfo;
    public final MutableStateFlow versionInfoFlow;
    public final MutableStateFlow isChecking;
    public final MutableStateFlow progress;
    public final MutableStateFlow progressFlow;
    public final MutableStateFlow hasError;
    public final MutableStateFlow hasErrorFlow;
    /**
     * Created on the first startDownload that has version info, then reused, so it keeps the first
     * context it was given.
     */
    public SelfUpdater downloader;
    public Job downloadJob;
    public Job installJob;

    @Inject
    public VersionViewModel(VersionRepository versionRepository) {
        super();
        Intrinsics.checkNotNullParameter(versionRepository, "versionRepository");
        this.isDownloading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.isInstalling = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        // Stays null until setVersionInfo runs, and startDownload does nothing while it is null.
        this.versionInfo = StateFlowKt.MutableStateFlow(null);
        this.versionInfoFlow = this.versionInfo;
        this.isChecking = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.progress = StateFlowKt.MutableStateFlow(0);
        this.progressFlow = this.progress;
        this.hasError = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.hasErrorFlow = this.hasError;
    }

    public final void setVersionInfo(VersionInfo versionInfo) {
        Intrinsics.checkNotNullParameter(versionInfo, "info");
        this.versionInfo.setValue(versionInfo);
    }

    public final void startDownload(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        VersionInfo versionInfo = (VersionInfo) this.versionInfo.getValue();
        if (versionInfo != null) {
            if (this.downloader == null) {
                this.downloader = new SelfUpdater(context);
            }
            // Both earlier jobs are cancelled before new ones start, so after a repeated call only
            // the newly launched pair is running.
            Job previousDownload = this.downloadJob;
            if (previousDownload != null) {
                previousDownload.cancel(null);
            }
            Job previousInstall = this.installJob;
            if (previousInstall != null) {
                previousInstall.cancel(null);
            }
            SelfUpdater selfUpdater = this.downloader;
            if (selfUpdater != null) {
                selfUpdater.startUpdate(versionInfo.getDownloadUrl(), versionInfo.getVersion());
            }
            SelfUpdater selfUpdater2 = this.downloader;
            if (selfUpdater2 != null) {
                this.downloadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlowCollectorJob(selfUpdater2, this));
                this.installJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InstallStateCollectLambda(selfUpdater2, this));
            }
        }
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        // Each step has its own try block, so a failure while stopping the updater does not
        // prevent the two jobs from being cancelled; exceptions are dropped silently.
        try {
            SelfUpdater selfUpdater = this.downloader;
            if (selfUpdater != null) {
                Job updateJob = selfUpdater.updateJob;
                if (updateJob != null) {
                    updateJob.cancel(null);
                }
                // Resets the updater's own isDownloading and progress flows to false and 0
                // directly, after its updateJob is cancelled.
                selfUpdater.isDownloading.setValue(Boolean.FALSE);
                selfUpdater.progress.setValue(0);
            }
        } catch (Exception unused) {
        }
        try {
            Job job = this.downloadJob;
            if (job != null) {
                job.cancel(null);
            }
        } catch (Exception unused2) {
        }
        try {
            Job job2 = this.installJob;
            if (job2 != null) {
                job2.cancel(null);
            }
        } catch (Exception unused3) {
        }
    }
}
