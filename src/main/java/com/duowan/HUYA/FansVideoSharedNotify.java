/*
 * Carries one optional list of LiveShareInfo entries under JCE tag 0 and moves it between JCE byte
 * streams and Android Parcels. writeToParcel encodes the struct with writeTo into a byte array,
 * and CREATOR decodes that array with readFrom on a fresh instance, so both methods must keep the
 * same tag. equals and hashCode look only at vInfos, which keeps them consistent with each other.
 * readFrom depends on the shared static cache_vInfos as the element template for decoding.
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

public class FansVideoSharedNotify extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<LiveShareInfo> vInfos = null;

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vInfos, "vInfos");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class comparison means a subclass instance never equals this type, even when
        // its list is equal.
        if (obj != null && FansVideoSharedNotify.class == obj.getClass()) {
            return JceUtil.equals(this.vInfos, ((FansVideoSharedNotify) obj).vInfos);
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.vInfos)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The template list is built once, on the first decode, and then shared by every instance.
        // Its single LiveShareInfo element tells the stream which type to decode each entry as.
        if (cache_vInfos == null) {
            cache_vInfos = new ArrayList<>();
            LiveShareInfo liveShareInfo = new LiveShareInfo();
            cache_vInfos.add(liveShareInfo);
        }
        // The false flag marks tag 0 as optional, so a stream without the list is not treated as
        // an error.
        this.vInfos = (ArrayList) jceInputStream.read(cache_vInfos, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list writes no tag 0 at all, which the optional read on the decoding side
        // accepts.
        if (this.vInfos != null) {
            jceOutputStream.write(this.vInfos, 0);
        }
    }

    public FansVideoSharedNotify(ArrayList<LiveShareInfo> vInfos) {
        this.vInfos = vInfos;
    }

    public FansVideoSharedNotify() {
    }

    public String className() {
        return "HUYA.FansVideoSharedNotify";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FansVideoSharedNotify";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<FansVideoSharedNotify> CREATOR = new Creator<FansVideoSharedNotify>() {
        public FansVideoSharedNotify createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            FansVideoSharedNotify fansVideoSharedNotify = new FansVideoSharedNotify();
            fansVideoSharedNotify.readFrom(jceInputStream);
            return fansVideoSharedNotify;
        }

        public FansVideoSharedNotify[] newArray(int size) {
            return new FansVideoSharedNotify[size];
        }
    };
    public static ArrayList<LiveShareInfo> cache_vInfos;
}
