/*
 * Groups thirty one-argument callbacks into one class: each shared CASE_n instance fixes caseId to
 * n, and invoke switches on it. Most cases return Unit, either doing nothing or acting on the
 * argument: setting a semantics property, posting to a handler, detaching a node or disposing a
 * resource. The others return a value: a fixed or passed-through Boolean, a type test, a default
 * chosen by device type, or a color split into channels. Each case casts the argument to the type
 * it needs, so an argument of the wrong type raises ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class ComposeLambda3 extends ArityLambda implements Function1 {
    public static final ComposeLambda3 CASE_0 = new ComposeLambda3(1, 0);
    public static final ComposeLambda3 CASE_1 = new ComposeLambda3(1, 1);
    public static final ComposeLambda3 CASE_2 = new ComposeLambda3(1, 2);
    public static final ComposeLambda3 CASE_3 = new ComposeLambda3(1, 3);
    public static final ComposeLambda3 CASE_4 = new ComposeLambda3(1, 4);
    public static final ComposeLambda3 CASE_5 = new ComposeLambda3(1, 5);
    public static final ComposeLambda3 CASE_6 = new ComposeLambda3(1, 6);
    public static final ComposeLambda3 CASE_7 = new ComposeLambda3(1, 7);
    public static final ComposeLambda3 CASE_8 = new ComposeLambda3(1, 8);
    public static final ComposeLambda3 CASE_9 = new ComposeLambda3(1, 9);
    public static final ComposeLambda3 CASE_10 = new ComposeLambda3(1, 10);
    public static final ComposeLambda3 CASE_11 = new ComposeLambda3(1, 11);
    public static final ComposeLambda3 CASE_12 = new ComposeLambda3(1, 12);
    public static final ComposeLambda3 CASE_13 = new ComposeLambda3(1, 13);
    public static final ComposeLambda3 CASE_14 = new ComposeLambda3(1, 14);
    public static final ComposeLambda3 CASE_15 = new ComposeLambda3(1, 15);
    public static final ComposeLambda3 CASE_16 = new ComposeLambda3(1, 16);
    public static final ComposeLambda3 CASE_17 = new ComposeLambda3(1, 17);
    public static final ComposeLambda3 CASE_18 = new ComposeLambda3(1, 18);
    public static final ComposeLambda3 CASE_19 = new ComposeLambda3(1, 19);
    public static final ComposeLambda3 CASE_20 = new ComposeLambda3(1, 20);
    public static final ComposeLambda3 CASE_21 = new ComposeLambda3(1, 21);
    public static final ComposeLambda3 CASE_22 = new ComposeLambda3(1, 22);
    public static final ComposeLambda3 CASE_23 = new ComposeLambda3(1, 23);
    public static final ComposeLambda3 CASE_24 = new ComposeLambda3(1, 24);
    public static final ComposeLambda3 CASE_25 = new ComposeLambda3(1, 25);
    public static final ComposeLambda3 CASE_26 = new ComposeLambda3(1, 26);
    public static final ComposeLambda3 CASE_27 = new ComposeLambda3(1, 27);
    public static final ComposeLambda3 CASE_28 = new ComposeLambda3(1, 28);
    public static final ComposeLambda3 CASE_29 = new ComposeLambda3(1, 29);
    /**
     * Selects the branch of invoke; the CASE_ constants use 0 to 29, and any value outside 0 to 28
     * takes the default branch.
     */
    public final int caseId;

    /**
     * Every shared instance passes arity 1 to ArityLambda, matching the single argument of invoke.
     */
    public ComposeLambda3(int arity, int caseId) {
        super(arity);
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object args1) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseId) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                return Boolean.TRUE;
            case 3:
                return Boolean.FALSE;
            case 4:
                KProperty[] properties = SemanticsPropertyAccess.PROPERTIES;
                ((SemanticsPropertyReceiver) args1).set(SemanticsActionKeys.ToggleableState, unit);
                break;
            case 5:
                ((Number) args1).longValue();
                break;
            case 6:
                ((Number) args1).longValue();
                break;
            case 7:
                break;
            case 8:
                KProperty[] properties2 = SemanticsPropertyAccess.PROPERTIES;
                ((SemanticsPropertyReceiver) args1).set(SemanticsActionKeys.MarkerProperty, unit);
                break;
            case 9:
                break;
            case 10:
                HandlerHost handlerHost = (HandlerHost) args1;
                // Posts a SwitchRunnable built from 5 and the host's target to the host's handler,
                // so that work runs later on that handler rather than inside this call.
                handlerHost.getHandler().post(new SwitchRunnable(5, handlerHost.target));
                break;
            case 11:
                break;
            case 12:
                break;
            case 13:
                break;
            case 14:
                // Cases 14 to 16 return the incoming Boolean unchanged; the unboxing throws only
                // if it is null.
                Boolean bool = (Boolean) args1;
                bool.booleanValue();
                return bool;
            case 15:
                Boolean bool2 = (Boolean) args1;
                bool2.booleanValue();
                return bool2;
            case 16:
                Boolean bool3 = (Boolean) args1;
                bool3.booleanValue();
                return bool3;
            case 17:
                // Returns true for any item except a PlaceholderItem.
                return Boolean.valueOf(!(((ComposableItem) args1) instanceof PlaceholderItem));
            case 18:
                ((ModifierNode) args1).detach();
                break;
            case 19:
                break;
            case 20:
                break;
            case 21:
                ((Disposable) args1).dispose();
                break;
            case 22:
                break;
            case 23:
                break;
            case 24:
                CompositionHandle compositionHandle = (CompositionHandle) args1;
                // TV devices (leanback) get a different default
                return !((Context) CommonExtensions.currentValueOf(compositionHandle, AndroidCompositionLocals_androidKt.LocalContext)).getPackageManager().hasSystemFeature("android.software.leanback") ? DefaultSpecHolder.defaultSpec : ServiceHolder.defaultFactory;
            case 25:
                SemanticsPropertyAccess.applyDefault((SemanticsPropertyReceiver) args1, 0);
                break;
            case 26:
                break;
            case 27:
                // Converts the packed color into sRGB first, then splits it into alpha, red, green
                // and blue for ColorValue, so a color from another space comes out as sRGB
                // components.
                long converted = Color.convert(((Color) args1).value, ColorSpaces.SRGB);
                return new ColorValue(Color.getAlpha(converted), Color.getRed(converted), Color.getGreen(converted), Color.getBlue(converted));
            case 28:
                ((Number) args1).longValue();
                break;
            default:
                // Reached for caseId 29: returns true unless the source is a NetworkSource.
                return Boolean.valueOf(!(((DataSource) args1) instanceof NetworkSource));
        }
        return unit;
    }
}
