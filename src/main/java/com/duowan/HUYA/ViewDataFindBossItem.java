/*
 * Holds one record made of a long lUid, three ints, a nested ViewDataFindBossNobleInfo and a list
 * of ViewDataFindBossSkillItem, and converts it to and from JCE bytes and Android Parcels. writeTo
 * emits each field under a fixed numeric tag, and readFrom reads the same tags back, treating
 * every field as optional. writeToParcel and CREATOR wrap those JCE bytes in a single Parcel byte
 * array, so the parcel form is exactly the JCE form. The two static cache fields are shared by all
 * instances and are only used as type templates inside readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ViewDataFindBossItem extends JceStruct implements Cloneable, Parcelable {
   /**
    * Template instance passed to the stream so it knows which struct type to decode for tag 5. It
    * is created on the first readFrom call and then shared by every instance.
    */
   public static ViewDataFindBossNobleInfo cache_tNobleLevel;
   /**
    * One-element list whose single ViewDataFindBossSkillItem tells the stream the element type of
    * the tag-6 list. It is created on the first readFrom call.
    */
   public static ArrayList<ViewDataFindBossSkillItem> cache_vSkillItem;
   /**
    * Rebuilds an instance by taking the byte array that writeToParcel stored, wrapping it in a
    * JceInputStream and calling readFrom, so both sides must keep the same tag layout.
    */
   public static final Parcelable.Creator<ViewDataFindBossItem> CREATOR = new Parcelable.Creator<ViewDataFindBossItem>() {
      public ViewDataFindBossItem createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         ViewDataFindBossItem item = new ViewDataFindBossItem();
         item.readFrom(stream);
         return item;
      }

      public ViewDataFindBossItem[] newArray(int size) {
         return new ViewDataFindBossItem[size];
      }
   };
   public long lUid = 0L;
   public int iSkillId = 0;
   public int iStatus = 0;
   public int iBirthday = 0;
   public ViewDataFindBossNobleInfo tNobleLevel = null;
   public ArrayList<ViewDataFindBossSkillItem> vSkillItem = null;

   /**
    * Routes the field initializers through the setters, so a new instance holds 0 for the numbers
    * and null for tNobleLevel and vSkillItem.
    */
   public ViewDataFindBossItem() {
      this.setLUid(this.lUid);
      this.setISkillId(this.iSkillId);
      this.setIStatus(this.iStatus);
      this.setIBirthday(this.iBirthday);
      this.setTNobleLevel(this.tNobleLevel);
      this.setVSkillItem(this.vSkillItem);
   }

   public ViewDataFindBossItem(long lUid, int iSkillId, int iStatus, int iBirthday, ViewDataFindBossNobleInfo tNobleLevel, ArrayList<ViewDataFindBossSkillItem> vSkillItem) {
      this.setLUid(lUid);
      this.setISkillId(iSkillId);
      this.setIStatus(iStatus);
      this.setIBirthday(iBirthday);
      this.setTNobleLevel(tNobleLevel);
      this.setVSkillItem(vSkillItem);
   }

   /**
    * Object.clone makes a shallow copy, so the copy shares the same tNobleLevel object and
    * vSkillItem list, and changing either one through one instance shows through the other.
    */
   public Object clone() {
      try {
         return super.clone();
      } catch (CloneNotSupportedException e) {
         return null;
      }
   }

   public String className() {
      return "HUYA.ViewDataFindBossItem";
   }

   public int describeContents() {
      return 0;
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.lUid, "lUid");
      displayer.display(this.iSkillId, "iSkillId");
      displayer.display(this.iStatus, "iStatus");
      displayer.display(this.iBirthday, "iBirthday");
      displayer.display(this.tNobleLevel, "tNobleLevel");
      displayer.display(this.vSkillItem, "vSkillItem");
   }

   /**
    * Matches only an object of exactly this class, so a subclass instance never compares equal,
    * and then requires all six fields to agree through JceUtil.equals.
    */
   public boolean equals(Object o) {
      boolean result = true;
      if(this != o) {
         if(o == null) {
            result = false;
         } else if(ViewDataFindBossItem.class != o.getClass()) {
            result = false;
         } else {
            ViewDataFindBossItem other = (ViewDataFindBossItem)o;
            if(!JceUtil.equals(this.lUid, other.lUid) || !JceUtil.equals(this.iSkillId, other.iSkillId) || !JceUtil.equals(this.iStatus, other.iStatus) || !JceUtil.equals(this.iBirthday, other.iBirthday) || !JceUtil.equals(this.tNobleLevel, other.tNobleLevel) || !JceUtil.equals(this.vSkillItem, other.vSkillItem)) {
               result = false;
            }
         }
      }

      return result;
   }

   public String fullClassName() {
      return "com.duowan.HUYA.ViewDataFindBossItem";
   }

   public int getIBirthday() {
      return this.iBirthday;
   }

   public int getISkillId() {
      return this.iSkillId;
   }

   public int getIStatus() {
      return this.iStatus;
   }

   public long getLUid() {
      return this.lUid;
   }

   public ViewDataFindBossNobleInfo getTNobleLevel() {
      return this.tNobleLevel;
   }

   public ArrayList<ViewDataFindBossSkillItem> getVSkillItem() {
      return this.vSkillItem;
   }

   /**
    * Feeds the six per-field JceUtil hashes to Arrays.hashCode, covering the same fields that
    * equals compares.
    */
   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iSkillId), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iBirthday), JceUtil.hashCode(this.tNobleLevel), JceUtil.hashCode(this.vSkillItem)});
   }

   /**
    * Every read passes false for the required flag, and the scalar reads pass the current value as
    * the one to keep when a tag is absent. The tags used are 0 and 2 to 6, with nothing under tag
    * 1, and they must stay aligned with writeTo.
    */
   public void readFrom(JceInputStream stream) {
      this.setLUid(stream.read(this.lUid, 0, false));
      this.setISkillId(stream.read(this.iSkillId, 2, false));
      this.setIStatus(stream.read(this.iStatus, 3, false));
      this.setIBirthday(stream.read(this.iBirthday, 4, false));
      // The template is built only when the cache is still null, so later readFrom calls on any
      // instance reuse the same object.
      if(cache_tNobleLevel == null) {
         cache_tNobleLevel = new ViewDataFindBossNobleInfo();
      }

      this.setTNobleLevel(stream.read(cache_tNobleLevel, 5, false));
      if(cache_vSkillItem == null) {
         cache_vSkillItem = new ArrayList();
         ViewDataFindBossSkillItem item = new ViewDataFindBossSkillItem();
         cache_vSkillItem.add(item);
      }

      // The stream's read returns a general type here, hence the raw ArrayList cast before the
      // setter.
      this.setVSkillItem((ArrayList)stream.read(cache_vSkillItem, 6, false));
   }

   public void setIBirthday(int iBirthday) {
      this.iBirthday = iBirthday;
   }

   public void setISkillId(int iSkillId) {
      this.iSkillId = iSkillId;
   }

   public void setIStatus(int iStatus) {
      this.iStatus = iStatus;
   }

   public void setLUid(long lUid) {
      this.lUid = lUid;
   }

   public void setTNobleLevel(ViewDataFindBossNobleInfo tNobleLevel) {
      this.tNobleLevel = tNobleLevel;
   }

   public void setVSkillItem(ArrayList<ViewDataFindBossSkillItem> vSkillItem) {
      this.vSkillItem = vSkillItem;
   }

   /**
    * Writes tags in ascending order, the same order readFrom uses. The nested info and the list
    * are left out entirely when null, so a reader finds those tags absent.
    */
   public void writeTo(JceOutputStream stream) {
      stream.write(this.lUid, 0);
      stream.write(this.iSkillId, 2);
      stream.write(this.iStatus, 3);
      stream.write(this.iBirthday, 4);
      if(this.tNobleLevel != null) {
         stream.write(this.tNobleLevel, 5);
      }

      if(this.vSkillItem != null) {
         stream.write(this.vSkillItem, 6);
      }

   }

   /**
    * Encodes with writeTo first, then stores the whole result as one byte array. The flags
    * argument is not used.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
