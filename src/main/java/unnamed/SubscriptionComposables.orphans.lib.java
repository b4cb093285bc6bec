// Moved verbatim out of SubscriptionComposables.java (not compiled): the whole membership-expiry notice.
// Nothing in the tree calls SubscriptionExpiryNotice (DispatchFunction's SubscriptionPanel case 6 is never
// constructed); PurchaseSection, RemainingTimeText, BuyNowButton and isVipExpiring are reached only from it and
// from their own restart lambdas (ComposeRetryAction kind 5, CoroutineAdapter kind 2, CallbackRestartLambda kind 1,
// BoundAction kind 6), and its obfuscated targets (ep, qk0, StyledTextBuilder, HighlightStyle ...) exist nowhere.

    /**
     * dirty extends changed with bits 2/4 for remainingTime, 16/32 for function0 and 128/256 for
     * modifier2. Each pair is set from composer.g or composer.i only when the caller left that
     * slot at zero.
     */
    public static final void PurchaseSection(SubscriptionService.RemainingTime remainingTime, Function0 function0, Modifier modifier2, ep composer, final int changed) {
        int dirty;
        composer.X(-1778500776);
        if ((changed & 6) == 0) {
            dirty = (composer.g(remainingTime) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.i(function0) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.g(modifier2) ? 256 : 128;
        }
        // 147 keeps the 1, 2, 16 and 128 bits. Equality with 146 needs 2, 16 and 128 set and 1
        // clear, and only then, with composer.A() true, is the body skipped.
        if ((dirty & 147) == 146 && composer.A()) {
            composer.Q();
        } else {
            Modifier backgroundModifier = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.d(androidx.compose.foundation.layout.c.c(modifier2, 1.0f), 34), Color2.copyWithAlpha(0.15f, ColorPalette.paletteColor5), PaddingDefaults.all(17));
            IntrinsicMeasurePolicy measurePolicy = ComposeRuntimeHelper.d(RecordingTelemetry.d, false);
            ep composer2 = composer;
            int groupModel = composer2.P;

            CompositionHandle map = composer2.m();
            Modifier modifierE = Collect.A(composer2, backgroundModifier);
            Constants3 constants3 = Constants3.defaults;

            constants3.getClass();
            EmptyContext cs = ComposeNodeTypes.b;

            composer2.Z();
            if (composer2.O) {
                composer2.l(cs);
            } else {
                composer2.aj();
            }
            EmptyKeyProvider cs2 = ComposeNodeTypes.e;

            ResultUtils.M(composer2, cs2, measurePolicy);

            EmptyKeyProvider cs3 = ComposeNodeTypes.d;
            ResultUtils.M(composer2, cs3, map);

            EmptyKeyProvider cs4 = ComposeNodeTypes.f;
            // The pair write happens when composer.O is set or the stored value differs from
            // groupModel, so an unchanged group skips it.
            if (composer2.O || !FR.i(composer2.K(), groupModel)) {
                StringHelper.writeIntAndPair(groupModel, composer2, groupModel, cs4);
            }

            EmptyKeyProvider cs5 = ComposeNodeTypes.c;
            ResultUtils.M(composer2, cs5, modifierE);

            FillElement fillElement = androidx.compose.foundation.layout.c.c;
            float zero = 0;

            Modifier m = androidx.compose.foundation.layout.b.n(fillElement, 16, zero, zero, zero);
            VerticalBias verticalBias = RecordingTelemetry.n;
            RowPolicy columnPolicy = BoxPolicy.a(Arrangements.SpaceEvenlyVertical, verticalBias, composer2, 54);
            ep composer3 = composer2;

            int groupModel2 = composer3.P;
            CompositionHandle map2 = composer3.m();
            Modifier modifierE2 = Collect.A(composer3, m);
            composer3.Z();
            if (composer3.O) {
                composer3.l(cs);
            } else {
                composer3.aj();
            }
            ResultUtils.M(composer3, cs2, columnPolicy);
            ResultUtils.M(composer3, cs3, map2);

            if (composer3.O || !FR.i(composer3.K(), groupModel2)) {
                StringHelper.writeIntAndPair(groupModel2, composer3, groupModel2, cs4);
            }
            ResultUtils.M(composer3, cs5, modifierE2);
            // dirty & 14 hands on only the remainingTime bits (2, 4, 8). (dirty >> 3) & 14 moves
            // function0's 16/32/64 bits down to 2/4/8, e.g. 32 becomes 4.
            RemainingTimeText(remainingTime, composer3, dirty & 14);
            BuyNowButton(function0, composer3, (dirty >> 3) & 14);
            // The two p(true) calls match the two Z() calls above, inner group first.
            composer3.p(true);
            composer3.p(true);
        }

        qk0 recomposeScopeT = composer.t();
        if (recomposeScopeT != null) {
            // The stored action receives the original changed, not dirty, along with the same
            // arguments.
            recomposeScopeT.d = new ComposeRetryAction(remainingTime, function0, modifier2, changed, 5, false);
        }
    }


    public static final void RemainingTimeText(SubscriptionService.RemainingTime remainingTime, ep composer, int i) {
        composer.X(1322877474);
        // If the caller left bits 2 and 4 clear, composer.g decides them. The body runs unless the
        // low two bits equal 2 and composer.A() is true.
        if ((((i & 6) == 0 ? i | (composer.g(remainingTime) ? 4 : 2) : i) & 3) != 2 || !composer.A()) {
            StyledTextBuilder builder = new StyledTextBuilder();
            builder.d("您的会员还有");
            // There are three layouts by day count. 0 days shows hours only, 1 or 2 days (or any
            // negative count) shows days and hours, and 3 or more shows days only. E.g. 2 days 5
            // hours highlights 2 and 5, while 10 days highlights only 10.
            if (remainingTime.getDays() == 0) {
                int groupModel = builder.h(new HighlightStyle(ColorPalette.paletteColor23, FontScaling.L(17), TextAlignment.k, null, null, null, null, 0L, null, null, null, 0L, null, null, 65528));
                // builder.f gets the index returned by builder.h inside finally, so it runs even
                // if builder.d throws. Each highlighted number has its own pair.
                try {
                    builder.d(String.valueOf(remainingTime.getHours()));
                } finally {
                    builder.f(groupModel);
                }
                builder.d("小时");
            } else if (remainingTime.getDays() < 3) {
                int groupModel2 = builder.h(new HighlightStyle(ColorPalette.paletteColor23, FontScaling.L(17), TextAlignment.k, null, null, null, null, 0L, null, null, null, 0L, null, null, 65528));
                try {
                    builder.d(String.valueOf(remainingTime.getDays()));
                } finally {
                    builder.f(groupModel2);
                }
                builder.d("天");
                int groupModel3 = builder.h(new HighlightStyle(ColorPalette.paletteColor23, FontScaling.L(17), TextAlignment.k, null, null, null, null, 0L, null, null, null, 0L, null, null, 65528));
                try {
                    builder.d(String.valueOf(remainingTime.getHours()));
                } finally {
                    builder.f(groupModel3);
                }
                builder.d("小时");
            } else {
                int groupModel4 = builder.h(new HighlightStyle(ColorPalette.paletteColor23, FontScaling.L(17), TextAlignment.k, null, null, null, null, 0L, null, null, null, 0L, null, null, 65528));
                try {
                    builder.d(String.valueOf(remainingTime.getDays()));
                } finally {
                    builder.f(groupModel4);
                }
                builder.d("天");
            }
            builder.d("到期");
            TextFactory.c(builder.i(), null, Color2.White, FontScaling.L(13), TextAlignment.f, 0L, null, 0L, 0, false, 1, 0, null, null, null, composer, 200064, 3072, 253906);
        } else {
            composer.Q();
        }

        qk0 recomposeScopeT = composer.t();
        if (recomposeScopeT != null) {
            recomposeScopeT.d = new CoroutineAdapter(remainingTime, i);
        }
    }

    /**
     * Unlike PurchaseSection, both arguments are always checked with composer.i, and modifier2's
     * bits pass through from i untouched.
     */
    public static final void SubscriptionExpiryNotice(final SubscriptionService subscriptionService, final Function0 onPurchaseClick, Modifier modifier2, ep composer, final int i) {
        FR.r(subscriptionService, "subscriptionService");

        FR.r(onPurchaseClick, "onPurchaseClick");
        composer.X(1684680994);
        int dirty = (composer.i(subscriptionService) ? 4 : 2) | i | (composer.i(onPurchaseClick) ? 32 : 16);

        if ((dirty & 147) == 146 && composer.A()) {
            composer.Q();
        } else {
            ValueHolder3 state4 = androidx.compose.runtime.d.b(subscriptionService.getSubscriptionStatus(), composer);
            ValueHolder3 state5 = androidx.compose.runtime.d.b(subscriptionService.getVipExpireTime(), composer);
            ValueHolder3 state6 = androidx.compose.runtime.d.b(subscriptionService.getSvipExpireTime(), composer);
            composer.V(1849434622);
            Object objK = composer.K();
            ConfigLock eVar = EmptyMarker2.a;
            // The timestamp state and ExpiryCoroutine are built only when composer.K() returns
            // EmptyMarker2.a; otherwise the value K() returned is used as is.
            if (objK == eVar) {
                objK = androidx.compose.runtime.d.j(System.currentTimeMillis());
                composer.ag(objK);
            }
            final MutableState accessSwitchState = (MutableState) objK;
            composer.p(false);
            cF0 unit = cF0.a;
            composer.V(5004770);
            Object obj2 = composer.K();
            if (obj2 == eVar) {
                obj2 = new ExpiryCoroutine(accessSwitchState, null);
                composer.ag(obj2);
            }

            final Function2 functionK = (Function2) obj2;
            composer.p(false);
            // The effect is keyed on the constant unit, so its key never changes across passes.
            Effects.e(composer, functionK, unit);

            final Date daValue = (Date) state5.getValue();
            Date da2 = (Date) state6.getValue();

            long longValue = ((Number) accessSwitchState.getValue()).longValue();
            composer.V(-1746271574);
            // Uses | rather than || so all three composer checks run on every pass.
            // getRemainingTime() is called again when either expiry date or the timestamp in
            // accessSwitchState changes.
            boolean zG = composer.g(daValue) | composer.g(da2) | composer.f(longValue);
            Object objK2 = composer.K();
            if (zG || objK2 == eVar) {
                objK2 = subscriptionService.getRemainingTime();
                composer.ag(objK2);
            }


            final SubscriptionService.RemainingTime remainingTime = (SubscriptionService.RemainingTime) objK2;
            composer.p(false);
            if (isVipExpiring((SubscriptionStatus) state4.getValue(), remainingTime)) {
                // dirty & 1008 keeps bits 16 to 512 and clears the remainingTime slot, so
                // PurchaseSection checks remainingTime itself.
                PurchaseSection(remainingTime, onPurchaseClick, modifier2, composer, dirty & 1008);
            }
        }

        qk0 recomposeScopeT = composer.t();
        if (recomposeScopeT != null) {
            recomposeScopeT.d = new BoundAction(subscriptionService, onPurchaseClick, modifier2, i, 6);
        }
    }

    public static final void BuyNowButton(final Function0 function0, ep composer, int changed) {
        int dirty;
        composer.X(1159911504);
        if ((changed & 6) == 0) {
            if (composer.i(function0)) {
                dirty = 4;
            } else {
                dirty = 2;
            }
            dirty |= changed;
        } else
            dirty = changed;

        if ((dirty & 3) == 2 && composer.A()) {
            composer.Q();
        } else {
            Transformer painterR = PainterLoader.F(R.drawable.buy_now, composer, 0);
            or contentScale = RecordingTelemetry.z;
            FillElement fillElement = androidx.compose.foundation.layout.c.b;
            composer.V(5004770);
            // True only when the function0 slot is exactly 4, from composer.i or from the caller;
            // then ActionRunner2 is rebuilt.
            boolean zChanged = (dirty & 14) == 4;
            Object objK = composer.K();
            if (zChanged || objK == EmptyMarker2.a) {
                objK = new ActionRunner2(function0, 21);
                composer.ag(objK);
            }

            final Function0 function02 = (Function0) objK;
            composer.p(false);
            EnumEntriesFactory.d(painterR, "立即购买", androidx.compose.foundation.a.e(fillElement, false, null, null, function02, 7), null, contentScale, 0.0f, null, composer, 24624, 104);
        }
        qk0 recomposeScopeT = composer.t();
        if (recomposeScopeT != null) {
            recomposeScopeT.d = new CallbackRestartLambda(changed, 1, function0);
        }
    }

    /**
     * Zero days and zero hours always yields false, whatever the status. Otherwise the status must
     * be VIP or SVIP and isExpiring() must hold.
     */
    public static final boolean isVipExpiring(SubscriptionStatus subscriptionStatus, SubscriptionService.RemainingTime remainingTime) {
        FR.r(subscriptionStatus, "subscriptionStatus");

        FR.r(remainingTime, "remainingTime");
        if (remainingTime.getDays() == 0 && remainingTime.getHours() == 0) {
            return false;
        }
        return (subscriptionStatus == SubscriptionStatus.VIP || subscriptionStatus == SubscriptionStatus.SVIP) && remainingTime.isExpiring();
    }
