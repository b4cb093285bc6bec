package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.util.SparseArray;
import android.util.Xml;

import androidx.work.impl.WorkDatabase_Impl;

import com.velvitix.pokerrecorder.service.DynamicShowCardSeat;
import com.velvitix.pokerrecorder.service.DynamicShowCardSnapshot;
import com.velvitix.pokerrecorder.service.PlayerPosition;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.xmlpull.v1.XmlPullParserException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

// Library code (a RenderableCallback, markdown text segments, WorkManager preference and stop-work
// calls, ConstraintLayout ConstraintSet XML, RecyclerView ViewInfoStore records, a Compose state
// read) that R8 merged into DataStore; moved here verbatim, not compiled.
class DataStoreLib implements RenderableCallback
{
    public Object source;
    public Object target;

    /**
     * Text mode: source is the text and target is the default telemetry. createStyledRun and
     * splitLines rely on this layout.
     */
    public DataStoreLib(final String text) {
        final RecordingTelemetry telemetry = RecordingTelemetry.DEFAULT;
        Intrinsics.checkNotNullParameter(text, "text");
        this.source = text;
        this.target = telemetry;
    }

    /**
     * Work mode: source is the processor and target is the executor that enqueueWork posts to.
     */
    public DataStoreLib(final WorkProcessor processor, final DispatchConfig workTaskExecutor) {
        Intrinsics.checkNotNullParameter(processor, "processor");
        Intrinsics.checkNotNullParameter(workTaskExecutor, "workTaskExecutor");
        this.source = processor;
        this.target = workTaskExecutor;
    }

    @Override
    public void onAvailable(final Renderable renderable) {
        final FrameSink sink = (FrameSink)this.target;
        FrameTransform transform;
        if (renderable != null) {
            transform = ExceptionHandler.build(renderable, ((ProcessState)this.source).value, sink.mode);
        }
        else {
            transform = null;
        }
        FrameSink.post(sink, new FrameTypeA(transform));
    }

    @Override
    public void onLost(final Renderable renderable) {
    }

    @Override
    public void onChanged(final Renderable renderable) {
    }

    /**
     * Takes a pooled record on the holder's first use, then stores the post info and sets 0x8, the
     * POST flag that removeCallback later clears.
     */
    public void setPost(final ItemHolder holder, final ItemInfo info) {
        final IndexedMap records = (IndexedMap)this.source;
        RecordInfo record;
        if ((record = (RecordInfo)records.get(holder)) == null) {
            record = RecordInfo.obtain();
            records.put(holder, record);
        }
        record.postInfo = info;
        record.flags |= 0x8;
    }

    /**
     * The two lazy types get a LazyElementNode whose children are set up through IdGenerator.lazy
     * with LazyMode.NONE. The group type gets a LazyElementNode with no lazy setup, and every
     * other type gets a plain ElementNode.
     */
    public ElementNode createStyledRun(final RootNode rootNode, final ArrayList list) {
        Intrinsics.checkNotNullParameter(rootNode, "type");
        ((RecordingTelemetry)this.target).getClass();
        if (rootNode.equals(CoroutineLauncher.LAZY_TYPE) || rootNode.equals(CoroutineLauncher.LAZY_ALT_TYPE)) {
            final LazyElementNode node = new LazyElementNode(rootNode, list);
            IdGenerator.lazy(LazyMode.NONE, new LazyChildrenInit(0, node));
            return node;
        }
        else {
            if (rootNode.equals(CoroutineLauncher.GROUP_TYPE)) {
                return new LazyElementNode(CoroutineLauncher.GROUP_TYPE, list);
            }
            return new ElementNode(rootNode, list);
        }
    }

    /**
     * Splits source[start, end) at each '\n'. Each newline becomes its own NEWLINE segment, and
     * empty lines yield no TEXT segment. Example: "ab\n\ncd" with 0..6 gives TEXT[0,2),
     * NEWLINE[2,3), NEWLINE[3,4), TEXT[4,6). If start >= end the list is empty. Non-TEXT types
     * return one segment spanning the whole range.
     */
    public List splitLines(final RootNode rootNode, int start, final int end) {
        Intrinsics.checkNotNullParameter(rootNode, "type");
        if (rootNode.equals(BuiltinSerializers.TEXT)) {
            final ArrayList list = new ArrayList<Object>();
            while (start < end) {
                ((RecordingTelemetry)this.target).getClass();
                final String s = (String)this.source;
                Intrinsics.checkNotNullParameter(s, "s");
                // The scan stops at end - 1, never at the end of the string, so text past end is
                // never split.
                final int last = end - 1;
                int newline;
                if (start <= last) {
                    int index = start;
                    while (true) {
                        if (s.charAt(index) == '\n') {
                            newline = index;
                            break;
                        }
                        if (index == last) {
                            newline = -1;
                            break;
                        }
                        ++index;
                    }
                }
                else {
                    newline = -1;
                }
                if (newline == -1) {
                    break;
                }
                if (newline > start) {
                    list.add(new Segment(BuiltinSerializers.TEXT, start, newline));
                }
                final int next = newline + 1;
                list.add(new Segment(BuiltinSerializers.NEWLINE, newline, next));
                start = next;
            }
            if (end > start) {
                list.add(new Segment(BuiltinSerializers.TEXT, start, end));
            }
            return list;
        }
        final Segment segment = new Segment(rootNode, start, end, 0);
        return CoroutineLauncher.listOf(segment);
    }

    /**
     * Returns null both when no row exists and when the stored value is SQL NULL. The cursor and
     * the query are released in finally, even if reading throws.
     */
    public Long getLongPreference(final String key) {
        final SqlQuery query = SqlQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        query.bindString(1, key);
        final WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl)this.source;
        workDatabase_Impl.b();
        final Cursor cursor = workDatabase_Impl.m(query);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    public IntrinsicMeasurePolicy getValueState() {
        return (IntrinsicMeasurePolicy)((MutableStateImpl)((MutableValue) this.target)).getValue();
    }

    public void deleteWork(final PreferenceEntry preference) {
        final WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl)this.source;
        workDatabase_Impl.b();
        workDatabase_Impl.c();
        // The insert runs between c() and k(). o() is reached only if the insert returns normally,
        // while k() always runs.
        try {
            ((PreferenceStore)this.target).insert(preference);
            workDatabase_Impl.o();
        }
        finally {
            workDatabase_Impl.k();
        }
    }

    /**
     * Reads the first "id" attribute. A value containing '/' is resolved by name through
     * resources. Without '/', the text after the first character is parsed as an int (for example
     * "x12" gives 12). A one-character value with no '/' leaves the id at -1.
     */
    public void loadConstraintSet(final Context context, final XmlResourceParser xmlResourceParser) {
        final ConstraintSetData constraintSet = new ConstraintSetData();
        for (int attributeCount = xmlResourceParser.getAttributeCount(), i = 0; i < attributeCount; ++i) {
            if ("id".equals(xmlResourceParser.getAttributeName(i))) {
                final String attributeValue = xmlResourceParser.getAttributeValue(i);
                int identifier;
                if (attributeValue.contains("/")) {
                    identifier = context.getResources().getIdentifier(attributeValue.substring(attributeValue.indexOf(47) + 1), "id", context.getPackageName());
                }
                else {
                    identifier = -1;
                }
                int id = identifier;
                // getIdentifier returns 0, not -1, for an unknown name, so the numeric fallback
                // only runs for values without '/'.
                if (identifier == -1) {
                    if (attributeValue.length() > 1) {
                        id = Integer.parseInt(attributeValue.substring(1));
                    }
                }
                try {
                    int eventType = xmlResourceParser.getEventType();
                    ConstraintEntry entry = null;
                    // Event codes are XmlPullParser constants: 0 START_DOCUMENT, 1 END_DOCUMENT, 2
                    // START_TAG, 3 END_TAG. Parsing stops at the end of the document or at the
                    // closing ConstraintSet tag.
                    for (; eventType != 1; eventType = xmlResourceParser.next()) {
                        if (eventType != 0) {
                            if (eventType != 2) {
                                if (eventType == 3) {
                                    final String name = xmlResourceParser.getName();
                                    if ("ConstraintSet".equals(name)) {
                                        break;
                                    }
                                    if (name.equalsIgnoreCase("Constraint") || name.equalsIgnoreCase("Guideline") || name.equalsIgnoreCase("Barrier")) {
                                        // A closing Constraint, Guideline or Barrier tag stores
                                        // the open entry under its viewId and clears it, so child
                                        // tags after it have no entry.
                                        constraintSet.constraints.put(entry.viewId, entry);
                                        entry = null;
                                    }
                                }
                            }
                            else {
                                final String name = xmlResourceParser.getName();
                                int tag = -1;
                                switch (name) {
                                    case "PropertySet": {
                                        tag = 3;
                                        break;
                                    }
                                    case "Transform": {
                                        tag = 4;
                                        break;
                                    }
                                    case "Motion": {
                                        tag = 6;
                                        break;
                                    }
                                    case "Layout": {
                                        tag = 5;
                                        break;
                                    }
                                    case "Constraint": {
                                        tag = 0;
                                        break;
                                    }
                                    case "CustomAttribute": {
                                        tag = 7;
                                        break;
                                    }
                                    case "Guideline": {
                                        tag = 1;
                                        break;
                                    }
                                    case "Barrier": {
                                        tag = 2;
                                        break;
                                    }
                                }
                                // PropertySet, Transform, Motion, Layout and CustomAttribute fill
                                // the currently open entry and throw, with the line number, if no
                                // entry is open. Barrier sets helperType 1 and Guideline sets
                                // isGuideline. Unknown tags are ignored.
                                switch (tag) {
                                    case 7: {
                                        if (entry != null) {
                                            CustomAttributeParser.parse(context, xmlResourceParser, entry.customAttributes);
                                            break;
                                        }
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                    }
                                    case 6: {
                                        if (entry != null) {
                                            entry.motion.fillFromAttributes(context, Xml.asAttributeSet(xmlResourceParser));
                                            break;
                                        }
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                    }
                                    case 5: {
                                        if (entry != null) {
                                            entry.layout.fillFromAttributes(context, Xml.asAttributeSet(xmlResourceParser));
                                            break;
                                        }
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                    }
                                    case 4: {
                                        if (entry != null) {
                                            entry.transform.fillFromAttributes(context, Xml.asAttributeSet(xmlResourceParser));
                                            break;
                                        }
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                    }
                                    case 3: {
                                        if (entry != null) {
                                            entry.propertySet.fillFromAttributes(context, Xml.asAttributeSet(xmlResourceParser));
                                            break;
                                        }
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                    }
                                    case 2: {
                                        entry = ConstraintSetData.createConstraint(context, Xml.asAttributeSet(xmlResourceParser));
                                        entry.layout.helperType = 1;
                                        break;
                                    }
                                    case 1: {
                                        entry = ConstraintSetData.createConstraint(context, Xml.asAttributeSet(xmlResourceParser));
                                        entry.layout.isGuideline = true;
                                        break;
                                    }
                                    case 0: {
                                        entry = ConstraintSetData.createConstraint(context, Xml.asAttributeSet(xmlResourceParser));
                                        break;
                                    }
                                }
                            }
                        }
                        else {
                            xmlResourceParser.getName();
                        }
                    }
                }
                catch (XmlPullParserException ex) {
                    ex.printStackTrace();
                }
                catch (IOException ex2) {
                    ex2.printStackTrace();
                }
                ((SparseArray)this.target).put(id, constraintSet);
                // Only the first id attribute is handled. The loop ends as soon as the set is
                // stored.
                break;
            }
        }
    }

    /**
     * flag must be 4 (PRE) or 8 (POST). The method returns that info and clears the flag. It
     * returns null when no record exists or the flag is not set, so an invalid flag throws only if
     * one of its bits is set in the record.
     */
    public ItemInfo removeCallback(final ItemHolder holder, final int flag) {
        final IndexedMap records = (IndexedMap)this.source;
        final int index = records.indexOfKey(holder);
        if (index >= 0) {
            final RecordInfo record = (RecordInfo)records.valueAt(index);
            if (record != null && (record.flags & flag) != 0x0) {
                final int flags = record.flags;
                record.flags = (~flag & flags);
                ItemInfo info;
                if (flag == 4) {
                    info = record.preInfo;
                }
                else {
                    if (flag != 8) {
                        throw new IllegalArgumentException("Must provide flag PRE or POST");
                    }
                    info = record.postInfo;
                }
                // Once neither PRE nor POST remains (mask 0xC), the record is unmapped, emptied
                // and returned to the pool, so the pool keeps no item references.
                if ((record.flags & 0xC) == 0x0) {
                    records.removeAt(index);
                    record.flags = 0;
                    record.preInfo = null;
                    record.postInfo = null;
                    RecordInfo.POOL.release(record);
                }
                return info;
            }
        }
        return null;
    }

    public void clearPending(final ItemHolder holder) {
        final RecordInfo record = (RecordInfo)((IndexedMap)this.source).get(holder);
        if (record == null) {
            return;
        }
        // Clears only bit 0x1; the PRE and POST bits and their infos stay.
        record.flags &= 0xFFFFFFFE;
    }

    /**
     * Finds the holder by identity, searching from the last index. The slot is marked DELETED and
     * garbage is set, so compaction is deferred instead of shifting the array now.
     */
    public void removeTarget(final ItemHolder holder) {
        final SparseValueArray array = (SparseValueArray)this.target;
        int index = -1;
        for (int i = array.size() - 1; i >= 0; --i) {
            if (holder == array.valueAt(i)) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            final Object[] values = array.values;
            if (values[index] != DrawableLoader.DELETED) {
                values[index] = DrawableLoader.DELETED;
                array.garbage = true;
            }
        }
        final RecordInfo record = (RecordInfo)((IndexedMap)this.source).remove(holder);
        if (record != null) {
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            RecordInfo.POOL.release(record);
        }
    }

    /**
     * Posts a StopWorkTask for this id with the given reason, passing false for its flag, to the
     * executor held in target.
     */
    public void enqueueWork(final IdHolder workSpecId, final int reason) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        ((DispatchConfig)this.target).execute(new StopWorkTask((WorkProcessor)this.source, workSpecId, false, reason));
    }
}
