/*
 * Represents a proto2 message with no declared fields, so its only content is whatever unknown-tag
 * bytes were read or added. The companion ADAPTER sizes, writes and reads those bytes, and Builder
 * and copy only carry them across. Two instances are equal exactly when their unknownFields match,
 * and an empty instance encodes to zero bytes.
 */
package org.cyrovio.gms.gcm.mcs

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class Close(unknownFields: ByteString = ByteString.EMPTY) : Message<Close, Close.Builder>(ADAPTER, unknownFields) {
    fun copy(unknownFields: ByteString = this.unknownFields): Close = Close(unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Close) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Computed from unknownFields on each call, which matches equals, since that compares only
     * those bytes.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun toString(): String = "Close{}"

    class Builder : Message.Builder<Close, Builder>() {
        override fun build(): Close = Close(unknownFields = buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Close> = object : ProtoAdapter<Close>(
            FieldEncoding.LENGTH_DELIMITED, 
            Close::class, 
            "type.googleapis.com/Close", 
            Syntax.PROTO_2, 
            null, 
            "mcs.proto"
        ) {
            // Size is just the retained bytes, so an empty Close has size 0.
            override fun encodedSize(`value`: Close): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, `value`: Close) {
                writer.writeBytes(value.unknownFields)
            }

            // With a single block to write, the forward and reverse writers need the same one
            // call.
            override fun encode(writer: ReverseProtoWriter, `value`: Close) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Close {
                val token = reader.beginMessage()
                while (true) {
                    // Every tag is unknown here, so each field is read as an unknown field until
                    // nextTag returns -1, and all of them become the new message's unknownFields.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return Close(unknownFields)
            }

            // Redacting leaves an empty Close, since unknown bytes are its only content.
            override fun redact(`value`: Close): Close = value.copy(unknownFields = ByteString.EMPTY)
        }

        /**
         * Builds through a lambda on a new Builder; with no required fields this cannot fail for
         * missing data.
         */
        inline fun build(block: Builder.() -> Unit): Close = Builder().apply(block).build()
    }
}
