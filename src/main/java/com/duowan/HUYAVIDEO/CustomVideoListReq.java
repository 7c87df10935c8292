/*
 * Carries a paged list query made of a numeric id, a keyword, a page index, a page size and an
 * optional nested UserId, encoded as JCE tags 0 to 4. writeTo and readFrom walk the fields in the
 * same tag order. The Parcelable methods wrap those same bytes, so a parcel round trip runs
 * writeTo, then a byte array, then readFrom. The nested UserId is decoded through a static
 * prototype that is created on first use.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CustomVideoListReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<CustomVideoListReq> CREATOR = new Parcelable.Creator<CustomVideoListReq>() {
        @Override
        public CustomVideoListReq createFromParcel(Parcel _os) {
            byte[] byteArray = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(byteArray);
            CustomVideoListReq _result = new CustomVideoListReq();
            _result.readFrom(_is);
            return _result;
        }

        @Override
        public CustomVideoListReq[] newArray(int size) {
            return new CustomVideoListReq[size];
        }
    };
    /**
     * Shared by all instances and created on the first readFrom. Its only job is to tell the
     * stream which struct type sits at tag 4.
     */
    public static UserId cache_userId;
    public long id = 0;
    @Nullable
    public String keyword = "";
    /**
     * Nothing here checks pageIndex or pageSize, so zero or negative values are encoded exactly as
     * given.
     */
    public int pageIndex = 0;
    public int pageSize = 0;
    @Nullable
    public UserId userId = null;

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.keyword, "keyword");
        _ds.display(this.pageIndex, "pageIndex");
        _ds.display(this.pageSize, "pageSize");
        _ds.display(this.userId, "userId");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || CustomVideoListReq.class != _o.getClass()) {
            return false;
        }
        CustomVideoListReq other = (CustomVideoListReq) _o;
        // The exact class must match, and all five fields are compared. hashCode uses the same
        // five fields and must stay in step with this method.
        return JceUtil.equals(this.id, other.id) && JceUtil.equals(this.keyword, other.keyword) && JceUtil.equals(this.pageIndex, other.pageIndex) && JceUtil.equals(this.pageSize, other.pageSize) && JceUtil.equals(this.userId, other.userId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.keyword), JceUtil.hashCode(this.pageIndex), JceUtil.hashCode(this.pageSize), JceUtil.hashCode(this.userId)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.id = _is.read(this.id, 0, false);
        this.keyword = _is.readString(1, false);
        this.pageIndex = _is.read(this.pageIndex, 2, false);
        this.pageSize = _is.read(this.pageSize, 3, false);
        // The prototype has to exist before the read at tag 4, which is why the null check comes
        // first.
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        this.userId = _is.read(cache_userId, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        // A null keyword or userId leaves tag 1 or tag 4 out of the stream. The id, page index and
        // page size are always written.
        String keyword = this.keyword;
        if (keyword != null) {
            _os.write(keyword, 1);
        }
        _os.write(this.pageIndex, 2);
        _os.write(this.pageSize, 3);
        UserId userId = this.userId;
        if (userId != null) {
            _os.write(userId, 4);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public CustomVideoListReq() {
    }

    public CustomVideoListReq(long id, String keyword, int pageIndex, int pageSize, UserId userId) {
        this.id = id;
        this.keyword = keyword;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.userId = userId;
    }

    public String className() {
        return "HUYAVIDEO.CustomVideoListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.CustomVideoListReq";
    }
}
