/*
 * Holds a message string and a highlight id as a JCE struct, moving them between the JCE
 * tag-encoded form and Android Parcels. writeTo emits sMsg under tag 0 and lHightlightId under tag
 * 1, and readFrom reads the same tags back. The Parcel path reuses both methods by carrying the
 * whole encoding as one byte array.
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

public class MarkHighlightMomentRsp extends JceStruct implements Cloneable, Parcelable {
    public String className() {
        return "HUYA.MarkHighlightMomentRsp";
    }

    /**
     * May be null after construction with a null argument; writeTo then leaves tag 0 out of the
     * encoding instead of writing it.
     */
    @Nullable
    public String sMsg = "";
    public long lHightlightId = 0;

    public MarkHighlightMomentRsp() {
    }

    public MarkHighlightMomentRsp(String sMsg, long lHightlightId) {
        this.sMsg = sMsg;
        this.lHightlightId = lHightlightId;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.sMsg, "sMsg");
        _ds.display(this.lHightlightId, "lHightlightId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MarkHighlightMomentRsp.class != o.getClass()) {
            return false;
        }
        MarkHighlightMomentRsp t = (MarkHighlightMomentRsp) o;
        if (!JceUtil.equals(this.sMsg, t.sMsg) || !JceUtil.equals(this.lHightlightId, t.lHightlightId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.lHightlightId)});
    }

    /**
     * Tags must match writeTo. For the id the current value is passed as the default, so with
     * required set to false a stream lacking tag 1 leaves it unchanged, for example 0 on a fresh
     * object.
     */
    public void readFrom(JceInputStream _is) {
        this.sMsg = _is.readString(0, false);
        this.lHightlightId = _is.read(this.lHightlightId, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        String str = this.sMsg;
        if (str != null) {
            _os.write(str, 0);
        }
        _os.write(this.lHightlightId, 1);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an instance from the single byte array written by writeToParcel; this read must
     * mirror that write or the parcel position goes out of step.
     */
    public static final Creator<MarkHighlightMomentRsp> CREATOR = new Creator<MarkHighlightMomentRsp>() {
        public MarkHighlightMomentRsp createFromParcel(Parcel source) {
            byte[] rsp = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(rsp);
            MarkHighlightMomentRsp _key = new MarkHighlightMomentRsp();
            _key.readFrom(_is);
            return _key;
        }

        public MarkHighlightMomentRsp[] newArray(int size) {
            return new MarkHighlightMomentRsp[size];
        }
    };

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MarkHighlightMomentRsp";
    }
}
