/*
 * Holds a request made of a UserId and three numeric fields, and converts it to and from the JCE
 * format under tags 0 to 3. The Parcelable side stores exactly the bytes writeTo produces and
 * rebuilds an instance through readFrom, so those two methods must stay in step. Equality and
 * hashing both cover all four fields.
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

public class GetExpressionEmoticonPackageReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared sample UserId, created on the first readFrom, that gives the reader the type to
     * decode tag 0 into.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public long lPid = 0;
    public int iGid = 0;
    public int iSceneType = 0;

    /**
     * Leaves tId null and the three numbers at zero.
     */
    public GetExpressionEmoticonPackageReq() {
    }

    public GetExpressionEmoticonPackageReq(UserId tId, long lPid, int iGid, int iSceneType) {
        this.tId = tId;
        this.lPid = lPid;
        this.iGid = iGid;
        this.iSceneType = iSceneType;
    }

    public String className() {
        return "HUYA.GetExpressionEmoticonPackageReq";
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iGid), JceUtil.hashCode(this.iSceneType)});
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetExpressionEmoticonPackageReq.class != o.getClass()) {
            return false;
        }
        GetExpressionEmoticonPackageReq that = (GetExpressionEmoticonPackageReq) o;
        // Stops at the first differing field among tId, lPid, iGid and iSceneType; the same four
        // fields feed hashCode.
        if (!JceUtil.equals(this.tId, that.tId) || !JceUtil.equals(this.lPid, that.lPid) || !JceUtil.equals(this.iGid, that.iGid) || !JceUtil.equals(this.iSceneType, that.iSceneType)) {
            return false;
        }
        return true;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * tId is skipped when null while the three numbers are always sent, so a default request
     * writes only tags 1, 2 and 3.
     */
    public void writeTo(JceOutputStream _os) {
        UserId tId = this.tId;
        if (tId != null) {
            _os.write(tId, 0);
        }
        _os.write(this.lPid, 1);
        _os.write(this.iGid, 2);
        _os.write(this.iSceneType, 3);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Each read marks its tag optional with false. The numeric reads pass the current field
        // value, which selects the long or int overload.
        this.tId = _is.read(cache_tId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        this.iGid = _is.read(this.iGid, 2, false);
        this.iSceneType = _is.read(this.iSceneType, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iGid, "iGid");
        _ds.display(this.iSceneType, "iSceneType");
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetExpressionEmoticonPackageReq";
    }

    /**
     * Flags are ignored; the Parcel holds only the JCE bytes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetExpressionEmoticonPackageReq> CREATOR = new Parcelable.Creator<GetExpressionEmoticonPackageReq>() {

        @Override // android.os.Parcelable.Creator
        public GetExpressionEmoticonPackageReq createFromParcel(Parcel parcel) {
            // Decodes the byte array written by writeToParcel into a new instance.
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GetExpressionEmoticonPackageReq jceStruct = new GetExpressionEmoticonPackageReq();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        @Override // android.os.Parcelable.Creator
        public GetExpressionEmoticonPackageReq[] newArray(int size) {
            return new GetExpressionEmoticonPackageReq[size];
        }
    };
}
