/*
 * Holds one text value and three ints, encoded as JCE tags 0 to 3 in the order sContent, iItemId,
 * iItemNum, iTime. writeTo skips sContent when it is null but always writes the ints, and readFrom
 * reads the same tags back. The Parcelable path depends on that pairing: it puts writeTo's bytes
 * into a Parcel and rebuilds a fresh instance with readFrom. equals, hashCode and display follow
 * the same field order.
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

public class OnTVItemBarrageConfig extends JceStruct implements Cloneable, Parcelable {
    public int iItemId;

    public int iItemNum;
    public int iTime;
    @Nullable
    public String sContent;

    /**
     * sContent starts as an empty string rather than null, so a default instance still emits tag 0
     * along with three zero ints.
     */
    public OnTVItemBarrageConfig() {
        this.sContent = "";
        this.iItemId = 0;
        this.iItemNum = 0;
        this.iTime = 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sContent, "sContent");
        _os.display(this.iItemId, "iItemId");
        _os.display(this.iItemNum, "iItemNum");
        _os.display(this.iTime, "iTime");
    }

    public boolean equals(Object myObj) {
        if (this == myObj) {
            return true;
        }
        if (myObj == null || OnTVItemBarrageConfig.class != myObj.getClass()) {
            return false;
        }
        OnTVItemBarrageConfig other = (OnTVItemBarrageConfig) myObj;
        // After the exact-class check, the four fields are compared in tag order through
        // JceUtil.equals.
        if (!JceUtil.equals(this.sContent, other.sContent) || !JceUtil.equals(this.iItemId, other.iItemId) || !JceUtil.equals(this.iItemNum, other.iItemNum) || !JceUtil.equals(this.iTime, other.iTime)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.iItemId), JceUtil.hashCode(this.iItemNum), JceUtil.hashCode(this.iTime)});
    }

    public void readFrom(JceInputStream _is) {
        // sContent is read with readString, while each int read passes its current value along
        // with the tag. These tags must stay aligned with writeTo.
        this.sContent = _is.readString(0, false);
        this.iItemId = _is.read(this.iItemId, 1, false);
        this.iItemNum = _is.read(this.iItemNum, 2, false);
        this.iTime = _is.read(this.iTime, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        String content = this.sContent;
        // A null sContent is left out, so the encoded struct then begins at tag 1.
        if (content != null) {
            _os.write(content, 0);
        }
        // The ints are written unconditionally, zeros included, so tags 1 to 3 are always present.
        _os.write(this.iItemId, 1);
        _os.write(this.iItemNum, 2);
        _os.write(this.iTime, 3);
    }

    public String className() {
        return "HUYA.OnTVItemBarrageConfig";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OnTVItemBarrageConfig";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Stores the arguments as given; a null sContent is accepted here and later skipped by
     * writeTo.
     */
    public OnTVItemBarrageConfig(String sContent, int iItemId, int iItemNum, int iTime) {
        this.sContent = sContent;
        this.iItemId = iItemId;
        this.iItemNum = iItemNum;
        this.iTime = iTime;
    }

    public static final Parcelable.Creator<OnTVItemBarrageConfig> CREATOR = new Parcelable.Creator<OnTVItemBarrageConfig>() {

        @Override // android.os.Parcelable.Creator
        public OnTVItemBarrageConfig createFromParcel(Parcel p) {
            // Reads back the byte array from writeToParcel, wraps it in a JCE input stream and
            // fills a new default instance through readFrom.
            byte[] data = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            OnTVItemBarrageConfig result = new OnTVItemBarrageConfig();
            result.readFrom(jis);
            return result;
        }

        @Override // android.os.Parcelable.Creator
        public OnTVItemBarrageConfig[] newArray(int size) {
            return new OnTVItemBarrageConfig[size];
        }
    };
}
