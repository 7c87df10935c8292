/*
 * Pairs lUid with iTicketNum in a JCE struct that can also be passed through Android Parcels.
 * writeTo and readFrom use tag 0 for lUid and tag 1 for iTicketNum, and the Parcel path stores the
 * JCE encoding as a single byte array that CREATOR decodes again.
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

public class LotteryUserInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public long lUid;

    public int iTicketNum;

    public LotteryUserInfoRsp() {
        this.lUid = 0L;
        this.iTicketNum = 0;
    }

    /**
     * Returns the result of super.clone(), or null if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lUid, "lUid");
        _os.display(this.iTicketNum, "iTicketNum");
    }

    /**
     * Requires the exact same runtime class, then compares both fields.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (LotteryUserInfoRsp.class != o.getClass())
            return false;
        LotteryUserInfoRsp t = (LotteryUserInfoRsp) o;
        return (
                JceUtil.equals(this.lUid, t.lUid) &&
                        JceUtil.equals(this.iTicketNum, t.iTicketNum)
        );
    }

    /**
     * Combines the hashes of the two fields that equals compares, in the same order.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.iTicketNum)
        });
    }

    /**
     * Each read passes the current value as the fallback and marks its tag as not required; tags 0
     * and 1 must stay in step with writeTo.
     */
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.iTicketNum = _is.read(this.iTicketNum, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.iTicketNum, 1);
    }

    public LotteryUserInfoRsp(long lUid, int iTicketNum) {
        this.lUid = lUid;
        this.iTicketNum = iTicketNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; the struct is written into the Parcel as one JCE-encoded byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "HUYA.LotteryUserInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LotteryUserInfoRsp";
    }

    public static final Creator<LotteryUserInfoRsp> CREATOR = new Creator<LotteryUserInfoRsp>() {
        @Override
        public LotteryUserInfoRsp createFromParcel(Parcel parcel) {

            // Reads back the array written by writeToParcel and fills a new default instance from
            // it.
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            LotteryUserInfoRsp res = new LotteryUserInfoRsp();
            res.readFrom(_is);
            return res;
        }

        @Override
        public LotteryUserInfoRsp[] newArray(int size) {
            return new LotteryUserInfoRsp[size];
        }
    };
}
