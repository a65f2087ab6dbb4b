/*
 * Defines protobuf-lite message types for one nested record: an Envelope holds three BatchPayload
 * sub-messages, a FlagRecord and a repeated list of NamespacedValue entries, and a BatchPayload
 * holds repeated Group entries, a fixed64 sequence and repeated byte blobs, with each Group
 * holding a namespace string and repeated KeyValue pairs. Parsing enters through
 * Envelope.parseFrom, which runs the MERGE_FROM_STREAM branch of dynamicMethod, and each nested
 * field is read through its type's lazily built parser. A per-message bitField0_ of presence bits
 * decides which singular fields writeTo emits and getSerializedSize counts, so the two methods
 * must walk the same fields in the same order. Each type's static block builds and freezes a
 * default instance, which serves as parser prototype, Builder starting point and fallback value
 * for absent sub-messages.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds the message types as static nested classes and has no state or members of its own besides
 * them.
 */
public final class ProtoMessages {

    /**
     * Empty marker shared by Envelope and its Builder; it adds nothing beyond
     * MessageLiteOrBuilder.
     */
    public interface EnvelopeOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Top-level message read from a stream: fields 1 to 3 are BatchPayload messages, field 4 is a
     * FlagRecord and field 5 is a repeated NamespacedValue.
     */
    public static final class Envelope extends GeneratedMessageLite<Envelope, Envelope.Builder> implements EnvelopeOrBuilder {
        /**
         * Empty, frozen prototype created in the static block; parseFrom parses against it,
         * GET_PARSER wraps it and the Builder starts from it.
         */
        private static final Envelope DEFAULT_INSTANCE;
        /**
         * Built on first GET_PARSER request; volatile so the double-checked lock in dynamicMethod
         * publishes a fully built parser to other threads.
         */
        private static volatile Parser<Envelope> PARSER;
        /**
         * Null until field 1 is parsed or merged; getPayload substitutes the shared default, and
         * bit 1 of bitField0_ records presence.
         */
        private BatchPayload payload_;
        /**
         * Field 2, presence in bit 2; null until set.
         */
        private BatchPayload header_;
        /**
         * Field 3, presence in bit 4; null until set.
         */
        private BatchPayload trailer_;
        /**
         * Field 4, presence in bit 8; read through getFlags so a null never reaches the writer.
         */
        private FlagRecord flags_;
        /**
         * Presence bits for the singular fields: 1 payload, 2 header, 4 trailer, 8 flags. The
         * counters list has no bit; its size alone decides what is written.
         */
        private int bitField0_;
        /**
         * Starts as the shared empty list and is replaced by a mutable copy on the first field-5
         * record parsed.
         */
        private Internal.ProtobufList<NamespacedValue> counters_;

        /**
         * Only the list needs an initial value; the message fields stay null and their bits clear.
         */
        private Envelope() {
            counters_ = ProtobufArrayList.emptyList();
        }

        /**
         * Wraps the stream in a CodedInputStream and lets the library's parsePartialFrom fill a
         * fresh instance through MERGE_FROM_STREAM, using an empty extension registry, then passes
         * the result through checkMessageInitialized before returning it.
         */
        public static Envelope parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.checkMessageInitialized(
                    GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, new CodedInputStream(input), ExtensionRegistryLite.getEmptyRegistry()));
        }

        /**
         * Never returns null: when field 1 was not set the shared immutable BatchPayload default
         * comes back, so callers cannot tell an absent payload from an empty one without bit 1.
         */
        public final BatchPayload getPayload() {
            BatchPayload payload = this.payload_;
            return payload == null ? BatchPayload.defaultInstance() : payload;
        }

        /**
         * Same fallback as getPayload, for field 2.
         */
        public final BatchPayload getHeader() {
            BatchPayload header = this.header_;
            return header == null ? BatchPayload.defaultInstance() : header;
        }

        /**
         * Same fallback as getPayload, for field 3.
         */
        public final BatchPayload getTrailer() {
            BatchPayload trailer = this.trailer_;
            return trailer == null ? BatchPayload.defaultInstance() : trailer;
        }

        /**
         * Private, read only by writeTo and getSerializedSize; falls back to the shared FlagRecord
         * default.
         */
        private FlagRecord getFlags() {
            FlagRecord flags = this.flags_;
            return flags == null ? FlagRecord.defaultInstance() : flags;
        }

        /**
         * Emits set fields in field-number order 1 to 5, then any unknown fields kept from
         * parsing; the order and field numbers must match getSerializedSize so the cached size
         * equals the bytes written.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if ((bitField0_ & 1) == 1) {
                output.writeMessage(1, getPayload());
            }
            if ((bitField0_ & 2) == 2) {
                output.writeMessage(2, getHeader());
            }
            if ((bitField0_ & 4) == 4) {
                output.writeMessage(3, getTrailer());
            }
            if ((bitField0_ & 8) == 8) {
                output.writeMessage(4, getFlags());
            }
            // Each counter becomes its own field-5 record, so a list of three entries writes three
            // tagged, length-prefixed messages.
            for (int index = 0; index < counters_.size(); ++index) {
                output.writeMessage(5, counters_.get(index));
            }
            // Fields that the parser did not recognise are written back unchanged, so a
            // parse-then-write round trip keeps them.
            unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            // A cached value of -1 means not yet computed; once stored, later calls return it, so
            // the fields must not change after the first size request.
            int memoizedSerializedSize = this.memoizedSerializedSize;
            if (memoizedSerializedSize != -1) {
                return memoizedSerializedSize;
            }
            int size = 0;
            if ((bitField0_ & 1) == 1) {
                // computeMessageSize counts the tag, the length prefix and the nested message's
                // own size, which in turn uses that message's memoized value.
                size += CodedOutputStream.computeMessageSize(1, getPayload());
            }
            if ((bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeMessageSize(2, getHeader());
            }
            if ((bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeMessageSize(3, getTrailer());
            }
            if ((bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeMessageSize(4, getFlags());
            }
            for (int index = 0; index < counters_.size(); ++index) {
                // Each list entry adds its own tag and length, mirroring the per-entry writes in
                // writeTo.
                size += CodedOutputStream.computeMessageSize(5, counters_.get(index));
            }
            size += unknownFields.getSerializedSize();
            // Caches the total so later calls, including nested size computations by a parent,
            // skip the walk.
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Single dispatch point through which GeneratedMessageLite asks for new instances,
         * freezing, builders, field-by-field visiting, stream merging and the parser; cases that
         * break fall through to returning the default instance.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Envelope();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Only the repeated list needs freezing here; the singular sub-messages are left
                // as they are.
                case MAKE_IMMUTABLE:
                    counters_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder((byte) 0);
                // Applies a library visitor to each field in turn; under the merge visitor
                // sub-messages are merged, lists concatenated and the presence bits ORed, so a
                // message with bit 1 merged with one holding bit 8 ends up with bits 9.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg1;
                    Envelope other = (Envelope) arg2;
                    payload_ = visitor.visitMessage(payload_, other.payload_);
                    header_ = visitor.visitMessage(header_, other.header_);
                    trailer_ = visitor.visitMessage(trailer_, other.trailer_);
                    flags_ = visitor.visitMessage(flags_, other.flags_);
                    counters_ = visitor.visitList(counters_, other.counters_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Reads tags until the stream ends or an end-group tag appears; a tag is field
                // number shifted left three bits plus wire type, so 10, 18, 26, 34 and 42 are
                // fields 1 to 5, each length-delimited (wire type 2).
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg1;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg2;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // readTag yields 0 at the end of the input, which ends this message.
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // merge into an already present payload instead of replacing it
                                BatchPayload.Builder builder = (bitField0_ & 1) == 1 ? payload_.toBuilder() : null;
                                // The new occurrence is parsed on its own first and then folded
                                // into a builder of the earlier one, so when field 1 appears twice
                                // the groups and blobs of both are concatenated and a later
                                // sequence overrides the earlier.
                                payload_ = input.readMessage(BatchPayload.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(payload_);
                                    payload_ = (BatchPayload) builder.buildPartial();
                                }
                                // Set only after a successful read, so an exception above leaves
                                // the presence bit unchanged.
                                bitField0_ |= 1;
                            } else if (tag == 18) {
                                // Field 2 follows the same read-then-merge steps as field 1,
                                // tracked with bit 2.
                                BatchPayload.Builder builder4 = (bitField0_ & 2) == 2 ? header_.toBuilder() : null;
                                header_ = input.readMessage(BatchPayload.parser(), extensionRegistry);
                                if (builder4 != null) {
                                    builder4.mergeFrom(header_);
                                    header_ = (BatchPayload) builder4.buildPartial();
                                }
                                bitField0_ |= 2;
                            } else if (tag == 26) {
                                // Field 3 uses the same steps with bit 4.
                                BatchPayload.Builder builder3 = (bitField0_ & 4) == 4 ? trailer_.toBuilder() : null;
                                trailer_ = input.readMessage(BatchPayload.parser(), extensionRegistry);
                                if (builder3 != null) {
                                    builder3.mergeFrom(trailer_);
                                    trailer_ = (BatchPayload) builder3.buildPartial();
                                }
                                bitField0_ |= 4;
                            } else if (tag == 34) {
                                // Field 4 (tag 34) merges into an earlier FlagRecord when bit 8 is
                                // set, so a level, flag or timestamp set only in the first
                                // occurrence survives the second.
                                FlagRecord.Builder builder2 = (bitField0_ & 8) == 8 ? flags_.toBuilder() : null;
                                flags_ = input.readMessage(FlagRecord.parser(), extensionRegistry);
                                if (builder2 != null) {
                                    builder2.mergeFrom(flags_);
                                    flags_ = (FlagRecord) builder2.buildPartial();
                                }
                                bitField0_ |= 8;
                            } else if (tag == 42) {
                                // The list may still be the shared empty list or a frozen one, so
                                // it is copied into a mutable list before the first append.
                                if (!counters_.isModifiable()) {
                                    counters_ = GeneratedMessageLite.mutableCopy(counters_);
                                }
                                // Every field-5 record appends in stream order; duplicates are
                                // kept, never merged.
                                counters_.add(input.readMessage(NamespacedValue.parser(), extensionRegistry));
                            } else if (!parseUnknownField(tag, input)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.unfinishedMessage = this;
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            // A plain IOException is turned into an InvalidProtocolBufferException
                            // carrying the same message text, so both failure paths throw the same
                            // wrapped type.
                            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                            wrapped.unfinishedMessage = this;
                            throw new RuntimeException(wrapped);
                        } finally {
                        }
                    }
                    // Leaves the switch; the method then returns the default instance rather than
                    // this message.
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                // Double-checked locking on the class: the unsynchronised test skips the lock once
                // the parser exists, and the second test stops two threads from both building one.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (Envelope.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    // Any other MethodToInvoke value is rejected here.
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            // Runs once at class initialisation, before parseFrom or the parser can read
            // DEFAULT_INSTANCE; the instance is assigned first and then frozen, which freezes its
            // empty counters list.
            Envelope instance = new Envelope();
            DEFAULT_INSTANCE = instance;
            instance.makeImmutable();
        }

        /**
         * Both constructors start from DEFAULT_INSTANCE; NEW_BUILDER calls the package-private
         * one, whose byte argument is ignored.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Envelope, Envelope.Builder> implements EnvelopeOrBuilder {
            Builder(byte unused) {
                this();
            }

            private Builder() {
                super(Envelope.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Empty marker for BatchPayload and its Builder.
     */
    public interface BatchPayloadOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with a namespace string in field 1 and repeated KeyValue entries in field 2; read as
     * BatchPayload field 1.
     */
    public static final class Group extends GeneratedMessageLite<Group, Group.Builder> implements GroupOrBuilder {
        private static final Group DEFAULT_INSTANCE;
        private static volatile Parser<Group> PARSER;
        /**
         * Public, but it starts as the shared empty list and is frozen by MAKE_IMMUTABLE, so
         * appends are only possible while isModifiable() is true.
         */
        public Internal.ProtobufList<KeyValue> entries_;
        /**
         * Empty string until field 1 is read; bit 1 of bitField0_ marks it as set, so an
         * explicitly set empty namespace is still written.
         */
        public String namespace_;
        private int bitField0_;

        private Group() {
            namespace_ = "";
            entries_ = ProtobufArrayList.emptyList();
        }

        /**
         * Goes through getParserForType into GET_PARSER; BatchPayload uses it for every field-1
         * record.
         */
        public static Parser<Group> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Lets VISIT tell an unset namespace from a set empty one when choosing which string to
         * keep.
         */
        private boolean hasNamespace() {
            return (bitField0_ & 1) == 1;
        }

        /**
         * Writes the namespace only when bit 1 is set, then one field-2 record per entry, then
         * unknown fields.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if ((bitField0_ & 1) == 1) {
                output.writeString(1, namespace_);
            }

            for (int index = 0; index < entries_.size(); ++index) {
                output.writeMessage(2, entries_.get(index));
            }

            unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            // Same -1 memoization as the other messages: the first call computes and stores, later
            // calls reuse.
            int memoizedSerializedSize = this.memoizedSerializedSize;
            if (memoizedSerializedSize != -1) {
                return memoizedSerializedSize;
            }
            int size = 0;

            if ((bitField0_ & 1) == 1) {
                // computeStringSize counts tag, length prefix and UTF-8 bytes; a namespace "ab"
                // adds 1 + 1 + 2 = 4.
                size += CodedOutputStream.computeStringSize(1, namespace_);
            }

            for (int index = 0; index < entries_.size(); ++index) {
                size += CodedOutputStream.computeMessageSize(2, entries_.get(index));
            }

            size += unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Same dispatch as Envelope's; differs only in the fields visited, parsed and frozen.
         */
        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Group();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Only the entries list needs freezing; the namespace String is already immutable.
                case MAKE_IMMUTABLE:
                    entries_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder((byte) 0);
                // Under the merge visitor the namespace is taken from the other message when it
                // has one set, and the entries lists are concatenated.
                case VISIT: {
                    Visitor visitor = (Visitor) arg1;
                    Group other = (Group) arg2;
                    namespace_ = visitor.visitString(hasNamespace(), namespace_, other.hasNamespace(), other.namespace_);
                    entries_ = visitor.visitList(entries_, other.entries_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Tag 10 is field 1 (string) and tag 18 is field 2 (length-delimited KeyValue).
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg1;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg2;
                    boolean done = false;

                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // The string is read before the bit is set, so a failed read
                                // leaves bit 1 as it was.
                                String value = input.readString();
                                bitField0_ |= 1;
                                namespace_ = value;
                            } else if (tag == 18) {
                                // Copied before the first append because the initial list is
                                // shared.
                                if (!entries_.isModifiable()) {
                                    entries_ = GeneratedMessageLite.mutableCopy(entries_);
                                }

                                // Each field-2 record appends a new KeyValue; entries with the
                                // same key are all kept.
                                entries_.add(input.readMessage(KeyValue.parser(), extensionRegistry));
                            } else if (!parseUnknownField(tag, input)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.unfinishedMessage = this;
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                            wrapped.unfinishedMessage = this;
                            throw new RuntimeException(wrapped);
                        } finally {
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                // Lazily builds this type's parser with the same double-checked locking as
                // Envelope.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (Group.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            // Builds and freezes the empty Group used as prototype and default.
            Group instance = new Group();
            DEFAULT_INSTANCE = instance;
            instance.makeImmutable();
        }

        /**
         * Starts from Group's default; NEW_BUILDER uses the byte constructor.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Group, Group.Builder> implements GroupOrBuilder {
            Builder(byte unused) {
                this();
            }

            private Builder() {
                super(Group.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Empty marker for Group and its Builder.
     */
    public interface GroupOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Pair of a string key (field 1) and raw bytes value (field 2); read as Group field 2.
     */
    public static final class KeyValue extends GeneratedMessageLite<KeyValue, KeyValue.Builder> implements KeyValueOrBuilder {
        private static final KeyValue DEFAULT_INSTANCE;
        private static volatile Parser<KeyValue> PARSER;
        /**
         * Empty until field 1 is read; presence in bit 1.
         */
        public String key_;
        /**
         * ByteString.EMPTY until field 2 is read; presence in bit 2.
         */
        public ByteString value_;
        private int bitField0_;

        private KeyValue() {
            key_ = "";
            value_ = ByteString.EMPTY;
        }

        /**
         * Used by Group when parsing each field-2 record.
         */
        public static Parser<KeyValue> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Presence of the key, consulted by VISIT.
         */
        private boolean hasKey() {
            return (bitField0_ & 1) == 1;
        }

        /**
         * Presence of the value, consulted by VISIT.
         */
        private boolean hasValue() {
            return (bitField0_ & 2) == 2;
        }

        /**
         * Writes key then value when their bits are set, then unknown fields.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if ((bitField0_ & 1) == 1) {
                output.writeString(1, key_);
            }

            if ((bitField0_ & 2) == 2) {
                // Bytes are written with a length prefix, so an empty value set via bit 2 still
                // costs a tag and a zero length.
                output.writeBytes(2, value_);
            }

            unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            // Cached size, recomputed only while it is still -1.
            int memoizedSerializedSize = this.memoizedSerializedSize;
            if (memoizedSerializedSize != -1) {
                return memoizedSerializedSize;
            }
            int size = 0;

            if ((bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeStringSize(1, key_);
            }

            if ((bitField0_ & 2) == 2) {
                // computeBytesSize covers tag, length varint and payload; a 200-byte value adds 1
                // + 2 + 200 = 203.
                size += CodedOutputStream.computeBytesSize(2, value_);
            }

            size += unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Dispatch for KeyValue; no sub-messages, so the merge branch never reads the extension
         * registry.
         */
        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new KeyValue();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Nothing to freeze: there are no list fields and String and ByteString are
                // immutable.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder((byte) 0);
                // Under the merge visitor each of key and value comes from the other message when
                // that one has it set.
                case VISIT: {
                    Visitor visitor = (Visitor) arg1;
                    KeyValue other = (KeyValue) arg2;
                    key_ = visitor.visitString(hasKey(), key_, other.hasKey(), other.key_);
                    value_ = visitor.visitByteString(hasValue(), value_, other.hasValue(), other.value_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }

                    return this;
                }
                // Tag 10 is the key (field 1, length-delimited) and tag 18 the value (field 2,
                // length-delimited).
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg1;
                    boolean done = false;

                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // Read first, then flagged, so a failed read leaves bit 1
                                // unchanged.
                                String value = input.readString();
                                bitField0_ |= 1;
                                key_ = value;
                            } else if (tag == 18) {
                                // Here the bit is set before the read, so if readBytes throws, bit
                                // 2 is already set while value_ keeps its previous contents.
                                bitField0_ |= 2;
                                value_ = input.readBytes();
                            } else if (!parseUnknownField(tag, input)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.unfinishedMessage = this;
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                            wrapped.unfinishedMessage = this;
                            throw new RuntimeException(wrapped);
                        } finally {
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Lazy parser creation with the same double-checked locking as the other
                    // types.
                    if (PARSER == null) {
                        synchronized (KeyValue.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }

            return DEFAULT_INSTANCE;
        }

        static {
            // Frozen empty default with key "" and an empty value.
            KeyValue instance = new KeyValue();
            DEFAULT_INSTANCE = instance;
            instance.makeImmutable();
        }

        /**
         * Starts from KeyValue's default; NEW_BUILDER passes an ignored byte.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<KeyValue, KeyValue.Builder> implements KeyValueOrBuilder {
            Builder(byte unused) {
                this();
            }

            private Builder() {
                super(KeyValue.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Empty marker for KeyValue and its Builder.
     */
    public interface KeyValueOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with repeated Group entries (field 1), a fixed64 sequence (field 2) and repeated
     * byte blobs (field 3); used for Envelope fields 1 to 3.
     */
    public static final class BatchPayload extends GeneratedMessageLite<BatchPayload, BatchPayload.Builder> implements BatchPayloadOrBuilder {
        private static final BatchPayload DEFAULT_INSTANCE;
        private static volatile Parser<BatchPayload> PARSER;
        /**
         * Starts shared and empty; copied on the first field-1 record parsed.
         */
        public Internal.ProtobufList<Group> groups_;
        /**
         * Zero until field 2 is read; presence in bit 1.
         */
        public long sequence_;
        /**
         * Starts shared and empty; copied on the first field-3 record parsed.
         */
        public Internal.ProtobufList<ByteString> blobs_;
        private int bitField0_;

        /**
         * Only the lists need initial values; the sequence stays 0 with bit 1 clear.
         */
        private BatchPayload() {
            groups_ = ProtobufArrayList.emptyList();
            blobs_ = ProtobufArrayList.emptyList();
        }

        /**
         * Returned by Envelope's getters when a payload, header or trailer was never set.
         */
        public static BatchPayload defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Used by Envelope for fields 1, 2 and 3.
         */
        public static Parser<BatchPayload> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Presence of the sequence, consulted by VISIT.
         */
        private boolean hasSequence() {
            return (bitField0_ & 1) == 1;
        }

        /**
         * Writes the groups, then the sequence as fixed64 (always eight bytes whatever its value),
         * then each blob as its own field-3 record, then unknown fields.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // One counter reused by both loops.
            int index;
            for (index = 0; index < groups_.size(); ++index) {
                output.writeMessage(1, groups_.get(index));
            }

            if ((bitField0_ & 1) == 1) {
                output.writeFixed64(2, sequence_);
            }

            for (index = 0; index < blobs_.size(); ++index) {
                output.writeBytes(3, blobs_.get(index));
            }

            unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            // Cached size, computed once and then reused.
            int memoizedSerializedSize = this.memoizedSerializedSize;
            if (memoizedSerializedSize != -1) {
                return memoizedSerializedSize;
            }
            int size = 0;

            int index;
            for (index = 0; index < groups_.size(); ++index) {
                // Each group adds its tag, length prefix and nested size.
                size += CodedOutputStream.computeMessageSize(1, groups_.get(index));
            }

            if ((bitField0_ & 1) == 1) {
                size += CodedOutputStream.bd(2);
            }

            // Sum of length prefix plus bytes per blob, tags excluded; blobs of 3 and 200 bytes
            // give (1 + 3) + (2 + 200) = 206, and adding one tag byte each makes 208.
            int childSize = 0;

            for (index = 0; index < blobs_.size(); ++index) {
                childSize += CodedOutputStream.computeBytesSizeNoTag(blobs_.get(index));
            }

            // one tag byte per blob
            size += childSize + blobs_.size() * 1;
            size += unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Dispatch for BatchPayload; the same shape as Envelope's with two lists to freeze and
         * copy.
         */
        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BatchPayload();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Both lists are frozen; the sequence is a primitive.
                case MAKE_IMMUTABLE:
                    groups_.makeImmutable();
                    blobs_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder((byte) 0);
                // Under the merge visitor the group and blob lists are concatenated, and the
                // sequence is taken from the other message when it has one set.
                case VISIT: {
                    Visitor visitor = (Visitor) arg1;
                    BatchPayload other = (BatchPayload) arg2;
                    groups_ = visitor.visitList(groups_, other.groups_);
                    sequence_ = visitor.visitLong(hasSequence(), sequence_, other.hasSequence(), other.sequence_);
                    blobs_ = visitor.visitList(blobs_, other.blobs_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }

                    return this;
                }
                // Tag 10 is field 1 (length-delimited Group), tag 17 is field 2 with wire type 1
                // (fixed64) and tag 26 is field 3 (length-delimited bytes).
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg1;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg2;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // Copied before the first append because the initial list is
                                // shared.
                                if (!groups_.isModifiable()) {
                                    groups_ = GeneratedMessageLite.mutableCopy(groups_);
                                }

                                // Each field-1 record appends a Group in stream order.
                                groups_.add(input.readMessage(Group.parser(), extensionRegistry));
                            } else if (tag == 17) {
                                // The bit is set before the eight bytes are read; a later
                                // occurrence of field 2 overwrites the earlier value.
                                bitField0_ |= 1;
                                sequence_ = input.readFixed64();
                            } else if (tag == 26) {
                                // Copied before the first append, like the groups list.
                                if (!blobs_.isModifiable()) {
                                    blobs_ = GeneratedMessageLite.mutableCopy(blobs_);
                                }

                                // Each field-3 record appends one blob; empty blobs are kept as
                                // entries.
                                blobs_.add(input.readBytes());
                            } else if (!parseUnknownField(tag, input)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.unfinishedMessage = this;
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                            wrapped.unfinishedMessage = this;
                            throw new RuntimeException(wrapped);
                        } finally {
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Lazy parser creation with double-checked locking.
                    if (PARSER == null) {
                        synchronized (BatchPayload.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            // Frozen empty default, also handed out by defaultInstance().
            BatchPayload instance = new BatchPayload();
            DEFAULT_INSTANCE = instance;
            instance.makeImmutable();
        }

        /**
         * Starts from BatchPayload's default; NEW_BUILDER passes an ignored byte.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<BatchPayload, BatchPayload.Builder> implements BatchPayloadOrBuilder {
            Builder(byte unused) {
                this();
            }

            private Builder() {
                super(BatchPayload.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Empty marker for FlagRecord and its Builder.
     */
    public interface FlagRecordOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with an int32 level (field 1), a boolean flag (field 2) and a fixed64 timestamp
     * (field 3); used for Envelope field 4.
     */
    public static final class FlagRecord extends GeneratedMessageLite<FlagRecord, FlagRecord.Builder> implements FlagRecordOrBuilder {
        private static final FlagRecord DEFAULT_INSTANCE;
        private static volatile Parser<FlagRecord> PARSER;
        /**
         * Field 3, presence in bit 4; declared first but written last.
         */
        private long timestamp_;
        /**
         * Field 1, presence in bit 1.
         */
        private int level_;
        /**
         * Field 2, presence in bit 2.
         */
        private boolean enabled_;
        /**
         * Bits 1, 2 and 4 follow field numbers 1, 2 and 3, not declaration order.
         */
        private int bitField0_;

        private FlagRecord() {
        }

        /**
         * Returned by Envelope.getFlags when field 4 was never set.
         */
        public static FlagRecord defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Used by Envelope for every field-4 record.
         */
        public static Parser<FlagRecord> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Presence of the level, consulted by VISIT.
         */
        private boolean hasLevel() {
            return (bitField0_ & 1) == 1;
        }

        /**
         * Presence of the flag, consulted by VISIT.
         */
        private boolean hasEnabled() {
            return (bitField0_ & 2) == 2;
        }

        /**
         * Presence of the timestamp, consulted by VISIT.
         */
        private boolean hasTimestamp() {
            return (bitField0_ & 4) == 4;
        }

        /**
         * Writes set fields in field-number order, then unknown fields; each branch depends on the
         * matching presence bit, not on the value.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if ((bitField0_ & 1) == 1) {
                // int32 is varint-encoded, so a negative level is written as ten bytes.
                output.writeInt32(1, level_);
            }

            if ((bitField0_ & 2) == 2) {
                output.aP(enabled_);
            }

            if ((bitField0_ & 4) == 4) {
                // Fixed64 always takes eight bytes after its tag.
                output.writeFixed64(3, timestamp_);
            }

            unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            // Cached size; -1 means not yet computed.
            int memoizedSerializedSize = this.memoizedSerializedSize;
            if (memoizedSerializedSize != -1) {
                return memoizedSerializedSize;
            }
            int size = 0;

            if ((bitField0_ & 1) == 1) {
                size += CodedOutputStream.bb(level_);
            }

            if ((bitField0_ & 2) == 2) {
                size += CodedOutputStream.bQ();
            }

            if ((bitField0_ & 4) == 4) {
                size += CodedOutputStream.bd(3);
            }

            // Unknown fields kept from parsing are counted so the total matches writeTo.
            size += unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Dispatch for FlagRecord; no sub-messages, so the registry argument is not read.
         */
        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new FlagRecord();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Nothing to freeze: all three fields are primitives.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder((byte) 0);
                // Under the merge visitor each field comes from the other message when that one
                // has it set; otherwise the current value stays.
                case VISIT: {
                    Visitor visitor = (Visitor) arg1;
                    FlagRecord other = (FlagRecord) arg2;
                    level_ = visitor.visitInt(hasLevel(), level_, other.hasLevel(), other.level_);
                    enabled_ = visitor.visitBoolean(hasEnabled(), enabled_, other.hasEnabled(), other.enabled_);
                    timestamp_ = visitor.visitLong(hasTimestamp(), timestamp_, other.hasTimestamp(), other.timestamp_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }

                    return this;
                }
                // Tag 8 is field 1 (varint), tag 16 is field 2 (varint) and tag 25 is field 3
                // (fixed64, wire type 1).
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg1;
                    boolean done = false;

                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                bitField0_ |= 1;
                                // readInt32 keeps the low 32 bits of the varint, so a later
                                // occurrence overwrites an earlier one.
                                level_ = input.readInt32();
                            } else if (tag == 16) {
                                bitField0_ |= 2;
                                // Any nonzero varint counts as true, so a value of 2 reads as true
                                // and only 0 reads as false.
                                enabled_ = input.readRawVarint64() != 0L;
                            } else if (tag == 25) {
                                bitField0_ |= 4;
                                // Eight little-endian bytes read into the timestamp; bit 4 is set
                                // before the read.
                                timestamp_ = input.readFixed64();
                            } else if (!parseUnknownField(tag, input)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.unfinishedMessage = this;
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                            wrapped.unfinishedMessage = this;
                            throw new RuntimeException(wrapped);
                        } finally {
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Lazy parser creation with double-checked locking.
                    if (PARSER == null) {
                        synchronized (FlagRecord.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }

            return DEFAULT_INSTANCE;
        }

        static {
            // Frozen default with all fields zero or false and no bits set.
            FlagRecord instance = new FlagRecord();
            DEFAULT_INSTANCE = instance;
            instance.makeImmutable();
        }

        /**
         * Starts from FlagRecord's default; NEW_BUILDER passes an ignored byte.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<FlagRecord, FlagRecord.Builder> implements FlagRecordOrBuilder {
            Builder(byte unused) {
                this();
            }

            private Builder() {
                super(FlagRecord.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Empty marker for NamespacedValue and its Builder.
     */
    public interface NamespacedValueOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with an int32 count (field 1), a fixed64 counter (field 2) and a namespace string
     * (field 3); each Envelope field-5 record is one of these.
     */
    public static final class NamespacedValue extends GeneratedMessageLite<NamespacedValue, NamespacedValue.Builder> implements NamespacedValueOrBuilder {
        private static final NamespacedValue DEFAULT_INSTANCE;
        private static volatile Parser<NamespacedValue> PARSER;
        /**
         * Field 3, presence in bit 4; empty until read.
         */
        private String namespace_;
        /**
         * Field 2, presence in bit 2.
         */
        private long counter_;
        /**
         * Field 1, presence in bit 1.
         */
        private int count_;
        private int bitField0_;

        /**
         * Only the string needs a value; the numbers start at 0 with their bits clear.
         */
        private NamespacedValue() {
            namespace_ = "";
        }

        /**
         * Used by Envelope for each field-5 record.
         */
        public static Parser<NamespacedValue> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Presence of count, consulted by VISIT.
         */
        private boolean hasCount() {
            return (bitField0_ & 1) == 1;
        }

        /**
         * Presence of counter, consulted by VISIT.
         */
        private boolean hasCounter() {
            return (bitField0_ & 2) == 2;
        }

        /**
         * Presence of namespace, consulted by VISIT.
         */
        private boolean hasNamespace() {
            return (bitField0_ & 4) == 4;
        }

        /**
         * Writes count, counter and namespace in field order when their bits are set, then unknown
         * fields.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if ((bitField0_ & 1) == 1) {
                output.writeInt32(1, count_);
            }

            if ((bitField0_ & 2) == 2) {
                output.writeFixed64(2, counter_);
            }

            if ((bitField0_ & 4) == 4) {
                output.writeString(3, namespace_);
            }

            unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            // Cached size; later calls reuse the stored total.
            int memoizedSerializedSize = this.memoizedSerializedSize;
            if (memoizedSerializedSize != -1) {
                return memoizedSerializedSize;
            }
            int size = 0;

            if ((bitField0_ & 1) == 1) {
                size += CodedOutputStream.bb(count_);
            }

            if ((bitField0_ & 2) == 2) {
                size += CodedOutputStream.bd(2);
            }

            if ((bitField0_ & 4) == 4) {
                // Tag, length and UTF-8 bytes; a namespace "abc" adds 1 + 1 + 3 = 5.
                size += CodedOutputStream.computeStringSize(3, namespace_);
            }

            size += unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Dispatch for NamespacedValue; the merge branch reads no nested messages.
         */
        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new NamespacedValue();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Nothing to freeze: the fields are primitives and a String.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder((byte) 0);
                // Under the merge visitor each field comes from the other message when that one
                // has it set.
                case VISIT: {
                    Visitor visitor = (Visitor) arg1;
                    NamespacedValue other = (NamespacedValue) arg2;
                    count_ = visitor.visitInt(hasCount(), count_, other.hasCount(), other.count_);
                    counter_ = visitor.visitLong(hasCounter(), counter_, other.hasCounter(), other.counter_);
                    namespace_ = visitor.visitString(hasNamespace(), namespace_, other.hasNamespace(), other.namespace_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }

                    return this;
                }
                // Tag 8 is field 1 (varint), tag 17 is field 2 (fixed64) and tag 26 is field 3
                // (length-delimited string).
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg1;
                    boolean done = false;

                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                bitField0_ |= 1;
                                // The bit is set before the read; a repeated field 1 keeps the
                                // last value.
                                count_ = input.readInt32();
                            } else if (tag == 17) {
                                bitField0_ |= 2;
                                counter_ = input.readFixed64();
                            } else if (tag == 26) {
                                // Read before flagging, so a decoding failure leaves bit 4 clear.
                                String value = input.readString();
                                bitField0_ |= 4;
                                namespace_ = value;
                            } else if (!parseUnknownField(tag, input)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.unfinishedMessage = this;
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                            wrapped.unfinishedMessage = this;
                            throw new RuntimeException(wrapped);
                        } finally {
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Lazy parser creation with double-checked locking.
                    if (PARSER == null) {
                        synchronized (NamespacedValue.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }

            return DEFAULT_INSTANCE;
        }

        static {
            // Frozen default with an empty namespace and zero numbers.
            NamespacedValue instance = new NamespacedValue();
            DEFAULT_INSTANCE = instance;
            instance.makeImmutable();
        }

        /**
         * Starts from NamespacedValue's default; NEW_BUILDER passes an ignored byte.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<NamespacedValue, NamespacedValue.Builder> implements NamespacedValueOrBuilder {
            Builder(byte unused) {
                this();
            }

            private Builder() {
                super(NamespacedValue.DEFAULT_INSTANCE);
            }
        }
    }
}
