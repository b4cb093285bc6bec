/*
 * Holds an integer rectangle by its four edges, with value equality over all of them and a copy
 * helper that replaces only the bottom edge.
 */
package unnamed;

public final class PixelBox {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public PixelBox(int i, int i2, int i3, int i4) {
        this.left = i;
        this.top = i2;
        this.right = i3;
        this.bottom = i4;
    }

    public static PixelBox withBottom(PixelBox pixelBox, int i) {
        return new PixelBox(pixelBox.left, pixelBox.top, pixelBox.right, i);
    }

    public final int getHeight() {
        // There is no ordering check, so a bottom smaller than top gives a negative height, and
        // extreme values wrap around in int arithmetic.
        return this.bottom - this.top;
    }

    public final int getWidth() {
        // For example, left=10 and right=30 gives a width of 20.
        return this.right - this.left;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PixelBox)) {
            return false;
        }
        PixelBox pixelBox = (PixelBox) obj;
        return this.left == pixelBox.left && this.top == pixelBox.top && this.right == pixelBox.right && this.bottom == pixelBox.bottom;
    }

    public final int hashCode() {
        // Mixes left, top and right with factor 31, then adds the hash of bottom.
        return Integer.hashCode(this.bottom) + HashUtils.mixInt(this.right, HashUtils.mixInt(this.top, Integer.hashCode(this.left) * 31, 31), 31);
    }

    public final String toString() {
        return StringHelper.appendIntString(new StringBuilder("PixelBox(left=").append(this.left).append(", top=").append(this.top).append(", right=").append(this.right).append(", bottom="), this.bottom, ")");
    }
}
