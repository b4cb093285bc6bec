/*
 * Returns the list at offset in message; when R0's a flag is false, it first stores tj0.d's result
 * there, sized 10 if empty, else double.
 */
package unnamed;

public final class MutableListFieldAccess {
    public static rR getMutableList(long offset, Object message) {
        rR list = (rR) oF0.c.h(offset, message);
        if (!((R0) list).a) {
            int size = list.size();
            list = ((tj0) list).d(size == 0 ? 10 : size * 2);
            oF0.o(message, offset, list);
        }
        return list;
    }
}
