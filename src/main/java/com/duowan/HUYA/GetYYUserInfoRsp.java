/*
 * Response payload holding a yyid, a uid, a nickname, an avatar URL and a huya id at JCE tags 0 to
 * 4. readFrom and writeTo must use the same tag for each field, because writeToParcel stores
 * writeTo's bytes in a Parcel and CREATOR rebuilds the object by running readFrom over them. Every
 * field is a long or a String, so no static decode template is kept.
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

public class GetYYUserInfoRsp extends JceStruct implements Cloneable, Parcelable{
    //yyid
    public long lYYID = 0L;

    //uid
    public long lUid = 0L;

    //用户昵称
    @Nullable
    public String sNick = "";

    //用户头像url
    @Nullable
    public String sAvatarUrl = "";

    //虎牙id
    @Nullable
    public String sHuyaId = "";

    public GetYYUserInfoRsp() {
    }
    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, it is swallowed and null is returned.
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
        _os.display(this.lYYID, "lYYID");
        _os.display(this.lUid, "lUid");
        _os.display(this.sNick, "sNick");
        _os.display(this.sAvatarUrl, "sAvatarUrl");
        _os.display(this.sHuyaId, "sHuyaId");
    }
    @Override
    public boolean equals(Object myObj) {
        if (this == myObj)
            return true;
        if (null == myObj)
            return false;
        if (GetYYUserInfoRsp.class != myObj.getClass())
            return false;
        GetYYUserInfoRsp myClz = (GetYYUserInfoRsp) myObj;
        // Only an object of exactly this class can be equal; the fields are checked in tag order,
        // and the check stops at the first one that differs.
        return  JceUtil.equals(this.lYYID, myClz.lYYID) && JceUtil.equals(this.lUid, myClz.lUid) && JceUtil.equals(this.sNick, myClz.sNick) && JceUtil.equals(this.sAvatarUrl, myClz.sAvatarUrl) && JceUtil.equals(this.sHuyaId, myClz.sHuyaId);
    }
    @Override
    public int hashCode() {
        int result = 1;
        // Starting from 1, with field hashes a to e the result is 28629151 + 923521a + 29791b +
        // 961c + 31d + e, which wraps on int overflow.
        result = 31 * result + JceUtil.hashCode(this.lYYID);
        result = 31 * result + JceUtil.hashCode(this.lUid);
        result = 31 * result + JceUtil.hashCode(this.sNick);
        result = 31 * result + JceUtil.hashCode(this.sAvatarUrl);
        result = 31 * result + JceUtil.hashCode(this.sHuyaId);
        return result;
    }
    public void readFrom(JceInputStream _is) {
        // Each long read takes the field's current value as its default, so a missing tag 0 or 1
        // keeps what the object already holds, which is 0 on a fresh instance.
        this.lYYID = _is.read(this.lYYID, 0, false);
        this.lUid = _is.read(this.lUid, 1, false);
        this.sNick = _is.readString(2, false);
        this.sAvatarUrl = _is.readString(3, false);
        this.sHuyaId = _is.readString(4, false);
    }
    public void writeTo(JceOutputStream _os) {
        // The two longs are always written; each string is written only when non-null, so a null
        // nickname, avatar URL or huya id leaves its tag out.
        _os.write(this.lYYID, 0);
        _os.write(this.lUid, 1);
        if (null != this.sNick) {
            _os.write(this.sNick, 2);
        }
        if (null != this.sAvatarUrl) {
            _os.write(this.sAvatarUrl, 3);
        }
        if (null != this.sHuyaId) {
            _os.write(this.sHuyaId, 4);
        }
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel _out, int flag) {
        // The flag is unused; the whole object crosses the Parcel as one byte array.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }
    public GetYYUserInfoRsp(long lYYID, long lUid, String sNick, String sAvatarUrl, String sHuyaId) {
        this.lYYID = lYYID;
        this.lUid = lUid;
        this.sNick = sNick;
        this.sAvatarUrl = sAvatarUrl;
        this.sHuyaId = sHuyaId;
    }
    public static final Creator<GetYYUserInfoRsp> CREATOR = new Creator<GetYYUserInfoRsp>() {
        @Override
        public GetYYUserInfoRsp createFromParcel(Parcel in) {
            JceInputStream _is = new JceInputStream();
            // createByteArray reads back the array that writeToParcel wrote; because decoding
            // fills a new instance, a long tag absent from the bytes stays 0.
            _is.warp(in.createByteArray());
            GetYYUserInfoRsp stClass = new GetYYUserInfoRsp();
            stClass.readFrom(_is);
            return stClass;
        }

        @Override
        public GetYYUserInfoRsp[] newArray(int size) {
            return new GetYYUserInfoRsp[size];
        }
    };
    public String className() {
        // className gives the dotted name without the Java package prefix, while fullClassName
        // gives the Java package path.
        return "HUYA.GetYYUserInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetYYUserInfoRsp";
    }
}
