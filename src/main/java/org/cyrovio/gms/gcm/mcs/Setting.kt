/*
 * Models a proto2 message from mcs.proto with two required strings, name at tag 1 and value_ at
 * tag 2, plus a Wire adapter for its byte form. Both the Builder and decode start with nullable
 * slots and throw through missingRequiredFields when either slot is still null, so no Setting
 * exists without both strings. Tags other than 1 and 2 are kept as raw unknown-field bytes and
 * written back after the two fields on encode. Instances are immutable, and copy or newBuilder
 * produce changed versions.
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
import com.squareup.wire.`internal`.missingRequiredFields
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * The tags 1 and 2 in these annotations must stay in step with encodedSize, both encode methods
 * and decode; declaredName records that tag 2 is called value in the schema.
 */
class Setting(
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        tag = 1,
        label = WireField.Label.REQUIRED
    )
    @JvmField
    val name: String,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
        tag = 2,
        label = WireField.Label.REQUIRED,
        declaredName = "value"
    )
    @JvmField
    val value_: String,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Setting, Setting.Builder>(ADAPTER, unknownFields) {
    fun copy(
        name: String = this.name,
        value_: String = this.value_,
        unknownFields: ByteString = this.unknownFields
    ): Setting = Setting(name, value_, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Setting) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (value_ != other.value_) return false
        return true
    }

    /**
     * The hash is cached in the base class with 0 as the not-computed marker, and combines unknown
     * bytes u, name n and value_ v as (u * 37 + n) * 37 + v.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + value_.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.name = name
        builder.value_ = value_
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Both fields are always printed, each passed through sanitize, because neither can be absent.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """name=${sanitize(name)}"""
        result += """value_=${sanitize(value_)}"""
        return result.joinToString(prefix = "Setting{", separator = ", ", postfix = "}")
    }

    /**
     * The fields start null so that build can tell an unset required field apart from an empty
     * string.
     */
    class Builder : Message.Builder<Setting, Builder>() {
        @JvmField
        var name: String? = null
        @JvmField
        var value_: String? = null

        fun name(name: String): Builder {
            this.name = name
            return this
        }

        fun value_(value_: String): Builder {
            this.value_ = value_
            return this
        }

        /**
         * Throws if name or value_ was never set; the arguments are checked in order, so only name
         * is reported when both are missing.
         */
        public override fun build(): Setting = Setting(
            name = name ?: throw missingRequiredFields(name, "name"),
            value_ = value_ ?: throw missingRequiredFields(value_, "value_"),
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Setting> = object : ProtoAdapter<Setting>(
            FieldEncoding.LENGTH_DELIMITED, 
            Setting::class, 
            "type.googleapis.com/Setting", 
            PROTO_2, 
            null, 
            "mcs.proto"
        ) {
            override fun encodedSize(value: Setting): Int {
                var size = value.unknownFields.size
                // Each required string is always counted, even when empty: name "ab" costs 1 key
                // byte + 1 length byte + 2 data bytes = 4, and an empty value_ still costs 2.
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value_)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Setting) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
                writer.writeBytes(value.unknownFields)
            }

            // The fields are written in reverse order because ReverseProtoWriter prepends. The
            // output therefore reads tag 1, tag 2, then the unknown fields, the same as the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: Setting) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            }

            // If a tag appears more than once, the later value replaces the earlier one, so
            // decoding 1:"a" then 1:"b" gives name "b".
            override fun decode(reader: ProtoReader): Setting {
                var name: String? = null
                var value_: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        2 -> value_ = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Input lacking tag 1 or tag 2 fails here instead of yielding a partial Setting.
                return Setting(
                    name = name ?: throw missingRequiredFields(name, "name"),
                    value_ = value_ ?: throw missingRequiredFields(value_, "value"),
                    unknownFields = unknownFields
                )
            }

            // Clears the unknown-field bytes only; name and value_ are kept.
            override fun redact(value: Setting): Setting = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        inline fun build(body: Builder.() -> Unit): Setting = Builder().apply(body).build()

        private const val serialVersionUID: Long = 0L
    }
}
