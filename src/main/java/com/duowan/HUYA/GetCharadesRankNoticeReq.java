/*
 * Holds a request of a user id plus two long channel identifiers and converts it to and from the
 * JCE tagged binary format under tags 0, 1 and 2. writeTo and readFrom walk the fields in tag
 * order, and the user id is left out of the encoding when it is null. The Parcelable code wraps
 * that encoding in a single byte array. equals and hashCode use all three fields, display prints
 * them, and the constructors and readFrom set the fields through the setters.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

/**
 * 你画我猜获取排行榜
 * @see com.duowan.taf.jce.JceStruct
 */
public class GetCharadesRankNoticeReq extends JceStruct implements Cloneable, Parcelable{

    /**
     * Optional; when it is null, writeTo emits no tag 0.
     */
    public UserId tId = null;

    /**
     * Both channel values are 64-bit and always written, so a 0 is sent as a real value rather
     * than left out.
     */
    public long lChannelId = 0L;

    public long lSubchannel = 0L;

    /**
     * A lazily created prototype shared across instances; readFrom hands it to the stream as the
     * template for tag 0.
     */
    public static UserId cache_tId;

    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        // Tags 1 and 2 must match those used in readFrom; swapping them on one side would exchange
        // channel and subchannel on decode without any error.
        _os.write(this.lChannelId, 1);
        _os.write(this.lSubchannel, 2);
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.setTId(_is.read(cache_tId, 0, false));
        // The current values serve as defaults, so a missing tag keeps 0 on a fresh instance.
        this.setLChannelId(_is.read(this.lChannelId, 1, false));
        this.setLSubchannel(_is.read(this.lSubchannel, 2, false));
    }

    @Override
    public void display(java.lang.StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lChannelId, "lChannelId");
        _ds.display(this.lSubchannel, "lSubchannel");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        Class<?> classD = o.getClass();
        // Requires the exact class, so subclasses are never equal.
        if (GetCharadesRankNoticeReq.class != classD) return false;
        GetCharadesRankNoticeReq mine = (GetCharadesRankNoticeReq) o;
        if (!com.duowan.taf.jce.JceUtil.equals(this.tId, mine.tId)) return false;
        if (!com.duowan.taf.jce.JceUtil.equals(this.lChannelId, mine.lChannelId)) return false;
        if (!com.duowan.taf.jce.JceUtil.equals(this.lSubchannel, mine.lSubchannel)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines per-field hashes in the same order as equals, so equal objects give equal
        // hashes.
        return Arrays.hashCode(new int[]{
                com.duowan.taf.jce.JceUtil.hashCode(this.tId),
                com.duowan.taf.jce.JceUtil.hashCode(this.lChannelId),
                com.duowan.taf.jce.JceUtil.hashCode(this.lSubchannel)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy; tId is shared with the original.
            o = (GetCharadesRankNoticeReq) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Passes each field's own default back through its setter, leaving tId null and both channel
     * values 0.
     */
    public GetCharadesRankNoticeReq() {
        setTId(this.tId);
        setLChannelId(this.lChannelId);
        setLSubchannel(this.lSubchannel);
    }

    public GetCharadesRankNoticeReq(UserId tId, long lChannelId, long lSubchannel) {
        setTId(tId);
        setLChannelId(lChannelId);
        setLSubchannel(lSubchannel);
    }

    /**
     * @return GetCharadesRankNoticeReq tId
     */
    public UserId getTId() {
        return tId;
    }

    /**
     * @param tId GetCharadesRankNoticeReq tId
     */
    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * @return GetCharadesRankNoticeReq lChannelId
     */
    public long getLChannelId() {
        return lChannelId;
    }

    /**
     * @param lChannelId GetCharadesRankNoticeReq lChannelId
     */
    public void setLChannelId(long lChannelId) {
        this.lChannelId = lChannelId;
    }

    /**
     * @return GetCharadesRankNoticeReq lSubchannel
     */
    public long getLSubchannel() {
        return lSubchannel;
    }

    /**
     * @param lSubchannel GetCharadesRankNoticeReq lSubchannel
     */
    public void setLSubchannel(long lSubchannel) {
        this.lSubchannel = lSubchannel;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    /**
     * Rebuilds the object by unwrapping the byte array written in writeToParcel and decoding it
     * into a new instance.
     */
    public static final Creator<GetCharadesRankNoticeReq> CREATOR = new Creator<GetCharadesRankNoticeReq>() {
        public GetCharadesRankNoticeReq createFromParcel(Parcel in) {
            final byte[] data = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            GetCharadesRankNoticeReq jceStruct= new GetCharadesRankNoticeReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }
        public GetCharadesRankNoticeReq[] newArray(int size) {
            return new GetCharadesRankNoticeReq[size];
        }
    };

    public String className() {
        return "HUYA.GetCharadesRankNoticeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetCharadesRankNoticeReq";
    }
}
