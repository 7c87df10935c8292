/*
 * Models the reply to a profile update as a Jce struct with three optional fields: the updated
 * profile at tag 0, a tip text at tag 1 and a verify url at tag 2. writeTo skips null fields and
 * readFrom reads each tag as optional. The Parcelable methods wrap that same encoding in a byte
 * array. equals and hashCode cover all three fields.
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

public class SetUserProfileRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decoding template for tag 0, created on the first readFrom and shared by all instances
     * through this static field.
     */
    public static UserProfile cache_tUserProfile;

    public SetUserProfileRsp() {}

    /**
     * Shallow copy, so tUserProfile is shared between the clone and the original.
     */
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
        _jd.display(tUserProfile, "tUserProfile");
        _jd.display(sTip, "sTip");
        _jd.display(sVerifyUrl, "sVerifyUrl");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // The exact class check keeps subclasses from comparing equal.
        if (SetUserProfileRsp.class != o.getClass()) {
            return false;
        }
        SetUserProfileRsp t = (SetUserProfileRsp) o;
        return JceUtil.equals(tUserProfile, t.tUserProfile)
               && JceUtil.equals(sTip, t.sTip)
               && JceUtil.equals(sVerifyUrl, t.sVerifyUrl);
    }

    /**
     * Three slots in tag order, matching the fields that equals compares.
     */
    public int hashCode() {
        final int[] arr = new int[3];
        arr[0] = JceUtil.hashCode(tUserProfile);
        arr[1] = JceUtil.hashCode(sTip);
        arr[2] = JceUtil.hashCode(sVerifyUrl);
        return Arrays.hashCode(arr);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tUserProfile) {
            cache_tUserProfile = new UserProfile();
        }
        // The result of the read replaces tUserProfile outright, whatever value the field held
        // before.
        tUserProfile =
                _is.read(cache_tUserProfile, 0, false);
        // Both strings are optional, so input that lacks tag 1 or 2 does not fail at this step.
        sTip = _is.readString(1, false);
        sVerifyUrl = _is.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Any null field is left out of the output, so a null profile produces no tag 0.
        if (null != tUserProfile) {
            _os.write(tUserProfile, 0);
        }
        if (null != sTip) {
            _os.write(sTip, 1);
        }
        if (null != sVerifyUrl) {
            _os.write(sVerifyUrl, 2);
        }
    }

    /**
     * Stores the arguments as given; nulls are allowed and are then skipped by writeTo.
     */
    public SetUserProfileRsp(UserProfile tUserProfile, String sTip, String sVerifyUrl) {
        this.tUserProfile = tUserProfile;
        this.sTip = sTip;
        this.sVerifyUrl = sVerifyUrl;
    }

    @Nullable
    public UserProfile tUserProfile =
            null;  //用户个人资料

    /**
     * Defaults to an empty string, which unlike null is still written at tag 1.
     */
    @Nullable
    public String sTip = "";  //提示文案

    @Nullable
    public String sVerifyUrl = "";


    public String className() {
        return "HUYA.SetUserProfileRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetUserProfileRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SetUserProfileRsp> CREATOR = new Creator<SetUserProfileRsp>() {

        @Override
        public SetUserProfileRsp createFromParcel(final Parcel in) {
            // Rebuilds the reply from the byte array that writeToParcel wrote, starting from a
            // default instance.
            final byte[] data = in.createByteArray();
            final JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            final SetUserProfileRsp result = new SetUserProfileRsp();
            result.readFrom(inputStream);
            return result;
        }

        @Override
        public SetUserProfileRsp[] newArray(final int size) {
            return new SetUserProfileRsp[size];
        }
    };

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        final JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }
}
