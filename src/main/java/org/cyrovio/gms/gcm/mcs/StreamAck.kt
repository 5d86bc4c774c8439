/*
 * Models a proto2 message from mcs.proto that declares no fields, so its only content is whatever
 * raw unknown-field bytes arrive with it. The adapter passes those bytes through unchanged in both
 * directions, so decode followed by encode reproduces the input. equals and hashCode depend on
 * nothing but these bytes.
 */
package org.cyrovio.gms.gcm.mcs

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import okio.ByteString

/**
 * With no declared fields, two instances are equal exactly when their unknown bytes match, and a
 * plain StreamAck() carries none.
 */
class StreamAck(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<StreamAck, StreamAck.Builder>(ADAPTER, unknownFields) {
    fun copy(unknownFields: ByteString = this.unknownFields): StreamAck = StreamAck(unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StreamAck) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Unlike the messages with fields, this hash is not cached; the byte string's hash is returned
     * directly.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Always yields StreamAck{}, because unknown fields are never printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        return result.joinToString(prefix = "StreamAck{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<StreamAck, Builder>() {
        public override fun build(): StreamAck = StreamAck(
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<StreamAck> = object : ProtoAdapter<StreamAck>(
            FieldEncoding.LENGTH_DELIMITED, 
            StreamAck::class, 
            "type.googleapis.com/StreamAck", 
            PROTO_2, 
            null, 
            "mcs.proto"
        ) {
            // The size is just the count of unknown bytes, so a plain StreamAck() encodes to 0
            // bytes.
            override fun encodedSize(value: StreamAck): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: StreamAck) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: StreamAck) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): StreamAck {
                // Every tag is passed to readUnknownField, so all incoming fields end up in
                // unknownFields.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return StreamAck(
                    unknownFields = unknownFields
                )
            }

            // Redaction leaves an empty message equal to StreamAck().
            override fun redact(value: StreamAck): StreamAck = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        inline fun build(body: Builder.() -> Unit): StreamAck = Builder().apply(body).build()

        private const val serialVersionUID: Long = 0L
    }
}
