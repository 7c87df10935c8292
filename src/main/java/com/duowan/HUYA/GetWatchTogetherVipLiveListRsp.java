/*
 * Holds one page of watch-together live entries and converts it between the JCE wire format and
 * Android parcels. writeTo and readFrom share a tag layout: the list at tag 0, iHasMore at 1,
 * iMaxPage at 2 and the expand info at 3. writeToParcel and CREATOR both go through that same
 * encoding, so a parcel carries one JCE byte array rather than separate field values. The static
 * cache_ prototypes are shared by all instances and are created on the first readFrom. equals,
 * hashCode and display each cover the same four fields.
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

public class GetWatchTogetherVipLiveListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads back the single byte array that writeToParcel stored and decodes it with readFrom into
     * a fresh instance. The byte array must be the first value read from the parcel, to match
     * writeToParcel's one write.
     */
    public static final Creator<GetWatchTogetherVipLiveListRsp> CREATOR = new Creator<GetWatchTogetherVipLiveListRsp>() {
        @Override
        public GetWatchTogetherVipLiveListRsp createFromParcel(Parcel parcel) {
            byte[] bArrCreateByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArrCreateByteArray);
            GetWatchTogetherVipLiveListRsp getWatchTogetherVipLiveListRsp = new GetWatchTogetherVipLiveListRsp();
            getWatchTogetherVipLiveListRsp.readFrom(jceInputStream);
            return getWatchTogetherVipLiveListRsp;
        }

        @Override
        public GetWatchTogetherVipLiveListRsp[] newArray(int size) {
            return new GetWatchTogetherVipLiveListRsp[size];
        }
    };
    /**
     * A prototype list holding one element, passed to the reader so it knows the element type for
     * tag 0. It is static, so every instance shares it.
     */
    public static ArrayList<WatchTogetherVideoLiveInfo> cache_vLives;
    /**
     * A prototype struct that tells the reader which type to decode tag 3 into. Like cache_vLives,
     * it is shared by all instances.
     */
    public static WatchTogetherVipLiveListExpandInfo cache_tExpandInfo;
    @Nullable
    public ArrayList<WatchTogetherVideoLiveInfo> vLives = null;
    public int iHasMore = 0;
    public int iMaxPage = 0;
    @Nullable
    public WatchTogetherVipLiveListExpandInfo tExpandInfo = null;

    public GetWatchTogetherVipLiveListRsp() {

    }

    public GetWatchTogetherVipLiveListRsp(ArrayList<WatchTogetherVideoLiveInfo> vLives, int iHasMore, int iMaxPage, WatchTogetherVipLiveListExpandInfo tExpandInfo) {
        this.vLives = vLives;
        this.iHasMore = iHasMore;
        this.iMaxPage = iMaxPage;
        this.tExpandInfo = tExpandInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo, so the parcel layout is the JCE tag layout. Changing a tag in
        // writeTo also changes what CREATOR and readFrom can read back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<WatchTogetherVideoLiveInfo> vLives = this.vLives;
        // A null list is left off the wire entirely, not written as empty. readFrom reads tag 0 as
        // optional, so its absence does not fail the decode.
        if (vLives != null) {
            jceOutputStream.write(vLives, 0);
        }
        // Both ints are always written, including when they are 0.
        jceOutputStream.write(this.iHasMore, 1);
        jceOutputStream.write(this.iMaxPage, 2);
        WatchTogetherVipLiveListExpandInfo watchTogetherVipLiveListExpandInfo = this.tExpandInfo;
        if (watchTogetherVipLiveListExpandInfo != null) {
            jceOutputStream.write((JceStruct) watchTogetherVipLiveListExpandInfo, 3);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vLives, "vLives");
        jceDisplayer.display(this.iHasMore, "iHasMore");
        jceDisplayer.display(this.iMaxPage, "iMaxPage");
        jceDisplayer.display((JceStruct) this.tExpandInfo, "tExpandInfo");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && GetWatchTogetherVipLiveListRsp.class == obj.getClass()) {
            GetWatchTogetherVipLiveListRsp getWatchTogetherVipLiveListRsp = (GetWatchTogetherVipLiveListRsp) obj;
            // Compares all four fields through JceUtil. The getClass check above means an instance
            // of a subclass is never equal to this class.
            return JceUtil.equals(this.vLives, getWatchTogetherVipLiveListRsp.vLives) && JceUtil.equals(this.iHasMore, getWatchTogetherVipLiveListRsp.iHasMore) && JceUtil.equals(this.iMaxPage, getWatchTogetherVipLiveListRsp.iMaxPage) && JceUtil.equals(this.tExpandInfo, getWatchTogetherVipLiveListRsp.tExpandInfo);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Built from the same four fields that equals compares, which keeps equal objects hashing
        // alike.
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.vLives), JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.iMaxPage), JceUtil.hashCode(this.tExpandInfo)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Created lazily on the first decode. Its single element gives the reader a sample of the
        // list's element type.
        if (cache_vLives == null) {
            cache_vLives = new ArrayList<>();
            cache_vLives.add(new WatchTogetherVideoLiveInfo());
        }
        this.vLives = (ArrayList) jceInputStream.read((Object) cache_vLives, 0, false);
        // The current value is passed as the default, so a missing tag 1 or 2 leaves the field as
        // it was, which is 0 on a new object.
        this.iHasMore = jceInputStream.read(this.iHasMore, 1, false);
        this.iMaxPage = jceInputStream.read(this.iMaxPage, 2, false);
        if (cache_tExpandInfo == null) {
            cache_tExpandInfo = new WatchTogetherVipLiveListExpandInfo();
        }
        this.tExpandInfo = (WatchTogetherVipLiveListExpandInfo) jceInputStream.read((JceStruct) cache_tExpandInfo, 3, false);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone is shallow, so a clone shares the vLives list and the tExpandInfo
            // object with the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Returns the name under the HUYA namespace; fullClassName below adds the Java package prefix.
     */
    public String className() {
        return "HUYA.GetWatchTogetherVipLiveListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetWatchTogetherVipLiveListRsp";
    }
}
