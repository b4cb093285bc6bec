// Moved verbatim from ActionLambda2.java: variants nothing constructs; ResultUtils.runWithFlag/runWithFlagAlt exist nowhere.
            case 1:
                /**
                 * Case 1 and the default differ only in which ResultUtils runner receives the
                 * block, and both read the second argument as a Number and drop its value.
                 */
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int applyTrackingBits2 = IdGenerator.generateId(7);
                ResultUtils.runWithFlag(this.block, composer2, applyTrackingBits2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int applyTrackingBits3 = IdGenerator.generateId(7);
                ResultUtils.runWithFlagAlt(this.block, composer3, applyTrackingBits3);
                /**
                 * Both branches return Unit whatever the runner returns.
                 */
                return Unit.INSTANCE;
