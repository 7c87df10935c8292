/*
 * Carries three numeric fields, lPid, iPresenterState and iInBalckList, as a JCE struct that can
 * also cross Android process boundaries as a Parcelable. writeTo and readFrom encode the fields
 * under fixed tags 0, 1 and 2, and the Parcel path reuses them by storing the whole encoding as
 * one byte array. equals, hashCode and display all cover the same three fields, so a new field has
 * to be added to each of them, to both constructors and to both stream methods.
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

public class LotteryStateRsp extends JceStruct implements Cloneable, Parcelable {
    public long lPid;

    public int iPresenterState;

    public int iInBalckList;

    public LotteryStateRsp() {
        this.lPid = 0L;
        this.iPresenterState = 0;
        this.iInBalckList = 0;
    }

    /**
     * Returns the result of super.clone(), or null if CloneNotSupportedException is thrown, so
     * callers must cast the result and may need a null check.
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
        _os.display(this.lPid, "lPid");
        _os.display(this.iPresenterState, "iPresenterState");
        _os.display(this.iInBalckList, "iInBalckList");
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a
     * LotteryStateRsp; after that, all three fields must match.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (LotteryStateRsp.class != o.getClass())
            return false;
        LotteryStateRsp t = (LotteryStateRsp) o;
        return (
                JceUtil.equals(this.lPid, t.lPid) &&
                        JceUtil.equals(this.iPresenterState, t.iPresenterState) &&
                        JceUtil.equals(this.iInBalckList, t.iInBalckList)
        );
    }

    /**
     * Hashes the same three fields that equals compares, so equal objects always produce equal
     * hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lPid),
                JceUtil.hashCode(this.iPresenterState),
                JceUtil.hashCode(this.iInBalckList)
        });
    }

    /**
     * Each read passes the current field value and its tag, with false marking the tag as not
     * required; the tags must stay identical to those in writeTo or values end up in the wrong
     * fields.
     */
    public void readFrom(JceInputStream _is) {
        this.lPid = _is.read(this.lPid, 0, false);
        this.iPresenterState = _is.read(this.iPresenterState, 1, false);
        this.iInBalckList = _is.read(this.iInBalckList, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPid, 0);
        _os.write(this.iPresenterState, 1);
        _os.write(this.iInBalckList, 2);
    }

    public LotteryStateRsp(long lPid, int iPresenterState, int iInBalckList) {
        this.lPid = lPid;
        this.iPresenterState = iPresenterState;
        this.iInBalckList = iInBalckList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; the struct goes into the Parcel as a single JCE-encoded byte array, which
     * CREATOR reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "HUYA.LotteryStateRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LotteryStateRsp";
    }

    public static final Creator<LotteryStateRsp> CREATOR = new Creator<LotteryStateRsp>() {
        @Override
        public LotteryStateRsp createFromParcel(Parcel parcel) {

            // Wraps the bytes stored by writeToParcel and decodes them into a new
            // default-constructed instance.
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            LotteryStateRsp res = new LotteryStateRsp();
            res.readFrom(_is);
            return res;
        }

        @Override
        public LotteryStateRsp[] newArray(int size) {
            return new LotteryStateRsp[size];
        }
    };
}
