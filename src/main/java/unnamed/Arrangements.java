/*
 * Computes the start offset of each child along one axis and writes it to position[i] for the
 * child of size sizes[i] inside a span of totalSize, using start, end, centered and three
 * spaced-out arrangements. Every place method follows the same steps: it sums the sizes, derives a
 * starting offset and a gap, then walks the arrays, giving each child the running offset and
 * advancing it by the child's size plus the gap. With reverseInput the walk starts at the last
 * index, so the last child gets the smallest offset. The caller owns position and must size it to
 * at least sizes.length.
 */
package unnamed;

public abstract class Arrangements {
    public static final xc CenterHorizontal = new xc(2);
    public static final xc StartHorizontal = new xc(1);
    public static final zc CenterVertical = new zc(1);
    public static final zc SpaceAroundHorizontal = new zc(0);
    public static final Ac SpaceBetweenHorizontal = new Ac(0);
    public static final Ac SpaceEvenlyHorizontal = new Ac(3);
    public static final Ac SpaceEvenlyVertical = new Ac(2);

    static {
        new Ac(1);
    }


    /**
     * Splits the free space equally before and after the group and packs the children with no
     * gaps, rounding the float offset for each child. Example: totalSize 100 with sizes [20, 30]
     * gives free space 50, a start of 25 and positions [25, 55]; reversed, position[1] = 25 and
     * position[0] = 55. If the sizes exceed totalSize, the start is negative and the group
     * overflows on both sides.
     */
    public static void placeCentered(final int totalSize, final int[] sizes, final int[] position, final boolean reverseInput) {
        int sumOfSizes = 0;
        for (final int i : sizes) {
            sumOfSizes = sumOfSizes + i;
        }
        float current = (float) (totalSize - sumOfSizes) / (float) 2;
        if (!reverseInput) {
            final int lastIndex = sizes.length - 1;
            if (0 <= lastIndex) {
                int i = 0;
                // The loop visits each index from 0 to lastIndex once; an empty sizes array fails
                // the guard above and leaves position untouched.
                while (true) {
                    final int element = sizes[i];
                    position[i] = Math.round(current);
                    current += (float) element;
                    if (i == lastIndex) {
                        break;
                    } else {
                        ++i;
                    }
                }
            }
        } else {
            // Same accumulation, walked from the last index down to 0; returning at index 0 ends
            // the method because nothing follows this branch.
            int lastIndex = sizes.length - 1;
            int i = lastIndex;
            if (-1 < lastIndex) {
                while (true) {
                    int element = sizes[i];
                    position[i] = Math.round(current);
                    current += (float) element;
                    if (i == 0) {
                        return;
                    }
                    --i;
                }
            }
        }
    }

    /**
     * Packs children from offset 0 with integer arithmetic, so there is no rounding and totalSize
     * is not needed. Example: sizes [20, 30] gives [0, 20]; reversed, position[1] = 0 and
     * position[0] = 30.
     */
    public static void placeStart(final int[] sizes, final int[] position, final boolean reverseInput) {
        if (!reverseInput) {
            final int lastIndex = sizes.length - 1;
            if (0 <= lastIndex) {
                int i = 0;
                int current = 0;
                while (true) {
                    final int element = sizes[i];
                    position[i] = current;
                    current += element;
                    if (i == lastIndex) {
                        break;
                    } else {
                        ++i;
                    }
                }
            }
        } else {
            int lastIndex = sizes.length - 1;
            int i = lastIndex;
            if (-1 < lastIndex) {
                int current = 0;
                while (true) {
                    int element = sizes[i];
                    position[i] = current;
                    current += element;
                    if (i == 0) {
                        return;
                    }
                    --i;
                }
            }
        }
    }

    public static void placeEnd(final int totalSize, final int[] sizes, final int[] position, final boolean reverseInput) {
        int sumOfSizes = 0;
        for (final int i : sizes) {
            sumOfSizes = sumOfSizes + i;
        }
        // All free space goes before the group. Example: totalSize 100 with sizes [20, 30] starts
        // at 50, giving [50, 70].
        int current = totalSize - sumOfSizes;
        if (!reverseInput) {
            final int lastIndex = sizes.length - 1;
            if (0 <= lastIndex) {
                int i = 0;
                while (true) {
                    final int element = sizes[i];
                    position[i] = current;
                    current += element;
                    if (i == lastIndex) {
                        break;
                    } else {
                        ++i;
                    }
                }
            }
        } else {
            int lastIndex = sizes.length - 1;
            int i = lastIndex;
            if (-1 < lastIndex) {
                while (true) {
                    int element = sizes[i];
                    position[i] = current;
                    current += element;
                    if (i == 0) {
                        return;
                    }
                    --i;
                }
            }
        }
    }

    public static void placeSpaceAround(final int totalSize, final int[] sizes, final int[] position, final boolean reverseInput) {
        int sumOfSizes = 0;
        for (final int i : sizes) {
            sumOfSizes = sumOfSizes + i;
        }
        // Each child gets an equal share of the free space, half on each side, so the outer
        // margins are half an inner gap; the length check avoids dividing by zero for an empty
        // array. Example: totalSize 100 with sizes [20, 30] gives gap 25 and start 12.5, so the
        // positions are round(12.5) = 13 and round(57.5) = 58.
        float gapSize =
                sizes.length == 0 ? (float) 0 : (float) (totalSize - sumOfSizes) / (float) sizes.length;
        float current = gapSize / (float) 2;
        if (!reverseInput) {
            final int lastIndex = sizes.length - 1;
            if (0 <= lastIndex) {
                int i = 0;
                while (true) {
                    final int element = sizes[i];
                    position[i] = Math.round(current);
                    current += (float) element + gapSize;
                    if (i == lastIndex) {
                        break;
                    } else {
                        ++i;
                    }
                }
            }
        } else {
            int lastIndex = sizes.length - 1;
            int i = lastIndex;
            if (-1 < lastIndex) {
                while (true) {
                    int element = sizes[i];
                    position[i] = Math.round(current);
                    current += (float) element + gapSize;
                    if (i == 0) {
                        return;
                    }
                    --i;
                }
            }
        }
    }

    public static void placeSpaceBetween(final int totalSize, final int[] sizes, final int[] position, final boolean reverseInput) {
        // An empty array returns before summing, so position is never written.
        if (sizes.length == 0) {
            return;
        }
        int sumOfSizes = 0;
        for (final int i : sizes) {
            sumOfSizes = sumOfSizes + i;
        }
        // Gaps go only between children, so the free space is divided by count minus one, and
        // Math.max stops a single child from dividing by zero. Example: totalSize 100 with sizes
        // [20, 30] gives gap 50 and positions [0, 70].
        float gapSize = (float) (totalSize - sumOfSizes) / (float) Math.max(sizes.length - 1, 1);
        // With one child, reverse order starts at the whole gap, which pushes the child to the
        // end: totalSize 100 with size 20 places it at 80 instead of 0.
        float firstGap = reverseInput && sizes.length == 1 ? gapSize : (float) 0.0f;
        float current = firstGap;
        if (!reverseInput) {
            final int lastIndex = sizes.length - 1;
            if (0 <= lastIndex) {
                int i = 0;
                while (true) {
                    final int element = sizes[i];
                    position[i] = Math.round(current);
                    current += (float) element + gapSize;
                    if (i == lastIndex) {
                        break;
                    } else {
                        ++i;
                    }
                }
            }
        } else {
            int lastIndex = sizes.length - 1;
            int i = lastIndex;
            if (-1 < lastIndex) {
                while (true) {
                    int element = sizes[i];
                    position[i] = Math.round(current);
                    current += (float) element + gapSize;
                    if (i == 0) {
                        return;
                    }
                    --i;
                }
            }
        }
    }

    public static void placeSpaceEvenly(final int totalSize, final int[] sizes, final int[] position, final boolean reverseInput) {
        int sumOfSizes = 0;
        for (final int i : sizes) {
            sumOfSizes = sumOfSizes + i;
        }
        // Free space is split into count plus one equal gaps, including both outer edges. Example:
        // totalSize 100 with sizes [20, 30] gives gap 16.67 and positions 17 and 53; an empty
        // array divides by 1 and writes nothing.
        float gapSize = (float) (totalSize - sumOfSizes) / (float) (sizes.length + 1);
        float current = gapSize;
        if (!reverseInput) {
            final int lastIndex = sizes.length - 1;
            if (0 <= lastIndex) {
                int i = 0;
                while (true) {
                    final int element = sizes[i];
                    position[i] = Math.round(current);
                    current += (float) element + gapSize;
                    if (i == lastIndex) {
                        break;
                    } else {
                        ++i;
                    }
                }
            }
        } else {
            int lastIndex = sizes.length - 1;
            int i = lastIndex;
            if (-1 < lastIndex) {
                while (true) {
                    int element = sizes[i];
                    position[i] = Math.round(current);
                    current += (float) element + gapSize;
                    if (i == 0) {
                        return;
                    }
                    --i;
                }
            }
        }
    }

    /**
     * Builds a new Dc from space, true and B6.m on each call.
     */
    public static Dc spacedBy(float space) {
        return new Dc(space, true, B6.m);
    }
}
