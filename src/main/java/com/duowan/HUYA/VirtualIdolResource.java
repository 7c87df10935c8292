/*
 * Describes a virtual idol resource and converts it to and from the JCE tagged binary format and
 * Android Parcels. Its fields are a name, icon, model file, weight, version, type, English name,
 * model and config files with their MD5 strings, a detail type and a body type. writeTo and
 * readFrom give the twelve fields tags 0 to 11 in declaration order, writing the strings only when
 * they are non-null and the four ints unconditionally. The Parcel path stores the writeTo bytes as
 * one byte array, and CREATOR decodes it with readFrom into a new default instance, so both paths
 * share one tag layout.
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

public class VirtualIdolResource extends JceStruct implements Cloneable, Parcelable {
     /**
      * Uses eight empty strings and four zero ints; since none of them is null, writeTo on a
      * default instance emits all twelve tags.
      */
     public VirtualIdolResource() {
         this.sIdolName = "";
         this.sIdolIcon = "";
         this.sModelFile = "";
         this.iWeight = 0;
         this.sVersion = "";
         this.iType = 0;
         this.sIdolEngName = "";
         this.sModelMD5 = "";
         this.sConfigFile = "";
         this.sConfigMD5 = "";
         this.iDetailType = 0;
         this.iBodyType = 0;
     }

     /**
      * Stores all twelve arguments unchecked; a null string stays null, and writeTo drops its tag.
      */
     public VirtualIdolResource(String sIdolName, String sIdolIcon, String sModelFile, int iWeight, String sVersion, int iType, String sIdolEngName, String sModelMD5, String sConfigFile, String sConfigMD5, int iDetailType, int iBodyType) {
         this.sIdolName = sIdolName;
         this.sIdolIcon = sIdolIcon;
         this.sModelFile = sModelFile;
         this.iWeight = iWeight;
         this.sVersion = sVersion;
         this.iType = iType;
         this.sIdolEngName = sIdolEngName;
         this.sModelMD5 = sModelMD5;
         this.sConfigFile = sConfigFile;
         this.sConfigMD5 = sConfigMD5;
         this.iDetailType = iDetailType;
         this.iBodyType = iBodyType;
     }

     @Override
     public Object clone() {
         // Makes a shallow copy from the superclass clone that shares the String references; null
         // is returned if CloneNotSupportedException is thrown.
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
         _ds.display(sIdolName, "sIdolName");
         _ds.display(sIdolIcon, "sIdolIcon");
         _ds.display(sModelFile, "sModelFile");
         _ds.display(iWeight, "iWeight");
         _ds.display(sVersion, "sVersion");
         _ds.display(iType, "iType");
         _ds.display(sIdolEngName, "sIdolEngName");
         _ds.display(sModelMD5, "sModelMD5");
         _ds.display(sConfigFile, "sConfigFile");
         _ds.display(sConfigMD5, "sConfigMD5");
         _ds.display(iDetailType, "iDetailType");
         _ds.display(iBodyType, "iBodyType");
     }

     @Override
     public boolean equals(Object _o) {
         if (this == _o) {
             return true;
         }
         if (_o == null) {
             return false;
         }
         // Requires exactly the same class, so subclasses never compare equal to this class.
         if (VirtualIdolResource.class != _o.getClass()) {
             return false;
         }
         VirtualIdolResource _t = (VirtualIdolResource) _o;
         // Checks all twelve fields in tag order and stops at the first one that differs, which
         // matches the set of fields hashed in hashCode.
         return JceUtil.equals(sIdolName, _t.sIdolName)
                 && JceUtil.equals(sIdolIcon, _t.sIdolIcon)
                 && JceUtil.equals(sModelFile, _t.sModelFile)
                 && JceUtil.equals(iWeight, _t.iWeight)
                 && JceUtil.equals(sVersion, _t.sVersion)
                 && JceUtil.equals(iType, _t.iType)
                 && JceUtil.equals(sIdolEngName, _t.sIdolEngName)
                 && JceUtil.equals(sModelMD5, _t.sModelMD5)
                 && JceUtil.equals(sConfigFile, _t.sConfigFile)
                 && JceUtil.equals(sConfigMD5, _t.sConfigMD5)
                 && JceUtil.equals(iDetailType, _t.iDetailType)
                 && JceUtil.equals(iBodyType, _t.iBodyType);
     }

     public int getIBodyType() {
         return iBodyType;
     }

     public int getIDetailType() {
         return iDetailType;
     }

     public int getIType() {
         return iType;
     }

     public int getIWeight() {
         return iWeight;
     }

     public String getSConfigFile() {
         return sConfigFile;
     }

     public String getSConfigMD5() {
         return sConfigMD5;
     }

     public String getSIdolEngName() {
         return sIdolEngName;
     }

     public String getSIdolIcon() {
         return sIdolIcon;
     }

     public String getSIdolName() {
         return sIdolName;
     }

     public String getSModelFile() {
         return sModelFile;
     }

     public String getSModelMD5() {
         return sModelMD5;
     }

     public String getSVersion() {
         return sVersion;
     }

     @Override
     public int hashCode() {
         // Feeds the twelve per-field hashes in tag order to Arrays.hashCode, which starts at 1
         // and, for each element, takes 31 times the running value plus that element; changing the
         // order would change every hash but not equality.
         return Arrays.hashCode(new int[] { JceUtil.hashCode(sIdolName), JceUtil.hashCode(sIdolIcon), JceUtil.hashCode(sModelFile), JceUtil.hashCode(iWeight), JceUtil.hashCode(sVersion), JceUtil.hashCode(iType), JceUtil.hashCode(sIdolEngName), JceUtil.hashCode(sModelMD5), JceUtil.hashCode(sConfigFile), JceUtil.hashCode(sConfigMD5), JceUtil.hashCode(iDetailType), JceUtil.hashCode(iBodyType) });
     }

     @Override
     public void readFrom(JceInputStream _is) {
         // Reads go through the setters in tag order 0 to 11, the same numbering writeTo uses;
         // changing a tag on only one side puts values into the wrong field.
         setSIdolName(_is.readString(0, false));
         setSIdolIcon(_is.readString(1, false));
         setSModelFile(_is.readString(2, false));
         // For each int, the current value is passed in with its tag and the not-required flag;
         // here that is iWeight with tag 3.
         setIWeight(_is.read(this.iWeight, 3, false));
         setSVersion(_is.readString(4, false));
         setIType(_is.read(this.iType, 5, false));
         setSIdolEngName(_is.readString(6, false));
         setSModelMD5(_is.readString(7, false));
         setSConfigFile(_is.readString(8, false));
         setSConfigMD5(_is.readString(9, false));
         setIDetailType(_is.read(this.iDetailType, 10, false));
         setIBodyType(_is.read(this.iBodyType, 11, false));
     }

     public void setIBodyType(int iBodyType) {
         this.iBodyType = iBodyType;
     }

     public void setIDetailType(int iDetailType) {
         this.iDetailType = iDetailType;
     }

     public void setIType(int iType) {
         this.iType = iType;
     }

     public void setIWeight(int iWeight) {
         this.iWeight = iWeight;
     }

     public void setSConfigFile(String sConfigFile) {
         this.sConfigFile = sConfigFile;
     }

     public void setSConfigMD5(String sConfigMD5) {
         this.sConfigMD5 = sConfigMD5;
     }

     public void setSIdolEngName(String sIdolEngName) {
         this.sIdolEngName = sIdolEngName;
     }

     public void setSIdolIcon(String sIdolIcon) {
         this.sIdolIcon = sIdolIcon;
     }

     public void setSIdolName(String sIdolName) {
         this.sIdolName = sIdolName;
     }

     public void setSModelFile(String sModelFile) {
         this.sModelFile = sModelFile;
     }

     public void setSModelMD5(String sModelMD5) {
         this.sModelMD5 = sModelMD5;
     }

     public void setSVersion(String sVersion) {
         this.sVersion = sVersion;
     }

     @Override
     public void writeTo(JceOutputStream _os) {
         if (sIdolName != null) {
             _os.write(sIdolName, 0);
         }
         if (sIdolIcon != null) {
             _os.write(sIdolIcon, 1);
         }
         if (sModelFile != null) {
             _os.write(sModelFile, 2);
         }
         // The ints are written whether or not they are 0, so tags 3, 5, 10 and 11 appear in every
         // encoding; for example, a default instance with sVersion set to null emits tags 0 to 3
         // and 5 to 11.
         _os.write(iWeight, 3);
         if (sVersion != null) {
             _os.write(sVersion, 4);
         }
         _os.write(iType, 5);
         if (sIdolEngName != null) {
             _os.write(sIdolEngName, 6);
         }
         if (sModelMD5 != null) {
             _os.write(sModelMD5, 7);
         }
         if (sConfigFile != null) {
             _os.write(sConfigFile, 8);
         }
         if (sConfigMD5 != null) {
             _os.write(sConfigMD5, 9);
         }
         _os.write(iDetailType, 10);
         _os.write(iBodyType, 11);
     }

     public static final Creator<VirtualIdolResource> CREATOR = new Creator<VirtualIdolResource>() {
         @Override
         public VirtualIdolResource createFromParcel(Parcel in) {
             // Reads back the array written by writeToParcel.
             byte[] data = in.createByteArray();
             JceInputStream _is = new JceInputStream();
             _is.warp(data);
             VirtualIdolResource result = new VirtualIdolResource();
             result.readFrom(_is);
             return result;
         }

         @Override
         public VirtualIdolResource[] newArray(int size) {
             return new VirtualIdolResource[size];
         }
     };

     @Override
     public int describeContents() {
         // Returns 0 because the Parcel content is only a byte array with no file descriptors.
         return 0;
     }

     @Override
     public void writeToParcel(Parcel in, int flags) {
         // Encodes into a fresh stream and writes the bytes as a single array, which
         // createFromParcel reads back with createByteArray.
         JceOutputStream _os = new JceOutputStream();
         writeTo(_os);
         in.writeByteArray(_os.toByteArray());
     }

     public String className() {
         return "HUYA.VirtualIdolResource";
     }

     public String fullClassName() {
         return "com.duowan.HUYA.VirtualIdolResource";
     }

     /**
      * The fields are public, so code can bypass the setters and assign them directly, including
      * null for the strings.
      */
     public String sIdolName;

     public String sIdolIcon;

     public String sModelFile;

     public int iWeight;

     public String sVersion;

     public int iType;

     public String sIdolEngName;

     public String sModelMD5;

     public String sConfigFile;

     public String sConfigMD5;

     public int iDetailType;

     /**
      * Uses tag 11, the highest one in use; a new field needs its own tag and matching entries in
      * writeTo, readFrom, equals, hashCode, display and both constructors.
      */
     public int iBodyType;
}
