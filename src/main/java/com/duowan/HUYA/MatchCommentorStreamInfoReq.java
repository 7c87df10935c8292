/*
 * Carries a request describing a presenter stream and the commentators to disable, encoded in the
 * JCE tagged format. readFrom and writeTo map each field to a numeric tag (0, 1, 2, 3 and 5). The
 * Parcelable members reuse them by storing the encoded bytes in a Parcel, so a round trip goes
 * writeToParcel, then writeTo, then a byte array, then CREATOR, then readFrom. Two static cache
 * fields are shared by all instances and are built lazily on the first decode. They tell the
 * stream what type to build for the nested struct and for the list.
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

import java.util.ArrayList;
import java.util.Arrays;

public class MatchCommentorStreamInfoReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    public long lPresenterUid = 0L;
    public int iLineIndex = 0;
    @Nullable
    public String sFlvUrl = "";
    @Nullable
    public ArrayList<Long> vDisableCommentorList = null;
    /**
     * Static and shared by every instance; it is created on the first readFrom call and passed to
     * the stream as the template for decoding tag 0.
     */
    public static UserId cache_tId;
    /**
     * Serves the same role for tag 5: a one-element list holding 0L, so the decoder can tell the
     * list contains Long values.
     */
    public static ArrayList<Long> cache_vDisableCommentorList;

    public MatchCommentorStreamInfoReq() {
    }

    public static final Creator<MatchCommentorStreamInfoReq> CREATOR = new Creator<MatchCommentorStreamInfoReq>() {
        public MatchCommentorStreamInfoReq createFromParcel(Parcel parcel) {
            // The parcel holds only the JCE byte array written by writeToParcel, so the struct is
            // rebuilt by decoding those bytes rather than by reading fields one by one.
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);

            MatchCommentorStreamInfoReq jceStruct = new MatchCommentorStreamInfoReq();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public MatchCommentorStreamInfoReq[] newArray(int size) {
            return new MatchCommentorStreamInfoReq[size];
        }

    };

    public Object clone() {
        Object o = null;

        // Returns null instead of throwing if the superclass refuses to clone, so callers must be
        // ready for a null result.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "HUYA.MatchCommentorStreamInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MatchCommentorStreamInfoReq";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPresenterUid, "lPresenterUid");
        _ds.display(this.iLineIndex, "iLineIndex");
        _ds.display(this.sFlvUrl, "sFlvUrl");
        _ds.display(this.vDisableCommentorList, "vDisableCommentorList");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o == null) {
            return false;
        } else if (_o.getClass() != MatchCommentorStreamInfoReq.class) {
            return false;
        } else {
            MatchCommentorStreamInfoReq t = (MatchCommentorStreamInfoReq) _o;
            return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lPresenterUid, t.lPresenterUid) && JceUtil.equals(this.iLineIndex, t.iLineIndex) && JceUtil.equals(this.sFlvUrl, t.sFlvUrl) && JceUtil.equals(this.vDisableCommentorList, t.vDisableCommentorList);

        }
    }

    public int hashCode() {
        // Hashes the same five fields that equals compares, in the same order, so equal objects
        // produce equal hashes.
        int[] result = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.iLineIndex), JceUtil.hashCode(this.sFlvUrl), JceUtil.hashCode(this.vDisableCommentorList)};
        return Arrays.hashCode(result);
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }

        this.tId = _is.read(cache_tId, 0, false);
        // The current value is passed as the default, so a missing tag leaves lPresenterUid and
        // iLineIndex unchanged, for example 0 on a fresh instance.
        this.lPresenterUid = _is.read(this.lPresenterUid, 1, false);
        this.iLineIndex = _is.read(this.iLineIndex, 2, false);
        this.sFlvUrl = _is.readString(3, false);
        if (null == cache_vDisableCommentorList) {
            cache_vDisableCommentorList = new ArrayList();
            Long var_vDisableCommentorList = 0L;
            cache_vDisableCommentorList.add(var_vDisableCommentorList);
        }

        // Tag 4 is not read; the list comes from tag 5, matching writeTo, so both methods must
        // change together if tags move.
        this.vDisableCommentorList = (ArrayList) _is.read(cache_vDisableCommentorList, 5, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Null reference fields are left out of the output entirely rather than written as empty
        // values, while the primitives at tags 1 and 2 are always written.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

        _os.write(this.lPresenterUid, 1);
        _os.write(this.iLineIndex, 2);
        if (null != this.sFlvUrl) {
            _os.write(this.sFlvUrl, 3);
        }

        if (null != this.vDisableCommentorList) {
            _os.write(this.vDisableCommentorList, 5);
        }

    }

    public MatchCommentorStreamInfoReq(UserId tId, long lPresenterUid, int iLineIndex, String sFlvUrl, ArrayList<Long> vDisableCommentorList) {
        this.tId = tId;
        this.lPresenterUid = lPresenterUid;
        this.iLineIndex = iLineIndex;
        this.sFlvUrl = sFlvUrl;
        this.vDisableCommentorList = vDisableCommentorList;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Serialises through writeTo, so any change to the tag layout also changes the parcel
        // format.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
