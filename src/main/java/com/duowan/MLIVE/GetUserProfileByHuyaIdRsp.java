/*
 * Holds a response with a single user profile, encoded as JCE field tag 0. writeTo writes the
 * profile only when it is present, and readFrom reads it back through the setter. Parceling runs
 * the same JCE encoding and moves it as one byte array. The names reported by className and
 * fullClassName use the HUYA namespace.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserProfile;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetUserProfileByHuyaIdRsp extends JceStruct
        implements Cloneable, Parcelable {
    /**
     * Sets tUserProfile to null, the same value its initializer already gives.
     */
    public GetUserProfileByHuyaIdRsp() {
        setTUserProfile(null);
    }

    public UserProfile tUserProfile = null;

    /**
     * Object.clone copies only the reference, so the clone and the original share one profile
     * object.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }


    public void display(StringBuilder sb, int l) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(this.tUserProfile, "tUserProfile");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Needs the exact class, so an instance of a subclass is never equal.
        if (GetUserProfileByHuyaIdRsp.class != o.getClass()) {
            return false;
        }
        GetUserProfileByHuyaIdRsp t = (GetUserProfileByHuyaIdRsp) o;
        return (JceUtil.equals(this.tUserProfile, t.tUserProfile));
    }

    public String className() {
        return "HUYA.GetUserProfileByHuyaIdRsp";
    }

    public UserProfile getTUserProfile() {
        return this.tUserProfile;
    }

    @Override
    public int hashCode() {
        // Hashes the one field that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserProfile)});
    }

    public void readFrom(JceInputStream _is) {
        // The shared template is made the first time any instance decodes, and later calls reuse
        // it.
        if (null == cache_tUserProfile) {
            cache_tUserProfile = new UserProfile();
        }
        setTUserProfile(_is.read(cache_tUserProfile, 0, false));
    }

    public void setTUserProfile(UserProfile tUserProfile) {
        this.tUserProfile = tUserProfile;
    }

    /**
     * With a null profile nothing is written, so the encoding holds no fields.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tUserProfile != null) {
            _os.write(this.tUserProfile, 0);
        }
    }

    /**
     * Encodes through writeTo and stores the bytes as one array, the form createFromParcel
     * expects.
     */
    public void writeToParcel(Parcel out, int parcelableFlags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] bytes = _os.toByteArray();
        out.writeByteArray(bytes);
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserProfileByHuyaIdRsp";
    }

    public static final Parcelable.Creator<GetUserProfileByHuyaIdRsp> CREATOR = new Parcelable.Creator<GetUserProfileByHuyaIdRsp>() {
        // Unwraps the byte array into a stream and decodes it into a new object through readFrom.
        public GetUserProfileByHuyaIdRsp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            GetUserProfileByHuyaIdRsp _jce_obj = new GetUserProfileByHuyaIdRsp();
            _jce_obj.readFrom(_is);
            return _jce_obj;
        }

        public GetUserProfileByHuyaIdRsp[] newArray(int size) {
            return new GetUserProfileByHuyaIdRsp[size];
        }
    };

    /**
     * Stores the given profile reference without copying it.
     */
    public GetUserProfileByHuyaIdRsp(UserProfile tUserProfile) {
        setTUserProfile(tUserProfile);
    }


    public static UserProfile cache_tUserProfile;
}
