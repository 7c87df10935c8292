/*
 * Holds the request fields for a paged highlight-video list and converts them to and from the JCE
 * tagged binary format. writeTo and readFrom share the tag numbers 0 to 5, one per field in
 * declaration order, so the two must change together. Android parcelling reuses that same
 * encoding: writeToParcel stores the JCE bytes as one byte array, and CREATOR rebuilds an object
 * by wrapping those bytes and calling readFrom. equals and hashCode cover the same six fields, and
 * the static cache_tId is shared by every instance once the first readFrom creates it.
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

public class GetHighlightVideoListByPidReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype the JCE reader uses to know which struct type to decode at tag 0; it is created
     * lazily in readFrom and shared across all instances.
     */
    public static UserId cache_tId;

    public GetHighlightVideoListByPidReq() {
    }

    @Nullable
    public UserId tId = null;
    public long lPid = 0;
    public int iPage = 0;
    public int iListType = 0;
    public int iCheckOnly = 0;
    public int iFreeFlag = 0;

    @Override
    public Object clone() {
        // Stays null if super.clone throws CloneNotSupportedException, so callers get null rather
        // than an exception.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iPage, "iPage");
        jceDisplayer.display(this.iListType, "iListType");
        jceDisplayer.display(this.iCheckOnly, "iCheckOnly");
        jceDisplayer.display(this.iFreeFlag, "iFreeFlag");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match, so a subclass instance never equals this one even when its fields are
        // identical.
        if (obj == null || GetHighlightVideoListByPidReq.class != obj.getClass()) {
            return false;
        }
        GetHighlightVideoListByPidReq other = (GetHighlightVideoListByPidReq) obj;
        if (!JceUtil.equals(this.tId, other.tId) || !JceUtil.equals(this.lPid, other.lPid) || !JceUtil.equals(this.iPage, other.iPage) || !JceUtil.equals(this.iListType, other.iListType) || !JceUtil.equals(this.iCheckOnly, other.iCheckOnly) || !JceUtil.equals(this.iFreeFlag, other.iFreeFlag)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, in the same order, so equal objects get
        // equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iPage), JceUtil.hashCode(this.iListType), JceUtil.hashCode(this.iCheckOnly), JceUtil.hashCode(this.iFreeFlag)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Each primitive read passes the current field value as the fallback, so a missing
        // optional tag leaves the field unchanged, which is 0 on a fresh object.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.iPage = jceInputStream.read(this.iPage, 2, false);
        this.iListType = jceInputStream.read(this.iListType, 3, false);
        this.iCheckOnly = jceInputStream.read(this.iCheckOnly, 4, false);
        this.iFreeFlag = jceInputStream.read(this.iFreeFlag, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        // Primitive fields are written unconditionally, so tags 1 to 5 are always present, even
        // when their values are zero.
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iPage, 2);
        jceOutputStream.write(this.iListType, 3);
        jceOutputStream.write(this.iCheckOnly, 4);
        jceOutputStream.write(this.iFreeFlag, 5);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetHighlightVideoListByPidReq> CREATOR =
            new Parcelable.Creator<GetHighlightVideoListByPidReq>() {
                @Override
                public GetHighlightVideoListByPidReq createFromParcel(Parcel parcel) {
                    byte[] _data = parcel.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    // The parcel content is exactly the bytes writeTo produced, so decoding
                    // follows the same tag layout.
                    _is.warp(_data);
                    GetHighlightVideoListByPidReq _o = new GetHighlightVideoListByPidReq();
                    _o.readFrom(_is);
                    return _o;
                }

                @Override
                public GetHighlightVideoListByPidReq[] newArray(int size) {
                    return new GetHighlightVideoListByPidReq[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    public GetHighlightVideoListByPidReq(UserId tId, long lPid, int iPage, int iListType, int iCheckOnly, int iFreeFlag) {
        this.tId = tId;
        this.lPid = lPid;
        this.iPage = iPage;
        this.iListType = iListType;
        this.iCheckOnly = iCheckOnly;
        this.iFreeFlag = iFreeFlag;
    }

    public String className() {
        return "HUYA.GetHighlightVideoListByPidReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetHighlightVideoListByPidReq";
    }
}
