/*
 * Encodes a request of a user id and two long ids, lChannelId and lSubchannel, as JCE tags 0, 1
 * and 2, with writeTo and readFrom mirroring each other's tag numbers. Android parceling wraps
 * that encoding in a single byte array. Fields are public and assigned directly, with no
 * accessors. The static cache_tId is created on the first readFrom and shared by all instances as
 * the type example for tag 0.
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

public class StopCharadesReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * May be null; writeTo then omits tag 0.
     */
    @Nullable
    public UserId tId = null;
    public long lChannelId = 0L;
    public long lSubchannel = 0L;

    public StopCharadesReq() {
    }

    /**
     * Stores the arguments as given; a null tId is allowed and simply leaves tag 0 out of the
     * encoding.
     */
    public StopCharadesReq(UserId tId, long lChannelId, long lSubchannel) {
        this.tId = tId;
        this.lChannelId = lChannelId;
        this.lSubchannel = lSubchannel;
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
        return "HUYA.StopCharadesReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StopCharadesReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(tId, "tId");
        _ds.display(lChannelId, "lChannelId");
        _ds.display(lSubchannel, "lSubchannel");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null != o && StopCharadesReq.class == o.getClass()) {
            // Matches only objects of exactly this class, comparing tId, lChannelId and
            // lSubchannel with JceUtil.equals; hashCode mixes the same three fields.
            StopCharadesReq t = (StopCharadesReq) o;
            return JceUtil.equals(this.tId, t.tId)
                    && JceUtil.equals(this.lChannelId, t.lChannelId)
                    && JceUtil.equals(this.lSubchannel, t.lSubchannel);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.lChannelId),
                JceUtil.hashCode(this.lSubchannel)});
    }

    public static final Creator<StopCharadesReq> CREATOR = new Creator<StopCharadesReq>() {
        @Override
        public StopCharadesReq createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(buf);
            StopCharadesReq result = new StopCharadesReq();
            result.readFrom(bis);
            return result;
        }

        @Override
        public StopCharadesReq[] newArray(int size) {
            return new StopCharadesReq[size];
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
        this.lChannelId = _is.read(this.lChannelId, 1, false);
        this.lSubchannel = _is.read(this.lSubchannel, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lChannelId, 1);
        _os.write(this.lSubchannel, 2);
    }

    public static UserId cache_tId;

}
