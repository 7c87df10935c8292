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

/**
 * ModifyUserNickReq: request struct. Fields go out in tag order, 0 first; null objects are left
 * out.
 */
public class ModifyUserNickReq extends JceStruct implements Cloneable, Parcelable {
    /** nickname */
    @Nullable
    public String sNick = "";
    public int iPayType = 0;
    @Nullable
    public String sVerifyCode = "";
    /** identity of the requesting user */
    @Nullable
    public UserId tId = null;
    public int iVerifyVer = 0;

    // Prototypes that tell the stream which types to decode.
    public static UserId cache_tId = null;

    public ModifyUserNickReq() {
    }

    public ModifyUserNickReq(String sNick, int iPayType, String sVerifyCode, UserId tId, int iVerifyVer) {
        this.sNick = sNick;
        this.iPayType = iPayType;
        this.sVerifyCode = sVerifyCode;
        this.tId = tId;
        this.iVerifyVer = iVerifyVer;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.sNick, "sNick");
        _ds.display(this.iPayType, "iPayType");
        _ds.display(this.sVerifyCode, "sVerifyCode");
        _ds.display(this.tId, "tId");
        _ds.display(this.iVerifyVer, "iVerifyVer");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ModifyUserNickReq.class != o.getClass()) {
            return false;
        }
        ModifyUserNickReq t = (ModifyUserNickReq) o;
        return JceUtil.equals(this.sNick, t.sNick)
                && JceUtil.equals(this.iPayType, t.iPayType)
                && JceUtil.equals(this.sVerifyCode, t.sVerifyCode)
                && JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.iVerifyVer, t.iVerifyVer);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.iPayType), JceUtil.hashCode(this.sVerifyCode), JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iVerifyVer)});
    }

    public void readFrom(JceInputStream _is) {
        this.sNick = _is.readString(0, false);
        this.iPayType = _is.read(this.iPayType, 1, false);
        this.sVerifyCode = _is.readString(2, false);
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 3, false);
        this.iVerifyVer = _is.read(this.iVerifyVer, 4, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sNick != null) {
            _os.write(this.sNick, 0);
        }
        _os.write(this.iPayType, 1);
        if (this.sVerifyCode != null) {
            _os.write(this.sVerifyCode, 2);
        }
        if (this.tId != null) {
            _os.write(this.tId, 3);
        }
        _os.write(this.iVerifyVer, 4);
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ModifyUserNickReq> CREATOR = new Parcelable.Creator<ModifyUserNickReq>() {
        public ModifyUserNickReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            ModifyUserNickReq result = new ModifyUserNickReq();
            result.readFrom(_is);
            return result;
        }

        public ModifyUserNickReq[] newArray(int size) {
            return new ModifyUserNickReq[size];
        }
    };

    public String className() {
        return "HUYA.ModifyUserNickReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ModifyUserNickReq";
    }
}
