/*
 * Packs a user id, a long id and a content string into a JCE struct at tags 0, 1 and 2. writeTo
 * and readFrom are the encode and decode pair. The Parcelable methods carry the same encoding as
 * one byte array. The object fields are marked Nullable, and writeTo omits them when they are
 * null; the long field has no null state and is always sent.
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

public class ChkExpressionEmoticonMessageReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Prototype that the stream uses to decode tag 0. It is created on the first readFrom call and
     * shared by every instance of the class.
     */
    public static UserId cache_tId;

    @Nullable
    public UserId tId = null;
    public long lPid = 0;
    @Nullable
    public String sContent = "";

    public ChkExpressionEmoticonMessageReq() {
    }

    /**
     * The arguments are stored as given, so a null tId or sContent is allowed and later just drops
     * its tag when the object is written.
     */
    public ChkExpressionEmoticonMessageReq(UserId tId, long lPid, String sContent) {
        this.tId = tId;
        this.lPid = lPid;
        this.sContent = sContent;
    }

    /**
     * super.clone copies references, so the clone and the original point to the same UserId
     * object.
     */
    public Object clone() {
        try {
            return (ChkExpressionEmoticonMessageReq) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public String className() {
        return "HUYA.ChkExpressionEmoticonMessageReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ChkExpressionEmoticonMessageReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _out = new JceDisplayer(sb, level);
        _out.display(this.tId, "tId");
        _out.display(this.lPid, "lPid");
        _out.display(this.sContent, "sContent");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ChkExpressionEmoticonMessageReq.class != o.getClass()) {
            return false;
        }
        ChkExpressionEmoticonMessageReq t = (ChkExpressionEmoticonMessageReq) o;
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.sContent, t.sContent);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.sContent)});
    }

    /**
     * Read order and tags mirror writeTo: tId at 0, lPid at 1 (falling back to its current value)
     * and sContent at 2, all optional.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        this.sContent = _is.readString(2, false);
    }

    /**
     * Only tId and sContent are checked for null; lPid is written unconditionally at tag 1.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPid, 1);
        if (this.sContent != null) {
            _os.write(this.sContent, 2);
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
     * Unwraps the byte array written by writeToParcel and decodes it into a new instance through
     * readFrom.
     */
    public static final Parcelable.Creator<ChkExpressionEmoticonMessageReq> CREATOR = new Parcelable.Creator<ChkExpressionEmoticonMessageReq>() {
        public ChkExpressionEmoticonMessageReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            ChkExpressionEmoticonMessageReq result = new ChkExpressionEmoticonMessageReq();
            result.readFrom(_is);
            return result;
        }

        public ChkExpressionEmoticonMessageReq[] newArray(int size) {
            return new ChkExpressionEmoticonMessageReq[size];
        }
    };
}
