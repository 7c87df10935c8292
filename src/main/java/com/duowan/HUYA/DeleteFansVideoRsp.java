/*
 * Holds one optional string as tag 0 of a JCE message and passes it across Android Parcels by
 * storing the JCE-encoded bytes. writeTo and readFrom agree on tag 0. CREATOR relies on readFrom
 * after wrapping the parcel bytes, so a tag change on one side affects both network and Parcel
 * decoding. Equality and hashing depend on sMessage alone.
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

/**
 * 删除我的粉丝视频
 */
public class DeleteFansVideoRsp extends JceStruct implements Cloneable, Parcelable {
  public DeleteFansVideoRsp() {
  }

  @Nullable
  public String sMessage = "";

  public DeleteFansVideoRsp(String sMessage) {
    this.sMessage = sMessage;
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
      // This is a shallow copy, which is harmless here because the only field is an immutable
      // String.
      o = super.clone();
    } catch (CloneNotSupportedException e) {
    }

    return o;
  }

   public void display(StringBuilder sb, int level) {
    JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
    jceDisplayer.display(this.sMessage, "sMessage");
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (null == o) return false;
    // Requires the exact class, so subclasses never compare equal to this type.
    if (DeleteFansVideoRsp.class != o.getClass()) return false;
    DeleteFansVideoRsp other = (DeleteFansVideoRsp) o;
    return ( JceUtil.equals(this.sMessage, other.sMessage) );
  }

  @Override
  public int hashCode() {
    int[] hash = new int[1];
    hash[0] = JceUtil.hashCode(this.sMessage);
    return Arrays.hashCode(hash);
  }

   @Override
  public void readFrom(JceInputStream jceInputStream) {
    // Reads tag 0 as optional. A String needs no static template, unlike the struct fields in the
    // request messages.
    this.sMessage = jceInputStream.readString(0, false);
  }

  @Override
  public void writeTo(JceOutputStream jceOutputStream) {
    // A null message is skipped, so the struct encodes to no fields.
    if (null != this.sMessage) {
      jceOutputStream.write(this.sMessage, 0);
    }
  }

  @Override
  public int describeContents() {
      return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
      JceOutputStream jos = new JceOutputStream();
      writeTo(jos);
      dest.writeByteArray(jos.toByteArray());
  }

  public static final Creator<DeleteFansVideoRsp> CREATOR = new Creator<DeleteFansVideoRsp>() {

      @Override
      public DeleteFansVideoRsp createFromParcel(Parcel source) {
          // Reads back the byte array that writeToParcel stored, which must happen before it can
          // be wrapped and decoded.
          byte[] stream = source.createByteArray();
          JceInputStream jis = new JceInputStream();
          jis.warp(stream);
          DeleteFansVideoRsp rsp = new DeleteFansVideoRsp();
          rsp.readFrom(jis);
          return rsp;
      }

      @Override
      public DeleteFansVideoRsp[] newArray(int size) {
          return new DeleteFansVideoRsp[size];
      }
  };


   /**
    * Returns the JCE-side name with the HUYA prefix. fullClassName gives the Java package path
    * instead.
    */
   public String className() {
      return "HUYA.DeleteFansVideoRsp";
   }

   public String fullClassName() {
      return "com.duowan.HUYA.DeleteFansVideoRsp";
   }

}
