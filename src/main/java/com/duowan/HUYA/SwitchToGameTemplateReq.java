/*
 * Holds a request made of a user identifier and two long values, and turns it into and out of the
 * tag-numbered JCE binary form. writeTo and readFrom pair the fields with tags 0 to 2. The
 * Parcelable methods carry that same byte form across Android parcels. Instances compare and hash
 * on all three fields.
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

public class SwitchToGameTemplateReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance and created lazily on the first readFrom, then handed to the
     * stream's struct read for tag 0, so it must not be used as per-object state.
     */
    public static UserId cache_tId;

    public long lSid = 0;

    public long lTid = 0;
    public UserId tId = null;

    @Override
    public Object clone() {
        try {
            return (SwitchToGameTemplateReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public SwitchToGameTemplateReq() {
    }

    /**
     * Arguments come in tag order: tId is tag 0, lTid tag 1, lSid tag 2, which is unlike the field
     * declaration order.
     */
    public SwitchToGameTemplateReq(UserId tId, long lTid, long lSid) {
        this.tId = tId;
        this.lTid = lTid;
        this.lSid = lSid;
    }

    public String className() {
        return "HUYA.SwitchToGameTemplateReq";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId is left out of the output, so a reader finds tag 0 absent; both longs are
        // written every time.
        UserId userId = this.tId;
        if (userId != null) {
            _os.write(userId, 0);
        }
        _os.write(this.lTid, 1);
        _os.write(this.lSid, 2);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lTid, "lTid");
        _ds.display(this.lSid, "lSid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Needs an exact class match, so a subclass instance never equals this one even with the
        // same field values.
        if (o == null || SwitchToGameTemplateReq.class != o.getClass()) {
            return false;
        }
        SwitchToGameTemplateReq t = (SwitchToGameTemplateReq) o;
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lTid, t.lTid) && JceUtil.equals(this.lSid, t.lSid);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.lSid)});
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLTid() {
        return this.lTid;
    }

    public void setLTid(long lTid) {
        this.lTid = lTid;
    }

    public long getLSid() {
        return this.lSid;
    }

    public void setLSid(long lSid) {
        this.lSid = lSid;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(_is.read(cache_tId, 0, false));
        // Tags are read as optional, and the current value is passed as the fallback, so a missing
        // tag leaves the field unchanged; for example, bytes holding only tag 2 = 7 give a new
        // object lTid 0 and lSid 7.
        setLTid(_is.read(this.lTid, 1, false));
        setLSid(_is.read(this.lSid, 2, false));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel holds the whole JCE encoding as one byte array rather than field by field, so
        // CREATOR must decode it through readFrom with the same tag layout.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<SwitchToGameTemplateReq> CREATOR = new Parcelable.Creator<SwitchToGameTemplateReq>() {
        @Override
        public SwitchToGameTemplateReq createFromParcel(Parcel parcel) {
            byte[] bb = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bb);
            SwitchToGameTemplateReq _jce = new SwitchToGameTemplateReq();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public SwitchToGameTemplateReq[] newArray(int size) {
            return new SwitchToGameTemplateReq[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.SwitchToGameTemplateReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
