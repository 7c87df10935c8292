/*
 * Wraps a single nested common-response struct as tag 0 of a JCE message and moves it across
 * Android Parcels as JCE bytes. writeTo skips the field when it is null, so an empty response
 * encodes to no fields at all. readFrom reads tag 0 as optional, using a static template that is
 * created lazily and shared by all instances. CREATOR decodes by wrapping the parcel's byte array
 * in a JceInputStream and calling readFrom on a new instance.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * @brief 删除返回包
 */
public class DelStorageKeyResp extends JceStruct implements Cloneable, Parcelable {
  public DelStorageKeyResp() {
  }

  @Nullable
  public ExtCommonResponse response = null;

  public DelStorageKeyResp(ExtCommonResponse response) {
    this.response = response;
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
      // This is a shallow copy, so the clone refers to the same ExtCommonResponse object as the
      // original.
      o = super.clone();
    } catch (CloneNotSupportedException e) {
    }

    return o;
  }

   public void display(StringBuilder sb, int level) {
    JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
    jceDisplayer.display(this.response, "response");
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (null == o) return false;
    if (DelStorageKeyResp.class != o.getClass()) return false;
    DelStorageKeyResp other = (DelStorageKeyResp) o;
    // Equality depends only on the nested response, after an exact class check.
    return ( JceUtil.equals(this.response, other.response) );
  }

  @Override
  public int hashCode() {
    int[] hash = new int[1];
    hash[0] = JceUtil.hashCode(this.response);
    // Uses a single-slot array so the hash follows the same scheme as the multi-field messages.
    return Arrays.hashCode(hash);
  }

   /**
    * Shared template for decoding tag 0. It is built on first use and then reused by every later
    * readFrom on any instance.
    */
   public static ExtCommonResponse cache_response;

  @Override
  public void readFrom(JceInputStream jceInputStream) {
    if (null == cache_response) {
      cache_response = new ExtCommonResponse();
    }
    this.response = jceInputStream.read(cache_response, 0, false);
  }

  @Override
  public void writeTo(JceOutputStream jceOutputStream) {
    if (null != this.response) {
      // A null response writes nothing, so the encoded struct has no tag 0.
      jceOutputStream.write(this.response, 0);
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
      // The Parcel holds only the JCE bytes. describeContents returns 0 because no file
      // descriptors are included.
      dest.writeByteArray(jos.toByteArray());
  }

  public static final Creator<DelStorageKeyResp> CREATOR = new Creator<DelStorageKeyResp>() {

      @Override
      public DelStorageKeyResp createFromParcel(Parcel source) {
          byte[] stream = source.createByteArray();
          JceInputStream jis = new JceInputStream();
          // readFrom needs the bytes wrapped into the stream first, and the order of these two
          // steps matters.
          jis.warp(stream);
          DelStorageKeyResp resp = new DelStorageKeyResp();
          resp.readFrom(jis);
          return resp;
      }

      @Override
      public DelStorageKeyResp[] newArray(int size) {
          return new DelStorageKeyResp[size];
      }
  };


   public String className() {
      return "HUYA.DelStorageKeyResp";
   }

   public String fullClassName() {
      return "com.duowan.HUYA.DelStorageKeyResp";
   }

}
