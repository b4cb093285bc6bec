/*
 * List adapter over a popup's menu items that hides the currently selected item. refreshSelection
 * caches the selected item's index; it runs in the constructor and before each data change is
 * announced. getCount and getItem shift positions around that hidden index.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velvitix.pokerrecorder.R;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    public final MenuHost menu;
    /**
     * -1 means no selected item is among the listed items; otherwise it is the selected item's
     * index in popupHelper.items.
     */
    public int selectedIndex = -1;

    public MenuItemAdapter(MenuHost menu) {
        this.menu = menu;
        refreshSelection();
    }

    public final void refreshSelection() {
        MenuPopupHelper popupHelper = this.menu.menuPopupHelper;
        ActionMenuPresenter selectedItem = popupHelper.selected;
        if (selectedItem != null) {
            // Items are refreshed first so the index found matches the current list.
            popupHelper.refreshItems();
            ArrayList<ActionMenuPresenter> visibleItems = popupHelper.items;
            int count = visibleItems.size();
            for (int i = 0; i < count; i++) {
                ActionMenuPresenter item = visibleItems.get(i);
                if (item == selectedItem) {
                    this.selectedIndex = i;
                    return;
                }
            }
        }

        // Reached both when nothing is selected and when the selected item is not in the list.
        this.selectedIndex = -1;
    }

    @Override
    public int getCount() {
        MenuHost menu = this.menu;
        MenuPopupHelper popupHelper = menu.menuPopupHelper;
        popupHelper.refreshItems();
        ArrayList<ActionMenuPresenter> visibleItems = popupHelper.items;
        int itemCount = visibleItems.size();
        // Example: 5 items with the selected one at index 2 give a count of 4.
        return this.selectedIndex < 0 ? itemCount : itemCount - 1;
    }

    @Override
    public ActionMenuPresenter getItem(int position) {
        MenuHost menu = this.menu;
        MenuPopupHelper popupHelper = menu.menuPopupHelper;
        popupHelper.refreshItems();
        ArrayList<ActionMenuPresenter> visibleItems = popupHelper.items;
        // Skip over the selected item, which is not listed
        if (this.selectedIndex >= 0 && position >= this.selectedIndex) {
            // With selectedIndex 2, positions 0 and 1 map to items 0 and 1, and position 2 maps to
            // item 3.
            ++position;
        }

        return visibleItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the adapter position, so it shifts whenever the hidden selected item
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // A recycled view is reused; otherwise one is inflated without being attached to the
            // parent.
            view = this.menu.inflater.inflate(R.layout.abc_list_menu_item_layout, parent, false);
        }

        MenuItemView itemView = (MenuItemView) view;
        itemView.bind(this.getItem(position));
        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        // The selection is recomputed before observers are notified, so they see the new count.
        this.refreshSelection();
        super.notifyDataSetChanged();
    }
}
