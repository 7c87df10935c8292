/*
 * Holds a response of a flag, a game config struct and an int interval, and converts it to and
 * from the JCE tagged binary format under tags 0, 1 and 2. readFrom and writeTo must use the same
 * tags. Parcel support stores the JCE bytes as one array and rebuilds the object from them with
 * readFrom. display, equals and hashCode cover the same three fields.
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

public class GetPresenterGameConfigRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Defaults to true, not false. This default also decides the decoded value when tag 0 is
     * missing from the input.
     */
    public boolean bIsConfig = true;
    @Nullable
    public GameConfigInfo tGameConfigInfo = null;
    public int iInterval = 0;



    /**
     * Shallow copy through Object.clone: the copy shares the same tGameConfigInfo object.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer invoker = new JceDisplayer(stringBuilder, level);
        invoker.display(this.bIsConfig, "bIsConfig");
        invoker.display(this.tGameConfigInfo, "tGameConfigInfo");
        invoker.display(this.iInterval, "iInterval");
    }

    /**
     * Only an object of exactly this runtime class can be equal. The flag, config and interval
     * must all match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (GetPresenterGameConfigRsp.class != obj.getClass()) {
                return false;
            }
            GetPresenterGameConfigRsp getPresenterGameConfigRsp = (GetPresenterGameConfigRsp) obj;
            if (!JceUtil.equals(this.bIsConfig, getPresenterGameConfigRsp.bIsConfig) || !JceUtil.equals((Object) this.tGameConfigInfo, (Object) getPresenterGameConfigRsp.tGameConfigInfo) || !JceUtil.equals(this.iInterval, getPresenterGameConfigRsp.iInterval)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Hashes the same three fields that equals compares, so equal responses hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.bIsConfig), JceUtil.hashCode((Object) this.tGameConfigInfo), JceUtil.hashCode(this.iInterval)});
    }

    /**
     * Sample GameConfigInfo that tells the stream which struct type to decode for tag 1. It is
     * created on the first read and shared by every instance.
     */
    public static GameConfigInfo cache_tGameConfigInfo;

    public void readFrom(JceInputStream jceInputStream) {
        // bIsConfig passes its current value as the fallback. For example, decoding bytes with no
        // tag 0 into a new instance leaves bIsConfig true, while a sender that wrote false under
        // tag 0 yields false.
        this.bIsConfig = jceInputStream.read(this.bIsConfig, 0, false);
        if (cache_tGameConfigInfo == null) {
            cache_tGameConfigInfo = new GameConfigInfo();
        }
        this.tGameConfigInfo = jceInputStream.read(cache_tGameConfigInfo, 1, false);
        // A missing tag 2 leaves iInterval at its current value, 0 on a new instance.
        this.iInterval = jceInputStream.read(this.iInterval, 2, false);
    }

    /**
     * bIsConfig and iInterval are always written. tGameConfigInfo is written only when it is not
     * null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.bIsConfig, 0);
        if (this.tGameConfigInfo != null) {
            jceOutputStream.write((JceStruct) this.tGameConfigInfo, 1);
        }
        jceOutputStream.write(this.iInterval, 2);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the response with writeTo and stores it as one byte array, which
        // createFromParcel reads back with createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetPresenterGameConfigRsp> CREATOR = new Creator<GetPresenterGameConfigRsp>() {
        @Override
        public GetPresenterGameConfigRsp createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // warp points the stream at the parcel bytes. The fields of the new instance start at
            // their declared defaults before readFrom overwrites them.
            jceInputStream.warp(buffer);
            GetPresenterGameConfigRsp getPresenterGameConfigRsp = new GetPresenterGameConfigRsp();
            getPresenterGameConfigRsp.readFrom(jceInputStream);
            return getPresenterGameConfigRsp;
        }

        @Override
        public GetPresenterGameConfigRsp[] newArray(int size) {
            return new GetPresenterGameConfigRsp[size];
        }
    };

    public GetPresenterGameConfigRsp() {
    }

    public GetPresenterGameConfigRsp(boolean bIsConfig, GameConfigInfo tGameConfigInfo, int iInterval) {
        this.bIsConfig = bIsConfig;
        this.tGameConfigInfo = tGameConfigInfo;
        this.iInterval = iInterval;
    }

    /**
     * Returns the name on the JCE side, while fullClassName returns the Java class path.
     */
    public String className() {
        return "HUYA.GetPresenterGameConfigRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterGameConfigRsp";
    }

}
