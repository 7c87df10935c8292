/*
 * Holds a message effect of three strings and one int, and converts it to and from the JCE tagged
 * binary format and Android Parcels. writeTo and readFrom pair each field with a fixed tag: sMsg
 * 0, sPresentName 1, iHighlightMsg 2 and sHighlightMsg 3. The Parcel path wraps the output of
 * writeTo in one byte array, which CREATOR hands back to readFrom. equals, hashCode and display
 * walk the same four fields, so a new field has to be added to each of them.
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

public class VirtualFetterCardMessageEffect extends JceStruct implements Cloneable, Parcelable {
     /**
      * Starts the strings as empty and the int as 0, so a fresh instance written with writeTo
      * emits all four tags.
      */
     public VirtualFetterCardMessageEffect() {
         this.sMsg = "";
         this.sPresentName = "";
         this.iHighlightMsg = 0;
         this.sHighlightMsg = "";
         setSMsg(sMsg);
         setSPresentName(sPresentName);
         setIHighlightMsg(iHighlightMsg);
         setSHighlightMsg(sHighlightMsg);
     }

     /**
      * Keeps the arguments as given, with no null checks; a null string stays null, and writeTo
      * then leaves its tag out.
      */
     public VirtualFetterCardMessageEffect(String sMsg, String sPresentName, int iHighlightMsg, String sHighlightMsg) {
         setSMsg(sMsg);
         setSPresentName(sPresentName);
         setIHighlightMsg(iHighlightMsg);
         setSHighlightMsg(sHighlightMsg);
     }

     @Override
     public Object clone() {
         // Makes a shallow copy, so the copy shares the same String objects; if the superclass
         // throws CloneNotSupportedException, null is returned.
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
         _ds.display(sMsg, "sMsg");
         _ds.display(sPresentName, "sPresentName");
         _ds.display(iHighlightMsg, "iHighlightMsg");
         _ds.display(sHighlightMsg, "sHighlightMsg");
     }

     @Override
     public boolean equals(Object _o) {
         if (this == _o) {
             return true;
         }
         if (_o == null) {
             return false;
         }
         if (VirtualFetterCardMessageEffect.class != _o.getClass()) {
             return false;
         }
         VirtualFetterCardMessageEffect _t = (VirtualFetterCardMessageEffect) _o;
         return JceUtil.equals(sMsg, _t.sMsg)
                 && JceUtil.equals(sPresentName, _t.sPresentName)
                 && JceUtil.equals(iHighlightMsg, _t.iHighlightMsg)
                 && JceUtil.equals(sHighlightMsg, _t.sHighlightMsg);
     }

     public int getIHighlightMsg() {
         return iHighlightMsg;
     }

     public String getSHighlightMsg() {
         return sHighlightMsg;
     }

     public String getSMsg() {
         return sMsg;
     }

     public String getSPresentName() {
         return sPresentName;
     }

     @Override
     public int hashCode() {
         // Arrays.hashCode starts at 1 and folds in each per-field hash in tag order as 31 times
         // the running value plus the next one, so objects that are equal under equals hash alike.
         return Arrays.hashCode(new int[] { JceUtil.hashCode(sMsg), JceUtil.hashCode(sPresentName), JceUtil.hashCode(iHighlightMsg), JceUtil.hashCode(sHighlightMsg) });
     }

     @Override
     public void readFrom(JceInputStream _is) {
         setSMsg(_is.readString(0, false));
         setSPresentName(_is.readString(1, false));
         // Unlike the strings, which are read by tag through readString, the int read passes the
         // current field value in with tag 2 and the not-required flag.
         setIHighlightMsg(_is.read(this.iHighlightMsg, 2, false));
         setSHighlightMsg(_is.readString(3, false));
     }

     public void setIHighlightMsg(int iHighlightMsg) {
         this.iHighlightMsg = iHighlightMsg;
     }

     public void setSHighlightMsg(String sHighlightMsg) {
         this.sHighlightMsg = sHighlightMsg;
     }

     public void setSMsg(String sMsg) {
         this.sMsg = sMsg;
     }

     public void setSPresentName(String sPresentName) {
         this.sPresentName = sPresentName;
     }

     @Override
     public void writeTo(JceOutputStream _os) {
         // Null strings are skipped but the int never is: sMsg "a", sPresentName null,
         // iHighlightMsg 5 and sHighlightMsg "" emit tags 0, 2 and 3.
         if (sMsg != null) {
             _os.write(sMsg, 0);
         }
         if (sPresentName != null) {
             _os.write(sPresentName, 1);
         }
         _os.write(iHighlightMsg, 2);
         if (sHighlightMsg != null) {
             _os.write(sHighlightMsg, 3);
         }
     }

     public static final Creator<VirtualFetterCardMessageEffect> CREATOR = new Creator<VirtualFetterCardMessageEffect>() {
         @Override
         public VirtualFetterCardMessageEffect createFromParcel(Parcel in) {
             // Reads the single byte array stored by writeToParcel and decodes it into a new
             // default instance.
             byte[] data = in.createByteArray();
             JceInputStream _is = new JceInputStream();
             _is.warp(data);
             VirtualFetterCardMessageEffect result = new VirtualFetterCardMessageEffect();
             result.readFrom(_is);
             return result;
         }

         @Override
         public VirtualFetterCardMessageEffect[] newArray(int size) {
             return new VirtualFetterCardMessageEffect[size];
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
         return "HUYA.VirtualFetterCardMessageEffect";
     }

     public String fullClassName() {
         return "com.duowan.HUYA.VirtualFetterCardMessageEffect";
     }

     public String sMsg;

     public String sPresentName;

     public int iHighlightMsg;

     public String sHighlightMsg;
}
