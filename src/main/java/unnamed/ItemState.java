/*
 * Plain mutable holder for one item's flags, start and end coordinates, attached views, helper
 * objects and a saved Bundle. It has no methods, so callers keep these fields consistent
 * themselves.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ItemState {
    public boolean isSelected;
    public boolean isVisible;
    public ItemScope scope;
    public ItemListener listener;
    public int startX;
    public int startY;
    public int endX;
    public int endY;
    public MenuPopupHelper animator;
    public boolean isDragging;
    public boolean isFocused;
    public ItemHolder itemHolder;
    public View itemView;
    public View contentView;
    public boolean isEnabled;
    public Bundle savedState;
}
