/*
 * Describes one format of a live stream as a JCE struct with tags 0 through 7: format name, URL,
 * suffix, IP list, support flag, rate, extra parameters and a property flag. writeTo emits the
 * fields in tag order and omits any null string or list. readFrom reads them back by the same
 * tags. Decoding the list uses a static sample list, cache_vIPList, which every instance shares
 * and which is built on the first readFrom. Parcelling reuses the JCE encoding as a single byte
 * array.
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
import java.util.Arrays;

public class MediaStreamFormatInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * 格式
     */
    @Nullable
    public String sFormatName = "";

    /**
     * 直播流的URL
     */
    @Nullable
    public String sUrl = "";

    /**
     * 后缀
     */
    @Nullable
    public String sSuffix = "";

    /**
     * Null by default, unlike the string fields, so a freshly built instance writes no tag 3 at
     * all.
     */
    @Nullable
    public ArrayList<String> vIPList = null;

    /**
     * 0不支持，1支持
     */
    public int iIsSupport = 0;

    /**
     * 码流率, 单位kb
     */
    public int iRate = 0;

    /**
     * 附加参数
     */
    @Nullable
    public String sAdditionalParam = "";

    public long lFormatPropertyFlag = 0L;

    public MediaStreamFormatInfo() {
    }

    /**
     * Returns the result of super.clone(), or null if that throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer displayer = new JceDisplayer(stringBuilder, level);
        displayer.display(this.sFormatName, "sFormatName");
        displayer.display(this.sUrl, "sUrl");
        displayer.display(this.sSuffix, "sSuffix");
        displayer.display(this.vIPList, "vIPList");
        displayer.display(this.iIsSupport, "iIsSupport");
        displayer.display(this.iRate, "iRate");
        displayer.display(this.sAdditionalParam, "sAdditionalParam");
        displayer.display(this.lFormatPropertyFlag, "lFormatPropertyFlag");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && MediaStreamFormatInfo.class == o.getClass()) {
            MediaStreamFormatInfo other = (MediaStreamFormatInfo) o;
            // All eight fields must match on an object of the exact same class. They are compared
            // in tag order, stopping at the first difference.
            return !JceUtil.equals(this.sFormatName, other.sFormatName) ? false : (!JceUtil.equals(this.sUrl, other.sUrl) ? false : (!JceUtil.equals(this.sSuffix, other.sSuffix) ? false : (!JceUtil.equals(this.vIPList, other.vIPList) ? false : (!JceUtil.equals(this.iIsSupport, other.iIsSupport) ? false : (!JceUtil.equals(this.iRate, other.iRate) ? false : (!JceUtil.equals(this.sAdditionalParam, other.sAdditionalParam) ? false : JceUtil.equals(this.lFormatPropertyFlag, other.lFormatPropertyFlag)))))));
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sFormatName), JceUtil.hashCode(this.sUrl), JceUtil.hashCode(this.sSuffix), JceUtil.hashCode(this.vIPList), JceUtil.hashCode(this.iIsSupport), JceUtil.hashCode(this.iRate), JceUtil.hashCode(this.sAdditionalParam), JceUtil.hashCode(this.lFormatPropertyFlag)});
    }

    /**
     * Static and shared by all instances. It is created once holding a single empty string, then
     * handed to read on every decode instead of the instance's own vIPList.
     */
    public static ArrayList<String> cache_vIPList;

    public void readFrom(JceInputStream stream) {
        this.sFormatName = stream.readString(0, false);
        this.sUrl = stream.readString(1, false);
        this.sSuffix = stream.readString(2, false);
        // Built lazily on the first readFrom, so read always receives a non-null, one-element list
        // of String for tag 3.
        if (cache_vIPList == null) {
            cache_vIPList = new ArrayList<>();
            cache_vIPList.add("");
        }

        // Stores whatever read returns for tag 3, cast to ArrayList; the field's previous value is
        // not passed in.
        this.vIPList = (ArrayList) stream.read(cache_vIPList, 3, false);
        this.iIsSupport = stream.read(this.iIsSupport, 4, false);
        this.iRate = stream.read(this.iRate, 5, false);
        this.sAdditionalParam = stream.readString(6, false);
        // The numeric fields fall back to their current values when their tags are missing, which
        // on a fresh instance means 0 and 0L.
        this.lFormatPropertyFlag = stream.read(this.lFormatPropertyFlag, 7, false);
    }

    public void writeTo(JceOutputStream stream) {
        if (this.sFormatName != null) {
            stream.write(this.sFormatName, 0);
        }

        if (this.sUrl != null) {
            stream.write(this.sUrl, 1);
        }

        if (this.sSuffix != null) {
            stream.write(this.sSuffix, 2);
        }

        // Each reference field is guarded, so a null string or a null list drops its tag. The int
        // and long fields at tags 4, 5 and 7 are always written.
        if (this.vIPList != null) {
            stream.write(this.vIPList, 3);
        }

        stream.write(this.iIsSupport, 4);
        stream.write(this.iRate, 5);
        if (this.sAdditionalParam != null) {
            stream.write(this.sAdditionalParam, 6);
        }

        stream.write(this.lFormatPropertyFlag, 7);
    }

    /**
     * Assigns all eight fields directly. A caller's vIPList reference is stored as given, and any
     * null passed here is later omitted by writeTo.
     */
    public MediaStreamFormatInfo(String sFormatName, String sUrl, String sSuffix, ArrayList<String> vIPList, int iIsSupport, int iRate, String sAdditionalParam, long lFormatPropertyFlag) {
        this.sFormatName = sFormatName;
        this.sUrl = sUrl;
        this.sSuffix = sSuffix;
        this.vIPList = vIPList;
        this.iIsSupport = iIsSupport;
        this.iRate = iRate;
        this.sAdditionalParam = sAdditionalParam;
        this.lFormatPropertyFlag = lFormatPropertyFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOut = new JceOutputStream();
        this.writeTo(jceOut);
        parcel.writeByteArray(jceOut.toByteArray());
    }

    public static final Creator<MediaStreamFormatInfo> CREATOR = new Creator<MediaStreamFormatInfo>() {
        @Override
        public MediaStreamFormatInfo createFromParcel(Parcel source) {
            // Decodes the byte array produced by writeToParcel into a new instance through
            // readFrom. If no earlier decode has set up cache_vIPList, this one does.
            byte[] bs = source.createByteArray();
            JceInputStream jceIn = new JceInputStream();
            jceIn.warp(bs);
            MediaStreamFormatInfo res = new MediaStreamFormatInfo();
            res.readFrom(jceIn);
            return res;
        }

        @Override
        public MediaStreamFormatInfo[] newArray(int size) {
            return new MediaStreamFormatInfo[size];
        }
    };


    public String fullClassName() {
        return "com.duowan.HUYA.MediaStreamFormatInfo";
    }

    public String className() {
        return "HUYA.MediaStreamFormatInfo";
    }

}
