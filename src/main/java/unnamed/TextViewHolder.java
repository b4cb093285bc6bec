/*
 * ll0 holder that also keeps the TextView it passes to its parent as a typed field.
 */
package unnamed;

import android.widget.TextView;

public final class TextViewHolder extends ll0 {
    public final TextView textView;

    public TextViewHolder(TextView textView) {
        super(textView);
        this.textView = textView;
    }
}
