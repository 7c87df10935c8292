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

import app.core.ProfileSetType;

/**
 * 个人资料
 */
public class SetUserProfileReq extends JceStruct implements Cloneable, Parcelable {
    public static UserId cache_tId;

    /**
     * Static int with no reader or writer in this class; readFrom uses the instance field setType
     * instead.
     */
    public static int cache_setType;

    /**
     * Leaves every field at its initializer value, such as -1 for gender and birthday.
     */
    public SetUserProfileReq() {}

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(tId, "tId");
        _jd.display(iGender, "iGender");
        _jd.display(iBirthday, "iBirthday");
        _jd.display(sSign, "sSign");
        _jd.display(sArea, "sArea");
        _jd.display(sLocation, "sLocation");
        _jd.display(sNickName, "sNickName");
        _jd.display(setType, "setType");
        _jd.display(iVerifyVer, "iVerifyVer");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (SetUserProfileReq.class != o.getClass()) {
            return false;
        }
        SetUserProfileReq t = (SetUserProfileReq) o;
        // Compares all nine fields in tag order, and the class check above means subclasses never
        // match.
        return JceUtil.equals(tId, t.tId) && JceUtil.equals(iGender, t.iGender)
               && JceUtil.equals(iBirthday, t.iBirthday) && JceUtil.equals(sSign, t.sSign)
               && JceUtil.equals(sArea, t.sArea)
               && JceUtil.equals(sLocation, t.sLocation)
               && JceUtil.equals(sNickName, t.sNickName)
               && JceUtil.equals(setType, t.setType) && JceUtil.equals(iVerifyVer, t.iVerifyVer);
    }

    /**
     * One slot per field, in the same order as equals, so equal objects hash alike.
     */
    public int hashCode() {
        final int[] arr = new int[9];
        arr[0] = JceUtil.hashCode(tId);
        arr[1] = JceUtil.hashCode(iGender);
        arr[2] = JceUtil.hashCode(iBirthday);
        arr[3] = JceUtil.hashCode(sSign);
        arr[4] = JceUtil.hashCode(sArea);
        arr[5] = JceUtil.hashCode(sLocation);
        arr[6] = JceUtil.hashCode(sNickName);
        arr[7] = JceUtil.hashCode(setType);
        arr[8] = JceUtil.hashCode(iVerifyVer);
        return Arrays.hashCode(arr);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        tId = _is.read(cache_tId, 0, false);
        // Passes the current field value to the read call as the template for an optional int.
        iGender = _is.read(iGender, 1, false);
        iBirthday = _is.read(iBirthday, 2, false);
        sSign = _is.readString(3, false);
        sArea = _is.readString(4, false);
        sLocation = _is.readString(5, false);
        sNickName = _is.readString(6, false);
        setType = _is.read(setType, 7, false);
        iVerifyVer = _is.read(iVerifyVer, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
        // Ints are never null-checked, so a default of -1 is still sent at tags 1 and 2.
        _os.write(iGender, 1);
        _os.write(iBirthday, 2);
        // A null string is skipped, so the receiver sees no tag 3; the default marker, however, is
        // non-null and is sent as it is.
        if (null != sSign) {
            _os.write(sSign, 3);
        }
        if (null != sArea) {
            _os.write(sArea, 4);
        }
        if (null != sLocation) {
            _os.write(sLocation, 5);
        }
        if (null != sNickName) {
            _os.write(sNickName, 6);
        }
        _os.write(setType, 7);
        _os.write(iVerifyVer, 8);
    }

    /**
     * Assigns the arguments directly after the initializers have run, so passing null for tId or a
     * string later drops that tag from writeTo.
     */
    public SetUserProfileReq(UserId tId, int iGender, int iBirthday, String sSign, String sArea,
            String sLocation, String sNickName, int setType, int iVerifyVer) {
        this.tId = tId;
        this.iGender = iGender;
        this.iBirthday = iBirthday;
        this.sSign = sSign;
        this.sArea = sArea;
        this.sLocation = sLocation;
        this.sNickName = sNickName;
        this.setType = setType;
        this.iVerifyVer = iVerifyVer;
    }

    @Nullable
    public UserId tId = null;

    public int iGender = -1;  // 性别

    public int iBirthday = -1;

    /**
     * Non-null default, so a request built without setting sSign still writes this exact text at
     * tag 3.
     */
    @Nullable
    public String sSign = "[NOMODIFY]";

    @Nullable
    public String sArea = "";  // 所属地区

    @Nullable
    public String sLocation = "";  // 位置

    @Nullable
    public String sNickName = "";  // 昵称

    /**
     * Evaluated for each new instance, taking its value from ProfileSetType.DEFAULT; it is always
     * written at tag 7.
     */
    public int setType = ProfileSetType.DEFAULT.getValue();  // 操作类型

    public int iVerifyVer = 0;


    public String className() {
        return "HUYA.SetUserProfileReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetUserProfileReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SetUserProfileReq> CREATOR = new Creator<SetUserProfileReq>() {

        @Override
        public SetUserProfileReq createFromParcel(final Parcel in) {
            // Reverses writeToParcel, which stores the Jce encoding as a single byte array.
            final byte[] data = in.createByteArray();
            final JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            final SetUserProfileReq result = new SetUserProfileReq();
            result.readFrom(inputStream);
            return result;
        }

        @Override
        public SetUserProfileReq[] newArray(final int size) {
            return new SetUserProfileReq[size];
        }
    };

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        final JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

}
