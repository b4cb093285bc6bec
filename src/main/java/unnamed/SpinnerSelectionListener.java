/*
 * Spinner selection callback tied to a ListPopup. A valid selection reveals the selection
 * highlight in the popup's drop-down list if one exists; clearing the selection does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final ListPopup popup;

    public SpinnerSelectionListener(ListPopup popup) {
        this.popup = popup;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        DropDownList dropDownList;
        // Position -1 means no valid item, and a null drop-down list means the popup is not
        // showing a list, so both return early.
        if (position == -1 || (dropDownList = this.popup.dropDownList) == null) {
            return;
        }
        // Turns the highlight back on for the selected row.
        dropDownList.setListSelectionHidden(false);
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView parent) {
    }
}
