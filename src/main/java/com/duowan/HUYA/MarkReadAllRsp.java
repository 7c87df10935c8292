/*
 * Wraps one long, lLastReadAllMsgId, as a JCE struct under tag 0 and as a Parcelable that carries
 * the same JCE bytes. Both constructors and readFrom set the value through setLLastReadAllMsgId,
 * and writeTo and the Parcel creator complete the round trip.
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

public class MarkReadAllRsp extends JceStruct implements Cloneable, Parcelable {
    public String className() {
        return "HUYA.MarkReadAllRsp";
    }

    public long lLastReadAllMsgId = 0;

    /**
     * Calls the setter with 0, matching the field initializer, so the value is 0 either way.
     */
    public MarkReadAllRsp() {
        setLLastReadAllMsgId(0);
    }

    public MarkReadAllRsp(long lLastReadAllMsgId) {
        setLLastReadAllMsgId(lLastReadAllMsgId);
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
        _ds.display(this.lLastReadAllMsgId, "lLastReadAllMsgId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MarkReadAllRsp.class != o.getClass()) {
            return false;
        }
        MarkReadAllRsp t = (MarkReadAllRsp) o;
        if (!JceUtil.equals(this.lLastReadAllMsgId, t.lLastReadAllMsgId)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes a one-element int array holding JceUtil's hash of the id, consistent with equals,
     * which compares only that field.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lLastReadAllMsgId)});
    }

    /**
     * The current value is the default for the read, so if tag 0 is absent the field keeps it; for
     * example a fresh object stays at 0, while one previously set to 42 stays at 42.
     */
    public void readFrom(JceInputStream _is) {
        setLLastReadAllMsgId(_is.read(this.lLastReadAllMsgId, 0, false));
    }

    public long getLLastReadAllMsgId() {
        return this.lLastReadAllMsgId;
    }

    public void setLLastReadAllMsgId(long lLastReadAllMsgId) {
        this.lLastReadAllMsgId = lLastReadAllMsgId;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lLastReadAllMsgId, 0);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Decodes the byte array written by writeToParcel through readFrom.
     */
    public static final Creator<MarkReadAllRsp> CREATOR = new Creator<MarkReadAllRsp>() {
        public MarkReadAllRsp createFromParcel(Parcel source) {
            byte[] rsp = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(rsp);
            MarkReadAllRsp _key = new MarkReadAllRsp();
            _key.readFrom(_is);
            return _key;
        }

        public MarkReadAllRsp[] newArray(int size) {
            return new MarkReadAllRsp[size];
        }
    };

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MarkReadAllRsp";
    }
}
