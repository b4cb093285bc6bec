package unnamed;

import android.content.Context;

import com.velvitix.pokerrecorder.network.model.version.VersionInfo;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public final class VersionViewModel extends HH0 {
    public final Pv0 isDownloading;
    public final Pv0 isInstalling;
    public final Pv0 versionInfo;
    public final Pv0 versionInfoFlow;
    public final Pv0 isChecking;
    public final Pv0 progress;
    public final Pv0 progressFlow;
    public final Pv0 hasError;
    public final Pv0 hasErrorFlow;
    public SelfUpdater downloader;
    public vv0 downloadJob;
    public vv0 installJob;

    public VersionViewModel(UG0 versionRepository) {
        super();
        FR.r(versionRepository, "versionRepository");
        this.isDownloading = gL0.I(Boolean.FALSE);
        this.isInstalling = gL0.I(Boolean.FALSE);
        this.versionInfo = gL0.I(null);
        this.versionInfoFlow = this.versionInfo;
        this.isChecking = gL0.I(Boolean.FALSE);
        this.progress = gL0.I(0);
        this.progressFlow = this.progress;
        this.hasError = gL0.I(Boolean.FALSE);
        this.hasErrorFlow = this.hasError;
    }

    public final void setVersionInfo(VersionInfo versionInfo) {
        FR.r(versionInfo, "info");
        this.versionInfo.h(null, versionInfo);
    }

    public final void startDownload(Context context) {
        FR.r(context, "context");
        VersionInfo versionInfo = (VersionInfo) this.versionInfo.getValue();
        if (versionInfo != null) {
            if (this.downloader == null) {
                this.downloader = new SelfUpdater(context);
            }
            vv0 previousDownload = this.downloadJob;
            if (previousDownload != null) {
                previousDownload.c(null);
            }
            vv0 previousInstall = this.installJob;
            if (previousInstall != null) {
                previousInstall.c(null);
            }
            SelfUpdater selfUpdater = this.downloader;
            if (selfUpdater != null) {
                selfUpdater.startUpdate(versionInfo.getDownloadUrl(), versionInfo.getVersion());
            }
            SelfUpdater selfUpdater2 = this.downloader;
            if (selfUpdater2 != null) {
                this.downloadJob = gL0.ao(KH0.a(this), null, null, new FlowCollectorJob(selfUpdater2, this, null), 3);
                this.installJob = gL0.ao(KH0.a(this), null, null, new FlowCollectLambda(selfUpdater2, this, null), 3);
            }
        }
    }

    @Override // unnamed.HH0
    public final void onCleared() {
        try {
            SelfUpdater selfUpdater = this.downloader;
            if (selfUpdater != null) {
                vv0 updateJob = selfUpdater.updateJob;
                if (updateJob != null) {
                    updateJob.c(null);
                }
                selfUpdater.isDownloading.h(null, Boolean.FALSE);
                selfUpdater.progress.h(null, 0);
            }
        } catch (Exception unused) {
        }
        try {
            vv0 job = this.downloadJob;
            if (job != null) {
                job.c(null);
            }
        } catch (Exception unused2) {
        }
        try {
            vv0 job2 = this.installJob;
            if (job2 != null) {
                job2.c(null);
            }
        } catch (Exception unused3) {
        }
    }
}
