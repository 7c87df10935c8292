/*
 * Holds three optional strings as a JCE struct and converts them to and from both the JCE binary
 * encoding and Android parcels. writeTo encodes the fields under tags 0 to 2, and readFrom decodes
 * the same tags, so the two methods must stay in step. writeToParcel and CREATOR carry that same
 * encoding as a single parcel byte array. equals and hashCode compare the same three fields, and
 * display prints them in tag order.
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

public class LiveRoomMessageFilter extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sName = "";
    @Nullable
    public String sDesc = "";
    @Nullable
    public String sHint = "";

    public LiveRoomMessageFilter() {
    }

    /**
     * Returns the result of super.clone(), or null if that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sDesc, "sDesc");
        jceDisplayer.display(this.sHint, "sHint");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because this is an exact class check, an instance of a subclass never equals an instance
        // of this class, which keeps equals symmetric.
        if (obj == null || LiveRoomMessageFilter.class != obj.getClass()) {
            return false;
        }
        LiveRoomMessageFilter liveRoomMessageFilter = (LiveRoomMessageFilter) obj;
        if (!JceUtil.equals(this.sName, liveRoomMessageFilter.sName) || !JceUtil.equals(this.sDesc, liveRoomMessageFilter.sDesc) || !JceUtil.equals(this.sHint, liveRoomMessageFilter.sHint)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveRoomMessageFilter";
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects hash alike;
        // Arrays.hashCode folds the three field hashes as ((31 + h0) * 31 + h1) * 31 + h2.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sDesc), JceUtil.hashCode(this.sHint)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The false flag reads each tag as optional, and the tag numbers here must match the ones
        // used in writeTo.
        this.sName = jceInputStream.readString(0, false);
        this.sDesc = jceInputStream.readString(1, false);
        this.sHint = jceInputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String sName = this.sName;
        // A null field is skipped, so its tag is absent from the output; for example, with sName
        // null only tags 1 and 2 are written.
        if (sName != null) {
            jceOutputStream.write(sName, 0);
        }
        String sDesc = this.sDesc;
        if (sDesc != null) {
            jceOutputStream.write(sDesc, 1);
        }
        String sHint = this.sHint;
        if (sHint != null) {
            jceOutputStream.write(sHint, 2);
        }
    }

    public LiveRoomMessageFilter(String sName, String sDesc, String sHint) {
        this.sName = sName;
        this.sDesc = sDesc;
        this.sHint = sHint;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole struct goes into the parcel as one length-prefixed byte array, which
        // createFromParcel reads back with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.LiveRoomMessageFilter";
    }

    public static final Creator<LiveRoomMessageFilter> CREATOR = new Creator<LiveRoomMessageFilter>() {
        public LiveRoomMessageFilter[] newArray(int size) {
            return new LiveRoomMessageFilter[size];
        }

        public LiveRoomMessageFilter createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // warp gives the parcel bytes to the stream before readFrom decodes the tags into a
            // new default instance.
            jceInputStream.warp(createByteArray);
            LiveRoomMessageFilter liveRoomMessageFilter = new LiveRoomMessageFilter();
            liveRoomMessageFilter.readFrom(jceInputStream);
            return liveRoomMessageFilter;
        }
    };
}
