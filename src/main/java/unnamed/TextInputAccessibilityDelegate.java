/*
 * Accessibility delegate for a text input layout. It lets the original delegate fill the node
 * first, then overrides the node's text, hint, error, maximum length, traversal order and label
 * from the layout's current contents. Event population likewise runs the base step before further
 * handling.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputAccessibilityDelegate
extends AccessibilityDelegateBase {
    public final TextInputLayout inputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.inputLayout = textInputLayout;
    }

    @Override
    public final void initializeNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        View.AccessibilityDelegate delegate = this.originalDelegate;
        AccessibilityNodeInfo info = nodeInfo.info;
        // The original delegate runs first, so every field set below overrides what it wrote.
        delegate.onInitializeAccessibilityNodeInfo(view, info);
        TextInputLayout layout = this.inputLayout;
        EditText editText = layout.getEditText();
        CharSequence text = editText != null ? editText.getText() : null;
        CharSequence hint = layout.getHint();
        CharSequence error = layout.getError();
        CharSequence placeholderText = layout.getPlaceholderText();
        int counterMaxLength = layout.getCounterMaxLength();
        CharSequence counterOverflowDescription = layout.getCounterOverflowDescription();
        boolean textEmpty = TextUtils.isEmpty(text);
        boolean hintEmpty = TextUtils.isEmpty(hint);
        boolean layoutFlag = layout.bc;
        boolean errorEmpty = TextUtils.isEmpty(error);
        // An error is reported when either the error text or the counter overflow description is
        // non-empty. The error text wins when both are present.
        boolean showError = !errorEmpty || !TextUtils.isEmpty(counterOverflowDescription);
        String hintText;
        if (!hintEmpty) {
            hintText = hint.toString();
        } else {
            hintText = "";
        }
        PrefixLayout prefixLayout = layout.b;
        View prefixView = prefixLayout.prefixView;
        // Visibility 0 is View.VISIBLE. For a visible prefix view, this node is marked as its
        // label and traversal follows it. Otherwise traversal follows the icon view.
        if (prefixView.getVisibility() == 0) {
            info.setLabelFor(prefixView);
            info.setTraversalAfter(prefixView);
        } else {
            info.setTraversalAfter(prefixLayout.iconView);
        }
        // The text comes from the typed text first, then from the hint, then from the placeholder
        // alone. The placeholder is appended to the hint after a comma only when layoutFlag is
        // false. Example: empty text, hint Name and placeholder Full name give Name, Full name.
        if (!textEmpty) {
            nodeInfo.setText(text);
        } else if (!TextUtils.isEmpty(hintText)) {
            nodeInfo.setText(hintText);
            if (!layoutFlag && placeholderText != null) {
                nodeInfo.setText(hintText + ", " + placeholderText);
            }
        } else if (placeholderText != null) {
            nodeInfo.setText(placeholderText);
        }
        if (!TextUtils.isEmpty(hintText)) {
            info.setHintText(hintText);
            // The hint is marked as showing only while the text is empty.
            info.setShowingHintText(textEmpty);
        }
        // The maximum length is exposed only when the text length equals the counter maximum, and
        // is -1 otherwise or for null text. Example: with a limit of 10, ten characters give 10
        // and nine give -1.
        info.setMaxTextLength(text == null || text.length() != counterMaxLength ? -1 : counterMaxLength);
        if (showError) {
            info.setError(errorEmpty ? counterOverflowDescription : error);
        }
        // A non-null label view from the layout also becomes a labelled view for this node.
        HelperTextView labelView = layout.j.y;
        if (labelView != null) {
            info.setLabelFor(labelView);
        }
        layout.c.b().n(nodeInfo);
    }

    @Override
    public final void populateEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.populateEvent(view, accessibilityEvent);
        this.inputLayout.c.b().o(accessibilityEvent);
    }
}
