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
 * GetUserProfileRsp: response struct. Every field is optional on read, so an absent tag leaves its
 * default.
 */
public class GetUserProfileRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserProfile tUserProfile = null;

    // Prototypes that tell the stream which types to decode.
    public static UserProfile cache_tUserProfile = null;

    public GetUserProfileRsp() {
    }

    public GetUserProfileRsp(UserProfile tUserProfile) {
        this.tUserProfile = tUserProfile;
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
        _ds.display(this.tUserProfile, "tUserProfile");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetUserProfileRsp.class != o.getClass()) {
            return false;
        }
        GetUserProfileRsp t = (GetUserProfileRsp) o;
        return JceUtil.equals(this.tUserProfile, t.tUserProfile);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserProfile)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tUserProfile == null) {
            cache_tUserProfile = new UserProfile();
        }
        this.tUserProfile = _is.read(cache_tUserProfile, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tUserProfile != null) {
            _os.write(this.tUserProfile, 0);
        }
    }

    public UserProfile getUserProfile() {
        return tUserProfile;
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

    public static final Parcelable.Creator<GetUserProfileRsp> CREATOR = new Parcelable.Creator<GetUserProfileRsp>() {
        public GetUserProfileRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GetUserProfileRsp result = new GetUserProfileRsp();
            result.readFrom(_is);
            return result;
        }

        public GetUserProfileRsp[] newArray(int size) {
            return new GetUserProfileRsp[size];
        }
    };

    public String className() {
        return "HUYA.GetUserProfileRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserProfileRsp";
    }
}
