/*
 * Holds the reply to a comment report: a single message string at JCE tag 0. writeTo and readFrom
 * share that tag, and writeToParcel with CREATOR carry the same JCE bytes as one byte array inside
 * the Parcel, so parceling and the wire format stay in step.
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

public class ReportCommentRsp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sMsg = "";

    public ReportCommentRsp() {
    }

    @Override
    public Object clone() {
        // Shallow copy through Object.clone; the only field is a String, so the copy shares that
        // same String object.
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
        _jd.display(sMsg, "sMsg");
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
        if (ReportCommentRsp.class != o.getClass()) {
            return false;
        }
        ReportCommentRsp other = (ReportCommentRsp) o;
        return JceUtil.equals(sMsg, other.sMsg);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(sMsg)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is optional here; readString takes no fallback value, unlike reads of primitive
        // fields.
        this.sMsg = _is.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null message is omitted, so the encoded struct is then empty and decodes with tag 0
        // missing.
        if (null != this.sMsg) {
            _os.write(this.sMsg, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The whole struct is packed as one byte array; createFromParcel expects exactly this
        // layout.
        out.writeByteArray(_os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ReportCommentRsp";
    }

    public String className() {
        return "HUYA.ReportCommentRsp";
    }

    public static final Creator<ReportCommentRsp> CREATOR = new Creator<ReportCommentRsp>() {
        @Override
        public ReportCommentRsp createFromParcel(Parcel p) {
            byte[] b = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(b);
            ReportCommentRsp rst = new ReportCommentRsp();
            rst.readFrom(_is);
            return rst;
        }

        @Override
        public ReportCommentRsp[] newArray(int size) {
            return new ReportCommentRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public ReportCommentRsp(String sMsg) {
        this.sMsg = sMsg;
    }
}
