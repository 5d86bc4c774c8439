/*
 * Represents a proto2 message whose three fields (a string, a flag and a 32-bit interval) are all
 * required, and carries the codec for it. Builder.build and ADAPTER.decode each check that every
 * field was supplied and throw via missingRequiredFields otherwise. Because the constructor takes
 * only non-null values, an instance always holds all three. Tags other than 1 to 3 are kept as raw
 * unknown bytes and written back after the known fields on encode.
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
import com.squareup.wire.`internal`.missingRequiredFields
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class HeartbeatStat(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
        schemaIndex = 0
    )
    val ip: String,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.REQUIRED,
        schemaIndex = 1
    )
    val timeout: Boolean,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.REQUIRED,
        schemaIndex = 2
    )
    val interval_ms: Int,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<HeartbeatStat, HeartbeatStat.Builder>(ADAPTER, unknownFields) {

    /**
     * Copies the fields and unknown bytes into a Builder, and since all of them are set, build()
     * on the result cannot fail.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.ip = ip
        builder.timeout = timeout
        builder.interval_ms = interval_ms
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        ip: String = this.ip,
        timeout: Boolean = this.timeout,
        interval_ms: Int = this.interval_ms,
        unknownFields: ByteString = this.unknownFields
    ): HeartbeatStat = HeartbeatStat(ip, timeout, interval_ms, unknownFields)

    /**
     * Unknown bytes count toward equality, so two stats with the same ip, flag and interval can
     * still differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HeartbeatStat) return false
        if (unknownFields != other.unknownFields) return false
        if (ip != other.ip) return false
        if (timeout != other.timeout) return false
        if (interval_ms != other.interval_ms) return false
        return true
    }

    /**
     * Cached in the inherited hashCode field, with 0 meaning not yet computed. No null handling is
     * needed because every field is non-null.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + ip.hashCode()
            result = result * 37 + timeout.hashCode()
            result = result * 37 + interval_ms.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Every field is printed because none can be absent. Only ip goes through sanitize, being the
     * only string field.
     */
    override fun toString(): String = buildList {
        add("ip=${sanitize(ip)}")
        add("timeout=$timeout")
        add("interval_ms=$interval_ms")
    }.joinToString(prefix = "HeartbeatStat{", separator = ", ", postfix = "}")

    /**
     * Fields are nullable here so that build() can tell an unset value from a set one. The setters
     * accept only non-null values, so making a field unset again means assigning the public field
     * directly.
     */
    class Builder : Message.Builder<HeartbeatStat, Builder>() {
        @JvmField
        var ip: String? = null
        @JvmField
        var timeout: Boolean? = null
        @JvmField
        var interval_ms: Int? = null

        fun ip(ip: String): Builder {
            this.ip = ip
            return this
        }

        fun timeout(timeout: Boolean): Builder {
            this.timeout = timeout
            return this
        }

        fun interval_ms(interval_ms: Int): Builder {
            this.interval_ms = interval_ms
            return this
        }

        // Each missingRequiredFields call is given one field, so only the first missing one in the
        // order ip, timeout, interval_ms is named. A builder with only ip set fails naming
        // timeout, even though interval_ms is also missing.
        override fun build(): HeartbeatStat {
            val ip = this.ip ?: throw missingRequiredFields(this.ip, "ip")
            val timeout = this.timeout ?: throw missingRequiredFields(this.timeout, "timeout")
            val interval_ms = this.interval_ms ?: throw missingRequiredFields(this.interval_ms, "interval_ms")
            return HeartbeatStat(ip, timeout, interval_ms, buildUnknownFields())
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<HeartbeatStat> =
            object : ProtoAdapter<HeartbeatStat>(
                FieldEncoding.LENGTH_DELIMITED,
                HeartbeatStat::class,
                "type.googleapis.com/HeartbeatStat",
                Syntax.PROTO_2,
                null,
                "mcs.proto"
            ) {
                // Required fields are always written, so a false timeout still costs 2 bytes. For
                // a 4-character ip and interval_ms 1000, ip takes 1+1+4, timeout 2, and
                // interval_ms 1+2 for the two-byte varint: 11 bytes plus unknown fields.
                override fun encodedSize(value: HeartbeatStat): Int = value.unknownFields.size +
                        ProtoAdapter.STRING.encodedSizeWithTag(1, value.ip) +
                        ProtoAdapter.BOOL.encodedSizeWithTag(2, value.timeout) +
                        ProtoAdapter.INT32.encodedSizeWithTag(3, value.interval_ms)

                override fun encode(writer: ProtoWriter, value: HeartbeatStat) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ip)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.timeout)
                    ProtoAdapter.INT32.encodeWithTag(writer, 3, value.interval_ms)
                    writer.writeBytes(value.unknownFields)
                }

                // Written from the end of the buffer, so reverse tag order yields the same 1, 2, 3
                // and then unknown-bytes layout as the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: HeartbeatStat) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.INT32.encodeWithTag(writer, 3, value.interval_ms)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.timeout)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ip)
                }

                override fun decode(reader: ProtoReader): HeartbeatStat {
                    var ip: String? = null
                    var timeout: Boolean? = null
                    var interval_ms: Int? = null
                    val token = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        if (tag == -1) break
                        when (tag) {
                            // A tag seen twice keeps only its last value.
                            1 -> ip = ProtoAdapter.STRING.decode(reader)
                            2 -> timeout = ProtoAdapter.BOOL.decode(reader)
                            3 -> interval_ms = ProtoAdapter.INT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The message is closed before the required checks, so the reader is already
                    // past this message's bytes when one of the checks throws.
                    val unknownFields = reader.endMessageAndGetUnknownFields(token)
                    // Input lacking any required tag fails here instead of yielding a partial
                    // object. As in build(), only the first missing field in the order ip,
                    // timeout, interval_ms is named.
                    return HeartbeatStat(
                        ip = ip ?: throw missingRequiredFields(ip, "ip"),
                        timeout = timeout ?: throw missingRequiredFields(timeout, "timeout"),
                        interval_ms = interval_ms ?: throw missingRequiredFields(interval_ms, "interval_ms"),
                        unknownFields = unknownFields
                    )
                }

                // Drops only the unknown bytes. The ip, timeout and interval_ms fields are kept,
                // as none is marked for redaction.
                override fun redact(value: HeartbeatStat): HeartbeatStat = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

        /**
         * Builds an instance of [HeartbeatStat] using [Builder].
         */
        fun build(body: Builder.() -> Unit): HeartbeatStat {
            // The lambda must set all three fields or build() throws, so build { ip = "x"; timeout
            // = false } fails on interval_ms.
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}
