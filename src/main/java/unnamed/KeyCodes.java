/*
 * Holds long keys made by CollectionUtils.toKey from integer key codes. They cover letter
 * shortcuts, arrow and page navigation, home, end and insert, enter, delete and clipboard keys.
 * The class is abstract and has only static fields, so it is used without instances, and every
 * value is computed once when the class initializes.
 */
package unnamed;

public abstract class KeyCodes {
    public static final long keyA = CollectionUtils.toKey(29);
    public static final long keyC = CollectionUtils.toKey(31);
    public static final long keyH = CollectionUtils.toKey(36);
    public static final long keyV = CollectionUtils.toKey(50);
    public static final long keyY = CollectionUtils.toKey(53);
    /**
     * Declared after keyY; the order has no effect because no field depends on another.
     */
    public static final long keyX = CollectionUtils.toKey(52);
    public static final long keyZ = CollectionUtils.toKey(54);
    public static final long keyBackslash = CollectionUtils.toKey(73);
    public static final long dpadLeft = CollectionUtils.toKey(21);
    public static final long dpadRight = CollectionUtils.toKey(22);
    public static final long dpadUp = CollectionUtils.toKey(19);
    public static final long dpadDown = CollectionUtils.toKey(20);
    public static final long pageUp = CollectionUtils.toKey(92);
    public static final long pageDown = CollectionUtils.toKey(93);
    public static final long moveHome = CollectionUtils.toKey(122);
    public static final long moveEnd = CollectionUtils.toKey(123);
    public static final long insert = CollectionUtils.toKey(124);
    /**
     * Enter and numpad enter get separate codes, so matching either one needs both checks.
     */
    public static final long enter = CollectionUtils.toKey(66);
    public static final long numpadEnter = CollectionUtils.toKey(160);
    public static final long del = CollectionUtils.toKey(67);
    public static final long forwardDel = CollectionUtils.toKey(112);
    public static final long paste = CollectionUtils.toKey(279);
    public static final long cut = CollectionUtils.toKey(277);
    public static final long copy = CollectionUtils.toKey(278);
    public static final long tab = CollectionUtils.toKey(61);
}
