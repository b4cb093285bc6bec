// App code moved verbatim (whole file, was PanelContent.java; not compiled, not library code): nothing in the tree
// constructs PanelContent, and its targets ItemSource, PanelBodyContent and Callback2 exist nowhere.
package unnamed;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

/**
 * Composable body taking a Composer and change flags. It emits a full-width box holding a column
 * with an animated header and a card. expandedState decides both the top padding and whether the
 * header is shown; every other captured value is forwarded to PanelBodyContent.
 */
public final class PanelContent implements Callback2 {
    public final MutableState $expandedState;
    public final MutableState $selectedIndex;
    public final ItemSource $itemSource;
    public final GameNameInputViewModel $menuState;
    public final Function1 $onConfirm;
    public final Function0 $onDismiss;
    public final MutableState $onExpand;
    public final MutableState $onSelect;
    public final MutableState $onCollapse;
    public final MutableState $sheetState;
    public final MutableState $scrollState;
    public final Function0 $onAction;

    /**
     * The constructor stores each state and callback reference as given; invoke reads them on
     * every composition.
     */
    public PanelContent(MutableState expandedState, MutableState selectedIndex, ItemSource itemSource, GameNameInputViewModel menuState, Function1 onConfirm, Function0 onDismiss, MutableState onExpand, MutableState onSelect, MutableState onCollapse, MutableState sheetState, MutableState scrollState, Function0 onAction) {
        this.$expandedState = expandedState;
        this.$selectedIndex = selectedIndex;
        this.$itemSource = itemSource;
        this.$menuState = menuState;
        this.$onConfirm = onConfirm;
        this.$onDismiss = onDismiss;
        this.$onExpand = onExpand;
        this.$onSelect = onSelect;
        this.$onCollapse = onCollapse;
        this.$sheetState = sheetState;
        this.$scrollState = scrollState;
        this.$onAction = onAction;
    }

    @Override // unnamed.Callback2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The only argument is the composer, so the low two flag bits alone decide skipping: value
        // 2 with a skipping composer reuses the previous output.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Box with a column: an animated header followed by a rounded card
            Alignment start = Alignment.DEFAULT;
            // An expanded panel gets 20 at the top; a collapsed one gets 60.
            float topPadding = ((Boolean) this.$expandedState.getValue()).booleanValue() ? 20 : 60;
            float padding = 16;
            // 16 is passed for three of the padding values and topPadding for the second.
            Modifier boxModifier = Paddings.padding(Sizes.FillWholeMaxWidth, padding, topPadding, padding, padding);
            MeasurePolicy boxPolicy = BoxLayout.measurePolicy(Alignments.BOX_ALIGNMENT, false);
            // Key hash, locals and the materialized modifier are read before startReusableNode,
            // since the node setters below need them.
            int keyHash = composer.compoundKeyHash;
            CompositionHandle locals = composer.currentLocals();
            Modifier materializedBox = ComposeUtils.materialize(composer, boxModifier);
            Constants3.COMPANION.getClass();
            EmptyContext emptyContext = ComposeNodeTypes.CONSTRUCTOR;
            composer.startReusableNode();
            // A new node is created on first insertion; otherwise the existing node is reused.
            if (composer.inserting) {
                composer.createNode(emptyContext);
            } else {
                composer.useNode();
            }
            ResultUtils.applySetter(composer, ComposeNodeTypes.SET_MEASURE_POLICY, boxPolicy);
            ResultUtils.applySetter(composer, ComposeNodeTypes.SET_LOCALS, locals);
            EmptyKeyProvider emptyKeyProvider = ComposeNodeTypes.SET_KEY_HASH;
            // The key hash is written only on insertion or when the remembered value differs,
            // which avoids redundant writes on recomposition.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                StringUtils.applyKeyHash(keyHash, composer, keyHash, emptyKeyProvider);
            }
            ResultUtils.applySetter(composer, ComposeNodeTypes.SET_MODIFIER, materializedBox);
            // The column fills the full width and uses CONTENT_ALIGNMENT.
            Modifier columnModifier = SizeKt.fillMaxWidth(androidx.compose.foundation.layout.a.a.a(start, Alignments.CONTENT_ALIGNMENT), 1.0f);
            MeasureHelper columnPolicy = RowColumnHelper.measurePolicy(Arrangements.DEFAULT_VERTICAL, Alignments.HORIZONTAL_ALIGNMENT, composer, 0);
            int columnKeyHash = composer.compoundKeyHash;
            CompositionHandle columnLocals = composer.currentLocals();
            Modifier materializedColumn = ComposeUtils.materialize(composer, columnModifier);
            // The column node is started inside the box node and follows the same create-or-reuse
            // and setter order.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(emptyContext);
            } else {
                composer.useNode();
            }
            ResultUtils.applySetter(composer, ComposeNodeTypes.SET_MEASURE_POLICY, columnPolicy);
            ResultUtils.applySetter(composer, ComposeNodeTypes.SET_LOCALS, columnLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                StringUtils.applyKeyHash(columnKeyHash, composer, columnKeyHash, emptyKeyProvider);
            }
            ResultUtils.applySetter(composer, ComposeNodeTypes.SET_MODIFIER, materializedColumn);
            // expandedState is read again here, so the header appears exactly while the panel is
            // expanded.
            boolean visible = ((Boolean) this.$expandedState.getValue()).booleanValue();
            // Slide, fade and expand each get a tween built with 220, so all three transitions run
            // in step.
            RequestKey spec = ComposeUtils.tween(220, 0, null, 6);
            // The replace group caches one StateHandler(10) across recompositions; it is created
            // only when the slot is still EMPTY, and the group must be closed with end(false)
            // before continuing.
            composer.startReplaceGroup(1849434622);
            Object remembered = composer.rememberedValue();
            if (remembered == EmptyMarker2.EMPTY) {
                remembered = new StateHandler(10);
                composer.updateRememberedValue(remembered);
            }
            Function1 callback1 = (Function1) remembered;
            composer.end(false);
            FunctionWrapper slideOffset = new FunctionWrapper(1, callback1);
            VectorConverter converter = Transitions.CONVERTER;
            Object noTransition = EnterAnimation.NONE;
            SlideSpec slide = new SlideSpec(slideOffset, spec);
            TransitionData data = new TransitionData(null, slide, null, null, null, 61);
            // Entry combines slide, fade and expand, while exit uses ExitAnimation.NONE, so the
            // header leaves without an exit transition.
            androidx.compose.animation.b.d(visible, null, new EnterAnimation(data).plus(Transitions.fade(ComposeUtils.tween(220, 0, null, 6), 12)).plus(Transitions.expand(ComposeUtils.tween(220, 0, null, 6), 2)), ExitAnimation.NONE, null, PanelSingletons.HEADER, composer, 1572870);
            Modifier cardModifier = SizeKt.fillMaxWidth(start, 1.0f);
            RoundedShape shape = Shapes.rounded(padding);
            Stroke border = ComposeUtils.stroke(1, Palette.BORDER_COLOR);
            // The card container colour comes from the theme colour scheme, read through
            // composer.consume.
            SurfaceColors colors = Intrinsics.cardColors(((ColorScheme) composer.consume(ThemeLocals.COLOR_SCHEME)).containerColor, composer, 0);
            // The card body lambda gets every captured value except expandedState and is keyed by
            // a fixed id.
            CardLayout.card(cardModifier, shape, colors, null, border, ComposableLambdas.composableLambda(498013160, new PanelBodyContent(this.$selectedIndex, this.$itemSource, this.$menuState, this.$onConfirm, this.$onDismiss, this.$onExpand, this.$onSelect, this.$onCollapse, this.$sheetState, this.$scrollState, this.$onAction, 1), composer), composer, 221190, 8);
            // These two ends close the column node, then the box node, in reverse order of the
            // starts; dropping either would leave the node groups unbalanced.
            composer.end(true);
            composer.end(true);
        }
        return UnitValue.INSTANCE;
    }
}
