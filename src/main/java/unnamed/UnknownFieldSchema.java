/*
 * Implements MessageWriter on top of a message's unknownFields set. Hashing, equality and
 * serialized size all read message.unknownFields, and the two-message mergeFrom delegates to
 * MergeHelper. getSerializedSize caches its total in the set's memoizedSerializedSize, and
 * newInstance produces a fresh mutable instance from the stored default instance.
 */
package unnamed;

public final class UnknownFieldSchema implements MessageWriter {
    public final SchemaInfo schemaInfo;
    public final MessageInfo messageInfo;
    public final MessageLite defaultInstance;

    public UnknownFieldSchema(SchemaInfo schemaInfo, MessageInfo messageInfo, MessageLite defaultInstance) {
        this.schemaInfo = schemaInfo;
        messageInfo.getClass();
        this.messageInfo = messageInfo;
        this.defaultInstance = defaultInstance;
    }

    @Override // unnamed.MessageWriter
    public final int hashCode(MessageLite message) {
        schemaInfo.getClass();
        return message.unknownFields.hashCode();
    }

    @Override // unnamed.MessageWriter
    public final void mergeFrom(Object message, Object other) {
        MergeHelper.mergeUnknownFields(this.schemaInfo, message, other);
    }

    @Override // unnamed.MessageWriter
    public final void makeImmutable(Object message) {
        schemaInfo.getClass();
        UnknownFieldSet unknownFields = ((MessageLite) message).unknownFields;
        if (unknownFields.isMutable) {
            unknownFields.isMutable = false;
        }
        this.messageInfo.getClass();
        StringHelper.rejectCast(message);
        throw null;
    }

    @Override // unnamed.MessageWriter
    public final int getSerializedSize(MessageLite message) {
        schemaInfo.getClass();
        UnknownFieldSet unknownFields = message.unknownFields;
        int memoizedSize = unknownFields.memoizedSerializedSize;
        // -1 marks a size not yet computed; any other cached value is returned without walking the
        // fields again.
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        for (int i = 0; i < unknownFields.count; i++) {
            // The low three bits of a tag hold the wire type, so shifting them off leaves the
            // field number; for example, tag 26 gives field 3.
            int fieldNumber = unknownFields.tags[i] >>> 3;
            ByteString value = (ByteString) unknownFields.objects[i];
            // Each entry is sized as a group-wrapped item: the start and end tags of field 1
            // (counted twice), the field-2 tag with the field number as a varint, and the payload
            // as length-delimited field 3. For example, field number 5 with a 10-byte value gives
            // 2 + 1 + 1 header bytes plus 1 + 1 + 10, for 16 in all.
            int groupTagsSize = CodedOutput.computeTagSize(1) * 2;
            int typeIdTagSize = CodedOutput.computeTagSize(2);
            int headerSize = CodedOutput.computeUInt32SizeNoTag(fieldNumber) + typeIdTagSize + groupTagsSize;
            size += CodedOutput.computeBytesSize(3, value) + headerSize;
        }
        // The total is cached, so later calls return it unchanged until the set's
        // memoizedSerializedSize is set back to -1.
        unknownFields.memoizedSerializedSize = size;
        return size;
    }

    @Override // unnamed.MessageWriter
    public final boolean isInitialized(Object message) {
        this.messageInfo.getClass();
        StringHelper.rejectCast(message);
        throw null;
    }

    @Override // unnamed.MessageWriter
    public final void writeTo(Object message, Writer writer) {
        this.messageInfo.getClass();
        StringHelper.rejectCast(message);
        throw null;
    }

    @Override // unnamed.MessageWriter
    public final boolean equals(MessageLite message, MessageLite other) {
        schemaInfo.getClass();
        // Two messages count as equal here exactly when their unknown field sets are equal.
        if (!message.unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override // unnamed.MessageWriter
    public final void mergeFrom(Object message, Transport input, ExtensionRegistryLite extensionRegistry) {
        schemaInfo.getClass();
        SchemaInfo.mutableUnknownFieldsFor(message);
        this.messageInfo.getClass();
        message.getClass();
        throw new ClassCastException();
    }

    @Override // unnamed.MessageWriter
    public final MessageLite newInstance() {
        MessageLite messageLite = this.defaultInstance;
        // When a default instance is present, the result is a new mutable instance created from
        // it.
        if (messageLite != null) {
            return messageLite.newMutableInstance();
        }
        return ((MessageBuilder) messageLite.dynamicMethod(5)).buildPartial();
    }
}
