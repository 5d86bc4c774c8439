/*
 * Defines a proto2 message, handled by the Wire runtime, that carries a string, two unsigned
 * 64-bit numbers, a nested VersionInfo record and a second string, along with the raw bytes of any
 * fields it does not recognise. Both message classes are immutable, so changes go through
 * newBuilder, copy, Builder.build or the companion build blocks, and each of these produces a new
 * instance. Each companion ADAPTER does all of the wire work. decode reads tags into local
 * variables and then constructs the message. encodedSize and the two encode overloads write the
 * known fields followed by the kept unknown bytes, and redact clears those unknown bytes. The
 * outer adapter hands tag 4 to VersionInfo.ADAPTER for sizing, writing, reading and redaction.
 */
package org.cyrovio.gms.auth.appcert

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is nullable, and null means the field is absent, so nothing is written for it. No
 * field uses tag 5, so a tag-5 entry in the input is kept in unknownFields like any other
 * unrecognised tag.
 */
class DeviceKeyRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
    )
    @JvmField
    val droidGuardResult: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        schemaIndex = 1,
    )
    @JvmField
    val androidId: Long? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        schemaIndex = 2,
    )
    @JvmField
    val sessionId: Long? = null,
    @field:WireField(
        tag = 4,
        adapter = "org.cyrovio.gms.auth.appcert.DeviceKeyRequest${'$'}VersionInfo#ADAPTER",
        schemaIndex = 3,
    )
    @JvmField
    val versionInfo: VersionInfo? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 4,
    )
    @JvmField
    val token: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DeviceKeyRequest, DeviceKeyRequest.Builder>(ADAPTER, unknownFields) {
    /**
     * Carries every field and the unknown bytes over, so calling build() on an unchanged builder
     * gives a message equal to this one.
     */
    override fun newBuilder(): Builder = Builder().also {
        it.droidGuardResult = droidGuardResult
        it.androidId = androidId
        it.sessionId = sessionId
        it.versionInfo = versionInfo
        it.token = token
        it.addUnknownFields(unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeviceKeyRequest) return false
        // Unknown bytes take part in equality, so two messages with the same known fields but
        // different unrecognised bytes are not equal.
        return unknownFields == other.unknownFields
                && droidGuardResult == other.droidGuardResult
                && androidId == other.androidId
                && sessionId == other.sessionId
                && versionInfo == other.versionInfo
                && token == other.token
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, with 0 meaning "not yet computed". The cache stays
        // valid because every field is a val. A message whose hash really is 0 is recomputed on
        // each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // In Kotlin a null value hashes to 0, so each absent field still multiplies the
            // running result by 37 but adds nothing.
            result = result * 37 + droidGuardResult.hashCode()
            result = result * 37 + androidId.hashCode()
            result = result * 37 + sessionId.hashCode()
            result = result * 37 + versionInfo.hashCode()
            result = result * 37 + token.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields are listed, so an empty message prints as DeviceKeyRequest{}. The
        // string fields pass through sanitize, while the numbers and the nested message print
        // directly.
        if (droidGuardResult != null) result += "droidGuardResult=" + sanitize(droidGuardResult)
        if (androidId != null) result += "androidId=$androidId"
        if (sessionId != null) result += "sessionId=$sessionId"
        if (versionInfo != null) result += "versionInfo=$versionInfo"
        if (token != null) result += "token=" + sanitize(token)
        return result.joinToString(prefix = "DeviceKeyRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so copy(token = null) clears only the token
     * and keeps everything else, unknown bytes included.
     */
    fun copy(
        droidGuardResult: String? = this.droidGuardResult,
        androidId: Long? = this.androidId,
        sessionId: Long? = this.sessionId,
        versionInfo: VersionInfo? = this.versionInfo,
        token: String? = this.token,
        unknownFields: ByteString = this.unknownFields
    ): DeviceKeyRequest = DeviceKeyRequest(droidGuardResult, androidId, sessionId, versionInfo, token, unknownFields)

    /**
     * Both values are FIXED32, so each always takes exactly four bytes on the wire, whatever its
     * size.
     */
    class VersionInfo(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#FIXED32",
            schemaIndex = 0,
        )
        @JvmField
        val sdkVersion: Int? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#FIXED32",
            schemaIndex = 1,
        )
        @JvmField
        val gmsVersion: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<VersionInfo, VersionInfo.Builder>(ADAPTER, unknownFields) {
        // Copies both fields and the unknown bytes so that the builder rebuilds an equal instance.
        override fun newBuilder(): Builder = Builder().also {
            it.sdkVersion = sdkVersion
            it.gmsVersion = gmsVersion
            it.addUnknownFields(unknownFields)
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is VersionInfo) return false
            return unknownFields == other.unknownFields
                    && sdkVersion == other.sdkVersion
                    && gmsVersion == other.gmsVersion
        }

        // Uses the same cached-hash scheme as the outer class: 0 triggers a fresh computation, and
        // null fields add 0.
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + sdkVersion.hashCode()
                result = result * 37 + gmsVersion.hashCode()
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (sdkVersion != null) result += "sdkVersion=$sdkVersion"
            if (gmsVersion != null) result += "gmsVersion=$gmsVersion"
            return result.joinToString(prefix = "VersionInfo{", separator = ", ", postfix = "}")
        }

        // Defaults keep the current values, and passing null explicitly removes a field.
        fun copy(
            sdkVersion: Int? = this.sdkVersion,
            gmsVersion: Int? = this.gmsVersion,
            unknownFields: ByteString = this.unknownFields
        ): VersionInfo = VersionInfo(sdkVersion, gmsVersion, unknownFields)

        // A mutable holder that starts with both fields null and is independent of any existing
        // instance until newBuilder fills it.
        class Builder : Message.Builder<VersionInfo, Builder>() {
            @JvmField
            var sdkVersion: Int? = null

            @JvmField
            var gmsVersion: Int? = null

            fun sdkVersion(sdkVersion: Int?) = apply { this.sdkVersion = sdkVersion }

            fun gmsVersion(gmsVersion: Int?) = apply { this.gmsVersion = gmsVersion }

            // buildUnknownFields returns the bytes handed in through addUnknownFields, so unknown
            // data survives a newBuilder/build round trip.
            override fun build(): VersionInfo = VersionInfo(sdkVersion, gmsVersion, buildUnknownFields())
        }

        companion object {
            private const val serialVersionUID = 0L

            /**
             * LENGTH_DELIMITED means that, when nested at tag 4, the record is written as a byte
             * length followed by its body.
             */
            @JvmField
            val ADAPTER: com.squareup.wire.ProtoAdapter<VersionInfo> =
                object : com.squareup.wire.ProtoAdapter<VersionInfo>(
                    com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, 
                    VersionInfo::class, 
                    "type.googleapis.com/DeviceKeyRequest.VersionInfo", 
                    Syntax.PROTO_2, 
                    null, 
                    "appcert.proto"
                ) {
                    override fun encodedSize(`value`: VersionInfo): Int {
                        var size = value.unknownFields.size
                        // A non-null FIXED32 field costs one tag byte plus four value bytes, and a
                        // null one costs 0. With both fields set and no unknown bytes the total is
                        // 5 + 5 = 10.
                        size += ProtoAdapter.FIXED32.encodedSizeWithTag(1, value.sdkVersion)
                        size += ProtoAdapter.FIXED32.encodedSizeWithTag(2, value.gmsVersion)
                        return size
                    }

                    // Writes tags in ascending order and appends the unknown bytes last.
                    override fun encode(writer: com.squareup.wire.ProtoWriter, `value`: VersionInfo) {
                        ProtoAdapter.FIXED32.encodeWithTag(writer, 1, value.sdkVersion)
                        ProtoAdapter.FIXED32.encodeWithTag(writer, 2, value.gmsVersion)
                        writer.writeBytes(value.unknownFields)
                    }

                    // ReverseProtoWriter fills its output from the end toward the start, so the
                    // calls run in reverse order to produce the same bytes as the forward encode.
                    override fun encode(writer: ReverseProtoWriter, `value`: VersionInfo) {
                        writer.writeBytes(value.unknownFields)
                        ProtoAdapter.FIXED32.encodeWithTag(writer, 2, value.gmsVersion)
                        ProtoAdapter.FIXED32.encodeWithTag(writer, 1, value.sdkVersion)
                    }

                    override fun decode(reader: com.squareup.wire.ProtoReader): VersionInfo {
                        var sdkVersion: Int? = null
                        var gmsVersion: Int? = null
                        // forEachTag loops until the end of this message and returns the bytes
                        // that readUnknownField collected for unmatched tags.
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                // If a tag appears more than once, each read overwrites the last,
                                // so the final occurrence is the one kept.
                                1 -> sdkVersion = ProtoAdapter.FIXED32.decode(reader)
                                2 -> gmsVersion = ProtoAdapter.FIXED32.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return VersionInfo(
                            sdkVersion = sdkVersion,
                            gmsVersion = gmsVersion,
                            unknownFields = unknownFields
                        )
                    }

                    // No fields are marked for redaction, so both numbers are kept and only the
                    // unknown bytes are dropped.
                    override fun redact(`value`: VersionInfo): VersionInfo = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

            /**
             * Applies the block to a fresh Builder, so VersionInfo.build { sdkVersion = 30 }
             * yields a record with gmsVersion left null.
             */
            inline fun build(body: VersionInfo.Builder.() -> Unit): VersionInfo = Builder().apply(body).build()
        }
    }

    /**
     * Mutable counterpart of the message. Fields start null, and build() can be called repeatedly,
     * each call producing a separate immutable instance.
     */
    class Builder : Message.Builder<DeviceKeyRequest, Builder>() {
        @JvmField
        var droidGuardResult: String? = null

        @JvmField
        var androidId: Long? = null

        @JvmField
        var sessionId: Long? = null

        @JvmField
        var versionInfo: VersionInfo? = null

        @JvmField
        var token: String? = null

        /**
         * Each setter returns the same builder so that calls can be chained. Passing null clears
         * the field.
         */
        fun droidGuardResult(droidGuardResult: String?) = apply { this.droidGuardResult = droidGuardResult }

        fun androidId(androidId: Long?) = apply { this.androidId = androidId }

        fun sessionId(sessionId: Long?) = apply { this.sessionId = sessionId }

        fun versionInfo(versionInfo: VersionInfo?) = apply { this.versionInfo = versionInfo }

        fun token(token: String?) = apply { this.token = token }

        override fun build(): DeviceKeyRequest = DeviceKeyRequest(
            droidGuardResult = droidGuardResult,
            androidId = androidId,
            sessionId = sessionId,
            versionInfo = versionInfo,
            token = token,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID = 0L

        /**
         * Encoding and decoding hub for the outer message. It relies on VersionInfo.ADAPTER being
         * initialised for every tag-4 operation.
         */
        @JvmField
        val ADAPTER: com.squareup.wire.ProtoAdapter<DeviceKeyRequest> =
            object : com.squareup.wire.ProtoAdapter<DeviceKeyRequest>(
                com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, 
                DeviceKeyRequest::class, 
                "type.googleapis.com/DeviceKeyRequest", 
                Syntax.PROTO_2, 
                null, 
                "appcert.proto"
            ) {
                override fun encodedSize(`value`: DeviceKeyRequest): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.droidGuardResult)
                    // UINT64 is written as a varint. A value of 300 takes two varint bytes plus
                    // one tag byte, 3 in total, while a negative Long takes ten varint bytes.
                    size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.androidId)
                    size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.sessionId)
                    // Includes the tag, the length prefix and the nested body. A VersionInfo with
                    // both fields set and no unknown bytes adds 1 + 1 + 10 = 12.
                    size += VersionInfo.ADAPTER.encodedSizeWithTag(4, value.versionInfo)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.token)
                    return size
                }

                override fun encode(writer: com.squareup.wire.ProtoWriter, `value`: DeviceKeyRequest) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.droidGuardResult)
                    ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.androidId)
                    ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.sessionId)
                    VersionInfo.ADAPTER.encodeWithTag(writer, 4, value.versionInfo)
                    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.token)
                    // Unknown bytes always follow the known fields, so input that interleaved them
                    // comes back in a different byte order, although it decodes to an equal
                    // message.
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: DeviceKeyRequest) {
                    writer.writeBytes(value.unknownFields)
                    // Mirrors the forward encode in reverse, starting with the unknown bytes and
                    // then going from tag 6 down to tag 1, so the finished buffer reads in
                    // ascending tag order.
                    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.token)
                    VersionInfo.ADAPTER.encodeWithTag(writer, 4, value.versionInfo)
                    ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.sessionId)
                    ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.androidId)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.droidGuardResult)
                }

                override fun decode(reader: com.squareup.wire.ProtoReader): DeviceKeyRequest {
                    var droidGuardResult: String? = null
                    var androidId: Long? = null
                    var sessionId: Long? = null
                    var versionInfo: VersionInfo? = null
                    var token: String? = null
                    // Any tag other than 1, 2, 3, 4 and 6, tag 5 included, goes to
                    // readUnknownField and ends up in the returned unknownFields.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> droidGuardResult = ProtoAdapter.STRING.decode(reader)
                            // UINT64 values are held in a signed Long, so a value above
                            // Long.MAX_VALUE reads back as negative, yet encodes back to the same
                            // bytes.
                            2 -> androidId = ProtoAdapter.UINT64.decode(reader)
                            3 -> sessionId = ProtoAdapter.UINT64.decode(reader)
                            // Reads the length-prefixed nested body through VersionInfo.ADAPTER. A
                            // second tag-4 entry replaces the first rather than merging with it.
                            4 -> versionInfo = VersionInfo.ADAPTER.decode(reader)
                            6 -> token = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return DeviceKeyRequest(
                        droidGuardResult = droidGuardResult,
                        androidId = androidId,
                        sessionId = sessionId,
                        versionInfo = versionInfo,
                        token = token,
                        unknownFields = unknownFields
                    )
                }

                // Keeps every known field, redacts the nested record through its own adapter when
                // present, and drops this message's unknown bytes.
                override fun redact(`value`: DeviceKeyRequest): DeviceKeyRequest = value.copy(
                    versionInfo = value.versionInfo?.let { VersionInfo.ADAPTER.redact(it) },
                    unknownFields = ByteString.EMPTY
                )
            }

        /**
         * Applies the block to a new Builder and builds it, so any field the block does not set
         * stays null.
         */
        inline fun build(body: Builder.() -> Unit): DeviceKeyRequest = Builder().apply(body).build()
    }
}
