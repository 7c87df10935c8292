/*
 * Holds a list of LiveTagInfo entries under tag 0 and converts it between JCE bytes and Android
 * parcels. readFrom passes the stream a class-wide template list containing one empty LiveTagInfo,
 * which it creates on first use, and writeTo skips the list when it is null. The parcel code
 * stores the JCE encoding as one byte array and decodes it with readFrom, so both paths share the
 * same tag layout.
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

public class GetUserFavorTagListRsp extends JceStruct implements Cloneable, Parcelable {

    public String className() {
        return "HUYA.GetUserFavorTagListRsp";
    }

    /**
     * Shared across instances and created lazily; its single sample element tells the stream what
     * type each decoded list entry has.
     */
    @Nullable
    public static ArrayList<LiveTagInfo> cache_vFilterTagInfo;
    @Nullable
    public ArrayList<LiveTagInfo> vFilterTagInfo = null;

    public GetUserFavorTagListRsp() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vFilterTagInfo, "vFilterTagInfo");
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserFavorTagListRsp";
    }

    public GetUserFavorTagListRsp(ArrayList<LiveTagInfo> vFilterTagInfo) {
        this.vFilterTagInfo = vFilterTagInfo;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can be equal; the list is then compared through
        // JceUtil.equals.
        if (obj == null || GetUserFavorTagListRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.vFilterTagInfo, ((GetUserFavorTagListRsp) obj).vFilterTagInfo);
    }

    public int hashCode() {
        // One element gives 31 plus the list hash; for example, a list hash of 9 gives 40.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vFilterTagInfo)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vFilterTagInfo == null) {
            cache_vFilterTagInfo = new ArrayList<>();
            // The template must contain one element, because the element type is taken from that
            // sample entry.
            cache_vFilterTagInfo.add(new LiveTagInfo());
        }
        // The false flag makes tag 0 optional, matching writeTo skipping a null list.
        this.vFilterTagInfo = (ArrayList) jceInputStream.read(cache_vFilterTagInfo, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<LiveTagInfo> vFilterTagInfo = this.vFilterTagInfo;
        if (vFilterTagInfo != null) {
            jceOutputStream.write(vFilterTagInfo, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The encoding goes into the parcel as one byte array, so createFromParcel must read
        // exactly one byte array back.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetUserFavorTagListRsp> CREATOR = new Creator<GetUserFavorTagListRsp>() {
        // Builds a fresh instance and fills it through readFrom from the bytes handed to the
        // stream via warp.
        public GetUserFavorTagListRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetUserFavorTagListRsp getUserFavorTagListRsp = new GetUserFavorTagListRsp();
            getUserFavorTagListRsp.readFrom(jceInputStream);
            return getUserFavorTagListRsp;
        }

        public GetUserFavorTagListRsp[] newArray(int size) {
            return new GetUserFavorTagListRsp[size];
        }
    };
}
