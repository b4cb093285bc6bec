/*
 * Packs many unrelated two-argument callbacks into one Function2 class, with the int mode fixed at
 * construction selecting which body invoke runs. Callers build one instance per use, such as a
 * card comparator for one reading direction, a hand-colour bootstrap step, an inference engine
 * factory, a permission id selector or an analytics call. The mode never changes after
 * construction.
 */
package unnamed;

import android.os.Bundle;

import com.velvitix.pokerrecorder.network.model.config.PermissionItem;
import com.velvitix.pokerrecorder.runtime.preprocess.HandColorBootstrapEngine;
import com.velvitix.pokerrecorder.runtime.preprocess.PreprocessGameContext;
import com.velvitix.pokerrecorder.service.DetectionModelSpec;
import com.velvitix.pokerrecorder.service.DirectionConfigProcessor;
import com.velvitix.pokerrecorder.service.InferenceEngineManager;
import com.velvitix.pokerrecorder.service.PokerImageProcessor;
import com.velvitix.pokerrecorder.service.RouteProcessorAttemptLoader;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two-argument callbacks, the one to run chosen by {@link #mode}.
 */
public final class BundleLambdaDispatcher implements Function2 {
    /**
     * Set once by a constructor; each invoke call switches on it, and any value with no case of
     * its own falls through to the analytics default.
     */
    public final int mode;

    public BundleLambdaDispatcher(int i) {
        this.mode = i;
    }

    /**
     * The first argument is accepted but not stored; only i2 sets the mode.
     */
    public BundleLambdaDispatcher(int i, int i2) {
        this.mode = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 5:
                // Unboxes and reboxes the first argument, so a null or non-Boolean obj throws;
                // obj2 is ignored.
                return Boolean.valueOf(((Boolean) obj).booleanValue());
            case 9:
                // Modes 9 to 13 each hand the two cards to one DirectionConfigProcessor
                // comparison, giving one comparator per ordering; both arguments must be
                // RecognizedCard.
                return DirectionConfigProcessor.compareLeftToRight((PokerImageProcessor.RecognizedCard) obj, (PokerImageProcessor.RecognizedCard) obj2);
            case 10:
                return DirectionConfigProcessor.compareRightToLeft((PokerImageProcessor.RecognizedCard) obj, (PokerImageProcessor.RecognizedCard) obj2);
            case 11:
                return DirectionConfigProcessor.compareTopToBottom((PokerImageProcessor.RecognizedCard) obj, (PokerImageProcessor.RecognizedCard) obj2);
            case 12:
                return DirectionConfigProcessor.compareBottomToTop((PokerImageProcessor.RecognizedCard) obj, (PokerImageProcessor.RecognizedCard) obj2);
            case 13:
                return DirectionConfigProcessor.compareReadingOrder((PokerImageProcessor.RecognizedCard) obj, (PokerImageProcessor.RecognizedCard) obj2);
            case 14:
                String str = (String) obj2;
                // The first argument is ignored; the label is returned unchanged once it is
                // checked to be non-null.
                Intrinsics.checkNotNullParameter(str, "label");
                return str;
            case 15:
                // Runs only for its side effect; Unit is returned to satisfy the Function2 result.
                HandColorBootstrapEngine.bootstrapHandColor((PreprocessGameContext) obj, (String) obj2);
                return Unit.INSTANCE;
            case 16:
                return InferenceEngineManager.createEngine((PokerImageProcessor.ProcessorType) obj, (DetectionModelSpec) obj2);
            case 20:
                PermissionItem item = (PermissionItem) obj2;
                // Only obj2 is read, so obj may be anything; the result is the item's id.
                Intrinsics.checkNotNullParameter(item, "item");
                return item.getId();
            case 21:
                // Uses neither argument.
                return Unit.INSTANCE;
            default:
                // Reached by every mode other than those listed above, for example 0 or 22; obj
                // must be a String and obj2 a Map.
                Analytics.trackEvent((String) obj, (Map) obj2);
                return Unit.INSTANCE;
        }
    }
}
