/*
 * Models a proto2 check-in request as immutable Wire messages: CheckinRequest holds device and
 * account fields, a required Checkin and an optional DeviceConfig. Checkin in turn holds a
 * required Build plus repeated Event and Statistic records. Each message pairs with a mutable
 * Builder, whose build() rejects unset required fields, and with a companion ADAPTER that sizes,
 * encodes forward or in reverse, decodes and redacts it. Encoding descends from
 * CheckinRequest.ADAPTER through the nested adapters, and each nested message is written as a
 * length-delimited record. Tags a decoder does not know are kept in unknownFields and written back
 * after the known fields, so they survive a decode and re-encode.
 */
package org.cyrovio.gms.checkin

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
 * Immutable message whose constructor parameters run in tag order, 1 through 22. copy,
 * Builder.build and ADAPTER.decode all pass arguments by position, so moving a parameter would
 * silently shift values between fields of the same type. checkin and fragment are the only
 * non-null fields without defaults, matching their REQUIRED labels. The four repeated fields
 * arrive as plain parameters and become body properties below. unknownFields carries the bytes for
 * tags this class does not declare and defaults to empty.
 */
class CheckinRequest(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 0
        )
        @JvmField
        val imei: String? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            schemaIndex = 1
        )
        @JvmField
        val androidId: Long? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 2
        )
        @JvmField
        val digest: String? = null,
        @field:WireField(
            tag = 4,
            adapter = "org.cyrovio.gms.checkin.CheckinRequest${'$'}Checkin#ADAPTER",
            label = WireField.Label.REQUIRED,
            schemaIndex = 3
        )
        @JvmField
        val checkin: Checkin,
        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 4
        )
        @JvmField
        val desiredBuild: String? = null,
        @field:WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 5
        )
        @JvmField
        val locale: String? = null,
        @field:WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            schemaIndex = 6
        )
        @JvmField
        val loggingId: Long? = null,
        @field:WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 7
        )
        @JvmField
        val marketCheckin: String? = null,
        macAddress: List<String> = listOf(),
        @field:WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 9
        )
        @JvmField
        val meid: String? = null,
        accountCookie: List<String> = listOf(),
        @field:WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 11
        )
        @JvmField
        val timeZone: String? = null,
        @field:WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#FIXED64",
            schemaIndex = 12
        )
        @JvmField
        val securityToken: Long? = null,
        @field:WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            schemaIndex = 13
        )
        @JvmField
        val version: Int? = null,
        otaCert: List<String> = listOf(),
        @field:WireField(
            tag = 16,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 15
        )
        @JvmField
        val serial: String? = null,
        @field:WireField(
            tag = 17,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 16
        )
        @JvmField
        val esn: String? = null,
        @field:WireField(
            tag = 18,
            adapter = "org.cyrovio.gms.checkin.CheckinRequest${'$'}DeviceConfig#ADAPTER",
            schemaIndex = 17
        )
        @JvmField
        val deviceConfiguration: DeviceConfig? = null,
        macAddressType: List<String> = listOf(),
        @field:WireField(
            tag = 20,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED,
            schemaIndex = 19
        )
        @JvmField
        val fragment: Int,
        @field:WireField(
            tag = 21,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 20
        )
        @JvmField
        val userName: String? = null,
        @field:WireField(
            tag = 22,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            schemaIndex = 21
        )
        @JvmField
        val userSerialNumber: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY
): Message<CheckinRequest, CheckinRequest.Builder>(ADAPTER, unknownFields) {
    // Repeated field, tag 9. The constructor parameter is only an input; this property, filled
    // through immutableCopyOf with the field name as its label, is what equals, hashCode,
    // toString, newBuilder and the adapter read. The WireField annotation sits on the backing
    // field, and its tag must agree with the literal tag 9 written in ADAPTER, because the adapter
    // methods hard-code their tags instead of reading the annotation.
    @field:JvmField
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 8
    )
    val macAddress: List<String> = immutableCopyOf("macAddress", macAddress)

    // Repeated field, tag 11, handled the same way as macAddress; an empty list means nothing is
    // written for this tag.
    @field:JvmField
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 10
    )
    val accountCookie: List<String> = immutableCopyOf("accountCookie", accountCookie)

    // Repeated field, tag 15, same pattern as macAddress. Entries keep their order through encode
    // and decode, and equals compares them as ordered lists.
    @field:JvmField
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 14
    )
    val otaCert: List<String> = immutableCopyOf("otaCert", otaCert)

    // Repeated field, tag 19. Its schemaIndex of 18 follows the tag-minus-one pattern used by
    // every field in this file, so a new field needs both numbers chosen together.
    @field:JvmField
    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 18
    )
    val macAddressType: List<String> = immutableCopyOf("macAddressType", macAddressType)

    // Builds a new message in which each parameter defaults to this instance's value, so callers
    // name only what changes. The call goes through the primary constructor, so the repeated lists
    // pass through immutableCopyOf again. redact relies on this to clear unknownFields while
    // keeping every other field.
    fun copy(
            imei: String? = this.imei,
            androidId: Long? = this.androidId,
            digest: String? = this.digest,
            checkin: Checkin = this.checkin,
            desiredBuild: String? = this.desiredBuild,
            locale: String? = this.locale,
            loggingId: Long? = this.loggingId,
            marketCheckin: String? = this.marketCheckin,
            macAddress: List<String> = this.macAddress,
            meid: String? = this.meid,
            accountCookie: List<String> = this.accountCookie,
            timeZone: String? = this.timeZone,
            securityToken: Long? = this.securityToken,
            version: Int? = this.version,
            otaCert: List<String> = this.otaCert,
            serial: String? = this.serial,
            esn: String? = this.esn,
            deviceConfiguration: DeviceConfig? = this.deviceConfiguration,
            macAddressType: List<String> = this.macAddressType,
            fragment: Int = this.fragment,
            userName: String? = this.userName,
            userSerialNumber: Int? = this.userSerialNumber,
            unknownFields: ByteString = this.unknownFields
    ): CheckinRequest = CheckinRequest(
            imei,
            androidId,
            digest,
            checkin,
            desiredBuild,
            locale,
            loggingId,
            marketCheckin,
            macAddress,
            meid,
            accountCookie,
            timeZone,
            securityToken,
            version,
            otaCert,
            serial,
            esn,
            deviceConfiguration,
            macAddressType,
            fragment,
            userName,
            userSerialNumber,
            unknownFields
    )

    // Value equality over every field and unknownFields. Two messages that differ only in the
    // bytes of unknown tags are not equal, and lists compare element by element in order. The
    // nested Checkin and DeviceConfig delegate to their own equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CheckinRequest) return false
        // unknownFields are compared before any declared field. A decoded message carrying an
        // extra unknown tag never equals one built by hand with the same declared values.
        if (unknownFields != other.unknownFields) return false
        if (imei != other.imei) return false
        if (androidId != other.androidId) return false
        if (digest != other.digest) return false
        if (checkin != other.checkin) return false
        if (desiredBuild != other.desiredBuild) return false
        if (locale != other.locale) return false
        if (loggingId != other.loggingId) return false
        if (marketCheckin != other.marketCheckin) return false
        if (macAddress != other.macAddress) return false
        if (meid != other.meid) return false
        if (accountCookie != other.accountCookie) return false
        if (timeZone != other.timeZone) return false
        if (securityToken != other.securityToken) return false
        if (version != other.version) return false
        if (otaCert != other.otaCert) return false
        if (serial != other.serial) return false
        if (esn != other.esn) return false
        if (deviceConfiguration != other.deviceConfiguration) return false
        if (macAddressType != other.macAddressType) return false
        if (fragment != other.fragment) return false
        if (userName != other.userName) return false
        if (userSerialNumber != other.userSerialNumber) return false
        return true
    }

    // Hashes the same fields equals uses, in declaration order, and caches the result in the
    // inherited hashCode field so later calls skip the work. Zero in that field means not computed
    // yet, so a message whose real hash is zero recomputes on every call but still returns the
    // same value.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, with
            // null adding 0, and Int arithmetic wraps on overflow. With running value h and a null
            // imei, this step leaves h * 37; a null androidId then gives h * 37 * 37.
            result = result * 37 + (imei?.hashCode() ?: 0)
            result = result * 37 + (androidId?.hashCode() ?: 0)
            result = result * 37 + (digest?.hashCode() ?: 0)
            result = result * 37 + checkin.hashCode()
            result = result * 37 + (desiredBuild?.hashCode() ?: 0)
            result = result * 37 + (locale?.hashCode() ?: 0)
            result = result * 37 + (loggingId?.hashCode() ?: 0)
            result = result * 37 + (marketCheckin?.hashCode() ?: 0)
            result = result * 37 + macAddress.hashCode()
            result = result * 37 + (meid?.hashCode() ?: 0)
            result = result * 37 + accountCookie.hashCode()
            result = result * 37 + (timeZone?.hashCode() ?: 0)
            result = result * 37 + (securityToken?.hashCode() ?: 0)
            result = result * 37 + (version?.hashCode() ?: 0)
            result = result * 37 + otaCert.hashCode()
            result = result * 37 + (serial?.hashCode() ?: 0)
            result = result * 37 + (esn?.hashCode() ?: 0)
            result = result * 37 + (deviceConfiguration?.hashCode() ?: 0)
            result = result * 37 + macAddressType.hashCode()
            // fragment is a non-null Int, so no null branch is needed. An Int's hashCode is its
            // own value, so fragment 3 adds exactly 3 after the multiply.
            result = result * 37 + fragment.hashCode()
            result = result * 37 + (userName?.hashCode() ?: 0)
            result = result * 37 + (userSerialNumber?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Renders only the set fields as name=value pairs joined by ', ', then strips the final
    // separator. String fields and string lists go through sanitize, while numbers and nested
    // messages print through their own toString.
    override fun toString(): String = "CheckinRequest{" + buildString {
        if (imei != null) append("imei=").append(sanitize(imei)).append(", ")
        if (androidId != null) append("androidId=").append(androidId).append(", ")
        if (digest != null) append("digest=").append(sanitize(digest)).append(", ")
        // checkin is required, so it is printed unconditionally and appears as Checkin{...} from
        // Checkin.toString.
        append("checkin=").append(checkin).append(", ")
        if (desiredBuild != null) append("desiredBuild=").append(sanitize(desiredBuild)).append(", ")
        if (locale != null) append("locale=").append(sanitize(locale)).append(", ")
        if (loggingId != null) append("loggingId=").append(loggingId).append(", ")
        if (marketCheckin != null) append("marketCheckin=").append(sanitize(marketCheckin)).append(", ")
        // Repeated fields are shown only when non-empty, mirroring the encoder, which writes
        // nothing for an empty list.
        if (macAddress.isNotEmpty()) append("macAddress=").append(sanitize(macAddress)).append(", ")
        if (meid != null) append("meid=").append(sanitize(meid)).append(", ")
        if (accountCookie.isNotEmpty()) append("accountCookie=").append(sanitize(accountCookie)).append(", ")
        if (timeZone != null) append("timeZone=").append(sanitize(timeZone)).append(", ")
        if (securityToken != null) append("securityToken=").append(securityToken).append(", ")
        if (version != null) append("version=").append(version).append(", ")
        if (otaCert.isNotEmpty()) append("otaCert=").append(sanitize(otaCert)).append(", ")
        if (serial != null) append("serial=").append(sanitize(serial)).append(", ")
        if (esn != null) append("esn=").append(sanitize(esn)).append(", ")
        if (deviceConfiguration != null) append("deviceConfiguration=").append(deviceConfiguration).append(", ")
        if (macAddressType.isNotEmpty()) append("macAddressType=").append(sanitize(macAddressType)).append(", ")
        // fragment, the other required field, is also always printed. A request with fragment 0
        // and every optional field unset renders as CheckinRequest{checkin=Checkin{...},
        // fragment=0}.
        append("fragment=").append(fragment).append(", ")
        if (userName != null) append("userName=").append(sanitize(userName)).append(", ")
        if (userSerialNumber != null) append("userSerialNumber=").append(userSerialNumber).append(", ")
    }.removeSuffix(", ") + '}'

    // Returns a fresh Builder loaded with every field of this message, so changing the builder
    // never alters this instance. The required fields are nullable in the builder, but they are
    // filled here, so build() on an untouched result succeeds with the same field values.
    override fun newBuilder() = Builder().also {
        it.imei = imei
        it.androidId = androidId
        it.digest = digest
        it.checkin = checkin
        it.desiredBuild = desiredBuild
        it.locale = locale
        it.loggingId = loggingId
        it.marketCheckin = marketCheckin
        it.macAddress = macAddress
        it.meid = meid
        it.accountCookie = accountCookie
        it.timeZone = timeZone
        it.securityToken = securityToken
        it.version = version
        it.otaCert = otaCert
        it.serial = serial
        it.esn = esn
        it.deviceConfiguration = deviceConfiguration
        it.macAddressType = macAddressType
        it.fragment = fragment
        it.userName = userName
        it.userSerialNumber = userSerialNumber
        // Copies the unknown-field bytes into the builder, so a decode, newBuilder, build cycle
        // keeps the tags this class does not declare.
        it.addUnknownFields(unknownFields)
    }

    // Mutable counterpart of CheckinRequest. Every field is a public var, settable directly from
    // Java through JvmField or through the chaining setters. The required fields are only checked
    // in build().
    class Builder : Message.Builder<CheckinRequest, Builder>() {
        @JvmField
        var imei: String? = null

        @JvmField
        var androidId: Long? = null

        @JvmField
        var digest: String? = null

        /**
         * Nullable here even though the message requires it, so a builder can exist before the
         * Checkin is known; build() throws if it is still null.
         */
        @JvmField
        var checkin: Checkin? = null

        @JvmField
        var desiredBuild: String? = null

        @JvmField
        var locale: String? = null

        @JvmField
        var loggingId: Long? = null

        @JvmField
        var marketCheckin: String? = null

        /**
         * List fields start empty rather than null, matching the message defaults, so build()
         * never needs a null check for them.
         */
        @JvmField
        var macAddress: List<String> = listOf()

        @JvmField
        var meid: String? = null

        @JvmField
        var accountCookie: List<String> = listOf()

        @JvmField
        var timeZone: String? = null

        @JvmField
        var securityToken: Long? = null

        @JvmField
        var version: Int? = null

        @JvmField
        var otaCert: List<String> = listOf()

        @JvmField
        var serial: String? = null

        @JvmField
        var esn: String? = null

        @JvmField
        var deviceConfiguration: DeviceConfig? = null

        @JvmField
        var macAddressType: List<String> = listOf()

        /**
         * Int? rather than Int, so that 'not set' is distinct from 0. build() rejects null but
         * accepts 0 or any negative value.
         */
        @JvmField
        var fragment: Int? = null

        @JvmField
        var userName: String? = null

        @JvmField
        var userSerialNumber: Int? = null

        /**
         * Every setter assigns its field and returns this builder through apply, so calls chain,
         * for example Builder().fragment(1).checkin(c).build().
         */
        fun imei(imei: String?) = apply {
            this.imei = imei
        }

        fun androidId(androidId: Long?) = apply {
            this.androidId = androidId
        }

        fun digest(digest: String?) = apply {
            this.digest = digest
        }

        fun checkin(checkin: Checkin?) = apply {
            this.checkin = checkin
        }

        fun desiredBuild(desiredBuild: String?) = apply {
            this.desiredBuild = desiredBuild
        }

        fun locale(locale: String?) = apply {
            this.locale = locale
        }

        fun loggingId(loggingId: Long?) = apply {
            this.loggingId = loggingId
        }

        fun marketCheckin(marketCheckin: String?) = apply {
            this.marketCheckin = marketCheckin
        }

        /**
         * checkElementsNotNull runs before the assignment, so if it throws, the builder keeps its
         * previous list unchanged. The list is stored as passed; the message constructor applies
         * immutableCopyOf at build time.
         */
        fun macAddress(macAddress: List<String>) = apply {
            checkElementsNotNull(macAddress)
            this.macAddress = macAddress
        }

        fun meid(meid: String?) = apply {
            this.meid = meid
        }

        fun accountCookie(accountCookie: List<String>) = apply {
            checkElementsNotNull(accountCookie)
            this.accountCookie = accountCookie
        }

        fun timeZone(timeZone: String?) = apply {
            this.timeZone = timeZone
        }

        fun securityToken(securityToken: Long?) = apply {
            this.securityToken = securityToken
        }

        fun version(version: Int?) = apply {
            this.version = version
        }

        fun otaCert(otaCert: List<String>) = apply {
            checkElementsNotNull(otaCert)
            this.otaCert = otaCert
        }

        fun serial(serial: String?) = apply {
            this.serial = serial
        }

        fun esn(esn: String?) = apply {
            this.esn = esn
        }

        fun deviceConfiguration(deviceConfiguration: DeviceConfig?) = apply {
            this.deviceConfiguration = deviceConfiguration
        }

        fun macAddressType(macAddressType: List<String>) = apply {
            checkElementsNotNull(macAddressType)
            this.macAddressType = macAddressType
        }

        /**
         * Takes a non-null Int, unlike the field it sets, so Kotlin callers cannot clear fragment
         * through this setter. Only direct assignment to the field can put null back.
         */
        fun fragment(fragment: Int) = apply {
            this.fragment = fragment
        }

        fun userName(userName: String?) = apply {
            this.userName = userName
        }

        fun userSerialNumber(userSerialNumber: Int?) = apply {
            this.userSerialNumber = userSerialNumber
        }

        /**
         * Creates the message from the current field values. Each required field uses the elvis
         * operator to throw the exception returned by missingRequiredFields, which names the
         * field, when it is unset. Arguments evaluate left to right, so with both required fields
         * missing, the checkin check throws first. buildUnknownFields supplies any bytes added
         * through addUnknownFields.
         */
        override fun build(): CheckinRequest {
            return CheckinRequest(
                    imei,
                    androidId,
                    digest,
                    checkin ?: throw missingRequiredFields(checkin, "checkin"),
                    desiredBuild,
                    locale,
                    loggingId,
                    marketCheckin,
                    macAddress,
                    meid,
                    accountCookie,
                    timeZone,
                    securityToken,
                    version,
                    otaCert,
                    serial,
                    esn,
                    deviceConfiguration,
                    macAddressType,
                    fragment ?: throw missingRequiredFields(fragment, "fragment"),
                    userName,
                    userSerialNumber,
                    buildUnknownFields()
            )
        }
    }

    // Nested message carried by CheckinRequest tag 4. build (tag 1) is required and non-null.
    // lastCheckinMs, the three scalar strings and userNumber are optional. event, stat and
    // requestedGroup are repeated and, as in the outer class, become body properties filled
    // through immutableCopyOf. Parameter order again follows the tags, 1 to 9, and copy,
    // Builder.build and decode rely on it positionally.
    class Checkin(
            @field:WireField(
                tag = 1,
                adapter = "org.cyrovio.gms.checkin.CheckinRequest${'$'}Checkin${'$'}Build#ADAPTER",
                label = WireField.Label.REQUIRED,
                schemaIndex = 0
            )
            @JvmField
            val build: Build,
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#INT64",
                schemaIndex = 1
            )
            @JvmField
            val lastCheckinMs: Long? = null,
            event: List<Event> = listOf(),
            stat: List<Statistic> = listOf(),
            requestedGroup: List<String> = listOf(),
            @field:WireField(
                tag = 6,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 5
            )
            @JvmField
            val cellOperator: String? = null,
            @field:WireField(
                tag = 7,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 6
            )
            @JvmField
            val simOperator: String? = null,
            @field:WireField(
                tag = 8,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 7
            )
            @JvmField
            val roaming: String? = null,
            @field:WireField(
                tag = 9,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                schemaIndex = 8
            )
            @JvmField
            val userNumber: Int? = null,
            unknownFields: ByteString = ByteString.EMPTY
    ): Message<Checkin, Checkin.Builder>(ADAPTER, unknownFields) {
        // Repeated nested messages, tag 3. Each element is encoded with Event.ADAPTER as its own
        // length-delimited record, and decode appends them in arrival order.
        @field:JvmField
        @field:WireField(
            tag = 3,
            adapter = "org.cyrovio.gms.checkin.CheckinRequest${'$'}Checkin${'$'}Event#ADAPTER",
            label = WireField.Label.REPEATED,
            schemaIndex = 2
        )
        val event: List<Event> = immutableCopyOf("event", event)

        // Repeated Statistic records, tag 4. Every element carries its required tag, because a
        // Statistic without one can be neither built nor decoded.
        @field:JvmField
        @field:WireField(
            tag = 4,
            adapter = "org.cyrovio.gms.checkin.CheckinRequest${'$'}Checkin${'$'}Statistic#ADAPTER",
            label = WireField.Label.REPEATED,
            schemaIndex = 3
        )
        val stat: List<Statistic> = immutableCopyOf("stat", stat)

        // Repeated plain strings, tag 5. Unlike event and stat, redact leaves these untouched,
        // because strings have nothing nested to clear.
        @field:JvmField
        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED,
            schemaIndex = 4
        )
        val requestedGroup: List<String> = immutableCopyOf("requestedGroup", requestedGroup)

        // Copy through the primary constructor, with positional arguments in tag order. redact
        // uses it to swap in a redacted Build and element-wise redacted lists.
        fun copy(
                build: Build = this.build,
                lastCheckinMs: Long? = this.lastCheckinMs,
                event: List<Event> = this.event,
                stat: List<Statistic> = this.stat,
                requestedGroup: List<String> = this.requestedGroup,
                cellOperator: String? = this.cellOperator,
                simOperator: String? = this.simOperator,
                roaming: String? = this.roaming,
                userNumber: Int? = this.userNumber,
                unknownFields: ByteString = this.unknownFields
        ): Checkin = Checkin(build, lastCheckinMs, event, stat, requestedGroup, cellOperator, simOperator, roaming, userNumber, unknownFields)

        // Field-by-field equality beginning with unknownFields. build, events and stats recurse
        // into their own equals, and lists must match in order and length.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Checkin) return false
            if (unknownFields != other.unknownFields) return false
            if (build != other.build) return false
            if (lastCheckinMs != other.lastCheckinMs) return false
            if (event != other.event) return false
            if (stat != other.stat) return false
            if (requestedGroup != other.requestedGroup) return false
            if (cellOperator != other.cellOperator) return false
            if (simOperator != other.simOperator) return false
            if (roaming != other.roaming) return false
            if (userNumber != other.userNumber) return false
            return true
        }

        // Cached hash, as in the outer message: the running value times 37 plus each field's hash,
        // with 0 for nulls. For userNumber 2 and running value h before it, the final step yields
        // h * 37 + 2.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + build.hashCode()
                result = result * 37 + (lastCheckinMs?.hashCode() ?: 0)
                result = result * 37 + event.hashCode()
                result = result * 37 + stat.hashCode()
                result = result * 37 + requestedGroup.hashCode()
                result = result * 37 + (cellOperator?.hashCode() ?: 0)
                result = result * 37 + (simOperator?.hashCode() ?: 0)
                result = result * 37 + (roaming?.hashCode() ?: 0)
                result = result * 37 + (userNumber?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        // Lists only the set fields, except build, which is required and always printed. A Checkin
        // with an empty Build and nothing else renders as Checkin{build=Build{}}, because
        // removeSuffix drops the trailing ', '. event and stat print through each element's
        // toString, not through sanitize.
        override fun toString(): String = "Checkin{" + buildString {
            append("build=").append(build).append(", ")
            if (lastCheckinMs != null) append("lastCheckinMs=").append(lastCheckinMs).append(", ")
            if (event.isNotEmpty()) append("event=").append(event).append(", ")
            // this@Checkin names the message explicitly inside buildString, whose receiver is the
            // StringBuilder. The property reads are the same as the unqualified ones above.
            if (this@Checkin.stat.isNotEmpty()) append("stat=").append(this@Checkin.stat).append(", ")
            if (this@Checkin.requestedGroup.isNotEmpty()) append("requestedGroup=").append(sanitize(this@Checkin.requestedGroup)).append(", ")
            if (this@Checkin.cellOperator != null) append("cellOperator=").append(sanitize(this@Checkin.cellOperator)).append(", ")
            if (this@Checkin.simOperator != null) append("simOperator=").append(sanitize(this@Checkin.simOperator)).append(", ")
            if (this@Checkin.roaming != null) append("roaming=").append(sanitize(this@Checkin.roaming)).append(", ")
            if (userNumber != null) append("userNumber=").append(userNumber).append(", ")
        }.removeSuffix(", ") + '}'

        // Builder preloaded with every field and the unknown bytes, so editing and rebuilding
        // keeps all existing data.
        override fun newBuilder() = Builder().also {
            it.build = build
            it.lastCheckinMs = lastCheckinMs
            it.event = event
            it.stat = stat
            it.requestedGroup = requestedGroup
            it.cellOperator = cellOperator
            it.simOperator = simOperator
            it.roaming = roaming
            it.userNumber = userNumber
            it.addUnknownFields(unknownFields)
        }

        // Mutable builder for Checkin. Only the Build field is validated, and only in build().
        class Builder : Message.Builder<Checkin, Builder>() {
            @JvmField
            var build: Build? = null

            @JvmField
            var lastCheckinMs: Long? = null

            @JvmField
            var event: List<Event> = listOf()

            @JvmField
            var stat: List<Statistic> = listOf()

            @JvmField
            var requestedGroup: List<String> = listOf()

            @JvmField
            var cellOperator: String? = null

            @JvmField
            var simOperator: String? = null

            @JvmField
            var roaming: String? = null

            @JvmField
            var userNumber: Int? = null

            /**
             * Setter for the Build field. It shares the name build with the no-argument build()
             * below, which Kotlin tells apart by the parameter list: build(x) returns this
             * builder, while build() returns the Checkin.
             */
            fun build(build: Build?) = apply {
                this.build = build
            }

            fun lastCheckinMs(lastCheckinMs: Long?) = apply {
                this.lastCheckinMs = lastCheckinMs
            }

            /**
             * Passes the list through checkElementsNotNull before storing it. The same guard
             * precedes stat and requestedGroup, so a failed check leaves the earlier list in
             * place.
             */
            fun event(event: List<Event>) = apply {
                checkElementsNotNull(event)
                this.event = event
            }

            fun stat(stat: List<Statistic>) = apply {
                checkElementsNotNull(stat)
                this.stat = stat
            }

            fun requestedGroup(requestedGroup: List<String>) = apply {
                checkElementsNotNull(requestedGroup)
                this.requestedGroup = requestedGroup
            }

            fun cellOperator(cellOperator: String?) = apply {
                this.cellOperator = cellOperator
            }

            fun simOperator(simOperator: String?) = apply {
                this.simOperator = simOperator
            }

            fun roaming(roaming: String?) = apply {
                this.roaming = roaming
            }

            fun userNumber(userNumber: Int?) = apply {
                this.userNumber = userNumber
            }

            /**
             * Constructs the Checkin, throwing the exception from missingRequiredFields, named
             * 'build', when the Build field is still null. Every other field, including empty
             * lists, is accepted as is.
             */
            override fun build(): Checkin {
                return Checkin(
                        build ?: throw missingRequiredFields(build, "build"),
                        lastCheckinMs,
                        event,
                        stat,
                        requestedGroup,
                        cellOperator,
                        simOperator,
                        roaming,
                        userNumber,
                        buildUnknownFields()
                )
            }
        }

        // Nested message at Checkin tag 1, with fourteen optional fields on tags 1 to 14. None is
        // required, so an all-null Build is valid and encodes to just its unknown bytes.
        class Build(
                @field:WireField(
                    tag = 1,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    schemaIndex = 0
                )
                @JvmField
                val fingerprint: String? = null,
                @field:WireField(
                    tag = 2,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    schemaIndex = 1
                )
                @JvmField
                val hardware: String? = null,
                @field:WireField(
                    tag = 3,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    schemaIndex = 2
                )
                @JvmField
                val brand: String? = null,
                @field:WireField(
                    tag = 4,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    schemaIndex = 3
                )
                @JvmField
                val radio: String? = null,
                @field:WireField(
                    tag = 5,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    schemaIndex = 4
                )
                @JvmField
                val bootloader: String? = null,
                @field:WireField(
                    tag = 6,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    schemaIndex = 5
                )
                @JvmField
                val clientId: String? = null,
                @field:WireField(
                    tag = 7,
                    adapter = "com.squareup.wire.ProtoAdapter#INT64",
                    schemaIndex = 6
                )
                @JvmField
                val time: Long? = null,
                @field:WireField(
                    tag = 8,
                    adapter = "com.squareup.wire.ProtoAdapter#INT32",
                    schemaIndex = 7
                )
                @JvmField
                val packageVersionCode: Int? = null,
                @field:WireField(
                    tag = 9,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    schemaIndex = 8
                )
                @JvmField
                val device: String? = null,
                @field:WireField(
                    tag = 10,
                    adapter = "com.squareup.wire.ProtoAdapter#INT32",
                    schemaIndex = 9
                )
                @JvmField
                val sdkVersion: Int? = null,
                @field:WireField(
                    tag = 11,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    schemaIndex = 10
                )
                @JvmField
                val model: String? = null,
                @field:WireField(
                    tag = 12,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    schemaIndex = 11
                )
                @JvmField
                val manufacturer: String? = null,
                @field:WireField(
                    tag = 13,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    schemaIndex = 12
                )
                @JvmField
                val product: String? = null,
                @field:WireField(
                        tag = 14,
                        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                        schemaIndex = 13
                )
                @JvmField
                val otaInstalled: Boolean? = null,
                unknownFields: ByteString = ByteString.EMPTY
        ): Message<Build, Build.Builder>(ADAPTER, unknownFields) {
            // Copy with per-field defaults and arguments in tag order. Build.ADAPTER.redact uses
            // it with only unknownFields replaced.
            fun copy(
                    fingerprint: String? = this.fingerprint,
                    hardware: String? = this.hardware,
                    brand: String? = this.brand,
                    radio: String? = this.radio,
                    bootloader: String? = this.bootloader,
                    clientId: String? = this.clientId,
                    time: Long? = this.time,
                    packageVersionCode: Int? = this.packageVersionCode,
                    device: String? = this.device,
                    sdkVersion: Int? = this.sdkVersion,
                    model: String? = this.model,
                    manufacturer: String? = this.manufacturer,
                    product: String? = this.product,
                    otaInstalled: Boolean? = this.otaInstalled,
                    unknownFields: ByteString = this.unknownFields
            ): Build = Build(
                    fingerprint,
                    hardware,
                    brand,
                    radio,
                    bootloader,
                    clientId,
                    time,
                    packageVersionCode,
                    device,
                    sdkVersion,
                    model,
                    manufacturer,
                    product,
                    otaInstalled,
                    unknownFields
            )

            // Equality over unknownFields and all fourteen fields, where null matches only null.
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Build) return false
                if (unknownFields != other.unknownFields) return false
                if (fingerprint != other.fingerprint) return false
                if (hardware != other.hardware) return false
                if (brand != other.brand) return false
                if (radio != other.radio) return false
                if (bootloader != other.bootloader) return false
                if (clientId != other.clientId) return false
                if (time != other.time) return false
                if (packageVersionCode != other.packageVersionCode) return false
                if (device != other.device) return false
                if (sdkVersion != other.sdkVersion) return false
                if (model != other.model) return false
                if (manufacturer != other.manufacturer) return false
                if (product != other.product) return false
                if (otaInstalled != other.otaInstalled) return false
                return true
            }

            // Cached 37-multiplier hash. With running value h before otaInstalled, a true value
            // gives h * 37 + 1231, the Boolean hash of true, while null leaves h * 37.
            override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (fingerprint?.hashCode() ?: 0)
                    result = result * 37 + (hardware?.hashCode() ?: 0)
                    result = result * 37 + (brand?.hashCode() ?: 0)
                    result = result * 37 + (radio?.hashCode() ?: 0)
                    result = result * 37 + (bootloader?.hashCode() ?: 0)
                    result = result * 37 + (clientId?.hashCode() ?: 0)
                    result = result * 37 + (time?.hashCode() ?: 0)
                    result = result * 37 + (packageVersionCode?.hashCode() ?: 0)
                    result = result * 37 + (device?.hashCode() ?: 0)
                    result = result * 37 + (sdkVersion?.hashCode() ?: 0)
                    result = result * 37 + (model?.hashCode() ?: 0)
                    result = result * 37 + (manufacturer?.hashCode() ?: 0)
                    result = result * 37 + (product?.hashCode() ?: 0)
                    result = result * 37 + (otaInstalled?.hashCode() ?: 0)
                    hashCode = result
                }
                return result
            }

            // Prints the set fields only and sanitizes the strings. An all-null Build prints
            // Build{}, and one with only sdkVersion 30 prints Build{sdkVersion=30}.
            override fun toString(): String = "Build{" + buildString {
                if (fingerprint != null) append("fingerprint=").append(sanitize(fingerprint)).append(", ")
                if (hardware != null) append("hardware=").append(sanitize(hardware)).append(", ")
                if (brand != null) append("brand=").append(sanitize(brand)).append(", ")
                if (radio != null) append("radio=").append(sanitize(radio)).append(", ")
                if (bootloader != null) append("bootloader=").append(sanitize(bootloader)).append(", ")
                if (clientId != null) append("clientId=").append(sanitize(clientId)).append(", ")
                if (time != null) append("time=").append(time).append(", ")
                if (packageVersionCode != null) append("packageVersionCode=").append(packageVersionCode).append(", ")
                if (device != null) append("device=").append(sanitize(device)).append(", ")
                if (sdkVersion != null) append("sdkVersion=").append(sdkVersion).append(", ")
                if (model != null) append("model=").append(sanitize(model)).append(", ")
                if (manufacturer != null) append("manufacturer=").append(sanitize(manufacturer)).append(", ")
                if (product != null) append("product=").append(sanitize(product)).append(", ")
                if (otaInstalled != null) append("otaInstalled=").append(otaInstalled).append(", ")
            }.removeSuffix(", ") + '}'

            // Loads a Builder with all fourteen fields plus the unknown bytes.
            override fun newBuilder() = Builder().also {
                it.fingerprint = fingerprint
                it.hardware = hardware
                it.brand = brand
                it.radio = radio
                it.bootloader = bootloader
                it.clientId = clientId
                it.time = time
                it.packageVersionCode = packageVersionCode
                it.device = device
                it.sdkVersion = sdkVersion
                it.model = model
                it.manufacturer = manufacturer
                it.product = product
                it.otaInstalled = otaInstalled
                it.addUnknownFields(unknownFields)
            }

            // Builder for Build. Every field is a nullable var with a chaining setter, and none is
            // validated.
            class Builder : Message.Builder<Build, Builder>() {
                @JvmField
                var fingerprint: String? = null

                @JvmField
                var hardware: String? = null

                @JvmField
                var brand: String? = null

                @JvmField
                var radio: String? = null

                @JvmField
                var bootloader: String? = null

                @JvmField
                var clientId: String? = null

                @JvmField
                var time: Long? = null

                @JvmField
                var packageVersionCode: Int? = null

                @JvmField
                var device: String? = null

                @JvmField
                var sdkVersion: Int? = null

                @JvmField
                var model: String? = null

                @JvmField
                var manufacturer: String? = null

                @JvmField
                var product: String? = null

                @JvmField
                var otaInstalled: Boolean? = null

                fun fingerprint(fingerprint: String?) = apply {
                    this.fingerprint = fingerprint
                }

                fun hardware(hardware: String?) = apply {
                    this.hardware = hardware
                }

                fun brand(brand: String?) = apply {
                    this.brand = brand
                }

                fun radio(radio: String?) = apply {
                    this.radio = radio
                }

                fun bootloader(bootloader: String?) = apply {
                    this.bootloader = bootloader
                }

                fun clientId(clientId: String?) = apply {
                    this.clientId = clientId
                }

                fun time(time: Long?) = apply {
                    this.time = time
                }

                fun packageVersionCode(packageVersionCode: Int?) = apply {
                    this.packageVersionCode = packageVersionCode
                }

                fun device(device: String?) = apply {
                    this.device = device
                }

                fun sdkVersion(sdkVersion: Int?) = apply {
                    this.sdkVersion = sdkVersion
                }

                fun model(model: String?) = apply {
                    this.model = model
                }

                fun manufacturer(manufacturer: String?) = apply {
                    this.manufacturer = manufacturer
                }

                fun product(product: String?) = apply {
                    this.product = product
                }

                fun otaInstalled(otaInstalled: Boolean?) = apply {
                    this.otaInstalled = otaInstalled
                }

                /**
                 * Never throws for missing fields, because Build has none required; unset fields
                 * simply stay null.
                 */
                override fun build(): Build {
                    return Build(
                            fingerprint,
                            hardware,
                            brand,
                            radio,
                            bootloader,
                            clientId,
                            time,
                            packageVersionCode,
                            device,
                            sdkVersion,
                            model,
                            manufacturer,
                            product,
                            otaInstalled,
                            buildUnknownFields()
                    )
                }
            }

            // Companion holding the DSL entry point, the adapter and the serialization id for
            // Build.
            @Suppress("unused")
            companion object {
                /**
                 * Creates a Builder, runs the block with the builder as receiver, then calls
                 * build(); being inline, the lambda is not allocated. Build.build { sdkVersion =
                 * 30 } yields a Build with only that field set.
                 */
                inline fun build(body: Builder.() -> Unit): Build = Builder().apply(body).build()

                /**
                 * Adapter for Build as a length-delimited proto2 message, registered with its type
                 * URL and the source file name checkin.proto. Checkin.ADAPTER calls it for tag 1.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<Build> = object : ProtoAdapter<Build>(
                        FieldEncoding.LENGTH_DELIMITED, 
                        Build::class, 
                        "type.googleapis.com/CheckinRequest.Checkin.Build", 
                        PROTO_2, 
                        null, 
                        "checkin.proto"
                ) {
                    // Byte count the forward encoder will produce: the unknown bytes plus, for
                    // each set field, a key and its value, where strings add a length prefix and
                    // their UTF-8 bytes. It must stay in step with encode, because a parent
                    // writing this message as a nested field uses it for the length prefix. A
                    // 10-character ASCII fingerprint costs 1 key byte + 1 length byte + 10 = 12.
                    override fun encodedSize(value: Build): Int {
                        var size = value.unknownFields.size
                        if (value.fingerprint != null) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.fingerprint)
                        if (value.hardware != null) size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.hardware)
                        if (value.brand != null) size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.brand)
                        if (value.radio != null) size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.radio)
                        if (value.bootloader != null) size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.bootloader)
                        if (value.clientId != null) size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.clientId)
                        // INT64 is a varint, so time grows with magnitude: a small positive value
                        // takes one byte, while a negative value always takes ten.
                        if (value.time != null) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.time)
                        if (value.packageVersionCode != null) size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.packageVersionCode)
                        if (value.device != null) size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.device)
                        if (value.sdkVersion != null) size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.sdkVersion)
                        if (value.model != null) size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.model)
                        if (value.manufacturer != null) size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.manufacturer)
                        if (value.product != null) size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.product)
                        // BOOL is a one-byte varint after the one-byte key for tag 14, so a set
                        // otaInstalled adds 2 bytes whether it is true or false.
                        if (value.otaInstalled != null) size += ProtoAdapter.BOOL.encodedSizeWithTag(14, value.otaInstalled)

                        return size
                    }

                    // Forward encoding in ascending tag order, skipping nulls. Each optional check
                    // mirrors the one in encodedSize.
                    override fun encode(writer: ProtoWriter, value: Build) {
                        if (value.fingerprint != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.fingerprint)
                        if (value.hardware != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.hardware)
                        if (value.brand != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.brand)
                        if (value.radio != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.radio)
                        if (value.bootloader != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.bootloader)
                        if (value.clientId != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.clientId)
                        if (value.time != null) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.time)
                        if (value.packageVersionCode != null) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.packageVersionCode)
                        if (value.device != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.device)
                        if (value.sdkVersion != null) ProtoAdapter.INT32.encodeWithTag(writer, 10, value.sdkVersion)
                        if (value.model != null) ProtoAdapter.STRING.encodeWithTag(writer, 11, value.model)
                        if (value.manufacturer != null) ProtoAdapter.STRING.encodeWithTag(writer, 12, value.manufacturer)
                        if (value.product != null) ProtoAdapter.STRING.encodeWithTag(writer, 13, value.product)
                        if (value.otaInstalled != null) ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.otaInstalled)

                        // The unknown bytes go last, after all known fields, exactly as decode
                        // captured them.
                        writer.writeBytes(value.unknownFields)
                    }

                    // Reverse encoding. ReverseProtoWriter builds its output from the end
                    // backwards, so this method writes unknownFields first and then the fields
                    // from tag 14 down to 1. The finished bytes match the forward encoder's order.
                    override fun encode(writer: ReverseProtoWriter, value: Build) {
                        writer.writeBytes(value.unknownFields)
                        if (value.otaInstalled != null) ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.otaInstalled)
                        if (value.product != null) ProtoAdapter.STRING.encodeWithTag(writer, 13, value.product)
                        if (value.manufacturer != null) ProtoAdapter.STRING.encodeWithTag(writer, 12, value.manufacturer)
                        if (value.model != null) ProtoAdapter.STRING.encodeWithTag(writer, 11, value.model)
                        if (value.sdkVersion != null) ProtoAdapter.INT32.encodeWithTag(writer, 10, value.sdkVersion)
                        if (value.device != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.device)
                        if (value.packageVersionCode != null) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.packageVersionCode)
                        if (value.time != null) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.time)
                        if (value.clientId != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.clientId)
                        if (value.bootloader != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.bootloader)
                        if (value.radio != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.radio)
                        if (value.brand != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.brand)
                        if (value.hardware != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.hardware)
                        if (value.fingerprint != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.fingerprint)
                    }

                    // Starts every field at null, reads tags until the message ends, then
                    // constructs the Build. Absent tags stay null, and a scalar tag that repeats
                    // keeps its last value.
                    override fun decode(reader: ProtoReader): Build {
                        var fingerprint: String? = null
                        var hardware: String? = null
                        var brand: String? = null
                        var radio: String? = null
                        var bootloader: String? = null
                        var clientId: String? = null
                        var time: Long? = null
                        var packageVersionCode: Int? = null
                        var device: String? = null
                        var sdkVersion: Int? = null
                        var model: String? = null
                        var manufacturer: String? = null
                        var product: String? = null
                        var otaInstalled: Boolean? = null
                        // forEachTag calls the block once per field key and returns the bytes of
                        // every tag handed to readUnknownField; these become the new message's
                        // unknownFields. Each branch must consume its value from the reader before
                        // the next key is read.
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> fingerprint = ProtoAdapter.STRING.decode(reader)
                                2 -> hardware = ProtoAdapter.STRING.decode(reader)
                                3 -> brand = ProtoAdapter.STRING.decode(reader)
                                4 -> radio = ProtoAdapter.STRING.decode(reader)
                                5 -> bootloader = ProtoAdapter.STRING.decode(reader)
                                6 -> clientId = ProtoAdapter.STRING.decode(reader)
                                7 -> time = ProtoAdapter.INT64.decode(reader)
                                8 -> packageVersionCode = ProtoAdapter.INT32.decode(reader)
                                9 -> device = ProtoAdapter.STRING.decode(reader)
                                10 -> sdkVersion = ProtoAdapter.INT32.decode(reader)
                                11 -> model = ProtoAdapter.STRING.decode(reader)
                                12 -> manufacturer = ProtoAdapter.STRING.decode(reader)
                                13 -> product = ProtoAdapter.STRING.decode(reader)
                                14 -> otaInstalled = ProtoAdapter.BOOL.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }

                        // All fields are optional, so this construction has no missing-field
                        // failure of its own.
                        return Build(
                                fingerprint,
                                hardware,
                                brand,
                                radio,
                                bootloader,
                                clientId,
                                time,
                                packageVersionCode,
                                device,
                                sdkVersion,
                                model,
                                manufacturer,
                                product,
                                otaInstalled,
                                unknownFields
                        )
                    }

                    // None of Build's WireField annotations sets redacted, so redaction keeps
                    // every declared field and drops only the unknown bytes.
                    override fun redact(value: Build): Build = value.copy(
                            unknownFields = ByteString.EMPTY
                    )
                }

                /**
                 * Java serialization id for Build, fixed at 0. A private const in a companion is a
                 * static field of the enclosing class on the JVM.
                 */
                private const val serialVersionUID: Long = 0L
            }
        }

        // Nested record at Checkin tag 3 with three optional fields. The annotation's declaredName
        // carries the schema name value, while the Kotlin property is value_.
        @Suppress("unused")
        class Event(
                @field:WireField(
                    tag = 1,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    schemaIndex = 0
                )
                @JvmField
                val tag: String? = null,
                @field:WireField(
                    tag = 2,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    declaredName = "value",
                    schemaIndex = 1
                )
                @JvmField
                val value_: String? = null,
                @field:WireField(
                    tag = 3,
                    adapter = "com.squareup.wire.ProtoAdapter#INT64",
                    schemaIndex = 2
                )
                @JvmField
                val timeMs: Long? = null,
                unknownFields: ByteString = ByteString.EMPTY
        ): Message<Event, Event.Builder>(ADAPTER, unknownFields) {
            /**
             * Copy with per-field defaults, in the tag order tag, value_, timeMs.
             */
            fun copy(
                    tag: String? = this.tag,
                    value_: String? = this.value_,
                    timeMs: Long? = this.timeMs,
                    unknownFields: ByteString = this.unknownFields
            ): Event = Event(tag, value_, timeMs, unknownFields)

            /**
             * Equality on unknownFields, tag, value_ and timeMs. The field tag here is a String,
             * distinct from protobuf tag numbers.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Event) return false
                if (unknownFields != other.unknownFields) return false
                if (tag != other.tag) return false
                if (value_ != other.value_) return false
                if (timeMs != other.timeMs) return false
                return true
            }

            /**
             * Cached hash. With running value h after tag and value_, timeMs 5 gives h * 37 + 5,
             * because a Long between 0 and Int.MAX_VALUE hashes to itself.
             */
            override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (tag?.hashCode() ?: 0)
                    result = result * 37 + (value_?.hashCode() ?: 0)
                    result = result * 37 + (timeMs?.hashCode() ?: 0)
                    hashCode = result
                }
                return result
            }

            /**
             * Only set fields appear, so an Event with just timeMs 5 prints Event{timeMs=5}, and
             * an empty one prints Event{}. The label is value_=, the Kotlin property name.
             */
            override fun toString(): String = "Event{" + buildString {
                if (tag != null) append("tag=").append(sanitize(tag)).append(", ")
                if (value_ != null) append("value_=").append(sanitize(value_)).append(", ")
                if (timeMs != null) append("timeMs=").append(timeMs).append(", ")
            }.removeSuffix(", ") + '}'

            /**
             * Builder holding this Event's three fields and its unknown bytes.
             */
            override fun newBuilder() = Builder().also {
                it.tag = tag
                it.value_ = value_
                it.timeMs = timeMs
                it.addUnknownFields(unknownFields)
            }

            /**
             * Builder for Event. No field is required, so build() cannot fail for missing data.
             */
            class Builder : Message.Builder<Event, Builder>() {
                @JvmField
                var tag: String? = null

                @JvmField
                var value_: String? = null

                @JvmField
                var timeMs: Long? = null

                fun tag(tag: String?) = apply {
                    this.tag = tag
                }

                /**
                 * Setter for the property whose schema name is value.
                 */
                fun value_(value_: String?) = apply {
                    this.value_ = value_
                }

                fun timeMs(timeMs: Long?) = apply {
                    this.timeMs = timeMs
                }

                /**
                 * Constructs the Event from whatever fields are set, nulls included.
                 */
                override fun build(): Event {
                    return Event(
                            tag,
                            value_,
                            timeMs,
                            buildUnknownFields()
                    )
                }
            }

            @Suppress("unused")
            companion object {
                /**
                 * DSL entry, for example Event.build { tag = t; timeMs = 5 }, which runs the block
                 * on a new Builder and then builds.
                 */
                inline fun build(body: Builder.() -> Unit): Event = Builder().apply(body).build()

                /**
                 * Adapter for Event, used by Checkin.ADAPTER for each element of the repeated tag
                 * 3.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<Event> = object : ProtoAdapter<Event>(
                        FieldEncoding.LENGTH_DELIMITED, 
                        Event::class, 
                        "type.googleapis.com/CheckinRequest.Checkin.Event", 
                        PROTO_2, 
                        null, 
                        "checkin.proto"
                ) {
                    // Size of the forward encoding. timeMs 5 alone costs 2 bytes: key 24 for tag 3
                    // with varint wire type, and a one-byte varint value.
                    override fun encodedSize(value: Event): Int {
                        var size = value.unknownFields.size
                        if (value.tag != null) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.tag)
                        if (value.value_ != null) size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value_)
                        if (value.timeMs != null) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.timeMs)

                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: Event) {
                        if (value.tag != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tag)
                        if (value.value_ != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
                        if (value.timeMs != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.timeMs)

                        writer.writeBytes(value.unknownFields)
                    }

                    // Reverse writer pass: the unknown bytes first, then timeMs, value_ and tag,
                    // which gives ascending order in the final output.
                    override fun encode(writer: ReverseProtoWriter, value: Event) {
                        writer.writeBytes(value.unknownFields)
                        if (value.timeMs != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.timeMs)
                        if (value.value_ != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
                        if (value.tag != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tag)
                    }

                    // The local is named value although the property is value_. It is passed
                    // positionally as the second constructor argument.
                    override fun decode(reader: ProtoReader): Event {
                        var tag: String? = null
                        var value: String? = null
                        var timeMs: Long? = null
                        val unknownFields = reader.forEachTag { 
                            when (it) {
                                1 -> tag = ProtoAdapter.STRING.decode(reader)
                                // A repeated tag 2 overwrites the earlier value, so the last
                                // occurrence wins.
                                2 -> value = ProtoAdapter.STRING.decode(reader)
                                3 -> timeMs = ProtoAdapter.INT64.decode(reader)
                                else -> reader.readUnknownField(it)
                            }
                        }

                        return Event(tag, value, timeMs, unknownFields)
                    }

                    // Keeps tag, value_ and timeMs, and clears only unknownFields.
                    override fun redact(value: Event): Event = value.copy(unknownFields = ByteString.EMPTY)
                }

                private const val serialVersionUID: Long = 0L
            }
        }

        // Nested record at Checkin tag 4. tag, a string on tag 1, is required; count, an INT32,
        // and sum, a FLOAT, are optional.
        class Statistic(
                @field:WireField(
                    tag = 1,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    label = WireField.Label.REQUIRED,
                    schemaIndex = 0
                )
                @JvmField
                val tag: String,
                @field:WireField(
                    tag = 2,
                    adapter = "com.squareup.wire.ProtoAdapter#INT32",
                    schemaIndex = 1
                )
                @JvmField
                val count: Int? = null,
                @field:WireField(
                    tag = 3,
                    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
                    schemaIndex = 2
                )
                @JvmField
                val sum: Float? = null,
                unknownFields: ByteString = ByteString.EMPTY
        ): Message<Statistic, Statistic.Builder>(ADAPTER, unknownFields) {
            /**
             * Copy in which tag stays non-null, so a copied Statistic always keeps its required
             * field.
             */
            fun copy(
                    tag: String = this.tag,
                    count: Int? = this.count,
                    sum: Float? = this.sum,
                    unknownFields: ByteString = this.unknownFields
            ): Statistic = Statistic(tag, count, sum, unknownFields)

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Statistic) return false
                if (unknownFields != other.unknownFields) return false
                if (tag != other.tag) return false
                if (count != other.count) return false
                if (sum != other.sum) return false
                return true
            }

            /**
             * Cached hash. With U from unknownFields, the tag step gives U * 37 + tag hash. count
             * 5 then gives (U * 37 + tag hash) * 37 + 5, and a null sum multiplies that by 37 and
             * adds 0.
             */
            override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + tag.hashCode()
                    result = result * 37 + (count?.hashCode() ?: 0)
                    result = result * 37 + (sum?.hashCode() ?: 0)
                    hashCode = result
                }
                return result
            }

            /**
             * tag is always printed because it is required; count and sum appear only when set,
             * and a Statistic with count 2 and no sum ends its output with count=2}.
             */
            override fun toString(): String = "Statistic{" + buildString {
                append("tag=").append(sanitize(tag)).append(", ")
                if (count != null) append("count=").append(count).append(", ")
                if (sum != null) append("sum=").append(sum).append(", ")
            }.removeSuffix(", ") + '}'

            override fun newBuilder() = Builder().also {
                it.tag = tag
                it.count = count
                it.sum = sum
                it.addUnknownFields(unknownFields)
            }

            /**
             * Builder for Statistic. tag is nullable here so the builder can start empty.
             */
            class Builder : Message.Builder<Statistic, Builder>() {
                @JvmField
                var tag: String? = null

                @JvmField
                var count: Int? = null

                @JvmField
                var sum: Float? = null

                /**
                 * Takes a non-null String, so this setter cannot clear tag once it is set.
                 */
                fun tag(tag: String) = apply {
                    this.tag = tag
                }

                fun count(count: Int?) = apply {
                    this.count = count
                }

                fun sum(sum: Float?) = apply {
                    this.sum = sum
                }

                /**
                 * Throws the exception from missingRequiredFields, named 'tag', when no tag was
                 * set. count and sum may stay null.
                 */
                override fun build(): Statistic {
                    return Statistic(
                            tag ?: throw missingRequiredFields(tag, "tag"),
                            count,
                            sum,
                            buildUnknownFields()
                    )
                }
            }

            @Suppress("unused")
            companion object {
                inline fun build(body: Builder.() -> Unit): Statistic = Builder().apply(body).build()

                @JvmField
                val ADAPTER: ProtoAdapter<Statistic> = object : ProtoAdapter<Statistic>(
                        FieldEncoding.LENGTH_DELIMITED, 
                        Statistic::class, 
                        "type.googleapis.com/CheckinRequest.Checkin.Statistic", 
                        PROTO_2, 
                        null, 
                        "checkin.proto"
                ) {
                    // tag is required, so its size is always added; count and sum are added only
                    // when set. With a one-character ASCII tag, count 5 and a sum, the total is 3
                    // + 2 + 5 = 10 bytes. The FLOAT always takes a one-byte key plus 4 fixed
                    // bytes.
                    override fun encodedSize(value: Statistic): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.tag)
                        if (value.count != null) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.count)
                        if (value.sum != null) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.sum)

                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: Statistic) {
                        // Written unconditionally, because a Statistic cannot exist without tag.
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tag)
                        if (value.count != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.count)
                        if (value.sum != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.sum)

                        writer.writeBytes(value.unknownFields)
                    }

                    override fun encode(writer: ReverseProtoWriter, value: Statistic) {
                        writer.writeBytes(value.unknownFields)
                        if (value.sum != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.sum)
                        if (value.count != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.count)
                        // In the reverse pass tag is written last, so it ends up first in the
                        // output.
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tag)
                    }

                    // Collects the fields, then refuses to build if tag 1 never appeared, so an
                    // input with only count and sum fails here.
                    override fun decode(reader: ProtoReader): Statistic {
                        var tag: String? = null
                        var count: Int? = null
                        var sum: Float? = null
                        val unknownFields = reader.forEachTag { 
                            when (it) {
                                1 -> tag = ProtoAdapter.STRING.decode(reader)
                                2 -> count = ProtoAdapter.INT32.decode(reader)
                                3 -> sum = ProtoAdapter.FLOAT.decode(reader)
                                else -> reader.readUnknownField(it)
                            }
                        }

                        // Throws the exception from missingRequiredFields when tag is absent. That
                        // error propagates out of Checkin.ADAPTER.decode and the outer decode, so
                        // one statistic without a tag fails the whole request.
                        return Statistic(tag ?: throw missingRequiredFields(tag, "tag"), count, sum, unknownFields)
                    }

                    // Clears unknownFields only; tag, count and sum are kept.
                    override fun redact(value: Statistic): Statistic = value.copy(unknownFields = ByteString.EMPTY)
                }

                private const val serialVersionUID: Long = 0L
            }
        }

        // Companion of Checkin: the DSL entry, the adapter and the serialization id.
        @Suppress("unused")
        companion object {
            /**
             * DSL entry. The block must set build, otherwise Builder.build() throws.
             */
            inline fun build(body: Builder.() -> Unit): Checkin = Builder().apply(body).build()

            /**
             * Adapter for Checkin. CheckinRequest.ADAPTER calls it for tag 4, and it delegates to
             * the Build, Event and Statistic adapters for its nested fields.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<Checkin> = object : ProtoAdapter<Checkin>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    Checkin::class, 
                    "type.googleapis.com/CheckinRequest.Checkin", 
                    PROTO_2, 
                    null, 
                    "checkin.proto"
            ) {
                // Sum of the unknown bytes and every written field, kept in step with encode. The
                // repeated adapters from asRepeated count each element as its own tagged record,
                // so empty lists add 0.
                override fun encodedSize(value: Checkin): Int {
                    var size = value.unknownFields.size
                    // build is required and always counted. An empty Build still costs 2 bytes:
                    // key 10 for tag 1 with length-delimited wire type, plus a length byte of 0.
                    size += Build.ADAPTER.encodedSizeWithTag(1, value.build)
                    if (value.lastCheckinMs != null) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.lastCheckinMs)
                    // Each event costs one key byte, its length prefix and its own encodedSize.
                    // Two events of 2 bytes each add 2 * (1 + 1 + 2) = 8.
                    size += Event.ADAPTER.asRepeated().encodedSizeWithTag(3, value.event)
                    size += Statistic.ADAPTER.asRepeated().encodedSizeWithTag(4, value.stat)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.requestedGroup)
                    if (value.cellOperator != null) size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.cellOperator)
                    if (value.simOperator != null) size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.simOperator)
                    if (value.roaming != null) size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.roaming)
                    if (value.userNumber != null) size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.userNumber)

                    return size
                }

                // Forward encode in tag order: the required build first, then the optionals when
                // set, and each repeated list element by element.
                override fun encode(writer: ProtoWriter, value: Checkin) {
                    Build.ADAPTER.encodeWithTag(writer, 1, value.build)
                    if (value.lastCheckinMs != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.lastCheckinMs)
                    Event.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.event)
                    Statistic.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.stat)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.requestedGroup)
                    if (value.cellOperator != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.cellOperator)
                    if (value.simOperator != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.simOperator)
                    if (value.roaming != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.roaming)
                    if (value.userNumber != null) ProtoAdapter.INT32.encodeWithTag(writer, 9, value.userNumber)

                    writer.writeBytes(value.unknownFields)
                }

                // Reverse pass from tag 9 down to tag 1 after the unknown bytes, so the output
                // order matches the forward encoder.
                override fun encode(writer: ReverseProtoWriter, value: Checkin) {
                    writer.writeBytes(value.unknownFields)
                    if (value.userNumber != null) ProtoAdapter.INT32.encodeWithTag(writer, 9, value.userNumber)
                    if (value.roaming != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.roaming)
                    if (value.simOperator != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.simOperator)
                    if (value.cellOperator != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.cellOperator)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.requestedGroup)
                    Statistic.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.stat)
                    Event.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.event)
                    if (value.lastCheckinMs != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.lastCheckinMs)
                    // build goes last here, so it lands at the front of the output.
                    Build.ADAPTER.encodeWithTag(writer, 1, value.build)
                }

                // Decodes field by field, collecting repeated tags into mutable lists and keeping
                // the last value for scalar tags.
                override fun decode(reader: ProtoReader): Checkin {
                    var build: Build? = null
                    var lastCheckinMs: Long? = null
                    // The mutable lists gather elements in arrival order. The constructor then
                    // passes them through immutableCopyOf for the message properties.
                    val event = mutableListOf<Event>()
                    val stat = mutableListOf<Statistic>()
                    val requestedGroup = mutableListOf<String>()
                    var cellOperator: String? = null
                    var simOperator: String? = null
                    var roaming: String? = null
                    var userNumber: Int? = null
                    val unknownFields = reader.forEachTag { 
                        when (it) {
                            // A second tag-1 record replaces the earlier Build rather than merging
                            // into it.
                            1 -> build = Build.ADAPTER.decode(reader)
                            2 -> lastCheckinMs = ProtoAdapter.INT64.decode(reader)
                            3 -> event.add(Event.ADAPTER.decode(reader))
                            4 -> stat.add(Statistic.ADAPTER.decode(reader))
                            5 -> requestedGroup.add(ProtoAdapter.STRING.decode(reader))
                            6 -> cellOperator = ProtoAdapter.STRING.decode(reader)
                            7 -> simOperator = ProtoAdapter.STRING.decode(reader)
                            8 -> roaming = ProtoAdapter.STRING.decode(reader)
                            9 -> userNumber = ProtoAdapter.INT32.decode(reader)
                            else -> reader.readUnknownField(it)
                        }
                    }

                    // Requires build: the exception from missingRequiredFields is thrown when tag
                    // 1 never appeared, even if every other field decoded.
                    return Checkin(
                            build ?: throw missingRequiredFields(build, "build"),
                            lastCheckinMs,
                            event,
                            stat,
                            requestedGroup,
                            cellOperator,
                            simOperator,
                            roaming,
                            userNumber,
                            unknownFields
                    )
                }

                // Redacts recursively: build through Build.ADAPTER, and each event and stat
                // through its element adapter via redactElements. It also clears this level's
                // unknownFields, while requestedGroup and the scalars are kept.
                override fun redact(value: Checkin): Checkin = value.copy(
                        build = Build.ADAPTER.redact(value.build),
                        event = value.event.redactElements(Event.ADAPTER),
                        stat = value.stat.redactElements(Statistic.ADAPTER),
                        unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Serialization id for Checkin, fixed at 0.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    // Optional message at CheckinRequest tag 18 with seventeen optional fields: INT32 and BOOL
    // scalars, plus five repeated string lists (sharedLibrary, availableFeature, nativePlatform,
    // locale, glExtension). Constructor order follows tags 1 to 17, and copy, build and decode
    // rely on it positionally.
    class DeviceConfig(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                schemaIndex = 0
            )
            @JvmField
            val touchScreen: Int? = null,
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                schemaIndex = 1
            )
            @JvmField
            val keyboardType: Int? = null,
            @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                schemaIndex = 2
            )
            @JvmField
            val navigation: Int? = null,
            @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                schemaIndex = 3
            )
            @JvmField
            val screenLayout: Int? = null,
            @field:WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                schemaIndex = 4
            )
            @JvmField
            val hasHardKeyboard: Boolean? = null,
            @field:WireField(
                tag = 6,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                schemaIndex = 5
            )
            @JvmField
            val hasFiveWayNavigation: Boolean? = null,
            @field:WireField(
                tag = 7,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                schemaIndex = 6
            )
            @JvmField
            val densityDpi: Int? = null,
            @field:WireField(
                tag = 8,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                schemaIndex = 7
            )
            @JvmField
            val glEsVersion: Int? = null,
            sharedLibrary: List<String> = listOf(),
            availableFeature: List<String> = listOf(),
            nativePlatform: List<String> = listOf(),
            @field:WireField(
                tag = 12,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                schemaIndex = 11
            )
            @JvmField
            val widthPixels: Int? = null,
            @field:WireField(
                tag = 13,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                schemaIndex = 12
            )
            @JvmField
            val heightPixels: Int? = null,
            locale: List<String> = listOf(),
            glExtension: List<String> = listOf(),
            @field:WireField(
                tag = 16,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                schemaIndex = 15
            )
            @JvmField
            val deviceClass: Int? = null,
            @field:WireField(
                tag = 17,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                schemaIndex = 16
            )
            @JvmField
            val maxApkDownloadSizeMb: Int? = null,
            unknownFields: ByteString = ByteString.EMPTY
    ): Message<DeviceConfig, DeviceConfig.Builder>(ADAPTER, unknownFields) {
        // Repeated strings, tag 9. The property is filled through immutableCopyOf, and an empty
        // list writes nothing.
        @field:JvmField
        @field:WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED,
            schemaIndex = 8
        )
        val sharedLibrary: List<String> = immutableCopyOf("sharedLibrary", sharedLibrary)

        @field:JvmField
        @field:WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED,
            schemaIndex = 9
        )
        val availableFeature: List<String> = immutableCopyOf("availableFeature", availableFeature)

        @field:JvmField
        @field:WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED,
            schemaIndex = 10
        )
        val nativePlatform: List<String> = immutableCopyOf("nativePlatform", nativePlatform)

        @field:JvmField
        @field:WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED,
            schemaIndex = 13
        )
        // A list of strings at tag 14. It is separate from CheckinRequest's single optional locale
        // string at tag 6.
        val locale: List<String> = immutableCopyOf("locale", locale)

        @field:JvmField
        @field:WireField(
            tag = 15,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED,
            schemaIndex = 14
        )
        val glExtension: List<String> = immutableCopyOf("glExtension", glExtension)

        // Copy with per-field defaults in tag order; redact uses it to clear unknownFields.
        fun copy(
                touchScreen: Int? = this.touchScreen,
                keyboardType: Int? = this.keyboardType,
                navigation: Int? = this.navigation,
                screenLayout: Int? = this.screenLayout,
                hasHardKeyboard: Boolean? = this.hasHardKeyboard,
                hasFiveWayNavigation: Boolean? = this.hasFiveWayNavigation,
                densityDpi: Int? = this.densityDpi,
                glEsVersion: Int? = this.glEsVersion,
                sharedLibrary: List<String> = this.sharedLibrary,
                availableFeature: List<String> = this.availableFeature,
                nativePlatform: List<String> = this.nativePlatform,
                widthPixels: Int? = this.widthPixels,
                heightPixels: Int? = this.heightPixels,
                locale: List<String> = this.locale,
                glExtension: List<String> = this.glExtension,
                deviceClass: Int? = this.deviceClass,
                maxApkDownloadSizeMb: Int? = this.maxApkDownloadSizeMb,
                unknownFields: ByteString = this.unknownFields
        ): DeviceConfig = DeviceConfig(
                touchScreen,
                keyboardType,
                navigation,
                screenLayout,
                hasHardKeyboard,
                hasFiveWayNavigation,
                densityDpi,
                glEsVersion,
                sharedLibrary,
                availableFeature,
                nativePlatform,
                widthPixels,
                heightPixels,
                locale,
                glExtension,
                deviceClass,
                maxApkDownloadSizeMb,
                unknownFields
        )

        // Equality on unknownFields and all seventeen fields, with lists compared in order.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is DeviceConfig) return false
            if (unknownFields != other.unknownFields) return false
            if (touchScreen != other.touchScreen) return false
            if (keyboardType != other.keyboardType) return false
            if (navigation != other.navigation) return false
            if (screenLayout != other.screenLayout) return false
            if (hasHardKeyboard != other.hasHardKeyboard) return false
            if (hasFiveWayNavigation != other.hasFiveWayNavigation) return false
            if (densityDpi != other.densityDpi) return false
            if (glEsVersion != other.glEsVersion) return false
            if (sharedLibrary != other.sharedLibrary) return false
            if (availableFeature != other.availableFeature) return false
            if (nativePlatform != other.nativePlatform) return false
            if (widthPixels != other.widthPixels) return false
            if (heightPixels != other.heightPixels) return false
            if (locale != other.locale) return false
            if (glExtension != other.glExtension) return false
            if (deviceClass != other.deviceClass) return false
            if (maxApkDownloadSizeMb != other.maxApkDownloadSizeMb) return false
            return true
        }

        // Cached 37-multiplier hash. With running value h before maxApkDownloadSizeMb, a value of
        // 100 gives h * 37 + 100.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (touchScreen?.hashCode() ?: 0)
                result = result * 37 + (keyboardType?.hashCode() ?: 0)
                result = result * 37 + (navigation?.hashCode() ?: 0)
                result = result * 37 + (screenLayout?.hashCode() ?: 0)
                result = result * 37 + (hasHardKeyboard?.hashCode() ?: 0)
                result = result * 37 + (hasFiveWayNavigation?.hashCode() ?: 0)
                result = result * 37 + (densityDpi?.hashCode() ?: 0)
                result = result * 37 + (glEsVersion?.hashCode() ?: 0)
                result = result * 37 + sharedLibrary.hashCode()
                result = result * 37 + availableFeature.hashCode()
                result = result * 37 + nativePlatform.hashCode()
                result = result * 37 + (widthPixels?.hashCode() ?: 0)
                result = result * 37 + (heightPixels?.hashCode() ?: 0)
                result = result * 37 + locale.hashCode()
                result = result * 37 + glExtension.hashCode()
                result = result * 37 + (deviceClass?.hashCode() ?: 0)
                result = result * 37 + (maxApkDownloadSizeMb?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        // Prints the set scalars and the non-empty lists, sanitizing the lists. A DeviceConfig
        // with only densityDpi 420 prints DeviceConfig{densityDpi=420}.
        override fun toString(): String = "DeviceConfig{" + buildString {
            if (touchScreen != null) append("touchScreen=").append(touchScreen).append(", ")
            if (keyboardType != null) append("keyboardType=").append(keyboardType).append(", ")
            if (navigation != null) append("navigation=").append(navigation).append(", ")
            if (screenLayout != null) append("screenLayout=").append(screenLayout).append(", ")
            if (hasHardKeyboard != null) append("hasHardKeyboard=").append(hasHardKeyboard).append(", ")
            if (hasFiveWayNavigation != null) append("hasFiveWayNavigation=").append(hasFiveWayNavigation).append(", ")
            if (densityDpi != null) append("densityDpi=").append(densityDpi).append(", ")
            if (glEsVersion != null) append("glEsVersion=").append(glEsVersion).append(", ")
            if (sharedLibrary.isNotEmpty()) append("sharedLibrary=").append(sanitize(sharedLibrary)).append(", ")
            if (availableFeature.isNotEmpty()) append("availableFeature=").append(sanitize(availableFeature)).append(", ")
            if (nativePlatform.isNotEmpty()) append("nativePlatform=").append(sanitize(nativePlatform)).append(", ")
            if (widthPixels != null) append("widthPixels=").append(widthPixels).append(", ")
            if (heightPixels != null) append("heightPixels=").append(heightPixels).append(", ")
            if (locale.isNotEmpty()) append("locale=").append(sanitize(locale)).append(", ")
            if (glExtension.isNotEmpty()) append("glExtension=").append(sanitize(glExtension)).append(", ")
            if (deviceClass != null) append("deviceClass=").append(deviceClass).append(", ")
            if (maxApkDownloadSizeMb != null) append("maxApkDownloadSizeMb=").append(maxApkDownloadSizeMb).append(", ")
        }.removeSuffix(", ") + '}'

        // Builder loaded with all seventeen fields and the unknown bytes.
        override fun newBuilder() = Builder().also {
            it.touchScreen = touchScreen
            it.keyboardType = keyboardType
            it.navigation = navigation
            it.screenLayout = screenLayout
            it.hasHardKeyboard = hasHardKeyboard
            it.hasFiveWayNavigation = hasFiveWayNavigation
            it.densityDpi = densityDpi
            it.glEsVersion = glEsVersion
            it.sharedLibrary = sharedLibrary
            it.availableFeature = availableFeature
            it.nativePlatform = nativePlatform
            it.widthPixels = widthPixels
            it.heightPixels = heightPixels
            it.locale = locale
            it.glExtension = glExtension
            it.deviceClass = deviceClass
            it.maxApkDownloadSizeMb = maxApkDownloadSizeMb
            it.addUnknownFields(unknownFields)
        }

        // Builder for DeviceConfig. Nothing is required, so build() never throws for missing
        // fields.
        class Builder : Message.Builder<DeviceConfig, Builder>() {
            @JvmField
            var touchScreen: Int? = null

            @JvmField
            var keyboardType: Int? = null

            @JvmField
            var navigation: Int? = null

            @JvmField
            var screenLayout: Int? = null

            @JvmField
            var hasHardKeyboard: Boolean? = null

            @JvmField
            var hasFiveWayNavigation: Boolean? = null

            @JvmField
            var densityDpi: Int? = null

            @JvmField
            var glEsVersion: Int? = null

            @JvmField
            var sharedLibrary: List<String> = listOf()

            @JvmField
            var availableFeature: List<String> = listOf()

            @JvmField
            var nativePlatform: List<String> = listOf()

            @JvmField
            var widthPixels: Int? = null

            @JvmField
            var heightPixels: Int? = null

            @JvmField
            var locale: List<String> = listOf()

            @JvmField
            var glExtension: List<String> = listOf()

            @JvmField
            var deviceClass: Int? = null

            @JvmField
            var maxApkDownloadSizeMb: Int? = null

            fun touchScreen(touchScreen: Int?) = apply {
                this.touchScreen = touchScreen
            }

            fun keyboardType(keyboardType: Int?) = apply {
                this.keyboardType = keyboardType
            }

            fun navigation(navigation: Int?) = apply {
                this.navigation = navigation
            }

            fun screenLayout(screenLayout: Int?) = apply {
                this.screenLayout = screenLayout
            }

            fun hasHardKeyboard(hasHardKeyboard: Boolean?) = apply {
                this.hasHardKeyboard = hasHardKeyboard
            }

            fun hasFiveWayNavigation(hasFiveWayNavigation: Boolean?) = apply {
                this.hasFiveWayNavigation = hasFiveWayNavigation
            }

            fun densityDpi(densityDpi: Int?) = apply {
                this.densityDpi = densityDpi
            }

            fun glEsVersion(glEsVersion: Int?) = apply {
                this.glEsVersion = glEsVersion
            }

            /**
             * Null entries are checked before the assignment, here and in the other four list
             * setters, so a failed check leaves the old list in place.
             */
            fun sharedLibrary(sharedLibrary: List<String>) = apply {
                checkElementsNotNull(sharedLibrary)
                this.sharedLibrary = sharedLibrary
            }

            fun availableFeature(availableFeature: List<String>) = apply {
                checkElementsNotNull(availableFeature)
                this.availableFeature = availableFeature
            }

            fun nativePlatform(nativePlatform: List<String>) = apply {
                checkElementsNotNull(nativePlatform)
                this.nativePlatform = nativePlatform
            }

            fun widthPixels(widthPixels: Int?) = apply {
                this.widthPixels = widthPixels
            }

            fun heightPixels(heightPixels: Int?) = apply {
                this.heightPixels = heightPixels
            }

            fun locale(locale: List<String>) = apply {
                checkElementsNotNull(locale)
                this.locale = locale
            }

            fun glExtension(glExtension: List<String>) = apply {
                checkElementsNotNull(glExtension)
                this.glExtension = glExtension
            }

            fun deviceClass(deviceClass: Int?) = apply {
                this.deviceClass = deviceClass
            }

            fun maxApkDownloadSizeMb(maxApkDownloadSizeMb: Int?) = apply {
                this.maxApkDownloadSizeMb = maxApkDownloadSizeMb
            }

            /**
             * Constructs the message directly from the builder fields and the unknown bytes.
             */
            override fun build(): DeviceConfig {
                return DeviceConfig(
                        touchScreen,
                        keyboardType,
                        navigation,
                        screenLayout,
                        hasHardKeyboard,
                        hasFiveWayNavigation,
                        densityDpi,
                        glEsVersion,
                        sharedLibrary,
                        availableFeature,
                        nativePlatform,
                        widthPixels,
                        heightPixels,
                        locale,
                        glExtension,
                        deviceClass,
                        maxApkDownloadSizeMb,
                        buildUnknownFields()
                )
            }
        }

        @Suppress("unused")
        companion object {
            /**
             * DSL entry, for example DeviceConfig.build { densityDpi = 420 }.
             */
            inline fun build(body: Builder.() -> Unit): DeviceConfig = Builder().apply(body).build()

            /**
             * Adapter for DeviceConfig. CheckinRequest.ADAPTER uses it only when
             * deviceConfiguration is non-null.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<DeviceConfig> = object : ProtoAdapter<DeviceConfig>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    DeviceConfig::class, 
                    "type.googleapis.com/CheckinRequest.DeviceConfig", 
                    PROTO_2, 
                    null, 
                    "checkin.proto"
            ) {
                // Size matching encode. Tags 16 and 17 are above 15, so their keys need two bytes:
                // deviceClass 1 costs key 128 in two bytes plus one value byte, 3 in all, where
                // the same value at tag 1 would cost 2.
                override fun encodedSize(value: DeviceConfig): Int {
                    var size = value.unknownFields.size
                    if (value.touchScreen != null) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.touchScreen)
                    if (value.keyboardType != null) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.keyboardType)
                    if (value.navigation != null) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.navigation)
                    if (value.screenLayout != null) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.screenLayout)
                    if (value.hasHardKeyboard != null) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.hasHardKeyboard)
                    if (value.hasFiveWayNavigation != null) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.hasFiveWayNavigation)
                    if (value.densityDpi != null) size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.densityDpi)
                    if (value.glEsVersion != null) size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.glEsVersion)
                    // Each list element is its own tagged record. Three entries of 5 ASCII
                    // characters add 3 * (1 + 1 + 5) = 21 bytes.
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(9, value.sharedLibrary)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(10, value.availableFeature)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(11, value.nativePlatform)
                    if (value.widthPixels != null) size += ProtoAdapter.INT32.encodedSizeWithTag(12, value.widthPixels)
                    if (value.heightPixels != null) size += ProtoAdapter.INT32.encodedSizeWithTag(13, value.heightPixels)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(14, value.locale)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(15, value.glExtension)
                    if (value.deviceClass != null) size += ProtoAdapter.INT32.encodedSizeWithTag(16, value.deviceClass)
                    if (value.maxApkDownloadSizeMb != null) size += ProtoAdapter.INT32.encodedSizeWithTag(17, value.maxApkDownloadSizeMb)

                    return size
                }

                // Forward encode in tag order: optionals when set, lists element by element, and
                // the unknown bytes last.
                override fun encode(writer: ProtoWriter, value: DeviceConfig) {
                    if (value.touchScreen != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.touchScreen)
                    if (value.keyboardType != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.keyboardType)
                    if (value.navigation != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.navigation)
                    if (value.screenLayout != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.screenLayout)
                    if (value.hasHardKeyboard != null) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.hasHardKeyboard)
                    if (value.hasFiveWayNavigation != null) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.hasFiveWayNavigation)
                    if (value.densityDpi != null) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.densityDpi)
                    if (value.glEsVersion != null) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.glEsVersion)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.sharedLibrary)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.availableFeature)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.nativePlatform)
                    if (value.widthPixels != null) ProtoAdapter.INT32.encodeWithTag(writer, 12, value.widthPixels)
                    if (value.heightPixels != null) ProtoAdapter.INT32.encodeWithTag(writer, 13, value.heightPixels)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 14, value.locale)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 15, value.glExtension)
                    if (value.deviceClass != null) ProtoAdapter.INT32.encodeWithTag(writer, 16, value.deviceClass)
                    if (value.maxApkDownloadSizeMb != null) ProtoAdapter.INT32.encodeWithTag(writer, 17, value.maxApkDownloadSizeMb)

                    writer.writeBytes(value.unknownFields)
                }

                // Reverse pass from tag 17 down to 1 after the unknown bytes, yielding the same
                // order as the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: DeviceConfig) {
                    writer.writeBytes(value.unknownFields)
                    if (value.maxApkDownloadSizeMb != null) ProtoAdapter.INT32.encodeWithTag(writer, 17, value.maxApkDownloadSizeMb)
                    if (value.deviceClass != null) ProtoAdapter.INT32.encodeWithTag(writer, 16, value.deviceClass)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 15, value.glExtension)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 14, value.locale)
                    if (value.heightPixels != null) ProtoAdapter.INT32.encodeWithTag(writer, 13, value.heightPixels)
                    if (value.widthPixels != null) ProtoAdapter.INT32.encodeWithTag(writer, 12, value.widthPixels)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.nativePlatform)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.availableFeature)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.sharedLibrary)
                    if (value.glEsVersion != null) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.glEsVersion)
                    if (value.densityDpi != null) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.densityDpi)
                    if (value.hasFiveWayNavigation != null) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.hasFiveWayNavigation)
                    if (value.hasHardKeyboard != null) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.hasHardKeyboard)
                    if (value.screenLayout != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.screenLayout)
                    if (value.navigation != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.navigation)
                    if (value.keyboardType != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.keyboardType)
                    if (value.touchScreen != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.touchScreen)
                }

                // Has no missing-field check. Scalar tags keep the last value seen, and list tags
                // collect every value.
                override fun decode(reader: ProtoReader): DeviceConfig {
                    var touchScreen: Int? = null
                    var keyboardType: Int? = null
                    var navigation: Int? = null
                    var screenLayout: Int? = null
                    var hasHardKeyboard: Boolean? = null
                    var hasFiveWayNavigation: Boolean? = null
                    var densityDpi: Int? = null
                    var glEsVersion: Int? = null
                    val sharedLibrary = mutableListOf<String>()
                    val availableFeature = mutableListOf<String>()
                    val nativePlatform = mutableListOf<String>()
                    var widthPixels: Int? = null
                    var heightPixels: Int? = null
                    val locale = mutableListOf<String>()
                    val glExtension = mutableListOf<String>()
                    var deviceClass: Int? = null
                    var maxApkDownloadSizeMb: Int? = null
                    val unknownFields = reader.forEachTag { 
                        when (it) {
                            1 -> touchScreen = ProtoAdapter.INT32.decode(reader)
                            2 -> keyboardType = ProtoAdapter.INT32.decode(reader)
                            3 -> navigation = ProtoAdapter.INT32.decode(reader)
                            4 -> screenLayout = ProtoAdapter.INT32.decode(reader)
                            5 -> hasHardKeyboard = ProtoAdapter.BOOL.decode(reader)
                            6 -> hasFiveWayNavigation = ProtoAdapter.BOOL.decode(reader)
                            7 -> densityDpi = ProtoAdapter.INT32.decode(reader)
                            8 -> glEsVersion = ProtoAdapter.INT32.decode(reader)
                            // Repeated string tags append in arrival order. An element may arrive
                            // between other tags and still lands in the right list.
                            9 -> sharedLibrary.add(ProtoAdapter.STRING.decode(reader))
                            10 -> availableFeature.add(ProtoAdapter.STRING.decode(reader))
                            11 -> nativePlatform.add(ProtoAdapter.STRING.decode(reader))
                            12 -> widthPixels = ProtoAdapter.INT32.decode(reader)
                            13 -> heightPixels = ProtoAdapter.INT32.decode(reader)
                            14 -> locale.add(ProtoAdapter.STRING.decode(reader))
                            15 -> glExtension.add(ProtoAdapter.STRING.decode(reader))
                            16 -> deviceClass = ProtoAdapter.INT32.decode(reader)
                            17 -> maxApkDownloadSizeMb = ProtoAdapter.INT32.decode(reader)
                            else -> reader.readUnknownField(it)
                        }
                    }

                    // Builds the message positionally in tag order; the mutable lists go through
                    // immutableCopyOf in the constructor.
                    return DeviceConfig(
                            touchScreen,
                            keyboardType,
                            navigation,
                            screenLayout,
                            hasHardKeyboard,
                            hasFiveWayNavigation,
                            densityDpi,
                            glEsVersion,
                            sharedLibrary,
                            availableFeature,
                            nativePlatform,
                            widthPixels,
                            heightPixels,
                            locale,
                            glExtension,
                            deviceClass,
                            maxApkDownloadSizeMb,
                            unknownFields
                    )
                }

                // Keeps every declared field and drops only the unknown bytes.
                override fun redact(value: DeviceConfig): DeviceConfig = value.copy(unknownFields = ByteString.EMPTY)
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    // Companion of CheckinRequest: the DSL entry, the ADAPTER used for the whole request, and the
    // serialization id.
    @Suppress("unused")
    companion object {
        /**
         * DSL entry: CheckinRequest.build { checkin = c; fragment = 0 } runs the block on a new
         * Builder and builds it, throwing if checkin or fragment is left unset.
         */
        inline fun build(body: Builder.() -> Unit): CheckinRequest = Builder().apply(body).build()

        /**
         * Top-level adapter. Each CheckinRequest hands it to the Message base class in its
         * constructor, so encoding and decoding a request route through these overrides.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<CheckinRequest> = object : ProtoAdapter<CheckinRequest>(
                FieldEncoding.LENGTH_DELIMITED, 
                CheckinRequest::class, 
                "type.googleapis.com/CheckinRequest", 
                PROTO_2, 
                null, 
                "checkin.proto"
        ) {
            // Exact byte count of the forward encoding, kept in step with encode for every field.
            override fun encodedSize(value: CheckinRequest): Int {
                var size = value.unknownFields.size
                // A set imei of 15 ASCII characters costs 17 bytes: key 10 for tag 1, one length
                // byte and 15 bytes of UTF-8.
                if (value.imei != null) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.imei)
                // INT64 is a varint. androidId 300 needs two value bytes plus key 16, 3 bytes in
                // all, while a negative value always needs 10 value bytes.
                if (value.androidId != null) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.androidId)
                if (value.digest != null) size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.digest)
                // checkin is required and always counted: key 34 for tag 4, a length prefix, and
                // the nested Checkin's own size. That size is at least 2, because its Build is
                // always written.
                size += Checkin.ADAPTER.encodedSizeWithTag(4, value.checkin)
                if (value.desiredBuild != null) size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.desiredBuild)
                if (value.locale != null) size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.locale)
                if (value.loggingId != null) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.loggingId)
                if (value.marketCheckin != null) size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.marketCheckin)
                // Repeated strings are counted element by element. Two 17-character entries add 2
                // * (1 + 1 + 17) = 38, and an empty list adds 0.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(9, value.macAddress)
                if (value.meid != null) size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.meid)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(11, value.accountCookie)
                if (value.timeZone != null) size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.timeZone)
                // FIXED64 is always 8 bytes plus a one-byte key for tag 13, so a set securityToken
                // adds 9 bytes regardless of its value.
                if (value.securityToken != null) size += ProtoAdapter.FIXED64.encodedSizeWithTag(13, value.securityToken)
                // INT32 uses a varint, and a negative version is sign-extended to 10 bytes, so
                // version -1 costs 11 with its key.
                if (value.version != null) size += ProtoAdapter.INT32.encodedSizeWithTag(14, value.version)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(15, value.otaCert)
                if (value.serial != null) size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.serial)
                if (value.esn != null) size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.esn)
                // Optional nested message. Tag 18 needs a two-byte key, 146, so even an empty
                // DeviceConfig adds 3 bytes.
                if (value.deviceConfiguration != null) size += DeviceConfig.ADAPTER.encodedSizeWithTag(18, value.deviceConfiguration)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(19, value.macAddressType)
                // fragment is always counted. Tag 20 gives key 160 in two varint bytes, so
                // fragment 0 costs 3 bytes.
                size += ProtoAdapter.INT32.encodedSizeWithTag(20, value.fragment)
                if (value.userName != null) size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.userName)
                if (value.userSerialNumber != null) size += ProtoAdapter.INT32.encodedSizeWithTag(22, value.userSerialNumber)

                return size
            }

            // Forward encode in ascending tag order. The required checkin and fragment are written
            // unconditionally, and the optionals only when non-null.
            override fun encode(writer: ProtoWriter, value: CheckinRequest) {
                if (value.imei != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.imei)
                if (value.androidId != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.androidId)
                if (value.digest != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.digest)
                // The nested Checkin is written with a length prefix taken from
                // Checkin.ADAPTER.encodedSize, so each nested encodedSize must match its encode.
                Checkin.ADAPTER.encodeWithTag(writer, 4, value.checkin)
                if (value.desiredBuild != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.desiredBuild)
                if (value.locale != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.locale)
                if (value.loggingId != null) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.loggingId)
                if (value.marketCheckin != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.marketCheckin)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.macAddress)
                if (value.meid != null) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.meid)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.accountCookie)
                if (value.timeZone != null) ProtoAdapter.STRING.encodeWithTag(writer, 12, value.timeZone)
                if (value.securityToken != null) ProtoAdapter.FIXED64.encodeWithTag(writer, 13, value.securityToken)
                if (value.version != null) ProtoAdapter.INT32.encodeWithTag(writer, 14, value.version)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 15, value.otaCert)
                if (value.serial != null) ProtoAdapter.STRING.encodeWithTag(writer, 16, value.serial)
                if (value.esn != null) ProtoAdapter.STRING.encodeWithTag(writer, 17, value.esn)
                if (value.deviceConfiguration != null) DeviceConfig.ADAPTER.encodeWithTag(writer, 18, value.deviceConfiguration)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 19, value.macAddressType)
                // fragment is written even when it is 0; optional fields, by contrast, are skipped
                // only when null.
                ProtoAdapter.INT32.encodeWithTag(writer, 20, value.fragment)
                if (value.userName != null) ProtoAdapter.STRING.encodeWithTag(writer, 21, value.userName)
                if (value.userSerialNumber != null) ProtoAdapter.INT32.encodeWithTag(writer, 22, value.userSerialNumber)

                // The unknown bytes captured at decode are appended after all known fields.
                writer.writeBytes(value.unknownFields)
            }

            // Reverse encoding from tag 22 down to 1, after the unknown bytes. ReverseProtoWriter
            // fills its output from the end, so the bytes come out in ascending tag order, like
            // the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: CheckinRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.userSerialNumber != null) ProtoAdapter.INT32.encodeWithTag(writer, 22, value.userSerialNumber)
                if (value.userName != null) ProtoAdapter.STRING.encodeWithTag(writer, 21, value.userName)
                ProtoAdapter.INT32.encodeWithTag(writer, 20, value.fragment)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 19, value.macAddressType)
                if (value.deviceConfiguration != null) DeviceConfig.ADAPTER.encodeWithTag(writer, 18, value.deviceConfiguration)
                if (value.esn != null) ProtoAdapter.STRING.encodeWithTag(writer, 17, value.esn)
                if (value.serial != null) ProtoAdapter.STRING.encodeWithTag(writer, 16, value.serial)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 15, value.otaCert)
                if (value.version != null) ProtoAdapter.INT32.encodeWithTag(writer, 14, value.version)
                if (value.securityToken != null) ProtoAdapter.FIXED64.encodeWithTag(writer, 13, value.securityToken)
                if (value.timeZone != null) ProtoAdapter.STRING.encodeWithTag(writer, 12, value.timeZone)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.accountCookie)
                if (value.meid != null) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.meid)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.macAddress)
                if (value.marketCheckin != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.marketCheckin)
                if (value.loggingId != null) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.loggingId)
                if (value.locale != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.locale)
                if (value.desiredBuild != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.desiredBuild)
                // checkin is written near the end of this pass, so in the output it follows digest
                // and precedes desiredBuild.
                Checkin.ADAPTER.encodeWithTag(writer, 4, value.checkin)
                if (value.digest != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.digest)
                if (value.androidId != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.androidId)
                if (value.imei != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.imei)
            }

            // Reads the whole request. Scalar tags keep their last value, repeated tags append,
            // nested tags recurse into Checkin.ADAPTER and DeviceConfig.ADAPTER, and unknown tags
            // are saved as bytes.
            override fun decode(reader: ProtoReader): CheckinRequest {
                var imei: String? = null
                var androidId: Long? = null
                var digest: String? = null
                var checkin: Checkin? = null
                var desiredBuild: String? = null
                var locale: String? = null
                var loggingId: Long? = null
                var marketCheckin: String? = null
                val macAddress = mutableListOf<String>()
                var meid: String? = null
                val accountCookie = mutableListOf<String>()
                var timeZone: String? = null
                var securityToken: Long? = null
                var version: Int? = null
                val otaCert = mutableListOf<String>()
                var serial: String? = null
                var esn: String? = null
                var deviceConfiguration: DeviceConfig? = null
                val macAddressType = mutableListOf<String>()
                var fragment: Int? = null
                var userName: String? = null
                var userSerialNumber: Int? = null
                // forEachTag returns the unknown-field bytes. Every branch reads exactly its own
                // value, so the reader stays aligned on the next key.
                val unknownFields = reader.forEachTag { 
                    when (it) {
                        1 -> imei = ProtoAdapter.STRING.decode(reader)
                        2 -> androidId = ProtoAdapter.INT64.decode(reader)
                        3 -> digest = ProtoAdapter.STRING.decode(reader)
                        // Decoding the nested Checkin can itself throw for a missing Build or a
                        // Statistic without tag, which aborts the whole request.
                        4 -> checkin = Checkin.ADAPTER.decode(reader)
                        5 -> desiredBuild = ProtoAdapter.STRING.decode(reader)
                        6 -> locale = ProtoAdapter.STRING.decode(reader)
                        7 -> loggingId = ProtoAdapter.INT64.decode(reader)
                        8 -> marketCheckin = ProtoAdapter.STRING.decode(reader)
                        // Repeated tag 9 appends, so two tag-9 records yield a two-element list in
                        // arrival order.
                        9 -> macAddress.add(ProtoAdapter.STRING.decode(reader))
                        10 -> meid = ProtoAdapter.STRING.decode(reader)
                        11 -> accountCookie.add(ProtoAdapter.STRING.decode(reader))
                        12 -> timeZone = ProtoAdapter.STRING.decode(reader)
                        // FIXED64 reads exactly 8 bytes as a signed Long.
                        13 -> securityToken = ProtoAdapter.FIXED64.decode(reader)
                        14 -> version = ProtoAdapter.INT32.decode(reader)
                        15 -> otaCert.add(ProtoAdapter.STRING.decode(reader))
                        16 -> serial = ProtoAdapter.STRING.decode(reader)
                        17 -> esn = ProtoAdapter.STRING.decode(reader)
                        18 -> deviceConfiguration = DeviceConfig.ADAPTER.decode(reader)
                        19 -> macAddressType.add(ProtoAdapter.STRING.decode(reader))
                        20 -> fragment = ProtoAdapter.INT32.decode(reader)
                        21 -> userName = ProtoAdapter.STRING.decode(reader)
                        22 -> userSerialNumber = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(it)
                    }
                }

                // Validates the two required fields: the exception from missingRequiredFields is
                // thrown if tag 4 or tag 20 never appeared. checkin is checked first, because
                // arguments are evaluated left to right.
                return CheckinRequest(
                        imei,
                        androidId,
                        digest,
                        checkin ?: throw missingRequiredFields(checkin, "checkin"),
                        desiredBuild,
                        locale,
                        loggingId,
                        marketCheckin,
                        macAddress,
                        meid,
                        accountCookie,
                        timeZone,
                        securityToken,
                        version,
                        otaCert,
                        serial,
                        esn,
                        deviceConfiguration,
                        macAddressType,
                        fragment ?: throw missingRequiredFields(fragment, "fragment"),
                        userName,
                        userSerialNumber,
                        unknownFields
                )
            }

            // Redacts recursively into checkin and into deviceConfiguration only when it is
            // present; ?.let leaves a null as null. All other fields are kept, because no
            // annotation here marks a field redacted, and unknownFields is cleared at every level
            // touched.
            override fun redact(value: CheckinRequest): CheckinRequest = value.copy(
                    checkin = Checkin.ADAPTER.redact(value.checkin),
                    deviceConfiguration = value.deviceConfiguration?.let(DeviceConfig.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Serialization id for CheckinRequest, fixed at 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
