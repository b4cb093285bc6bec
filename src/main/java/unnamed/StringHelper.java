/*
 * Collects small static helpers: names for integer codes of constraint sides and data types, byte
 * sizes for those data types, hash steps, Compose composer updates, and many string concatenation
 * and StringBuilder shortcuts. The data type helpers share one 1-based code scheme. toZeroBased
 * shifts a code to the switch index in dataTypeByteSize, and dataTypeName renders the code in that
 * method's error message.
 */
package unnamed;

import com.tencent.mm.opensdk.utils.Log;

import java.util.Map;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public abstract class StringHelper {
    /**
     * This is the source for sequenceOfLength, which copies a prefix of it, so lengths above 48
     * cannot be served.
     */
    public static final int[] SEQUENCE_1_TO_48 = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48};

    /**
     * Codes 1 to 9 map to side names; any other code reaches throw null, which raises
     * NullPointerException.
     */
    public static String constraintSideName(int i) {
        String str;
        switch (i) {
            case 1:
                str = "NONE";
                break;
            case 2:
                str = "LEFT";
                break;
            case 3:
                str = "TOP";
                break;
            case 4:
                str = "RIGHT";
                break;
            case 5:
                str = "BOTTOM";
                break;
            case 6:
                str = "BASELINE";
                break;
            case 7:
                str = "CENTER";
                break;
            case 8:
                str = "CENTER_X";
                break;
            case 9:
                str = "CENTER_Y";
                break;
            default:
                throw null;
        }
        return str;
    }

    /**
     * Codes 1 to 8 map to names; any other code yields the text null rather than failing.
     */
    public static String dataTypeName(int i) {
        String str;
        switch (i) {
            case 1:
                str = "FLOAT32";
                break;
            case 2:
                str = "INT32";
                break;
            case 3:
                str = "UINT8";
                break;
            case 4:
                str = "INT64";
                break;
            case 5:
                str = "STRING";
                break;
            case 6:
                str = "BOOL";
                break;
            case 7:
                str = "INT16";
                break;
            case 8:
                str = "INT8";
                break;
            default:
                str = "null";
                break;
        }
        return str;
    }

    /**
     * Converts a 1-based code to a 0-based index, so 3 becomes 2. Zero raises NullPointerException
     * through throw null, and negative inputs are simply shifted, so -1 becomes -2.
     */
    public static int toZeroBased(int i) {
        if (i == 0) {
            throw null;
        }
        return i - 1;
    }

    /**
     * A null exception message is appended as the text null, and the logged line is sb's whole
     * content, tagged with str.
     */
    public static void appendMessageAndLog(Exception exc, StringBuilder sb, String str) {
        sb.append(exc.getMessage());
        Log.e(str, sb.toString());
    }

    /**
     * Returns 1 through i, so 3 gives {1, 2, 3} and 0 gives an empty array. Above 48, arraycopy
     * throws IndexOutOfBoundsException, and a negative length fails at allocation with
     * NegativeArraySizeException.
     */
    public static int[] sequenceOfLength(int i) {
        int[] iArr = new int[i];
        System.arraycopy(SEQUENCE_1_TO_48, 0, iArr, 0, i);
        return iArr;
    }

    /**
     * Example: code 4 (INT64) becomes index 3 and returns 8. Codes 1 and 2 give 4, 3 and 8 give 1,
     * 7 gives 2, and 5 and 6 give -1. Zero fails inside toZeroBased before the switch, and other
     * unknown codes raise IllegalArgumentException whose message shows dataTypeName's null text.
     */
    public static final int dataTypeByteSize(int dataType) {
        switch (toZeroBased(dataType)) {
            case 0:
            case 1:
                return 4;
            case 2:
            case 7:
                return 1;
            case 3:
                return 8;
            case 4:
            case 5:
                return -1;
            case 6:
                return 2;
            default:
                throw new IllegalArgumentException("DataType error: DataType " + dataTypeName(dataType) + " is not supported yet");
        }
    }

    /**
     * Computes (value - low) * high + scale, so a value of 5, a low of 2, a high of 3 and a scale
     * of 1 give 10.
     */
    public static float lerpScaled(float value, float low, float high, float scale) {
        return (value - low) * high + scale;
    }

    /**
     * Adds the seed to the map's hash before multiplying, and overflow wraps as int arithmetic
     * does.
     */
    public static int mixHash(int seed, int prime, Map map) {
        return (map.hashCode() + seed) * prime;
    }

    /**
     * Stores the value as the composer's remembered value first, then calls apply with the boxed
     * tag and the updater.
     */
    public static void writeIntAndPair(int value, Composer writer, int tag, Function2 updater) {
        writer.updateRememberedValue(Integer.valueOf(value));
        writer.apply(Integer.valueOf(tag), updater);
    }

    /**
     * The concat, concat2, concat3, concat4 and newConcat3 variants join their arguments in
     * parameter order.
     */
    public static String concat(String str, String str2) {
        return str + str2;
    }

    public static String z(String str, String str2) {
        return str + str2;
    }

    public static StringBuilder concat(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * Mutates sb and returns its entire contents, not just the appended parts.
     */
    public static String appendAndBuild(StringBuilder sb, String str, String end) {
        sb.append(str);
        sb.append(end);
        return sb.toString();
    }

    public static String appendAndBuild(StringBuilder sb, boolean z, String end) {
        sb.append(z);
        sb.append(end);
        return sb.toString();
    }

    /**
     * finish and finishString delegate to appendAndBuild unchanged.
     */
    public static String finish(StringBuilder sb, String str, String end) {
        return appendAndBuild(sb, str, end);
    }

    public static String finishString(StringBuilder sb, String str, String end) {
        return appendAndBuild(sb, str, end);
    }

    /** One hashCode step: (acc + hash(value)) * multiplier, a null value counting 0. */
    public static int hashObject(int acc, int m, Object value) {
        return (acc + (value == null ? 0 : value.hashCode())) * m;
    }

    /** Stores a new composite key hash in the composer and applies it to the node being built. */
    public static void u(int value, Composer composer, int tag, Function2 updater) {
        writeIntAndPair(value, composer, tag, updater);
    }

    /**
     * Makes the same call as u, writing the value and then applying the tag.
     */
    public static void updateCompositeKeyHash(int value, Composer composer, int tag, Function2 updater) {
        writeIntAndPair(value, composer, tag, updater);
    }

    public static String concat2(String str, String str2) {
        return str + str2;
    }

    public static String concat3(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static String concat4(String str, String str2, String str3, String str4) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).toString();
    }

    /**
     * The char comes first in the parameter list but last in the result, so 'x', a and b give abx.
     */
    public static String concatCharSuffix(char suffix, String prefix, String middle) {
        return new StringBuilder(prefix).append(middle).append(suffix).toString();
    }

    public static String concatTwoNew(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    public static String newConcat3(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    /**
     * Interleaves strings and ints as s1 i1 s2 i2 s3, so ints 3 and 4 with a, b and c give a3b4c.
     */
    public static String concatIntPairs(int i1, int i2, String s1, String s2, String s3) {
        return new StringBuilder(s1).append(i1).append(s2).append(i2).append(s3).toString();
    }

    /**
     * The long follows the string, so 7 and id give id7.
     */
    public static String concatLong(long l, String s) {
        return new StringBuilder(s).append(l).toString();
    }

    /**
     * Like appendAndBuild, these append helpers change the passed builder and return its whole
     * text.
     */
    public static String appendIntChar(StringBuilder builder, int i, char c) {
        builder.append(i);
        builder.append(c);
        return builder.toString();
    }

    public static String appendIntString(StringBuilder builder, int i, String str) {
        builder.append(i);
        builder.append(str);
        return builder.toString();
    }

    public static String appendBoolString(StringBuilder sb, boolean z, String str) {
        sb.append(z);
        sb.append(str);
        return sb.toString();
    }

    public static String appendFloatChar(StringBuilder builder, float value, char c) {
        builder.append(value);
        builder.append(c);
        return builder.toString();
    }

    public static String appendTwo(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static String appendFour(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb.toString();
    }

    /**
     * The int lands after s3 even though it is the first parameter, so 9, a, b, c and d give
     * abc9d.
     */
    public static StringBuilder buildWithInt(int value, String s1, String s2, String s3, String s4) {
        return new StringBuilder(s1).append(s2).append(s3).append(value).append(s4);
    }

    public static StringBuilder builderOf3(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static void appendAllFour(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }

    /**
     * Calling getClass makes a null value fail with NullPointerException, and the new exception is
     * returned rather than thrown.
     */
    public static ClassCastException classCastFor(Object value) {
        value.getClass();
        return new ClassCastException();
    }

    /**
     * Passes only for null; any non-null value raises ClassCastException.
     */
    public static void requireNull(Object value) {
        if (value == null) {
            return;
        }
        throw new ClassCastException();
    }



}
