/*
 * Wraps an EditText's InputConnection so that surrounding-text deletions are first offered to
 * DeleteHelper against the EditText's current Editable. They reach the wrapped connection only
 * when DeleteHelper returns false. The constructor logs the EditorInfo only while EditorLogger
 * reports itself enabled.
 */
package unnamed;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

public final class EditorInputConnection extends InputConnectionWrapper {
    public final EditText editText;
    public final DeleteHelper deleteHelper;

    public EditorInputConnection(EditText editText, InputConnection inputConnection, EditorInfo editorInfo) {
        super(inputConnection, false);
        this.editText = editText;
        this.deleteHelper = new DeleteHelper(0);
        if (EditorLogger.isEnabled()) {
            EditorLogger.instance().logEditorInfo(editorInfo);
        }
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        Editable editable = this.editText.getEditableText();
        // The || short-circuits, so super.deleteSurroundingText runs only when
        // DeleteHelper.deleteSurrounding returns false; the trailing false here, against true in
        // the code-point variant below, is the only argument that differs.
        return DeleteHelper.deleteSurrounding(this, editable, beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        Editable editable = this.editText.getEditableText();
        return DeleteHelper.deleteSurrounding(this, editable, beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
