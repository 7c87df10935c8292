/*
 * Holds ten fields: a user id, a warn type, name, tips text, time, status, link, title, a list of
 * PopupButtonInfo buttons and a cover blur value. They are encoded as JCE tags 0 to 9 in
 * declaration order, and writeTo and readFrom must agree on those tags. writeToParcel and CREATOR
 * pass the encoded bytes through a Parcel as one array. equals and hashCode cover all ten fields,
 * and readFrom lazily builds a static template list so tag 8 can be decoded as a list of buttons.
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

public class CoverHostInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * 主播ID
     */
    public long lUid = 0;

    /**
     * 警告类型
     */
    public int iWarnType = 0;

    /**
     * 警告名称
     */
    @Nullable
    public String sWarnName = "";

    /**
     * 警告内容
     */
    @Nullable
    public String sWarnTips = "";

    /**
     * 时间戳
     */
    public int iTime = 0;

    /**
     * 当前状态
     */
    public int iStatus = 0;

    /**
     * Tips跳转链接
     */
    @Nullable
    public String sWarnUrl = "";

    /**
     * 警告title
     */
    @Nullable
    public String sTitle = "";

    /**
     * 按钮列表
     */
    @Nullable
    public ArrayList<PopupButtonInfo> vButtonInfo = null;

    /**
     * 封面模糊比例
     */
    public int iCoverBlurPercentage = 0;

    public CoverHostInfo() {
    }

    /**
     * Stores every argument as given, including null strings or a null button list; writeTo later
     * skips those null values.
     */
    public CoverHostInfo(long lUid, int iWarnType, String sWarnName, String sWarnTips, int iTime, int iStatus, String sWarnUrl, String sTitle, ArrayList<PopupButtonInfo> vButtonInfo, int iCoverBlurPercentage) {
        this.lUid = lUid;
        this.iWarnType = iWarnType;
        this.sWarnName = sWarnName;
        this.sWarnTips = sWarnTips;
        this.iTime = iTime;
        this.iStatus = iStatus;
        this.sWarnUrl = sWarnUrl;
        this.sTitle = sTitle;
        this.vButtonInfo = vButtonInfo;
        this.iCoverBlurPercentage = iCoverBlurPercentage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.CoverHostInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CoverHostInfo";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo, so the parcel form always follows the JCE tag layout, and
        // any change to the tags applies to both.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] bytes = _os.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public static final Creator<CoverHostInfo> CREATOR = new Creator<CoverHostInfo>() {


        @Override
        public CoverHostInfo createFromParcel(Parcel parcel) {
            // Reads back the single array written by writeToParcel and decodes it into a fresh
            // default-constructed instance through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            CoverHostInfo _t = new CoverHostInfo();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public CoverHostInfo[] newArray(int size) {
            return new CoverHostInfo[size];
        }
    };


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iWarnType, "iWarnType");
        _ds.display(this.sWarnName, "sWarnName");
        _ds.display(this.sWarnTips, "sWarnTips");
        _ds.display(this.iTime, "iTime");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.sWarnUrl, "sWarnUrl");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.vButtonInfo, "vButtonInfo");
        _ds.display(this.iCoverBlurPercentage, "iCoverBlurPercentage");
    }


    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Only an object of exactly this class can be equal; subclasses compare unequal.
        if (null == o || CoverHostInfo.class != o.getClass())
            return false;

        CoverHostInfo that = (CoverHostInfo) o;
        return JceUtil.equals(this.lUid, that.lUid)
                && JceUtil.equals(this.iWarnType, that.iWarnType)
                && JceUtil.equals(this.sWarnName, that.sWarnName)
                && JceUtil.equals(this.sWarnTips, that.sWarnTips)
                && JceUtil.equals(this.iTime, that.iTime)
                && JceUtil.equals(this.iStatus, that.iStatus)
                && JceUtil.equals(this.sWarnUrl, that.sWarnUrl)
                && JceUtil.equals(this.sTitle, that.sTitle)
                && JceUtil.equals(this.vButtonInfo, that.vButtonInfo)
                && JceUtil.equals(this.iCoverBlurPercentage, that.iCoverBlurPercentage);
    }

    @Override
    public int hashCode() {
        // Ten slots in tag order mirror the fields compared by equals, so equal objects hash
        // alike. Adding a field means growing this array and updating both methods together.
        int[] result = new int[10];
        result[0] = JceUtil.hashCode(this.lUid);
        result[1] = JceUtil.hashCode(this.iWarnType);
        result[2] = JceUtil.hashCode(this.sWarnName);
        result[3] = JceUtil.hashCode(this.sWarnTips);
        result[4] = JceUtil.hashCode(this.iTime);
        result[5] = JceUtil.hashCode(this.iStatus);
        result[6] = JceUtil.hashCode(this.sWarnUrl);
        result[7] = JceUtil.hashCode(this.sTitle);
        result[8] = JceUtil.hashCode(this.vButtonInfo);
        result[9] = JceUtil.hashCode(this.iCoverBlurPercentage);

        return Arrays.hashCode(result);
    }

    
    /**
     * Static template list shared by all instances. It is set up on the first readFrom call and
     * used only as the type hint for tag 8.
     */
    public static ArrayList<PopupButtonInfo> cache_vButtonInfo;

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A refused clone leaves null as the result instead of throwing.
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    @Override
    public void readFrom(JceInputStream _is) {

        // Tags 0 to 7 are read in order, and each false flag marks the tag as optional.
        lUid = (_is.read(lUid, 0, false));
        iWarnType = (_is.read(iWarnType, 1, false));
        sWarnName = _is.readString(2, false);
        sWarnTips = _is.readString(3, false);
        iTime = (_is.read(iTime, 4, false));
        iStatus = (_is.read(iStatus, 5, false));
        sWarnUrl = _is.readString(6, false);
        sTitle = _is.readString(7, false);

        // The template holds one default PopupButtonInfo so the stream can decode tag 8 as a list
        // of that type. It is created once and reused by later reads.
        if (cache_vButtonInfo == null) {
            cache_vButtonInfo = new ArrayList<>();
            PopupButtonInfo _tmp_cache_vButtonInfo;
            _tmp_cache_vButtonInfo = new PopupButtonInfo();
            cache_vButtonInfo.add(_tmp_cache_vButtonInfo);
        }
        // The cast is unchecked. It holds as long as tag 8 was written from a PopupButtonInfo
        // list, as writeTo does.
        vButtonInfo = (ArrayList<PopupButtonInfo>) _is.read(cache_vButtonInfo, 8, false);
        // Tag 9 is read after tag 8, matching the ascending order that writeTo uses.
        iCoverBlurPercentage = (_is.read(iCoverBlurPercentage, 9, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(lUid, 0);
        _os.write(iWarnType, 1);
        // Null strings and a null button list are left out of the stream. For example, an object
        // in which only sTitle is null writes tags 0 to 6, 8 and 9 and omits 7. The int and long
        // fields are always written.
        if (null != sWarnName) {
            _os.write(sWarnName, 2);
        }
        if (null != sWarnTips) {
            _os.write(sWarnTips, 3);
        }
        _os.write(iTime, 4);
        _os.write(iStatus, 5);
        if (null != sWarnUrl) {
            _os.write(sWarnUrl, 6);
        }
        if (null != sTitle) {
            _os.write(sTitle, 7);
        }
        if (null != vButtonInfo) {
            _os.write(vButtonInfo, 8);
        }
        _os.write(iCoverBlurPercentage, 9);
    }


}
