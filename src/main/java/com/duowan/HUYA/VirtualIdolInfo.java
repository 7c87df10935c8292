/*
 * Holds an id string and a raw byte array, and converts them to and from the JCE tagged binary
 * format (tag 0 for sId, tag 1 for sData) and Android Parcels, which carry the writeTo output as
 * one byte array. readFrom relies on the static cache_sData, which all instances share, as the
 * byte-array template it passes to the stream.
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

public class VirtualIdolInfo extends JceStruct implements Cloneable, Parcelable {
     public VirtualIdolInfo() {
         // sData starts null, so a default instance writes only tag 0.
         this.sId = "";
         this.sData = null;
     }

     /**
      * Stores the array reference as passed, so later changes made through the caller's reference
      * show in this object.
      */
     public VirtualIdolInfo(String sId, byte[] sData) {
         this.sId = sId;
         this.sData = sData;
     }

     @Override
     public Object clone() {
         // Makes a shallow copy: the clone shares the same byte array as the original, and null
         // comes back if the superclass throws CloneNotSupportedException.
         Object o = null;
         try {
             o = super.clone();
         } catch (CloneNotSupportedException ex) {
         }
         return o;
     }

     @Override
     public void display(StringBuilder _os, int _level) {
         JceDisplayer _ds = new JceDisplayer(_os, _level);
         _ds.display(sId, "sId");
         _ds.display(sData, "sData");
     }

     @Override
     public boolean equals(Object _o) {
         if (this == _o) {
             return true;
         }
         if (_o == null) {
             return false;
         }
         if (VirtualIdolInfo.class != _o.getClass()) {
             return false;
         }
         VirtualIdolInfo _t = (VirtualIdolInfo) _o;
         return JceUtil.equals(sId, _t.sId) && JceUtil.equals(sData, _t.sData);
     }

     public byte[] getSData() {
         return sData;
     }

     public String getSId() {
         return sId;
     }

     @Override
     public int hashCode() {
         // For two per-field hashes a and b, Arrays.hashCode gives 31 times (31 + a) plus b, which
         // is 961 + 31a + b.
         return Arrays.hashCode(new int[] { JceUtil.hashCode(sId), JceUtil.hashCode(sData) });
     }

     @Override
     public void readFrom(JceInputStream _is) {
         setSId(_is.readString(0, false));
         // Builds the one-element template array on first use only; later calls reuse it for every
         // instance.
         if (cache_sData == null) {
             cache_sData = new byte[1];
             cache_sData[0] = (byte) 0;
         }
         // Passes the template with tag 1 and the not-required flag, and stores the result in
         // sData through the setter.
         setSData(_is.read(cache_sData, 1, false));
     }

     public void setSData(byte[] sData) {
         this.sData = sData;
     }

     public void setSId(String sId) {
         this.sId = sId;
     }

     @Override
     public void writeTo(JceOutputStream _os) {
         if (sId != null) {
             _os.write(sId, 0);
         }
         if (sData != null) {
             _os.write(sData, 1);
         }
     }

     public static final Creator<VirtualIdolInfo> CREATOR = new Creator<VirtualIdolInfo>() {
         @Override
         public VirtualIdolInfo createFromParcel(Parcel in) {
             byte[] data = in.createByteArray();
             JceInputStream _is = new JceInputStream();
             _is.warp(data);
             VirtualIdolInfo result = new VirtualIdolInfo();
             result.readFrom(_is);
             return result;
         }

         @Override
         public VirtualIdolInfo[] newArray(int size) {
             return new VirtualIdolInfo[size];
         }
     };

     @Override
     public int describeContents() {
         return 0;
     }

     @Override
     public void writeToParcel(Parcel in, int flags) {
         JceOutputStream _os = new JceOutputStream();
         writeTo(_os);
         in.writeByteArray(_os.toByteArray());
     }

     public String className() {
         return "HUYA.VirtualIdolInfo";
     }

     public String fullClassName() {
         return "com.duowan.HUYA.VirtualIdolInfo";
     }

     public String sId;

     public byte[] sData;

     /**
      * Static and filled lazily by readFrom; writeTo never writes it to the stream.
      */
     public static byte[] cache_sData;
}
