// R8-merged LIBRARY code moved out of CompositionDefaultProvider.java (not compiled): cases of the merged
// Function0 class that belong to libraries. Case 1 reads a static of a foundation internal (bl, beside the
// magnifier node s00); cases 11 to 23 are the CompositionLocal defaults of com.mikepenz multiplatform-markdown-renderer
// (LocalImageTransformer, LocalMarkdownAnimations, LocalReferenceLinkHandler, LocalMarkdownColors, ...).
            case 1:
                {
                    // the value is not used
                    float unusedValue = bl.d;
                    return cF0.a;
                }
            case 11:
                return new Eo(0);
            case 12:
                // Cases 12, 17 and 19 to 23 throw on invoke. Reading one of these without a
                // provided value fails immediately instead of falling back to a default.
                throw new IllegalStateException("No local ImageTransformer");
            case 13:
                return new fw();
            case 14:
                return new Yv(null, new xc(23));
            case 15:
                return new ew();
            case 16:
                return XS.C(4194303);
            case 17:
                throw new IllegalStateException("No local MarkdownAnimations");
            case 18:
                return new Eo(1);
            case 19:
                throw new IllegalStateException("CompositionLocal ReferenceLinkHandler not present");
            case 20:
                throw new IllegalStateException("No local MarkdownColors");
            case 21:
                throw new IllegalStateException("No local MarkdownTypography");
            case 22:
                throw new IllegalStateException("No local Padding");
            case 23:
                throw new IllegalStateException("No local MarkdownDimens");
