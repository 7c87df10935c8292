/*
 * Holds one recommended game entry (an id, a name string, a package-name string and a rank) as a
 * JCE struct that can also cross Android process boundaries as a Parcelable. writeTo and readFrom
 * define the wire layout with tags 0 to 3. The Parcelable path reuses them by packing the JCE
 * bytes into a single parcel byte array. equals and hashCode cover the same four fields, so
 * instances can serve as map keys while those fields stay unchanged.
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

/**
 * 推荐游戏项信息
 */
public class RecommendGameItemInfo extends JceStruct implements Cloneable, Parcelable {
   //游戏id
   public int iGameId = 0;
   //游戏名称
   @Nullable
   public String sGameName = "";
   //包名
   @Nullable
   public String sPackageName = "";
   //排序
   public int iRank = 0;
   public RecommendGameItemInfo() {
   }

   /**
    * Returns a shallow copy from Object.clone. The catch branch would leave null, but the class
    * implements Cloneable, so the copy is what comes back.
    */
   public Object clone() {
      Object o = null;

      try {
         o = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return o;
   }

   /**
    * flags is ignored. The whole struct goes into the parcel as one byte array, which
    * createFromParcel reads back with createByteArray.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream _os = new JceOutputStream();
      this.writeTo(_os);
      byte _bytes[] = _os.toByteArray();
      parcel.writeByteArray(_bytes);
   }

   public int describeContents() {
      return 0;
   }

   public static final Creator<RecommendGameItemInfo> CREATOR = new Creator<RecommendGameItemInfo>() {
      
      public RecommendGameItemInfo createFromParcel(Parcel parcel) {
         byte bytes[] = parcel.createByteArray();
         JceInputStream _iis =  new JceInputStream();
         _iis.warp(bytes);
         RecommendGameItemInfo _ret = new RecommendGameItemInfo();
         _ret.readFrom(_iis);
         return _ret;
      }

      
      public RecommendGameItemInfo[] newArray(int size) {
         return new RecommendGameItemInfo[size];
      }
   };

   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.iGameId, "iGameId");
      _ds.display(this.sGameName, "sGameName");
      _ds.display(this.sPackageName, "sPackageName");
      _ds.display(this.iRank, "iRank");
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (null != obj && RecommendGameItemInfo.class == obj.getClass()) {
         RecommendGameItemInfo other = (RecommendGameItemInfo)obj;
         // Compares exactly the fields that hashCode mixes. The class check above means a subclass
         // instance is never equal.
         return JceUtil.equals(this.iGameId, other.iGameId)
               && JceUtil.equals(this.sGameName, other.sGameName)
               && JceUtil.equals(this.sPackageName, other.sPackageName)
               && JceUtil.equals(this.iRank, other.iRank);
      } else {
         return false;
      }
   }

   public int hashCode() {
      int result = 1;
      result = 31 * result + JceUtil.hashCode(this.iGameId);
      result = 31 * result + JceUtil.hashCode(this.sGameName);
      result = 31 * result + JceUtil.hashCode(this.sPackageName);
      result = 31 * result + JceUtil.hashCode(this.iRank);
      return result;
   }

   public String className() {
      return "HUYA.RecommendGameItemInfo";
   }

   public String fullClassName() {
      return "com.duowan.HUYA.RecommendGameItemInfo";
   }

   /**
    * Tags 0 to 3 must stay in step with readFrom. Null strings are skipped rather than written,
    * while both ints are always written.
    */
   public void writeTo(JceOutputStream _os) {
      _os.write(this.iGameId, 0);
      if (null != this.sGameName) {
         _os.write(this.sGameName, 1);
      }
      if (null != this.sPackageName) {
         _os.write(this.sPackageName, 2);
      }
      _os.write(this.iRank, 3);
   }

   public RecommendGameItemInfo(int iGameId, String sGameName, String sPackageName, int iRank) {
      this.iGameId = iGameId;
      this.sGameName = sGameName;
      this.sPackageName = sPackageName;
      this.iRank = iRank;
   }

   public void readFrom(JceInputStream _is) {
      this.iGameId = _is.read(this.iGameId, 0, false);
      this.sGameName = _is.readString(1, false);
      this.sPackageName = _is.readString(2, false);
      this.iRank = _is.read(this.iRank, 3, false);
   }
}
