/*
 * Holds four integer counters and converts them between Jce tagged bytes and an Android Parcel.
 * Tags run in constructor order: iContactMsg 0, iStrangerMsg 1, iTime 2, iOfficialMsg 3, and
 * readFrom and writeTo must keep the same numbers. writeToParcel encodes through writeTo into one
 * byte array, which CREATOR decodes with readFrom.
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

public class NewIMMsgCountRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<NewIMMsgCountRsp> CREATOR = new Creator<NewIMMsgCountRsp>() {
        public NewIMMsgCountRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            NewIMMsgCountRsp rsp = new NewIMMsgCountRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public NewIMMsgCountRsp[] newArray(int size) {
            return new NewIMMsgCountRsp[size];
        }
    };
    /**
     * All four counters start at 0, which is also what a fresh instance keeps for any tag missing
     * from the decoded stream.
     */
    public int iContactMsg = 0;
    public int iOfficialMsg = 0;
    public int iStrangerMsg = 0;
    public int iTime = 0;

    public NewIMMsgCountRsp() {
    }

    /**
     * Arguments follow tag order, so new NewIMMsgCountRsp(3, 1, t, 2) sets iContactMsg 3,
     * iStrangerMsg 1, iTime t and iOfficialMsg 2, even though iOfficialMsg is declared second.
     */
    public NewIMMsgCountRsp(int iContactMsg, int iStrangerMsg, int iTime, int iOfficialMsg) {
        this.iContactMsg = iContactMsg;
        this.iStrangerMsg = iStrangerMsg;
        this.iTime = iTime;
        this.iOfficialMsg = iOfficialMsg;
    }

    /**
     * Returns null instead of throwing when the superclass refuses to clone.
     */
    public Object clone() {
        try {
            Object copy = super.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iContactMsg, "iContactMsg");
        displayer.display(this.iStrangerMsg, "iStrangerMsg");
        displayer.display(this.iTime, "iTime");
        displayer.display(this.iOfficialMsg, "iOfficialMsg");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (NewIMMsgCountRsp.class != o.getClass())) {
            return false;
        }
        NewIMMsgCountRsp other = (NewIMMsgCountRsp) o;
        // Equal only when all four counters match; hashCode combines the same four values.
        return (JceUtil.equals(this.iContactMsg, other.iContactMsg)) &&
                (JceUtil.equals(this.iStrangerMsg, other.iStrangerMsg)) &&
                (JceUtil.equals(this.iTime, other.iTime)) &&
                (JceUtil.equals(this.iOfficialMsg, other.iOfficialMsg));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iContactMsg), JceUtil.hashCode(this.iStrangerMsg), JceUtil.hashCode(this.iTime), JceUtil.hashCode(this.iOfficialMsg)});
    }

    public void readFrom(JceInputStream stream) {
        // Each read passes the field's current value, which the stream returns when that optional
        // tag is absent.
        this.iContactMsg = stream.read(this.iContactMsg, 0, false);
        this.iStrangerMsg = stream.read(this.iStrangerMsg, 1, false);
        this.iTime = stream.read(this.iTime, 2, false);
        this.iOfficialMsg = stream.read(this.iOfficialMsg, 3, false);
    }

    public void writeTo(JceOutputStream stream) {
        // Every counter is written on each call, zero included, because int fields have no null
        // case to skip.
        stream.write(this.iContactMsg, 0);
        stream.write(this.iStrangerMsg, 1);
        stream.write(this.iTime, 2);
        stream.write(this.iOfficialMsg, 3);
    }
    
    public String className() {
        return "HUYA.NewIMMsgCountRsp";
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.NewIMMsgCountRsp";
    }
    
    public int describeContents() {
        return 0;
    }
    
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
