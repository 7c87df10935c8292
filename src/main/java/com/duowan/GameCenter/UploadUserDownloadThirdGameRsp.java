/*
 * Holds a single GameCeterResponse header at tag 0 and no other field, encoded as a Jce struct.
 * Decoding uses a shared static prototype, cache_header, which is built on the first readFrom call
 * and reused afterwards. Parcelling stores the writeTo bytes as one byte array, and
 * createFromParcel feeds that array back into readFrom on a new instance.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UploadUserDownloadThirdGameRsp extends JceStruct
        implements Cloneable, Parcelable {

    public static final Parcelable.Creator<UploadUserDownloadThirdGameRsp> CREATOR = new Parcelable.Creator<UploadUserDownloadThirdGameRsp>() {

        @Override
        public UploadUserDownloadThirdGameRsp createFromParcel(Parcel p) {
            byte[] barr = p.createByteArray();
            JceInputStream js = new JceInputStream();
            js.warp(barr);
            UploadUserDownloadThirdGameRsp ret = new UploadUserDownloadThirdGameRsp();
            ret.readFrom(js);
            return ret;
        }

        @Override
        public UploadUserDownloadThirdGameRsp[] newArray(int size) {
            return new UploadUserDownloadThirdGameRsp[size];
        }
    };

    /**
     * Null until it is set by the constructor or by readFrom; while it is null, writeTo emits no
     * tags.
     */
    public GameCeterResponse header = null;

    public UploadUserDownloadThirdGameRsp() {
    }

    @SuppressWarnings("all")
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.header, "header");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            // A match needs the exact same class and a header equal under JceUtil; two instances
            // with null headers compare equal.
            return null != obj && obj.getClass() == UploadUserDownloadThirdGameRsp.class && JceUtil.equals(this.header, ((UploadUserDownloadThirdGameRsp) obj).header);
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over a one-element array gives 31 plus the header hash; for example, a
        // header hash of 5 yields 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.header)});
    }

    /**
     * Type prototype for tag 0, shared by all instances and created lazily by the first readFrom.
     */
    public static GameCeterResponse cache_header;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_header) {
            cache_header = new GameCeterResponse();
        }

        // Tag 0 must match writeTo; the prototype only tells the reader which struct type to
        // decode into.
        this.header = _is.read(cache_header, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.header) {
            _os.write(this.header, 0);
        }

    }

    public UploadUserDownloadThirdGameRsp(GameCeterResponse header) {
        this.header = header;
    }

    public String className() {
        return "GameCenter.UploadUserDownloadThirdGameRsp";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.UploadUserDownloadThirdGameRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _os, int flags) {
        // Serialises through writeTo; createFromParcel expects exactly this byte array back.
        JceOutputStream js = new JceOutputStream();
        this.writeTo(js);
        _os.writeByteArray(js.toByteArray());
    }
}
