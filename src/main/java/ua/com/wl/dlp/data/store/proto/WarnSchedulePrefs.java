/*
 * Holds one int field, the next day the personal-info reminder may show, as an immutable message.
 * parseFrom reads it from a stream, and getDefaultInstance gives the empty one. To change it,
 * toBuilder copies the values into a Builder, the setter changes field 1, and build() makes a new
 * message.
 */
package ua.com.wl.dlp.data.store.proto;

import java.io.IOException;
import java.io.InputStream;

/**
 * The message kept by the personal-info reminder's store (see {@link WarnScheduleSerializer}): the
 * day (days since 1970-01-01) from which the reminder may show again; 0 until it was answered once.
 * Written by hand in the shape of protoc's lite code (see {@link PrefsMessage}); field 1 is int32.
 */
public final class WarnSchedulePrefs extends PrefsMessage {
  /**
   * The same descriptor goes to the message, the parser, the defaults and the builder, so all of
   * them agree on the field layout.
   */
  private static final String KINDS = "-i";
  /**
   * Built once at class load from defaults(KINDS) and returned by every getDefaultInstance call.
   */
  private static final WarnSchedulePrefs DEFAULT_INSTANCE = new WarnSchedulePrefs(defaults(KINDS));

  private WarnSchedulePrefs(Object[] values) {
    super(KINDS, values);
  }

  public static WarnSchedulePrefs getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * An IOException from parse reaches the caller, and no message is made then.
   */
  public static WarnSchedulePrefs parseFrom(InputStream input) throws IOException {
    return new WarnSchedulePrefs(parse(KINDS, input));
  }

  public Builder toBuilder() {
    return new Builder(values);
  }

  /**
   * Reads field 1, so this getter and setNextPersonalInfoWarnDay must use the same number.
   */
  public int getNextPersonalInfoWarnDay() { return intAt(1); }

  /** Edits a copy of a message's fields; build() makes the new message. */
  public static final class Builder extends PrefsBuilder<Builder> {
    private Builder(Object[] values) {
      super(KINDS, values);
    }

    public Builder setNextPersonalInfoWarnDay(int value) { return set(1, value); }

    /**
     * Each call makes a new message from the builder's current values.
     */
    public WarnSchedulePrefs build() {
      return new WarnSchedulePrefs(snapshot());
    }
  }
}
