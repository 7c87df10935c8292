/*
 * Holds the reply to a mute request: an integer result plus scope, user, channel and presenter
 * fields named like those in MuteUserReq. All six are primitives mapped to JCE tags 0 through 5,
 * so every field is always written and no null case needs skipping. writeToParcel and CREATOR wrap
 * those JCE bytes in a parcel byte array, making readFrom and writeTo the single definition of the
 * format.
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

public class MuteUserRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Result code at tag 0, the slot the request uses for its nested id; defaults to 0.
     */
    public int iResult = 0;

    /**
     * This and the following four fields share names and tag numbers 1 to 5 with MuteUserReq.
     */
    public int iScope = 0;

    public long lUid = 0L;

    public long lTopCid = 0L;

    public long lSubCid = 0L;

    public long lPresenterUid = 0L;

    public MuteUserRsp() {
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

    @Override
    public void display(StringBuilder _os, int _level) {
        final JceDisplayer _disp = new JceDisplayer(_os, _level);
        _disp.display(this.iResult, "iResult");
        _disp.display(this.iScope, "iScope");
        _disp.display(this.lUid, "lUid");
        _disp.display(this.lTopCid, "lTopCid");
        _disp.display(this.lSubCid, "lSubCid");
        _disp.display(this.lPresenterUid, "lPresenterUid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || MuteUserRsp.class != o.getClass()) {
            return false;
        }
        final MuteUserRsp myClass = (MuteUserRsp) o;
        // Equality needs the exact class and all six values to match.
        return JceUtil.equals(this.iResult, myClass.iResult) && JceUtil.equals(this.iScope, myClass.iScope) &&
                JceUtil.equals(this.lUid, myClass.lUid) && JceUtil.equals(this.lTopCid, myClass.lTopCid) &&
                JceUtil.equals(this.lSubCid, myClass.lSubCid) && JceUtil.equals(this.lPresenterUid, myClass.lPresenterUid);
    }

    @Override
    public int hashCode() {
        // Hashes the six fields in the same order equals compares them, keeping equal objects at
        // equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iResult), JceUtil.hashCode(this.iScope),
                JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lTopCid), JceUtil.hashCode(this.lSubCid),
                JceUtil.hashCode(this.lPresenterUid)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags are read in the order writeTo writes them; each is optional and falls back to the
        // field's current value, so decoding into a reused object keeps old values for missing
        // tags.
        this.iResult = _is.read(this.iResult, 0, false);
        this.iScope = _is.read(this.iScope, 1, false);
        this.lUid = _is.read(this.lUid, 2, false);
        this.lTopCid = _is.read(this.lTopCid, 3, false);
        this.lSubCid = _is.read(this.lSubCid, 4, false);
        this.lPresenterUid = _is.read(this.lPresenterUid, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Every field is written unconditionally, zeros included, since none of them can be null.
        _os.write(this.iResult, 0);
        _os.write(this.iScope, 1);
        _os.write(this.lUid, 2);
        _os.write(this.lTopCid, 3);
        _os.write(this.lSubCid, 4);
        _os.write(this.lPresenterUid, 5);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes via writeTo into one byte array that createFromParcel decodes with readFrom.
        final JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MuteUserRsp> CREATOR = new Creator<MuteUserRsp>() {
        @Override
        public MuteUserRsp createFromParcel(Parcel parcel) {
            // Takes the byte array written by writeToParcel and decodes it into a new reply; both
            // sides rely on the same tag layout.
            byte[] bytes = parcel.createByteArray();
            final JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            final MuteUserRsp _obj = new MuteUserRsp();
            _obj.readFrom(_is);
            return _obj;
        }

        @Override
        public MuteUserRsp[] newArray(int size) {
            return new MuteUserRsp[size];
        }
    };

    /**
     * Sets all six fields directly, in tag order.
     */
    public MuteUserRsp(int iResult, int iScope, long lUid, long lTopCid, long lSubCid, long lPresenterUid) {
        this.iResult = iResult;
        this.iScope = iScope;
        this.lUid = lUid;
        this.lTopCid = lTopCid;
        this.lSubCid = lSubCid;
        this.lPresenterUid = lPresenterUid;
    }

    public String className() {
        return "HUYA.MuteUserRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MuteUserRsp";
    }
}
