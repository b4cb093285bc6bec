// App code moved verbatim out of UiUtils.java (not compiled): composables that nothing in the tree calls.
// HtmlRichText, PermissionCard and VideoRecordEntry are called only by their own restart lambdas (ComposeActionLambda
// kind 0, ComposableAction kind 5, ComposeRetryAction kind 9), which only these bodies construct, and by
// PermissionStatusContent, itself called only by CallbackLambda (nothing constructs it); CustomerServiceQrCode is
// repeated by SharedWidgets.QrImage; AuthToastHost, ToolbarButton, ToggleContent and decodeHtmlEntities have no caller.
// Their obfuscated types (bn, nB0, F10, ge, fC0, Z2, Wd0, Vd0, lP, QE, xP, wP, dd0 ...) exist nowhere in the tree.
package unnamed;

final class UiUtilsOrphans {
    /**
     * Renders content with node, style and a renderer through Dr0.i. A dirty mask is built from
     * the four arguments, and when the skip test holds the body is bypassed and the renderer is
     * kept as passed. Otherwise the renderer may be defaulted, a click action is obtained once,
     * and Dr0.i gets a modifier built from G40.b and that action. On either path, a non-null scope
     * from composer.t() gets an H10 that carries the arguments, with the resolved renderer in
     * place of the original.
     */
    public static final void HtmlRichText(String content, bn node, nB0 style, F10 renderer, ep composer, int i, int i2) {
        composer.X(346510580);
        // Each argument sets one of two bits in its own 3-bit slot. When bit 3 of i2 (value 8) is
        // set, composer.g is not consulted for renderer and its slot reads 1024, the unchanged
        // value, so a defaulted renderer never prevents skipping. The caller's i is ORed in, so
        // any bits it already carries stay set.
        int dirty = (composer.g(content) ? 4 : 2) | i | (composer.g(node) ? 32 : 16) | (composer.g(style) ? 256 : 128)
                | ((i2 & 8) == 0 && composer.g(renderer) ? 2048 : 1024);
        F10 usedRenderer;
        // Each parameter contributes 2 (unchanged) or 4 (changed) in its own 3-bit slot: 2 | 16 |
        // 128 | 1024 = 1170 = 0x492. The mask 0x493 also requires bit 0 to be clear, so the skip
        // path needs all four reported unchanged.
        if ((dirty & 0x493) == 1170 && composer.A()) {
            composer.Q();
            usedRenderer = renderer;
        } else {
            composer.S();
            // With bit 0 of i set and composer.y() false, J6.w is not substituted even when bit 3
            // of i2 asks for the default: the passed renderer is used and only its slot bits are
            // cleared.
            if ((i & 1) != 0 && !composer.y()) {
                composer.Q();
                if ((i2 & 8) != 0) {
                    // 0x1c00 covers bits 10 to 12, which is the renderer's slot, so after this the
                    // slot carries neither 1024 nor 2048.
                    dirty &= ~0x1c00;
                }
            } else if ((i2 & 8) != 0) {
                // Bit 3 of i2 selects J6.w. Clearing the slot afterwards means the flags forwarded
                // below say nothing about this argument.
                renderer = J6.w;
                dirty &= ~0x1c00;
            }
            usedRenderer = renderer;
            composer.q();
            G40 scopeInstance = G40.b;
            composer.V(1849434622);
            // x10(2) is created only when composer.K() yields Wo.a, and is then handed to
            // composer.ag. The V/p(false) pair around it keeps this in its own group, and the same
            // pattern recurs for every remembered value in this class.
            Object destination = composer.K();
            if (destination == Wo.a) {
                destination = new x10(2);
                composer.ag(destination);
            }
            HL onClickAction = (HL) destination;
            composer.p(false);
            // 0x3fe keeps bits 1 to 9, the content, node and style slots, at the same positions
            // because Dr0.i takes those three first. Its fourth argument is the modifier, so the
            // renderer slot moves up one place: 0x1c00 << 3 = 0xe000. The modifier slot at bits 10
            // to 12 goes across as zero, and bit 0 is dropped.
            Dr0.i(content, node, style, Gq0.a(scopeInstance, false, onClickAction), usedRenderer, null, composer,
                    dirty & 0x3fe | dirty << 3 & 0xe000);
        }
        // When composer.t() returns null nothing is stored. Because usedRenderer is passed, a
        // rerun through H10 starts from the renderer already chosen, while i2 still carries the
        // default bit.
        qk0 updateScope = composer.t();
        if (updateScope != null) {
            updateScope.d = new H10(content, node, style, usedRenderer, i, i2);
        }
    }

    /**
     * Shows one of two toasts inside a Box. It reads a Context, gets a Z2 view model once, and
     * turns the view model's flows v, w and x into states. When the view model or a flow is
     * missing, each state falls back to a remembered value of null, false or cD.a. l4.a is used
     * only when the combined activity test holds, and otherwise lx0.f receives the message. A
     * non-null composer.t() scope receives an f30 that holds the same arguments.
     */
    public static final void AuthToastHost(ge authManager, String message, fC0 toastConfig, long fontSize, ep composer, int i) {
        composer.X(-1896672953);
        // authManager is tested with composer.i, message and toastConfig with composer.g, and the
        // long fontSize with composer.f. Each result puts 4 or 2, shifted into that argument's
        // slot.
        int dirty = i | (composer.i(authManager) ? 4 : 2) | (composer.g(message) ? 32 : 16)
                | (composer.g(toastConfig) ? 256 : 128) | (composer.f(fontSize) ? 2048 : 1024);
        // Same test as in HtmlRichText: 1170 means all four parameter slots read as unchanged and
        // bit 0 is clear.
        if ((dirty & 0x493) == 1170 && composer.A()) {
            composer.Q();
        } else {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            composer.V(1849434622);
            Object key1 = composer.K();
            xc empty = Wo.a;
            // mode is never reassigned. It is only the value compared against
            // PageStyleMode.ACTIVITY when the config is null.
            PageStyleMode mode = null;
            // The view model is looked up once and remembered. With oa.o null it stays null and
            // every state below falls back to a remembered default.
            if (key1 == empty) {
                oa current = oa.o;
                if (current != null) {
                    // Z2.z.k runs only when composer.K() yields Wo.a. The value stored here, null
                    // included, is what later passes read back, so a later change to oa.o is not
                    // picked up.
                    key1 = Z2.z.k(context, current.j);
                } else {
                    key1 = null;
                }
                composer.ag(key1);
            }
            Z2 viewModel = (Z2) key1;
            composer.p(false);

            Pv0 configFlow;
            if (viewModel != null) {
                configFlow = viewModel.v;
            } else {
                configFlow = null;
            }
            // This group wraps the optional flow-to-state call, and the next group wraps the
            // optional fallback, so the sequence of calls lines up whether or not the view model
            // exists. The enabled and items blocks below repeat this layout with their own keys.
            composer.V(-1636560745);
            Mv0 configState;
            if (configFlow == null) {
                configState = null;
            } else {
                configState = androidx.compose.runtime.d.b(configFlow, composer);
            }
            composer.p(false);
            composer.V(-1636561644);
            // Every composer.V call here is closed by composer.p(false) on both paths, including
            // when the fallback branch is skipped.
            if (configState == null) {
                composer.V(1849434622);
                Object fallback = composer.K();
                if (fallback == empty) {
                    // The fallback is a d.j value seeded with null, so configState is non-null
                    // once this block ends.
                    fallback = androidx.compose.runtime.d.j(null);
                    composer.ag(fallback);
                }
                configState = (c60) fallback;
                composer.p(false);
            }
            composer.p(false);

            Pv0 enabledFlow;
            if (viewModel != null) {
                enabledFlow = viewModel.w;
            } else {
                enabledFlow = null;
            }
            composer.V(-1636556585);
            Mv0 enabledState;
            if (enabledFlow == null) {
                enabledState = null;
            } else {
                enabledState = androidx.compose.runtime.d.b(enabledFlow, composer);
            }
            composer.p(false);
            composer.V(-1636557483);
            if (enabledState == null) {
                composer.V(1849434622);
                Object fallback = composer.K();
                if (fallback == empty) {
                    fallback = androidx.compose.runtime.d.j(Boolean.FALSE);
                    composer.ag(fallback);
                }
                enabledState = (c60) fallback;
                composer.p(false);
            }
            composer.p(false);

            Pv0 itemsFlow;
            if (viewModel != null) {
                itemsFlow = viewModel.x;
            } else {
                itemsFlow = null;
            }
            composer.V(-1636552393);
            Mv0 itemsState;
            if (itemsFlow == null) {
                itemsState = null;
            } else {
                itemsState = androidx.compose.runtime.d.b(itemsFlow, composer);
            }
            composer.p(false);
            composer.V(-1636553409);
            if (itemsState == null) {
                composer.V(1849434622);
                Object fallback = composer.K();
                if (fallback == empty) {
                    // The items fallback starts from cD.a, which the emptiness test below reads as
                    // a Collection.
                    fallback = androidx.compose.runtime.d.j(cD.a);
                    composer.ag(fallback);
                }
                itemsState = (c60) fallback;
                composer.p(false);
            }
            composer.p(false);

            boolean showActivityToast;
            // The enabled flow state or its false fallback was assigned above, so enabledState is
            // non-null. The cast unboxes whatever value it holds.
            if ((Boolean) enabledState.getValue()) {
                ActivityConfig config1 = (ActivityConfig) configState.getValue();
                // The activity toast needs all three: enabled true, a config whose style mode is
                // ACTIVITY, and a non-empty item list. A null config compares as null and fails.
                showActivityToast = (config1 != null ? config1.getStyleMode() : mode) == PageStyleMode.ACTIVITY
                        && !((Collection) (List) itemsState.getValue()).isEmpty();
            } else {
                showActivityToast = false;
            }

            J40 boxModifier = Paddings.PaddingValues(0.0F, 0.0F, 0.0F, 80, 7,
                    Sizes.FillWholeMaxWidth);
            O20 boxPolicy = zg.d(kC.d, false);
            // The Box node starts here. keyHash, the local map and the materialized modifier are
            // captured before composer.Z(). The node is then made with the factory when composer.O
            // is true, and goes through composer.aj() otherwise. After that, the measure policy,
            // locals, key hash and modifier are set through To.e, To.d, To.f and To.c. Every later
            // node in this class follows the same sequence.
            int keyHash = composer.P;
            ae0 localMap = composer.m();
            J40 materialized = Jj0.A(composer, boxModifier);
            tp factory = To.b;
            composer.Z();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.aj();
            }
            ResultUtils.set(composer, To.e, boxPolicy);
            ResultUtils.set(composer, To.d, localMap);
            B6 setKeyHash = To.f;
            // The key hash is written only when composer.O is true or when FR.i(composer.K(),
            // keyHash) is false.
            if (composer.O || !FR.i(composer.K(), keyHash)) {
                nm.u(keyHash, composer, keyHash, setKeyHash);
            }
            ResultUtils.set(composer, To.c, materialized);

            // The two variants open groups with different keys, 1465786956 and 1466025005, so
            // switching between them does not reuse the other branch's slots.
            if (showActivityToast) {
                composer.V(1465786956);
                composer.V(1849434622);
                Object data = composer.K();
                if (data == empty) {
                    data = new x00(3);
                    composer.ag(data);
                }
                FL callback1 = (FL) data;
                composer.p(false);
                // shifted & 0x70 moves authManager's slot from 0xe into l4.a's second slot, and 6
                // fills the first slot, the one for callback1. message is not passed, so
                // toastConfig's 0x380 becomes 0x1c00 in the fourth slot and fontSize's 0x1c00
                // becomes 0xe000 in the fifth. The trailing 4 is bit 2, which sits at the position
                // of the null third argument.
                int shifted = dirty << 3;
                l4.a(callback1, authManager, null, toastConfig, fontSize, composer,
                        shifted & 0x70 | 6 | shifted & 0x1c00 | shifted & 0xe000, 4);
                composer.p(false);
            } else {
                composer.V(1466025005);
                composer.V(1849434622);
                Object data = composer.K();
                if (data == empty) {
                    data = new x00(3);
                    composer.ag(data);
                }
                FL callback1 = (FL) data;
                composer.p(false);
                // lx0.f takes message seventh, so message's 0x70 slot is shifted by 15 to
                // 0x380000, and toastConfig's 0x380 and fontSize's 0x1c00 land at 0x1c00000 and
                // 0xe000000. authManager still moves by 3, to 0x70. The trailing 60 is 4+8+16+32,
                // which sets bits 2 to 5, one for each null argument in positions three to six.
                int shifted = dirty << 15;
                lx0.f(callback1, authManager, null, null, null, null, message, toastConfig, fontSize, composer,
                        dirty << 3 & 0x70 | 6 | 0x380000 & shifted | 0x1c00000 & shifted | shifted & 0xe000000, 60);
                composer.p(false);
            }

            // p(true) closes the Box node opened before the branch. Each variant's groups inside
            // it were closed with p(false).
            composer.p(true);
        }
        qk0 updateScope = composer.t();
        if (updateScope != null) {
            // The caller's i is stored rather than dirty, so a rerun computes the change bits
            // again.
            updateScope.d = new f30(authManager, message, toastConfig, fontSize, i);
        }
    }

    /**
     * Shows one image in a Box of size 159 by 160. An lP builder made from the current Context is
     * given a fixed image address and a du that wraps onImageResult. sP.f is set to true in the
     * map of the QE returned by lP.b(). The built value goes to XS.a with a full-width modifier
     * clipped by Colors.roundedCorner(8). A non-null composer.t() scope gets a w4 that holds i and
     * onImageResult.
     */
    public static final void CustomerServiceQrCode(HL onImageResult, ep epVar2, int i) {
        epVar2.X(1561729106);
        // onImageResult is never checked, so the skip test depends only on the caller's bits in i:
        // slot value 2 with bit 0 clear.
        if ((i & 3) == 2 && epVar2.A()) {
            epVar2.Q();
        } else {
            J40 rectangleSize = Sizes.size(G40.b, 159, 160);
            O20 boxPolicy = zg.d(kC.h, false);
            int keyHash = epVar2.P;
            ae0 localMap = epVar2.m();
            J40 modifierFilled = Jj0.A(epVar2, rectangleSize);

            tp defaultModifier = To.b;
            epVar2.Z();
            if (epVar2.O) {
                epVar2.l(defaultModifier);
            } else {
                epVar2.aj();
            }

            ResultUtils.set(epVar2, To.e, boxPolicy);
            ResultUtils.set(epVar2, To.d, localMap);

            B6 setKeyHash = To.f;
            if (epVar2.O || !FR.i(epVar2.K(), keyHash)) {
                nm.u(keyHash, epVar2, keyHash, setKeyHash);
            }

            ResultUtils.set(epVar2, To.c, modifierFilled);

            lP imageRequest1 = new lP((Context) epVar2.k(AndroidCompositionLocals_androidKt.b));
            imageRequest1.c = "https://cdn.app.example/images/custom-qr.png";
            QE request = imageRequest1.b();
            Boolean enabled = Boolean.TRUE;
            request.a.put(sP.f, enabled);
            imageRequest1.e = new du(1, onImageResult);

            XS.a(imageRequest1.a(), "客服二维码", f00.o(Sizes.FillWholeMaxWidth, Colors.roundedCorner(8)), kC.y, epVar2,
                    1572912, 1976);

            epVar2.p(true);
        }
        qk0 qk0Var = epVar2.t();
        if (qk0Var != null) {
            qk0Var.d = new w4(i, 7, onImageResult);
        }
    }

    /**
     * Builds a full-width card of height 40 whose click runs onClickAction. A Box holds a Row, and
     * that Row holds two inner rows. The leading row has the lock image, the title and a second
     * text. The trailing row has the warning icon, a prompt text and a trailing icon. A non-null
     * composer.t() scope gets an E that holds i, onClickAction and modifier.
     */
    public static final void PermissionCard(FL onClickAction, J40 modifier, ep epVar2, int i) {
        epVar2.X(-59174720);
        int dirty;
        // onClickAction's slot is filled only when the caller left bits 1 and 2 of i clear, and
        // otherwise the caller's bits are used as they are. The modifier slot at 0x30 follows the
        // same rule inside the skip test.
        if ((i & 6) == 0) {
            dirty = i | (epVar2.i(onClickAction) ? 4 : 2);
        } else {
            dirty = i;
        }
        // Mask 0x13 looks at bit 0 and the low bit of each slot. 18 = 2 | 16 means both arguments
        // are unchanged and bit 0 is clear.
        if ((((i & 0x30) == 0 ? dirty | (epVar2.g(modifier) ? 32 : 16) : dirty) & 0x13) == 18 && epVar2.A()) {
            epVar2.Q();
        } else {
            J40 cardFontSize = Sizes.height(SizeKt.fillMaxWidth(modifier, 1.0F), 40);
            // cornerRadius is reused as the clip radius, the second padding value and the leading
            // row's spacing, so changing it moves all three.
            float cornerRadius = 8;
            J40 clipped = f00.o(cardFontSize, Colors.roundedCorner(cornerRadius));
            long accentColor = im.f;
            // The clip comes before background and clickable, so the 5% alpha fill of accentColor
            // and the click area both follow the rounded shape. The padding comes last, inside
            // them.
            J40 paddedRipple3 = Paddings.padding(Modifiers2.clickable(
                    Modifiers2.background(clipped, Colors.copy(0.05F, accentColor), Nk0.a), false, null, null,
                    onClickAction, 7), 6, cornerRadius);
            O20 reverseLayoutBL1 = zg.d(kC.g, false);
            int offset2 = epVar2.P;
            ae0 ae0Buffer1 = epVar2.m();
            J40 childOffsets1 = Jj0.A(epVar2, paddedRipple3);

            tp default2 = To.b;
            epVar2.Z();
            if (epVar2.O) {
                epVar2.l(default2);
            } else {
                epVar2.aj();
            }

            B6 relayout1 = To.e;
            ResultUtils.set(epVar2, relayout1, reverseLayoutBL1);

            B6 request3 = To.d;
            ResultUtils.set(epVar2, request3, ae0Buffer1);

            B6 other = To.f;
            if (epVar2.O || !FR.i(epVar2.K(), offset2)) {
                nm.u(offset2, epVar2, offset2, other);
            }

            B6 textInputStream = To.c;
            ResultUtils.set(epVar2, textInputStream, childOffsets1);

            G40 rowModifier2 = G40.b;
            J40 tracker1 = SizeKt.fillMaxWidth(rowModifier2, 1.0F);

            Jf gradientText = kC.n;
            mn0 dropShadow2 = ln0.a(Fc.g, gradientText, epVar2, 54);

            int layoutId1 = epVar2.P;
            ae0 flexibleColumn1 = epVar2.m();

            J40 interactiveParent = Jj0.A(epVar2, tracker1);
            epVar2.Z();
            if (epVar2.O) {
                epVar2.l(default2);
            } else {
                epVar2.aj();
            }

            ResultUtils.set(epVar2, relayout1, dropShadow2);
            ResultUtils.set(epVar2, request3, flexibleColumn1);
            if (epVar2.O || !FR.i(epVar2.K(), layoutId1)) {
                nm.u(layoutId1, epVar2, layoutId1, other);
            }
            ResultUtils.set(epVar2, textInputStream, interactiveParent);

            mn0 fillEndAlignColumn1 = ln0.a(ArrangementBridge.spacedBy(cornerRadius), gradientText, epVar2, 54);

            int layoutId2 = epVar2.P;
            ae0 fillEndColumn1 = epVar2.m();
            J40 nestedRowStaticContent1 = Jj0.A(epVar2, rowModifier2);

            epVar2.Z();
            if (epVar2.O) {
                epVar2.l(default2);
            } else {
                epVar2.aj();
            }

            ResultUtils.set(epVar2, relayout1, fillEndAlignColumn1);
            ResultUtils.set(epVar2, request3, fillEndColumn1);
            if (epVar2.O || !FR.i(epVar2.K(), layoutId2)) {
                nm.u(layoutId2, epVar2, layoutId2, other);
            }
            ResultUtils.set(epVar2, textInputStream, nestedRowStaticContent1);

            UO.b(XS.F(R.drawable.lock, epVar2, 0), "权限设置", Sizes.size(rowModifier2, 20),
                    accentColor, epVar2, 3504, 0);

            long titleColor = gm.d;
            long titleSize = TextUnitKt.getSp(16);
            wK verticalControlFontSize = wK.f;
            TextFactory.text("权限设置", null, titleColor, titleSize, verticalControlFontSize, null, 0L, null, 0L, 0, false, 0, 0, null,
                    epVar2, 200070, 0, 131026);

            TextFactory.text("必须！", null, im.h, TextUnitKt.getSp(14), wK.g, null, 0L, null, 0L, 0, false, 0, 0, null, epVar2, 200070, 0,
                    131026);

            // p(true) closes the leading row before the trailing row opens, so the two rows are
            // siblings inside the full-width row.
            epVar2.p(true);
            mn0 separator1 = ln0.a(ArrangementBridge.spacedBy(2), gradientText, epVar2, 54);

            int layoutId3 = epVar2.P;
            ae0 callbackRef1 = epVar2.m();

            J40 connectorWrapper1 = Jj0.A(epVar2, rowModifier2);
            epVar2.Z();
            if (epVar2.O) {
                epVar2.l(default2);
            } else {
                epVar2.aj();
            }

            ResultUtils.set(epVar2, relayout1, separator1);
            ResultUtils.set(epVar2, request3, callbackRef1);
            if (epVar2.O || !FR.i(epVar2.K(), layoutId3)) {
                nm.u(layoutId3, epVar2, layoutId3, other);
            }
            ResultUtils.set(epVar2, textInputStream, connectorWrapper1);

            // The warning icon is cached in aT.b_2 the same way.
            xP warningIcon = aT.b_2;
            // The path is built only while aT.b_2 is null and is then stored there, so later
            // compositions reuse the same icon instead of rebuilding it.
            if (warningIcon == null) {
                wP iconBuilder = new wP("Filled.Warning", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                Qu0 iconBrush = new Qu0(gm.b);
                dd0 iconPath = new dd0();
                iconPath.h(1.0F, 21.0F);
                iconPath.e(22.0F);
                iconPath.f(12.0F, 2.0F);
                iconPath.f(1.0F, 21.0F);
                iconPath.a();
                iconPath.h(13.0F, 18.0F);
                iconPath.e(-2.0F);
                iconPath.l(-2.0F);
                iconPath.e(2.0F);
                iconPath.l(2.0F);
                iconPath.a();
                iconPath.h(13.0F, 14.0F);
                iconPath.e(-2.0F);
                iconPath.l(-4.0F);
                iconPath.e(2.0F);
                iconPath.l(4.0F);
                iconPath.a();
                wP.a(iconBuilder, iconPath.b, iconBrush);
                warningIcon = iconBuilder.b();
                aT.b_2 = warningIcon;
            }

            // alternateColor2 colours the warning icon, the prompt text and the trailing icon
            // alike.
            long alternateColor2 = im.x;
            IconFactory.icon(warningIcon, "警告", Sizes.size(rowModifier2, 16), alternateColor2, epVar2,
                    3504, 0);

            TextFactory.text("未授权，立即授权", null, alternateColor2, TextUnitKt.getSp(14), verticalControlFontSize, null, 0L, null, 0L, 0,
                    false, 0, 0, null, epVar2, 200070, 0, 131026);

            IconFactory.icon(eq.S(), "进入", Paddings.offset(Sizes.size(rowModifier2,
                    22), -6, 0.0F, 2), alternateColor2, epVar2, 3504, 0);

            // These three calls close the trailing row, the full-width row and the Box, the
            // reverse of the order in which they were opened.
            epVar2.p(true);
            epVar2.p(true);
            epVar2.p(true);
        }
        qk0 qk0Var = epVar2.t();
        if (qk0Var != null) {
            qk0Var.d = new E(i, 5, onClickAction, modifier);
        }
    }

    /**
     * Picks a body from status. Ud0.a shows PermissionCard, a Vd0 shows VideoRecordEntry with its
     * a field as the title, and any other value throws Wm(0). modifier defaults to G40.b when bit
     * 2 of defaults is set.
     */
    public static final void PermissionStatusContent(Wd0 status, FL onClick, J40 modifier, ep composer1, int changed, int defaults) {
        composer1.X(1849858203);
        // status's slot is filled only when the caller left bits 1 and 2 clear, but onClick is
        // always checked with composer.i and ORed in.
        int dirty = ((changed & 6) == 0 ? (composer1.g(status) ? 4 : 2) | changed : changed)
                | (composer1.i(onClick) ? 32 : 16);
        int modifierDefault = defaults & 4;
        // A defaulted modifier sets both bits of its slot, 0x180. The skip mask 0x93 tests bit 7
        // (0x80), which 0x180 contains, so status and onClick unchanged give 2 | 16 | 128 = 146
        // and the call can still skip.
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer1.g(modifier) ? 256 : 128;
        }

        if ((dirty & 0x93) == 146 && composer1.A()) {
            composer1.Q();
        } else {
            // G40.b replaces modifier only on this path. When the body is skipped, modifier keeps
            // the value that was passed, and that value goes to d20 together with defaults, so a
            // rerun applies the default again.
            if (modifierDefault != 0) {
                modifier = G40.b;
            }

            if (status.equals(Ud0.a)) {
                composer1.V(-402720156);
                // Shifting by 3 moves the onClick and modifier slots down by one. onClick's 0x30
                // becomes 0x6 and modifier's 0x180 becomes 0x30, and mask 0x7e keeps just those.
                PermissionCard(onClick, modifier, composer1, dirty >> 3 & 0x7e);
                composer1.p(false);
            } else {
                // The instanceof test runs only after equality with Ud0.a fails, so Ud0.a always
                // goes to PermissionCard.
                if (!(status instanceof Vd0)) {
                    composer1.V(-402722256);
                    composer1.p(false);
                    // Any status other than Ud0.a or a Vd0 throws, after the group opened above
                    // has been closed.
                    throw new Wm(0);
                }
                composer1.V(-402714946);
                // The parameter slots match here, so only the status bits are masked off.
                VideoRecordEntry(((Vd0) status).a, onClick, modifier, composer1, dirty & 0x3f0);
                composer1.p(false);
            }
        }

        J40 orderedComposables = modifier;
        qk0 qk0Var = composer1.t();
        if (qk0Var != null) {
            qk0Var.d = new d20(status, onClick, orderedComposables, changed, defaults);
        }
    }

    /**
     * Draws a button of full width and height 40, with corner 8, colours from im.f and im.k, a bc0
     * built from 13, 5, 13, 5, and jo.a as content. The index parameter acts as the caller's
     * change bits and is stored in the m2 for reruns.
     */
    public static final void ToolbarButton(FL onClick, ep composer1, int index) {
        composer1.X(1957714291);
        int dirty = index | (composer1.i(onClick) ? 4 : 2);
        if ((dirty & 3) == 2 && composer1.A()) {
            composer1.Q();
        } else {
            J40 fillWidth = SizeKt.fillMaxWidth(G40.b, 1.0f);
            J40 baseSize = Sizes.height(fillWidth, 40);

            vh toolbarColors = ButtonBridge.buttonColors(im.f, im.k, 0L, 0L, composer1, 0, 12);

            Zm0 shape = Colors.roundedCorner(8);

            float padX = 13;
            float padY = 5;

            bc0 buttonPadding = new bc0(padX, padY, padX, padY);
            // FR.b also takes onClick first, so dirty & 0xe forwards its slot unchanged. The
            // constant fills the other slots.
            FR.b(onClick, baseSize, false, shape, toolbarColors, null, null, buttonPadding, null, jo.a, composer1,
                    dirty & 0xe | 0x30c00030, 356);
        }

        qk0 qk0Var = composer1.t();
        if (qk0Var != null) {
            qk0Var.d = new m2(index, 8, onClick);
        }
    }

    /**
     * Forwards checked and onToggle to JS.p. checked is tested with composer.h and onToggle with
     * composer.i. bits & 0x7e passes both slots, bits 1 to 6, at the same positions and drops bit
     * 0.
     */
    public static final void ToggleContent(boolean checked, JL onToggle, ep epVar2, int i) {
        epVar2.X(1818896922);
        int bits = (epVar2.h(checked) ? 4 : 2) | i | (epVar2.i(onToggle) ? 32 : 16);
        if ((bits & 0x13) == 18 && epVar2.A()) {
            epVar2.Q();
        } else {
            JS.p(checked, onToggle, epVar2, bits & 0x7e);
        }
        qk0 qk0Var = epVar2.t();
        if (qk0Var != null) {
            qk0Var.d = new Ot(checked, onToggle, i, 1);
        }
    }

    /**
     * Draws a clickable card of full width and height 40, rounded to 12 on an im.k background.
     * Inside are a Box, a Row and two inner rows. The leading row, with spacing 6, holds a 30-size
     * image and the title. The trailing row holds a fixed text and a 14-size icon, both in im.a.
     * Each argument is checked only when the caller left its slot bits clear.
     */
    public static final void VideoRecordEntry(String title, FL onClick, J40 modifier, ep composer, int changed) {
        composer.X(-1467186325);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(modifier) ? 256 : 128;
        }
        // 146 under mask 0x93 means title, onClick and modifier are each unchanged and bit 0 is
        // clear.
        if ((dirty & 0x93) == 146 && composer.A()) {
            composer.Q();
        } else {
            Zm0 shape = Colors.roundedCorner(12);
            J40 cardModifier = Paddings.padding(Modifiers2.clickable(G20.r(
                    Modifiers2.background(f00.o(Sizes.height(
                            SizeKt.fillMaxWidth(modifier, 1.0F), 40), shape), im.k, Nk0.a),
                    1, im.f, shape), false, null, null, onClick, 7), 8, 4);
            O20 boxPolicy = zg.d(kC.g, false);
            int keyHash1 = composer.P;
            ae0 localMap1 = composer.m();
            J40 materialized1 = Jj0.A(composer, cardModifier);
            tp factory = To.b;
            composer.Z();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.aj();
            }
            B6 setMeasurePolicy = To.e;
            ResultUtils.set(composer, setMeasurePolicy, boxPolicy);
            B6 setLocalMap = To.d;
            ResultUtils.set(composer, setLocalMap, localMap1);
            B6 setKeyHash = To.f;
            if (composer.O || !FR.i(composer.K(), keyHash1)) {
                nm.u(keyHash1, composer, keyHash1, setKeyHash);
            }
            B6 setModifier = To.c;
            ResultUtils.set(composer, setModifier, materialized1);

            G40 base = G40.b;
            J40 fillWidth = SizeKt.fillMaxWidth(base, 1.0F);
            Jf centerVertically = kC.n;
            mn0 rowPolicy = ln0.a(Fc.g, centerVertically, composer, 54);
            int keyHash2 = composer.P;
            ae0 localMap2 = composer.m();
            J40 materialized2 = Jj0.A(composer, fillWidth);
            composer.Z();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.aj();
            }
            ResultUtils.set(composer, setMeasurePolicy, rowPolicy);
            ResultUtils.set(composer, setLocalMap, localMap2);
            if (composer.O || !FR.i(composer.K(), keyHash2)) {
                nm.u(keyHash2, composer, keyHash2, setKeyHash);
            }
            ResultUtils.set(composer, setModifier, materialized2);

            mn0 leadingRowPolicy = ln0.a(ArrangementBridge.spacedBy(6), centerVertically, composer, 54);
            int keyHash3 = composer.P;
            ae0 localMap3 = composer.m();
            J40 materialized3 = Jj0.A(composer, base);
            composer.Z();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.aj();
            }
            ResultUtils.set(composer, setMeasurePolicy, leadingRowPolicy);
            ResultUtils.set(composer, setLocalMap, localMap3);
            if (composer.O || !FR.i(composer.K(), keyHash3)) {
                nm.u(keyHash3, composer, keyHash3, setKeyHash);
            }
            ResultUtils.set(composer, setModifier, materialized3);
            f00.d(XS.F(R.drawable.ic_ai_record_video_entry, composer, 0), null,
                    Sizes.size(base, 30), null, null, 0.0F, null, composer, 432, 120);
            // title is also the first argument of TextFactory.text, so dirty & 0xe forwards its
            // slot as it is. 0x30d80 supplies the other slots.
            TextFactory.text(title, null, gm.d, TextUnitKt.getSp(16), wK.h, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    dirty & 0xe | 0x30d80, 0, 131026);
            // Closes the leading row so the trailing row opens as its sibling.
            composer.p(true);

            mn0 trailingRowPolicy = ln0.a(ArrangementBridge.spacedBy(0), centerVertically, composer, 54);
            int keyHash4 = composer.P;
            ae0 localMap4 = composer.m();
            J40 materialized4 = Jj0.A(composer, base);
            composer.Z();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.aj();
            }
            ResultUtils.set(composer, setMeasurePolicy, trailingRowPolicy);
            ResultUtils.set(composer, setLocalMap, localMap4);
            if (composer.O || !FR.i(composer.K(), keyHash4)) {
                nm.u(keyHash4, composer, keyHash4, setKeyHash);
            }
            ResultUtils.set(composer, setModifier, materialized4);
            long primaryColor = im.a;
            TextFactory.text("立即查看", null, primaryColor, TextUnitKt.getSp(14), wK.f, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    200070, 0, 131026);
            IconFactory.icon(QR.r(), "进入", Sizes.size(base, 14), primaryColor, composer, 3504, 0);
            // These three calls close the trailing row, the main row and the Box, the reverse of
            // the order in which they were opened.
            composer.p(true);
            composer.p(true);
            composer.p(true);
        }
        qk0 updateScope = composer.t();
        if (updateScope != null) {
            // changed is stored rather than dirty, so a rerun performs the checks again.
            updateScope.d = new Ui(title, onClick, modifier, changed, 9, false);
        }
    }

    public static String decodeHtmlEntities(String html) {
        // Null or empty input gives "". &nbsp; is removed rather than turned into a space.
        if (html != null && html.length() != 0) {
            // &nbsp; is handled by the innermost call and &amp; by the outermost. Because &amp;
            // comes after the others, each entity is decoded by one level only: "&amp;lt;" matches
            // nothing until the last step and ends as "&lt;", not "<". The nested result then goes
            // through rw0.bv and toString.
            return rw0.bv(yw0.al(yw0.al(yw0.al(yw0.al(yw0.al(yw0.al(yw0.al(html, "&nbsp;", ""), "&lt;", "<"), "&gt;", ">"),
                    "&quot;", "\""), "&#39;", "'"), "&hellip;", "\u2026"), "&amp;", "&")).toString();
        }
        return "";
    }

}
