/*
 * Carries a UserId, a long and an int as a JCE struct that can also cross Android process
 * boundaries as a Parcelable. writeTo and readFrom map the fields to tags 0, 1 and 2.
 * writeToParcel and CREATOR wrap those same bytes in a single Parcel byte array, so both paths
 * share one encoding. A static cache_tId object, created on the first readFrom, is shared by every
 * instance as the template for decoding tag 0.
 */
package com.duowan.HUYA;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetBarrageCopyAuthReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;
    public long lPid = 0L;
    public int iGameId = 0;

    public GetBarrageCopyAuthReq() {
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
        displayer.display(tId, "tId");
        displayer.display(lPid, "lPid");
        displayer.display(iGameId, "iGameId");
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
        if (GetBarrageCopyAuthReq.class != other.getClass()) {
            return false;
        }

        final GetBarrageCopyAuthReq otherObj = (GetBarrageCopyAuthReq) other;
        return JceUtil.equals(tId, otherObj.tId)
                && JceUtil.equals(lPid, otherObj.lPid)
                && JceUtil.equals(iGameId, otherObj.iGameId)
        ;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields, in the same order, that equals compares, so equal objects give
        // equal hashes.
        int[] result = new int[]{
                JceUtil.hashCode(tId),
                JceUtil.hashCode(lPid),
                JceUtil.hashCode(iGameId),
        };
        return Arrays.hashCode(result);
    }

    @Override
    public void readFrom(JceInputStream istr) {
        // Built lazily once, then reused by every later readFrom on any instance of this class.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = istr.read(cache_tId, 0, false);
        // The current value is passed as the fallback for an optional tag, so a stream without tag
        // 1 leaves lPid as it was, 0 on a fresh instance.
        this.lPid = istr.read(this.lPid, 1, false);
        this.iGameId = istr.read(this.iGameId, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream ostr) {
        // Because a null tId is skipped, a request with tId null, lPid 5 and iGameId 2 writes only
        // tags 1 and 2.
        if (null != this.tId) {
            ostr.write(this.tId, 0);
        }
        ostr.write(this.lPid, 1);
        ostr.write(this.iGameId, 2);
    }

    public String className() {
        return "HUYA.GetBarrageCopyAuthReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetBarrageCopyAuthReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The whole JCE encoding travels as one byte array, and flags are not used.
        dest.writeByteArray(jos.toByteArray());
    }

    public GetBarrageCopyAuthReq(UserId tId, long lPid, int iGameId) {
        this.tId = tId;
        this.lPid = lPid;
        this.iGameId = iGameId;
    }

    public static UserId cache_tId;
    public static final Parcelable.Creator<GetBarrageCopyAuthReq> CREATOR = new Parcelable.Creator<GetBarrageCopyAuthReq>() {
        @Override
        public GetBarrageCopyAuthReq createFromParcel(android.os.Parcel p) {
            JceInputStream _is = new JceInputStream();
            byte[] data = p.createByteArray();
            // Points the stream at the parcel bytes before readFrom decodes them into a fresh
            // default instance.
            _is.warp(data);
            GetBarrageCopyAuthReq _ret = new GetBarrageCopyAuthReq();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public GetBarrageCopyAuthReq[] newArray(int size) {
            return new GetBarrageCopyAuthReq[size];
        }
    };
}
