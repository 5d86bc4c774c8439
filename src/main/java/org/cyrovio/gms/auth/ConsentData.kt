/*
 * Defines a proto2 consent record made of an optional app block (title, email) and an ordered list
 * of scope entries (title, description, id). Each part is an immutable Wire message with a nested
 * Builder and a ProtoAdapter in its companion object. Bytes pass through ConsentData.ADAPTER,
 * which hands the app field to AppDetails.ADAPTER and each scope entry to ScopeDetails.ADAPTER.
 * Any tag an adapter does not read is kept as unknownFields and written back after the known
 * fields. Builders are the mutable side: newBuilder copies a message's values out, and build()
 * makes a new message; because messages hold only vals, hashCode can cache its result.
 */
package org.cyrovio.gms.auth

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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Top-level message: field 1 holds the app block and field 2 the scope entries, in the order they
 * were supplied or decoded. The constructor's `scopes` is a plain parameter so that the body
 * property below can store it through immutableCopyOf.
 */
class ConsentData(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.gms.auth.ConsentData\$AppDetails#ADAPTER",
        schemaIndex = 0
    )
    val app: AppDetails? = null,
    scopes: List<ScopeDetails> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ConsentData, ConsentData.Builder>(ADAPTER, unknownFields) {
    /**
     * The REPEATED label tells Wire's reflection that this field is a list; the annotation sits on
     * the body property because the stored list is built there rather than in the constructor.
     */
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.gms.auth.ConsentData\$ScopeDetails#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1
    )
    /**
     * Builder.build and the adapter's decode both pass their lists through here, and the string
     * "scopes" names the field for immutableCopyOf.
     */
    val scopes: List<ScopeDetails> = immutableCopyOf("scopes", scopes)

    /**
     * Calling newBuilder then build gives an equal message, because each known value and the
     * unknown bytes move across unchanged. `scopes` is assigned directly rather than through
     * scopes(), so the null-element check there is not run again.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.app = app
        builder.scopes = scopes
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown fields take part in equality, so two messages with the same app and scopes but
     * different unrecognised bytes from the wire compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ConsentData) return false
        if (unknownFields != other.unknownFields) return false
        if (app != other.app) return false
        if (scopes != other.scopes) return false
        return true
    }

    /**
     * `hashCode` on the right is the cached field inherited from Message, where 0 means not yet
     * computed. The value is a multiply-by-37 chain over unknownFields, app and scopes. If the
     * result itself is 0, it is recomputed on each call and yields the same number.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (app?.hashCode() ?: 0)
            result = result * 37 + scopes.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Only present values are listed: a null app and an empty scopes list are left out, so a
     * message with neither prints "ConsentData{}". Nested messages print through their own
     * toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (app != null) result += """app=$app"""
        if (scopes.isNotEmpty()) result += """scopes=$scopes"""
        return result.joinToString(prefix = "ConsentData{", separator = ", ", postfix = "}")
    }

    /**
     * Makes a new instance, so the cached hash is not carried over; any argument left out keeps
     * this message's current value.
     */
    fun copy(
        app: AppDetails? = this.app,
        scopes: List<ScopeDetails> = this.scopes,
        unknownFields: ByteString = this.unknownFields
    ): ConsentData = ConsentData(app, scopes, unknownFields)

    /**
     * Mutable counterpart used by newBuilder, the companion's build DSL and other callers; each
     * setter returns the builder so calls can be chained.
     */
    class Builder : Message.Builder<ConsentData, Builder>() {
        @JvmField
        var app: AppDetails? = null

        @JvmField
        var scopes: List<ScopeDetails> = emptyList()

        fun app(app: AppDetails?): Builder {
            this.app = app
            return this
        }

        // Rejects lists that hold null elements before storing them. The @JvmField above lets Java
        // code assign the field directly, and that path does not run this check.
        fun scopes(scopes: List<ScopeDetails>): Builder {
            checkElementsNotNull(scopes)
            this.scopes = scopes
            return this
        }

        // buildUnknownFields returns the bytes added through addUnknownFields, such as those
        // newBuilder copied from an existing message.
        override fun build(): ConsentData {
            return ConsentData(
                app = app,
                scopes = scopes,
                unknownFields = buildUnknownFields()
            )
        }
    }

    /**
     * App block with title at tag 1 and email at tag 3. Tag 2 is not read here, so a tag 2 on the
     * wire lands in unknownFields and is written out again on encode.
     */
    class AppDetails(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 0
        )
        val title: String? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 1
        )
        val email: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<AppDetails, AppDetails.Builder>(ADAPTER, unknownFields) {
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.title = title
            builder.email = email
            builder.addUnknownFields(unknownFields)
            return builder
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is AppDetails) return false
            if (unknownFields != other.unknownFields) return false
            if (title != other.title) return false
            if (email != other.email) return false
            return true
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (title?.hashCode() ?: 0)
                result = result * 37 + (email?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // sanitize is applied to each string before it goes into the text; null fields are
            // left out rather than printed as null.
            if (title != null) result += """title=${sanitize(title)}"""
            if (email != null) result += """email=${sanitize(email)}"""
            return result.joinToString(prefix = "AppDetails{", separator = ", ", postfix = "}")
        }

        fun copy(
            title: String? = this.title,
            email: String? = this.email,
            unknownFields: ByteString = this.unknownFields
        ): AppDetails = AppDetails(title, email, unknownFields)

        class Builder : Message.Builder<AppDetails, Builder>() {
            @JvmField
            var title: String? = null

            @JvmField
            var email: String? = null

            fun title(title: String?): Builder {
                this.title = title
                return this
            }

            fun email(email: String?): Builder {
                this.email = email
                return this
            }

            override fun build(): AppDetails {
                return AppDetails(
                    title = title,
                    email = email,
                    unknownFields = buildUnknownFields()
                )
            }
        }

        companion object {
            /**
             * Uses the LENGTH_DELIMITED wire type, so when nested under tag 1 of ConsentData an
             * AppDetails is written as a key, a length and then its body.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<AppDetails> = object : ProtoAdapter<AppDetails>(
                FieldEncoding.LENGTH_DELIMITED,
                AppDetails::class,
                "type.googleapis.com/ConsentData.AppDetails",
                PROTO_2,
                null,
                "auth.proto"
            ) {
                // Sums the size of each field; a null field adds 0 because encodedSizeWithTag
                // skips nulls. Example: title "ab" costs 4 bytes (one key byte for tag 1, one
                // length byte and two UTF-8 bytes), so with no email and no unknown bytes the
                // result is 4.
                override fun encodedSize(value: AppDetails): Int {
                    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) +
                            ProtoAdapter.STRING.encodedSizeWithTag(3, value.email) +
                            value.unknownFields.size
                }

                // Fields are written in ascending tag order and the preserved unknown bytes last;
                // null fields produce no output.
                override fun encode(writer: ProtoWriter, value: AppDetails) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.email)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer back to front, so the calls run in the
                // reverse of the forward encode; the finished bytes still read title, email, then
                // unknown fields.
                override fun encode(writer: ReverseProtoWriter, value: AppDetails) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.email)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                }

                // forEachTag walks every field of this message and returns the bytes gathered by
                // readUnknownField. If tag 1 or tag 3 appears more than once, the later value
                // overwrites the earlier one.
                override fun decode(reader: ProtoReader): AppDetails {
                    var title: String? = null
                    var email: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> title = ProtoAdapter.STRING.decode(reader)
                            3 -> email = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return AppDetails(
                        title = title,
                        email = email,
                        unknownFields = unknownFields
                    )
                }

                // Clears both strings and drops the unknown bytes, leaving an AppDetails with no
                // fields set.
                override fun redact(value: AppDetails): AppDetails {
                    return value.copy(
                        title = null,
                        email = null,
                        unknownFields = ByteString.EMPTY
                    )
                }
            }

            private const val serialVersionUID: Long = 0L

            /**
             * Kotlin builder DSL: AppDetails.build { title = "x" } runs the block on a fresh
             * Builder and then calls build().
             */
            inline fun build(body: Builder.() -> Unit) = Builder().apply(body).build()
        }
    }

    /**
     * Scope entry with title at tag 1, description at tag 2 and id at tag 6. Tags 3 to 5 and any
     * others are not read and go to unknownFields.
     */
    class ScopeDetails(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 0
        )
        val title: String? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 1
        )
        val description: String? = null,
        @field:WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 2
        )
        val id: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ScopeDetails, ScopeDetails.Builder>(ADAPTER, unknownFields) {
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.title = title
            builder.description = description
            builder.id = id
            builder.addUnknownFields(unknownFields)
            return builder
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ScopeDetails) return false
            if (unknownFields != other.unknownFields) return false
            if (title != other.title) return false
            if (description != other.description) return false
            if (id != other.id) return false
            return true
        }

        /**
         * Folds the fields in the order unknownFields, title, description, id. Reordering these
         * steps changes the hash values but not equality.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (title?.hashCode() ?: 0)
                result = result * 37 + (description?.hashCode() ?: 0)
                result = result * 37 + (id?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (title != null) result += """title=${sanitize(title)}"""
            if (description != null) result += """description=${sanitize(description)}"""
            if (id != null) result += """id=${sanitize(id)}"""
            return result.joinToString(prefix = "ScopeDetails{", separator = ", ", postfix = "}")
        }

        fun copy(
            title: String? = this.title,
            description: String? = this.description,
            id: String? = this.id,
            unknownFields: ByteString = this.unknownFields
        ): ScopeDetails = ScopeDetails(title, description, id, unknownFields)

        class Builder : Message.Builder<ScopeDetails, Builder>() {
            @JvmField
            var title: String? = null

            @JvmField
            var description: String? = null

            @JvmField
            var id: String? = null

            fun title(title: String?): Builder {
                this.title = title
                return this
            }

            fun description(description: String?): Builder {
                this.description = description
                return this
            }

            fun id(id: String?): Builder {
                this.id = id
                return this
            }

            override fun build(): ScopeDetails {
                return ScopeDetails(
                    title = title,
                    description = description,
                    id = id,
                    unknownFields = buildUnknownFields()
                )
            }
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ScopeDetails> = object : ProtoAdapter<ScopeDetails>(
                FieldEncoding.LENGTH_DELIMITED,
                ScopeDetails::class,
                "type.googleapis.com/ConsentData.ScopeDetails",
                PROTO_2,
                null,
                "auth.proto"
            ) {
                // Tag 6 still fits in a one-byte key (6 shl 3 or 2 = 50), so an id "abc" costs 1 +
                // 1 + 3 = 5 bytes. A string of 128 or more UTF-8 bytes needs a two-byte length
                // prefix.
                override fun encodedSize(value: ScopeDetails): Int {
                    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) +
                            ProtoAdapter.STRING.encodedSizeWithTag(2, value.description) +
                            ProtoAdapter.STRING.encodedSizeWithTag(6, value.id) +
                            value.unknownFields.size
                }

                override fun encode(writer: ProtoWriter, value: ScopeDetails) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
                    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.id)
                    writer.writeBytes(value.unknownFields)
                }

                // The id is written first so that, in the finished back-to-front buffer, it
                // follows title and description.
                override fun encode(writer: ReverseProtoWriter, value: ScopeDetails) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.id)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                }

                // Each string is decoded as UTF-8. As with AppDetails, a repeated tag replaces the
                // earlier value, and unread tags are collected as unknown bytes.
                override fun decode(reader: ProtoReader): ScopeDetails {
                    var title: String? = null
                    var description: String? = null
                    var id: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> title = ProtoAdapter.STRING.decode(reader)
                            2 -> description = ProtoAdapter.STRING.decode(reader)
                            6 -> id = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ScopeDetails(
                        title = title,
                        description = description,
                        id = id,
                        unknownFields = unknownFields
                    )
                }

                // Clears all three strings and the unknown bytes; ConsentData's redact calls this
                // on every scope entry.
                override fun redact(value: ScopeDetails): ScopeDetails {
                    return value.copy(
                        title = null,
                        description = null,
                        id = null,
                        unknownFields = ByteString.EMPTY
                    )
                }
            }

            private const val serialVersionUID: Long = 0L

            inline fun build(body: Builder.() -> Unit) = Builder().apply(body).build()
        }
    }

    /**
     * Adapter for the top-level message; it hands nested fields to the two inner adapters and
     * handles only tags 1 and 2 itself.
     */
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ConsentData> = object : ProtoAdapter<ConsentData>(
            FieldEncoding.LENGTH_DELIMITED,
            ConsentData::class,
            "type.googleapis.com/ConsentData",
            PROTO_2,
            null,
            "auth.proto"
        ) {
            // A null app adds 0. asRepeated adds one key plus a length-prefixed body for each
            // scope entry, so an empty list adds nothing. Example: one scope whose body is 5 bytes
            // costs 1 key byte + 1 length byte + 5 = 7 bytes.
            override fun encodedSize(value: ConsentData): Int {
                return AppDetails.ADAPTER.encodedSizeWithTag(1, value.app) +
                        ScopeDetails.ADAPTER.asRepeated().encodedSizeWithTag(2, value.scopes) +
                        value.unknownFields.size
            }

            // Each scope entry is written as its own tag-2 record, in list order, and the unknown
            // bytes go last.
            override fun encode(writer: ProtoWriter, value: ConsentData) {
                AppDetails.ADAPTER.encodeWithTag(writer, 1, value.app)
                ScopeDetails.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.scopes)
                writer.writeBytes(value.unknownFields)
            }

            // The calls run in reverse order for the back-to-front writer, which gives the same
            // byte layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ConsentData) {
                writer.writeBytes(value.unknownFields)
                ScopeDetails.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.scopes)
                AppDetails.ADAPTER.encodeWithTag(writer, 1, value.app)
            }

            // Each tag-2 record is appended to a mutable list, so list order follows wire order,
            // and the constructor then stores that list through immutableCopyOf. A second tag-1
            // record replaces the first app rather than merging with it.
            override fun decode(reader: ProtoReader): ConsentData {
                var app: AppDetails? = null
                val scopes = mutableListOf<ScopeDetails>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> app = AppDetails.ADAPTER.decode(reader)
                        2 -> scopes.add(ScopeDetails.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ConsentData(
                    app = app,
                    scopes = scopes,
                    unknownFields = unknownFields
                )
            }

            // Keeps the shape of the message: app stays null if absent or becomes an AppDetails
            // with no fields, and scopes keeps its length with each entry emptied by
            // ScopeDetails.ADAPTER.redact. Top-level unknown bytes are dropped.
            override fun redact(value: ConsentData): ConsentData {
                return value.copy(
                    app = value.app?.let(AppDetails.ADAPTER::redact),
                    scopes = value.scopes.redactElements(ScopeDetails.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        private const val serialVersionUID: Long = 0L

        /**
         * DSL entry point, for example ConsentData.build { app = a; scopes = listOf(s) }, which
         * runs the block on a new Builder and then builds.
         */
        inline fun build(body: Builder.() -> Unit) = Builder().apply(body).build()
    }
}
