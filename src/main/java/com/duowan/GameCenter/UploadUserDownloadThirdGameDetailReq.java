/*
 * Holds one third-party game entry (package name, version name, version code) and encodes it as a
 * tagged Jce struct with tags 0 to 2. writeTo and readFrom are the only encoding path:
 * writeToParcel runs writeTo into a fresh byte array, and CREATOR.createFromParcel wraps that
 * array and runs readFrom on a new empty instance. Parcelling is therefore the Jce encoding inside
 * a byte-array envelope. equals and hashCode work over the same three fields, and display prints
 * them for debug output.
 */
package com.duowan.GameCenter;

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
 * 单款第三方游戏
 */
public class UploadUserDownloadThirdGameDetailReq extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * Rebuilds an instance from a parcel written by writeToParcel; the single byte array read here
     * must be the one that method wrote.
     */
    public static final Parcelable.Creator<UploadUserDownloadThirdGameDetailReq> CREATOR = new Parcelable.Creator<UploadUserDownloadThirdGameDetailReq>() {

        @Override
        public UploadUserDownloadThirdGameDetailReq createFromParcel(Parcel p) {
            byte[] barr = p.createByteArray();
            JceInputStream js = new JceInputStream();
            // warp points the input stream at the bytes before readFrom pulls the tagged fields
            // out of them.
            js.warp(barr);
            UploadUserDownloadThirdGameDetailReq ret = new UploadUserDownloadThirdGameDetailReq();
            ret.readFrom(js);
            return ret;
        }

        @Override
        public UploadUserDownloadThirdGameDetailReq[] newArray(int size) {
            return new UploadUserDownloadThirdGameDetailReq[size];
        }
    };

    /**
     * 游戏包名
     */
    @Nullable
    public String packageName = "";

    /**
     * 版本名
     */
    @Nullable
    public String version = "";

    /**
     * 版本号
     */
    public int versionCode = 0;

    public UploadUserDownloadThirdGameDetailReq() {
    }

    @Nullable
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
        _os.display(this.packageName, "packageName");
        _os.display(this.version, "version");
        _os.display(this.versionCode, "versionCode");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            // The exact-class check via getClass means an instance of a subclass is never equal to
            // this type; packageName, version and versionCode are then compared by value through
            // JceUtil.
            return null != obj && obj.getClass() == UploadUserDownloadThirdGameDetailReq.class && JceUtil.equals(this.packageName, ((UploadUserDownloadThirdGameDetailReq) obj).packageName) && JceUtil.equals(this.version, ((UploadUserDownloadThirdGameDetailReq) obj).version) && JceUtil.equals(this.versionCode, ((UploadUserDownloadThirdGameDetailReq) obj).versionCode);
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects get equal hashes;
        // Arrays.hashCode combines them in field order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.packageName), JceUtil.hashCode(this.version),
                JceUtil.hashCode(this.versionCode)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The tag numbers 0, 1 and 2 must match those in writeTo, or values land in the wrong
        // fields; false marks each tag as optional.
        this.packageName = _is.readString(0, false);
        this.version = _is.readString(1, false);
        // The current versionCode is passed as the default, so on a fresh instance a stream
        // without tag 2 leaves it at 0.
        this.versionCode = _is.read(this.versionCode, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null string is skipped rather than written, so its tag is absent from the output;
        // versionCode is a primitive and is written in every case.
        if (null != this.packageName) {
            _os.write(this.packageName, 0);
        }

        if (null != this.version) {
            _os.write(this.version, 1);
        }

        _os.write(this.versionCode, 2);
    }

    public UploadUserDownloadThirdGameDetailReq(String packageName, String version, int versionCode) {
        this.packageName = packageName;
        this.version = version;
        this.versionCode = versionCode;
    }

    public String className() {
        return "GameCenter.UploadUserDownloadThirdGameDetailReq";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.UploadUserDownloadThirdGameDetailReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _os, int flags) {
        JceOutputStream js = new JceOutputStream();
        this.writeTo(js);
        _os.writeByteArray(js.toByteArray());
    }
}
