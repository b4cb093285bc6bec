/*
 * Handles a drop of drag-and-drop data onto a TextView or any other View. Both methods request
 * drag-and-drop permissions from the activity and wrap the event's ClipData in a content payload
 * with source 3, using ContentBuilderApi31 from API 31 onward and ContentBuilderLegacy before
 * that. The payload goes to WindowTagCache.performReceiveContent. The text variant first moves the
 * cursor to the drop point, and both report the drop as handled.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public abstract class DragAndDropHelper {
    public static boolean onDragIntoTextView(DragEvent dragEvent, TextView textView, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        // Maps the drop coordinates to a character offset and collapses the selection there, so
        // the received content is inserted at the drop point.
        int offsetForPosition = textView.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());
        // The batch edit groups the selection change with the insertion; the finally block keeps
        // begin and end balanced even if receiving the content throws.
        textView.beginBatchEdit();
        try {
            // Assumes the TextView's text is Spannable; otherwise the cast throws before any
            // content is received.
            Selection.setSelection((Spannable) textView.getText(), offsetForPosition);
            ClipData clipData = dragEvent.getClipData();
            ContentBuilder contentBuilder;
            if (Build.VERSION.SDK_INT >= 31) {
                contentBuilder = new ContentBuilderApi31(clipData, 3);
            } else {
                ContentBuilderLegacy legacyBuilder = new ContentBuilderLegacy();
                contentBuilder = legacyBuilder;
                legacyBuilder.clip = clipData;
                legacyBuilder.source = 3;
            }
            WindowTagCache.performReceiveContent(textView, contentBuilder.build());
        } finally {
            textView.endBatchEdit();
        }
        return true;
    }

    public static boolean onDragIntoView(DragEvent dragEvent, View view, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        ClipData clipData = dragEvent.getClipData();
        ContentBuilder contentBuilder;
        if (Build.VERSION.SDK_INT >= 31) {
            contentBuilder = new ContentBuilderApi31(clipData, 3);
        } else {
            ContentBuilderLegacy legacyBuilder = new ContentBuilderLegacy();
            contentBuilder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 3;
        }
        WindowTagCache.performReceiveContent(view, contentBuilder.build());
        return true;
    }
}
