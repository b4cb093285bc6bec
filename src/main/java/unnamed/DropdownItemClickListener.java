/*
 * One item-click listener class serves two owners, chosen by kind. Kind 0 casts owner to Lb, moves
 * its O view to the clicked position and dismisses it. Any other kind casts owner to q20, applies
 * the picked item, forwards the click to the text view's own listener and dismisses its popup.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object owner;

    public DropdownItemClickListener(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        if (this.kind != 0) {
            q20 textView = (q20) this.owner;
            Object itemAtPosition = null;
            // A negative position means the click came from no concrete row, so the item is read
            // from the popup's current selection, or stays null when the popup is hidden.
            if (position < 0) {
                uY popup = textView.e;
                if (popup.z.isShowing()) {
                    itemAtPosition = popup.c.getSelectedItem();
                }
            } else {
                itemAtPosition = textView.getAdapter().getItem(position);
            }
            q20.a(textView, itemAtPosition);
            AdapterView.OnItemClickListener onItemClickListener = textView.getOnItemClickListener();
            uY listPopup = textView.e;
            if (onItemClickListener != null) {
                // A missing view or position is rebuilt from the popup's selection; a hidden popup
                // yields view null, id Long.MIN_VALUE and position -1.
                if (view == null || position < 0) {
                    view = listPopup.z.isShowing() ? listPopup.c.getSelectedView() : null;
                    id = !listPopup.z.isShowing() ? Long.MIN_VALUE : listPopup.c.getSelectedItemId();
                    position = !listPopup.z.isShowing() ? -1 : listPopup.c.getSelectedItemPosition();
                }
                onItemClickListener.onItemClick(listPopup.c, view, position, id);
            }
            listPopup.dismiss();
            return;
        }
        Lb dropdown = (Lb) this.owner;
        dropdown.O.setSelection(position);
        AdapterView spinner = dropdown.O;
        // The selection has already moved, so performItemClick only adds the listener callback,
        // and is skipped when no listener is set.
        if (spinner.getOnItemClickListener() != null) {
            spinner.performItemClick(view, position, dropdown.D.getItemId(position));
        }
        dropdown.dismiss();
    }
}
