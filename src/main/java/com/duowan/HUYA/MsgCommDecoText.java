/*
 * Carries one piece of decorated text, a string with two integer settings, and converts it to and
 * from the JCE binary format under tags 0, 1 and 2. writeTo and readFrom must use the same tag
 * numbers, because the Parcelable path relies on them: writeToParcel encodes the object into JCE
 * bytes, and CREATOR decodes those bytes into a fresh default instance. equals and hashCode cover
 * the same three fields, so equal objects hash alike.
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

public class MsgCommDecoText extends JceStruct implements Cloneable, Parcelable {
   @Nullable
   public String sText = "";
   public int iColor = 0;
   /**
    * Defaults to 100, and readFrom passes the current value as the default for tag 2.
    */
   public int iSize = 100;

   public MsgCommDecoText() {
   }

   public Object clone() {
      try {
         return super.clone();
      } catch (CloneNotSupportedException e) {
         return null;
      }
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.sText, "sText");
      displayer.display(this.iColor, "iColor");
      displayer.display(this.iSize, "iSize");
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other == null) {
         return false;
      } else if(MsgCommDecoText.class != other.getClass()) {
         return false;
      } else {
         MsgCommDecoText text = (MsgCommDecoText)other;
         return JceUtil.equals(this.sText, text.sText) && JceUtil.equals(this.iColor, text.iColor) && JceUtil.equals(this.iSize, text.iSize);
      }
   }

   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sText), JceUtil.hashCode(this.iColor), JceUtil.hashCode(this.iSize)});
   }

   public void readFrom(JceInputStream stream) {
      // Each tag number here must match the one writeTo uses, and the false flag marks every field
      // as optional.
      this.sText = stream.readString(0, false);
      this.iColor = stream.read(this.iColor, 1, false);
      this.iSize = stream.read(this.iSize, 2, false);
   }

   public void writeTo(JceOutputStream stream) {
      // A null sText is left out of the encoding entirely rather than written as an empty string.
      if(this.sText != null) {
         stream.write(this.sText, 0);
      }

      stream.write(this.iColor, 1);
      stream.write(this.iSize, 2);
   }

   public MsgCommDecoText(String sText, int iColor, int iSize) {
      this.sText = sText;
      this.iColor = iColor;
      this.iSize = iSize;
   }

   public String className() {
      return "HUYA.MsgCommDecoText";
   }

   public int describeContents() {
      return 0;
   }

   public String fullClassName() {
      return "com.duowan.HUYA.MsgCommDecoText";
   }

   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }

   public static final Parcelable.Creator<MsgCommDecoText> CREATOR = new Parcelable.Creator<MsgCommDecoText>() {
      public MsgCommDecoText createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         // The fresh instance starts at the field defaults, which readFrom then overwrites from
         // the stream.
         MsgCommDecoText text = new MsgCommDecoText();
         text.readFrom(stream);
         return text;
      }

      public MsgCommDecoText[] newArray(int size) {
         return new MsgCommDecoText[size];
      }
   };
}
