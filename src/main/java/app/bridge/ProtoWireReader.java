package app.bridge;

import com.google.android.gms.internal.auth.zzef;
import com.google.android.gms.internal.auth.zzez;
import com.google.android.gms.internal.auth.zzfb;
import com.google.android.gms.internal.auth.zzha;

import java.io.IOException;

/**
 * Wire-level decoders: base-128 / 64-bit varints, fixed-width
 * little-endian integers, length-delimited byte runs, nested and
 * repeated messages, packed runs and generic field skipping.
 *
 * Every reader returns the position after what it consumed and leaves
 * the decoded value in the supplied {@link ParseResult}.
 */
public final class ProtoWireReader {

    /** Decodes a length-delimited byte run straight into a
     * {@link zzef}. */
    public static int readByteArray(byte[] bytes, int pos, ParseResult result) throws zzfb {
        // The length prefix is a varint; a value of 2^31 or more decodes as a negative int and is
        // rejected as a bad length.
        int offset = readVarint32(bytes, pos, result);
        int length = result.intValue;
        if (length < 0) {
            throw zzfb.zzc(); // negative length
        } else if (length <= bytes.length - offset) {
            // A zero length stores the shared zzef.zzb and advances only past the prefix.
            if (length == 0) {
                result.objectValue = zzef.zzb;
                return offset;
            } else {
                result.objectValue = zzef.zzk(bytes, offset, length);
                return offset + length;
            }
        } else {
            // Rejects a length that would run past the end of the array.
            throw zzfb.zzf();
        }
    }

    /** Fixed 32-bit little-endian decoder. */
    public static int readLittleEndian32(byte[] bytes, int pos) {
        // Little-endian: bytes 01 02 03 04 give 0x04030201. The 0xFF masks stop sign extension of
        // bytes of 0x80 and above. The caller must guarantee four readable bytes.
        return (bytes[pos]     & 0xFF)
                | ((bytes[pos + 1] & 0xFF) <<  8)
                | ((bytes[pos + 2] & 0xFF) << 16)
                | ((bytes[pos + 3] & 0xFF) << 24);
    }

    /** Group-delimited submessage reader. Creates a fresh instance,
     * decodes the group into it, then makes it immutable and stores it
     * in {@code result}. */
    public static int readMessage(MessageSchema schema, byte[] bytes, int pos, int limit, int endTag, ParseResult result) throws IOException {
        // The instance is fully decoded before makeImmutable. objectValue is stored last because
        // nested decoding reuses and overwrites result.
        Object message = schema.zzd();
        int next = readGroup(message, schema, bytes, pos, limit, endTag, result);
        schema.makeImmutable(message);
        result.objectValue = message;
        return next;
    }

    /** Parses a length-delimited submessage frame and stores result
     * in {@code result}. */
    public static int readNestedMessage(MessageSchema schema, byte[] bytes, int pos, int limit, ParseResult result) throws IOException {
        Object message = schema.zzd();
        int next = readLengthPrefixedBody(message, schema, bytes, pos, limit, result);
        schema.makeImmutable(message);
        result.objectValue = message;
        return next;
    }

    /** Repeated submessage field decoder. Accumulates frames of the
     * same tag into a shared {@code zzez} until a different
     * tag (or the end of the body) is reached. */
    public static int readRepeatedMessage(MessageSchema schema, int tag, byte[] bytes, int pos, int limit, zzez list, ParseResult result) throws IOException {
        // The first frame's tag was already consumed by the caller, so it is read without a tag
        // check.
        int next = readNestedMessage(schema, bytes, pos, limit, result);
        list.add(result.objectValue);
        while (next < limit) {
            // Peeks the next tag. On a mismatch, next still points before that tag, so the caller
            // reads it again.
            int afterTag = readVarint32(bytes, next, result);
            if (tag != result.intValue) break;
            next = readNestedMessage(schema, bytes, afterTag, limit, result);
            list.add(result.objectValue);
        }
        return next;
    }

    /** Packed varint decoder. Reads the span length, then decodes
     * varints until the end of the span. */
    public static int readPackedVarints(byte[] bytes, int pos, zzez intList, ParseResult result) throws IOException {
        // intList must be an IntListAdapter, or the cast throws ClassCastException.
        IntListAdapter ints = (IntListAdapter) intList;
        int current = readVarint32(bytes, pos, result);
        // end is the position after the prefix plus the span length. Example: 03 01 96 01 has
        // length 3 and yields 1 and 150 (0x16 + 1 << 7).
        int end = result.intValue + current;
        while (current < end) {
            current = readVarint32(bytes, current, result);
            ints.addInt(result.intValue);
        }
        // A varint that crosses the end of the span leaves current past end and is rejected.
        if (current != end) {
            throw zzfb.zzf();
        }
        return current;
    }

    /** Generic field skipper: reads a field of any wire type, stores its
     * value in {@code unknownFields} and returns the new cursor. */
    public static int readField(int tag, byte[] bytes, int pos, int limit, zzha unknownFields, ParseResult result) throws zzfb {
        // The field number is the tag without its low three bits, and field 0 is invalid. The low
        // three bits are the wire type.
        if ((tag >>> 3) == 0) {
            throw zzfb.zza(); // field number 0
        }
        int wireType = tag & 7;
        switch (wireType) {
            case 0:
                pos = readVarint64(bytes, pos, result);
                unknownFields.f(tag, result.longValue);
                return pos;
            case 1:
                // A fixed 64-bit value is always eight bytes.
                unknownFields.f(tag, readLittleEndian64(bytes, pos));
                return pos + 8;
            case 2: {
                int start = readVarint32(bytes, pos, result);
                int length = result.intValue;
                if (length < 0) {
                    throw zzfb.zzc();
                }
                // A length-delimited payload must fit in the rest of the array.
                if (length > bytes.length - start) {
                    throw zzfb.zzf();
                }
                if (length == 0) {
                    unknownFields.f(tag, zzef.zzb);
                } else {
                    unknownFields.f(tag, zzef.zzk(bytes, start, length));
                }
                return start + length;
            }
            case 3: {
                // The matching end tag has the same field number with wire type 4. Example: tag
                // 0x0B gives 0x0C.
                int endTag = (tag & ~7) | 4;
                int innerTag = 0;
                zzha group = zzha.c();
                int cursor = pos;
                while (cursor < limit) {
                    cursor = readVarint32(bytes, cursor, result);
                    innerTag = result.intValue;
                    if (innerTag == endTag) break;
                    // Nested fields, including nested groups, are collected into the group's own
                    // zzha before it is added.
                    cursor = readField(innerTag, bytes, cursor, limit, group, result);
                }
                // Fails if limit is reached without the end tag, or if the last field ran past
                // limit.
                if (cursor > limit || innerTag != endTag) {
                    throw zzfb.zzd();
                }
                unknownFields.f(tag, group);
                return cursor;
            }
            case 5:
                unknownFields.f(tag, readLittleEndian32(bytes, pos));
                return pos + 4;
            // Wire types 4, 6 and 7 are not valid field starts here, so a stray end-group tag is
            // rejected too.
            default:
                throw zzfb.zza();
        }
    }

    /** Base-128 varint32 decoder. Uses the 1-byte fast path and falls
     * into {@link #readVarint32Slow} otherwise. */
    public static int readVarint32(byte[] bytes, int pos, ParseResult result) {
        int first;
        // A non-negative byte has no continuation bit and is the whole value (0 to 127).
        if ((first = bytes[pos++]) >= 0) {
            result.intValue = first;
            return pos;
        } else {
            return readVarint32Slow(first, bytes, pos, result);
        }
    }

    /** Unrolled base-128 varint32 decoder for the bytes after the first
     * one. Each {@code if} adds another byte's 7 bits; the {@code >= 0}
     * test gates the early return. Bytes beyond the fifth are skipped
     * and their bits dropped. */
    public static int readVarint32Slow(int firstByte, byte[] bytes, int pos, ParseResult result) {
        // Each byte supplies 7 bits. The fifth byte lands at bit 28, so only its low 4 bits
        // survive in an int.
        int value = firstByte & 0x7f;
        int current = bytes[pos++];
        if (current >= 0) {
            result.intValue = value | current << 7;
            return pos;
        }
        value |= (current & 0x7f) << 7;
        current = bytes[pos++];
        if (current >= 0) {
            result.intValue = value | current << 14;
            return pos;
        }
        value |= (current & 0x7f) << 14;
        current = bytes[pos++];
        if (current >= 0) {
            result.intValue = value | current << 21;
            return pos;
        }
        value |= (current & 0x7f) << 21;
        current = bytes[pos++];
        if (current >= 0) {
            result.intValue = value | current << 28;
            return pos;
        }
        value |= (current & 0x7f) << 28;
        // Bytes after the fifth are consumed until one lacks the continuation bit. A ten-byte -1
        // (FF x9, 01) therefore decodes to -1 and returns the position after the 01.
        while (true) {
            int next = pos + 1;
            if (bytes[pos] < 0) {
                pos = next;
            } else {
                result.intValue = value;
                return next;
            }
        }
    }

    /** Repeated varint32 field decoder. Reads the first value, then keeps
     * reading values while the following tag equals {@code tag}. */
    public static int readRepeatedVarint32(int tag, byte[] bytes, int pos, int limit, zzez intList, ParseResult result) {
        // Uses the same tag peek as readRepeatedMessage. On a mismatch, the returned position is
        // before the peeked tag.
        IntListAdapter ints = (IntListAdapter) intList;
        int next = readVarint32(bytes, pos, result);
        ints.addInt(result.intValue);
        while (next < limit) {
            int afterTag = readVarint32(bytes, next, result);
            if (tag != result.intValue) break;
            next = readVarint32(bytes, afterTag, result);
            ints.addInt(result.intValue);
        }
        return next;
    }

    /** Base-128 64-bit varint decoder. Same shape as the 32-bit
     * version, looping until a byte without the continuation bit. */
    public static int readVarint64(byte[] bytes, int pos, ParseResult result) {
        int first = pos++;
        long value = bytes[first];
        // A non-negative signed byte means a one-byte varint.
        if (value >= 0) {
            result.longValue = value;
            return pos;
        }
        int cursor = pos + 1;
        long current = bytes[pos];
        // Example: AC 02 gives 0x2C | 2 << 7 = 300.
        value = value & 0x7fL | (current & 0x7fL) << 7;
        int shift = 7;
        while (current < 0) {
            current = bytes[cursor++];
            // shift is raised before use, so the third byte lands at bit 14.
            value |= (current & 0x7fL) << (shift += 7);
        }
        result.longValue = value;
        return cursor;
    }

    /** Runs the schema's decoder for a group body starting at
     * {@code pos} and ending at the tag {@code endTag}. */
    public static int readGroup(Object message, MessageSchema schema, byte[] bytes, int pos, int limit, int endTag, ParseResult result) throws IOException {
        // schema must be a c_2 instance, or the cast throws ClassCastException.
        int next = ((com.google.android.gms.internal.auth.c_2) schema).o(message, bytes, pos, limit, endTag, result);
        result.objectValue = message;
        return next;
    }

    /** Reads a length-prefixed message body into {@code message} using
     * the supplied schema. A length longer than one byte is decoded by
     * the slow varint path, which advances past the prefix. */
    public static int readLengthPrefixedBody(Object message, MessageSchema schema, byte[] bytes, int pos, int limit, ParseResult result) throws IOException {
        // Inline one-byte prefix. A negative byte has the continuation bit set and goes to the
        // slow path, which returns the position after the prefix.
        int start = pos + 1;
        int length = bytes[pos];
        if (length < 0) {
            start = readVarint32Slow(length, bytes, start, result);
            length = result.intValue;
        }
        // The body must end at or before limit. A prefix decoding to 2^31 or more is negative and
        // rejected. Example: prefix 05 at pos spans pos+1 to pos+6.
        if (length >= 0 && length <= limit - start) {
            int end = start + length; // body end
            schema.mergeFrom(message, bytes, start, end, result);
            result.objectValue = message;
            return end;
        }
        throw zzfb.zzf();
    }

    /** Fixed 64-bit little-endian decoder. */
    public static long readLittleEndian64(byte[] bytes, int pos) {
        // Each byte is masked to a long before shifting, so shifts of 32 and more do not wrap and
        // signs do not spread.
        return (bytes[pos]     & 0xFFL)
                | ((bytes[pos + 1] & 0xFFL) <<  8)
                | ((bytes[pos + 2] & 0xFFL) << 16)
                | ((bytes[pos + 3] & 0xFFL) << 24)
                | ((bytes[pos + 4] & 0xFFL) << 32)
                | ((bytes[pos + 5] & 0xFFL) << 40)
                | ((bytes[pos + 6] & 0xFFL) << 48)
                | ((bytes[pos + 7] & 0xFFL) << 56);
    }
}
