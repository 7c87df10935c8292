/*
 * Holds one medal entry as a JCE struct with a URL string and an integer width and height, and
 * serves as the element type of GuildBaseInfo's vAnnualRewardMedal list. writeTo and readFrom use
 * tags 0 to 2. Parceling stores that encoding as a single byte array, which CREATOR decodes into a
 * fresh object. equals, hashCode and display cover the same three fields.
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

public class GuildMedalInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Mirror of writeToParcel: createByteArray reads the array that writeByteArray stored, and
     * readFrom then decodes it.
     */
    public static final Creator<GuildMedalInfo> CREATOR = new Creator<GuildMedalInfo>() {
        @Override
        public GuildMedalInfo createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            GuildMedalInfo medalInfo = new GuildMedalInfo();
            medalInfo.readFrom(inputStream);
            return medalInfo;
        }

        @Override
        public GuildMedalInfo[] newArray(int size) {
            return new GuildMedalInfo[size];
        }
    };
    @Nullable
    public String sUrl = "";

    public int iWidth = 0;


    public int iHeight = 0;

    /**
     * A default instance is also what GuildBaseInfo places in its prototype list for tag 12.
     */
    public GuildMedalInfo() {
    }

    public GuildMedalInfo(String sUrl, int iWidth, int iHeight) {
        this.sUrl = sUrl;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public String className() {
        return "HUYA.GuildMedalInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GuildMedalInfo";
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        out.writeByteArray(outputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sUrl, "sUrl");
        _ds.display(this.iWidth, "iWidth");
        _ds.display(this.iHeight, "iHeight");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Exact class match is required, so subclasses never compare equal.
        if (GuildMedalInfo.class != o.getClass()) {
            return false;
        }
        GuildMedalInfo medalInfo = (GuildMedalInfo) o;
        return JceUtil.equals(this.sUrl, medalInfo.sUrl) &&
                JceUtil.equals(this.iWidth, medalInfo.iWidth) &&
                JceUtil.equals(this.iHeight, medalInfo.iHeight);
    }

    public int hashCode() {
        // Combines the three field hashes in the same order that equals compares the fields.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sUrl),
                JceUtil.hashCode(this.iWidth),
                JceUtil.hashCode(this.iHeight)});
    }

    /**
     * Every tag is optional. Width and height keep their current values when absent, so a medal
     * decoded from bytes without tag 1 has iWidth 0.
     */
    public void readFrom(JceInputStream _is) {
        this.sUrl = _is.readString(0, false);
        this.iWidth = _is.read(this.iWidth, 1, false);
        this.iHeight = _is.read(this.iHeight, 2, false);
    }

    /**
     * Only the URL can be left out, when it is null; width and height are always written.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.sUrl) {
            _os.write(this.sUrl, 0);
        }
        _os.write(this.iWidth, 1);
        _os.write(this.iHeight, 2);
    }
}
