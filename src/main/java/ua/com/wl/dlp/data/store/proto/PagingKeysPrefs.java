/*
 * Holds ten int fields and one string-to-int map in a PrefsMessage value array. parseFrom reads a
 * stored file, toBuilder copies the current values for editing, and build makes the next message
 * to store. Ids that were never set read as 0, and the map is empty until filled.
 */
package ua.com.wl.dlp.data.store.proto;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

/**
 * The message kept by {@link PagingKeysDataStore}: the last id loaded for each list, and the last
 * page key by list name. Written by hand in the shape of protoc's lite code (see
 * {@link PrefsMessage}); fields 1 to 10 are int32, field 11 is a map&lt;string, int32&gt;.
 */
public final class PagingKeysPrefs extends PrefsMessage {
  /**
   * The length is 12: index 0 is a placeholder, fields 1 to 10 are 'i' and field 11 is 'm',
   * matching the getters' intAt and mapAt calls.
   */
  private static final String KINDS = "-iiiiiiiiiim";
  private static final PagingKeysPrefs DEFAULT_INSTANCE = new PagingKeysPrefs(defaults(KINDS));

  private PagingKeysPrefs(Object[] values) {
    super(KINDS, values);
  }

  public static PagingKeysPrefs getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static PagingKeysPrefs parseFrom(InputStream input) throws IOException {
    return new PagingKeysPrefs(parse(KINDS, input));
  }

  /**
   * Unlike a fresh builder, this keeps every current field, so changing one id leaves the other
   * ids and the map as they were.
   */
  public Builder toBuilder() {
    return new Builder(values);
  }

  public int getLastFilterId() { return intAt(1); }
  public int getLastTaskId() { return intAt(2); }
  public int getLastProcessorId() { return intAt(3); }
  public int getLastTypeId() { return intAt(4); }
  public int getLastStoreId() { return intAt(5); }
  public int getLastModelId() { return intAt(6); }
  public int getLastSectionId() { return intAt(7); }
  public int getLastEventTypeId() { return intAt(8); }
  public int getLastRepairStageId() { return intAt(9); }
  public int getLastDlpRequestTypeId() { return intAt(10); }
  /** Unmodifiable. */
  public Map<String, Integer> getLastPageKeyMap() { return mapAt(11); }

  /** Edits a copy of a message's fields; build() makes the new message. */
  public static final class Builder extends PrefsBuilder<Builder> {
    private Builder(Object[] values) {
      super(KINDS, values);
    }

    public Builder setLastFilterId(int value) { return set(1, value); }
    public Builder setLastTaskId(int value) { return set(2, value); }
    public Builder setLastProcessorId(int value) { return set(3, value); }
    public Builder setLastTypeId(int value) { return set(4, value); }
    public Builder setLastStoreId(int value) { return set(5, value); }
    public Builder setLastModelId(int value) { return set(6, value); }
    public Builder setLastSectionId(int value) { return set(7, value); }
    public Builder setLastEventTypeId(int value) { return set(8, value); }
    public Builder setLastRepairStageId(int value) { return set(9, value); }
    public Builder setLastDlpRequestTypeId(int value) { return set(10, value); }
    /**
     * Replaces the map with an empty one; call putAllLastPageKeyMap after it to keep only the new
     * keys.
     */
    public Builder clearLastPageKeyMap() { return set(11, Collections.<String, Integer>emptyMap()); }
    /**
     * Merges into the existing map: a key already present takes the new value, and other keys
     * stay. A null key or value throws NullPointerException.
     */
    public Builder putAllLastPageKeyMap(Map<String, Integer> entries) { return putAll(11, entries); }

    public PagingKeysPrefs build() {
      return new PagingKeysPrefs(snapshot());
    }
  }
}
