/*
 * Holds one report record and encodes it in the JCE tagged format at tags 0 to 15. The record has
 * a UserId struct, game id, stage, status, report time, error code, file name, MD5 and download
 * path, plus device strings such as imei, oaid, model and manufacturer. writeTo emits the fields
 * in tag order and readFrom reads them back in that same order, with every tag optional. Parcel
 * transport reuses the encoding as one byte array. equals, hashCode and display cover all sixteen
 * fields.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TgpaReportReq extends JceStruct implements Cloneable, Parcelable {
   @Nullable
   public UserId tId;
   public int gameId;
   public int stage;
   public int status;
   public long reportTime;
   @Nullable
   public String fileName;
   @Nullable
   public String fileMd5;
   @Nullable
   public String downloadPath;
   public int errorCode;
   @Nullable
   public String imei;
   @Nullable
   public String oaid;
   @Nullable
   public String xid;
   @Nullable
   public String vc;
   @Nullable
   public String vn;
   @Nullable
   public String model;
   @Nullable
   public String manufacturer;
   /**
    * Serves as the type template for reading tag 0. It is created on the first readFrom and then
    * shared by all instances.
    */
   public static UserId cache_tId;
   /**
    * Decodes the byte array stored by writeToParcel back into a new request through readFrom.
    */
   public static final Creator<TgpaReportReq> CREATOR = new Creator<TgpaReportReq>() {
      public TgpaReportReq createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         TgpaReportReq req = new TgpaReportReq();
         req.readFrom(stream);
         return req;
      }

      public TgpaReportReq[] newArray(int size) {
         return new TgpaReportReq[size];
      }
   };

   /**
    * Strings default to the empty string rather than null, so writeTo emits every string tag. tId
    * stays null until it is assigned.
    */
   public TgpaReportReq() {
      this.tId = null;
      this.gameId = 0;
      this.stage = 0;
      this.status = 0;
      this.reportTime = 0L;
      this.fileName = "";
      this.fileMd5 = "";
      this.downloadPath = "";
      this.errorCode = 0;
      this.imei = "";
      this.oaid = "";
      this.xid = "";
      this.vc = "";
      this.vn = "";
      this.model = "";
      this.manufacturer = "";
   }

   /**
    * Resets every field to its default and then copies the arguments unchanged, nulls included.
    * Any null reference argument makes writeTo skip that tag.
    */
   public TgpaReportReq(UserId tId, int gameId, int stage, int status, long reportTime, String fileName, String fileMd5, String downloadPath, int errorCode, String imei, String oaid, String xid, String vc, String vn, String model, String manufacturer) {
      this.tId = null;
      this.gameId = 0;
      this.stage = 0;
      this.status = 0;
      this.reportTime = 0L;
      this.fileName = "";
      this.fileMd5 = "";
      this.downloadPath = "";
      this.errorCode = 0;
      this.imei = "";
      this.oaid = "";
      this.xid = "";
      this.vc = "";
      this.vn = "";
      this.model = "";
      this.manufacturer = "";
      this.tId = tId;
      this.gameId = gameId;
      this.stage = stage;
      this.status = status;
      this.reportTime = reportTime;
      this.fileName = fileName;
      this.fileMd5 = fileMd5;
      this.downloadPath = downloadPath;
      this.errorCode = errorCode;
      this.imei = imei;
      this.oaid = oaid;
      this.xid = xid;
      this.vc = vc;
      this.vn = vn;
      this.model = model;
      this.manufacturer = manufacturer;
   }

   public String className() {
      return "GameCenter.TgpaReportReq";
   }

   public String fullClassName() {
      return "com.duowan.GameCenter.TgpaReportReq";
   }

   /**
    * Object.clone makes a shallow copy, so the copy shares the same UserId object and strings with
    * the original.
    */
   public Object clone() {
      Object copy = null;

      try {
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return copy;
   }

   /**
    * The ints and the long are always written, while tId and each string are written only when
    * non-null. For example, with tId null and every string set, the output holds tags 1 to 15
    * only.
    */
   public void writeTo(JceOutputStream stream) {
      if (this.tId != null) {
         stream.write(this.tId, 0);
      }

      stream.write(this.gameId, 1);
      stream.write(this.stage, 2);
      stream.write(this.status, 3);
      stream.write(this.reportTime, 4);
      if (this.fileName != null) {
         stream.write(this.fileName, 5);
      }

      if (this.fileMd5 != null) {
         stream.write(this.fileMd5, 6);
      }

      if (this.downloadPath != null) {
         stream.write(this.downloadPath, 7);
      }

      stream.write(this.errorCode, 8);
      if (this.imei != null) {
         stream.write(this.imei, 9);
      }

      if (this.oaid != null) {
         stream.write(this.oaid, 10);
      }

      if (this.xid != null) {
         stream.write(this.xid, 11);
      }

      if (this.vc != null) {
         stream.write(this.vc, 12);
      }

      if (this.vn != null) {
         stream.write(this.vn, 13);
      }

      if (this.model != null) {
         stream.write(this.model, 14);
      }

      if (this.manufacturer != null) {
         stream.write(this.manufacturer, 15);
      }

   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.tId, "tId");
      displayer.display(this.gameId, "gameId");
      displayer.display(this.stage, "stage");
      displayer.display(this.status, "status");
      displayer.display(this.reportTime, "reportTime");
      displayer.display(this.fileName, "fileName");
      displayer.display(this.fileMd5, "fileMd5");
      displayer.display(this.downloadPath, "downloadPath");
      displayer.display(this.errorCode, "errorCode");
      displayer.display(this.imei, "imei");
      displayer.display(this.oaid, "oaid");
      displayer.display(this.xid, "xid");
      displayer.display(this.vc, "vc");
      displayer.display(this.vn, "vn");
      displayer.display(this.model, "model");
      displayer.display(this.manufacturer, "manufacturer");
   }

   /**
    * Only an instance of exactly this class can match. All sixteen fields are then compared in tag
    * order, and the first difference returns false.
    */
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o == null) {
         return false;
      } else if (TgpaReportReq.class != o.getClass()) {
         return false;
      } else {
         TgpaReportReq other = (TgpaReportReq)o;
         return !JceUtil.equals(this.tId, other.tId) ? false : (!JceUtil.equals(this.gameId, other.gameId) ? false : (!JceUtil.equals(this.stage, other.stage) ? false : (!JceUtil.equals(this.status, other.status) ? false : (!JceUtil.equals(this.reportTime, other.reportTime) ? false : (!JceUtil.equals(this.fileName, other.fileName) ? false : (!JceUtil.equals(this.fileMd5, other.fileMd5) ? false : (!JceUtil.equals(this.downloadPath, other.downloadPath) ? false : (!JceUtil.equals(this.errorCode, other.errorCode) ? false : (!JceUtil.equals(this.imei, other.imei) ? false : (!JceUtil.equals(this.oaid, other.oaid) ? false : (!JceUtil.equals(this.xid, other.xid) ? false : (!JceUtil.equals(this.vc, other.vc) ? false : (!JceUtil.equals(this.vn, other.vn) ? false : (!JceUtil.equals(this.model, other.model) ? false : JceUtil.equals(this.manufacturer, other.manufacturer)))))))))))))));
      }
   }

   /**
    * Covers the same sixteen fields as equals, in the same order, so equal reports hash alike.
    */
   public int hashCode() {
      int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.stage), JceUtil.hashCode(this.status), JceUtil.hashCode(this.reportTime), JceUtil.hashCode(this.fileName), JceUtil.hashCode(this.fileMd5), JceUtil.hashCode(this.downloadPath), JceUtil.hashCode(this.errorCode), JceUtil.hashCode(this.imei), JceUtil.hashCode(this.oaid), JceUtil.hashCode(this.xid), JceUtil.hashCode(this.vc), JceUtil.hashCode(this.vn), JceUtil.hashCode(this.model), JceUtil.hashCode(this.manufacturer)};
      return Arrays.hashCode(hashes);
   }

   /**
    * Tags must be read in the order writeTo writes them. Strings use readString, and the numeric
    * fields pass their current values in as defaults.
    */
   public void readFrom(JceInputStream stream) {
      // The UserId template is built once and kept for later reads by any instance.
      if (cache_tId == null) {
         cache_tId = new UserId();
      }

      this.tId = stream.read(cache_tId, 0, false);
      this.gameId = stream.read(this.gameId, 1, false);
      this.stage = stream.read(this.stage, 2, false);
      this.status = stream.read(this.status, 3, false);
      this.reportTime = stream.read(this.reportTime, 4, false);
      this.fileName = stream.readString(5, false);
      this.fileMd5 = stream.readString(6, false);
      this.downloadPath = stream.readString(7, false);
      this.errorCode = stream.read(this.errorCode, 8, false);
      this.imei = stream.readString(9, false);
      this.oaid = stream.readString(10, false);
      this.xid = stream.readString(11, false);
      this.vc = stream.readString(12, false);
      this.vn = stream.readString(13, false);
      this.model = stream.readString(14, false);
      this.manufacturer = stream.readString(15, false);
   }

   public int describeContents() {
      return 0;
   }

   /**
    * Stores the writeTo output as a single byte array, the form CREATOR reads back. The flags
    * argument is not used.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
