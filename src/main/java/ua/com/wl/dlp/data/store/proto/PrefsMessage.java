/*
 * Each subclass passes a kinds string and a value array indexed by field number, then reads fields
 * through intAt, boolAt, stringAt and mapAt. parse builds an array from bytes starting at
 * defaults, and writeTo turns an array back into bytes. PrefsBuilder edits a cloned array, so a
 * message's values never change once it is built. equals and hashCode compare the values only.
 */
package ua.com.wl.dlp.data.store.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * The wire-format code shared by the hand-written DataStore messages ({@link PagingKeysPrefs},
 * {@link BusinessInfoPrefs}); the tree has no .proto files and the build runs no protoc. A message
 * is a row of proto3 fields held by field number, each an int32 ('i'), a bool ('b'), a string
 * ('s') or a map&lt;string, int32&gt; ('m'), read and written as protobuf-javalite's generated code
 * would: default values are not written, unknown fields are skipped, and bad input throws
 * InvalidProtocolBufferException.
 */
abstract class PrefsMessage {
  /** The type of each field by field number; index 0 is unused. */
  private final String kinds;
  /** The values by field number; a map value is unmodifiable. */
  final Object[] values;

  PrefsMessage(String kinds, Object[] values) {
    this.kinds = kinds;
    this.values = values;
  }

  /**
   * The casts follow the value's real type, so reading a field with the accessor for another kind
   * throws ClassCastException.
   */
  int intAt(int number) {
    return (Integer) values[number];
  }

  boolean boolAt(int number) {
    return (Boolean) values[number];
  }

  String stringAt(int number) {
    return (String) values[number];
  }

  Map<String, Integer> mapAt(int number) {
    return mapAtOf(values, number);
  }

  /** Writes the message's fields in field-number order. */
  public void writeTo(OutputStream output) throws IOException {
    CodedOutputStream out = CodedOutputStream.newInstance(output);
    for (int n = 1; n < kinds.length(); n++) {
      switch (kinds.charAt(n)) {
        // Zero, false and empty strings are left out, so a message at its defaults writes nothing
        // and reads back as defaults.
        case 'i': if (intAt(n) != 0) out.writeInt32(n, intAt(n)); break;
        case 'b': if (boolAt(n)) out.writeBool(n, true); break;
        case 's': if (!stringAt(n).isEmpty()) out.writeString(n, stringAt(n)); break;
        // Any letter other than 'i', 'b' or 's' is written as a map. Each entry becomes its own
        // length-delimited record, with the key as field 1 and the value as field 2.
        default:
          for (Map.Entry<String, Integer> entry : mapAt(n).entrySet()) {
            out.writeTag(n, WireFormat.WIRETYPE_LENGTH_DELIMITED);
            // The record's length precedes its content. For key "a" and value 5, the key takes 3
            // bytes (tag, length, one character) and the value takes 2 (tag, one-byte varint), so
            // the length is 5.
            out.writeUInt32NoTag(CodedOutputStream.computeStringSize(1, entry.getKey())
                + CodedOutputStream.computeInt32Size(2, entry.getValue()));
            out.writeString(1, entry.getKey());
            out.writeInt32(2, entry.getValue());
          }
      }
    }
    // CodedOutputStream buffers its writes, so without this flush the end of the message may never
    // reach the stream.
    out.flush();
  }

  @Override
  public boolean equals(Object other) {
    // Arrays.equals compares maps by their entries, so messages with equal content are equal.
    return other != null && other.getClass() == getClass()
        && Arrays.equals(values, ((PrefsMessage) other).values);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(values);
  }

  /** Every field at its proto3 default: 0, false, "" or an empty map. */
  static Object[] defaults(String kinds) {
    Object[] values = new Object[kinds.length()];
    for (int n = 1; n < kinds.length(); n++) {
      char kind = kinds.charAt(n);
      values[n] = kind == 'i' ? (Object) 0 : kind == 'b' ? (Object) false
          : kind == 's' ? "" : Collections.<String, Integer>emptyMap();
    }
    return values;
  }

  /** Reads fields until the end of the input; a later value of a field replaces an earlier one. */
  static Object[] parse(String kinds, InputStream input) throws IOException {
    Object[] values = defaults(kinds);
    CodedInputStream in = CodedInputStream.newInstance(input);
    // readTag returns 0 at the end of the input, which ends the loop.
    for (int tag; (tag = in.readTag()) != 0; ) {
      int n = tag >>> 3;
      // The low three bits of a tag are the wire type and the rest is the field number. A number
      // past the kinds string gets '?' and wire type -1, which no tag carries, so that field is
      // skipped.
      char kind = n < kinds.length() ? kinds.charAt(n) : '?';
      int wireType = kind == 'i' || kind == 'b' ? WireFormat.WIRETYPE_VARINT
          : kind == 's' || kind == 'm' ? WireFormat.WIRETYPE_LENGTH_DELIMITED : -1;
      if ((tag & 7) != wireType) {
        // skipField returns false only for an end-group tag; the loop stops there, and the final
        // check rejects the input.
        if (!in.skipField(tag)) break;
      } else if (kind == 'i') {
        values[n] = in.readInt32();
      } else if (kind == 'b') {
        values[n] = in.readBool();
      } else if (kind == 's') {
        values[n] = in.readStringRequireUtf8();
      } else {
        // Each map entry arrives as a separate record, so every entry is added to a copy of the
        // unmodifiable map read so far.
        Map<String, Integer> map = new LinkedHashMap<>(mapAtOf(values, n));
        // The limit keeps the entry loop inside this record's length, and popLimit restores the
        // outer limit afterwards.
        int oldLimit = in.pushLimit(in.readRawVarint32());
        String key = "";
        int value = 0;
        for (int entryTag; (entryTag = in.readTag()) != 0; ) {
          // Tag 10 is field 1 with wire type 2, the key; tag 16 is field 2 as a varint, the value.
          // A missing key or value stays "" or 0.
          if (entryTag == 10) key = in.readStringRequireUtf8();
          else if (entryTag == 16) value = in.readInt32();
          else if (!in.skipField(entryTag)) break;
        }
        in.checkLastTagWas(0);
        in.popLimit(oldLimit);
        // A repeated key replaces its earlier value, and LinkedHashMap keeps first-seen order for
        // writing back.
        map.put(key, value);
        values[n] = Collections.unmodifiableMap(map);
      }
    }
    in.checkLastTagWas(0);
    return values;
  }

  @SuppressWarnings("unchecked")
  private static Map<String, Integer> mapAtOf(Object[] values, int number) {
    return (Map<String, Integer>) values[number];
  }

  /** The mutable copy of a message's fields that its Builder edits; build() takes a snapshot. */
  abstract static class PrefsBuilder<B extends PrefsBuilder<B>> {
    private final String kinds;
    Object[] values;

    PrefsBuilder(String kinds, Object[] values) {
      this.kinds = kinds;
      // Only the array is cloned; the maps in it are unmodifiable, so sharing them with the source
      // message is enough.
      this.values = values.clone();
    }

    @SuppressWarnings("unchecked")
    private B self() {
      return (B) this;
    }

    B set(int number, Object value) {
      values[number] = Objects.requireNonNull(value);
      return self();
    }

    /** Sets every field back to its default. */
    public B clear() {
      values = defaults(kinds);
      return self();
    }

    B putAll(int number, Map<String, Integer> entries) {
      Map<String, Integer> map = new LinkedHashMap<>(mapAtOf(values, number));
      for (Map.Entry<String, Integer> entry : entries.entrySet()) {
        map.put(Objects.requireNonNull(entry.getKey()), Objects.requireNonNull(entry.getValue()));
      }
      return set(number, Collections.unmodifiableMap(map));
    }

    Object[] snapshot() {
      // Each build gets a fresh copy, so the builder can keep changing fields without touching
      // messages already built.
      return values.clone();
    }
  }
}
