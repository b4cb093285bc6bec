/*
 * Contract for reading and changing whether a menu item is selected.
 */
package unnamed;

/**
 * 选择状态监听器接口
 */
public interface SelectionListener {
    boolean isSelected(MenuModel item);
    void setSelected(MenuModel item, boolean selected);
}
