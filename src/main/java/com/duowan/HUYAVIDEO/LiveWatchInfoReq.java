/*
 * Builds a request carrying a request header and a uid, encoded as JCE tag 0 for the optional
 * header and tag 1 for the uid. readFrom and writeTo must keep these tag numbers matched. The
 * Parcelable methods pass the encoded bytes through a Parcel as one byte array. A static header
 * template, shared by every instance, is created lazily on the first decode.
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

public class LiveWatchInfoReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public VideoReqHeader reqHeader = null;

    public long uid = 0L;

    public LiveWatchInfoReq() {

    }

    public LiveWatchInfoReq(VideoReqHeader reqHeader, long uid) {
        this.reqHeader = reqHeader;
        this.uid = uid;
    }

    /**
     * Returns a shallow copy, so the clone and the original share one VideoReqHeader object.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (LiveWatchInfoReq) super.clone();
        } catch (CloneNotSupportedException ignored) {
            // never happen
        }

        return o;
    }

    public String className() {
        return "HUYAVIDEO.LiveWatchInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.LiveWatchInfoReq";
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.reqHeader, "reqHeader");
        jd.display(this.uid, "uid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || LiveWatchInfoReq.class != o.getClass()) return false;
        LiveWatchInfoReq you = (LiveWatchInfoReq) o;
        return JceUtil.equals(this.reqHeader, you.reqHeader) &&
                JceUtil.equals(this.uid, you.uid);
    }

    /**
     * For the two field hashes a and b, Arrays.hashCode gives 31*(31+a)+b, built in the same field
     * order that equals compares.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.reqHeader),
                JceUtil.hashCode(this.uid)
        });
    }

    /**
     * Serves as a type template for tag 0 and holds no data; readFrom creates it only while it is
     * still null.
     */
    public static VideoReqHeader cache_reqHeader;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_reqHeader == null) {
            cache_reqHeader = new VideoReqHeader();
        }
        this.reqHeader = _is.read(cache_reqHeader, 0, false);
        this.uid = _is.read(this.uid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null header leaves tag 0 out; the uid at tag 1 is always written, even when it is 0.
        if (this.reqHeader != null) {
            _os.write((JceStruct) this.reqHeader, 0);
        }

        _os.write(this.uid, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored: the same JCE bytes are written whatever value is passed.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<LiveWatchInfoReq> CREATOR = new Creator<LiveWatchInfoReq>() {
        @Override
        public LiveWatchInfoReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();

            JceInputStream is = new JceInputStream();
            is.warp(data);
            LiveWatchInfoReq req = new LiveWatchInfoReq();
            req.readFrom(is);

            return req;
        }

        @Override
        public LiveWatchInfoReq[] newArray(int size) {
            return new LiveWatchInfoReq[size];
        }
    };
}
