/*
 * Holds the response to a profile lookup by string id: a single UserProfile carried under JCE tag
 * 0. readFrom decodes it as optional using a shared static template, and writeTo leaves the tag
 * out when the profile is null. The Parcelable methods wrap the same JCE encoding in one byte
 * array, and equals, hashCode and display all work on the one field.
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

public class GetUserProfileByHuyaIdRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template shared by all instances, created lazily on the first readFrom and passed to
     * the stream for decoding tag 0.
     */
    public static UserProfile cache_tUserProfile;
    @Nullable
    public UserProfile tUserProfile = null;

    public GetUserProfileByHuyaIdRsp() {
    }

    /**
     * Stores the given profile object itself; no copy is made.
     */
    public GetUserProfileByHuyaIdRsp(UserProfile tUserProfile) {
        this.tUserProfile = tUserProfile;
    }

    /**
     * Delegates to the superclass copy and returns null if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "HUYA.GetUserProfileByHuyaIdRsp";
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(this.tUserProfile, "tUserProfile");
    }

    /**
     * Only an object of exactly this class can be equal; the profile is compared through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (GetUserProfileByHuyaIdRsp.class != o.getClass()) {
            return false;
        } else {
            GetUserProfileByHuyaIdRsp t = (GetUserProfileByHuyaIdRsp) o;
            return JceUtil.equals(this.tUserProfile, t.tUserProfile);
        }
    }

    public int hashCode() {
        // For a single field Arrays.hashCode gives 31+h, so a profile hash of 10 yields 41.
        int[] _h = new int[]{JceUtil.hashCode(this.tUserProfile)};
        return Arrays.hashCode(_h);
    }

    public void readFrom(JceInputStream stream) {
        if (cache_tUserProfile == null) {
            cache_tUserProfile = new UserProfile();
        }

        // The false argument makes tag 0 optional on read.
        this.tUserProfile = stream.read(cache_tUserProfile, 0, false);
    }

    /**
     * A null profile writes nothing, so the encoded output is then empty.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.tUserProfile != null) {
            stream.write(this.tUserProfile, 0);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and passes the bytes to the parcel as one array; flags is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserProfileByHuyaIdRsp";
    }

    public static final Parcelable.Creator<GetUserProfileByHuyaIdRsp> CREATOR = new Parcelable.Creator<GetUserProfileByHuyaIdRsp>() {
        // Reverses writeToParcel: it reads the byte array, wraps it in a JCE stream and fills a
        // new instance through readFrom.
        public GetUserProfileByHuyaIdRsp createFromParcel(Parcel source) {
            byte[] recvBytes = source.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(recvBytes);
            GetUserProfileByHuyaIdRsp item = new GetUserProfileByHuyaIdRsp();
            item.readFrom(in);
            return item;
        }

        public GetUserProfileByHuyaIdRsp[] newArray(int size) {
            return new GetUserProfileByHuyaIdRsp[size];
        }
    };
}
