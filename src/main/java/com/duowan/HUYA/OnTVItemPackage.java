/*
 * Carries four int values and a string between the JCE wire format and Android parcels, with the
 * fields bound to tags 0 to 4 in declaration order. Instances can be sorted, ranked by iTVType
 * first and iTVColor second, in a way that agrees with equals. The parcel path stores the writeTo
 * bytes as one array and rebuilds through readFrom.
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

public class OnTVItemPackage extends JceStruct implements Comparable<OnTVItemPackage>, Cloneable, Parcelable {
   public static final Creator<OnTVItemPackage> CREATOR = new Creator<OnTVItemPackage>() {
      // Decodes the bytes from writeToParcel into a fresh instance via readFrom.
      public OnTVItemPackage createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         OnTVItemPackage itemPackage = new OnTVItemPackage();
         itemPackage.readFrom(stream);
         return itemPackage;
      }

      public OnTVItemPackage[] newArray(int size) {
         return new OnTVItemPackage[size];
      }
   };
   public int iItemId = 0;
   public int iItemNum = 0;
   public int iTVColor = 0;
   public int iTVType = 0;
   @Nullable
   public String sContent = "";

   /**
    * Builds both field comparisons up front and returns the first non-zero one, or 0 if both are
    * 0. Example: types 3 and 3 give 0, so the loop moves on to colors 5 and 2, whose positive
    * result is returned, placing this after other. A null other throws NullPointerException.
    */
   public int compareTo(OnTVItemPackage other) {
      int[] comparisons = new int[]{JceUtil.compareTo(this.iTVType, other.iTVType), JceUtil.compareTo(this.iTVColor, other.iTVColor)};
      int index = 0;
      int value;

      while(true) {
         // The loop reuses value for the length check; once index passes the end, value is reset
         // to 0 so fully equal pairs return 0.
         value = comparisons.length;
         if(index >= value) {
            value = 0;
            break;
         }

         value = comparisons[index];
         if(value != 0) {
            break;
         }

         ++index;
      }

      return value;
   }

   /**
    * Returns super.clone(), or null if that throws CloneNotSupportedException.
    */
   public Object clone() {
      Object copy = null;

      try {
         copy = super.clone();
         return copy;
      } catch (CloneNotSupportedException e) {
         return copy;
      }
   }

   public String className() {
      return "HUYA.OnTVItemPackage";
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.iItemId, "iItemId");
      displayer.display(this.iItemNum, "iItemNum");
      displayer.display(this.iTVType, "iTVType");
      displayer.display(this.iTVColor, "iTVColor");
      displayer.display(this.sContent, "sContent");
   }

   public int describeContents() {
      return 0;
   }

   // Only iTVType and iTVColor take part in equality, hashing and ordering.
   public boolean equals(Object o) {
      boolean matches = true;
      boolean result;
      if(this == o) {
         result = matches;
      } else {
         if(o != null) {
            Class otherClass = o.getClass();
            Class ownClass = OnTVItemPackage.class;
            if(ownClass == otherClass) {
               OnTVItemPackage other = (OnTVItemPackage)o;
               boolean same;
               if(!JceUtil.equals(this.iTVType, other.iTVType) || !JceUtil.equals(this.iTVColor, other.iTVColor)) {
                  same = false;
               } else {
                  same = matches;
               }

               result = same;
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   public String fullClassName() {
      return "com.duowan.HUYA.OnTVItemPackage";
   }

   /**
    * Objects differing only in iItemId, iItemNum or sContent get the same hash, matching equals.
    */
   public int hashCode() {
      int typeHash = JceUtil.hashCode(this.iTVType);
      int colorHash = JceUtil.hashCode(this.iTVColor);
      return Arrays.hashCode(new int[]{typeHash, colorHash});
   }

   /**
    * Tags 0 to 4 must stay in step with writeTo; the false flag makes each tag optional.
    */
   public void readFrom(JceInputStream stream) {
      this.iItemId = stream.read(this.iItemId, 0, false);
      this.iItemNum = stream.read(this.iItemNum, 1, false);
      this.iTVType = stream.read(this.iTVType, 2, false);
      this.iTVColor = stream.read(this.iTVColor, 3, false);
      this.sContent = stream.readString(4, false);
   }

   public void writeTo(JceOutputStream stream) {
      stream.write(this.iItemId, 0);
      stream.write(this.iItemNum, 1);
      stream.write(this.iTVType, 2);
      stream.write(this.iTVColor, 3);
      // A null sContent is skipped, so tag 4 is then absent from the bytes.
      if(this.sContent != null) {
         stream.write(this.sContent, 4);
      }

   }

   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      byte[] bytes = stream.toByteArray();
      parcel.writeByteArray(bytes);
   }

   public OnTVItemPackage() {
   }

   /**
    * Parameters follow tag order.
    */
   public OnTVItemPackage(int iItemId, int iItemNum, int iTVType, int iTVColor, String sContent) {
      this.iItemId = iItemId;
      this.iItemNum = iItemNum;
      this.iTVType = iTVType;
      this.iTVColor = iTVColor;
      this.sContent = sContent;
   }
}
