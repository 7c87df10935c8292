/*
 * Holds a response that pairs the tVecHotHeader list with one tGroup, and converts it to and from
 * the JCE tagged binary format. writeTo stores the list under tag 0 and the group under tag 1, and
 * readFrom reads those same tags back, so the two methods must keep matching numbers. Parcel
 * transport reuses this pair: writeToParcel packs the writeTo bytes into one byte array, and
 * CREATOR unwraps that array and calls readFrom on a fresh instance. The static cache fields are
 * shared by every instance and are filled lazily by readFrom.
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

public class GetDiscoverHeadRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template objects passed to the stream during reads so it knows which type to build for each
     * tag; created on the first readFrom and then shared by all instances.
     */
    public static MDiscoveryGroup cache_tGroup;
    public static ArrayList<DiscoverHotHeadBanner> cache_tVecHotHeader;
    public static final Creator<GetDiscoverHeadRsp> CREATOR = new Creator<GetDiscoverHeadRsp>() {
        @Override
        public GetDiscoverHeadRsp createFromParcel(Parcel parcel) {
            // Reads back the single byte array that writeToParcel wrote; no other parcel data is
            // consumed.
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            GetDiscoverHeadRsp getDiscoverHeadRsp = new GetDiscoverHeadRsp();
            getDiscoverHeadRsp.readFrom(inputStream);
            return getDiscoverHeadRsp;
        }

        public GetDiscoverHeadRsp[] newArray(int size) {
            return new GetDiscoverHeadRsp[size];
        }
    };

    @Nullable
    public ArrayList<DiscoverHotHeadBanner> tVecHotHeader = null;
    @Nullable
    public MDiscoveryGroup tGroup = null;

    public GetDiscoverHeadRsp() {
    }

    public GetDiscoverHeadRsp(ArrayList<DiscoverHotHeadBanner> tVecHotHeader, MDiscoveryGroup tGroup) {
        this.tVecHotHeader = tVecHotHeader;
        this.tGroup = tGroup;
    }

    public String className() {
        return "HUYA.GetDiscoverHeadRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetDiscoverHeadRsp";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tVecHotHeader, "tVecHotHeader");
        jceDisplayer.display(this.tGroup, "tGroup");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass never compares equal even
        // when its fields match.
        if (o != null && GetDiscoverHeadRsp.class == o.getClass()) {
            GetDiscoverHeadRsp getDiscoverHeadRsp = (GetDiscoverHeadRsp) o;
            return JceUtil.equals(this.tVecHotHeader, getDiscoverHeadRsp.tVecHotHeader)
                    && JceUtil.equals(this.tGroup, getDiscoverHeadRsp.tGroup);
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tVecHotHeader), JceUtil.hashCode(this.tGroup)
        });
    }

    public void readFrom(JceInputStream inputStream) {
        if (cache_tVecHotHeader == null) {
            cache_tVecHotHeader = new ArrayList<>();
            // One element is enough for the stream to learn the list's element type.
            cache_tVecHotHeader.add(new DiscoverHotHeadBanner());
        }
        this.tVecHotHeader = inputStream.read(cache_tVecHotHeader, 0, false);
        if (cache_tGroup == null) {
            cache_tGroup = new MDiscoveryGroup();
        }
        this.tGroup = inputStream.read(cache_tGroup, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<DiscoverHotHeadBanner> arrayList = this.tVecHotHeader;
        // A null field is left out of the output rather than written, and readFrom treats both
        // tags as optional, so such a payload still decodes.
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 0);
        }
        MDiscoveryGroup mDiscoveryGroup = this.tGroup;
        if (mDiscoveryGroup != null) {
            jceOutputStream.write(mDiscoveryGroup, 1);
        }
    }
}
