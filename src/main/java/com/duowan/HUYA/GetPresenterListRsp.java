/*
 * Wraps a list of UserProfile entries as a one-field JCE response under tag 0, with Parcel support
 * built on that same encoding. writeToParcel encodes through writeTo and CREATOR decodes through
 * readFrom, so both sides rely on tag 0 staying unchanged.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetPresenterListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared decode template created on the first readFrom; its one UserProfile element only tells
     * the stream which element type to build.
     */
    public static ArrayList<UserProfile> cache_vUserProfile;

    @Nullable
    public ArrayList<UserProfile> vUserProfile = null;

    public GetPresenterListRsp() {

    }

    public GetPresenterListRsp(ArrayList<UserProfile> vUserProfile) {
        this.vUserProfile = vUserProfile;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        new JceDisplayer(builder, indent).display(this.vUserProfile, "vUserProfile");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && o.getClass() == GetPresenterListRsp.class) {
            GetPresenterListRsp other = (GetPresenterListRsp) o;
            // Equality, like hashCode, rests on the list alone, compared through JceUtil.
            return JceUtil.equals(this.vUserProfile, other.vUserProfile);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.vUserProfile)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if (null == cache_vUserProfile) {
            cache_vUserProfile = new ArrayList();
            UserProfile profile = new UserProfile();
            cache_vUserProfile.add(profile);
        }

        // Raw cast of the decoded list; the element type comes from the template above, and the
        // false flag marks tag 0 as not required.
        this.vUserProfile = (ArrayList) stream.read(cache_vUserProfile, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null list writes nothing, so a default instance encodes with no tag 0 at all.
        if (null != this.vUserProfile) {
            stream.write(this.vUserProfile, 0);
        }
    }

    public static final Creator<GetPresenterListRsp> CREATOR = new Creator<GetPresenterListRsp>() {
        public GetPresenterListRsp createFromParcel(Parcel parcel) {
            // The byte array must be the one written by writeToParcel, since readFrom expects a
            // JCE encoding.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetPresenterListRsp rsp = new GetPresenterListRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public GetPresenterListRsp[] newArray(int size) {
            return new GetPresenterListRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.GetPresenterListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterListRsp";
    }
}
