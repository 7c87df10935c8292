/*
 * Holds a response code and a list of UserInitPacket entries, and converts it between JCE tagged
 * binary (tags 0 and 1) and an Android parcel that carries those bytes. writeToParcel serializes
 * through writeTo and CREATOR restores through readFrom, so both depend on the same tag numbers.
 * The static cache_vPkt prototype is shared by all instances and is created on the first read.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetUserInitInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array that writeToParcel wrote into a fresh instance by way of readFrom.
     */
    public static final Creator<GetUserInitInfoRsp> CREATOR = new Creator<GetUserInitInfoRsp>() {
        public GetUserInitInfoRsp createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetUserInitInfoRsp stGetUserInitInfoRsp = new GetUserInitInfoRsp();
            stGetUserInitInfoRsp.readFrom(jis);
            return stGetUserInitInfoRsp;
        }

        public GetUserInitInfoRsp[] newArray(int size) {
            return new GetUserInitInfoRsp[size];
        }
    };
    /**
     * Prototype list whose single UserInitPacket tells the reader how to decode each item at tag
     * 1.
     */
    public static ArrayList<UserInitPacket> cache_vPkt;
    public int iCode = 0;
    @Nullable
    public ArrayList<UserInitPacket> vPkt = null;

    public GetUserInitInfoRsp() {
    }

    public GetUserInitInfoRsp(int iCode, ArrayList<UserInitPacket> vPkt) {
        this.iCode = iCode;
        this.vPkt = vPkt;
    }

    public String className() {
        return "HUYA.GetUserInitInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserInitInfoRsp";
    }

    /**
     * Writes the JCE encoding as a single byte array; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * iCode is always written at tag 0, but vPkt is written at tag 1 only when it is not null, so
     * a null list and an empty list encode differently.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        ArrayList<UserInitPacket> vPkt = this.vPkt;
        if (vPkt != null) {
            jceOutputStream.write(vPkt, 1);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.vPkt, "vPkt");
    }

    /**
     * Makes a shallow copy, so the clone and the original share one vPkt list.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Checks for the exact class, so a subclass instance is never equal, then compares iCode and
     * vPkt through JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetUserInitInfoRsp.class != obj.getClass()) {
            return false;
        }
        GetUserInitInfoRsp getUserInitInfoRsp = (GetUserInitInfoRsp) obj;
        if (!JceUtil.equals(this.iCode, getUserInitInfoRsp.iCode) || !JceUtil.equals(this.vPkt, getUserInitInfoRsp.vPkt)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iCode)), Integer.valueOf(JceUtil.hashCode(this.vPkt))});
    }

    /**
     * Reads iCode first with its current value as the fallback, then reads the list at tag 1 using
     * the lazily built prototype.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iCode = jceInputStream.read(this.iCode, 0, false);
        if (cache_vPkt == null) {
            cache_vPkt = new ArrayList<>();
            cache_vPkt.add(new UserInitPacket());
        }
        this.vPkt = (ArrayList) jceInputStream.read(cache_vPkt, 1, false);
    }
}
