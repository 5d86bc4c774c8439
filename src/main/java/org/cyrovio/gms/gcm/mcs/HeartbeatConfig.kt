/*
 * Holds a protobuf message with an optional boolean, an optional string and an optional 32-bit
 * integer, plus the raw bytes of unrecognised fields, and converts it to and from the wire format.
 * Instances are immutable. Changes go through copy, or through newBuilder and then build on the
 * mutable Builder. The companion ADAPTER computes sizes, encodes in forward or reverse order, and
 * decodes. It is also the adapter given to the Message base class. Null fields are omitted when
 * writing and come back as null when reading.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class HeartbeatConfig(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 0
    )
    @JvmField
    val upload_stat: Boolean? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1
    )
    @JvmField
    val ip: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 2
    )
    @JvmField
    val interval_ms: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<HeartbeatConfig, HeartbeatConfig.Builder>(
    ADAPTER,
    unknownFields
) {
    fun copy(
        upload_stat: Boolean? = this.upload_stat,
        ip: String? = this.ip,
        interval_ms: Int? = this.interval_ms,
        unknownFields: ByteString = this.unknownFields
    ) = HeartbeatConfig(upload_stat, ip, interval_ms, unknownFields)

    /**
     * Unrecognised bytes must match too, so a decoded message carrying extra fields is unequal to
     * one built with the same three values.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HeartbeatConfig) return false
        if (unknownFields != other.unknownFields) return false
        return upload_stat == other.upload_stat
                && this.ip == other.ip
                && interval_ms == other.interval_ms
    }

    override fun hashCode(): Int {
        // The cached hash lives in the Message base class, and 0 marks it as not computed. A hash
        // that really equals 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (upload_stat?.hashCode() ?: 0)
            // Null fields add 0, so the hash cannot tell null from a value whose hash is 0, such
            // as interval_ms = 0. equals still can.
            result = result * 37 + (ip?.hashCode() ?: 0)
            result = result * 37 + (interval_ms?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.upload_stat = upload_stat
        builder.ip = this.ip
        builder.interval_ms = interval_ms
        // Copying the unrecognised bytes lets newBuilder().build() reproduce the original message
        // exactly.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (upload_stat != null) result += """upload_stat=$upload_stat"""
        // The string is passed through sanitize before printing, while the boolean and the integer
        // are printed as they are.
        if (this.ip != null) result += """ip=${sanitize(this.ip)}"""
        if (interval_ms != null) result += """interval_ms=$interval_ms"""
        return result.joinToString(prefix = "HeartbeatConfig{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<HeartbeatConfig, Builder>() {
        @JvmField
        var upload_stat: Boolean? = null

        @JvmField
        var ip: String? = null

        @JvmField
        var interval_ms: Int? = null

        fun upload_stat(upload_stat: Boolean?): Builder {
            this.upload_stat = upload_stat
            return this
        }

        fun ip(ip: String?): Builder {
            this.ip = ip
            return this
        }

        fun interval_ms(interval_ms: Int?): Builder {
            this.interval_ms = interval_ms
            return this
        }

        /**
         * buildUnknownFields returns only what was added to this builder, so a builder made with a
         * plain Builder() produces no unknown bytes.
         */
        override fun build(): HeartbeatConfig = HeartbeatConfig(
            upload_stat = upload_stat,
            ip = this.ip,
            interval_ms = interval_ms,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<HeartbeatConfig> = object : ProtoAdapter<HeartbeatConfig>(
            FieldEncoding.LENGTH_DELIMITED, 
            HeartbeatConfig::class, 
            "type.googleapis.com/HeartbeatConfig", 
            Syntax.PROTO_2, 
            null, 
            "mcs.proto"
        ) {
            // Each null field costs 0 bytes. For example, upload_stat = true gives 2 bytes, and
            // interval_ms = 1000 gives 1 tag byte plus a 2-byte varint = 3. A 7-byte ip gives 1
            // tag byte, 1 length byte and 7 bytes = 9, for a total of 14.
            override fun encodedSize(value: HeartbeatConfig): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.upload_stat)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.ip)
                size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.interval_ms)
                return size
            }

            // Writes the fields in tag order 1, 2, 3, then appends the unrecognised bytes
            // unchanged.
            override fun encode(writer: ProtoWriter, value: HeartbeatConfig) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.upload_stat)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ip)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.interval_ms)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so the steps run in mirror order to yield the same byte
            // sequence as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: HeartbeatConfig) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.interval_ms)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ip)
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.upload_stat)
            }

            override fun decode(reader: ProtoReader): HeartbeatConfig {
                var upload_stat: Boolean? = null
                var ip: String? = null
                var interval_ms: Int? = null
                // Unrecognised tags are stored by readUnknownField and returned by forEachTag. A
                // tag that repeats keeps its last decoded value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> upload_stat = ProtoAdapter.BOOL.decode(reader)
                        2 -> ip = ProtoAdapter.STRING.decode(reader)
                        3 -> interval_ms = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return HeartbeatConfig(
                    upload_stat = upload_stat,
                    ip = ip,
                    interval_ms = interval_ms,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps upload_stat, ip and interval_ms as they are, and clears only the
            // unrecognised bytes.
            override fun redact(value: HeartbeatConfig): HeartbeatConfig = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Applies body to a new Builder and then builds it, so HeartbeatConfig.build { interval_ms
         * = 1000 } leaves the other two fields null.
         */
        fun build(body: Builder.() -> Unit): HeartbeatConfig {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}
