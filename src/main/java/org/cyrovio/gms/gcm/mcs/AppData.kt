/*
 * Holds one required pair of strings, key and value_, as a proto2 message and converts it to and
 * from the protobuf wire format. The companion ADAPTER does all sizing, encoding, decoding and
 * redaction, and the constructor passes it to Message so the base class serializes through it.
 * Builder collects the fields one at a time and build() fails if either is unset; decode applies
 * the same check to bytes read from a stream. Fields under unrecognized tags are kept as
 * unknownFields and written back after the known ones.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Both fields are required in proto2 terms, so every instance holds non-null strings;
 * unknownFields carries bytes read under other tags so they survive a decode and re-encode round
 * trip.
 */
class AppData(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, schemaIndex = 0)
    @JvmField
    val key: String,

    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", declaredName = "value", label = WireField.Label.REQUIRED, schemaIndex = 1)
    @JvmField
    val value_: String,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<AppData, AppData.Builder>(ADAPTER, unknownFields) {
    fun copy(key: String = this.key, value_: String = this.value_, unknownFields: ByteString = this.unknownFields): AppData =
        AppData(key, value_, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AppData) return false
        // Comparing unknownFields means two messages with equal key and value but different extra
        // bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (key != other.key) return false
        if (value_ != other.value_) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cached field from Message where 0 means not yet computed, so a result that
        // happens to be 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + key.hashCode()
            result = result * 37 + value_.hashCode()
            hashCode = result
        }
        return result
    }

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.key = key
        builder.value_ = value_
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * unknownFields is not included in the text.
     */
    override fun toString(): String = buildList {
        add("key=${sanitize(key)}")
        add("value_=${sanitize(value_)}")
    }.joinToString(", ", "AppData{", "}")

    class Builder : Message.Builder<AppData, Builder>() {
        @JvmField var key: String? = null

        @JvmField var value_: String? = null

        fun key(key: String): Builder {
            this.key = key
            return this
        }

        fun value_(value_: String): Builder {
            this.value_ = value_
            return this
        }

        // Throws through missingRequiredFields when key or value_ was never set, so a Builder
        // cannot yield an AppData with a null field.
        override fun build(): AppData = AppData(
            key = key ?: throw missingRequiredFields(key, "key"),
            value_ = value_ ?: throw missingRequiredFields(value_, "value_"),
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AppData> = object : ProtoAdapter<AppData>(
            FieldEncoding.LENGTH_DELIMITED, 
            AppData::class, 
            "type.googleapis.com/AppData", 
            Syntax.PROTO_2, 
            null, 
            "mcs.proto"
        ) {
            // Each string adds a tag byte, a varint length and its UTF-8 bytes: key "a" and value
            // "bc" with no unknown fields give 3 + 4 = 7.
            override fun encodedSize(`value`: AppData): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value_)
                return size
            }

            // Writes key, then value, then the retained unknown bytes.
            override fun encode(writer: ProtoWriter, `value`: AppData) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so calls run in the opposite order
            // to produce the same bytes as the forward encode: key, value, unknown fields.
            override fun encode(writer: ReverseProtoWriter, `value`: AppData) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
            }

            override fun decode(reader: ProtoReader): AppData {
                var key: String? = null
                var valueField: String? = null
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of the message; a tag seen twice keeps its
                    // last value, and any other tag is buffered by readUnknownField for
                    // endMessageAndGetUnknownFields.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> key = ProtoAdapter.STRING.decode(reader)
                        2 -> valueField = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                // Input missing tag 1 or tag 2 throws here instead of producing an AppData.
                return AppData(
                    key = key ?: throw missingRequiredFields(key, "key"),
                    value_ = valueField ?: throw missingRequiredFields(valueField, "value"),
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; key and value are kept because neither field is
            // marked redacted.
            override fun redact(`value`: AppData): AppData = value.copy(unknownFields = ByteString.EMPTY)
        }

        /**
         * Sets fields in a lambda on a fresh Builder, and throws as build() does if a field is
         * left unset.
         */
        inline fun build(block: Builder.() -> Unit): AppData = Builder().apply(block).build()
    }
}
