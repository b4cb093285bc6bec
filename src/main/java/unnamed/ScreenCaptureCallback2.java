/*
 * Adapts two ScreenCaptureService static callbacks to a single-argument Function1, choosing
 * between them by mode. Mode 0 passes a Boolean to updateWeileRecordBlocked. Any other mode passes
 * a WeileBlackScreenCheckResult to reportWeileBlackScreenResult. The argument is cast unchecked,
 * so a value of the wrong type throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import com.velvitix.pokerrecorder.service.ScreenCaptureService;
import com.velvitix.pokerrecorder.service.WeileBlackScreenCheckResult;

public final class ScreenCaptureCallback2 implements Function1 {
    public final int mode;
    public final ScreenCaptureService service;

    public ScreenCaptureCallback2(ScreenCaptureService screenCaptureService, int i) {
        this.mode = i;
        this.service = screenCaptureService;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return ScreenCaptureService.updateWeileRecordBlocked(this.service, (Boolean) obj);
            default:
                WeileBlackScreenCheckResult weileBlackScreenCheckResult = (WeileBlackScreenCheckResult) obj;
                return ScreenCaptureService.reportWeileBlackScreenResult(this.service, weileBlackScreenCheckResult);
        }
    }
}
