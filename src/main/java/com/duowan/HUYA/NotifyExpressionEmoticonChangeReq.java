/*
 * Wraps a single long, lUid, as tag 0 of a JCE struct. The Parcel methods carry the JCE encoding
 * as one byte array, so a parcel round trip goes through writeTo and readFrom.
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

public class NotifyExpressionEmoticonChangeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Unpacks the byte array that writeToParcel stored, wraps it in a JceInputStream and fills a
     * new instance through readFrom.
     */
    public static final Creator<NotifyExpressionEmoticonChangeReq> CREATOR = new Creator<NotifyExpressionEmoticonChangeReq>() {
        @Override // android.os.Parcelable.Creator
        public NotifyExpressionEmoticonChangeReq createFromParcel(Parcel source) {
            byte[] _byte = source.createByteArray();
            JceInputStream message = new JceInputStream();
            message.warp(_byte);
            NotifyExpressionEmoticonChangeReq output = new NotifyExpressionEmoticonChangeReq();
            output.readFrom(message);
            return output;
        }

        @Override // android.os.Parcelable.Creator
        public NotifyExpressionEmoticonChangeReq[] newArray(int size) {
            return new NotifyExpressionEmoticonChangeReq[size];
        }
    };
    /**
     * Starts at 0, which also stays in place when decoded data has no tag 0, since readFrom passes
     * the current value as its default.
     */
    public long lUid = 0;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through writeTo into one byte array, so the parcel holds the same bytes as a
        // JCE encoding. The flags argument is unused.
        JceOutputStream message = new JceOutputStream();
        writeTo(message);
        dest.writeByteArray(message.toByteArray());
    }

    public NotifyExpressionEmoticonChangeReq() {
    }

    public NotifyExpressionEmoticonChangeReq(long lUid) {
        this.lUid = lUid;
    }

    @Override
    public Object clone() {
        try {
            // Makes a field-by-field copy via Object.clone. The class implements Cloneable, so the
            // null return is not reached.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.NotifyExpressionEmoticonChangeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NotifyExpressionEmoticonChangeReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.lUid, "lUid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Matching runtime classes are required, which keeps subclasses unequal to this type.
        if (o == null || NotifyExpressionEmoticonChangeReq.class != o.getClass()) {
            return false;
        }
        NotifyExpressionEmoticonChangeReq other = (NotifyExpressionEmoticonChangeReq) o;
        if (JceUtil.equals(this.lUid, other.lUid)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Built from the single compared field, so equal instances hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Written unconditionally at tag 0, including the value 0.
        _os.write(this.lUid, 0);
    }
}
