/*
 * Wraps a response header and one LiveWatchInfo record, with JCE tag 0 for the header and tag 1
 * for the record. writeTo omits either one when it is null, and readFrom reads both as optional
 * tags. The Parcelable code moves the encoded bytes as a single byte array. Two static templates,
 * shared across instances and made on the first decode, tell readFrom which struct types to build.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LiveWatchInfoRsp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public VideoRespHeader respHeader = null;

    @Nullable
    public LiveWatchInfo info = null;

    public LiveWatchInfoRsp() {

    }

    public LiveWatchInfoRsp(VideoRespHeader respHeader, LiveWatchInfo info) {
        this.respHeader = respHeader;
        this.info = info;
    }

    /**
     * The copy is shallow: respHeader and info are shared with the original, so a change to the
     * nested LiveWatchInfo made through one is seen through the other.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (LiveWatchInfoRsp) super.clone();
        } catch (CloneNotSupportedException ignored) {
            // never happen
        }

        return o;
    }

    public String className() {
        return "HUYAVIDEO.LiveWatchInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.LiveWatchInfoRsp";
    }

    /**
     * Nested structs are rendered by JceDisplayer at the given level, each under its field name.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.respHeader, "respHeader");
        jd.display(this.info, "info");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || LiveWatchInfoRsp.class != o.getClass()) return false;
        LiveWatchInfoRsp you = (LiveWatchInfoRsp) o;
        return JceUtil.equals(this.respHeader, you.respHeader) &&
                JceUtil.equals(this.info, you.info);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.respHeader),
                JceUtil.hashCode(this.info)
        });
    }

    /**
     * Both templates are static and created once in readFrom, the first time each is found null.
     */
    public static VideoRespHeader cache_respHeader;
    public static LiveWatchInfo cache_info;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_respHeader == null) {
            cache_respHeader = new VideoRespHeader();
        }
        // The header is read before the info, which keeps the ascending tag order that writeTo
        // emits.
        this.respHeader = _is.read(cache_respHeader, 0, false);
        if (cache_info == null) {
            cache_info = new LiveWatchInfo();
        }
        this.info = _is.read(cache_info, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.respHeader != null) {
            _os.write((JceStruct) this.respHeader, 0);
        }

        // With info null only the header tag is written, and with both fields null the encoding is
        // empty.
        if (this.info != null) {
            _os.write((JceStruct) this.info, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * createByteArray reads the array that writeToParcel wrote, so the two calls must stay paired.
     */
    public static final Creator<LiveWatchInfoRsp> CREATOR = new Creator<LiveWatchInfoRsp>() {
        @Override
        public LiveWatchInfoRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();

            JceInputStream is = new JceInputStream();
            is.warp(data);
            LiveWatchInfoRsp rsp = new LiveWatchInfoRsp();
            rsp.readFrom(is);

            return rsp;
        }

        @Override
        public LiveWatchInfoRsp[] newArray(int size) {
            return new LiveWatchInfoRsp[size];
        }
    };
}
