package unnamed;

/**
 * Holds every argument of RecordingScreen so it can be invoked later with a composer. The flags
 * constructor parameter is accepted but never stored.
 */
public final class RecordingLauncher implements TwoArgFunction {
    public final String sessionId;
    public final RecordingSettings settings;
    public final CameraSource cameraSource;
    public final RecordingLogger logger;
    public final RecorderConfig recorderConfig;
    public final DeviceInfo deviceInfo;
    public final PhoneAuthCallback permissionChecker;
    public final PhoneAuthCallback overlayController;
    public final RecordingState recordingState;
    public final EventSink eventSink;
    public final FrameSource frameSource;
    public final AudioSource audioSource;
    public final TimerSource timerSource;
    public final RecordingStorage storage;
    public final HeaderBuilder clock;
    public final EventDispatcher onStart;
    public final EventDispatcher onStop;
    public final EventDispatcher onError;

    public RecordingLauncher(String sessionId, RecordingSettings settings, CameraSource cameraSource, RecordingLogger logger, RecorderConfig recorderConfig, DeviceInfo deviceInfo, PhoneAuthCallback permissionChecker, PhoneAuthCallback overlayController, RecordingState recordingState, EventSink eventSink, FrameSource frameSource, AudioSource audioSource, TimerSource timerSource, RecordingStorage storage, HeaderBuilder clock, EventDispatcher onStart, EventDispatcher onStop, EventDispatcher onError, int flags) {
        this.sessionId = sessionId;
        this.settings = settings;
        this.cameraSource = cameraSource;
        this.logger = logger;
        this.recorderConfig = recorderConfig;
        this.deviceInfo = deviceInfo;
        this.permissionChecker = permissionChecker;
        this.overlayController = overlayController;
        this.recordingState = recordingState;
        this.eventSink = eventSink;
        this.frameSource = frameSource;
        this.audioSource = audioSource;
        this.timerSource = timerSource;
        this.storage = storage;
        this.clock = clock;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ComposerHandle composer = (ComposerHandle)object;
        // Changed flags come from the constant 1, not from the caller, so every call passes the
        // same value.
        int changedFlags = IdGenerator.updateChangedFlags(1);
        // Arguments must stay in RecordingScreen's parameter order; here they follow the
        // constructor's order.
        FontScaling.RecordingScreen(this.sessionId, this.settings, this.cameraSource, this.logger, this.recorderConfig, this.deviceInfo, this.permissionChecker, this.overlayController, this.recordingState, this.eventSink, this.frameSource, this.audioSource, this.timerSource, this.storage, this.clock, this.onStart, this.onStop, this.onError, composer, changedFlags);
        return UnitValue.INSTANCE;
    }
}
