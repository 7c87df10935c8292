/*
 * Describes one red-packet prize: the winning user (a nested RedBagUsr struct), an item id, a
 * count, a name, an icon string and a long price. The six fields map to JCE tags 0 to 5 in writeTo
 * and readFrom, and the parcel round trip encodes and decodes through those two methods. readFrom
 * creates the static cache_tUsrInfo template on its first call and uses it to decode the nested
 * user struct. equals and hashCode cover all six fields in the same order.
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
 * 红包中奖物品
 */
public class RedBagAward extends JceStruct implements Cloneable, Parcelable {
   @Nullable
   public RedBagUsr tUsrInfo = null;
   public int iItemId = 0;
   public int iItemNum = 0;
   @Nullable
   public String sItemName = "";
   @Nullable
   public String sItemIcon = "";
   public long lPrice = 0L;
   public RedBagAward() {
   }

   /**
    * Shallow copy, so the clone and the original share one tUsrInfo object.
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

   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream _os = new JceOutputStream();
      this.writeTo(_os);
      byte _bytes[] = _os.toByteArray();
      parcel.writeByteArray(_bytes);
   }

   public int describeContents() {
      return 0;
   }

   public static final Creator<RedBagAward> CREATOR = new Creator<RedBagAward>() {
      
      // Must read the bytes exactly as writeToParcel wrote them: one byte array holding the whole
      // encoded struct.
      public RedBagAward createFromParcel(Parcel parcel) {
         byte bytes[] = parcel.createByteArray();
         JceInputStream _iis =  new JceInputStream();
         _iis.warp(bytes);
         RedBagAward _ret = new RedBagAward();
         _ret.readFrom(_iis);
         return _ret;
      }

      
      public RedBagAward[] newArray(int size) {
         return new RedBagAward[size];
      }
   };

   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.tUsrInfo, "tUsrInfo");
      _ds.display(this.iItemId, "iItemId");
      _ds.display(this.iItemNum, "iItemNum");
      _ds.display(this.sItemName, "sItemName");
      _ds.display(this.sItemIcon, "sItemIcon");
      _ds.display(this.lPrice, "lPrice");
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (null != obj && RedBagAward.class == obj.getClass()) {
         RedBagAward other = (RedBagAward)obj;
         return JceUtil.equals(this.tUsrInfo, other.tUsrInfo) && JceUtil.equals(this.iItemId, other.iItemId) && JceUtil.equals(this.iItemNum, other.iItemNum) && JceUtil.equals(this.sItemName, other.sItemName) && JceUtil.equals(this.sItemIcon, other.sItemIcon) && JceUtil.equals(this.lPrice, other.lPrice);
      } else {
         return false;
      }
   }

   /**
    * Folds each field hash as result = 31 * result + h in declaration order. If tUsrInfo hashes to
    * 0 and the other five field hashes are all 1, the steps run 31, 962, 29823, 924514, 28659935,
    * 888457986.
    */
   public int hashCode() {
      int result = 1;
      result = 31 * result + JceUtil.hashCode(this.tUsrInfo);
      result = 31 * result + JceUtil.hashCode(this.iItemId);
      result = 31 * result + JceUtil.hashCode(this.iItemNum);
      result = 31 * result + JceUtil.hashCode(this.sItemName);
      result = 31 * result + JceUtil.hashCode(this.sItemIcon);
      result = 31 * result + JceUtil.hashCode(this.lPrice);
      return result;
   }

   public String className() {
      return "HUYA.RedBagAward";
   }

   public String fullClassName() {
      return "com.duowan.HUYA.RedBagAward";
   }

   public static RedBagUsr cache_tUsrInfo ;
   /**
    * Object and string fields are written only when non-null, while the three numeric fields are
    * always written. Keep each tag number identical to the one readFrom uses.
    */
   public void writeTo(JceOutputStream _os) {
      if (null != this.tUsrInfo) {
         _os.write(this.tUsrInfo, 0);
      }
      _os.write(this.iItemId, 1);
      _os.write(this.iItemNum, 2);
      if (null != this.sItemName) {
         _os.write(this.sItemName, 3);
      }
      if (null != this.sItemIcon) {
         _os.write(this.sItemIcon, 4);
      }
      _os.write(this.lPrice, 5);
   }

   /**
    * Stores the given references as they are. A null tUsrInfo or null strings are allowed and are
    * simply omitted when encoding.
    */
   public RedBagAward(RedBagUsr tUsrInfo, int iItemId, int iItemNum, String sItemName, String sItemIcon, long lPrice) {
      this.tUsrInfo = tUsrInfo;
      this.iItemId = iItemId;
      this.iItemNum = iItemNum;
      this.sItemName = sItemName;
      this.sItemIcon = sItemIcon;
      this.lPrice = lPrice;
   }

   /**
    * Tags 0 to 5 are all read as optional, in the same order writeTo emits them.
    */
   public void readFrom(JceInputStream _is) {
      if (cache_tUsrInfo == null) {
            cache_tUsrInfo = new RedBagUsr();
      }
      this.tUsrInfo = _is.read(cache_tUsrInfo, 0, false);
      this.iItemId = _is.read(this.iItemId, 1, false);
      this.iItemNum = _is.read(this.iItemNum, 2, false);
      this.sItemName = _is.readString(3, false);
      this.sItemIcon = _is.readString(4, false);
      this.lPrice = _is.read(this.lPrice, 5, false);
   }
}
