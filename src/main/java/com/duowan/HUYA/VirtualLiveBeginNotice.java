/*
 * Holds one text message as a JCE struct and lets it cross Android Parcels by wrapping its JCE
 * encoding in a byte array. writeToParcel runs writeTo to encode sMsg under tag 0, and
 * CREATOR.createFromParcel feeds those bytes through readFrom into a fresh instance, so both sides
 * must keep the same tag.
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

public class VirtualLiveBeginNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads back the one byte array that writeToParcel stores with writeByteArray, so the two stay
     * in step only while each side writes and reads exactly one array.
     */
    public static final Parcelable.Creator<VirtualLiveBeginNotice> CREATOR = new Parcelable.Creator<VirtualLiveBeginNotice>() {

        @Override
        public VirtualLiveBeginNotice createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            VirtualLiveBeginNotice virtualLiveBeginNotice = new VirtualLiveBeginNotice();
            virtualLiveBeginNotice.readFrom(jceInputStream);
            return virtualLiveBeginNotice;
        }

        @Override
        public VirtualLiveBeginNotice[] newArray(int size) {
            return new VirtualLiveBeginNotice[size];
        }
    };
    public String sMsg = "";

    public VirtualLiveBeginNotice() {
        // Passes the initializer value back through the setter, so a new instance starts with an
        // empty message, not null.
        setSMsg(this.sMsg);
    }

    public VirtualLiveBeginNotice(String sMsg) {
        setSMsg(sMsg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.VirtualLiveBeginNotice";
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String sMsg = this.sMsg;
        // A null message writes no tag 0 at all, so readFrom on those bytes finds the tag absent.
        if (sMsg != null) {
            jceOutputStream.write(sMsg, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sMsg, "sMsg");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so a subclass instance is never equal even with the same sMsg.
        if (obj == null || VirtualLiveBeginNotice.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sMsg, ((VirtualLiveBeginNotice) obj).sMsg);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMsg)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read as not required, matching writeTo, which may leave it out.
        setSMsg(jceInputStream.readString(0, false));
    }

    @Override
    public Object clone() {
        try {
            return (VirtualLiveBeginNotice) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VirtualLiveBeginNotice";
    }
}
