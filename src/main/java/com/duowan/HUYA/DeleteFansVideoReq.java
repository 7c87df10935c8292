/*
 * Sends a user identity and a list of long ids as a JCE message under tags 0 and 1, and carries it
 * over Android Parcels as JCE bytes. When decoding, readFrom uses two static templates: a UserId,
 * and a one-element list of Long that shows the stream the element type. Both templates are built
 * once and shared by all instances. writeTo leaves out any null field, and CREATOR decodes through
 * readFrom after wrapping the parcel's bytes.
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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 删除粉丝可见视频
 */
public class DeleteFansVideoReq extends JceStruct implements Cloneable, Parcelable {
  public DeleteFansVideoReq() {
  }

  @Nullable
  public UserId tId = null;
  /**
   * Null means there is no list, and writeTo then omits tag 1 entirely. An empty list, by
   * contrast, is still passed to write under tag 1.
   */
  @Nullable
  public ArrayList<Long> vVideoIds = null;

  public DeleteFansVideoReq(UserId tId, ArrayList<Long> vVideoIds) {
    this.tId = tId;
    this.vVideoIds = vVideoIds;
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
      // This is a shallow copy, so the clone shares the same ArrayList. Adding an id through one
      // object shows up in the other.
      o = super.clone();
    } catch (CloneNotSupportedException e) {
    }

    return o;
  }

   public void display(StringBuilder sb, int level) {
    JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
    jceDisplayer.display(this.tId, "tId");
    jceDisplayer.display(this.vVideoIds, "vVideoIds");
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (null == o) return false;
    if (DeleteFansVideoReq.class != o.getClass()) return false;
    DeleteFansVideoReq other = (DeleteFansVideoReq) o;
    return ( JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.vVideoIds, other.vVideoIds) );
  }

  @Override
  public int hashCode() {
    int[] hash = new int[2];
    hash[0] = JceUtil.hashCode(this.tId);
    hash[1] = JceUtil.hashCode(this.vVideoIds);
    // Combines both field hashes in tag order, matching the fields that equals compares.
    return Arrays.hashCode(hash);
  }

   public static UserId cache_tId;
   /**
    * Static templates for decoding, created lazily and shared across every instance.
    */
   public static ArrayList<Long> cache_vVideoIds;

  @Override
  public void readFrom(JceInputStream jceInputStream) {
    if (null == cache_tId) {
      cache_tId = new UserId();
    }
    this.tId = jceInputStream.read(cache_tId, 0, false);
    if (null == cache_vVideoIds) {
      cache_vVideoIds = new ArrayList<Long>();
      // The single 0L element is a sample that gives the stream the element type to decode, not an
      // id to send.
      cache_vVideoIds.add((long) 0);
    }
    // Tag 1 is read as optional, using the shared list template.
    this.vVideoIds = jceInputStream.read(cache_vVideoIds, 1, false);
  }

  @Override
  public void writeTo(JceOutputStream jceOutputStream) {
    if (null != this.tId) {
      jceOutputStream.write(this.tId, 0);
    }
    if (null != this.vVideoIds) {
      // The list is written only when present, and its elements go out under tag 1.
      jceOutputStream.write(this.vVideoIds, 1);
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

  public static final Creator<DeleteFansVideoReq> CREATOR = new Creator<DeleteFansVideoReq>() {

      @Override
      public DeleteFansVideoReq createFromParcel(Parcel source) {
          byte[] stream = source.createByteArray();
          JceInputStream jis = new JceInputStream();
          jis.warp(stream);
          DeleteFansVideoReq req = new DeleteFansVideoReq();
          req.readFrom(jis);
          return req;
      }

      @Override
      public DeleteFansVideoReq[] newArray(int size) {
          return new DeleteFansVideoReq[size];
      }
  };


   public String className() {
      return "HUYA.DeleteFansVideoReq";
   }

   public String fullClassName() {
      return "com.duowan.HUYA.DeleteFansVideoReq";
   }

}
