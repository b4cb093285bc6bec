/*
 * Packs several small callbacks into one class, with the mode field picking each method's
 * behaviour: colour transfer curves, window-inset padding, dispatch to a callback, redacted
 * network logging, and handing a map result to MainActivity. Every interface method switches on
 * the same mode, so the value chosen at construction decides what each method does. DEFAULT uses
 * mode 0, which makes applyGamma and transformFloat return their input unchanged.
 */
package unnamed;

import android.view.View;

import com.velvitix.pokerrecorder.MainActivity;
import com.velvitix.pokerrecorder.ui.auth.PhoneInputActivity;
import com.velvitix.pokerrecorder.ui.auth.VerificationCodeActivity;

import java.util.Map;

import okhttp3.logging.HttpLoggingInterceptor;

public final class GammaTransform implements DoubleFunction, FloatFunction, HttpLoggingInterceptor.Logger, SecondaryItem, ObjectHandler, WindowInsetsListener, SpecHolder {

    public static final GammaTransform DEFAULT = new GammaTransform(0);

    public final int mode;

    public GammaTransform(int mode) {
        this.mode = mode;
    }

    /**
     * Returns its input for every mode.
     */
    @Override
    public final float transformFloat(float f) {
        return f;
    }

    @Override
    public final double applyGamma(double d) {
        double curveValue;
        switch (this.mode) {
            case 1:
                // linear to sRGB-encoded
                double dAbs = Math.abs(d);
                // Standard sRGB encode: 1.055·x^(1/2.4) − 0.055 above the threshold and x·12.92
                // below it. copySign mirrors negatives, and 0.002 gives 0.002 × 12.92 ≈ 0.0258.
                return Math.copySign(dAbs >= 0.0031308049535603718d ? (Math.pow(dAbs, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d : dAbs / 0.07739938080495357d, d);
            case 2:
                // sRGB-encoded to linear
                double dAbs2 = Math.abs(d);
                // Inverse of case 1; for example 0.5 gives (0.9479 × 0.5 + 0.0521)^2.4 ≈ 0.214,
                // and −0.5 gives about −0.214.
                return Math.copySign(dAbs2 >= 0.04045d ? Math.pow(0.9478672985781991d * dAbs2 + 0.05213270142180095d, 2.4d) : 0.07739938080495357d * dAbs2, d);
            case 3: {
                float[] coefficients = TransferCurves.coefficients;
                curveValue = TransferCurves.encodeSmooth(TransferCurves.encodeIndex, d);
                break;
            }
            case 4: {
                float[] coefficients = TransferCurves.coefficients;
                curveValue = TransferCurves.encodeLinear(TransferCurves.encodeIndex, d);
                break;
            }
            case 5: {
                float[] coefficients = TransferCurves.coefficients;
                curveValue = TransferCurves.decodeSmooth(TransferCurves.decodeIndex, d);
                break;
            }
            case 6: {
                float[] coefficients = TransferCurves.coefficients;
                curveValue = TransferCurves.decodeLinear(TransferCurves.decodeIndex, d);
                break;
            }
            // Mode 0 and any value without a case pass the input through.
            default:
                return d;
        }
        return curveValue;
    }

    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot windowInsets) {
        // Mode 12 defers to MainActivity; every other mode pads only the bottom, by the bottom
        // inset for mask 519, which also resets left, top and right padding to 0.
        switch (this.mode) {
            case 12:
                return MainActivity.applyWindowInsetsPadding(view, windowInsets);
            case 13: {
                int marker = PhoneInputActivity.stableMarker;
                Checks.checkNotNullParameter(view, "view");
                InsetValues systemInsets = windowInsets.impl.getInsets(519);
                Checks.checkNotNullExpressionValue(systemInsets, "getInsets(...)");
                view.setPadding(0, 0, 0, systemInsets.bottom);
                // Returns the same insets object it received, without consuming any.
                return windowInsets;
            }
            default: {
                int marker = VerificationCodeActivity.stableMarker;
                Checks.checkNotNullParameter(view, "view");
                InsetValues systemInsets = windowInsets.impl.getInsets(519);
                Checks.checkNotNullExpressionValue(systemInsets, "getInsets(...)");
                view.setPadding(0, 0, 0, systemInsets.bottom);
                return windowInsets;
            }
        }
    }

    @Override
    public final void onChange(Callback2 callback, AnimatedHost host) {
        // Maps modes 22 to 25 to one callback method each; any other mode, including 0, calls
        // onFinish.
        switch (this.mode) {
            case 22:
                callback.onItem(host);
                break;
            case 23:
                callback.onStart(host);
                break;
            case 24:
                callback.onError(host);
                break;
            case 25:
                callback.onCancel();
                break;
            default:
                callback.onFinish();
                break;
        }
    }

    @Override
    public final void log(String rawMessage) {
        Checks.checkNotNullParameter(rawMessage, "rawMessage");
        RegexHolder regex = LogRedaction.authHeaderRegex;
        // getClass() here only forces a NullPointerException if the shared regex holder is null.
        regex.getClass();
        // mask bearer tokens before the message reaches the log
        String redacted = regex.pattern.matcher(rawMessage).replaceAll("Authorization: Bearer [REDACTED]");
        Checks.checkNotNullExpressionValue(redacted, "replaceAll(...)");
        Logger2 logger2 = AppLogger.logger;
        // The tag is set on the shared logger before every write rather than once.
        logger2.setTag("NetworkService");
        logger2.log(redacted);
    }

    @Override
    public final void handleMap(Object obj) {
        // Throws ClassCastException when given anything but a Map.
        MainActivity.handleResultMap((Map) obj);
    }
}
