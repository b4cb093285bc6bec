/*
 * Composable lambda that draws a full-area box dimmed with half-transparent black and centers a
 * panel with the title, description and an optional action inside it. When showProgress is set, it
 * also shows a download dialog inside the same box. That dialog reads its progress and error state
 * from a VersionViewModel. The box node is built by hand, in this order: start the node, set the
 * measure policy, the composition locals, the key hash and the modifier, emit the children, then
 * end the node.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.velvitix.pokerrecorder.R;

public final class DownloadProgressContent implements Function2 {
    public final String title;
    public final String description;
    public final String actionText;
    public final boolean showAction;
    public final Function0 onAction;
    public final Function0 onCancel;
    public final boolean showProgress;

    public DownloadProgressContent(String title, String description, String actionText, boolean
            showAction, Function0 onAction, Function0 onCancel, boolean
                                           showProgress) {
        this.title = title;
        this.description = description;
        this.actionText = actionText;
        this.showAction = showAction;
        this.onAction = onAction;
        this.onCancel = onCancel;
        this.showProgress = showProgress;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // In Compose's changed bits, a low pair equal to 2 means no argument changed. If the
        // composer can also skip, the whole group is left as it was and nothing below runs.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Black copied at 0.5 alpha dims whatever lies under the box.
            Modifier modifier2 = Modifiers2.background(androidx.compose.foundation
                    .layout.c.c, Colors.copy(0.5f, Color2.Black), PoolHolder.pool);
            Alignment2 alignment = RecordingTelemetry.centerAlignment;
            // The centered alignment is used both for the box's children here and for the dialog
            // further down.
            IntrinsicMeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment,
                    false);
            // The key hash and the local map are read before the node starts, because both are
            // written onto the node just after it is created or reused.
            int i = composer.getCompoundKeyHash();
            CompositionLocalMap m = composer.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier(composer, modifier2);
            Constants3.defaults.getClass();
            Function0 emptyContext = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // A new node is created only while inserting; during recomposition the existing node
            // at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(emptyContext);
            } else {
                composer.useNode();
            }
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), m);
            Function2 emptyKeyProvider = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written on first insertion or when it differs from the remembered
            // value, so an unchanged hash is not written again.
            if (composer.getInserting() || !CheckUtils.areEqual(composer.rememberedValue(), i)) {
                StringHelper.writeIntAndPair(i, composer, i, emptyKeyProvider);
            }
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetModifier(), materialize);
            // The panel is emitted first, so when the progress dialog is shown it comes after the
            // panel among the box's children.
            LuaTables.renderPanel(this.title, this.description, this.actionText, this.showAction, this.onAction, this.onCancel, composer, 0);
            // The replace group wraps the conditional dialog, so the group structure is the same
            // whether showProgress is true or false.
            composer.startReplaceGroup(-1012344902);
            if (this.showProgress) {
                composer.startReplaceableGroup(1890788296);
                ViewModelOwner owner = ViewModelStoreOwners.current(composer);
                // Without a ViewModelStoreOwner in scope, this throws IllegalStateException as
                // soon as showProgress is true.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelFactory factory = BuiltinSerializers.defaultFactory(owner, composer);
                composer.startReplaceableGroup(1729797275);
                // Owners that supply default creation extras pass them to the factory; all other
                // owners get the empty extras.
                InitializerScope extras = owner instanceof DefaultCreationExtrasOwner ? ((DefaultCreationExtrasOwner) owner).getDefaultViewModelCreationExtras() : CreationExtrasHolder.EMPTY;
                ViewModelInstance instance = CollectionUtils.viewModel(VersionViewModel.class, owner, factory, extras, composer);
                // These two calls close the groups opened at 231 and 225, in reverse order.
                composer.endReplaceGroup();
                composer.endReplaceGroup();
                VersionViewModel versionViewModel = (VersionViewModel) instance;
                // Both flows are collected as Compose state, so the dialog recomposes whenever the
                // progress value or the error flag changes.
                ValueHolder3 collectAsStateWithLifecycle = androidx.compose.runtime.d.b(versionViewModel.progressFlow, composer);
                ValueHolder3 collectAsStateWithLifecycle2 = androidx.compose.runtime.d.b(versionViewModel.hasErrorFlow, composer);
                String formatMessage = HashUtils.wrapNumber(((Number) collectAsStateWithLifecycle.getValue()).intValue(), "正在下载，请稍等... ", "%");
                boolean booleanValue = ((Boolean) collectAsStateWithLifecycle2.getValue()).booleanValue();
                LogLevel level = LogLevel.INFO;
                composer.startReplaceGroup(1849434622);
                // The callback object is created once on first composition and then read back from
                // the remembered slot on later recompositions.
                Object value = composer.rememberedValue();
                if (value == Composer.Companion.getEmpty()) {
                    value = new ServiceProvider(3);
                    composer.updateRememberedValue(value);
                }
                Function0 function0 = (Function0) value;
                composer.endReplaceGroup();
                ComposeUtils.renderDialog(formatMessage, booleanValue, function0, level, Long.MAX_VALUE, alignment, R.drawable.clouddownload, null, false, null, composer, 224640, 896);
            }
            composer.endReplaceGroup();
            // Closes the node started at 209; this runs only in the branch that composed it.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
