/*
 * Carries an order message made of an id, a status code and three strings, and converts it to and
 * from tagged JCE bytes under tags 0 to 4. readFrom and writeTo must agree on the tag of each
 * field or decoding assigns values to the wrong fields. writeToParcel runs writeTo into a byte
 * array for an Android parcel and CREATOR feeds that array back through readFrom into a fresh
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

public class ACOrderMsg extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sId = "";
    public int iStatus = 0;
    @Nullable
    public String sMsg = "";
    @Nullable
    public String sJumpMsg = "";
    @Nullable
    public String sExt = "";

    public ACOrderMsg() {
    }

    /**
     * Assigns each argument as given; null strings are accepted and later skipped by writeTo.
     */
    public ACOrderMsg(String sId, int iStatus, String sMsg, String sJumpMsg, String sExt) {
        this.sId = sId;
        this.iStatus = iStatus;
        this.sMsg = sMsg;
        this.sJumpMsg = sJumpMsg;
        this.sExt = sExt;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACOrderMsg";
    }

    public String className() {
        return "HUYA.ACOrderMsg";
    }

    /**
     * Shallow copy: iStatus is copied and the four String fields share the original's immutable
     * strings.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.sId, "sId");
        displayer.display(this.iStatus, "iStatus");
        displayer.display(this.sMsg, "sMsg");
        displayer.display(this.sJumpMsg, "sJumpMsg");
        displayer.display(this.sExt, "sExt");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Exact class match, so subclasses never compare equal to this type.
        if (obj == null || obj.getClass() != ACOrderMsg.class) {
            return false;
        }

        ACOrderMsg t = (ACOrderMsg) obj;
        return JceUtil.equals(this.sId, t.sId) && JceUtil.equals(this.iStatus, t.iStatus) && JceUtil.equals(this.sMsg, t.sMsg) && JceUtil.equals(this.sJumpMsg, t.sJumpMsg) && JceUtil.equals(this.sExt, t.sExt);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sId), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.sJumpMsg), JceUtil.hashCode(this.sExt)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tags are read in the same order writeTo emits them; iStatus passes its current value as
        // the fallback for a missing tag 1.
        this.sId = jceInputStream.readString(0, false);
        this.iStatus = jceInputStream.read(this.iStatus, 1, false);
        this.sMsg = jceInputStream.readString(2, false);
        this.sJumpMsg = jceInputStream.readString(3, false);
        this.sExt = jceInputStream.readString(4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // With sMsg null and the other strings set, the output holds tags 0, 1, 3 and 4 only;
        // iStatus is written even when it is 0.
        if (this.sId != null) {
            jceOutputStream.write(this.sId, 0);
        }
        jceOutputStream.write(this.iStatus, 1);
        if (this.sMsg != null) {
            jceOutputStream.write(this.sMsg, 2);
        }
        if (this.sJumpMsg != null) {
            jceOutputStream.write(this.sJumpMsg, 3);
        }
        if (this.sExt != null) {
            jceOutputStream.write(this.sExt, 4);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel carries a single byte array produced by writeTo, so its layout follows the JCE
     * tags rather than Parcel primitives.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream apos = new JceOutputStream();
        writeTo(apos);
        parcel.writeByteArray(apos.toByteArray());
    }

    public static final Parcelable.Creator<ACOrderMsg> CREATOR = new Parcelable.Creator<ACOrderMsg>() {
        // Expects the array written by writeToParcel at the parcel's current position and decodes
        // it with readFrom into a newly constructed object.
        public ACOrderMsg createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream bais = new JceInputStream();
            bais.warp(bs);
            ACOrderMsg simpleData = new ACOrderMsg();
            simpleData.readFrom(bais);
            return simpleData;
        }

        public ACOrderMsg[] newArray(int size) {
            return new ACOrderMsg[size];
        }
    };
}
