/*
 * Pairs a UserId with a long lVid as a JCE struct under tags 0 and 1, and makes it Parcelable by
 * carrying those encoded bytes. readFrom decodes the UserId against a shared sample instance and
 * reads the long by passing the current field value; writeTo always writes tag 1 but skips tag 0
 * when tId is null.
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

public class MatchRelatedLateralVideoListReq extends JceStruct implements
        Cloneable, Parcelable {
    /**
     * Shared sample for decoding tag 0, built lazily on the first readFrom.
     */
    public static UserId cache_tId;
    /**
     * Null by default, so a default-constructed request encodes only lVid.
     */
    @Nullable
    public UserId tId = null;
    public long lVid = 0L;

    public MatchRelatedLateralVideoListReq() {
    }

    /**
     * Stores the arguments as given; tId is kept by reference.
     */
    public MatchRelatedLateralVideoListReq(com.duowan.HUYA.UserId tId,
                                           long lVid) {
        this.tId = tId;
        this.lVid = lVid;
    }

    public String className() {
        return "HUYA.MatchRelatedLateralVideoListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MatchRelatedLateralVideoListReq";
    }

    /**
     * Returns null if super.clone() throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so subclasses never compare equal.
        if (null == o || MatchRelatedLateralVideoListReq.class != o.getClass()) {
            return false;
        }

        MatchRelatedLateralVideoListReq t = (MatchRelatedLateralVideoListReq) o;
        return (JceUtil.equals(tId, t.tId) && JceUtil.equals(lVid, t.lVid));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(lVid)});
    }

    public void readFrom(JceInputStream jceinputstream) {
        // The sample must exist before the read below, which is given it for tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = jceinputstream.read(cache_tId, 0, false);
        // Passes the current lVid along with tag 1 and false for required.
        lVid = jceinputstream.read(lVid, 1, false);
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        if (tId != null) {
            jceoutputstream.write(tId, 0);
        }
        // The primitive long is always written, zero included.
        jceoutputstream.write(lVid, 1);
    }

    public void display(StringBuilder stringBuilder, int paramInt) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringBuilder, paramInt);

        jcedisplayer.display(tId, "tId");
        jcedisplayer.display(lVid, "lVid");
    }
    /**
     * Implement Parcelable interface
     */
    public static final Parcelable.Creator<MatchRelatedLateralVideoListReq> CREATOR = new Parcelable.Creator<MatchRelatedLateralVideoListReq>() {
        @Override
        public MatchRelatedLateralVideoListReq createFromParcel(Parcel source) {
            // Decodes the array written by writeToParcel into a new request through readFrom.
            byte[] mRequestByte = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(mRequestByte);

            MatchRelatedLateralVideoListReq response = new MatchRelatedLateralVideoListReq();
            response.readFrom(_is);
            return response;
        }

        @Override
        public MatchRelatedLateralVideoListReq[] newArray(int size) {
            return new MatchRelatedLateralVideoListReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and writes the bytes as one array, the form CREATOR reads back.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte b[] = os.toByteArray();
        dest.writeByteArray(b);
    }
}
