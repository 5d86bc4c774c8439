/*
 * Defines the login-response protobuf message from the proto2 schema "mcs.proto" as an immutable
 * Wire message, with a mutable Builder, a copy helper and the ADAPTER that converts it to and from
 * bytes. Decoding reads tagged fields from a ProtoReader into locals, collects each tag 4 entry
 * into a list, keeps unrecognised tags as unknownFields and then calls the constructor. Encoding
 * writes the same fields back by tag. Only id is required: Builder.build and ADAPTER.decode both
 * throw when it is absent, while every other field may stay null or empty. equals, hashCode and
 * toString all take account of every field, and hashCode caches its result.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Immutable message whose constructor accepts setting as a plain parameter rather than a property,
 * so the stored list can be produced by the field initialiser in the class body.
 */
class LoginResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
        schemaIndex = 0
    )
    @JvmField
    val id: String,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1
    )
    @JvmField
    val jid: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.gms.gcm.mcs.ErrorInfo#ADAPTER",
        schemaIndex = 2
    )
    @JvmField
    val error: ErrorInfo? = null,
    setting: List<Setting> = emptyList(),
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 4
    )
    @JvmField
    val stream_id: Int? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 5
    )
    @JvmField
    val last_stream_id_received: Int? = null,
    @field:WireField(
        tag = 7,
        adapter = "org.cyrovio.gms.gcm.mcs.HeartbeatConfig#ADAPTER",
        schemaIndex = 6
    )
    @JvmField
    val heartbeat_config: HeartbeatConfig? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 7
    )
    @JvmField
    val server_timestamp: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LoginResponse, LoginResponse.Builder>(ADAPTER, unknownFields) {
    /**
     * Repeated field with tag 4; it is declared here instead of in the constructor so that the
     * argument passes through immutableCopyOf, labelled with the field name, before it is stored.
     */
    @field:WireField(
        tag = 4,
        adapter = "org.cyrovio.gms.gcm.mcs.Setting#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 3
    )
    @JvmField
    val setting: List<Setting> = immutableCopyOf("setting", setting)

    /**
     * Copies every field, including the raw unknownFields bytes, into a fresh Builder, so calling
     * build() on it without changes yields a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.id = id
        builder.jid = jid
        builder.error = error
        builder.setting = setting
        builder.stream_id = stream_id
        builder.last_stream_id_received = last_stream_id_received
        builder.heartbeat_config = heartbeat_config
        builder.server_timestamp = server_timestamp
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Any argument left out keeps this message's current value; redact below relies on this to
     * replace only the nested and unknown parts.
     */
    fun copy(
        id: String = this.id,
        jid: String? = this.jid,
        error: ErrorInfo? = this.error,
        setting: List<Setting> = this.setting,
        stream_id: Int? = this.stream_id,
        last_stream_id_received: Int? = this.last_stream_id_received,
        heartbeat_config: HeartbeatConfig? = this.heartbeat_config,
        server_timestamp: Long? = this.server_timestamp,
        unknownFields: ByteString = this.unknownFields
    ): LoginResponse =
        LoginResponse(id, jid, error, setting, stream_id, last_stream_id_received, heartbeat_config, server_timestamp, unknownFields)

    /**
     * Mutable counterpart of the message; id is nullable here so a builder can exist before the
     * required field is set, and build() enforces its presence.
     */
    class Builder : Message.Builder<LoginResponse, Builder>() {
        @JvmField
        var id: String? = null

        @JvmField
        var jid: String? = null

        @JvmField
        var error: ErrorInfo? = null

        @JvmField
        var setting: List<Setting> = emptyList()

        @JvmField
        var stream_id: Int? = null

        @JvmField
        var last_stream_id_received: Int? = null

        @JvmField
        var heartbeat_config: HeartbeatConfig? = null

        @JvmField
        var server_timestamp: Long? = null

        // Each setter returns the builder itself, so calls can be chained.
        fun id(id: String) = apply { this.id = id }

        fun jid(jid: String?) = apply { this.jid = jid }

        fun error(error: ErrorInfo?) = apply { this.error = error }

        fun setting(setting: List<Setting>) = apply {
            // Rejects a list that holds null elements at the moment it is assigned, rather than
            // later when the message is built or encoded.
            checkElementsNotNull(setting)
            this.setting = setting
        }

        fun stream_id(stream_id: Int?) = apply { this.stream_id = stream_id }

        fun last_stream_id_received(last_stream_id_received: Int?) = apply { this.last_stream_id_received = last_stream_id_received }

        fun heartbeat_config(heartbeat_config: HeartbeatConfig?) = apply { this.heartbeat_config = heartbeat_config }

        fun server_timestamp(server_timestamp: Long?) = apply { this.server_timestamp = server_timestamp }

        // Throws missingRequiredFields when id was never set; the optional fields are passed
        // through without checks, and any unknown fields added to the builder become the message's
        // unknownFields.
        override fun build(): LoginResponse =
            LoginResponse(
                id = id ?: throw missingRequiredFields(id, "id"),
                jid = jid,
                error = error,
                setting = setting,
                stream_id = stream_id,
                last_stream_id_received = last_stream_id_received,
                heartbeat_config = heartbeat_config,
                server_timestamp = server_timestamp,
                unknownFields = buildUnknownFields()
            )
    }

    /**
     * Messages with identical known fields but different unknownFields bytes compare as unequal,
     * because the raw bytes are compared first.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LoginResponse) return false
        return this.unknownFields == other.unknownFields
                && this.id == other.id
                && this.jid == other.jid
                && this.error == other.error
                && this.setting == other.setting
                && this.stream_id == other.stream_id
                && this.last_stream_id_received == other.last_stream_id_received
                && this.heartbeat_config == other.heartbeat_config
                && this.server_timestamp == other.server_timestamp
    }

    /**
     * Reuses the hashCode value cached in the inherited field; 0 means not yet computed, so a
     * message whose hash really is 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = this.hashCode
        if (result == 0) {
            // Kotlin's hashCode on a null value returns 0, so unset optional fields add nothing
            // beyond the multiplication by 37; Int overflow simply wraps. For example, with
            // unknownFields hash 1, id hash 2 and jid null, this step gives (1*37 + 2)*37 + 0 =
            // 1443.
            result = (this.unknownFields.hashCode() * 37 + this.id.hashCode()) * 37 +
                this.jid.hashCode()
            result = (result * 37 + this.error.hashCode()) * 37 + this.setting.hashCode()
            result = (result * 37 + this.stream_id.hashCode()) * 37 +
                this.last_stream_id_received.hashCode()
            result = (result * 37 + this.heartbeat_config.hashCode()) * 37 +
                this.server_timestamp.hashCode()
            this.hashCode = result
        }
        return result
    }

    /**
     * Always lists id, passes strings through sanitize, and leaves out null optionals and an empty
     * setting list, so a message with only id set prints a single entry between the braces.
     */
    override fun toString(): String {
        val fieldsArray = ArrayList<String>()
        fieldsArray += """id=${sanitize(id)}"""
        if (jid != null) fieldsArray += """jid=${sanitize(jid)}"""
        if (error != null) fieldsArray += """error=$error"""
        if (setting.isNotEmpty()) fieldsArray += """setting=$setting"""
        if (stream_id != null) fieldsArray += """stream_id=$stream_id"""
        if (last_stream_id_received != null) fieldsArray += """last_stream_id_received=$last_stream_id_received"""
        if (heartbeat_config != null) fieldsArray += """heartbeat_config=$heartbeat_config"""
        if (server_timestamp != null) fieldsArray += """server_timestamp=$server_timestamp"""
        return fieldsArray.joinToString(prefix = "LoginResponse{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * Adapter for a length-delimited proto2 message; the last constructor argument records the
         * schema file the type comes from.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<LoginResponse> = object : ProtoAdapter<LoginResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            LoginResponse::class, 
            "type.googleapis.com/LoginResponse", 
            PROTO_2, 
            null, 
            "mcs.proto"
        ) {
            // Must agree byte for byte with encode: each term is the tagged size of one field,
            // null optionals and an empty list add nothing, and the unknown bytes are counted as
            // they are.
            override fun encodedSize(value: LoginResponse): Int = 
                ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) +
                ProtoAdapter.STRING.encodedSizeWithTag(2, value.jid) +
                ErrorInfo.ADAPTER.encodedSizeWithTag(3, value.error) +
                Setting.ADAPTER.asRepeated().encodedSizeWithTag(4, value.setting) +
                ProtoAdapter.INT32.encodedSizeWithTag(5, value.stream_id) +
                ProtoAdapter.INT32.encodedSizeWithTag(6, value.last_stream_id_received) +
                HeartbeatConfig.ADAPTER.encodedSizeWithTag(7, value.heartbeat_config) +
                ProtoAdapter.INT64.encodedSizeWithTag(8, value.server_timestamp) +
                value.unknownFields.size

            // Writes the fields in ascending tag order and appends the preserved unknown bytes
            // last, so fields this adapter does not recognise survive a decode and re-encode.
            override fun encode(writer: ProtoWriter, value: LoginResponse) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.jid)
                ErrorInfo.ADAPTER.encodeWithTag(writer, 3, value.error)
                Setting.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.setting)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.stream_id)
                ProtoAdapter.INT32.encodeWithTag(writer, 6, value.last_stream_id_received)
                HeartbeatConfig.ADAPTER.encodeWithTag(writer, 7, value.heartbeat_config)
                ProtoAdapter.INT64.encodeWithTag(writer, 8, value.server_timestamp)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output from the end backwards, so the calls run in the
            // opposite order to the forward encode; the unknown bytes, written first here, still
            // end up at the end of the output.
            override fun encode(writer: ReverseProtoWriter, value: LoginResponse) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.encodeWithTag(writer, 8, value.server_timestamp)
                HeartbeatConfig.ADAPTER.encodeWithTag(writer, 7, value.heartbeat_config)
                ProtoAdapter.INT32.encodeWithTag(writer, 6, value.last_stream_id_received)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.stream_id)
                Setting.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.setting)
                ErrorInfo.ADAPTER.encodeWithTag(writer, 3, value.error)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.jid)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            }

            override fun decode(reader: ProtoReader): LoginResponse {
                var id: String? = null
                var jid: String? = null
                var error: ErrorInfo? = null
                // Mutable list that gains one element for each tag 4 occurrence in the input,
                // keeping their order.
                val setting = mutableListOf<Setting>()
                var stream_id: Int? = null
                var last_stream_id_received: Int? = null
                var heartbeat_config: HeartbeatConfig? = null
                var server_timestamp: Long? = null
                // The token from beginMessage must be handed to endMessageAndGetUnknownFields once
                // the loop ends, so the reader closes this message's bounds.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 when this message's bytes are used up.
                    if (tag == -1) break
                    when (tag) {
                        // When a non-repeated tag occurs more than once, each occurrence
                        // overwrites the local, so the last value read is the one kept.
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> jid = ProtoAdapter.STRING.decode(reader)
                        3 -> error = ErrorInfo.ADAPTER.decode(reader)
                        4 -> setting.add(Setting.ADAPTER.decode(reader))
                        5 -> stream_id = ProtoAdapter.INT32.decode(reader)
                        6 -> last_stream_id_received = ProtoAdapter.INT32.decode(reader)
                        7 -> heartbeat_config = HeartbeatConfig.ADAPTER.decode(reader)
                        8 -> server_timestamp = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Collects the bytes of every tag handled by readUnknownField in the loop above.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                // Input that never contained tag 1 fails here with missingRequiredFields, just as
                // Builder.build does.
                return LoginResponse(
                    id = id ?: throw missingRequiredFields(id, "id"),
                    jid = jid,
                    error = error,
                    setting = setting,
                    stream_id = stream_id,
                    last_stream_id_received = last_stream_id_received,
                    heartbeat_config = heartbeat_config,
                    server_timestamp = server_timestamp,
                    unknownFields = unknownFields
                )
            }

            // Redacts nested messages and each Setting through their own adapters and drops the
            // unknown bytes; the id, jid and numeric fields are copied unchanged.
            override fun redact(value: LoginResponse): LoginResponse = value.copy(
                error = value.error?.let(ErrorInfo.ADAPTER::redact),
                setting = value.setting.redactElements(Setting.ADAPTER),
                heartbeat_config = value.heartbeat_config?.let(HeartbeatConfig.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Builder DSL: for example, LoginResponse.build { id = "x" } applies the block to a new
         * Builder and then calls build(), which throws if the block never sets id.
         */
        fun build(body: Builder.() -> Unit): LoginResponse = Builder().apply(body).build()
    }
}
