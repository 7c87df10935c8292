/*
 * Wraps one nested AccompanyMasterProfile struct as JCE tag 0, with Parcelable support built on
 * the same encoding. writeTo writes the nested struct only when it is set. readFrom decodes tag 0
 * using a static prototype instance to tell the stream the type. writeToParcel and CREATOR move
 * the encoded bytes through a parcel as one byte array.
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

public class SearchMasterProfile extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public AccompanyMasterProfile tMasterProfile = null;

    public SearchMasterProfile() {
    }

    /**
     * Keeps the given reference rather than a copy, so later changes to that profile object are
     * seen here.
     */
    public SearchMasterProfile(AccompanyMasterProfile tMasterProfile) {
        this.tMasterProfile = tMasterProfile;
    }

    public String className() {
        return "HUYA.SearchMasterProfile";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SearchMasterProfile";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns null rather than throwing when the superclass refuses to clone.
     */
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return object;
    }

    public void display(StringBuilder builder, int level) {
        new JceDisplayer(builder, level).display(this.tMasterProfile, "tMasterProfile");
    }

    /**
     * Equality depends only on the nested profile, compared through JceUtil.equals once the exact
     * class matches.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            if (SearchMasterProfile.class != other.getClass()) {
                return false;
            }
            SearchMasterProfile that = (SearchMasterProfile) other;
            return JceUtil.equals(this.tMasterProfile, that.tMasterProfile);
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tMasterProfile)});
    }

    /**
     * The cached empty profile serves only as a type sample for decoding tag 0. The field takes
     * whatever the stream returns for that tag.
     */
    public void readFrom(JceInputStream stream) {
        if (cache_tMasterProfile == null) {
            cache_tMasterProfile = new AccompanyMasterProfile();
        }
        this.tMasterProfile = stream.read(cache_tMasterProfile, 0, false);
    }

    /**
     * When tMasterProfile is null nothing is written, so the encoded form of such an instance
     * holds no tags.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.tMasterProfile != null) {
            stream.write(this.tMasterProfile, 0);
        }
    }

    /**
     * Reverses writeToParcel by unwrapping the byte array and decoding it with readFrom into a new
     * instance.
     */
    public static final Creator<SearchMasterProfile> CREATOR = new Creator<SearchMasterProfile>() {
        public SearchMasterProfile createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            SearchMasterProfile profile = new SearchMasterProfile();
            profile.readFrom(stream);
            return profile;
        }

        public SearchMasterProfile[] newArray(int size) {
            return new SearchMasterProfile[size];
        }
    };
    /**
     * The prototype is static and shared by all instances. It is created on the first readFrom
     * call and reused after that.
     */
    public static AccompanyMasterProfile cache_tMasterProfile;
}
