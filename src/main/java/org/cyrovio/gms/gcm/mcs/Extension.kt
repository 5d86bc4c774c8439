/*
 * Holds a proto2 extension entry from mcs.proto, an integer id and a raw byte payload, both
 * required. It is converted to and from protobuf bytes through the Wire runtime. The companion
 * ADAPTER encodes, decodes and redacts it, and ErrorInfo's adapter calls it for its tag 4 field.
 * Both Builder and decode refuse to produce an instance unless the id and the payload are set.
 * Unrecognized tags survive a round trip as unknown bytes.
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
import com.squareup.wire.internal.missingRequiredFields
import okio.ByteString

/**
 * The schema declares the payload as data, and it is named data_ here. Both fields are non-null,
 * so every instance has an id and a payload.
 */
class Extension(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REQUIRED, schemaIndex = 0)
        @JvmField
        val id: Int,
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BYTES", label = WireField.Label.REQUIRED, declaredName = "data", schemaIndex = 1)
        @JvmField
        val data_: ByteString,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<Extension, Extension.Builder>(ADAPTER, unknownFields) {

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.id = id
        builder.data_ = data_
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Extension) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (data_ != other.data_) return false
        return true
    }

    /**
     * Same caching as in ErrorInfo, and ByteString hashes by content, so equal payloads give equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + data_.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val elements = mutableListOf<String>()
        elements += "id=$id"
        // The payload is always printed, because the field is required.
        elements += "data_=$data_"
        return elements.joinToString(", ", "Extension{", "}")
    }

    fun copy(
            id: Int = this.id,
            data_: ByteString = this.data_,
            unknownFields: ByteString = this.unknownFields
    ): Extension = Extension(id, data_, unknownFields)

    class Builder : Message.Builder<Extension, Builder>() {
        @JvmField
        var id: Int? = null

        // Both slots start null so that build can detect a field that was never set. An empty
        // payload set on purpose still counts as present.
        @JvmField
        var data_: ByteString? = null

        fun id(id: Int): Builder {
            this.id = id
            return this
        }

        fun data_(data_: ByteString): Builder {
            this.data_ = data_
            return this
        }

        override fun build(): Extension {
            val id = id ?: throw missingRequiredFields(id, "id")
            // The id is checked first, so when both fields are unset the error names only id.
            val data_ = data_ ?: throw missingRequiredFields(data_, "data_")
            return Extension(id, data_, buildUnknownFields())
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<Extension> = object : ProtoAdapter<Extension>(
                FieldEncoding.LENGTH_DELIMITED,
                Extension::class,
                "type.googleapis.com/Extension",
                Syntax.PROTO_2,
                null,
                "mcs.proto"
        ) {
            // For id 1 and a 3-byte payload, the id costs a tag byte plus a varint byte, which is
            // 2. The payload costs a tag byte, a length byte and 3 data bytes, which is 5, for 7
            // in total plus any unknown bytes.
            override fun encodedSize(value: Extension): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.id)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.data_)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Extension) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.data_)
                writer.writeBytes(value.unknownFields)
            }

            // The order is reversed because ReverseProtoWriter fills back to front, so the bytes
            // match the forward encode: id, payload, then unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: Extension) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.data_)
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
            }

            override fun decode(reader: ProtoReader): Extension {
                var id: Int? = null
                var data_: ByteString? = null
                // A repeated tag keeps its last value, and any other tag is stored as unknown
                // bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.INT32.decode(reader)
                        2 -> data_ = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // A message missing tag 1 or tag 2 fails here instead of producing a half-filled
                // instance.
                return Extension(
                        id = id ?: throw missingRequiredFields(id, "id"),
                        data_ = data_ ?: throw missingRequiredFields(data_, "data"),
                        unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are removed, and the id and payload are kept as they are.
            override fun redact(value: Extension): Extension = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        inline fun build(body: Builder.() -> Unit): Extension = Builder().apply(body).build()
    }
}
