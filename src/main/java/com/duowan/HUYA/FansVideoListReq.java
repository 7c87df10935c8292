/*
 * Describes a request with a UserId, a numeric uid and a page number, encoded in JCE under tags 0,
 * 1 and 3; neither readFrom nor writeTo uses tag 2. Both methods must agree on these numbers,
 * because a value written under one tag is only found by a read of that same tag. Parceling writes
 * the JCE bytes, and rebuilding reads them into a fresh instance. A static UserId template is
 * created on the first decode and shared by all instances.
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

public class FansVideoListReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    public long lUid = 0;
    public int iPage = 0;

    public FansVideoListReq() {
    }

    public FansVideoListReq(UserId tId, long lUid, int iPage) {
        this.tId = tId;
        this.lUid = lUid;
        this.iPage = iPage;
    }

    /**
     * Returns a shallow copy that shares the same UserId object with this instance.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return null;

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lUid, "lUid");
        _ds.display(iPage, "iPage");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o != null && FansVideoListReq.class == _o.getClass()) {
            FansVideoListReq _t = (FansVideoListReq)_o;
            return JceUtil.equals(tId, _t.tId)
                    && JceUtil.equals(lUid, _t.lUid)
                    && JceUtil.equals(iPage, _t.iPage);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(tId),
                JceUtil.hashCode(lUid),
                JceUtil.hashCode(iPage)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Lazily built template for decoding tag 0, kept in a static field and reused by every
        // later read.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = _is.read(cache_tId, 0, false);

        lUid = _is.read(lUid, 1, false);

        // iPage sits at tag 3, not 2; reading it under any other number would miss the value
        // writeTo puts at tag 3.
        iPage = _is.read(iPage, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // tId is written only when set, whereas lUid and iPage are always written, even when zero.
        if (tId != null) {
            _os.write(tId, 0);
        }
        _os.write(lUid, 1);
        _os.write(iPage, 3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FansVideoListReq> CREATOR = new Parcelable.Creator<FansVideoListReq>() {
        @Override
        public FansVideoListReq createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            FansVideoListReq _jce = new FansVideoListReq();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public FansVideoListReq[] newArray(int size) {
            return new FansVideoListReq[size];
        }
    };
    public static UserId cache_tId;
    public String className() {
        return "HUYA.FansVideoListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FansVideoListReq";
    }
}
