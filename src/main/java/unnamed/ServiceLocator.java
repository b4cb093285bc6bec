package unnamed;

import com.velvitix.pokerrecorder.service.NetworkMonitorService;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Singletons the diagnostics code reaches without injection (DiagnosticSessionCoordinator, the
 * diagnostics sync at start-up).
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface ServiceLocator {
    DeviceInfoProvider deviceInfoManager();

    AuthManager authManager();

    ObservabilityContextStore observabilityContextStore();

    DeviceIdManager deviceIdManager();

    NetworkMonitorService networkMonitorService();
}
