/*
 * Holds a gift message effect of four strings and two ints, and converts it to and from the JCE
 * tagged binary format and Android Parcels. The fields are public and set directly, with no
 * accessors. writeTo and readFrom pair them with tags 0 to 5 in declaration order: sMsg,
 * sPresentName, iShowMsg, iShowLiveEffect, sEffectMsg, sAction. writeToParcel stores the bytes
 * from writeTo in one Parcel array, and CREATOR feeds that array to readFrom on a new default
 * instance.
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

public class VirtualGiftMessageEffect extends JceStruct implements Cloneable, Parcelable {
     /**
      * Uses empty strings and zero ints, so a default instance passed through writeTo writes all
      * six tags.
      */
     public VirtualGiftMessageEffect() {
         this.sMsg = "";
         this.sPresentName = "";
         this.iShowMsg = 0;
         this.iShowLiveEffect = 0;
         this.sEffectMsg = "";
         this.sAction = "";
     }

     /**
      * Has no null checks; null arguments are kept, which the Nullable markings on the string
      * fields allow, and writeTo then skips them.
      */
     public VirtualGiftMessageEffect(String sMsg, String sPresentName, int iShowMsg, int iShowLiveEffect, String sEffectMsg, String sAction) {
         this.sMsg = sMsg;
         this.sPresentName = sPresentName;
         this.iShowMsg = iShowMsg;
         this.iShowLiveEffect = iShowLiveEffect;
         this.sEffectMsg = sEffectMsg;
         this.sAction = sAction;
     }

     @Override
     public Object clone() {
         // Makes a shallow copy through the superclass clone; null is returned if that throws
         // CloneNotSupportedException.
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
         _ds.display(iShowMsg, "iShowMsg");
         _ds.display(iShowLiveEffect, "iShowLiveEffect");
         _ds.display(sEffectMsg, "sEffectMsg");
         _ds.display(sAction, "sAction");
     }

     @Override
     public boolean equals(Object _o) {
         if (this == _o) {
             return true;
         }
         if (_o == null) {
             return false;
         }
         // Requires an exact class match, so instances of a subclass never compare equal to this
         // class.
         if (VirtualGiftMessageEffect.class != _o.getClass()) {
             return false;
         }
         VirtualGiftMessageEffect _t = (VirtualGiftMessageEffect) _o;
         return JceUtil.equals(sMsg, _t.sMsg)
                 && JceUtil.equals(sPresentName, _t.sPresentName)
                 && JceUtil.equals(iShowMsg, _t.iShowMsg)
                 && JceUtil.equals(iShowLiveEffect, _t.iShowLiveEffect)
                 && JceUtil.equals(sEffectMsg, _t.sEffectMsg)
                 && JceUtil.equals(sAction, _t.sAction);
     }

     @Override
     public int hashCode() {
         // Passes the six per-field hashes in tag order to Arrays.hashCode, which starts from 1
         // and takes 31 times the running value plus each element.
         return Arrays.hashCode(new int[] { JceUtil.hashCode(sMsg), JceUtil.hashCode(sPresentName), JceUtil.hashCode(iShowMsg), JceUtil.hashCode(iShowLiveEffect), JceUtil.hashCode(sEffectMsg), JceUtil.hashCode(sAction) });
     }

     @Override
     public void readFrom(JceInputStream _is) {
         this.sMsg = _is.readString(0, false);
         this.sPresentName = _is.readString(1, false);
         // Each read must use the tag that writeTo uses for its field; a mismatch would put a
         // value into the wrong field on the receiving side.
         this.iShowMsg = _is.read(this.iShowMsg, 2, false);
         this.iShowLiveEffect = _is.read(this.iShowLiveEffect, 3, false);
         this.sEffectMsg = _is.readString(4, false);
         this.sAction = _is.readString(5, false);
     }

     @Override
     public void writeTo(JceOutputStream _os) {
         if (sMsg != null) {
             _os.write(sMsg, 0);
         }
         if (sPresentName != null) {
             _os.write(sPresentName, 1);
         }
         // Both ints are written unconditionally, so tags 2 and 3 are present in every output,
         // even when their values are 0.
         _os.write(iShowMsg, 2);
         _os.write(iShowLiveEffect, 3);
         if (sEffectMsg != null) {
             _os.write(sEffectMsg, 4);
         }
         if (sAction != null) {
             _os.write(sAction, 5);
         }
     }

     public static final Creator<VirtualGiftMessageEffect> CREATOR = new Creator<VirtualGiftMessageEffect>() {
         @Override
         public VirtualGiftMessageEffect createFromParcel(Parcel in) {
             byte[] data = in.createByteArray();
             JceInputStream _is = new JceInputStream();
             _is.warp(data);
             VirtualGiftMessageEffect result = new VirtualGiftMessageEffect();
             result.readFrom(_is);
             return result;
         }

         @Override
         public VirtualGiftMessageEffect[] newArray(int size) {
             return new VirtualGiftMessageEffect[size];
         }
     };

     @Override
     public int describeContents() {
         // Returns 0 because the Parcel holds only a byte array and no file descriptors.
         return 0;
     }

     @Override
     public void writeToParcel(Parcel in, int flags) {
         JceOutputStream _os = new JceOutputStream();
         writeTo(_os);
         in.writeByteArray(_os.toByteArray());
     }

     public String className() {
         return "HUYA.VirtualGiftMessageEffect";
     }

     public String fullClassName() {
         return "com.duowan.HUYA.VirtualGiftMessageEffect";
     }

     @Nullable
     public String sMsg;

     @Nullable
     public String sPresentName;

     public int iShowMsg;

     public int iShowLiveEffect;

     @Nullable
     public String sEffectMsg;

     @Nullable
     public String sAction;
}
