/*
 * Holds a proto2 error record from mcs.proto and converts it to and from protobuf bytes through
 * the Wire runtime. The record has a required integer code, optional message and type strings, and
 * an optional nested Extension. The companion ADAPTER does all encoding, decoding and redaction,
 * and hands the nested field to Extension.ADAPTER. Instances are immutable, so changes go through
 * newBuilder or copy. Tags this class does not recognize are kept as raw bytes and written back
 * after the known fields, so a decode followed by an encode preserves them.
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
 * Each WireField tag here must match the tag numbers the adapter reads and writes below, and
 * unknownFields takes part in equality and hashing.
 */
class ErrorInfo(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REQUIRED, schemaIndex = 0)
        @JvmField
        val code: Int,
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1)
        @JvmField
        val message: String? = null,
        @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 2)
        @JvmField
        val type: String? = null,
        @field:WireField(tag = 4, adapter = "org.cyrovio.gms.gcm.mcs.Extension#ADAPTER", schemaIndex = 3)
        @JvmField
        val extension: Extension? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<ErrorInfo, ErrorInfo.Builder>(ADAPTER, unknownFields) {

    /**
     * Every field, unknown bytes included, goes into a fresh Builder, so editing the builder
     * leaves this instance unchanged.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.code = code
        builder.message = message
        builder.type = type
        builder.extension = extension
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ErrorInfo) return false
        // Two records with the same known fields but different extra tags compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (code != other.code) return false
        if (message != other.message) return false
        if (type != other.type) return false
        if (extension != other.extension) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, where zero means not yet computed; a
        // combination that really hashes to zero is simply recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + code.hashCode()
            result = result * 37 + (message?.hashCode() ?: 0)
            result = result * 37 + (type?.hashCode() ?: 0)
            result = result * 37 + (extension?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val elements = mutableListOf<String>()
        elements += "code=$code"
        // Null optional fields are left out, so a record with only code 7 prints as
        // ErrorInfo{code=7}.
        if (message != null) elements += "message=${sanitize(message)}"
        if (type != null) elements += "type=${sanitize(type)}"
        if (extension != null) elements += "extension=$extension"
        return elements.joinToString(", ", "ErrorInfo{", "}")
    }

    /**
     * Replaces only the named fields, so copy(code = 3) keeps the message, type, extension and
     * unknown bytes.
     */
    fun copy(
            code: Int = this.code,
            message: String? = this.message,
            type: String? = this.type,
            extension: Extension? = this.extension,
            unknownFields: ByteString = this.unknownFields
    ): ErrorInfo = ErrorInfo(code, message, type, extension, unknownFields)

    class Builder : Message.Builder<ErrorInfo, Builder>() {
        // This slot is nullable, unlike in ErrorInfo, so build can tell an unset required field
        // from a code of zero.
        @JvmField
        var code: Int? = null

        @JvmField
        var message: String? = null

        @JvmField
        var type: String? = null

        @JvmField
        var extension: Extension? = null

        fun code(code: Int): Builder {
            this.code = code
            return this
        }

        fun message(message: String?): Builder {
            this.message = message
            return this
        }

        fun type(type: String?): Builder {
            this.type = type
            return this
        }

        fun extension(extension: Extension?): Builder {
            this.extension = extension
            return this
        }

        override fun build(): ErrorInfo {
            // Only code is checked, and the optional fields may stay null.
            val code = code ?: throw missingRequiredFields(code, "code")
            return ErrorInfo(code, message, type, extension, buildUnknownFields())
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ErrorInfo> = object : ProtoAdapter<ErrorInfo>(
                FieldEncoding.LENGTH_DELIMITED,
                ErrorInfo::class,
                "type.googleapis.com/ErrorInfo",
                Syntax.PROTO_2,
                null,
                "mcs.proto"
        ) {
            // Wire reports zero size for null optional fields. For code 5 alone this gives one tag
            // byte plus one varint byte, so 2, while a negative code takes a 10-byte varint.
            override fun encodedSize(value: ErrorInfo): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.code)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.type)
                size += Extension.ADAPTER.encodedSizeWithTag(4, value.extension)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ErrorInfo) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.code)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.type)
                Extension.ADAPTER.encodeWithTag(writer, 4, value.extension)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output back to front. Writing the fields in reverse
            // here gives the same byte order as the forward encode: tags 1 to 4, then the unknown
            // bytes.
            override fun encode(writer: ReverseProtoWriter, value: ErrorInfo) {
                writer.writeBytes(value.unknownFields)
                Extension.ADAPTER.encodeWithTag(writer, 4, value.extension)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.type)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.code)
            }

            override fun decode(reader: ProtoReader): ErrorInfo {
                var code: Int? = null
                var message: String? = null
                var type: String? = null
                var extension: Extension? = null
                // A tag seen twice overwrites the earlier value, so the last one wins. Unmatched
                // tags are collected into the unknown bytes that forEachTag returns.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> code = ProtoAdapter.INT32.decode(reader)
                        2 -> message = ProtoAdapter.STRING.decode(reader)
                        3 -> type = ProtoAdapter.STRING.decode(reader)
                        4 -> extension = Extension.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Decoding fails here when no tag 1 was present.
                return ErrorInfo(
                        code = code ?: throw missingRequiredFields(code, "code"),
                        message = message,
                        type = type,
                        extension = extension,
                        unknownFields = unknownFields
                )
            }

            // Keeps code, message and type, redacts the nested extension through its own adapter,
            // and drops the unknown bytes.
            override fun redact(value: ErrorInfo): ErrorInfo = value.copy(
                    extension = value.extension?.let { Extension.ADAPTER.redact(it) },
                    unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Lets callers fill a Builder in a lambda, such as build { code = 1 }, and then runs the
         * required-field check in build.
         */
        inline fun build(body: Builder.() -> Unit): ErrorInfo = Builder().apply(body).build()
    }
}
