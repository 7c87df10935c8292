/*
 * Models one gift entry as a JCE struct with thirty numbered fields, and moves it between the JCE
 * binary form and Android Parcels. writeTo emits each field under tags 1 to 30 and leaves out null
 * strings, lists and nested structs. readFrom reads the same tags back in the same ascending
 * order, so writeTo, readFrom and the constructor parameter list must stay aligned when a field is
 * added. Parcel transport wraps that binary form: writeToParcel stores the encoded bytes as one
 * byte array, and CREATOR decodes them into a fresh instance. Identity, hashing and ordering
 * depend on iGiftId alone.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Builds on JceStruct and adds Comparable, Cloneable and Parcelable, so instances can be sorted by
 * id, copied, and passed between Android components as a Parcel.
 */
public class GiftInfo extends JceStruct implements Comparable<GiftInfo>, Cloneable, Parcelable {


    /**
     * Takes every field in tag order 1 to 30 and assigns each through its setter. Lists and nested
     * structs are stored as given, so the caller and this object share the same instances.
     */
    public GiftInfo(int iGiftId, String sGiftName, int iGiftYb,
                    int iGiftGreenBean, int iGiftWhiteBean,
                    int iGiftGoldenBean, int iGiftRed, int iGiftPopular,
                    int iGiftExpendNum, int iGiftFansValue, ArrayList<Integer> vGiftNum,
                    int iGiftMaxNum, int iGiftBatterFlag,
                    ArrayList<Integer> vGiftChannel, String sGiftToolTip,
                    ArrayList<PropsIdentity> vPropsIdentity, int iGiftWeights,
                    int iGiftLevel, DisplayInfo tDisplayInfo, SpecialInfo tSpecialInfo,
                    int iGiftGrade, int iGiftGroupNum,
                    String sGiftCommBannerResource, String sGiftOwnBannerResource,
                    int iGiftShowFlag, int iTemplateType, int iShelfStatus,
                    String sAndroidLogo, String sIpadLogo, String sIphoneLogo) {
        setIGiftId(iGiftId);
        setSGiftName(sGiftName);
        setIGiftYb(iGiftYb);
        setIGiftGreenBean(iGiftGreenBean);
        setIGiftWhiteBean(iGiftWhiteBean);
        setIGiftGoldenBean(iGiftGoldenBean);
        setIGiftRed(iGiftRed);
        setIGiftPopular(iGiftPopular);
        setIGiftExpendNum(iGiftExpendNum);
        setIGiftFansValue(iGiftFansValue);
        setVGiftNum(vGiftNum);
        setIGiftMaxNum(iGiftMaxNum);
        setIGiftBatterFlag(iGiftBatterFlag);
        setVGiftChannel(vGiftChannel);
        setSGiftToolTip(sGiftToolTip);
        setVPropsIdentity(vPropsIdentity);
        setIGiftWeights(iGiftWeights);
        setIGiftLevel(iGiftLevel);
        setTDisplayInfo(tDisplayInfo);
        setTSpecialInfo(tSpecialInfo);
        setIGiftGrade(iGiftGrade);
        setIGiftGroupNum(iGiftGroupNum);
        setSGiftCommBannerResource(sGiftCommBannerResource);
        setSGiftOwnBannerResource(sGiftOwnBannerResource);
        setIGiftShowFlag(iGiftShowFlag);
        setITemplateType(iTemplateType);
        setIShelfStatus(iShelfStatus);
        setSAndroidLogo(sAndroidLogo);
        setSIpadLogo(sIpadLogo);
        setSIphoneLogo(sIphoneLogo);
    }

    /**
     * Each setter call passes the field's own value, which its initializer has already set, so the
     * new object keeps the declared defaults: 0 for most ints, -1 for iGiftExpendNum and
     * iGiftFansValue, empty strings, and null lists and nested structs. CREATOR builds on this
     * state before readFrom fills it.
     */
    public GiftInfo() {
        setIGiftId(iGiftId);
        setSGiftName(sGiftName);
        setIGiftYb(iGiftYb);
        setIGiftGreenBean(iGiftGreenBean);
        setIGiftWhiteBean(iGiftWhiteBean);
        setIGiftGoldenBean(iGiftGoldenBean);
        setIGiftRed(iGiftRed);
        setIGiftPopular(iGiftPopular);
        setIGiftExpendNum(iGiftExpendNum);
        setIGiftFansValue(iGiftFansValue);
        setVGiftNum(vGiftNum);
        setIGiftMaxNum(iGiftMaxNum);
        setIGiftBatterFlag(iGiftBatterFlag);
        setVGiftChannel(vGiftChannel);
        setSGiftToolTip(sGiftToolTip);
        setVPropsIdentity(vPropsIdentity);
        setIGiftWeights(iGiftWeights);
        setIGiftLevel(iGiftLevel);
        setTDisplayInfo(tDisplayInfo);
        setTSpecialInfo(tSpecialInfo);
        setIGiftGrade(iGiftGrade);
        setIGiftGroupNum(iGiftGroupNum);
        setSGiftCommBannerResource(sGiftCommBannerResource);
        setSGiftOwnBannerResource(sGiftOwnBannerResource);
        setIGiftShowFlag(iGiftShowFlag);
        setITemplateType(iTemplateType);
        setIShelfStatus(iShelfStatus);
        setSAndroidLogo(sAndroidLogo);
        setSIpadLogo(sIpadLogo);
        setSIphoneLogo(sIphoneLogo);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null != o) {
            Class<?> clzz = o.getClass();
            // Requires the exact class GiftInfo, so a subclass instance never equals a GiftInfo,
            // even when both have the same id.
            if (GiftInfo.class == clzz) {
                GiftInfo other = (GiftInfo) o;

                // Only the id is compared, so two gifts with id 7 are equal even if their names,
                // prices or lists differ. hashCode and compareTo use the same single key, which
                // keeps the three consistent in hash sets and sorted collections.
                return JceUtil.equals(this.iGiftId, other.iGiftId);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Wraps the single hash in an array, so Arrays.hashCode yields 31 + h, where h is the id's
        // hash. No other field affects the result.
        int[] value = new int[1];
        value[0] = JceUtil.hashCode(iGiftId);
        return Arrays.hashCode(value);
    }

    @Override
    public int compareTo(GiftInfo other) {
        int[] value = new int[1];
        // The loop returns the first nonzero comparison. With only one key, the result is the sign
        // of the id comparison, and 0 for equal ids.
        value[0] = JceUtil.compareTo(iGiftId, other.iGiftId);
        for (int i = 0; i < value.length; i++) {
            if (value[i] != 0) {
                return value[i];
            }
        }
        return 0;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Int fields such as tag 1 are always written, even when they hold 0. Only reference
        // fields are guarded against null.
        jceOutputStream.write(this.iGiftId, 1);
        // A null name drops tag 2 from the output entirely, and readFrom then finds no tag 2.
        if (this.sGiftName != null) {
            jceOutputStream.write(this.sGiftName, 2);
        }
        jceOutputStream.write(this.iGiftYb, 3);
        jceOutputStream.write(this.iGiftGreenBean, 4);
        jceOutputStream.write(this.iGiftWhiteBean, 5);
        jceOutputStream.write(this.iGiftGoldenBean, 6);
        jceOutputStream.write(this.iGiftRed, 7);
        jceOutputStream.write(this.iGiftPopular, 8);
        jceOutputStream.write(this.iGiftExpendNum, 9);
        jceOutputStream.write(this.iGiftFansValue, 10);
        // A null list is skipped rather than written as an empty list, so the bytes carry no tag
        // 11 at all.
        if (this.vGiftNum != null) {
            jceOutputStream.write(this.vGiftNum, 11);
        }
        jceOutputStream.write(this.iGiftMaxNum, 12);
        jceOutputStream.write(this.iGiftBatterFlag, 13);
        if (this.vGiftChannel != null) {
            jceOutputStream.write(this.vGiftChannel, 14);
        }
        if (this.sGiftToolTip != null) {
            jceOutputStream.write(this.sGiftToolTip, 15);
        }
        if (this.vPropsIdentity != null) {
            jceOutputStream.write(this.vPropsIdentity, 16);
        }
        jceOutputStream.write(this.iGiftWeights, 17);
        jceOutputStream.write(this.iGiftLevel, 18);
        // A null nested struct is likewise omitted, here under tag 19.
        if (this.tDisplayInfo != null) {
            jceOutputStream.write(this.tDisplayInfo, 19);
        }
        if (this.tSpecialInfo != null) {
            jceOutputStream.write(this.tSpecialInfo, 20);
        }
        jceOutputStream.write(this.iGiftGrade, 21);
        jceOutputStream.write(this.iGiftGroupNum, 22);
        if (this.sGiftCommBannerResource != null) {
            jceOutputStream.write(this.sGiftCommBannerResource, 23);
        }
        if (this.sGiftOwnBannerResource != null) {
            jceOutputStream.write(this.sGiftOwnBannerResource, 24);
        }
        jceOutputStream.write(this.iGiftShowFlag, 25);
        jceOutputStream.write(this.iTemplateType, 26);
        jceOutputStream.write(this.iShelfStatus, 27);
        if (this.sAndroidLogo != null) {
            jceOutputStream.write(this.sAndroidLogo, 28);
        }
        if (this.sIpadLogo != null) {
            jceOutputStream.write(this.sIpadLogo, 29);
        }
        if (this.sIphoneLogo != null) {
            jceOutputStream.write(this.sIphoneLogo, 30);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends a labelled dump of all thirty fields to _os at nesting depth _level, in tag
        // order. Unlike writeTo, it passes null fields through as well.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iGiftId, "iGiftId");
        _ds.display(this.sGiftName, "sGiftName");
        _ds.display(this.iGiftYb, "iGiftYb");
        _ds.display(this.iGiftGreenBean, "iGiftGreenBean");
        _ds.display(this.iGiftWhiteBean, "iGiftWhiteBean");
        _ds.display(this.iGiftGoldenBean, "iGiftGoldenBean");
        _ds.display(this.iGiftRed, "iGiftRed");
        _ds.display(this.iGiftPopular, "iGiftPopular");
        _ds.display(this.iGiftExpendNum, "iGiftExpendNum");
        _ds.display(this.iGiftFansValue, "iGiftFansValue");
        _ds.display(this.vGiftNum, "vGiftNum");
        _ds.display(this.iGiftMaxNum, "iGiftMaxNum");
        _ds.display(this.iGiftBatterFlag, "iGiftBatterFlag");
        _ds.display(this.vGiftChannel, "vGiftChannel");
        _ds.display(this.sGiftToolTip, "sGiftToolTip");
        _ds.display(this.vPropsIdentity, "vPropsIdentity");
        _ds.display(this.iGiftWeights, "iGiftWeights");
        _ds.display(this.iGiftLevel, "iGiftLevel");
        _ds.display(this.tDisplayInfo, "tDisplayInfo");
        _ds.display(this.tSpecialInfo, "tSpecialInfo");
        _ds.display(this.iGiftGrade, "iGiftGrade");
        _ds.display(this.iGiftGroupNum, "iGiftGroupNum");
        _ds.display(this.sGiftCommBannerResource, "sGiftCommBannerResource");
        _ds.display(this.sGiftOwnBannerResource, "sGiftOwnBannerResource");
        _ds.display(this.iGiftShowFlag, "iGiftShowFlag");
        _ds.display(this.iTemplateType, "iTemplateType");
        _ds.display(this.iShelfStatus, "iShelfStatus");
        _ds.display(this.sAndroidLogo, "sAndroidLogo");
        _ds.display(this.sIpadLogo, "sIpadLogo");
        _ds.display(this.sIphoneLogo, "sIphoneLogo");
    }

    @Override
    public int describeContents() {
        // The Parcel carries only a byte array and no file descriptors, hence 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Encodes the whole struct with writeTo so the Parcel receives a single byte array.
        // createFromParcel must read exactly that one array back.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GiftInfo> CREATOR = new Creator<GiftInfo>() {
        @Override
        public GiftInfo createFromParcel(Parcel source) {
            // Reads back the array written by writeToParcel, wraps it in a JCE input stream, and
            // fills a default-constructed instance via readFrom. As a result, int fields missing
            // from the bytes keep their declared defaults.
            byte[] mData = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(mData);
            GiftInfo _jce = new GiftInfo();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public GiftInfo[] newArray(int size) {
            return new GiftInfo[size];
        }
    };

    /**
     * Tag 1, and the sole key for equals, hashCode and compareTo.
     */
    public int iGiftId = 0;

    public String sGiftName = "";

    public int iGiftYb = 0;

    public int iGiftGreenBean = 0;

    public int iGiftWhiteBean = 0;

    public int iGiftGoldenBean = 0;

    public int iGiftRed = 0;

    public int iGiftPopular = 0;

    /**
     * Tag 9, with a default of -1 rather than 0. Because readFrom passes the current value as its
     * fallback, a fresh object read from bytes without tag 9 keeps -1.
     */
    public int iGiftExpendNum = -1;

    /**
     * Tag 10, which also defaults to -1 and keeps it when the tag is absent on read.
     */
    public int iGiftFansValue = -1;

    /**
     * Tag 11. It stays null until set or read, and writeTo leaves it out while it is null.
     */
    public ArrayList<Integer> vGiftNum = null;

    public int iGiftMaxNum = 0;

    public int iGiftBatterFlag = 0;

    public ArrayList<Integer> vGiftChannel = null;

    public String sGiftToolTip = "";

    /**
     * Tag 16, a list of nested structs that is decoded with cache_vPropsIdentity as the element
     * prototype.
     */
    public ArrayList<PropsIdentity> vPropsIdentity = null;

    public int iGiftWeights = 0;

    public int iGiftLevel = 0;

    /**
     * Tag 19. It is null by default and omitted from the output while it stays null.
     */
    public DisplayInfo tDisplayInfo = null;

    public SpecialInfo tSpecialInfo = null;

    public int iGiftGrade = 0;

    public int iGiftGroupNum = 0;

    public String sGiftCommBannerResource = "";

    public String sGiftOwnBannerResource = "";

    public int iGiftShowFlag = 0;

    public int iTemplateType = 0;

    public int iShelfStatus = 0;

    public String sAndroidLogo = "";

    public String sIpadLogo = "";

    public String sIphoneLogo = "";

    @Override
    public Object clone() {
        // Delegates to the superclass clone. A CloneNotSupportedException is caught and ignored,
        // which leaves null as the return value. This method copies no list or nested struct
        // itself.
        Object o = null;
        try {
            o = (GiftInfo) super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Returns the struct name without the Java package prefix; fullClassName gives the qualified
     * form.
     */
    public String className() {
        return "MLIVE.GiftInfo";
    }

    public String fullClassName() {
        return "com.duowan.MLIVE.GiftInfo";
    }

    /**
     * Getters return the fields directly. The list and struct getters hand out the stored object,
     * so changes made through them alter this gift.
     */
    public int getIGiftBatterFlag() {
        return iGiftBatterFlag;
    }

    public int getIGiftExpendNum() {
        return iGiftExpendNum;
    }

    public int getIGiftFansValue() {
        return iGiftFansValue;
    }

    public int getIGiftGoldenBean() {
        return iGiftGoldenBean;
    }

    public int getIGiftGrade() {
        return iGiftGrade;
    }

    public int getIGiftGreenBean() {
        return iGiftGreenBean;
    }

    public int getIGiftGroupNum() {
        return iGiftGroupNum;
    }

    public int getIGiftId() {
        return iGiftId;
    }

    public int getIGiftLevel() {
        return iGiftLevel;
    }

    public int getIGiftMaxNum() {
        return iGiftMaxNum;
    }

    public int getIGiftPopular() {
        return iGiftPopular;
    }

    public int getIGiftRed() {
        return iGiftRed;
    }

    public int getIGiftShowFlag() {
        return iGiftShowFlag;
    }

    public int getIGiftWeights() {
        return iGiftWeights;
    }

    public int getIGiftWhiteBean() {
        return iGiftWhiteBean;
    }

    public int getIGiftYb() {
        return iGiftYb;
    }

    public int getIShelfStatus() {
        return iShelfStatus;
    }

    public int getITemplateType() {
        return iTemplateType;
    }

    public String getSAndroidLogo() {
        return sAndroidLogo;
    }

    public String getSGiftCommBannerResource() {
        return sGiftCommBannerResource;
    }

    public String getSGiftName() {
        return sGiftName;
    }

    public String getSGiftOwnBannerResource() {
        return sGiftOwnBannerResource;
    }

    public String getSGiftToolTip() {
        return sGiftToolTip;
    }

    public String getSIpadLogo() {
        return sIpadLogo;
    }

    public String getSIphoneLogo() {
        return sIphoneLogo;
    }

    public DisplayInfo getTDisplayInfo() {
        return tDisplayInfo;
    }

    public SpecialInfo getTSpecialInfo() {
        return tSpecialInfo;
    }

    public ArrayList<Integer> getVGiftChannel() {
        return vGiftChannel;
    }

    public ArrayList<Integer> getVGiftNum() {
        return vGiftNum;
    }

    public ArrayList<PropsIdentity> getVPropsIdentity() {
        return vPropsIdentity;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every int read passes the field's current value as the fallback, so an absent tag leaves
        // the field unchanged. The false flag marks each tag as optional, so a missing tag does
        // not fail the read.
        this.setIGiftId(_is.read(this.iGiftId, 1, false));

        // Strings are read without a fallback value. What the field holds when the tag is absent
        // therefore comes from readString, not from the current field value.
        this.setSGiftName(_is.readString(2, false));

        this.setIGiftYb(_is.read(this.iGiftYb, 3, false));

        this.setIGiftGreenBean(_is.read(this.iGiftGreenBean, 4, false));

        this.setIGiftWhiteBean(_is.read(this.iGiftWhiteBean, 5, false));

        this.setIGiftGoldenBean(_is.read(this.iGiftGoldenBean, 6, false));

        this.setIGiftRed(_is.read(this.iGiftRed, 7, false));

        this.setIGiftPopular(_is.read(this.iGiftPopular, 8, false));

        this.setIGiftExpendNum(_is.read(this.iGiftExpendNum, 9, false));

        this.setIGiftFansValue(_is.read(this.iGiftFansValue, 10, false));

        // The cached list holds a single 0 only so the stream knows the elements are Integers. It
        // is built once and then reused by every instance's reads.
        if (cache_vGiftNum == null) {
            cache_vGiftNum = new ArrayList<Integer>();
            cache_vGiftNum.add(0);
        }
        this.setVGiftNum((ArrayList<Integer>) _is.read(cache_vGiftNum, 11, false));

        this.setIGiftMaxNum(_is.read(this.iGiftMaxNum, 12, false));

        this.setIGiftBatterFlag(_is.read(this.iGiftBatterFlag, 13, false));

        if (cache_vGiftChannel == null) {
            cache_vGiftChannel = new ArrayList<Integer>();
            cache_vGiftChannel.add(0);
        }
        this.setVGiftChannel((ArrayList<Integer>) _is.read(cache_vGiftChannel, 14, false));

        this.setSGiftToolTip(_is.readString(15, false));

        // The prototype element is a default PropsIdentity, which tells the stream to decode each
        // element as that struct.
        if (cache_vPropsIdentity == null) {
            cache_vPropsIdentity = new ArrayList<PropsIdentity>();
            PropsIdentity identity = new PropsIdentity();
            cache_vPropsIdentity.add(identity);
        }
        this.setVPropsIdentity((ArrayList<PropsIdentity>) _is.read(cache_vPropsIdentity, 16, false));

        this.setIGiftWeights(_is.read(this.iGiftWeights, 17, false));

        this.setIGiftLevel(_is.read(this.iGiftLevel, 18, false));

        // Nested structs also need a prototype instance. The cached DisplayInfo is created on the
        // first read and reused afterwards.
        if (cache_tDisplayInfo == null) {
            cache_tDisplayInfo = new DisplayInfo();
        }
        this.setTDisplayInfo((DisplayInfo) _is.read(cache_tDisplayInfo, 19, false));

        // Same lazy prototype as above, here for tag 20.
        if (cache_tSpecialInfo == null) {
            cache_tSpecialInfo = new SpecialInfo();
        }
        this.setTSpecialInfo((SpecialInfo) _is.read(cache_tSpecialInfo, 20, false));

        this.setIGiftGrade(_is.read(this.iGiftGrade, 21, false));

        this.setIGiftGroupNum(_is.read(this.iGiftGroupNum, 22, false));

        this.setSGiftCommBannerResource(_is.readString(23, false));

        this.setSGiftOwnBannerResource(_is.readString(24, false));

        this.setIGiftShowFlag(_is.read(this.iGiftShowFlag, 25, false));

        this.setITemplateType(_is.read(this.iTemplateType, 26, false));

        this.setIShelfStatus(_is.read(this.iShelfStatus, 27, false));

        this.setSAndroidLogo(_is.readString(28, false));

        this.setSIpadLogo(_is.readString(29, false));

        // Tags end at 30, matching the last tag that writeTo emits.
        this.setSIphoneLogo(_is.readString(30, false));
    }

    /**
     * Setters assign without checks or copies. Null is accepted for every reference field and
     * makes writeTo skip that tag.
     */
    public void setIGiftBatterFlag(int iGiftBatterFlag) {
        this.iGiftBatterFlag = iGiftBatterFlag;
    }

    public void setIGiftExpendNum(int iGiftExpendNum) {
        this.iGiftExpendNum = iGiftExpendNum;
    }

    public void setIGiftFansValue(int iGiftFansValue) {
        this.iGiftFansValue = iGiftFansValue;
    }

    public void setIGiftGoldenBean(int iGiftGoldenBean) {
        this.iGiftGoldenBean = iGiftGoldenBean;
    }

    public void setIGiftGrade(int iGiftGrade) {
        this.iGiftGrade = iGiftGrade;
    }

    public void setIGiftGreenBean(int iGiftGreenBean) {
        this.iGiftGreenBean = iGiftGreenBean;
    }

    public void setIGiftGroupNum(int iGiftGroupNum) {
        this.iGiftGroupNum = iGiftGroupNum;
    }

    public void setIGiftId(int iGiftId) {
        this.iGiftId = iGiftId;
    }

    public void setIGiftLevel(int iGiftLevel) {
        this.iGiftLevel = iGiftLevel;
    }

    public void setIGiftMaxNum(int iGiftMaxNum) {
        this.iGiftMaxNum = iGiftMaxNum;
    }

    public void setIGiftPopular(int iGiftPopular) {
        this.iGiftPopular = iGiftPopular;
    }

    public void setIGiftRed(int iGiftRed) {
        this.iGiftRed = iGiftRed;
    }

    public void setIGiftShowFlag(int iGiftShowFlag) {
        this.iGiftShowFlag = iGiftShowFlag;
    }

    public void setIGiftWeights(int iGiftWeights) {
        this.iGiftWeights = iGiftWeights;
    }

    public void setIGiftWhiteBean(int iGiftWhiteBean) {
        this.iGiftWhiteBean = iGiftWhiteBean;
    }

    public void setIGiftYb(int iGiftYb) {
        this.iGiftYb = iGiftYb;
    }

    public void setIShelfStatus(int iShelfStatus) {
        this.iShelfStatus = iShelfStatus;
    }

    public void setITemplateType(int iTemplateType) {
        this.iTemplateType = iTemplateType;
    }

    public void setSAndroidLogo(String sAndroidLogo) {
        this.sAndroidLogo = sAndroidLogo;
    }

    public void setSGiftCommBannerResource(String sGiftCommBannerResource) {
        this.sGiftCommBannerResource = sGiftCommBannerResource;
    }

    public void setSGiftName(String sGiftName) {
        this.sGiftName = sGiftName;
    }

    public void setSGiftOwnBannerResource(String sGiftOwnBannerResource) {
        this.sGiftOwnBannerResource = sGiftOwnBannerResource;
    }

    public void setSGiftToolTip(String sGiftToolTip) {
        this.sGiftToolTip = sGiftToolTip;
    }

    public void setSIpadLogo(String sIpadLogo) {
        this.sIpadLogo = sIpadLogo;
    }

    public void setSIphoneLogo(String sIphoneLogo) {
        this.sIphoneLogo = sIphoneLogo;
    }

    public void setTDisplayInfo(DisplayInfo tDisplayInfo) {
        this.tDisplayInfo = tDisplayInfo;
    }

    public void setTSpecialInfo(SpecialInfo tSpecialInfo) {
        this.tSpecialInfo = tSpecialInfo;
    }

    public void setVGiftChannel(ArrayList<Integer> vGiftChannel) {
        this.vGiftChannel = vGiftChannel;
    }

    public void setVGiftNum(ArrayList<Integer> vGiftNum) {
        this.vGiftNum = vGiftNum;
    }

    public void setVPropsIdentity(ArrayList<PropsIdentity> vPropsIdentity) {
        this.vPropsIdentity = vPropsIdentity;
    }

    /**
     * Static prototypes used only by readFrom to describe list element types and struct types.
     * They start null, are created lazily on the first read, and are shared by all instances, so
     * changing their contents would change the prototypes every later read uses.
     */
    public static DisplayInfo cache_tDisplayInfo;

    public static SpecialInfo cache_tSpecialInfo;

    public static ArrayList<Integer> cache_vGiftNum;

    public static ArrayList<Integer> cache_vGiftChannel;

    public static ArrayList<PropsIdentity> cache_vPropsIdentity;
}
