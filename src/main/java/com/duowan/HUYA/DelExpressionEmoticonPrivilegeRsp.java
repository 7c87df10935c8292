/*
 * Holds one optional string as tag 0 of a JCE message and carries it across Android Parcels as JCE
 * bytes. In a round trip, writeTo fills a JceOutputStream and its bytes go into the Parcel.
 * CREATOR then wraps those bytes and calls readFrom on a fresh instance. A null message is omitted
 * on write, so the reader sees tag 0 as absent.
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
 * 删除表情权限回复
 */
public class DelExpressionEmoticonPrivilegeRsp extends JceStruct implements Cloneable, Parcelable {
  public DelExpressionEmoticonPrivilegeRsp() {
  }

  @Nullable
  public String sMessage = "";

  public DelExpressionEmoticonPrivilegeRsp(String sMessage) {
    this.sMessage = sMessage;
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
      // This is a shallow copy, but String is immutable, so sharing sMessage between the copies
      // cannot cause one to change the other.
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
    // Requires the exact same class, so subclasses never compare equal to this type.
    if (DelExpressionEmoticonPrivilegeRsp.class != o.getClass()) return false;
    DelExpressionEmoticonPrivilegeRsp other = (DelExpressionEmoticonPrivilegeRsp) o;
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
    // Reads tag 0 as optional. No static template is kept here because a String needs none, unlike
    // the struct fields in the other messages.
    this.sMessage = jceInputStream.readString(0, false);
  }

  @Override
  public void writeTo(JceOutputStream jceOutputStream) {
    // When sMessage is null nothing is written, so the struct encodes to no fields.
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

  public static final Creator<DelExpressionEmoticonPrivilegeRsp> CREATOR = new Creator<DelExpressionEmoticonPrivilegeRsp>() {

      @Override
      public DelExpressionEmoticonPrivilegeRsp createFromParcel(Parcel source) {
          byte[] stream = source.createByteArray();
          JceInputStream jis = new JceInputStream();
          // The stream has to be wrapped around the parcel's bytes before readFrom runs, or there
          // is nothing to decode.
          jis.warp(stream);
          DelExpressionEmoticonPrivilegeRsp rsp = new DelExpressionEmoticonPrivilegeRsp();
          rsp.readFrom(jis);
          return rsp;
      }

      @Override
      public DelExpressionEmoticonPrivilegeRsp[] newArray(int size) {
          return new DelExpressionEmoticonPrivilegeRsp[size];
      }
  };


   /**
    * Returns the JCE-side name, which uses the HUYA prefix rather than the Java package that
    * fullClassName returns.
    */
   public String className() {
      return "HUYA.DelExpressionEmoticonPrivilegeRsp";
   }

   public String fullClassName() {
      return "com.duowan.HUYA.DelExpressionEmoticonPrivilegeRsp";
   }

}
