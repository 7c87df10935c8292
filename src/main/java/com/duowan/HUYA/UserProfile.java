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
 * UserProfile: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class UserProfile extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserBase tUserBase = null;
    @Nullable
    public PresenterBase tPresenterBase = null;
    @Nullable
    public GameLiveInfo tRecentLive = null;

    // Prototypes that tell the stream which types to decode.
    public static UserBase cache_tUserBase = null;
    public static PresenterBase cache_tPresenterBase = null;
    public static GameLiveInfo cache_tRecentLive = null;

    public UserProfile() {
    }

    public UserProfile(UserBase tUserBase, PresenterBase tPresenterBase, GameLiveInfo tRecentLive) {
        this.tUserBase = tUserBase;
        this.tPresenterBase = tPresenterBase;
        this.tRecentLive = tRecentLive;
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
        _ds.display(this.tUserBase, "tUserBase");
        _ds.display(this.tPresenterBase, "tPresenterBase");
        _ds.display(this.tRecentLive, "tRecentLive");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || UserProfile.class != o.getClass()) {
            return false;
        }
        UserProfile t = (UserProfile) o;
        return JceUtil.equals(this.tUserBase, t.tUserBase)
                && JceUtil.equals(this.tPresenterBase, t.tPresenterBase)
                && JceUtil.equals(this.tRecentLive, t.tRecentLive);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserBase), JceUtil.hashCode(this.tPresenterBase), JceUtil.hashCode(this.tRecentLive)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tUserBase == null) {
            cache_tUserBase = new UserBase();
        }
        this.tUserBase = _is.read(cache_tUserBase, 0, false);
        if (cache_tPresenterBase == null) {
            cache_tPresenterBase = new PresenterBase();
        }
        this.tPresenterBase = _is.read(cache_tPresenterBase, 1, false);
        if (cache_tRecentLive == null) {
            cache_tRecentLive = new GameLiveInfo();
        }
        this.tRecentLive = _is.read(cache_tRecentLive, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tUserBase != null) {
            _os.write(this.tUserBase, 0);
        }
        if (this.tPresenterBase != null) {
            _os.write(this.tPresenterBase, 1);
        }
        if (this.tRecentLive != null) {
            _os.write(this.tRecentLive, 2);
        }
    }

    public UserBase getTUserBase() {
        return tUserBase;
    }

    public void setTUserBase(UserBase tUserBase) {
        this.tUserBase = tUserBase;
    }

    public PresenterBase getTPresenterBase() {
        return tPresenterBase;
    }

    public void setTPresenterBase(PresenterBase tPresenterBase) {
        this.tPresenterBase = tPresenterBase;
    }

    public GameLiveInfo getTRecentLive() {
        return tRecentLive;
    }

    public void setTRecentLive(GameLiveInfo tRecentLive) {
        this.tRecentLive = tRecentLive;
    }

    public UserBase getUserBase() {
        return tUserBase;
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

    public static final Parcelable.Creator<UserProfile> CREATOR = new Parcelable.Creator<UserProfile>() {
        public UserProfile createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            UserProfile result = new UserProfile();
            result.readFrom(_is);
            return result;
        }

        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };

    public String className() {
        return "HUYA.UserProfile";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserProfile";
    }
}
