/*
 * Holds the response to a profile lookup by long id: one UserProfile carried under JCE tag 0.
 * readFrom decodes it as an optional tag using a lazily built static template shared by all
 * instances, and writeTo leaves the tag out when the profile is null. Parceling wraps the JCE
 * bytes in a single array, and equals, hashCode and display all work on the one field.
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

public class GetUserProfileByYYRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template shared by all instances, created on the first readFrom and used by the
     * stream as the decode type for tag 0.
     */
    public static UserProfile cache_tUserProfile;
    @Nullable
    public UserProfile tUserProfile = null;

    public GetUserProfileByYYRsp() {
    }

    /**
     * Keeps the given profile object itself rather than a copy.
     */
    public GetUserProfileByYYRsp(UserProfile tUserProfile) {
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
        return "HUYA.GetUserProfileByYYRsp";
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
        } else if (GetUserProfileByYYRsp.class != o.getClass()) {
            return false;
        } else {
            GetUserProfileByYYRsp t = (GetUserProfileByYYRsp) o;
            return JceUtil.equals(this.tUserProfile, t.tUserProfile);
        }
    }

    public int hashCode() {
        // For one field Arrays.hashCode gives 31+h, so a profile hash of 5 yields 36.
        int[] _h = new int[]{JceUtil.hashCode(this.tUserProfile)};
        return Arrays.hashCode(_h);
    }

    public void readFrom(JceInputStream stream) {
        if (cache_tUserProfile == null) {
            cache_tUserProfile = new UserProfile();
        }

        // Tag 0 is read with the optional flag.
        this.tUserProfile = stream.read(cache_tUserProfile, 0, false);
    }

    /**
     * A null profile writes nothing, leaving the encoded output empty.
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
     * Encodes through writeTo and gives the parcel the bytes as one array; flags is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserProfileByYYRsp";
    }

    public static final Parcelable.Creator<GetUserProfileByYYRsp> CREATOR = new Parcelable.Creator<GetUserProfileByYYRsp>() {
        // Mirrors writeToParcel by reading the byte array, wrapping it in a JCE stream and
        // decoding into a new instance.
        public GetUserProfileByYYRsp createFromParcel(Parcel source) {
            byte[] recvBytes = source.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(recvBytes);
            GetUserProfileByYYRsp item = new GetUserProfileByYYRsp();
            item.readFrom(in);
            return item;
        }

        public GetUserProfileByYYRsp[] newArray(int size) {
            return new GetUserProfileByYYRsp[size];
        }
    };
}
