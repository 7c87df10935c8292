/*
 * Carries a notice made of a MediaStreamInfoPack, a room id string and a long sequence number,
 * encoded as JCE tags 0, 1 and 2 and passed through Android Parcels as those bytes. writeTo omits
 * tStreamPack and sRoomId when they are null and always writes lNotifySeq. readFrom reads all
 * three tags back as optional. The static cache_tStreamPack is shared by every instance, made on
 * the first readFrom, and given to the stream as the MediaStreamInfoPack template. writeToParcel
 * and CREATOR only wrap writeTo and readFrom, so the tag numbers in those two methods must stay in
 * step.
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

public class StreamChangeNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<StreamChangeNotice> CREATOR = new Parcelable.Creator<StreamChangeNotice>() {
        @Override // android.os.Parcelable.Creator
        public StreamChangeNotice createFromParcel(Parcel in) {
            // The Parcel carries one byte array holding the full JCE encoding that writeToParcel
            // produced.
            byte[] bytes = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            StreamChangeNotice _streamChangeNotice = new StreamChangeNotice();
            _streamChangeNotice.readFrom(jceInputStream);
            return _streamChangeNotice;
        }

        @Override // android.os.Parcelable.Creator
        public StreamChangeNotice[] newArray(int size) {
            return new StreamChangeNotice[size];
        }
    };
    /**
     * Template for reading tag 0; it is static, so one object serves all instances, and it is left
     * out of equals, hashCode and the encoding.
     */
    public static MediaStreamInfoPack cache_tStreamPack;
    @Nullable
    public MediaStreamInfoPack tStreamPack = null;
    @Nullable
    public String sRoomId = "";
    public long lNotifySeq = 0;

    public StreamChangeNotice() {
    }

    public StreamChangeNotice(MediaStreamInfoPack tStreamPack, String sRoomId, long lNotifySeq) {
        this.tStreamPack = tStreamPack;
        this.sRoomId = sRoomId;
        this.lNotifySeq = lNotifySeq;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // This is a shallow copy, so the clone shares the original's MediaStreamInfoPack, and
            // editing the pack changes both.
            return (StreamChangeNotice) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tStreamPack, "tStreamPack");
        jceDisplayer.display(this.sRoomId, "sRoomId");
        jceDisplayer.display(this.lNotifySeq, "lNotifySeq");
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || StreamChangeNotice.class != o.getClass()) {
            return false;
        }
        StreamChangeNotice streamChangeNotice = (StreamChangeNotice) o;
        // Compares the pack, the room id and the sequence; hashCode uses the same three, so equal
        // notices hash alike.
        return JceUtil.equals(this.tStreamPack, streamChangeNotice.tStreamPack) && JceUtil.equals(this.sRoomId, streamChangeNotice.sRoomId) && JceUtil.equals(this.lNotifySeq, streamChangeNotice.lNotifySeq);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StreamChangeNotice";
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Three hashes a, b and c combine to 29791 + 961*a + 31*b + c; for example, 1, 0 and 0
        // give 30752.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tStreamPack), JceUtil.hashCode(this.sRoomId), JceUtil.hashCode(this.lNotifySeq)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Built once on the first read by any instance and reused after that.
        if (cache_tStreamPack == null) {
            cache_tStreamPack = new MediaStreamInfoPack();
        }
        this.tStreamPack = jceInputStream.read(cache_tStreamPack, 0, false);
        // Unlike tag 2, readString is not given the current sRoomId, so the "" default does not
        // act as the fallback for a missing tag 1.
        this.sRoomId = jceInputStream.readString(1, false);
        this.lNotifySeq = jceInputStream.read(this.lNotifySeq, 2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        MediaStreamInfoPack mediaStreamInfoPack = this.tStreamPack;
        // Null fields are skipped rather than written, so a notice holding only a sequence number
        // still encodes.
        if (mediaStreamInfoPack != null) {
            jceOutputStream.write(mediaStreamInfoPack, 0);
        }
        String str = this.sRoomId;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        jceOutputStream.write(this.lNotifySeq, 2);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.StreamChangeNotice";
    }
}
