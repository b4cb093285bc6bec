// R8-inlined body of androidx.compose.foundation.pager.PagerDefaults.flingBehavior(pagerState) (foundation library
// code, not compiled), moved verbatim out of ActivityScreenKt.ActivityScreen, which now calls PagerDefaults.flingBehavior.
                boolean pagerChanged = composer.changed(pagerState);
                Object snapValue = composer.rememberedValue();
                if (pagerChanged || snapValue == empty) {
                    // The snap information is rebuilt only when the pager state changes.
                    snapValue = new PagerSnapInfo(pagerState);
                    composer.updateRememberedValue(snapValue);
                }
                SnapInfo snapInfo = (SnapInfo) snapValue;
                float velocityThreshold = SnapDefaults.VELOCITY_THRESHOLD;
                ScreenDensity density = (ScreenDensity) composer.consume(densityLocal);
                DecaySpec decaySpec = DecaySpecs.rememberDecay(composer);
                boolean flingChanged = composer.changed(snapInfo) | composer.changed(decaySpec);
                boolean densityChanged = composer.changed(density) | flingChanged;
                Object flingValue = composer.rememberedValue();
                // The fling behaviour is rebuilt when the snap information, the decay spec or the
                // density changes. All three feed the snapping.
                if (densityChanged || flingValue == empty) {
                    AnimSpec animSpec = Collect.defaultSpec(5, null);
                    SnapFlingBehavior createdBehavior = new SnapFlingBehavior(snapInfo, decaySpec, animSpec);
                    composer.updateRememberedValue(createdBehavior);
                    flingValue = createdBehavior;
                }
                SnapFlingBehavior flingBehavior = (SnapFlingBehavior) flingValue;
