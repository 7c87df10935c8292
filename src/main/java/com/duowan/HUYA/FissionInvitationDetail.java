/*
 * Describes one invitation entry (status, an embedded FissionInvitationAward, two user ids, an
 * invited type, avatar URL, nickname and invite time) and maps it to JCE tags 0 to 7. The award at
 * tag 1 is encoded as a nested struct, so this record's bytes contain a complete award record.
 * Parcel transport wraps the JCE bytes in a single byte array. equals, hashCode and display walk
 * the same eight fields.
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

public class FissionInvitationDetail extends JceStruct implements Cloneable, Parcelable {
    public static int cache_iInvedType;
    /**
     * Prototype award passed to the stream for tag 1 so it knows which struct type to decode. It
     * is created on the first readFrom call and shared by all instances.
     */
    public static FissionInvitationAward cache_tAward;
    public int iInvedType = 0;
    public int iStatus = 0;
    public long lInvUid = 0;
    public long lInvedTime = 0;
    public long lInvedUid = 0;
    @Nullable
    public String sAvatarUrl = "";
    @Nullable
    public String sNickName = "";
    @Nullable
    public FissionInvitationAward tAward = null;

    public FissionInvitationDetail() {
    }

    /**
     * Parameters follow tag order 0 to 7. tAward and the strings are kept by reference.
     */
    public FissionInvitationDetail(int iStatus, FissionInvitationAward tAward, long lInvedUid, int iInvedType, String sAvatarUrl, String sNickName, long lInvUid, long lInvedTime) {
        this.iStatus = iStatus;
        this.tAward = tAward;
        this.lInvedUid = lInvedUid;
        this.iInvedType = iInvedType;
        this.sAvatarUrl = sAvatarUrl;
        this.sNickName = sNickName;
        this.lInvUid = lInvUid;
        this.lInvedTime = lInvedTime;
    }

    public static final Parcelable.Creator<FissionInvitationDetail> CREATOR = new Parcelable.Creator<FissionInvitationDetail>() {
        @Override
        public FissionInvitationDetail createFromParcel(Parcel _aParcel) {
            // Paired with writeToParcel: the parcel holds only the JCE byte array, which readFrom
            // decodes into a new instance.
            byte[] _jceStrByte = _aParcel.createByteArray();
            com.duowan.taf.jce.JceInputStream _jceIS = new com.duowan.taf.jce.JceInputStream();
            _jceIS.warp(_jceStrByte);
            FissionInvitationDetail _jceRet = new FissionInvitationDetail();
            _jceRet.readFrom(_jceIS);
            return _jceRet;
        }

        @Override
        public FissionInvitationDetail[] newArray(int size) {
            return new FissionInvitationDetail[size];
        }
    };

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The result of super.clone is returned directly, so unless the superclass copies
            // deeper, the clone and the original share one tAward object. Changing that award
            // through one changes it for both.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // Unlike FissionInvitationAward, this struct starts at tag 0. Every read is optional, so
        // primitives whose tags are missing keep their current values, which are 0 on a fresh
        // object.
        this.iStatus = _os.read(this.iStatus, 0, false);
        if (cache_tAward == null) {
            cache_tAward = new FissionInvitationAward();
        }
        this.tAward = _os.read(cache_tAward, 1, false);
        this.lInvedUid = _os.read(this.lInvedUid, 2, false);
        this.iInvedType = _os.read(this.iInvedType, 3, false);
        // Strings get no current-value default, so a missing tag 4 or 5 is decided by readString
        // rather than by the "" initialisers.
        this.sAvatarUrl = _os.readString(4, false);
        this.sNickName = _os.readString(5, false);
        this.lInvUid = _os.read(this.lInvUid, 6, false);
        this.lInvedTime = _os.read(this.lInvedTime, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iStatus, 0);
        // A null tAward, sAvatarUrl or sNickName leaves tag 1, 4 or 5 out of the stream. The
        // primitive fields are passed to the stream on every call, even when they are 0.
        FissionInvitationAward award = this.tAward;
        if (award != null) {
            _os.write(award, 1);
        }
        _os.write(this.lInvedUid, 2);
        _os.write(this.iInvedType, 3);
        String avatarUrl = this.sAvatarUrl;
        if (avatarUrl != null) {
            _os.write(avatarUrl, 4);
        }
        String nickName = this.sNickName;
        if (nickName != null) {
            _os.write(nickName, 5);
        }
        _os.write(this.lInvUid, 6);
        _os.write(this.lInvedTime, 7);
    }

    @Override
    public void writeToParcel(Parcel _aParcel, int flags) {
        // Encodes the whole entry, including the nested award, with writeTo and stores it as one
        // byte array. flags is not used.
        com.duowan.taf.jce.JceOutputStream _jceOS = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_jceOS);
        _aParcel.writeByteArray(_jceOS.toByteArray());
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints the fields in tag order; the nested award is shown through the displayer at
        // _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.tAward, "tAward");
        _ds.display(this.lInvedUid, "lInvedUid");
        _ds.display(this.iInvedType, "iInvedType");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.lInvUid, "lInvUid");
        _ds.display(this.lInvedTime, "lInvedTime");
    }

    @Override // java.lang.Object
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || FissionInvitationDetail.class != _o.getClass()) {
            return false;
        }
        FissionInvitationDetail _t = (FissionInvitationDetail) _o;
        // tAward is compared with the award's own equals, which checks all eleven of its fields.
        // hashCode uses the same eight fields as here, so equal details hash alike.
        return JceUtil.equals(this.iStatus, _t.iStatus) && JceUtil.equals(this.tAward, _t.tAward) && JceUtil.equals(this.lInvedUid, _t.lInvedUid) && JceUtil.equals(this.iInvedType, _t.iInvedType) && JceUtil.equals(this.sAvatarUrl, _t.sAvatarUrl) && JceUtil.equals(this.sNickName, _t.sNickName) && JceUtil.equals(this.lInvUid, _t.lInvUid) && JceUtil.equals(this.lInvedTime, _t.lInvedTime);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.tAward), JceUtil.hashCode(this.lInvedUid), JceUtil.hashCode(this.iInvedType), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.lInvUid), JceUtil.hashCode(this.lInvedTime)});
    }

    /**
     * Return the struct's name with and without the Java package prefix.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.FissionInvitationDetail";
    }

    public String className() {
        return "HUYA.FissionInvitationDetail";
    }
}
