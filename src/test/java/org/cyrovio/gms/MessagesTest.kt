/*
 * Tests the Wire message classes by reflection. `fill` reads each class's WireField annotations,
 * makes a value for every field through `sample`, recursing into nested messages, and sets it on
 * the class's Builder. `check` encodes such a message with its ADAPTER, then compares the two
 * encoders, `encodedSize`, decode, `hashCode`, the kept unknown field, `newBuilder`, `redact` and
 * `toString`. It also requires that a missing required field is rejected. `checkAll` repeats
 * `check` for every message class nested in a type, and the tests name the top-level types.
 */
package org.cyrovio.gms

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.WireField
import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import org.cyrovio.gms.auth.ConsentData
import org.cyrovio.gms.auth.appcert.DeviceKeyRequest
import org.cyrovio.gms.auth.appcert.SpatulaHeaderProto
import org.cyrovio.gms.checkin.CheckinRequest
import org.cyrovio.gms.gcm.mcs.AppData
import org.cyrovio.gms.gcm.mcs.Close
import org.cyrovio.gms.gcm.mcs.ErrorInfo
import org.cyrovio.gms.gcm.mcs.Extension
import org.cyrovio.gms.gcm.mcs.HeartbeatAck
import org.cyrovio.gms.gcm.mcs.HeartbeatConfig
import org.cyrovio.gms.gcm.mcs.HeartbeatPing
import org.cyrovio.gms.gcm.mcs.HeartbeatStat
import org.cyrovio.gms.gcm.mcs.LoginResponse
import org.cyrovio.gms.gcm.mcs.SelectiveAck
import org.cyrovio.gms.gcm.mcs.Setting
import org.cyrovio.gms.gcm.mcs.StreamAck
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Field

/**
 * Every message, filled field by field from its own WireField annotations, through its ADAPTER:
 * both writers, decode, the builder, toString, redact and the required fields.
 */
class MessagesTest {
    /** Field 99 as a varint, a tag that no message here knows. */
    private val unknown = ByteString.of(0x98.toByte(), 0x06, 0x01)

    /**
     * Only declared fields annotated with WireField are kept, so each pair is one proto field
     * together with its tag, label and adapter name.
     */
    private fun wireFields(type: Class<*>): List<Pair<Field, WireField>> =
        type.declaredFields.mapNotNull { field -> field.getAnnotation(WireField::class.java)?.let { field to it } }

    @Suppress("UNCHECKED_CAST")
    private fun adapterOf(type: Class<*>): ProtoAdapter<Message<*, *>> =
        type.getField("ADAPTER").get(null) as ProtoAdapter<Message<*, *>>

    /**
     * Values are derived from the tag so that fields differ. For tag 3 this gives "value 3, {x}",
     * -3 for INT32 (a negative int32 takes ten varint bytes), 1000003 for FIXED32, and 2^40 + 3
     * for the 64-bit types, which would show any cut to 32 bits. Any other adapter is treated as a
     * message type and filled recursively.
     */
    private fun sample(adapter: ProtoAdapter<*>, tag: Int, withUnknown: Boolean): Any = when (adapter) {
        ProtoAdapter.STRING -> "value $tag, {x}"
        ProtoAdapter.BYTES -> "bytes $tag".encodeUtf8()
        ProtoAdapter.BOOL -> true
        ProtoAdapter.FLOAT -> tag + 0.5f
        ProtoAdapter.INT32 -> -tag
        ProtoAdapter.FIXED32 -> 1_000_000 + tag
        ProtoAdapter.INT64, ProtoAdapter.UINT64, ProtoAdapter.FIXED64 -> (1L shl 40) + tag
        else -> fill(adapter.type!!.java, withUnknown)
    }

    /** A message with every field set, repeated ones twice, and field 99 at every level when asked. */
    private fun fill(type: Class<*>, withUnknown: Boolean = true, leaveOut: Int = 0): Message<*, *> {
        // The Builder is looked up by name as the nested class and made with its no-argument
        // constructor.
        val builder = Class.forName(type.name + "\$Builder").getDeclaredConstructor().newInstance() as Message.Builder<*, *>
        for ((field, wire) in wireFields(type)) {
            // Tag 0 is not a valid proto field number, so the default leaves nothing out.
            if (wire.tag == leaveOut) continue
            val adapter = ProtoAdapter.get(wire.adapter)
            val value = if (wire.label == WireField.Label.REPEATED) {
                // Repeated fields get two elements, built from tag and tag + 1 so they differ. For
                // example, tag 5 gives the samples for 5 and 6.
                listOf(sample(adapter, wire.tag, withUnknown), sample(adapter, wire.tag + 1, withUnknown))
            } else {
                sample(adapter, wire.tag, withUnknown)
            }
            // This relies on the Builder having a public field with the same name as the message
            // field.
            builder.javaClass.getField(field.name).set(builder, value)
        }
        // `sample` passes `withUnknown` down, so nested messages get the unknown field too.
        if (withUnknown) builder.addUnknownFields(unknown)
        return builder.build()
    }

    /** The message's bytes with one field taken out. */
    private fun without(bytes: ByteString, tag: Int): ByteString {
        // `without` copies each field as raw wire data, chosen by its encoding, except the one
        // with `tag`. Nested messages are length-delimited and are copied as plain bytes.
        val out = Buffer()
        val writer = ProtoWriter(out)
        val reader = ProtoReader(Buffer().write(bytes))
        val token = reader.beginMessage()
        while (true) {
            val next = reader.nextTag()
            if (next == -1) break
            @Suppress("UNCHECKED_CAST")
            val raw = reader.peekFieldEncoding()!!.rawProtoAdapter() as ProtoAdapter<Any>
            val value = raw.decode(reader)
            if (next != tag) raw.encodeWithTag(writer, next, value)
        }
        // This closes the reader's message; the unknown fields it returns are not needed.
        reader.endMessageAndGetUnknownFields(token)
        return out.readByteString()
    }

    /** What each job needs of its messages; redactsTo gives what redact should make of one. */
    private fun check(type: Class<*>, redactsTo: (Message<*, *>) -> Message<*, *> = { fill(type, withUnknown = false) }) {
        val adapter = adapterOf(type)
        val message = fill(type)
        val bytes = adapter.encodeByteString(message)
        // `encodeByteString` and a forward `ProtoWriter` into a Buffer must produce identical
        // bytes.
        val forward = Buffer().also { adapter.encode(ProtoWriter(it), message) }.readByteString()
        assertEquals("${type.simpleName}: both writers", bytes, forward)
        assertEquals("${type.simpleName}: encodedSize", bytes.size, adapter.encodedSize(message))
        // Generated `equals` also compares unknown fields, so this checks the nested copies of the
        // unknown field as well.
        assertEquals("${type.simpleName}: decode", message, adapter.decode(bytes))
        assertEquals("${type.simpleName}: hashCode", message.hashCode(), adapter.decode(bytes).hashCode())
        // The decoded top level must hold exactly the unknown bytes, meaning no known field fell
        // through into them.
        assertEquals("${type.simpleName}: unknown fields kept", unknown, adapter.decode(bytes).unknownFields)
        assertEquals("${type.simpleName}: newBuilder", message, message.newBuilder().build())
        // By default `redact` is expected to drop only the unknown fields, which is why the
        // expected message is filled without them.
        assertEquals("${type.simpleName}: redact", redactsTo(message), adapter.redact(message))
        for ((field, _) in wireFields(type)) {
            assertTrue("${type.simpleName}: toString shows ${field.name}", message.toString().contains("${field.name}="))
        }
        // For each required field, building without it and decoding bytes that lack it must both
        // throw `IllegalStateException`.
        for ((_, wire) in wireFields(type).filter { it.second.label == WireField.Label.REQUIRED }) {
            assertThrows(IllegalStateException::class.java) { fill(type, leaveOut = wire.tag) }
            assertThrows(IllegalStateException::class.java) { adapter.decode(without(bytes, wire.tag)) }
        }
    }

    /** The message and those nested in it, whose redact keeps every known value. */
    private fun checkAll(type: Class<*>) {
        check(type)
        // `declaredClasses` also holds the Builder, which is not a Message and is filtered out.
        // The recursion reaches nested messages at any depth.
        type.declaredClasses.filter { Message::class.java.isAssignableFrom(it) }.forEach { checkAll(it) }
    }

    @Test
    fun checkinRequest() {
        checkAll(CheckinRequest::class.java)
    }

    @Test
    fun mcsMessages() {
        listOf(
            AppData::class, Close::class, ErrorInfo::class, Extension::class, HeartbeatAck::class,
            HeartbeatConfig::class, HeartbeatPing::class, HeartbeatStat::class, LoginResponse::class,
            SelectiveAck::class, Setting::class, StreamAck::class
        ).forEach { checkAll(it.java) }
    }

    @Test
    fun consentDataRedactsItsDetails() {
        // A redacted `ConsentData` keeps an `AppDetails` and both `ScopeDetails`, but every one of
        // them loses all its fields.
        check(ConsentData::class.java) {
            ConsentData(ConsentData.AppDetails(), listOf(ConsentData.ScopeDetails(), ConsentData.ScopeDetails()))
        }
        check(ConsentData.AppDetails::class.java) { ConsentData.AppDetails() }
        check(ConsentData.ScopeDetails::class.java) { ConsentData.ScopeDetails() }
    }

    @Test
    fun appCertMessages() {
        checkAll(DeviceKeyRequest::class.java)
        checkAll(SpatulaHeaderProto::class.java)
    }
}
