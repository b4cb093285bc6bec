/*
 * A composable content lambda that draws a manual-reset tutorial card. A Box filling the space
 * holds a centred Column with the title, the manual_reset image at imageHeight and a full-width
 * accent-coloured confirm button, and an icon button sits in the Box's top-end corner. Both
 * buttons call the same onConfirm. Layout nodes are emitted by hand: each node starts, is created
 * or reused, then receives its measure policy, composition locals, key hash and modifier before
 * its children. Each node is closed by endNode in reverse order.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.velvitix.pokerrecorder.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ManualResetTutorialContent implements Function3 {
    /**
     * Height handed to Sizes.height for the image's modifier.
     */
    public final float imageHeight;
    /**
     * Invoked by both the confirm button and the corner icon button.
     */
    public final Function0 onConfirm;

    public ManualResetTutorialContent(Function0 onConfirm, float imageHeight) {
        this.onConfirm = onConfirm;
        this.imageHeight = imageHeight;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        // Change flags from the caller, tested against 17 below.
        int intValue = ((Number) obj3).intValue();
        // Skip recomposition when nothing changed
        if ((intValue & 17) == 16) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Modifier.Companion modifier = Modifier.Companion;
        // The same modifier is used for both the Box and the Column.
        Modifier fillMaxSize = Sizes.FillWholeMaxWidth;
        // Box filling the card
        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        int boxKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
        Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
        ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        // The Box node is opened here and stays open until the final endNode, so every element
        // below is its child.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        ResultUtils.set(composer, setMeasurePolicy, boxPolicy);
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        ResultUtils.set(composer, setLocals, boxLocals);
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only when inserting or when the remembered value differs, so an
        // unchanged hash costs no write.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(boxKeyHash))) {
            StringHelper.writeIntAndPair(boxKeyHash, composer, boxKeyHash, setKeyHash);
        }
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        ResultUtils.set(composer, setModifier, boxModifier);
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        // Column holding the title, the image and the confirm button
        Alignment.Horizontal arrangement = Alignment.Companion.getCenterHorizontally();
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), arrangement, composer, 48);
        int columnKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
        // The Column node is opened inside the Box and closed before the icon button.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        ResultUtils.set(composer, setMeasurePolicy, columnPolicy);
        ResultUtils.set(composer, setLocals, columnLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
            StringHelper.writeIntAndPair(columnKeyHash, composer, columnKeyHash, setKeyHash);
        }
        ResultUtils.set(composer, setModifier, columnModifier);
        // A value of 16 serves as every spacer height and as the image's padding value.
        float f = (float) 16;
        SpacerKt.Spacer(Sizes.height(modifier, f), composer, 0);
        long fontSize = TextUnitKt.getSp(18);
        FontWeight textAlignment = FontWeight.Companion.getSemiBold();
        TextFactory.text("手动重置记牌·教学", null, Colors.White, fontSize, textAlignment, null, 0L, TextFactory.align(3), 0L, 0, false, 0, 0, null, composer, 200070, 0, 130514);
        SpacerKt.Spacer(Sizes.height(modifier, f), composer, 0);
        // The image fills the width at imageHeight and is then padded by 16 through
        // Paddings.padding.
        ImageKt.Image(RectUtils.painterResource(R.drawable.manual_reset, composer, 0), "手动重置教学图片", Paddings.padding(Sizes.height(SizeKt.fillMaxWidth(modifier, 1.0f), this.imageHeight), f, 0.0f, 2), null, null, 0.0f, null, composer, 48, 120);
        SpacerKt.Spacer(Sizes.height(modifier, f), composer, 0);
        // The confirm button is 44 high, fills the width and is padded by 20.
        Modifier buttonModifier = Paddings.padding(Sizes.height(SizeKt.fillMaxWidth(modifier, 1.0f), (float) 44), 20, 0.0f, 2);
        PaddingValues defaultPadding = ButtonDefaults.INSTANCE.getContentPadding();
        long containerColor = AppColors.accent;
        ButtonColors buttonColors = ButtonBridge.buttonColors(containerColor, 0L, 0L, 0L, composer, 0, 14);
        // The button corners are rounded with a radius of 12.
        RoundedCornerShape shape = Colors.roundedCorner(12);
        Function3 buttonContent = ManualResetTutorialSingletons.confirmLabel;
        Function0 onConfirm = this.onConfirm;
        ButtonKt.Button(onConfirm, buttonModifier, false, shape, buttonColors, null, null, null, null, buttonContent, composer, 805306416, 484);
        SpacerKt.Spacer(Sizes.height(modifier, f), composer, 0);
        // Closing the Column here makes the icon button a child of the Box, which boxScope.align
        // depends on to place it at the top end.
        composer.endNode();
        // Secondary action placed in the corner of the box
        IconButtonKt.IconButton(onConfirm, Paddings.padding(boxScope.align(modifier, Alignment.Companion.getTopEnd()), 8), false, null, null, ManualResetTutorialSingletons.closeIcon, composer, 196608, 28);
        // Closes the Box opened at the start.
        composer.endNode();
        return Unit.INSTANCE;
    }
}
