/*
 * Holds eleven int settings and moves them between three forms: the tagged JCE binary encoding
 * through writeTo and readFrom (tags 0 to 10), an Android Parcel that carries that same encoding
 * as one byte array, and readable text through display. Every field starts at 1 except iFlag_v6_2,
 * which starts at 0. readFrom passes each field's current value as its fallback, so these starting
 * values survive for any tag missing from decoded input. equals, hashCode, display, readFrom,
 * writeTo and the full constructor all walk the same fields in the same order. A new field has to
 * be added to each of them, with the same tag on both read and write.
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

public class PersonPrivacy extends JceStruct implements Cloneable, Parcelable {
   public int iAllAuth = 1;
   public int iFavorPresenterAuth = 1;
   public int iSubscribeListAuth = 1;
   public int iFavorPresenterAuthDetail = 1;
   public int iSubscribeFromListAuth = 1;
   public int iFansWeekRankListAuth = 1;
   public int iFansBadgeListAuth = 1;
   public int iMyVideoListAuth = 1;
   public int iFlag_v6_2 = 0;
   public int iMyRealVideoListAuth = 1;
   public int iHuyaIdAuth = 1;

   public PersonPrivacy() {
   }

   /**
    * Returns whatever the superclass clone produces. If that throws CloneNotSupportedException,
    * the exception is swallowed and null is returned.
    */
   public Object clone() {
      Object copy = null;

      try {
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
      }

      return copy;
   }

   /**
    * Appends each field's value with its name to builder at the given indent level, in tag order 0
    * to 10. The output is text only and plays no part in the binary encoding.
    */
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.iAllAuth, "iAllAuth");
      displayer.display(this.iFavorPresenterAuth, "iFavorPresenterAuth");
      displayer.display(this.iSubscribeListAuth, "iSubscribeListAuth");
      displayer.display(this.iFavorPresenterAuthDetail, "iFavorPresenterAuthDetail");
      displayer.display(this.iSubscribeFromListAuth, "iSubscribeFromListAuth");
      displayer.display(this.iFansWeekRankListAuth, "iFansWeekRankListAuth");
      displayer.display(this.iFansBadgeListAuth, "iFansBadgeListAuth");
      displayer.display(this.iMyVideoListAuth, "iMyVideoListAuth");
      displayer.display(this.iFlag_v6_2, "iFlag_v6_2");
      displayer.display(this.iMyRealVideoListAuth, "iMyRealVideoListAuth");
      displayer.display(this.iHuyaIdAuth, "iHuyaIdAuth");
   }

   /**
    * Equal only to another object of exactly this class, since getClass is used and so a subclass
    * never matches, and only when all eleven fields are equal. The same reference returns true at
    * once, and null returns false.
    */
   public boolean equals(Object other) {
      boolean result = true;
      if(this != other) {
         if(other != null && PersonPrivacy.class == other.getClass()) {
            PersonPrivacy privacy = (PersonPrivacy)other;
            if(!JceUtil.equals(this.iAllAuth, privacy.iAllAuth) || !JceUtil.equals(this.iFavorPresenterAuth, privacy.iFavorPresenterAuth) || !JceUtil.equals(this.iSubscribeListAuth, privacy.iSubscribeListAuth) || !JceUtil.equals(this.iFavorPresenterAuthDetail, privacy.iFavorPresenterAuthDetail) || !JceUtil.equals(this.iSubscribeFromListAuth, privacy.iSubscribeFromListAuth) || !JceUtil.equals(this.iFansWeekRankListAuth, privacy.iFansWeekRankListAuth) || !JceUtil.equals(this.iFansBadgeListAuth, privacy.iFansBadgeListAuth) || !JceUtil.equals(this.iMyVideoListAuth, privacy.iMyVideoListAuth) || !JceUtil.equals(this.iFlag_v6_2, privacy.iFlag_v6_2) || !JceUtil.equals(this.iMyRealVideoListAuth, privacy.iMyRealVideoListAuth) || !JceUtil.equals(this.iHuyaIdAuth, privacy.iHuyaIdAuth)) {
               result = false;
            }

            return result;
         } else {
            result = false;
            return result;
         }
      } else {
         return result;
      }
   }

   public int hashCode() {
      // Hashes the same eleven fields that equals compares, in the same order, so objects that
      // compare equal give equal hashes.
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iAllAuth), JceUtil.hashCode(this.iFavorPresenterAuth), JceUtil.hashCode(this.iSubscribeListAuth), JceUtil.hashCode(this.iFavorPresenterAuthDetail), JceUtil.hashCode(this.iSubscribeFromListAuth), JceUtil.hashCode(this.iFansWeekRankListAuth), JceUtil.hashCode(this.iFansBadgeListAuth), JceUtil.hashCode(this.iMyVideoListAuth), JceUtil.hashCode(this.iFlag_v6_2), JceUtil.hashCode(this.iMyRealVideoListAuth), JceUtil.hashCode(this.iHuyaIdAuth)});
   }

   /**
    * Each read passes the field's current value together with false, which marks the tag optional,
    * so a tag absent from the input leaves that field as it was. For example, bytes holding only
    * tag 0 with value 0 set iAllAuth to 0 and leave the other ten fields at their defaults.
    */
   public void readFrom(JceInputStream stream) {
      this.iAllAuth = stream.read(this.iAllAuth, 0, false);
      this.iFavorPresenterAuth = stream.read(this.iFavorPresenterAuth, 1, false);
      this.iSubscribeListAuth = stream.read(this.iSubscribeListAuth, 2, false);
      this.iFavorPresenterAuthDetail = stream.read(this.iFavorPresenterAuthDetail, 3, false);
      this.iSubscribeFromListAuth = stream.read(this.iSubscribeFromListAuth, 4, false);
      this.iFansWeekRankListAuth = stream.read(this.iFansWeekRankListAuth, 5, false);
      this.iFansBadgeListAuth = stream.read(this.iFansBadgeListAuth, 6, false);
      this.iMyVideoListAuth = stream.read(this.iMyVideoListAuth, 7, false);
      this.iFlag_v6_2 = stream.read(this.iFlag_v6_2, 8, false);
      this.iMyRealVideoListAuth = stream.read(this.iMyRealVideoListAuth, 9, false);
      this.iHuyaIdAuth = stream.read(this.iHuyaIdAuth, 10, false);
   }

   /**
    * Writes every field under tags 0 to 10, with no null checks because all fields are ints. These
    * tags must match readFrom exactly, since the decoder finds fields by tag and not by position.
    */
   public void writeTo(JceOutputStream stream) {
      stream.write(this.iAllAuth, 0);
      stream.write(this.iFavorPresenterAuth, 1);
      stream.write(this.iSubscribeListAuth, 2);
      stream.write(this.iFavorPresenterAuthDetail, 3);
      stream.write(this.iSubscribeFromListAuth, 4);
      stream.write(this.iFansWeekRankListAuth, 5);
      stream.write(this.iFansBadgeListAuth, 6);
      stream.write(this.iMyVideoListAuth, 7);
      stream.write(this.iFlag_v6_2, 8);
      stream.write(this.iMyRealVideoListAuth, 9);
      stream.write(this.iHuyaIdAuth, 10);
   }

   public int describeContents() {
      return 0;
   }

   /**
    * Encodes through writeTo and stores the result as a single byte array, so the parcel carries
    * the JCE encoding rather than separate fields. The flags argument is not used.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }

   /**
    * Rebuilds an instance from the byte array written by writeToParcel: it wraps the bytes in a
    * JceInputStream and decodes them into a freshly constructed default instance, so any missing
    * tag keeps its constructor default.
    */
   public static final Creator<PersonPrivacy> CREATOR = new Creator<PersonPrivacy>() {
      public PersonPrivacy[] newArray(int size) {
         return new PersonPrivacy[size];
      }

      public PersonPrivacy createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         PersonPrivacy privacy = new PersonPrivacy();
         privacy.readFrom(stream);
         return privacy;
      }
   };

   /**
    * Sets all eleven fields at once, in tag order 0 to 10.
    */
   public PersonPrivacy(int iAllAuth, int iFavorPresenterAuth, int iSubscribeListAuth, int iFavorPresenterAuthDetail, int iSubscribeFromListAuth, int iFansWeekRankListAuth, int iFansBadgeListAuth, int iMyVideoListAuth, int iFlag_v6_2, int iMyRealVideoListAuth, int iHuyaIdAuth) {
      this.iAllAuth = iAllAuth;
      this.iFavorPresenterAuth = iFavorPresenterAuth;
      this.iSubscribeListAuth = iSubscribeListAuth;
      this.iFavorPresenterAuthDetail = iFavorPresenterAuthDetail;
      this.iSubscribeFromListAuth = iSubscribeFromListAuth;
      this.iFansWeekRankListAuth = iFansWeekRankListAuth;
      this.iFansBadgeListAuth = iFansBadgeListAuth;
      this.iMyVideoListAuth = iMyVideoListAuth;
      this.iFlag_v6_2 = iFlag_v6_2;
      this.iMyRealVideoListAuth = iMyRealVideoListAuth;
      this.iHuyaIdAuth = iHuyaIdAuth;
   }

   public String className() {
      return "HUYA.PersonPrivacy";
   }

   public String fullClassName() {
      return "com.duowan.HUYA.PersonPrivacy";
   }
}
