/*
 * Carries a list of VideoShareInfo entries and converts it between JCE binary form, Android
 * Parcels and a readable text dump. The list is the only field and always uses tag 0 in both
 * readFrom and writeTo. The Parcel form is simply the JCE byte array, so writeToParcel and
 * CREATOR.createFromParcel work only while writeTo and readFrom agree on that tag. The static
 * cache_vInfos is shared by every instance and is built the first time any instance decodes.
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

public class VideoShareInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype list handed to the stream when decoding tag 0; it holds one blank VideoShareInfo
     * and is shared by every decode in the process.
     */
    public static ArrayList<VideoShareInfo> cache_vInfos;
    public static final Parcelable.Creator<VideoShareInfoRsp> CREATOR = new Parcelable.Creator<VideoShareInfoRsp>() {
        public VideoShareInfoRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // The parcel holds the one byte array written by writeToParcel, and it is wrapped here
            // so readFrom can walk its tags.
            jceInputStream.warp(parcel.createByteArray());
            VideoShareInfoRsp videoShareInfoRsp = new VideoShareInfoRsp();
            videoShareInfoRsp.readFrom(jceInputStream);
            return videoShareInfoRsp;
        }

        public VideoShareInfoRsp[] newArray(int size) {
            return new VideoShareInfoRsp[size];
        }
    };
    @Nullable
    public ArrayList<VideoShareInfo> vInfos = null;

    public VideoShareInfoRsp() {
    }

    public VideoShareInfoRsp(ArrayList<VideoShareInfo> vInfos) {
        this.vInfos = vInfos;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public Object clone() {
        try {
            // A CloneNotSupportedException is turned into a null return, so callers must be ready
            // for null.
            return (VideoShareInfoRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VideoShareInfoRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.vInfos, ((VideoShareInfoRsp) obj).vInfos);
    }

    @Override
    public int hashCode() {
        // With a single field this reduces to 31 + JceUtil.hashCode(vInfos); a field hash of 5,
        // for example, gives 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vInfos)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The stream decodes list elements after the prototype element in the cache list
        if (cache_vInfos == null) {
            cache_vInfos = new ArrayList<>();
            cache_vInfos.add(new VideoShareInfo());
        }
        // The read is optional (false), so input with no tag 0 does not throw.
        this.vInfos = (ArrayList) jceInputStream.read(cache_vInfos, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<VideoShareInfo> vInfos = this.vInfos;
        // A null list is left out entirely, so its encoding carries no tag 0 at all.
        if (vInfos != null) {
            jceOutputStream.write(vInfos, 0);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vInfos, "vInfos");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.VideoShareInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoShareInfoRsp";
    }
}
