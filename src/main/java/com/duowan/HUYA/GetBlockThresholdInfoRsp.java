/*
 * Holds six int settings as a JCE struct that is also an Android Parcelable, with no object fields
 * and no static cache. writeTo and readFrom both walk the fields in declaration order on tags 0
 * through 5, and equals, hashCode and display follow that same order. The Parcel path wraps the
 * JCE bytes in a single byte array. CREATOR decodes them by calling readFrom on a fresh instance
 * whose fields all start at 0.
 */
package com.duowan.HUYA;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetBlockThresholdInfoRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0; like the other five fields, it is a plain int with no range check and a default of 0.
     */
    public int iTcpCalcTime = 0;
    public int iTcpRatio = 0;
    public int iBlockThreshold = 0;
    public int iUdpCalcTime = 0;
    public int iUdpRatio = 0;
    public int iLossThreshold = 0;

    public GetBlockThresholdInfoRsp() {
    }

    @Override
    public Object clone() {
        // Stays null, and is returned as null, if the superclass clone throws
        // CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(iTcpCalcTime, "iTcpCalcTime");
        displayer.display(iTcpRatio, "iTcpRatio");
        displayer.display(iBlockThreshold, "iBlockThreshold");
        displayer.display(iUdpCalcTime, "iUdpCalcTime");
        displayer.display(iUdpRatio, "iUdpRatio");
        displayer.display(iLossThreshold, "iLossThreshold");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        // Requires the exact class, so an instance of a subclass never compares equal.
        if (GetBlockThresholdInfoRsp.class != other.getClass()) {
            return false;
        }

        final GetBlockThresholdInfoRsp otherObj = (GetBlockThresholdInfoRsp) other;
        // All six fields must match, and the first mismatch ends the check.
        return JceUtil.equals(iTcpCalcTime, otherObj.iTcpCalcTime)
                && JceUtil.equals(iTcpRatio, otherObj.iTcpRatio)
                && JceUtil.equals(iBlockThreshold, otherObj.iBlockThreshold)
                && JceUtil.equals(iUdpCalcTime, otherObj.iUdpCalcTime)
                && JceUtil.equals(iUdpRatio, otherObj.iUdpRatio)
                && JceUtil.equals(iLossThreshold, otherObj.iLossThreshold)
        ;
    }

    @Override
    public int hashCode() {
        // The six field hashes are combined in declaration order, matching equals, so equal
        // responses hash equally.
        int[] result = new int[]{
                JceUtil.hashCode(iTcpCalcTime),
                JceUtil.hashCode(iTcpRatio),
                JceUtil.hashCode(iBlockThreshold),
                JceUtil.hashCode(iUdpCalcTime),
                JceUtil.hashCode(iUdpRatio),
                JceUtil.hashCode(iLossThreshold),
        };
        return Arrays.hashCode(result);
    }

    @Override
    public void readFrom(JceInputStream istr) {
        // Each read passes the current field as the fallback, so on a fresh instance a stream that
        // holds only tags 0 to 2 leaves the last three fields at 0.
        this.iTcpCalcTime = istr.read(this.iTcpCalcTime, 0, false);
        this.iTcpRatio = istr.read(this.iTcpRatio, 1, false);
        this.iBlockThreshold = istr.read(this.iBlockThreshold, 2, false);
        this.iUdpCalcTime = istr.read(this.iUdpCalcTime, 3, false);
        this.iUdpRatio = istr.read(this.iUdpRatio, 4, false);
        this.iLossThreshold = istr.read(this.iLossThreshold, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream ostr) {
        // Every field is written unconditionally, so tags 0 to 5 always appear; their numbers must
        // stay aligned with readFrom.
        ostr.write(this.iTcpCalcTime, 0);
        ostr.write(this.iTcpRatio, 1);
        ostr.write(this.iBlockThreshold, 2);
        ostr.write(this.iUdpCalcTime, 3);
        ostr.write(this.iUdpRatio, 4);
        ostr.write(this.iLossThreshold, 5);
    }

    public String className() {
        return "HUYA.GetBlockThresholdInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetBlockThresholdInfoRsp";
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so the contents mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The whole JCE encoding travels as one byte array, and flags are not used.
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Arguments follow the tag order, 0 to 5.
     */
    public GetBlockThresholdInfoRsp(int iTcpCalcTime, int iTcpRatio, int iBlockThreshold, int iUdpCalcTime, int iUdpRatio, int iLossThreshold) {
        this.iTcpCalcTime = iTcpCalcTime;
        this.iTcpRatio = iTcpRatio;
        this.iBlockThreshold = iBlockThreshold;
        this.iUdpCalcTime = iUdpCalcTime;
        this.iUdpRatio = iUdpRatio;
        this.iLossThreshold = iLossThreshold;
    }

    public static final Parcelable.Creator<GetBlockThresholdInfoRsp> CREATOR = new Parcelable.Creator<GetBlockThresholdInfoRsp>() {
        @Override
        public GetBlockThresholdInfoRsp createFromParcel(android.os.Parcel p) {
            JceInputStream _is = new JceInputStream();
            byte[] data = p.createByteArray();
            // Points the stream at the parcel bytes before readFrom decodes them into a default
            // instance.
            _is.warp(data);
            GetBlockThresholdInfoRsp _ret = new GetBlockThresholdInfoRsp();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public GetBlockThresholdInfoRsp[] newArray(int size) {
            return new GetBlockThresholdInfoRsp[size];
        }
    };
}
