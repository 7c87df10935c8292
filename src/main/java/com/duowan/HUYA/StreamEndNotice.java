/*
 * Carries an end notice of two strings, sStreamName and sCdnType, an int iLineIndex and a long
 * lLiveId, laid out as JCE tags 0 to 3. writeTo writes the strings only when they are non-null and
 * always writes the two numbers. readFrom reads the four tags back as optional fields. For
 * Android, writeToParcel stores that JCE encoding as one byte array, and CREATOR rebuilds an
 * instance from it through readFrom, so the Parcel form changes whenever the tag layout does.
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

/**
 * 结束通知
 */
public class StreamEndNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<StreamEndNotice> CREATOR = new Parcelable.Creator<StreamEndNotice>() {
        @Override // android.os.Parcelable.Creator
        public StreamEndNotice createFromParcel(Parcel in) {
            // Pairs with writeToParcel: the byte array is the full JCE encoding of one notice.
            byte[] bytes = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            StreamEndNotice _streamEndNotice = new StreamEndNotice();
            _streamEndNotice.readFrom(jceInputStream);
            return _streamEndNotice;
        }

        @Override // android.os.Parcelable.Creator
        public StreamEndNotice[] newArray(int size) {
            return new StreamEndNotice[size];
        }
    };
    @Nullable
    public String sStreamName = "";
    @Nullable
    public String sCdnType = "";
    public int iLineIndex = 0;
    public long lLiveId = 0;

    public StreamEndNotice() {
    }

    public StreamEndNotice(String sStreamName, String sCdnType, int iLineIndex, long lLiveId) {
        this.sStreamName = sStreamName;
        this.sCdnType = sCdnType;
        this.iLineIndex = iLineIndex;
        this.lLiveId = lLiveId;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Object.clone copies all four fields; String objects are immutable, so sharing them
            // does not link the two copies.
            return (StreamEndNotice) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sStreamName, "sStreamName");
        jceDisplayer.display(this.sCdnType, "sCdnType");
        jceDisplayer.display(this.iLineIndex, "iLineIndex");
        jceDisplayer.display(this.lLiveId, "lLiveId");
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || StreamEndNotice.class != o.getClass()) {
            return false;
        }
        StreamEndNotice streamEndNotice = (StreamEndNotice) o;
        // All four fields must match, and the same four go into hashCode.
        return JceUtil.equals(this.sStreamName, streamEndNotice.sStreamName) && JceUtil.equals(this.sCdnType, streamEndNotice.sCdnType) && JceUtil.equals(this.iLineIndex, streamEndNotice.iLineIndex) && JceUtil.equals(this.lLiveId, streamEndNotice.lLiveId);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StreamEndNotice";
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Four hashes a, b, c and d give 923521 + 29791*a + 961*b + 31*c + d; if all four are
        // zero, the result is 923521.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sStreamName), JceUtil.hashCode(this.sCdnType), JceUtil.hashCode(this.iLineIndex), JceUtil.hashCode(this.lLiveId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // readString gets no fallback value, so the "" defaults do not survive a missing tag 0 or
        // 1 the way the numbers do for tags 2 and 3.
        this.sStreamName = jceInputStream.readString(0, false);
        this.sCdnType = jceInputStream.readString(1, false);
        // The current iLineIndex and lLiveId are passed as fallbacks for missing tags.
        this.iLineIndex = jceInputStream.read(this.iLineIndex, 2, false);
        this.lLiveId = jceInputStream.read(this.lLiveId, 3, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String sStreamName = this.sStreamName;
        // A null name or CDN type leaves its tag out instead of failing; both numbers are always
        // written.
        if (sStreamName != null) {
            jceOutputStream.write(sStreamName, 0);
        }
        String sCdnType = this.sCdnType;
        if (sCdnType != null) {
            jceOutputStream.write(sCdnType, 1);
        }
        jceOutputStream.write(this.iLineIndex, 2);
        // Tags go out in ascending order 0 to 3, the same order readFrom reads them.
        jceOutputStream.write(this.lLiveId, 3);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.StreamEndNotice";
    }
}
