/*
 * Models a request made of a user id plus two long ids, lLiveId and lSessionId, and converts it to
 * and from JCE tags 0, 1 and 2. writeTo and readFrom must keep those tag numbers in step: writeTo
 * drops tag 0 when tId is null, and readFrom reads every tag as optional. Parceling wraps the same
 * encoding in a single byte array. Fields are public and set directly, and the static cache_tId is
 * built lazily in readFrom and shared by all instances.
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

public class StopLinkMicPKReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    public long lLiveId = 0L;
    public long lSessionId = 0L;

    /**
     * Leaves the initializers in place: null tId and zero for both longs.
     */
    public StopLinkMicPKReq() {
    }

    public StopLinkMicPKReq(UserId tId, long lLiveId, long lSessionId) {
        this.tId = tId;
        this.lLiveId = lLiveId;
        this.lSessionId = lSessionId;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.StopLinkMicPKReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StopLinkMicPKReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(tId, "tId");
        _ds.display(lLiveId, "lLiveId");
        _ds.display(lSessionId, "lSessionId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null != o && StopLinkMicPKReq.class == o.getClass()) {
            // Compares by exact class and then all three fields through JceUtil.equals; hashCode
            // mixes the same three fields in the same order.
            StopLinkMicPKReq t = (StopLinkMicPKReq) o;
            return JceUtil.equals(this.tId, t.tId)
                    && JceUtil.equals(this.lLiveId, t.lLiveId)
                    && JceUtil.equals(this.lSessionId, t.lSessionId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.lLiveId),
                JceUtil.hashCode(this.lSessionId)});
    }

    public static final Creator<StopLinkMicPKReq> CREATOR = new Creator<StopLinkMicPKReq>() {
        @Override
        public StopLinkMicPKReq createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(buf);
            StopLinkMicPKReq result = new StopLinkMicPKReq();
            result.readFrom(bis);
            return result;
        }

        @Override
        public StopLinkMicPKReq[] newArray(int size) {
            return new StopLinkMicPKReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        dest.writeByteArray(bos.toByteArray());
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.lLiveId = _is.read(this.lLiveId, 1, false);
        this.lSessionId = _is.read(this.lSessionId, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Skipping a null tId keeps the encoding readable, since readFrom does not require tag 0;
        // the longs are always written, zero included.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lLiveId, 1);
        _os.write(this.lSessionId, 2);
    }

    public static UserId cache_tId;

}
