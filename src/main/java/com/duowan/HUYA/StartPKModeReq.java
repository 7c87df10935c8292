/*
 * Holds a version number at JCE tag 0, a PKPresenterReq at tag 1, and two int type fields at tags
 * 2 and 3, all read as optional. writeTo writes the three numbers on every call and the presenter
 * only when it is not null. readFrom reads the tags back in the same order. For tag 1 it uses a
 * static template that it creates on its first call. writeToParcel and CREATOR carry the encoded
 * bytes through a Parcel, and equals, hashCode and display cover all four fields.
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
 * 开始PK请求
 */
public class StartPKModeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads the byte array from writeToParcel and decodes it into a new instance via readFrom.
     */
    public static final Creator<StartPKModeReq> CREATOR = new Creator<StartPKModeReq>() {
        @Override
        public StartPKModeReq createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            StartPKModeReq tRsp = new StartPKModeReq();
            tRsp.readFrom(inputStream);
            return tRsp;
        }

        @Override
        public StartPKModeReq[] newArray(int size) {
            return new StartPKModeReq[size];
        }
    };
    /** PK版本号 */
    public long lPKVersion = 0L;
    // 主播信息
    @Nullable
    public PKPresenterReq tPKPresenter = null;
    /** PK类型 */
    public int iPKType = 0;
    /** PK模式类型 */
    public int iPKModeType = 0;

    public StartPKModeReq() {
    }

    /**
     * Stores the presenter reference as given; a null presenter is later omitted from the
     * encoding.
     */
    public StartPKModeReq(long lPKVersion, PKPresenterReq tPKPresenter, int iPKType, int iPKModeType) {
        this.lPKVersion = lPKVersion;
        this.tPKPresenter = tPKPresenter;
        this.iPKType = iPKType;
        this.iPKModeType = iPKModeType;
    }


    @Override
    public Object clone() {
        Object o = null;
        // A CloneNotSupportedException from super.clone is caught, leaving o null as the return
        // value.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.StartPKModeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartPKModeReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lPKVersion, "lPKVersion");
        _os.display(this.tPKPresenter, "tPKPresenter");
        _os.display(this.iPKType, "iPKType");
        _os.display(this.iPKModeType, "iPKModeType");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only objects of exactly this class can be equal, so equals stays symmetric.
        if (null == obj || StartPKModeReq.class != obj.getClass()) {
            return false;
        }
        StartPKModeReq other = (StartPKModeReq) obj;
        // Compares all four fields, the same set hashCode uses.
        return (JceUtil.equals(this.lPKVersion, other.lPKVersion)) && (JceUtil.equals(this.tPKPresenter, other.tPKPresenter)) && (JceUtil.equals(this.iPKType, other.iPKType)) && (JceUtil.equals(this.iPKModeType, other.iPKModeType));
    }

    @Override
    public int hashCode() {
        // With all four field hashes 0, Arrays.hashCode yields 31^4 = 923521.
        int[] value = {JceUtil.hashCode(lPKVersion), JceUtil.hashCode(tPKPresenter), JceUtil.hashCode(iPKType), JceUtil.hashCode(iPKModeType)};
        return Arrays.hashCode(value);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.lPKVersion = inputStream.read(this.lPKVersion, 0, false);
        // The static template is created on first decode and reused by every later readFrom call
        // on any instance.
        if (null == cache_tPKPresenter) {
            cache_tPKPresenter = new PKPresenterReq();
        }
        // Tag 1 is optional, matching writeTo, which omits a null presenter.
        this.tPKPresenter = inputStream.read(cache_tPKPresenter, 1, false);
        // Each int is read with its current value passed alongside the tag, 0 for a default-built
        // instance.
        this.iPKType = inputStream.read(this.iPKType, 2, false);
        this.iPKModeType = inputStream.read(this.iPKModeType, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // Tags 0, 2 and 3 are written even when their values are 0; only tag 1 can be missing.
        outputStream.write(this.lPKVersion, 0);
        if (null != this.tPKPresenter) {
            outputStream.write(this.tPKPresenter, 1);
        }
        outputStream.write(this.iPKType, 2);
        outputStream.write(this.iPKModeType, 3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes via writeTo and stores the bytes as one array; flags is ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] buff = jceOutputStream.toByteArray();
        dest.writeByteArray(buff);
    }

    /**
     * Shared static decode template for tag 1, filled lazily by readFrom.
     */
    public static PKPresenterReq cache_tPKPresenter;
}
