/*
 * Carries a search request made of a UserId at tag 0 and a keyword string at tag 1. The request is
 * encoded as JCE tagged binary and passed through Android Parcels as that byte array.
 * writeToParcel runs writeTo and stores the bytes, and CREATOR decodes them into a new object with
 * readFrom. Decoding the nested UserId needs a template instance, which is held in the static
 * cache_tId.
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

public class LinkMicSearchReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<LinkMicSearchReq> CREATOR = new Creator<LinkMicSearchReq>() {
        public LinkMicSearchReq[] newArray(int size) {
            return new LinkMicSearchReq[size];
        }

        public LinkMicSearchReq createFromParcel(Parcel _aParcel) {
            byte[] _mData = _aParcel.createByteArray();
            JceInputStream _mIs = new JceInputStream();
            _mIs.warp(_mData);
            LinkMicSearchReq _mJceStruct = new LinkMicSearchReq();
            _mJceStruct.readFrom(_mIs);
            return _mJceStruct;
        }
    };
    /**
     * Shared by every instance and created on the first readFrom. It is handed to the stream
     * reader as the template for the struct at tag 0, so it must not be used as data belonging to
     * any one request.
     */
    public static UserId cache_tId;
    @Nullable
    public String sKeyword = "";
    @Nullable
    public UserId tId = null;

    public LinkMicSearchReq() {
    }

    public LinkMicSearchReq(UserId tId, String sKeyword) {
        this.tId = tId;
        this.sKeyword = sKeyword;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _mOs = new JceOutputStream();
        writeTo(_mOs);
        parcel.writeByteArray(_mOs.toByteArray());
    }

    public String className() {
        return "HUYA.LinkMicSearchReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LinkMicSearchReq";
    }

    public int hashCode() {
        // Hashes tId and sKeyword, the same fields equals compares, so equal requests hash alike.
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sKeyword)});
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LinkMicSearchReq.class != o.getClass()) {
            return false;
        }
        LinkMicSearchReq t = (LinkMicSearchReq) o;
        // The UserId comparison is delegated to JceUtil.equals, so two requests holding distinct
        // but equal UserId objects still compare equal.
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.sKeyword, t.sKeyword)) {
            return true;
        }
        return false;
    }

    public Object clone() {
        try {
            return (LinkMicSearchReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sKeyword, "sKeyword");
    }

    public void readFrom(JceInputStream _is) {
        // The template is built only once; later reads, on any instance, reuse the same object.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Both tags are read as optional, matching writeTo, which may omit either one.
        this.tId = _is.read(cache_tId, 0, false);
        this.sKeyword = _is.readString(1, false);
    }

    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tId;
        // Null fields are skipped, so a request with both fields null encodes to an empty byte
        // array.
        if (userId != null) {
            _os.write(userId, 0);
        }
        String keyword = this.sKeyword;
        if (keyword != null) {
            _os.write(keyword, 1);
        }
    }
}
