/*
 * Wraps a single optional message at tag 0 and moves it between the JCE tagged format and Android
 * parcels. writeToParcel stores the bytes from writeTo, and the creator feeds them back to
 * readFrom.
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

public class FavorCommentRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMsg = "";
    public static final Parcelable.Creator<FavorCommentRsp> CREATOR = new Parcelable.Creator<FavorCommentRsp>() {
        public FavorCommentRsp createFromParcel(Parcel _data) {
            byte[] b = _data.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(b);
            FavorCommentRsp result = new FavorCommentRsp();
            result.readFrom(_is);
            return result;
        }

        public FavorCommentRsp[] newArray(int _size) {
            return new FavorCommentRsp[_size];
        }
    };

    public FavorCommentRsp() {
    }

    public FavorCommentRsp(String sMsg) {
        this.sMsg = sMsg;
    }

    public String className() {
        return "HUYA.FavorCommentRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FavorCommentRsp";
    }

    /**
     * Yields null rather than throwing when the superclass clone reports
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMsg, "sMsg");
    }

    /**
     * Because of the exact-class check, a subclass instance never equals this one, even with the
     * same message.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (FavorCommentRsp.class != o.getClass()) {
            return false;
        } else {
            FavorCommentRsp t = (FavorCommentRsp)o;
            return JceUtil.equals(this.sMsg, t.sMsg);
        }
    }

    /**
     * With only one field, the result is 31 plus the message hash, for example 31 when that hash
     * is zero.
     */
    public int hashCode() {
        int ret = 1;
        ret = 31 * ret + JceUtil.hashCode(this.sMsg);
        return ret;
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as optional, so decoding does not fail when the message is absent.
        this.sMsg = _is.readString(0, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Nothing is written for a null message, so a null sMsg encodes to no bytes.
        if (this.sMsg != null) {
            _os.write(this.sMsg, 0);
        }

    }

    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] b = os.toByteArray();
        p.writeByteArray(b);
    }
}
