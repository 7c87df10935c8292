/*
 * Holds a record made of a long lUid, an int type, an int birthday value and a list of
 * ViewDataFindMasterSkillItem, and converts it to and from JCE bytes and Android Parcels. writeTo
 * emits tags 0 to 3 in order, skipping the list when it is null, and readFrom reads the same tags
 * back as optional fields. The static cache list is shared by all instances and only tells the
 * stream the element type of the tag-3 list. The parcel form is the JCE byte array itself.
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

public class ViewDataFindMasterItem extends JceStruct implements Cloneable, Parcelable {
   /**
    * One-element list whose ViewDataFindMasterSkillItem acts as the element-type template for
    * decoding tag 3. It is built lazily in readFrom.
    */
   public static ArrayList<ViewDataFindMasterSkillItem> cache_vSkillItem;
   public static final Parcelable.Creator<ViewDataFindMasterItem> CREATOR = new Parcelable.Creator<ViewDataFindMasterItem>() {
      // Rebuilds an instance from the byte array stored by writeToParcel by wrapping it in a
      // JceInputStream and calling readFrom.
      public ViewDataFindMasterItem createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         ViewDataFindMasterItem item = new ViewDataFindMasterItem();
         item.readFrom(stream);
         return item;
      }

      public ViewDataFindMasterItem[] newArray(int size) {
         return new ViewDataFindMasterItem[size];
      }
   };
   public long lUid = 0L;
   public int iType = 0;
   public int iBirthday = 0;
   public ArrayList<ViewDataFindMasterSkillItem> vSkillItem = null;

   /**
    * Passes the initializers through the setters, so a new instance holds zeros and a null list.
    */
   public ViewDataFindMasterItem() {
      this.setLUid(this.lUid);
      this.setIType(this.iType);
      this.setIBirthday(this.iBirthday);
      this.setVSkillItem(this.vSkillItem);
   }

   public ViewDataFindMasterItem(long lUid, int iType, int iBirthday, ArrayList<ViewDataFindMasterSkillItem> vSkillItem) {
      this.setLUid(lUid);
      this.setIType(iType);
      this.setIBirthday(iBirthday);
      this.setVSkillItem(vSkillItem);
   }

   /**
    * Object.clone makes a shallow copy, so the copy shares the same vSkillItem list, and adding or
    * removing entries through one instance shows through the other.
    */
   public Object clone() {
      try {
         return super.clone();
      } catch (CloneNotSupportedException e) {
         return null;
      }
   }

   public String className() {
      return "HUYA.ViewDataFindMasterItem";
   }

   public int describeContents() {
      return 0;
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.lUid, "lUid");
      displayer.display(this.iType, "iType");
      displayer.display(this.iBirthday, "iBirthday");
      displayer.display(this.vSkillItem, "vSkillItem");
   }

   /**
    * Requires exactly this class, so a subclass instance never matches, and then all four fields
    * must agree through JceUtil.equals, including the list.
    */
   public boolean equals(Object o) {
      boolean result = true;
      if(this != o) {
         if(o == null) {
            result = false;
         } else if(ViewDataFindMasterItem.class != o.getClass()) {
            result = false;
         } else {
            ViewDataFindMasterItem other = (ViewDataFindMasterItem)o;
            if(!JceUtil.equals(this.lUid, other.lUid) || !JceUtil.equals(this.iType, other.iType) || !JceUtil.equals(this.iBirthday, other.iBirthday) || !JceUtil.equals(this.vSkillItem, other.vSkillItem)) {
               result = false;
            }
         }
      }

      return result;
   }

   public String fullClassName() {
      return "com.duowan.HUYA.ViewDataFindMasterItem";
   }

   public int getIBirthday() {
      return this.iBirthday;
   }

   public int getIType() {
      return this.iType;
   }

   public long getLUid() {
      return this.lUid;
   }

   public ArrayList<ViewDataFindMasterSkillItem> getVSkillItem() {
      return this.vSkillItem;
   }

   /**
    * Combines the four per-field JceUtil hashes with Arrays.hashCode, covering the same fields as
    * equals.
    */
   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.iBirthday), JceUtil.hashCode(this.vSkillItem)});
   }

   /**
    * Each scalar read is optional and keeps the current value when its tag is absent. Tags 0 to 3
    * must match the ones that writeTo uses.
    */
   public void readFrom(JceInputStream stream) {
      this.setLUid(stream.read(this.lUid, 0, false));
      this.setIType(stream.read(this.iType, 1, false));
      this.setIBirthday(stream.read(this.iBirthday, 2, false));
      // Creates the template only while the cache is null, so all later readFrom calls on any
      // instance reuse it.
      if(cache_vSkillItem == null) {
         cache_vSkillItem = new ArrayList();
         ViewDataFindMasterSkillItem item = new ViewDataFindMasterSkillItem();
         cache_vSkillItem.add(item);
      }

      // The raw cast is needed because the stream's read returns a general type rather than the
      // typed list.
      this.setVSkillItem((ArrayList)stream.read(cache_vSkillItem, 3, false));
   }

   public void setIBirthday(int iBirthday) {
      this.iBirthday = iBirthday;
   }

   public void setIType(int iType) {
      this.iType = iType;
   }

   public void setLUid(long lUid) {
      this.lUid = lUid;
   }

   public void setVSkillItem(ArrayList<ViewDataFindMasterSkillItem> vSkillItem) {
      this.vSkillItem = vSkillItem;
   }

   /**
    * Writes the three scalars unconditionally, even when zero. A null list is left out, so tag 3
    * is absent from the output.
    */
   public void writeTo(JceOutputStream stream) {
      stream.write(this.lUid, 0);
      stream.write(this.iType, 1);
      stream.write(this.iBirthday, 2);
      if(this.vSkillItem != null) {
         stream.write(this.vSkillItem, 3);
      }

   }

   /**
    * Encodes through writeTo and stores the result as one byte array for CREATOR to decode. The
    * flags argument is not used.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
