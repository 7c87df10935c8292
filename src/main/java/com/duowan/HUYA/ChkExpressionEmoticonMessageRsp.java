/*
 * Holds two optional strings, a message at tag 0 and content at tag 1, as a JCE struct. writeTo
 * writes each string only when it is non-null, and readFrom reads both tags as optional. The
 * Parcelable methods serialize through the same JCE encoding into a single byte array, so a Parcel
 * round trip follows the same tag layout.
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

public class ChkExpressionEmoticonMessageRsp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sMessage = "";
    @Nullable
    public String sContent = "";

    public ChkExpressionEmoticonMessageRsp() {
    }

    /**
     * The arguments are stored directly, and either may be null, as the Nullable marks on the
     * fields allow.
     */
    public ChkExpressionEmoticonMessageRsp(String sMessage, String sContent) {
        this.sMessage = sMessage;
        this.sContent = sContent;
    }

    /**
     * The clone shares its String references with the original, which is harmless because strings
     * are immutable.
     */
    public Object clone() {
        try {
            return (ChkExpressionEmoticonMessageRsp) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public String className() {
        return "HUYA.ChkExpressionEmoticonMessageRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ChkExpressionEmoticonMessageRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _out = new JceDisplayer(sb, level);
        _out.display(this.sMessage, "sMessage");
        _out.display(this.sContent, "sContent");
    }

    /**
     * Equal only for the exact same class with matching message and content, compared field by
     * field through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ChkExpressionEmoticonMessageRsp.class != o.getClass()) {
            return false;
        }
        ChkExpressionEmoticonMessageRsp t = (ChkExpressionEmoticonMessageRsp) o;
        return JceUtil.equals(this.sMessage, t.sMessage) && JceUtil.equals(this.sContent, t.sContent);
    }

    /**
     * Built from the same two fields as equals, so equal objects always hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.sContent)});
    }

    /**
     * Tags 0 and 1 here must stay in step with writeTo, or the message and content would be
     * swapped on decode.
     */
    public void readFrom(JceInputStream _is) {
        this.sMessage = _is.readString(0, false);
        this.sContent = _is.readString(1, false);
    }

    /**
     * A null string is left out, so the encoded bytes for an object with both fields null contain
     * no tags at all.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sMessage != null) {
            _os.write(this.sMessage, 0);
        }
        if (this.sContent != null) {
            _os.write(this.sContent, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Decodes the parcel's byte array into a new instance through readFrom, mirroring
     * writeToParcel.
     */
    public static final Parcelable.Creator<ChkExpressionEmoticonMessageRsp> CREATOR = new Parcelable.Creator<ChkExpressionEmoticonMessageRsp>() {
        public ChkExpressionEmoticonMessageRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            ChkExpressionEmoticonMessageRsp result = new ChkExpressionEmoticonMessageRsp();
            result.readFrom(_is);
            return result;
        }

        public ChkExpressionEmoticonMessageRsp[] newArray(int size) {
            return new ChkExpressionEmoticonMessageRsp[size];
        }
    };
}
