/*
 * Request payload carrying a UserId, a long yyid and a string alias, encoded as JCE tags 0, 1 and
 * 2 for a remote peer and for Android Parcels. writeTo and readFrom are the one encoding:
 * writeToParcel runs writeTo into a byte array, and CREATOR feeds those bytes back through
 * readFrom. The tag numbers must therefore agree in both methods. The static cache_tId is shared
 * by every instance and is created on the first readFrom.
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

// 根据唯一用户别名+YYuid,huyaUid等获取用户信息
public class GetYYUserInfoReq extends JceStruct implements Cloneable, Parcelable{
    //用户基础信息
    @Nullable
    public UserId tId = null;

    //yyid
    public long lYYID = 0L;

    //唯一用户别名
    @Nullable
    public String sUserId = "";

    public GetYYUserInfoReq() {
    }
    @Override
    public Object clone() {
        // If the superclass throws CloneNotSupportedException, it is swallowed and null is
        // returned, so a caller may get null back.
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.lYYID, "lYYID");
        _os.display(this.sUserId, "sUserId");
    }
    @Override
    public boolean equals(Object myObj) {
        if (this == myObj)
            return true;
        if (null == myObj)
            return false;
        if (GetYYUserInfoReq.class != myObj.getClass())
            return false;
        GetYYUserInfoReq myClz = (GetYYUserInfoReq) myObj;
        // The class check is exact, so a subclass instance never equals this one; the fields are
        // compared in tag order and the && stops at the first mismatch.
        return  JceUtil.equals(this.tId, myClz.tId) && JceUtil.equals(this.lYYID, myClz.lYYID) && JceUtil.equals(this.sUserId, myClz.sUserId);
    }
    @Override
    public int hashCode() {
        int result = 1;
        // The fields are folded in the same order equals checks them: with hashes a, b and c the
        // result is 29791 + 961a + 31b + c in int arithmetic, which may wrap.
        result = 31 * result + JceUtil.hashCode(this.tId);
        result = 31 * result + JceUtil.hashCode(this.lYYID);
        result = 31 * result + JceUtil.hashCode(this.sUserId);
        return result;
    }
    public void readFrom(JceInputStream _is) {
        // The UserId template is made only while the static field is null and is then reused by
        // every later decode of tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // The current lYYID is passed as the default, so a stream without tag 1 leaves the field
        // as it was, which is 0 on a fresh object.
        this.lYYID = _is.read(this.lYYID, 1, false);
        this.sUserId = _is.readString(2, false);
    }
    public static UserId cache_tId;
    public void writeTo(JceOutputStream _os) {
        // A null tId or sUserId is skipped, so its tag is absent from the output; lYYID is a
        // primitive and is always written.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lYYID, 1);
        if (null != this.sUserId) {
            _os.write(this.sUserId, 2);
        }
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel _out, int flag) {
        // The flag is ignored; the Parcel carries only the JCE bytes from writeTo.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }
    public GetYYUserInfoReq(UserId tId, long lYYID, String sUserId) {
        this.tId = tId;
        this.lYYID = lYYID;
        this.sUserId = sUserId;
    }
    public static final Creator<GetYYUserInfoReq> CREATOR = new Creator<GetYYUserInfoReq>() {
        @Override
        public GetYYUserInfoReq createFromParcel(Parcel in) {
            JceInputStream _is = new JceInputStream();
            // This reverses writeToParcel: the byte array is wrapped into a stream and decoded
            // into a newly built default instance.
            _is.warp(in.createByteArray());
            GetYYUserInfoReq stClass = new GetYYUserInfoReq();
            stClass.readFrom(_is);
            return stClass;
        }

        @Override
        public GetYYUserInfoReq[] newArray(int size) {
            return new GetYYUserInfoReq[size];
        }
    };
    public String className() {
        return "HUYA.GetYYUserInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetYYUserInfoReq";
    }
}
