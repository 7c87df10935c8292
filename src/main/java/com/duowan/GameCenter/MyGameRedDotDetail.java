/*
 * Pairs a long game id with a string gameInfoMd5 as a JCE struct that can also be parceled;
 * MyGameRedDotResp holds these as map values. writeTo always writes gameId under tag 0, and writes
 * gameInfoMd5 under tag 1 only when it is not null. readFrom reads both tags as optional. The
 * Parcel methods carry that encoding as one byte array.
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

public class MyGameRedDotDetail extends JceStruct implements Cloneable, Parcelable {
    //游戏id
    public long gameId;
    //游戏简介数据MD5
    @Nullable
    public String gameInfoMd5;

    public String className() {
        return "GameCenter.MyGameRedDotDetail";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.MyGameRedDotDetail";
    }

    /**
     * The no-arg constructor, also used by createFromParcel, starts gameInfoMd5 as an empty string
     * rather than null, so an unread instance still writes tag 1.
     */
    public MyGameRedDotDetail() {
        this.gameId = 0L;
        this.gameInfoMd5 = "";
    }

    public MyGameRedDotDetail(long gameId, String gameInfoMd5) {
        this.gameId = gameId;
        this.gameInfoMd5 = gameInfoMd5;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null != obj) {
            Class<?> myClass = obj.getClass();
            // Requires an exact class match; gameId and gameInfoMd5 must both agree under
            // JceUtil.equals.
            if (MyGameRedDotDetail.class == myClass) {
                MyGameRedDotDetail other = (MyGameRedDotDetail) obj;
                return JceUtil.equals(this.gameId, other.gameId) && JceUtil.equals(this.gameInfoMd5, other.gameInfoMd5);
            }
        }
        return false;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {}
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.gameId, 0);
        // Only null is skipped; an empty string is still written.
        if (null != this.gameInfoMd5) {
            jceOutputStream.write(this.gameInfoMd5, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // gameId passes its current value as the read default, while the string is read with
        // readString, which takes no default.
        this.gameId = jceInputStream.read(this.gameId, 0, false);
        this.gameInfoMd5 = jceInputStream.readString(1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _sbor = new JceDisplayer(sb, level);
        _sbor.display(this.gameId, "gameId");
        _sbor.display(this.gameInfoMd5, "gameInfoMd5");
    }

    @Override
    public int hashCode() {
        // The long and string hashes h0 and h1 combine as 961+31*h0+h1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.gameInfoMd5)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo first, so the parcel holds the same bytes as a JCE write.
        JceOutputStream _sos = new JceOutputStream();
        this.writeTo(_sos);
        parcel.writeByteArray(_sos.toByteArray());
    }

    public static final Creator<MyGameRedDotDetail> CREATOR = new Creator<MyGameRedDotDetail>() {

        public MyGameRedDotDetail createFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray();
            JceInputStream jic = new JceInputStream();
            jic.warp(_data);
            MyGameRedDotDetail _object = new MyGameRedDotDetail();
            _object.readFrom(jic);
            return _object;
        }

        public MyGameRedDotDetail[] newArray(int size) {
            return new MyGameRedDotDetail[size];
        }
    };

}
