package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

/**
 * Marks PokerRecorderApplication as the Hilt root annotated with HiltAndroidApp, whose root
 * component is SingletonComponent.
 */
@AggregatedRoot(
    root = "com.velvitix.pokerrecorder.PokerRecorderApplication",
    originatingRoot = "com.velvitix.pokerrecorder.PokerRecorderApplication",
    originatingRootPackage = "com.velvitix.pokerrecorder",
    originatingRootSimpleNames = "PokerRecorderApplication",
    rootPackage = "com.velvitix.pokerrecorder",
    rootSimpleNames = "PokerRecorderApplication",
    rootAnnotation = HiltAndroidApp.class,
    rootComponentPackage = "dagger.hilt.components",
    rootComponentSimpleNames = "SingletonComponent"
)
public class _com_velvitix_pokerrecorder_PokerRecorderApplication {
}
