/*
 * Counts the bytes a String takes as UTF-8 without encoding it, and rejects unpaired surrogates.
 * The counting methods never read mode, which is chosen once from static feature checks.
 */
package unnamed;

public abstract class Utf8Length {
    public static final ModeFlag mode = (FeatureFlags.arrayAccessSupported && FeatureFlags.bufferAccessSupported && !DeviceCheck.isOnDevice()) ? new ModeValue(1) : new ModeValue(0);

    public static int encodedLength(String sequence) {
        int utf16Length = sequence.length();
        int utf8Length = utf16Length;
        int i = 0;

        // This loop optimizes for pure ASCII.
        while (i < utf16Length && sequence.charAt(i) < 0x80) {
            i++;
        }

        // This loop optimizes for a few more bytes to be 1 or 2-byte chars.
        while (i < utf16Length) {
            char c = sequence.charAt(i);
            if (c < 0x800) {
                // For c from 0x80 to 0x7FF, 0x7f - c is negative, so its sign bit shifted down
                // adds 1 byte. Example: c = 0xE9 gives -106, which adds 1.
                utf8Length += ((0x7f - c) >>> 31); // branch free!
                i++;
            } else {
                // The running total already counts one byte per UTF-16 unit. The general method
                // therefore adds 2 for each char at or above 0x800 (3 bytes in all) and 2 per
                // surrogate pair (4 bytes across its two units).
                utf8Length += encodedLengthGeneral(sequence, i);
                break;
            }
        }
        if (utf8Length < utf16Length) {
            // Necessary and sufficient condition for overflow because of maximum 3x expansion
            throw new IllegalArgumentException(
                    "UTF-8 length does not fit in int: " + (utf8Length + (1L << 32)));
        }
        return utf8Length;
    }

    private static int encodedLengthGeneral(String sequence, int start) {
        int utf16Length = sequence.length();
        int utf8Length = 0;
        for (int i = start; i < utf16Length; i++) {
            char c = sequence.charAt(i);
            if (c < 0x800) {
                utf8Length += ((0x7f - c) >>> 31); // branch free!
            } else {
                utf8Length += 2;
                if (Character.isSurrogate(c)) {
                    int cp = Character.codePointAt(sequence, i);
                    // A lone surrogate makes codePointAt return the surrogate itself, which is
                    // below the supplementary range, so it throws with its index.
                    if (cp < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
                        throw new Utf8SurrogateException(i, utf16Length);
                    }
                    // Skips the low surrogate, whose byte is covered by the +2 added for the pair.
                    i++;
                }
            }
        }
        return utf8Length;
    }

}
