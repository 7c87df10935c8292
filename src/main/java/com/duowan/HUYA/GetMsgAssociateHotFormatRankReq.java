/*
 * Holds a request that names a user, an lPid value and a paging window of iStart and iCount, and
 * converts it to and from the JCE tagged binary format. writeTo emits tags 0 to 3 and readFrom
 * reads them back in the same order, so both must change together. writeToParcel and CREATOR carry
 * the same bytes through an Android Parcel as one byte array. A static UserId, created on the
 * first read and shared by all instances, tells the stream which type to decode for tag 0.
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

public class GetMsgAssociateHotFormatRankReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetMsgAssociateHotFormatRankReq> CREATOR = new Parcelable.Creator<GetMsgAssociateHotFormatRankReq>() {

        @Override // android.os.Parcelable.Creator
        public GetMsgAssociateHotFormatRankReq[] newArray(int size) {
            return new GetMsgAssociateHotFormatRankReq[size];
        }

        @Override // android.os.Parcelable.Creator
        public GetMsgAssociateHotFormatRankReq createFromParcel(Parcel p) {
            byte[] v = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(v);
            GetMsgAssociateHotFormatRankReq o = new GetMsgAssociateHotFormatRankReq();
            o.readFrom(jis);
            return o;
        }
    };
    public static UserId cache_tId;
    public int iCount = 0;
    public int iStart = 0;
    public long lPid = 0;
    public UserId tId = null;

    /**
     * Each setter is passed the field's own initial value, so a new instance keeps tId null and
     * the three numbers at 0.
     */
    public GetMsgAssociateHotFormatRankReq() {
        setTId(this.tId);
        setLPid(this.lPid);
        setIStart(this.iStart);
        setICount(this.iCount);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public int getIStart() {
        return this.iStart;
    }

    public void setIStart(int iStart) {
        this.iStart = iStart;
    }

    public int getICount() {
        return this.iCount;
    }

    public void setICount(int iCount) {
        this.iCount = iCount;
    }

    /**
     * Routes every argument through its setter; tId may be null, in which case writeTo leaves out
     * tag 0.
     */
    public GetMsgAssociateHotFormatRankReq(UserId tId, long lPid, int iStart, int iCount) {
        setTId(tId);
        setLPid(lPid);
        setIStart(iStart);
        setICount(iCount);
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetMsgAssociateHotFormatRankReq.class != o.getClass()) {
            return false;
        }
        GetMsgAssociateHotFormatRankReq t = (GetMsgAssociateHotFormatRankReq) o;
        // Compares all four fields through JceUtil, so two requests with the same user, lPid,
        // start and count are equal.
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.iStart, t.iStart) && JceUtil.equals(this.iCount, t.iCount);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.asList(Integer.valueOf(JceUtil.hashCode(this.tId)), Integer.valueOf(JceUtil.hashCode(this.lPid)), Integer.valueOf(JceUtil.hashCode(this.iStart)), Integer.valueOf(JceUtil.hashCode(this.iCount))).hashCode();
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Shallow copy: the clone shares the same UserId object, so a change made to it
            // through one instance shows in the other.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Only tId is optional in the encoding; lPid, iStart and iCount are always written, even
        // when 0.
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.lPid, 1);
        _os.write(this.iStart, 2);
        _os.write(this.iCount, 3);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel p, int flags) {
        // Wraps the whole JCE encoding in one byte array, which createFromParcel reads back in the
        // same form.
        JceOutputStream jao = new JceOutputStream();
        writeTo(jao);
        byte[] v = jao.toByteArray();
        p.writeByteArray(v);
    }

    public void readFrom(JceInputStream _is) {
        // The shared template is built once; later reads use it only to learn which type to decode
        // for tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read((JceStruct) cache_tId, 0, false));
        // Each numeric read passes the field's current value as the fallback, so a tag missing
        // from the stream leaves that field unchanged.
        setLPid(_is.read(this.lPid, 1, false));
        setIStart(_is.read(this.iStart, 2, false));
        setICount(_is.read(this.iCount, 3, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        // Lists the fields with labels in tag order at the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iStart, "iStart");
        _ds.display(this.iCount, "iCount");
    }

    public String className() {
        return "HUYA.GetMsgAssociateHotFormatRankReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMsgAssociateHotFormatRankReq";
    }
}
