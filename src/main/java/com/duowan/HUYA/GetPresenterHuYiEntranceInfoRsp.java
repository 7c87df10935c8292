/*
 * Holds a three-field response record and converts it to and from the JCE tagged binary format,
 * and through that format to an Android Parcel. readFrom and writeTo use the same tags (1 to 3),
 * so a value written by one is read back into the same field by the other. The Parcel path always
 * goes through writeTo and readFrom: writeToParcel stores the whole encoding as one byte array,
 * and CREATOR decodes that array into a fresh instance. equals, hashCode and display all cover the
 * same three fields.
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
import java.util.HashMap;
import java.util.Map;

public class GetPresenterHuYiEntranceInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type sample for decoding tag 3, built on the first readFrom and shared by every instance;
     * its single entry only tells the stream which key and value types to build.
     */
    public static Map<String, HuYiCardBriefInfo> cache_mpCardId2BriefInfo;

    public int iHasCardInEffect = 0;

    @Nullable
    public String sSmallTools = "";

    @Nullable
    public Map<String, HuYiCardBriefInfo> mpCardId2BriefInfo = null;

    public GetPresenterHuYiEntranceInfoRsp() {

    }

    public GetPresenterHuYiEntranceInfoRsp(int iHasCardInEffect, String sSmallTools,
            Map<String, HuYiCardBriefInfo> mpCardId2BriefInfo) {
        this.iHasCardInEffect = iHasCardInEffect;
        this.sSmallTools = sSmallTools;
        this.mpCardId2BriefInfo = mpCardId2BriefInfo;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.iHasCardInEffect, "iHasCardInEffect");
        displayer.display(this.sSmallTools, "sSmallTools");
        displayer.display(this.mpCardId2BriefInfo, "mpCardId2BriefInfo");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && o.getClass() == GetPresenterHuYiEntranceInfoRsp.class) {
            GetPresenterHuYiEntranceInfoRsp other = (GetPresenterHuYiEntranceInfoRsp) o;
            return JceUtil.equals(this.iHasCardInEffect, other.iHasCardInEffect)
                    && JceUtil.equals(this.sSmallTools, other.sSmallTools)
                    && JceUtil.equals(this.mpCardId2BriefInfo, other.mpCardId2BriefInfo);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects get equal hash
        // codes.
        return Arrays.hashCode(
                new int[] {JceUtil.hashCode(this.iHasCardInEffect),
                        JceUtil.hashCode(this.sSmallTools),
                        JceUtil.hashCode(this.mpCardId2BriefInfo)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The current value is passed as the default, so if tag 1 is absent the field keeps what
        // it held before the read (0 on a new instance).
        this.iHasCardInEffect = stream.read(this.iHasCardInEffect, 1, false);
        this.sSmallTools = stream.readString(2, false);
        // The template is created only once; later reads reuse it, so it must keep one entry of
        // the right key and value types.
        if (null == cache_mpCardId2BriefInfo) {
            cache_mpCardId2BriefInfo = new HashMap();
            HuYiCardBriefInfo info = new HuYiCardBriefInfo();
            cache_mpCardId2BriefInfo.put("", info);
        }

        // Decodes tag 3 with the cached map as a type template; the false flag marks the tag as
        // not required.
        this.mpCardId2BriefInfo = (Map) stream.read(cache_mpCardId2BriefInfo, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iHasCardInEffect, 1);
        // Null object fields are left out of the stream, while the int at tag 1 is always written.
        if (null != this.sSmallTools) {
            stream.write(this.sSmallTools, 2);
        }
        if (null != this.mpCardId2BriefInfo) {
            stream.write(this.mpCardId2BriefInfo, 3);
        }
    }

    public static final Creator<GetPresenterHuYiEntranceInfoRsp> CREATOR =
            new Creator<GetPresenterHuYiEntranceInfoRsp>() {
                public GetPresenterHuYiEntranceInfoRsp createFromParcel(Parcel parcel) {
                    // Must mirror writeToParcel: the Parcel carries one byte array holding the
                    // complete JCE encoding.
                    byte[] bytes = parcel.createByteArray();
                    JceInputStream stream = new JceInputStream();
                    stream.warp(bytes);
                    GetPresenterHuYiEntranceInfoRsp rsp = new GetPresenterHuYiEntranceInfoRsp();
                    rsp.readFrom(stream);
                    return rsp;
                }

                public GetPresenterHuYiEntranceInfoRsp[] newArray(int size) {
                    return new GetPresenterHuYiEntranceInfoRsp[size];
                }
            };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    @Override
    public int describeContents() {
        // 0 means the flattened content holds no file descriptors.
        return 0;
    }

    public String className() {
        return "HUYA.GetPresenterHuYiEntranceInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterHuYiEntranceInfoRsp";
    }
}
