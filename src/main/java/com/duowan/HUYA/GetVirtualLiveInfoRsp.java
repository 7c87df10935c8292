/*
 * Holds a long at JCE tag 0 and ints at tags 1 and 2, and moves them through JCE tagged encoding
 * in both directions. writeTo and readFrom use the same tag numbers. The Parcelable path reuses
 * them: writeToParcel encodes with writeTo into one byte array, and CREATOR wraps that array and
 * runs readFrom on a fresh instance. equals and hashCode cover the same three fields, so equal
 * objects hash alike.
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

public class GetVirtualLiveInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the single byte array that writeToParcel wrote, so the parcel's
     * next item must be that array.
     */
    public static final Parcelable.Creator<GetVirtualLiveInfoRsp> CREATOR = new Parcelable.Creator<GetVirtualLiveInfoRsp>() {
        @Override
        public GetVirtualLiveInfoRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetVirtualLiveInfoRsp getVirtualLiveInfoRsp = new GetVirtualLiveInfoRsp();
            getVirtualLiveInfoRsp.readFrom(jceInputStream);
            return getVirtualLiveInfoRsp;
        }

        @Override
        public GetVirtualLiveInfoRsp[] newArray(int size) {
            return new GetVirtualLiveInfoRsp[size];
        }
    };
    public long lPid = 0;
    public int iSceneId = 0;
    public int iStatus = 0;

    /**
     * Passing each field's initializer back through its setter leaves all three fields at 0.
     */
    public GetVirtualLiveInfoRsp() {
        setLPid(this.lPid);
        setISceneId(this.iSceneId);
        setIStatus(this.iStatus);
    }

    public GetVirtualLiveInfoRsp(long lPid, int iSceneId, int iStatus) {
        setLPid(lPid);
        setISceneId(iSceneId);
        setIStatus(iStatus);
    }

    public String className() {
        return "HUYA.GetVirtualLiveInfoRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVirtualLiveInfoRsp";
    }

    public int getISceneId() {
        return this.iSceneId;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public long getLPid() {
        return this.lPid;
    }

    @Override
    public int hashCode() {
        // With field hashes a, b and c, Arrays.hashCode yields ((31 + a) * 31 + b) * 31 + c in int
        // arithmetic, wrapping on overflow.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iSceneId), JceUtil.hashCode(this.iStatus)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the field's current value as the default for an absent tag and false
        // for the required flag; tags 0 to 2 must stay in step with writeTo.
        setLPid(jceInputStream.read(this.lPid, 0, false));
        setISceneId(jceInputStream.read(this.iSceneId, 1, false));
        setIStatus(jceInputStream.read(this.iStatus, 2, false));
    }

    public void setISceneId(int iSceneId) {
        this.iSceneId = iSceneId;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // All three fields are primitives, so every call writes tags 0, 1 and 2.
        jceOutputStream.write(this.lPid, 0);
        jceOutputStream.write(this.iSceneId, 1);
        jceOutputStream.write(this.iStatus, 2);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iSceneId, "iSceneId");
        jceDisplayer.display(this.iStatus, "iStatus");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes means a subclass instance never equals an instance of this
        // class, even with identical fields.
        if (obj == null || GetVirtualLiveInfoRsp.class != obj.getClass()) {
            return false;
        }
        GetVirtualLiveInfoRsp getVirtualLiveInfoRsp = (GetVirtualLiveInfoRsp) obj;
        return JceUtil.equals(this.lPid, getVirtualLiveInfoRsp.lPid) && JceUtil.equals(this.iSceneId, getVirtualLiveInfoRsp.iSceneId) && JceUtil.equals(this.iStatus, getVirtualLiveInfoRsp.iStatus);
    }

    @Override
    public Object clone() {
        Object obj;
        try {
            // Callers get null rather than an exception when cloning is refused, so the result
            // needs a null check.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            obj = null;
        }
        return obj;
    }
}
