/*
 * Holds a reply made of a message and three selected-index ints, with a getter and setter for
 * each, and converts it to and from JCE bytes and Android parcels. readFrom sets each field
 * through its setter from tags 0 to 3 in order, and writeTo emits the same tags, so any new field
 * needs a matching tag on both sides. writeToParcel packs the writeTo output into one byte array
 * that CREATOR decodes back through readFrom. No static template is kept because every field is a
 * string or an int.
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

public class GetACUserChargeOptionRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Starts as the empty string; only a null value is left out of the encoded output.
     */
    public String sMessage = "";
    public int iHyCoinSelectedIndex = 0;
    public int iGoldBeanSelectedIndex = 0;
    public int iSilverBeanSelectedIndex = 0;

    /**
     * Passes each int field's own current value, 0, back through its setter, so a new instance
     * holds an empty message and three zero indexes.
     */
    public GetACUserChargeOptionRsp() {
        this.setSMessage("");
        this.setIHyCoinSelectedIndex(this.iHyCoinSelectedIndex);
        this.setIGoldBeanSelectedIndex(this.iGoldBeanSelectedIndex);
        this.setISilverBeanSelectedIndex(this.iSilverBeanSelectedIndex);
    }

    /**
     * Defers to super.clone() and returns null if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(this.sMessage, "sMessage");
        jcedisplayer.display(this.iHyCoinSelectedIndex, "iHyCoinSelectedIndex");
        jcedisplayer.display(this.iGoldBeanSelectedIndex, "iGoldBeanSelectedIndex");
        jcedisplayer.display(this.iSilverBeanSelectedIndex, "iSilverBeanSelectedIndex");
    }

    public boolean equals(Object obj) {
        boolean flag;
        if (this == obj) {
            flag = true;
        } else if (obj == null) {
            flag = false;
        } else if (GetACUserChargeOptionRsp.class != obj.getClass()) {
            flag = false;
        } else {
            GetACUserChargeOptionRsp getACUserChargeOptionRsp = (GetACUserChargeOptionRsp) obj;
            // Compares the message first and then the three indexes in tag order, stopping at the
            // first difference.
            flag = !JceUtil.equals(this.sMessage, getACUserChargeOptionRsp.sMessage) ? false : !JceUtil.equals(this.iHyCoinSelectedIndex, getACUserChargeOptionRsp.iHyCoinSelectedIndex) ? false : !JceUtil.equals(this.iGoldBeanSelectedIndex, getACUserChargeOptionRsp.iGoldBeanSelectedIndex) ? false : JceUtil.equals(this.iSilverBeanSelectedIndex, getACUserChargeOptionRsp.iSilverBeanSelectedIndex);
        }
        return flag;
    }

    public String className() {
        return "HUYA.GetACUserChargeOptionRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACUserChargeOptionRsp";
    }

    public int getIGoldBeanSelectedIndex() {
        return this.iGoldBeanSelectedIndex;
    }

    public int getIHyCoinSelectedIndex() {
        return this.iHyCoinSelectedIndex;
    }

    public int getISilverBeanSelectedIndex() {
        return this.iSilverBeanSelectedIndex;
    }

    public String getSMessage() {
        return this.sMessage;
    }


    public int hashCode() {
        // Arrays.hashCode over four hashes in tag order computes 31*(31*(31*(31+a)+b)+c)+d; with
        // hashes 0, 1, 2 and 3 the result is 924547, so reordering fields changes the value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iHyCoinSelectedIndex), JceUtil.hashCode(this.iGoldBeanSelectedIndex), JceUtil.hashCode(this.iSilverBeanSelectedIndex)});
    }

    public void readFrom(JceInputStream jceinputstream) {
        // The false flag on each read marks its tag as optional.
        this.setSMessage(jceinputstream.readString(0, false));
        // Each int read passes the field's current value as the fallback for its tag, so when
        // decoding a fresh instance that fallback is 0.
        this.setIHyCoinSelectedIndex(jceinputstream.read(this.iHyCoinSelectedIndex, 1, false));
        this.setIGoldBeanSelectedIndex(jceinputstream.read(this.iGoldBeanSelectedIndex, 2, false));
        this.setISilverBeanSelectedIndex(jceinputstream.read(this.iSilverBeanSelectedIndex, 3, false));
    }

    public void setIGoldBeanSelectedIndex(int iGoldBeanSelectedIndex) {
        this.iGoldBeanSelectedIndex = iGoldBeanSelectedIndex;
    }

    public void setIHyCoinSelectedIndex(int iHyCoinSelectedIndex) {
        this.iHyCoinSelectedIndex = iHyCoinSelectedIndex;
    }

    public void setISilverBeanSelectedIndex(int iSilverBeanSelectedIndex) {
        this.iSilverBeanSelectedIndex = iSilverBeanSelectedIndex;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        // The message is skipped when null, but the three ints are always written, even at 0.
        if (this.sMessage != null) {
            jceoutputstream.write(this.sMessage, 0);
        }
        jceoutputstream.write(this.iHyCoinSelectedIndex, 1);
        jceoutputstream.write(this.iGoldBeanSelectedIndex, 2);
        jceoutputstream.write(this.iSilverBeanSelectedIndex, 3);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Encoding goes through writeTo, so the parcel holds exactly the JCE bytes.
        JceOutputStream jceoutputstream = new JceOutputStream();
        this.writeTo(jceoutputstream);
        byte[] abyte0 = jceoutputstream.toByteArray();
        parcel.writeByteArray(abyte0);
    }


    public static final Creator<GetACUserChargeOptionRsp> CREATOR = new Creator<GetACUserChargeOptionRsp>() {
        public GetACUserChargeOptionRsp createFromParcel(Parcel parcel) {
            // Rebuilds the object from the byte array written by writeToParcel, filling a default
            // instance through readFrom.
            byte[] abyte0 = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(abyte0);
            GetACUserChargeOptionRsp getACUserChargeOptionRsp = new GetACUserChargeOptionRsp();
            getACUserChargeOptionRsp.readFrom(jceinputstream);
            return getACUserChargeOptionRsp;
        }

        public GetACUserChargeOptionRsp[] newArray(int size) {
            return new GetACUserChargeOptionRsp[size];
        }
    };
    
    /**
     * Assigns all four fields through the setters in tag order, with no range check on the
     * indexes.
     */
    public GetACUserChargeOptionRsp(String sMessage, int iHyCoinSelectedIndex, int iGoldBeanSelectedIndex,
                                    int iSilverBeanSelectedIndex) {
        this.setSMessage(sMessage);
        this.setIHyCoinSelectedIndex(iHyCoinSelectedIndex);
        this.setIGoldBeanSelectedIndex(iGoldBeanSelectedIndex);
        this.setISilverBeanSelectedIndex(iSilverBeanSelectedIndex);
    }
}
