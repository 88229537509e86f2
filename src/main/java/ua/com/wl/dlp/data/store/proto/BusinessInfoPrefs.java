/*
 * Holds 27 business fields in a PrefsMessage value array, read through typed getters and changed
 * only through a Builder working on a copy. newBuilder always starts from every default rather
 * than from a stored message, so a save must set every field it wants kept. parseFrom reads the
 * stored file through PrefsMessage.parse, and BusinessInfoSerializer writes a message back with
 * writeTo.
 */
package ua.com.wl.dlp.data.store.proto;

import java.io.IOException;
import java.io.InputStream;

/**
 * The message kept by {@link BusinessDataStore}: the business's details, the permissions the app
 * checks, and its referral and birthday rewards, as BusinessInfoPrefsSaver stores them from the
 * business info response. Written by hand in the shape of protoc's lite code (see
 * {@link PrefsMessage}); the field numbers follow the saver's order.
 */
public final class BusinessInfoPrefs extends PrefsMessage {
  /**
   * One letter per field number, with index 0 as a placeholder; the length of 28 gives fields 1 to
   * 27. Each getter and setter must use the accessor for its field's letter: field 1 is 'i' for
   * getId, and field 8 is 'b' for getTableReservation. A mismatch throws ClassCastException. Field
   * numbers are what the file stores, so reordering letters sends older files' values to other
   * fields or drops them; a new field goes at the end.
   */
  private static final String KINDS = "-issssssbbbbbbbsibbiiissiiii";
  /**
   * Built once with every field at its default (id 0). The serializer returns it for a missing
   * file, and BusinessDataStore.clear stores it.
   */
  private static final BusinessInfoPrefs DEFAULT_INSTANCE = new BusinessInfoPrefs(defaults(KINDS));

  private BusinessInfoPrefs(Object[] values) {
    super(KINDS, values);
  }

  public static BusinessInfoPrefs getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Unknown or mistyped fields in the stream are skipped, and a field written twice keeps its last
   * value. Malformed bytes raise InvalidProtocolBufferException, which the serializer turns into a
   * CorruptionException.
   */
  public static BusinessInfoPrefs parseFrom(InputStream input) throws IOException {
    return new BusinessInfoPrefs(parse(KINDS, input));
  }

  /**
   * The builder clones the default array, so setting fields never changes DEFAULT_INSTANCE.
   */
  public static Builder newBuilder() {
    return new Builder(DEFAULT_INSTANCE.values);
  }

  /**
   * Each getter casts the stored value for its field number. None can return null, since defaults
   * fill every slot and the builder rejects null.
   */
  public int getId() { return intAt(1); }
  public String getName() { return stringAt(2); }
  public String getDescription() { return stringAt(3); }
  public String getAddress() { return stringAt(4); }
  public String getPhone() { return stringAt(5); }
  public String getEmail() { return stringAt(6); }
  public String getWebsite() { return stringAt(7); }
  public boolean getTableReservation() { return boolAt(8); }
  public boolean getDeliveryConfig() { return boolAt(9); }
  public boolean getSaveToGooglePay() { return boolAt(10); }
  public boolean getCharity() { return boolAt(11); }
  public boolean getCoupon() { return boolAt(12); }
  public boolean getPromotion() { return boolAt(13); }
  public boolean getShopChain() { return boolAt(14); }
  public String getLogo() { return stringAt(15); }
  public int getShopChainId() { return intAt(16); }
  public boolean getIsQuantitative() { return boolAt(17); }
  public boolean getIsPercentage() { return boolAt(18); }
  public int getRefsysLeaderReward() { return intAt(19); }
  public int getRefsysFollowerReward() { return intAt(20); }
  public int getRefsysShopFollowerReward() { return intAt(21); }
  public String getRefsysLeaderFirstCashBackReward() { return stringAt(22); }
  public String getRefsysLeaderRegularCashBackReward() { return stringAt(23); }
  public int getStartDaysReward() { return intAt(24); }
  public int getEndDaysReward() { return intAt(25); }
  public int getCashBackPercentage() { return intAt(26); }
  public int getRewardInBonuses() { return intAt(27); }

  /** Edits a copy of a message's fields; build() makes the new message. */
  public static final class Builder extends PrefsBuilder<Builder> {
    private Builder(Object[] values) {
      super(KINDS, values);
    }

    /**
     * Each setter replaces one field in the builder's copy and returns the builder for chaining; a
     * null String throws NullPointerException.
     */
    public Builder setId(int value) { return set(1, value); }
    public Builder setName(String value) { return set(2, value); }
    public Builder setDescription(String value) { return set(3, value); }
    public Builder setAddress(String value) { return set(4, value); }
    public Builder setPhone(String value) { return set(5, value); }
    public Builder setEmail(String value) { return set(6, value); }
    public Builder setWebsite(String value) { return set(7, value); }
    public Builder setTableReservation(boolean value) { return set(8, value); }
    public Builder setDeliveryConfig(boolean value) { return set(9, value); }
    public Builder setSaveToGooglePay(boolean value) { return set(10, value); }
    public Builder setCharity(boolean value) { return set(11, value); }
    public Builder setCoupon(boolean value) { return set(12, value); }
    public Builder setPromotion(boolean value) { return set(13, value); }
    public Builder setShopChain(boolean value) { return set(14, value); }
    public Builder setLogo(String value) { return set(15, value); }
    public Builder setShopChainId(int value) { return set(16, value); }
    public Builder setIsQuantitative(boolean value) { return set(17, value); }
    public Builder setIsPercentage(boolean value) { return set(18, value); }
    public Builder setRefsysLeaderReward(int value) { return set(19, value); }
    public Builder setRefsysFollowerReward(int value) { return set(20, value); }
    public Builder setRefsysShopFollowerReward(int value) { return set(21, value); }
    public Builder setRefsysLeaderFirstCashBackReward(String value) { return set(22, value); }
    public Builder setRefsysLeaderRegularCashBackReward(String value) { return set(23, value); }
    public Builder setStartDaysReward(int value) { return set(24, value); }
    public Builder setEndDaysReward(int value) { return set(25, value); }
    public Builder setCashBackPercentage(int value) { return set(26, value); }
    public Builder setRewardInBonuses(int value) { return set(27, value); }

    /**
     * build copies the array again, so later setter calls on the same builder leave the built
     * message unchanged.
     */
    public BusinessInfoPrefs build() {
      return new BusinessInfoPrefs(snapshot());
    }
  }
}
