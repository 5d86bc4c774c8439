/*
 * Represents an immutable keep-alive message with three optional fields and carries the codec that
 * reads and writes it as proto2 bytes. ADAPTER.decode collects tags 1 to 3 and keeps any other tag
 * as raw unknown bytes. ADAPTER.encode writes the set fields and then those saved bytes, so
 * unrecognized data survives a round trip. Builder and copy are the two ways to derive a changed
 * instance, and both carry unknownFields over.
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

class HeartbeatPing(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0
    )
    val stream_id: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1
    )
    val last_stream_id_received: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 2
    )
    val status: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<HeartbeatPing, HeartbeatPing.Builder>(ADAPTER, unknownFields) {

    /**
     * Copies all three values and the saved unknown bytes into a fresh Builder, so build() on it
     * gives an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.stream_id = stream_id
        builder.last_stream_id_received = last_stream_id_received
        builder.status = status
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        stream_id: Int? = this.stream_id,
        last_stream_id_received: Int? = this.last_stream_id_received,
        status: Long? = this.status,
        unknownFields: ByteString = this.unknownFields
    ): HeartbeatPing = HeartbeatPing(stream_id, last_stream_id_received, status, unknownFields)

    /**
     * Unknown bytes take part in equality, so two pings with the same known values but different
     * unrecognized data are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HeartbeatPing) return false
        if (unknownFields != other.unknownFields) return false
        if (stream_id != other.stream_id) return false
        if (last_stream_id_received != other.last_stream_id_received) return false
        if (status != other.status) return false
        return true
    }

    /**
     * The hash is cached in the hashCode field inherited from Message, where 0 means not yet
     * computed, so a hash that really is 0 is recomputed on every call. With u, s, l and t as the
     * hashes of unknownFields and the three fields, and a null field counting as 0, the result is
     * ((u*37 + s)*37 + l)*37 + t, with Int overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (stream_id?.hashCode() ?: 0)
            result = result * 37 + (last_stream_id_received?.hashCode() ?: 0)
            result = result * 37 + (status?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields, so stream_id 5 with the rest null prints
     * HeartbeatPing{stream_id=5}, and an all-null ping prints HeartbeatPing{}.
     */
    override fun toString(): String = buildList {
        if (stream_id != null) add("stream_id=$stream_id")
        if (last_stream_id_received != null) add("last_stream_id_received=$last_stream_id_received")
        if (status != null) add("status=$status")
    }.joinToString(prefix = "HeartbeatPing{", separator = ", ", postfix = "}")

    /**
     * Mutable counterpart used by newBuilder and by the companion build helper. Its public fields
     * may be set directly or through the chained setters, and passing null clears a value.
     */
    class Builder : Message.Builder<HeartbeatPing, Builder>() {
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

        override fun build(): HeartbeatPing =
            HeartbeatPing(stream_id, last_stream_id_received, status, buildUnknownFields())
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<HeartbeatPing> =
            object : ProtoAdapter<HeartbeatPing>(
                FieldEncoding.LENGTH_DELIMITED,
                HeartbeatPing::class,
                "type.googleapis.com/HeartbeatPing",
                Syntax.PROTO_2,
                null,
                "mcs.proto"
            ) {
                // Must match what encode writes, and a null field adds 0 bytes. For stream_id 5
                // and status 300 the total is 2 bytes (tag, value) plus 3 bytes (tag, two-byte
                // varint), 5 in all before unknown fields.
                override fun encodedSize(value: HeartbeatPing): Int = value.unknownFields.size +
                        ProtoAdapter.INT32.encodedSizeWithTag(1, value.stream_id) +
                        ProtoAdapter.INT32.encodedSizeWithTag(2, value.last_stream_id_received) +
                        ProtoAdapter.INT64.encodedSizeWithTag(3, value.status)

                override fun encode(writer: ProtoWriter, value: HeartbeatPing) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.stream_id)
                    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.last_stream_id_received)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.status)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer fills its buffer from the end, so fields go in reverse tag
                // order to come out as 1, 2, 3 followed by the unknown bytes, the same layout as
                // the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: HeartbeatPing) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.status)
                    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.last_stream_id_received)
                    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.stream_id)
                }

                override fun decode(reader: ProtoReader): HeartbeatPing {
                    var stream_id: Int? = null
                    var last_stream_id_received: Int? = null
                    var status: Long? = null
                    val token = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        if (tag == -1) break
                        when (tag) {
                            // A repeated tag overwrites the earlier value, so the last occurrence
                            // wins.
                            1 -> stream_id = ProtoAdapter.INT32.decode(reader)
                            2 -> last_stream_id_received = ProtoAdapter.INT32.decode(reader)
                            3 -> status = ProtoAdapter.INT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // endMessageAndGetUnknownFields must run after the loop: it closes the message
                    // opened by beginMessage and returns the bytes of every tag that went to
                    // readUnknownField.
                    return HeartbeatPing(
                        stream_id = stream_id,
                        last_stream_id_received = last_stream_id_received,
                        status = status,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }

                // Only the unknown bytes are dropped. No field is marked for redaction, so all
                // three values stay visible.
                override fun redact(value: HeartbeatPing): HeartbeatPing = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

        /**
         * Builds an instance of [HeartbeatPing] using [Builder].
         */
        fun build(body: Builder.() -> Unit): HeartbeatPing {
            // The lambda runs against a fresh Builder, so build { stream_id = 5 } gives a ping
            // with only stream_id set.
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}
