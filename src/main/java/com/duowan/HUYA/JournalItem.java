/*
 * Record keyed by a long uid, with string fields for account type, change type, amount and
 * balance, a long timestamp, optional product and description strings, an int changeCode and a
 * long lGoldenCoupon, all encoded under JCE tags 0 to 10. Unlike the sibling structs, most tags
 * are required here: readFrom demands 0 to 5 and 9 and treats 6, 7, 8 and 10 as optional. writeTo
 * mirrors this by guarding only the strings at tags 6 to 8 against null. The Parcelable members
 * wrap that same encoding in one byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class JournalItem extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<JournalItem> CREATOR = new Parcelable.Creator()
  {
    public JournalItem createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      JournalItem item = new JournalItem();
      item.readFrom(stream);
      return item;
    }

    public JournalItem[] newArray(int size)
    {
      return new JournalItem[size];
    }
  };

  @Nullable
  public String accountType = "";

  /**
   * Amount and balance are kept as strings. Nothing in this class parses or checks them as
   * numbers.
   */
  @Nullable
  public String amount = "";

  @Nullable
  public String balance = "";

  @Nullable
  public String changeType = "";
  public int changeCode = 0;

  @Nullable
  public String description = "";
  /**
   * Tag 10, the only optional primitive on read.
   */
  public long lGoldenCoupon = 0L;

  @Nullable
  public String productId = "";

  @Nullable
  public String productName = "";
  /**
   * Tag 5, required on read; the unit is whatever the sender wrote.
   */
  public long timestamp = 0L;
  public long uid = 0L;

  public JournalItem()
  {
  }

  /**
   * Arguments follow tag order 0 to 10, which differs from the alphabetical field declarations, so
   * mind positions when adding or reordering arguments.
   */
  public JournalItem(long uid, String accountType, String changeType, String amount, String balance, long timestamp, String productId, String productName, String description, int changeCode, long lGoldenCoupon)
  {
    this.uid = uid;
    this.accountType = accountType;
    this.changeType = changeType;
    this.amount = amount;
    this.balance = balance;
    this.timestamp = timestamp;
    this.productId = productId;
    this.productName = productName;
    this.description = description;
    this.changeCode = changeCode;
    this.lGoldenCoupon = lGoldenCoupon;
  }

  public String className()
  {
    return "HUYA.JournalItem";
  }

  public Object clone()
  {
    try
    {
      Object copy = super.clone();
      return copy;
    }
    catch (CloneNotSupportedException e)
    {
    }
    return null;
  }

  public int describeContents()
  {
    return 0;
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.uid, "uid");
    displayer.display(this.accountType, "accountType");
    displayer.display(this.changeType, "changeType");
    displayer.display(this.amount, "amount");
    displayer.display(this.balance, "balance");
    displayer.display(this.timestamp, "timestamp");
    displayer.display(this.productId, "productId");
    displayer.display(this.productName, "productName");
    displayer.display(this.description, "description");
    displayer.display(this.changeCode, "changeCode");
    displayer.display(this.lGoldenCoupon, "lGoldenCoupon");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (other == null)
      return false;
    if (JournalItem.class != other.getClass())
      return false;
    JournalItem item = (JournalItem)other;
    // Compares all eleven fields in tag order and stops at the first difference.
    return JceUtil.equals(this.uid, item.uid) && JceUtil.equals(this.accountType, item.accountType) && JceUtil.equals(this.changeType, item.changeType) && JceUtil.equals(this.amount, item.amount) && JceUtil.equals(this.balance, item.balance) && JceUtil.equals(this.timestamp, item.timestamp) && JceUtil.equals(this.productId, item.productId) && JceUtil.equals(this.productName, item.productName) && JceUtil.equals(this.description, item.description) && JceUtil.equals(this.changeCode, item.changeCode) && JceUtil.equals(this.lGoldenCoupon, item.lGoldenCoupon);
  }

  public String fullClassName()
  {
    return "com.duowan.HUYA.JournalItem";
  }

  public int hashCode()
  {
    // Uses the same eleven fields as equals, which keeps equal objects at equal hashes.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.uid), JceUtil.hashCode(this.accountType), JceUtil.hashCode(this.changeType), JceUtil.hashCode(this.amount), JceUtil.hashCode(this.balance), JceUtil.hashCode(this.timestamp), JceUtil.hashCode(this.productId), JceUtil.hashCode(this.productName), JceUtil.hashCode(this.description), JceUtil.hashCode(this.changeCode), JceUtil.hashCode(this.lGoldenCoupon) });
  }

  public void readFrom(JceInputStream stream)
  {
    // The true flag marks tag 0 as required, so a stream lacking it makes the decode fail instead
    // of falling back to the current value.
    this.uid = stream.read(this.uid, 0, true);
    this.accountType = stream.readString(1, true);
    this.changeType = stream.readString(2, true);
    this.amount = stream.readString(3, true);
    this.balance = stream.readString(4, true);
    this.timestamp = stream.read(this.timestamp, 5, true);
    // Product id, product name and description are optional, so their tags may be missing from the
    // stream.
    this.productId = stream.readString(6, false);
    this.productName = stream.readString(7, false);
    this.description = stream.readString(8, false);
    // Required even though it comes after three optional tags; reads go in ascending tag order,
    // the same order writeTo emits.
    this.changeCode = stream.read(this.changeCode, 9, true);
    // Optional: data without tag 10 still decodes, and lGoldenCoupon keeps its current value, 0 on
    // a fresh instance.
    this.lGoldenCoupon = stream.read(this.lGoldenCoupon, 10, false);
  }

  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.uid, 0);
    // Tags 1 to 4 are written with no null check because readFrom requires them; a null here is
    // handed to the stream as it is.
    stream.write(this.accountType, 1);
    stream.write(this.changeType, 2);
    stream.write(this.amount, 3);
    stream.write(this.balance, 4);
    stream.write(this.timestamp, 5);
    // Only the optional strings are skipped when null, so their tags can be absent from the
    // output.
    if (this.productId != null)
      stream.write(this.productId, 6);
    if (this.productName != null)
      stream.write(this.productName, 7);
    if (this.description != null)
      stream.write(this.description, 8);
    stream.write(this.changeCode, 9);
    // Always written, although the reader accepts the tag missing.
    stream.write(this.lGoldenCoupon, 10);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    // Same encoding as writeTo, stored as one byte array that CREATOR unwraps.
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
