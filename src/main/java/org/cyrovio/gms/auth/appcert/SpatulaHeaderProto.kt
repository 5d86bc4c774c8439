/*
 * Models a protobuf proto2 header message and its nested PackageInfo as immutable Kotlin values,
 * and converts them to and from wire bytes. Each message carries nullable fields, where null means
 * the field is absent, plus the raw bytes of any fields it does not recognise. A companion ADAPTER
 * does the encoding, size calculation, decoding and redaction. A mutable Builder collects values
 * and produces a message through build(). The outer adapter hands field 1 to PackageInfo.ADAPTER,
 * so the nested type is read and written inside the outer message's bytes.
 */
package org.cyrovio.gms.auth.appcert

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Tags 1 to 5 fix the wire positions, so renumbering any tag breaks compatibility with bytes
 * already written. unknownFields keeps the bytes of fields that decode did not recognise, so they
 * survive a decode and re-encode round trip.
 */
class SpatulaHeaderProto(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.gms.auth.appcert.SpatulaHeaderProto\$PackageInfo#ADAPTER",
        schemaIndex = 0
    )
    val packageInfo: PackageInfo? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 1
    )
    val hmac: ByteString? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        schemaIndex = 2
    )
    val deviceId: Long? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        schemaIndex = 3
    )
    val keyId: Long? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 4
    )
    val keyCert: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SpatulaHeaderProto, SpatulaHeaderProto.Builder>(ADAPTER, unknownFields) {

    /**
     * Only tags 1 and 3 are declared. A tag 2 field in the input is therefore kept as unknown
     * bytes and is not dropped.
     */
    class PackageInfo(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 0
        )
        val packageName: String? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 1
        )
        val packageCertificateHash: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<PackageInfo, PackageInfo.Builder>(ADAPTER, unknownFields) {

        /**
         * Copies every known field and the unknown bytes, so calling build() on an unchanged
         * builder returns a message equal to this one.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.packageName = packageName
            builder.packageCertificateHash = packageCertificateHash
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * The unknown bytes count toward equality. Two messages with the same names but different
         * unrecognised fields are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is PackageInfo) return false
            return unknownFields == other.unknownFields
                    && packageName == other.packageName
                    && packageCertificateHash == other.packageCertificateHash
        }

        /**
         * The result is cached in the inherited hashCode field, and 0 means "not computed yet". A
         * hash that really works out to 0 is recomputed on every call, which still gives the same
         * answer.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (packageName?.hashCode() ?: 0)
                result = result * 37 + (packageCertificateHash?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Null fields are left out, so a message with no fields prints "PackageInfo{}". String
         * values go through sanitize before they are added.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (packageName != null) result += """packageName=${sanitize(packageName)}"""
            if (packageCertificateHash != null) result += """packageCertificateHash=${sanitize(packageCertificateHash)}"""
            return result.joinToString(prefix = "PackageInfo{", separator = ", ", postfix = "}")
        }

        fun copy(
            packageName: String? = this.packageName,
            packageCertificateHash: String? = this.packageCertificateHash,
            unknownFields: ByteString = this.unknownFields
        ): PackageInfo = PackageInfo(packageName, packageCertificateHash, unknownFields)

        class Builder : Message.Builder<PackageInfo, Builder>() {
            @JvmField
            var packageName: String? = null

            @JvmField
            var packageCertificateHash: String? = null

            fun packageName(packageName: String?) = apply {
                this.packageName = packageName
            }

            fun packageCertificateHash(packageCertificateHash: String?) = apply {
                this.packageCertificateHash = packageCertificateHash
            }

            // buildUnknownFields() returns whatever addUnknownFields collected, for example the
            // bytes copied in by newBuilder().
            override fun build() = PackageInfo(
                packageName = packageName,
                packageCertificateHash = packageCertificateHash,
                unknownFields = buildUnknownFields()
            )
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<PackageInfo> = object : ProtoAdapter<PackageInfo>(
                FieldEncoding.LENGTH_DELIMITED,
                PackageInfo::class,
                "type.googleapis.com/SpatulaHeaderProto.PackageInfo",
                Syntax.PROTO_2,
                null,
                "appcert.proto"
            ) {
                // A null field adds nothing to the size. For example, packageName "ab" costs one
                // key byte (tag 1, length-delimited), one length byte and two data bytes, so 4 in
                // total.
                override fun encodedSize(value: PackageInfo): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.packageName)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.packageCertificateHash)
                    return size
                }

                // Fields are written in tag order, and the unknown bytes always go last.
                // encodedSize must agree with these writes.
                override fun encode(writer: ProtoWriter, value: PackageInfo) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.packageName)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.packageCertificateHash)
                    writer.writeBytes(value.unknownFields)
                }

                // A ReverseProtoWriter fills its output from the end, so the steps run in the
                // opposite order to the forward encode. Both paths then produce the same bytes.
                override fun encode(writer: ReverseProtoWriter, value: PackageInfo) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.packageCertificateHash)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.packageName)
                }

                // forEachTag reads the message's fields until its end and returns the unknown
                // bytes it collected. If a tag appears more than once, the last value is kept
                // because each read replaces the variable.
                override fun decode(reader: ProtoReader): PackageInfo {
                    var packageName: String? = null
                    var packageCertificateHash: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> packageName = ProtoAdapter.STRING.decode(reader)
                            3 -> packageCertificateHash = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return PackageInfo(
                        packageName = packageName,
                        packageCertificateHash = packageCertificateHash,
                        unknownFields = unknownFields
                    )
                }

                // Only the unknown bytes are cleared. packageName and packageCertificateHash are
                // kept as they are.
                override fun redact(value: PackageInfo): PackageInfo = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Lets callers write PackageInfo.build { packageName = ... }, which runs the block on
             * a fresh Builder and then builds it.
             */
            inline fun build(body: Builder.() -> Unit): PackageInfo = Builder().apply(body).build()

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Copies all five fields and the unknown bytes into a new builder, in the same way as
     * PackageInfo.newBuilder.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.packageInfo = packageInfo
        builder.hmac = hmac
        builder.deviceId = deviceId
        builder.keyId = keyId
        builder.keyCert = keyCert
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * A packageInfo comparison calls PackageInfo.equals, so the nested message's unknown bytes
     * also affect equality.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SpatulaHeaderProto) return false
        return unknownFields == other.unknownFields
                && packageInfo == other.packageInfo
                && hmac == other.hmac
                && deviceId == other.deviceId
                && keyId == other.keyId
                && keyCert == other.keyCert
    }

    /**
     * packageInfo contributes its own cached hash. The fields are combined with a factor of 37 in
     * a fixed order, so swapping hmac and keyCert values changes the result.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (packageInfo?.hashCode() ?: 0)
            result = result * 37 + (hmac?.hashCode() ?: 0)
            result = result * 37 + (deviceId?.hashCode() ?: 0)
            result = result * 37 + (keyId?.hashCode() ?: 0)
            result = result * 37 + (keyCert?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * The ByteString fields print through ByteString's own toString, and packageInfo prints
     * through PackageInfo.toString. Unlike the nested type, no sanitize step is applied here.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (packageInfo != null) result += """packageInfo=$packageInfo"""
        if (hmac != null) result += """hmac=$hmac"""
        if (deviceId != null) result += """deviceId=$deviceId"""
        if (keyId != null) result += """keyId=$keyId"""
        if (keyCert != null) result += """keyCert=$keyCert"""
        return result.joinToString(prefix = "SpatulaHeaderProto{", separator = ", ", postfix = "}")
    }

    fun copy(
        packageInfo: PackageInfo? = this.packageInfo,
        hmac: ByteString? = this.hmac,
        deviceId: Long? = this.deviceId,
        keyId: Long? = this.keyId,
        keyCert: ByteString? = this.keyCert,
        unknownFields: ByteString = this.unknownFields
    ): SpatulaHeaderProto = SpatulaHeaderProto(packageInfo, hmac, deviceId, keyId, keyCert, unknownFields)

    /**
     * Holds the same five nullable fields as the message. Any field left unset stays null and is
     * absent from the built message.
     */
    class Builder : Message.Builder<SpatulaHeaderProto, Builder>() {
        @JvmField
        var packageInfo: PackageInfo? = null

        @JvmField
        var hmac: ByteString? = null

        @JvmField
        var deviceId: Long? = null

        @JvmField
        var keyId: Long? = null

        @JvmField
        var keyCert: ByteString? = null

        fun packageInfo(packageInfo: PackageInfo?) = apply {
            this.packageInfo = packageInfo
        }

        fun hmac(hmac: ByteString?) = apply {
            this.hmac = hmac
        }

        fun deviceId(deviceId: Long?) = apply {
            this.deviceId = deviceId
        }

        fun keyId(keyId: Long?) = apply {
            this.keyId = keyId
        }

        fun keyCert(keyCert: ByteString?) = apply {
            this.keyCert = keyCert
        }

        // All the builder's fields pass straight through, and the unknown bytes come from
        // buildUnknownFields().
        override fun build() = SpatulaHeaderProto(
            packageInfo = packageInfo,
            hmac = hmac,
            deviceId = deviceId,
            keyId = keyId,
            keyCert = keyCert,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SpatulaHeaderProto> = object : ProtoAdapter<SpatulaHeaderProto>(
            FieldEncoding.LENGTH_DELIMITED,
            SpatulaHeaderProto::class,
            "type.googleapis.com/SpatulaHeaderProto",
            Syntax.PROTO_2,
            null,
            "appcert.proto"
        ) {
            // UINT64 fields are sized as varints. For example, deviceId 300 takes one key byte and
            // two value bytes, so 3. A negative Long is treated as a large unsigned value and
            // takes ten value bytes.
            override fun encodedSize(value: SpatulaHeaderProto): Int {
                var size = value.unknownFields.size
                size += PackageInfo.ADAPTER.encodedSizeWithTag(1, value.packageInfo)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.hmac)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.deviceId)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.keyId)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(5, value.keyCert)
                return size
            }

            // The nested PackageInfo is written length-delimited under tag 1, and its length comes
            // from PackageInfo.ADAPTER.encodedSize. The unknown bytes follow the tag 5 field.
            override fun encode(writer: ProtoWriter, value: SpatulaHeaderProto) {
                PackageInfo.ADAPTER.encodeWithTag(writer, 1, value.packageInfo)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.hmac)
                ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.deviceId)
                ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.keyId)
                ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.keyCert)
                writer.writeBytes(value.unknownFields)
            }

            // This mirrors the forward encode in reverse order. The unknown bytes go in first, so
            // they end up last in the output.
            override fun encode(writer: ReverseProtoWriter, value: SpatulaHeaderProto) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.keyCert)
                ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.keyId)
                ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.deviceId)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.hmac)
                PackageInfo.ADAPTER.encodeWithTag(writer, 1, value.packageInfo)
            }

            // Every field starts as null, and a field that is missing from the input stays null in
            // the result.
            override fun decode(reader: ProtoReader): SpatulaHeaderProto {
                var packageInfo: PackageInfo? = null
                var hmac: ByteString? = null
                var deviceId: Long? = null
                var keyId: Long? = null
                var keyCert: ByteString? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 replaces the earlier PackageInfo; the two are not
                        // merged.
                        1 -> packageInfo = PackageInfo.ADAPTER.decode(reader)
                        2 -> hmac = ProtoAdapter.BYTES.decode(reader)
                        // UINT64 yields a Long, so values above Long.MAX_VALUE come out as
                        // negative numbers.
                        3 -> deviceId = ProtoAdapter.UINT64.decode(reader)
                        4 -> keyId = ProtoAdapter.UINT64.decode(reader)
                        5 -> keyCert = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SpatulaHeaderProto(
                    packageInfo = packageInfo,
                    hmac = hmac,
                    deviceId = deviceId,
                    keyId = keyId,
                    keyCert = keyCert,
                    unknownFields = unknownFields
                )
            }

            // The nested PackageInfo is redacted through its own adapter. hmac, deviceId, keyId
            // and keyCert are kept, and only the unknown bytes at both levels are cleared.
            override fun redact(value: SpatulaHeaderProto): SpatulaHeaderProto = value.copy(
                packageInfo = value.packageInfo?.let(PackageInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Lets callers build a message in a block, for example SpatulaHeaderProto.build { keyId =
         * 1L }, instead of chaining setters.
         */
        inline fun build(body: Builder.() -> Unit): SpatulaHeaderProto = Builder().apply(body).build()

        private const val serialVersionUID: Long = 0L
    }
}
