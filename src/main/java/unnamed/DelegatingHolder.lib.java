// Library code that R8 merged into DelegatingHolder.java (not compiled): the blocks removed from the app file,
// verbatim, with their original line numbers. The app code stays in DelegatingHolder.java.
// --- original lines 2-5

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
// --- original lines 10-10
import com.google.android.material.bottomsheet.BottomSheetBehavior;
// --- original lines 12-13
import java.util.LinkedHashMap;
import java.util.List;
// --- original lines 16-16
import java.util.concurrent.atomic.AtomicInteger;
// --- original lines 19-20
 * Both fields change type with the constructor used. Each method casts them to what its own
 * constructor stored, so calling it on another kind of instance throws ClassCastException.
// --- original lines 22-22
public final class DelegatingHolder implements InsetsListener {
// --- original lines 43-236

    /**
     * Applies the commands in list order to the buffer held in lock. Any failure is rethrown with
     * the buffer length, composition, selection and the whole batch.
     */
    public TextField applyEditCommands(List list) {
        ResultCallback2 command = null;
        try {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                command = (ResultCallback2) list.get(i);
                command.onResult((EditBuffer) this.lock);
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            EditBuffer editBuffer = (EditBuffer) this.lock;
            int length = editBuffer.buffer.length();
            String composition = String.valueOf(editBuffer.getComposition());
            sb.append("Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition + ", selection=" + TextRange.toDisplayString(TextRanges.of(editBuffer.selectionStart, editBuffer.selectionEnd)) + "):");
            sb.append('\n');
            // The batch is listed one per line. command still refers to the command that threw.
            CollectionUtils2.joinTo((Iterable) list, sb, "\n", new CodeSendTask(21, command, this), 60);
            String message = sb.toString();
            Intrinsics.checkNotNullExpressionValue(message, "toString(...)");
            throw new RuntimeException(message, e);
        }
        EditBuffer editBuffer = (EditBuffer) this.lock;
        AnnotatedString annotatedString = new AnnotatedString(editBuffer.buffer.toString());
        long bufferSelection = TextRanges.of(editBuffer.selectionStart, editBuffer.selectionEnd);
        TextRange newSelection = new TextRange(bufferSelection);
        TextRange keptSelection = null;
        // An invalid current selection keeps the buffer's start and end in their original order.
        if (!TextRange.isValid(((TextField) this.target).selection)) {
            keptSelection = newSelection;
        }
        // Otherwise the new selection is stored with its ends swapped
        long selection = keptSelection != null ? keptSelection.packedValue : TextRanges.of(TextRange.getMax(bufferSelection), TextRange.getMin(bufferSelection));
        TextField textField = new TextField(annotatedString, selection, editBuffer.getComposition());
        // The new field replaces target, so the next batch is compared against it.
        this.target = textField;
        return textField;
    }

    /**
     * All WorkStore reads below synchronize on this private lock object, so they see the map
     * consistently.
     */
    public DelegatingHolder(WorkStore workStore) {
        this.target = workStore;
        this.lock = new Object();
    }

    public boolean contains(WorkSpecId id) {
        boolean zContains;
        synchronized (this.lock) {
            zContains = ((WorkStore) this.target).workSpecs.containsKey(id);
        }
        return zContains;
    }

    public DelegatingHolder(String[] tables, TableListener listener) {
        this.lock = listener;
        Intrinsics.checkNotNullParameter(tables, "tables");
        this.target = tables;
    }

    public IdHolder getWorkSpec(WorkSpecId id) {
        IdHolder spec;
        Intrinsics.checkNotNullParameter(id, "id");
        synchronized (this.lock) {
            spec = ((WorkStore) this.target).getSpec(id);
        }
        return spec;
    }

    /**
     * lock holds the base padding: first is start, second is end, third is bottom. Insets are
     * added to these bases, never to the current padding, so repeated calls do not pile up.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        IntTriple padding = (IntTriple) this.lock;
        int start = padding.first;
        SheetHolder holder = (SheetHolder) this.target;
        // 519 and 32 are inset type masks
        Insets barInsets = insets.impl.getInsets(519);
        Insets gestureInsets = insets.impl.getInsets(32);
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) holder.behavior;
        bottomSheetBehavior.w = barInsets.top;
        boolean z = CoordinateConverter.isLayoutRtl(v);
        int paddingBottom = v.getPaddingBottom();
        int paddingLeft = v.getPaddingLeft();
        int paddingRight = v.getPaddingRight();
        boolean z2 = bottomSheetBehavior.o;
        if (z2) {
            paddingBottom = (bottomSheetBehavior.v = insets.getBottomInset()) + padding.third;
        }
        if (bottomSheetBehavior.p) {
            // In RTL the left edge is the end side. For example, RTL with start 16, end 8 and a
            // left bar inset of 24 gives left padding 32.
            paddingLeft = (z ? padding.second : start) + barInsets.left;
        }
        if (bottomSheetBehavior.q) {
            paddingRight = (!z ? padding.second : start) + barInsets.right;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        boolean z3 = false;
        if (bottomSheetBehavior.s) {
            int left = barInsets.left;
            if (marginLayoutParams.leftMargin != left) {
                marginLayoutParams.leftMargin = left;
                z3 = true;
            }
        }
        if (bottomSheetBehavior.t) {
            int right = barInsets.right;
            if (marginLayoutParams.rightMargin != right) {
                marginLayoutParams.rightMargin = right;
                z3 = true;
            }
        }
        if (bottomSheetBehavior.u) {
            int top = barInsets.top;
            if (marginLayoutParams.topMargin != top) {
                marginLayoutParams.topMargin = top;
                z3 = true;
            }
        }
        // Layout params are set again only when a margin actually changed, which avoids a needless
        // layout request.
        if (z3) {
            v.setLayoutParams(marginLayoutParams);
        }
        v.setPadding(paddingLeft, v.getPaddingTop(), paddingRight, paddingBottom);
        if (holder.needsUpdate) {
            bottomSheetBehavior.m = gestureInsets.bottom;
        }
        // Runs only when the bottom padding or the gesture inset was updated above.
        if (z2 || holder.needsUpdate) {
            bottomSheetBehavior.I();
        }
        // The insets are returned unchanged, so nothing is consumed here.
        return insets;
    }

    public IdHolder getWorkSpecSafe(WorkSpecId id) {
        IdHolder specSafe;
        synchronized (this.lock) {
            specSafe = ((WorkStore) this.target).findSpec(id);
        }
        return specSafe;
    }

    public List getWorkSpecs(String workSpecId) {
        List specs;
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        synchronized (this.lock) {
            specs = ((WorkStore) this.target).getSpecs(workSpecId);
        }
        return specs;
    }

    public DelegatingHolder(Callback callback) {
        this.target = callback;
        this.lock = new AtomicInteger(1);
    }

    public DelegatingHolder(Animation animation) {
        this.target = animation;
        this.lock = null;
    }

    /**
     * Argument 8 puts a LinkedHashMap in both fields. Any other value puts an IndexedMap built
     * with 0 in both.
     */
    public DelegatingHolder(int i) {
        switch (i) {
            case 8:
                this.target = new LinkedHashMap();
                this.lock = new LinkedHashMap();
                break;
            default:
                this.target = new IndexedMap(0);
                this.lock = new IndexedMap(0);
                break;
        }
    }

    /**
     * Both fields stay null, and every method here fails until they are set.
     */
    public DelegatingHolder() {
    }
