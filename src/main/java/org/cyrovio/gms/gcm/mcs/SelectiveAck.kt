/*
 * Models a proto2 message from mcs.proto that holds a repeated string field at tag 1, together
 * with a Wire adapter that turns it into bytes and back. Decoding collects every tag-1 entry in
 * arrival order and keeps any other tag as raw unknown-field bytes. Encoding writes those bytes
 * back after the ids, so unrecognized data survives a round trip. Instances are immutable, and
 * changes go through copy or through newBuilder, whose build feeds back into the constructor.
 */
package org.cyrovio.gms.gcm.mcs

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.checkElementsNotNull
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Every construction path, including copy, Builder.build and the adapter's decode, ends in this
 * constructor, so the stored id always passes through immutableCopyOf.
 */
class SelectiveAck(
    id: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SelectiveAck, SelectiveAck.Builder>(ADAPTER, unknownFields) {
    /**
     * Tag 1 here must match the tag used in encodedSize, both encode methods and decode; REPEATED
     * means each list element is written as its own tag-1 entry.
     */
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        tag = 1,
        label = WireField.Label.REPEATED
    )
    @JvmField
    val id: List<String> = immutableCopyOf("id", id)

    fun copy(
        id: List<String> = this.id,
        unknownFields: ByteString = this.unknownFields
    ): SelectiveAck = SelectiveAck(id, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SelectiveAck) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        return true
    }

    /**
     * The hash is cached in the base class field, with 0 meaning not yet computed, so a state
     * whose hash really is 0 is recomputed on every call; unknown bytes hashing to h and ids
     * hashing to k give h * 37 + k.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Calling build on an untouched builder returned here yields a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.id = id
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty id list is left out, so a message with no ids prints as SelectiveAck{}.
        if (id.isNotEmpty()) result += """id=${sanitize(id)}"""
        return result.joinToString(prefix = "SelectiveAck{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<SelectiveAck, Builder>() {
        @JvmField
        var id: List<String> = emptyList()

        /**
         * Rejects a list with null elements; assigning the id field directly skips this check.
         */
        fun id(id: List<String>): Builder {
            checkElementsNotNull(id)
            this.id = id
            return this
        }

        public override fun build(): SelectiveAck = SelectiveAck(
            id = id,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SelectiveAck> = object : ProtoAdapter<SelectiveAck>(
            FieldEncoding.LENGTH_DELIMITED, 
            SelectiveAck::class, 
            "type.googleapis.com/SelectiveAck", 
            PROTO_2, 
            null, 
            "mcs.proto"
        ) {
            override fun encodedSize(value: SelectiveAck): Int {
                var size = value.unknownFields.size
                // Each element costs its own key, length prefix and UTF-8 bytes, so ids ["ab"]
                // take 1 + 1 + 2 = 4 bytes before the unknown fields are added.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SelectiveAck) {
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.id)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills from the end, so writing unknown fields first places them
            // after the ids, giving the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: SelectiveAck) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.id)
            }

            // Repeated tag-1 entries append in order, so 1:"a" followed by 1:"b" decodes to ["a",
            // "b"]; forEachTag returns the bytes gathered by readUnknownField for all other tags.
            override fun decode(reader: ProtoReader): SelectiveAck {
                val id = mutableListOf<String>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id.add(ProtoAdapter.STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SelectiveAck(
                    id = id,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown-field bytes are dropped; the ids are kept.
            override fun redact(value: SelectiveAck): SelectiveAck = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        inline fun build(body: Builder.() -> Unit): SelectiveAck = Builder().apply(body).build()

        private const val serialVersionUID: Long = 0L
    }
}
