/*
 * Carries three ints, three nested structs and a string between the JCE wire format and Android
 * parcels, using tags 0 to 6. readFrom decodes each nested struct against a static template
 * instance that it creates on first use and then shares across every OnTVPanel. writeTo leaves out
 * any null struct or string. The parcel path stores the writeTo bytes as one array and rebuilds
 * through readFrom, and equals and hashCode cover all seven fields.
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

public class OnTVPanel extends JceStruct implements Cloneable, Parcelable {
   /**
    * Templates handed to the reader for tags 1, 4 and 2; being static, every instance shares them,
    * and each stays null until the first readFrom creates it.
    */
   public static OnTVAwardInfo cache_tAward;
   public static OnTVCfgDiy cache_tDiy;
   public static OnTVGameInfo cache_tInfo;
   public static final Creator<OnTVPanel> CREATOR = new Creator<OnTVPanel>() {
      // Decodes the bytes from writeToParcel into a new instance via readFrom.
      public OnTVPanel createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         OnTVPanel panel = new OnTVPanel();
         panel.readFrom(stream);
         return panel;
      }

      public OnTVPanel[] newArray(int size) {
         return new OnTVPanel[size];
      }
   };
   public int iIsDiy = 0;
   public int iOpenTips = 0;
   public int iState = 0;
   @Nullable
   public String sTipsDesc = "";
   @Nullable
   public OnTVAwardInfo tAward = null;
   @Nullable
   public OnTVCfgDiy tDiy = null;
   @Nullable
   public OnTVGameInfo tInfo = null;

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
      return "HUYA.OnTVPanel";
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.iState, "iState");
      displayer.display(this.tAward, "tAward");
      displayer.display(this.tInfo, "tInfo");
      displayer.display(this.iIsDiy, "iIsDiy");
      displayer.display(this.tDiy, "tDiy");
      displayer.display(this.iOpenTips, "iOpenTips");
      displayer.display(this.sTipsDesc, "sTipsDesc");
   }

   public int describeContents() {
      return 0;
   }

   /**
    * Matches only objects of exactly this class, then compares all seven fields in tag order; the
    * nested structs go through JceUtil.equals.
    */
   public boolean equals(Object o) {
      boolean matches = true;
      boolean result;
      if(this == o) {
         result = matches;
      } else {
         if(o != null) {
            Class otherClass = o.getClass();
            Class ownClass = OnTVPanel.class;
            if(ownClass == otherClass) {
               OnTVPanel other = (OnTVPanel)o;
               boolean same;
               if(!JceUtil.equals(this.iState, other.iState) || !JceUtil.equals(this.tAward, other.tAward) || !JceUtil.equals(this.tInfo, other.tInfo) || !JceUtil.equals(this.iIsDiy, other.iIsDiy) || !JceUtil.equals(this.tDiy, other.tDiy) || !JceUtil.equals(this.iOpenTips, other.iOpenTips) || !JceUtil.equals(this.sTipsDesc, other.sTipsDesc)) {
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
      return "com.duowan.HUYA.OnTVPanel";
   }

   /**
    * Covers the same seven fields as equals, in the same order, so equal panels hash alike.
    */
   public int hashCode() {
      int stateHash = JceUtil.hashCode(this.iState);
      int awardHash = JceUtil.hashCode(this.tAward);
      int infoHash = JceUtil.hashCode(this.tInfo);
      int isDiyHash = JceUtil.hashCode(this.iIsDiy);
      int diyHash = JceUtil.hashCode(this.tDiy);
      int openTipsHash = JceUtil.hashCode(this.iOpenTips);
      int tipsDescHash = JceUtil.hashCode(this.sTipsDesc);
      return Arrays.hashCode(new int[]{stateHash, awardHash, infoHash, isDiyHash, diyHash, openTipsHash, tipsDescHash});
   }

   /**
    * Tags are read in ascending order, each marked optional by false; each nested read takes its
    * cached template, which is created just before its first use.
    */
   public void readFrom(JceInputStream stream) {
      this.iState = stream.read(this.iState, 0, false);
      if(cache_tAward == null) {
         cache_tAward = new OnTVAwardInfo();
      }

      // The cached instance is passed as the template for tag 1, and the decoded result is cast
      // back to OnTVAwardInfo.
      this.tAward = (OnTVAwardInfo)stream.read(cache_tAward, 1, false);
      if(cache_tInfo == null) {
         cache_tInfo = new OnTVGameInfo();
      }

      this.tInfo = (OnTVGameInfo)stream.read(cache_tInfo, 2, false);
      this.iIsDiy = stream.read(this.iIsDiy, 3, false);
      if(cache_tDiy == null) {
         cache_tDiy = new OnTVCfgDiy();
      }

      this.tDiy = (OnTVCfgDiy)stream.read(cache_tDiy, 4, false);
      this.iOpenTips = stream.read(this.iOpenTips, 5, false);
      this.sTipsDesc = stream.readString(6, false);
   }

   /**
    * Null nested structs and a null tips string are omitted, so tags 1, 2, 4 and 6 may be absent;
    * readFrom tolerates this because it reads them as optional.
    */
   public void writeTo(JceOutputStream stream) {
      stream.write(this.iState, 0);
      if(this.tAward != null) {
         stream.write(this.tAward, 1);
      }

      if(this.tInfo != null) {
         stream.write(this.tInfo, 2);
      }

      stream.write(this.iIsDiy, 3);
      if(this.tDiy != null) {
         stream.write(this.tDiy, 4);
      }

      stream.write(this.iOpenTips, 5);
      if(this.sTipsDesc != null) {
         stream.write(this.sTipsDesc, 6);
      }

   }

   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      byte[] bytes = stream.toByteArray();
      parcel.writeByteArray(bytes);
   }

   public OnTVPanel() {
   }

   /**
    * Parameters follow tag order; the nested structs are stored by reference.
    */
   public OnTVPanel(int iState, OnTVAwardInfo tAward, OnTVGameInfo tInfo, int iIsDiy, OnTVCfgDiy tDiy, int iOpenTips, String sTipsDesc) {
      this.iState = iState;
      this.tAward = tAward;
      this.tInfo = tInfo;
      this.iIsDiy = iIsDiy;
      this.tDiy = tDiy;
      this.iOpenTips = iOpenTips;
      this.sTipsDesc = sTipsDesc;
   }
}
