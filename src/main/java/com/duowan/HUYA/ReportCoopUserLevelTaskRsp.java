/*
 * Holds a three-string reply, a message, a toast text and a scheme, at JCE tags 0, 1 and 2.
 * readFrom and writeTo use those tags in that order. The Parcelable path serializes through
 * writeTo into one byte array and back through readFrom, so both paths carry the same encoding. No
 * field is checked or parsed beyond being read as a string.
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

public class ReportCoopUserLevelTaskRsp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sMessage = "";
    @Nullable
    public String sToast = "";
    @Nullable
    public String sScheme = "";

    public ReportCoopUserLevelTaskRsp() {
    }

    @Override
    public Object clone() {
        // Shallow copy through Object.clone; all three fields are Strings shared with the
        // original.
        Object result = null;
        try {
            result = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return result;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(sMessage, "sMessage");
        _jd.display(sToast, "sToast");
        _jd.display(sScheme, "sScheme");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Requires an exact class match, so subclasses never compare equal.
        if (ReportCoopUserLevelTaskRsp.class != o.getClass()) {
            return false;
        }
        ReportCoopUserLevelTaskRsp other = (ReportCoopUserLevelTaskRsp) o;
        return JceUtil.equals(sMessage, other.sMessage)
               && JceUtil.equals(sToast, other.sToast)
               && JceUtil.equals(sScheme, other.sScheme);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, combined with Arrays.hashCode, so order matters:
        // swapping the values of sToast and sScheme generally changes the hash.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(sMessage),
            JceUtil.hashCode(sToast),
            JceUtil.hashCode(sScheme)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each tag is optional; a reply carrying only tag 1 leaves sMessage and sScheme as
        // whatever readString yields for a missing tag.
        this.sMessage = _is.readString(0, false);
        this.sToast = _is.readString(1, false);
        this.sScheme = _is.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each string is written only if non-null, so a reply with all three null encodes as an
        // empty byte array.
        if (null != this.sMessage) {
            _os.write(this.sMessage, 0);
        }
        if (null != this.sToast) {
            _os.write(this.sToast, 1);
        }
        if (null != this.sScheme) {
            _os.write(this.sScheme, 2);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The parcel carries one byte array holding the JCE encoding; the flags argument is not
        // consulted.
        out.writeByteArray(_os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ReportCoopUserLevelTaskRsp";
    }

    public String className() {
        return "HUYA.ReportCoopUserLevelTaskRsp";
    }

    public static final Creator<ReportCoopUserLevelTaskRsp> CREATOR = new Creator<ReportCoopUserLevelTaskRsp>() {
        @Override
        public ReportCoopUserLevelTaskRsp createFromParcel(Parcel p) {
            byte[] b = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(b);
            // A fresh instance is filled from the bytes; fields whose tags are absent are set by
            // readFrom's handling of missing tags.
            ReportCoopUserLevelTaskRsp rst = new ReportCoopUserLevelTaskRsp();
            rst.readFrom(_is);
            return rst;
        }

        @Override
        public ReportCoopUserLevelTaskRsp[] newArray(int size) {
            return new ReportCoopUserLevelTaskRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Arguments are stored as given, nulls included, and writeTo then skips any null ones.
     */
    public ReportCoopUserLevelTaskRsp(String sMessage, String sToast, String sScheme) {
        this.sMessage = sMessage;
        this.sToast = sToast;
        this.sScheme = sScheme;
    }
}
