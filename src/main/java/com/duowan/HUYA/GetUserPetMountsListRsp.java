/*
 * Holds a pet-mounts list response, a list of UserPetMountsInfo entries plus one
 * UserPetMountsProperDIYInfo, and converts it to and from the JCE tagged binary format. The list
 * uses tag 0 and the DIY info uses tag 1; both are optional on read and are left out on write when
 * null. Static template objects, built lazily in readFrom and shared by all instances, tell the
 * stream which types to decode. Parceling wraps the same JCE bytes in one byte array, so the
 * parcel layout follows the tag layout.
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

public class GetUserPetMountsListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template list holding one element; the stream uses that element to learn the type of
     * each decoded list entry.
     */
    public static ArrayList<UserPetMountsInfo> cache_vPetMountsInfo;
    @Nullable
    public ArrayList<UserPetMountsInfo> vPetMountsInfo = null;

    public static UserPetMountsProperDIYInfo cache_tProperDIYInfo;
    @Nullable
    public UserPetMountsProperDIYInfo tProperDIYInfo = null;

    public GetUserPetMountsListRsp() {
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later changes to that list show
     * through this response.
     */
    public GetUserPetMountsListRsp(ArrayList<UserPetMountsInfo> vPetMountsInfo, UserPetMountsProperDIYInfo tProperDIYInfo) {
        this.vPetMountsInfo = vPetMountsInfo;
        this.tProperDIYInfo = tProperDIYInfo;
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
        return "HUYA.GetUserPetMountsListRsp";
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(this.vPetMountsInfo, "vPetMountsInfo");
        _ds.display(this.tProperDIYInfo, "tProperDIYInfo");
    }

    /**
     * Only an object of exactly this class can be equal; both fields are compared through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (GetUserPetMountsListRsp.class != o.getClass()) {
            return false;
        } else {
            GetUserPetMountsListRsp t = (GetUserPetMountsListRsp) o;
            return JceUtil.equals(this.vPetMountsInfo, t.vPetMountsInfo) && JceUtil.equals(this.tProperDIYInfo, t.tProperDIYInfo);
        }
    }

    public int hashCode() {
        // With field hashes h0 and h1 the result is 31*(31+h0)+h1; for example h0=2 and h1=3 gives
        // 31*33+3 = 1026.
        int[] _h = new int[]{JceUtil.hashCode(this.vPetMountsInfo), JceUtil.hashCode(this.tProperDIYInfo)};
        return Arrays.hashCode(_h);
    }

    public void readFrom(JceInputStream stream) {
        // The template needs one element so the element type is known at decode time; it is built
        // once and reused by every later readFrom.
        if (cache_vPetMountsInfo == null) {
            cache_vPetMountsInfo = new ArrayList<>();
            UserPetMountsInfo info = new UserPetMountsInfo();
            cache_vPetMountsInfo.add(info);
        }

        // Both tags are read with the optional flag, list first at tag 0 and DIY info at tag 1.
        this.vPetMountsInfo = stream.read(cache_vPetMountsInfo, 0, false);
        if (cache_tProperDIYInfo == null) {
            cache_tProperDIYInfo = new UserPetMountsProperDIYInfo();
        }

        this.tProperDIYInfo = stream.read(cache_tProperDIYInfo, 1, false);
    }

    /**
     * Each field is written only when non-null, so a response with both fields null writes nothing
     * to the stream.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.vPetMountsInfo != null) {
            stream.write(this.vPetMountsInfo, 0);
        }

        if (this.tProperDIYInfo != null) {
            stream.write(this.tProperDIYInfo, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes with writeTo and hands the bytes to the parcel as one array; flags is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserPetMountsListRsp";
    }

    public static final Parcelable.Creator<GetUserPetMountsListRsp> CREATOR = new Parcelable.Creator<GetUserPetMountsListRsp>() {
        // Reverses writeToParcel by reading the byte array, wrapping it in a JCE stream and
        // decoding into a new instance with readFrom.
        public GetUserPetMountsListRsp createFromParcel(Parcel source) {
            byte[] recvBytes = source.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(recvBytes);
            GetUserPetMountsListRsp item = new GetUserPetMountsListRsp();
            item.readFrom(in);
            return item;
        }

        public GetUserPetMountsListRsp[] newArray(int size) {
            return new GetUserPetMountsListRsp[size];
        }
    };
}
