/*
 * Holds a skill entry made of an int id plus name and icon strings, and converts it to and from
 * JCE bytes and Android Parcels. writeTo emits the id under tag 0 and the strings under tags 1 and
 * 2, skipping any string that is null. readFrom reads the same tags back. ViewDataFindBossItem
 * uses this type as the element type of its tag-6 list.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ViewDataFindBossSkillItem extends JceStruct implements Cloneable, Parcelable {
   public static final Parcelable.Creator<ViewDataFindBossSkillItem> CREATOR = new Parcelable.Creator<ViewDataFindBossSkillItem>() {
      // Rebuilds an instance from the byte array stored by writeToParcel by wrapping it in a
      // JceInputStream and calling readFrom.
      public ViewDataFindBossSkillItem createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         ViewDataFindBossSkillItem item = new ViewDataFindBossSkillItem();
         item.readFrom(stream);
         return item;
      }

      public ViewDataFindBossSkillItem[] newArray(int size) {
         return new ViewDataFindBossSkillItem[size];
      }
   };
   public int iId = 0;
   /**
    * Starts as an empty string rather than null, so writeTo includes it unless a setter call or
    * readFrom replaces it with null.
    */
   public String sName = "";
   public String sIcon = "";

   /**
    * Reapplies the initial values through the setters, leaving id 0 and two empty strings.
    */
   public ViewDataFindBossSkillItem() {
      this.setIId(this.iId);
      this.setSName(this.sName);
      this.setSIcon(this.sIcon);
   }

   public ViewDataFindBossSkillItem(int iId, String sName, String sIcon) {
      this.setIId(iId);
      this.setSName(sName);
      this.setSIcon(sIcon);
   }

   /**
    * Object.clone copies the field references, and since Strings are immutable, sharing them does
    * not tie the copy to the original.
    */
   public Object clone() {
      try {
         return super.clone();
      } catch (CloneNotSupportedException e) {
         return null;
      }
   }

   public String className() {
      return "HUYA.ViewDataFindBossSkillItem";
   }

   public int describeContents() {
      return 0;
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.iId, "iId");
      displayer.display(this.sName, "sName");
      displayer.display(this.sIcon, "sIcon");
   }

   /**
    * Requires exactly this class, so a subclass instance never matches, plus equal id, name and
    * icon as compared by JceUtil.equals.
    */
   public boolean equals(Object o) {
      boolean result = true;
      if(this != o) {
         if(o == null) {
            result = false;
         } else if(ViewDataFindBossSkillItem.class != o.getClass()) {
            result = false;
         } else {
            ViewDataFindBossSkillItem other = (ViewDataFindBossSkillItem)o;
            if(!JceUtil.equals(this.iId, other.iId) || !JceUtil.equals(this.sName, other.sName) || !JceUtil.equals(this.sIcon, other.sIcon)) {
               result = false;
            }
         }
      }

      return result;
   }

   public String fullClassName() {
      return "com.duowan.HUYA.ViewDataFindBossSkillItem";
   }

   public int getIId() {
      return this.iId;
   }

   public String getSIcon() {
      return this.sIcon;
   }

   public String getSName() {
      return this.sName;
   }

   /**
    * Combines the three field hashes with Arrays.hashCode, matching the fields that equals
    * compares.
    */
   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sIcon)});
   }

   /**
    * The id read keeps its current value when tag 0 is absent. The string reads take no default,
    * so whatever readString returns for a missing tag replaces the current name or icon.
    */
   public void readFrom(JceInputStream stream) {
      this.setIId(stream.read(this.iId, 0, false));
      this.setSName(stream.readString(1, false));
      this.setSIcon(stream.readString(2, false));
   }

   public void setIId(int iId) {
      this.iId = iId;
   }

   public void setSIcon(String sIcon) {
      this.sIcon = sIcon;
   }

   public void setSName(String sName) {
      this.sName = sName;
   }

   /**
    * The id is always written. A null name or icon is omitted, so a reader sees that tag as
    * absent.
    */
   public void writeTo(JceOutputStream stream) {
      stream.write(this.iId, 0);
      if(this.sName != null) {
         stream.write(this.sName, 1);
      }

      if(this.sIcon != null) {
         stream.write(this.sIcon, 2);
      }

   }

   /**
    * The parcel payload is the JCE encoding from writeTo, stored as one byte array. The flags
    * argument is not used.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
