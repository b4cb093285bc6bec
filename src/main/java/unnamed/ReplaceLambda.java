/*
 * Packs two callbacks chosen by kind. Kind 0 runs against a composition: when the scope record's
 * token still equals key and its tracked table is the one captured in arg, it prunes every table
 * value recorded with a different token and removes the matching observations. Any other kind
 * places a placeable item, offset along one axis by the delegate's current value clamped to the
 * range zero to key.
 */
package unnamed;

public final class ReplaceLambda extends ArityLambda implements OneArgFunction
{
    public final int kind;
    public final Object owner;
    public final int key;
    public final Object arg;
    
    public ReplaceLambda(final int key, final int kind, final Object owner, final Object arg) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.key = key;
        this.arg = arg;
    }
    
    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            default: {
                final PlaceScope scope = (PlaceScope)o;
                final OffsetNode node = (OffsetNode)this.owner;
                int value = node.delegate.currentValue();
                // Clamps the current value into [0, key] and negates it, so the content shifts
                // back by at most key. For example, value 150 with key 100 gives -100, and value
                // -5 gives 0.
                if (value < 0) {
                    value = 0;
                }
                final int key = this.key;
                final int offset = -(value > key ? key : value);
                final boolean vertical = node.vertical;
                // Only the axis selected by vertical moves, and the other coordinate stays 0.
                final int x = vertical ? 0 : offset;
                final int y = !vertical ? 0 : offset;
                final PlaceAction action = new PlaceAction((PlaceableItem)this.arg, x, y, 3);
                // The placing flag brackets the action, so it is true only while the item is being
                // placed.
                scope.placing = true;
                action.invoke(scope);
                scope.placing = false;
                return VoidResult.INSTANCE;
            }
            case 0: {
                final CompositionBase composition = (CompositionBase)o;
                final ScopeRecord scopeRecord = (ScopeRecord)this.owner;
                // If the token differs or the table has been replaced, the captured state is out
                // of date and nothing is pruned.
                if (scopeRecord.currentToken == this.key) {
                    final ObjectIntTable tracked = scopeRecord.trackedValues;
                    final ObjectIntTable table = (ObjectIntTable)this.arg;
                    if (Checks.equal(table, tracked)) {
                        if (composition instanceof TrackingComposition) {
                            // Each long of metadata packs eight one-byte slot controls, and a
                            // control byte below 128 marks a full slot.
                            final long[] metadata = table.metadata;
                            final int last = metadata.length - 2;
                            if (last >= 0) {
                                int i = 0;
                                while (true) {
                                    long slot = metadata[i];
                                    // Skips a group when all eight of its control bytes are empty
                                    // or deleted, so only groups with at least one other byte are
                                    // scanned.
                                    if ((slot & ~(slot << 7) & 0x8080808080808080L) != 0x8080808080808080L) {
                                        // For i < last, ~(i - last) is non-negative and >>> 31
                                        // gives 0, so count is 8. At i == last it gives 1, so
                                        // count is 7, and the break below then ends the scan.
                                        final int count = 8 - (~(i - last) >>> 31);
                                        for (int j = 0; j < count; ++j) {
                                            if ((0xFFL & slot) < 128L) {
                                                // Slot index is the group number times eight plus
                                                // the byte position within the group.
                                                final int index = (i << 3) + j;
                                                final Object entry = table.keys[index];
                                                boolean remove;
                                                // A value equal to key marks the entry as recorded
                                                // under the current token, which keeps it; any other
                                                // value is removed.
                                                if (table.values[index] != this.key) {
                                                    remove = true;
                                                }
                                                else {
                                                    remove = false;
                                                }
                                                if (remove) {
                                                    final TrackingComposition trackingComposition = (TrackingComposition)composition;
                                                    CoroutineDispatchers.removeScope(trackingComposition.observations, entry, scopeRecord);
                                                    // For a derived state, derivedObservations is
                                                    // cleared only once no observation of it remains,
                                                    // and the scope's own derived set also forgets it.
                                                    if (entry instanceof DerivedStateImpl) {
                                                        final DerivedStateImpl derivedStateImpl = (DerivedStateImpl)entry;
                                                        if (!trackingComposition.observations.contains(derivedStateImpl)) {
                                                            CoroutineDispatchers.removeAll(trackingComposition.derivedObservations, derivedStateImpl);
                                                        }
                                                        final ValueSet derivedValues = scopeRecord.derivedValues;
                                                        if (derivedValues != null) {
                                                            derivedValues.remove(entry);
                                                        }
                                                    }
                                                }
                                                if (remove) {
                                                    table.removeValueAt(index);
                                                }
                                            }
                                            slot >>= 8;
                                        }
                                        if (count != 8) {
                                            break;
                                        }
                                    }
                                    if (i == last) {
                                        break;
                                    }
                                    ++i;
                                }
                            }
                        }
                    }
                }
                return VoidResult.INSTANCE;
            }
        }
    }
}
