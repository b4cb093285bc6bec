// Kinds 15 to 17 of DispatchRunnable.run, moved out verbatim: nothing constructs them, and the
// ScreenCaptureHelper/ScreenCaptureService members they call are private lambdas of the Kotlin files.
            case 15:
                ScreenCaptureHelper screenCaptureHelper = (ScreenCaptureHelper) this.target;
                ScreenCaptureListener captureListener = (ScreenCaptureListener) this.argument;
                ScreenCaptureHelper.delayedStartCallback(screenCaptureHelper, captureListener);
                return;
            case 16:
                ScreenCaptureService service = (ScreenCaptureService) this.target;
                RecordingSession session = (RecordingSession) this.argument;
                ScreenCaptureService.onCaptureStartedForSession(service, session);
                return;
            case 17:
                ScreenCaptureService captureService = (ScreenCaptureService) this.target;
                String str2 = (String) this.argument;
                ScreenCaptureService.runDisplayGeometryCheck(captureService, str2);
                return;
