/*
 * Holds a protobuf message with three optional numeric fields (two 32-bit and one 64-bit), plus
 * the raw bytes of any fields it does not recognise, and converts it to and from the wire format.
 * Instances are immutable. Changes go through copy, or through newBuilder and then build on the
 * mutable Builder. The companion ADAPTER does all size calculation, encoding and decoding. It is
 * also the adapter handed to the Message base class, so every encode of an instance passes through
 * it. Null fields are left out of the output and decode back as null.
 */
package org.cyrovio.gms.gcm.mcs

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class HeartbeatAck(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0
    )
    @JvmField
    val stream_id: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1
    )
    @JvmField
    val last_stream_id_received: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 2
    )
    @JvmField
    val status: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<HeartbeatAck, HeartbeatAck.Builder>(
    ADAPTER,
    unknownFields
) {
    fun copy(
        stream_id: Int? = this.stream_id,
        last_stream_id_received: Int? = this.last_stream_id_received,
        status: Long? = this.status,
        unknownFields: ByteString = this.unknownFields
    ) = HeartbeatAck(stream_id, last_stream_id_received, status, unknownFields)

    /**
     * Unknown fields are compared first, so two messages with equal known fields but different
     * preserved unrecognised bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HeartbeatAck) return false
        if (unknownFields != other.unknownFields) return false
        return stream_id == other.stream_id
                && last_stream_id_received == other.last_stream_id_received
                && status == other.status
    }

    override fun hashCode(): Int {
        // The hashCode field is a cache held by the Message base class, and 0 means it has not
        // been computed yet. A message whose hash works out to exactly 0 is therefore recomputed
        // on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null field adds 0, the same as a value whose own hash is 0. So stream_id = null
            // and stream_id = 0 hash alike, while equals still tells them apart.
            result = result * 37 + (stream_id?.hashCode() ?: 0)
            result = result * 37 + (last_stream_id_received?.hashCode() ?: 0)
            result = result * 37 + (status?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.stream_id = stream_id
        builder.last_stream_id_received = last_stream_id_received
        builder.status = status
        // Carrying the unknown bytes into the builder means a newBuilder().build() round trip
        // keeps them.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (stream_id != null) result += """stream_id=$stream_id"""
        if (last_stream_id_received != null) result += """last_stream_id_received=$last_stream_id_received"""
        if (status != null) result += """status=$status"""
        return result.joinToString(prefix = "HeartbeatAck{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<HeartbeatAck, Builder>() {
        @JvmField
        var stream_id: Int? = null

        @JvmField
        var last_stream_id_received: Int? = null

        @JvmField
        var status: Long? = null

        fun stream_id(stream_id: Int?): Builder {
            this.stream_id = stream_id
            return this
        }

        fun last_stream_id_received(last_stream_id_received: Int?): Builder {
            this.last_stream_id_received = last_stream_id_received
            return this
        }

        fun status(status: Long?): Builder {
            this.status = status
            return this
        }

        /**
         * buildUnknownFields collects whatever was added with addUnknownFields, so unknown bytes
         * survive only if newBuilder or the caller supplied them.
         */
        override fun build(): HeartbeatAck = HeartbeatAck(
            stream_id = stream_id,
            last_stream_id_received = last_stream_id_received,
            status = status,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<HeartbeatAck> = object : ProtoAdapter<HeartbeatAck>(
            FieldEncoding.LENGTH_DELIMITED, 
            HeartbeatAck::class, 
            "type.googleapis.com/HeartbeatAck", 
            Syntax.PROTO_2, 
            null, 
            "mcs.proto"
        ) {
            // A null field adds 0 bytes. For example, stream_id = 5 with the others null gives 1
            // tag byte plus 1 varint byte = 2. A negative INT32 value is sign-extended to a
            // 10-byte varint.
            override fun encodedSize(value: HeartbeatAck): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.stream_id)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.last_stream_id_received)
                size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.status)
                return size
            }

            // Known fields are written in tag order 1, 2, 3, and the unrecognised bytes are
            // appended after them.
            override fun encode(writer: ProtoWriter, value: HeartbeatAck) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.stream_id)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.last_stream_id_received)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.status)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the back, so writing the steps in the
            // opposite order produces the same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: HeartbeatAck) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.status)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.last_stream_id_received)
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.stream_id)
            }

            override fun decode(reader: ProtoReader): HeartbeatAck {
                var stream_id: Int? = null
                var last_stream_id_received: Int? = null
                var status: Long? = null
                // forEachTag returns the bytes kept by readUnknownField. If a tag appears more
                // than once, the later value overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> stream_id = ProtoAdapter.INT32.decode(reader)
                        2 -> last_stream_id_received = ProtoAdapter.INT32.decode(reader)
                        3 -> status = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return HeartbeatAck(
                    stream_id = stream_id,
                    last_stream_id_received = last_stream_id_received,
                    status = status,
                    unknownFields = unknownFields
                )
            }

            // No field is marked redacted, so redaction only drops the unrecognised bytes and
            // keeps all three values.
            override fun redact(value: HeartbeatAck): HeartbeatAck = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs body against a fresh Builder, so HeartbeatAck.build { status = 1L } gives a message
         * with only status set.
         */
        fun build(body: Builder.() -> Unit): HeartbeatAck {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}
