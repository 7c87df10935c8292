/*
 * Carries nineteen values (strings, ints, a long, two string lists and a map of
 * MediaStreamFormatInfo) as a Jce struct, and binds each value to a fixed tag from 0 to 18.
 * writeTo encodes the fields in tag order and readFrom decodes them in the same order, so together
 * the two methods define the wire layout. Parcelable support reuses that codec: writeToParcel
 * stores the Jce encoding as one byte array, and CREATOR rebuilds an instance from it. equals,
 * hashCode and display cover the same nineteen fields. The static cache fields are shared by every
 * instance during decoding.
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
import java.util.HashMap;
import java.util.Map;

public class MediaStreamInfo extends JceStruct implements Cloneable, Parcelable {
    // Element type templates for the Jce reader, created on first read
    public static Map<String, MediaStreamFormatInfo> cache_mMediaStreamFormatInfo;
    /**
     * Built lazily in readFrom and then reused by every later read across all instances; each list
     * template holds a single string element.
     */
    public static ArrayList<String> cache_vFlvIPList;
    public static ArrayList<String> cache_vP2pIPList;

    @Nullable
    public String sCdnName = "";
    @Nullable
    public String sStreamName = "";
    @Nullable
    public String sFlvUrl = "";
    @Nullable
    public String sFlvSuffix = "";
    @Nullable
    public String sHlsUrl = "";
    @Nullable
    public String sHlsSuffix = "";
    public int iLineIndex = 0;
    /**
     * Starts null, unlike the strings, so a fresh instance writes no tag 7 until a list is
     * assigned.
     */
    @Nullable
    public ArrayList<String> vFlvIPList = null;//所有的线路的ip
    public int iIsP2PSupport = 0;
    @Nullable
    public String sP2pUrl = "";
    @Nullable
    public String sP2pSuffix = "";
    public long lFreeFlag = 0;
    public int iIsHEVCSupport = 0;
    @Nullable
    public ArrayList<String> vP2pIPList = null;

    /**
     * Written as tags 14 to 16 and always encoded, zero included.
     */
    public int iPCPriorityRate = 0;
    public int iWebPriorityRate = 0;
    public int iMobilePriorityRate = 0;

    @Nullable
    public String sAdditionalParam = "";
    /**
     * String-keyed map at tag 18; values are decoded with the MediaStreamFormatInfo template in
     * cache_mMediaStreamFormatInfo.
     */
    @Nullable
    public Map<String, MediaStreamFormatInfo> mMediaStreamFormatInfo = null;

    /**
     * Delegates to the superclass clone; if that throws CloneNotSupportedException, the exception
     * is dropped and null is returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public MediaStreamInfo() {
    }

    /**
     * Assigns every argument directly, so the two lists and the map are shared with the caller
     * rather than copied, and null arguments stay null.
     */
    public MediaStreamInfo(String sCdnName, String sStreamName, String sFlvUrl, String sFlvSuffix, String sHlsUrl
            , String sHlsSuffix, int iLineIndex, ArrayList<String> vFlvIPList, int iIsP2PSupport, String sP2pUrl
            , String sP2pSuffix, long lFreeFlag, int iIsHEVCSupport, ArrayList<String> vP2pIPList, int iPCPriorityRate
            , int iWebPriorityRate, int iMobilePriorityRate, String sAdditionalParam
            , Map<String, MediaStreamFormatInfo> mMediaStreamFormatInfo) {
        this.sCdnName = sCdnName;
        this.sStreamName = sStreamName;
        this.sFlvUrl = sFlvUrl;
        this.sFlvSuffix = sFlvSuffix;
        this.sHlsUrl = sHlsUrl;
        this.sHlsSuffix = sHlsSuffix;
        this.iLineIndex = iLineIndex;
        this.vFlvIPList = vFlvIPList;
        this.iIsP2PSupport = iIsP2PSupport;
        this.sP2pUrl = sP2pUrl;
        this.sP2pSuffix = sP2pSuffix;
        this.lFreeFlag = lFreeFlag;
        this.iIsHEVCSupport = iIsHEVCSupport;
        this.vP2pIPList = vP2pIPList;
        this.iPCPriorityRate = iPCPriorityRate;
        this.iWebPriorityRate = iWebPriorityRate;
        this.iMobilePriorityRate = iMobilePriorityRate;
        this.sAdditionalParam = sAdditionalParam;
        this.mMediaStreamFormatInfo = mMediaStreamFormatInfo;
    }

    /**
     * Short struct name, without the com.duowan prefix that fullClassName adds.
     */
    public String className() {
        return "HUYA.MediaStreamInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MediaStreamInfo";
    }

    /**
     * Appends each field, labelled with its name, to sb through a JceDisplayer at the given indent
     * level, in tag order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.sCdnName, "sCdnName");
        _ds.display(this.sStreamName, "sStreamName");
        _ds.display(this.sFlvUrl, "sFlvUrl");
        _ds.display(this.sFlvSuffix, "sFlvSuffix");
        _ds.display(this.sHlsUrl, "sHlsUrl");
        _ds.display(this.sHlsSuffix, "sHlsSuffix");
        _ds.display(this.iLineIndex, "iLineIndex");
        _ds.display(this.vFlvIPList, "vFlvIPList");
        _ds.display(this.iIsP2PSupport, "iIsP2PSupport");
        _ds.display(this.sP2pUrl, "sP2pUrl");
        _ds.display(this.sP2pSuffix, "sP2pSuffix");
        _ds.display(this.lFreeFlag, "lFreeFlag");
        _ds.display(this.iIsHEVCSupport, "iIsHEVCSupport");
        _ds.display(this.vP2pIPList, "vP2pIPList");
        _ds.display(this.iPCPriorityRate, "iPCPriorityRate");
        _ds.display(this.iWebPriorityRate, "iWebPriorityRate");
        _ds.display(this.iMobilePriorityRate, "iMobilePriorityRate");
        _ds.display(this.sAdditionalParam, "sAdditionalParam");
        _ds.display(this.mMediaStreamFormatInfo, "mMediaStreamFormatInfo");
    }

    /**
     * Requires the exact same class, so a subclass instance never equals a MediaStreamInfo;
     * otherwise compares all nineteen fields pairwise with JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || MediaStreamInfo.class != o.getClass()) {
            return false;
        }
        MediaStreamInfo t = (MediaStreamInfo) o;
        return (JceUtil.equals(this.sCdnName, t.sCdnName)
                && JceUtil.equals(this.sStreamName, t.sStreamName) && JceUtil.equals(this.sFlvUrl, t.sFlvUrl)
                && JceUtil.equals(this.sFlvSuffix, t.sFlvSuffix) && JceUtil.equals(this.sHlsUrl, t.sHlsUrl)
                && JceUtil.equals(this.sHlsSuffix, t.sHlsSuffix) && JceUtil.equals(this.iLineIndex, t.iLineIndex)
                && JceUtil.equals(this.vFlvIPList, t.vFlvIPList)
                && JceUtil.equals(this.iIsP2PSupport, t.iIsP2PSupport)
                && JceUtil.equals(this.sP2pUrl, t.sP2pUrl) && JceUtil.equals(this.sP2pSuffix, t.sP2pSuffix)
                && JceUtil.equals(this.lFreeFlag, t.lFreeFlag) && JceUtil.equals(this.iIsHEVCSupport, t.iIsHEVCSupport)
                && JceUtil.equals(this.vP2pIPList, t.vP2pIPList)
                && JceUtil.equals(this.iPCPriorityRate, t.iPCPriorityRate)
                && JceUtil.equals(this.iWebPriorityRate, t.iWebPriorityRate)
                && JceUtil.equals(this.iMobilePriorityRate, t.iMobilePriorityRate)
                && JceUtil.equals(this.sAdditionalParam, t.sAdditionalParam)
                && JceUtil.equals(this.mMediaStreamFormatInfo, t.mMediaStreamFormatInfo));
    }

    /**
     * Feeds one JceUtil hash per field into Arrays.hashCode, in the same field order as equals, so
     * objects that are equal under equals get equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sCdnName),
                JceUtil.hashCode(this.sStreamName),
                JceUtil.hashCode(this.sFlvUrl),
                JceUtil.hashCode(this.sFlvSuffix),
                JceUtil.hashCode(this.sHlsUrl),
                JceUtil.hashCode(this.sHlsSuffix),
                JceUtil.hashCode(this.iLineIndex),
                JceUtil.hashCode(this.vFlvIPList),
                JceUtil.hashCode(this.iIsP2PSupport),
                JceUtil.hashCode(this.sP2pUrl),
                JceUtil.hashCode(this.sP2pSuffix),
                JceUtil.hashCode(this.lFreeFlag),
                JceUtil.hashCode(this.iIsHEVCSupport),
                JceUtil.hashCode(this.vP2pIPList),
                JceUtil.hashCode(this.iPCPriorityRate),
                JceUtil.hashCode(this.iWebPriorityRate),
                JceUtil.hashCode(this.iMobilePriorityRate),
                JceUtil.hashCode(this.sAdditionalParam),
                JceUtil.hashCode(this.mMediaStreamFormatInfo)});
    }

    /**
     * Decodes tags 0 to 18 in ascending order to match writeTo. Each primitive read passes the
     * current field value as its default, so a new instance supplies 0 for those fields.
     */
    public void readFrom(JceInputStream _is) {
        this.sCdnName = _is.readString(0, false);
        this.sStreamName = _is.readString(1, false);
        this.sFlvUrl = _is.readString(2, false);
        this.sFlvSuffix = _is.readString(3, false);
        this.sHlsUrl = _is.readString(4, false);
        this.sHlsSuffix = _is.readString(5, false);
        this.iLineIndex = _is.read(this.iLineIndex, 6, false);
        // The list template is created only on the first call; later reads from any instance reuse
        // the same static list.
        if (null == cache_vFlvIPList) {
            cache_vFlvIPList = new ArrayList<String>();
            cache_vFlvIPList.add("");
        }
        // Unchecked cast of whatever the reader returns for tag 7, which is built using the
        // element type of cache_vFlvIPList.
        this.vFlvIPList = (ArrayList<String>) _is.read(cache_vFlvIPList, 7, false);
        this.iIsP2PSupport = _is.read(this.iIsP2PSupport, 8, false);
        this.sP2pUrl = _is.readString(9, false);
        this.sP2pSuffix = _is.readString(10, false);
        this.lFreeFlag = _is.read(this.lFreeFlag, 11, false);
        this.iIsHEVCSupport = _is.read(this.iIsHEVCSupport, 12, false);
        if (null == cache_vP2pIPList) {
            cache_vP2pIPList = new ArrayList<String>();
            cache_vP2pIPList.add("");
        }
        this.vP2pIPList = (ArrayList<String>) _is.read(cache_vP2pIPList, 13, false);
        this.iPCPriorityRate = _is.read(this.iPCPriorityRate, 14, false);
        this.iWebPriorityRate = _is.read(this.iWebPriorityRate, 15, false);
        this.iMobilePriorityRate = _is.read(this.iMobilePriorityRate, 16, false);
        this.sAdditionalParam = _is.readString(17, false);
        // The map template holds one default MediaStreamFormatInfo, which gives the reader the
        // value type to decode for tag 18.
        if (null == cache_mMediaStreamFormatInfo) {
            cache_mMediaStreamFormatInfo = new HashMap<String, MediaStreamFormatInfo>();
            MediaStreamFormatInfo _o_element = new MediaStreamFormatInfo();
            cache_mMediaStreamFormatInfo.put("", _o_element);
        }
        this.mMediaStreamFormatInfo = (Map<String, MediaStreamFormatInfo>) _is.read(cache_mMediaStreamFormatInfo, 18, false);
    }

    /**
     * Writes tags in ascending order. Primitives are always written, even when zero, and each
     * reference field only when it is non-null. For example, with sCdnName null and sStreamName
     * set, the output starts at tag 1 and carries no tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.sCdnName) {
            _os.write(this.sCdnName, 0);
        }
        if (null != this.sStreamName) {
            _os.write(this.sStreamName, 1);
        }
        if (null != this.sFlvUrl) {
            _os.write(this.sFlvUrl, 2);
        }
        if (null != this.sFlvSuffix) {
            _os.write(this.sFlvSuffix, 3);
        }
        if (null != this.sHlsUrl) {
            _os.write(this.sHlsUrl, 4);
        }
        if (null != this.sHlsSuffix) {
            _os.write(this.sHlsSuffix, 5);
        }
        _os.write(this.iLineIndex, 6);
        if (null != this.vFlvIPList) {
            _os.write(this.vFlvIPList, 7);
        }
        _os.write(this.iIsP2PSupport, 8);
        if (null != this.sP2pUrl) {
            _os.write(this.sP2pUrl, 9);
        }
        if (null != this.sP2pSuffix) {
            _os.write(this.sP2pSuffix, 10);
        }
        _os.write(this.lFreeFlag, 11);
        _os.write(this.iIsHEVCSupport, 12);
        if (null != this.vP2pIPList) {
            _os.write(this.vP2pIPList, 13);
        }
        _os.write(this.iPCPriorityRate, 14);
        _os.write(this.iWebPriorityRate, 15);
        _os.write(this.iMobilePriorityRate, 16);
        if (null != this.sAdditionalParam) {
            _os.write(this.sAdditionalParam, 17);
        }
        if (null != this.mMediaStreamFormatInfo) {
            _os.write(this.mMediaStreamFormatInfo, 18);
        }
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; the whole struct goes into the parcel as the single byte array produced
     * by writeTo.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    /**
     * Rebuilds an instance by reading back the byte array that writeToParcel wrote. It wraps the
     * array in a JceInputStream and calls readFrom on a new default instance, so the parcel read
     * must follow the same order as the write.
     */
    public static final Creator<MediaStreamInfo> CREATOR = new Creator<MediaStreamInfo>() {
        @Override
        public MediaStreamInfo createFromParcel(Parcel source) {
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            MediaStreamInfo _t = new MediaStreamInfo();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public MediaStreamInfo[] newArray(int size) {
            return new MediaStreamInfo[size];
        }
    };
}
