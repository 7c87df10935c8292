/*
 * Wraps a list of match-start notices for transport over JCE and Android parcels. The list sits
 * under tag 0, and writeTo skips it when it is null. readFrom decodes the list using a static
 * one-element template list shared across instances. The Parcelable methods carry the same JCE
 * bytes as one byte array.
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

import java.util.ArrayList;

/**
 * 赛事开赛提醒
 */
public class GameNoticeInfoList extends JceStruct implements Cloneable, Parcelable {

    /**
     * readFrom builds this lazily with one blank GameNoticeInfo, whose type tells the stream what
     * to build for each entry under tag 0.
     */
    public static ArrayList<GameNoticeInfo> cache_vGameNoticeInfo;

    // 开赛提醒
    @Nullable
    public ArrayList<GameNoticeInfo> vGameNoticeInfo = null;

    public GameNoticeInfoList() {
        super();
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public GameNoticeInfoList(ArrayList<GameNoticeInfo> vGameNoticeInfo) {
        super();
        this.vGameNoticeInfo = vGameNoticeInfo;
    }

    /**
     * A swallowed CloneNotSupportedException yields null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GameNoticeInfoList";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GameNoticeInfoList";
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.display(this.vGameNoticeInfo, "vGameNoticeInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || GameNoticeInfoList.class != o.getClass()) {
            return false;
        }
        GameNoticeInfoList other = (GameNoticeInfoList) o;
        // Equality rests on the list alone, compared through JceUtil.equals.
        return JceUtil.equals(this.vGameNoticeInfo, other.vGameNoticeInfo);
    }

    public int hashCode() {
        int result = 1;

        // With one field the result is 31 + the hash of the list.
        result = result * 31 + JceUtil.hashCode(this.vGameNoticeInfo);

        return result;
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Any instance's first call creates the template; every later call reuses it.
        if (cache_vGameNoticeInfo == null) {
            cache_vGameNoticeInfo = new ArrayList<>();
            GameNoticeInfo tmp = new GameNoticeInfo();
            cache_vGameNoticeInfo.add(tmp);
        }
        this.vGameNoticeInfo = jceInputStream.read(cache_vGameNoticeInfo, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list writes nothing, so the empty output decodes back with no tag 0.
        if (null != this.vGameNoticeInfo) {
            jceOutputStream.write(this.vGameNoticeInfo, 0);
        }
    }

    public static final Creator<GameNoticeInfoList> CREATOR = new Creator<GameNoticeInfoList>() {

        @Override
        public GameNoticeInfoList[] newArray(int size) {
            return new GameNoticeInfoList[size];
        }

        @Override
        public GameNoticeInfoList createFromParcel(Parcel in) {
            // Unwraps the byte array from writeToParcel and decodes it through readFrom.
            byte bytes[] = in.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(bytes);
            GameNoticeInfoList info = new GameNoticeInfoList();
            info.readFrom(input);
            return info;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }

}
