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
import java.util.Collections;

/**
 * MobilePropsItem: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class MobilePropsItem extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public AppIdentity tAppIdentity = null;
    @Nullable
    public DisplayInfo tDisplayInfo = null;
    @Nullable
    public ArrayList<Long> vPresenterUid = null;
    public int iPropsId = 0;
    @Nullable
    public String sPropsName = "";
    @Nullable
    public ArrayList<Long> vPropsChannel = null;
    public int iPropsWeights = 0;
    public float fPropsYb = 0.0f;
    public float fPropsGreenBean = 0.0f;
    public float fPropsWhiteBean = 0.0f;
    public int iPropsMaxNum = 0;
    public int iShelfStatus = 0;
    public int iDisplayCd = 0;
    public int iCount = 0;
    @Nullable
    public ArrayList<String> vPropsNum = null;
    public int iPropsType = 0;
    public int iPropsUseType = 0;
    public int iPropsPermission = 0;
    public int iPropsUpgradeType = 0;
    public int iPropsGroupNum = 0;
    @Nullable
    public String sPropsToolTip = "";
    @Nullable
    public SpecialInfo tSpecialInfo = null;
    @Nullable
    public ArrayList<PropView> vPropView = null;
    @Nullable
    public ArrayList<Long> vPropsPersonUid = null;
    @Nullable
    public EffectInfo tEffectInfo = null;
    @Nullable
    public ArrayList<AppIdentity> vAppIdentity = null;
    public int iPropsTypeLevel = 0;
    public int iTabId = 0;

    // Prototypes that tell the stream which types to decode.
    public static AppIdentity cache_tAppIdentity = null;
    public static DisplayInfo cache_tDisplayInfo = null;
    public static ArrayList<Long> cache_vPresenterUid = null;
    public static ArrayList<Long> cache_vPropsChannel = null;
    public static ArrayList<String> cache_vPropsNum = null;
    public static SpecialInfo cache_tSpecialInfo = null;
    public static ArrayList<PropView> cache_vPropView = null;
    public static ArrayList<Long> cache_vPropsPersonUid = null;
    public static EffectInfo cache_tEffectInfo = null;
    public static ArrayList<AppIdentity> cache_vAppIdentity = null;

    public MobilePropsItem() {
    }

    public MobilePropsItem(AppIdentity tAppIdentity, DisplayInfo tDisplayInfo, ArrayList<Long> vPresenterUid, int iPropsId, String sPropsName, ArrayList<Long> vPropsChannel, int iPropsWeights, float fPropsYb, float fPropsGreenBean, float fPropsWhiteBean, int iPropsMaxNum, int iShelfStatus, int iDisplayCd, int iCount, ArrayList<String> vPropsNum, int iPropsType, int iPropsUseType, int iPropsPermission, int iPropsUpgradeType, int iPropsGroupNum, String sPropsToolTip, SpecialInfo tSpecialInfo, ArrayList<PropView> vPropView, ArrayList<Long> vPropsPersonUid, EffectInfo tEffectInfo, ArrayList<AppIdentity> vAppIdentity, int iPropsTypeLevel, int iTabId) {
        this.tAppIdentity = tAppIdentity;
        this.tDisplayInfo = tDisplayInfo;
        this.vPresenterUid = vPresenterUid;
        this.iPropsId = iPropsId;
        this.sPropsName = sPropsName;
        this.vPropsChannel = vPropsChannel;
        this.iPropsWeights = iPropsWeights;
        this.fPropsYb = fPropsYb;
        this.fPropsGreenBean = fPropsGreenBean;
        this.fPropsWhiteBean = fPropsWhiteBean;
        this.iPropsMaxNum = iPropsMaxNum;
        this.iShelfStatus = iShelfStatus;
        this.iDisplayCd = iDisplayCd;
        this.iCount = iCount;
        this.vPropsNum = vPropsNum;
        this.iPropsType = iPropsType;
        this.iPropsUseType = iPropsUseType;
        this.iPropsPermission = iPropsPermission;
        this.iPropsUpgradeType = iPropsUpgradeType;
        this.iPropsGroupNum = iPropsGroupNum;
        this.sPropsToolTip = sPropsToolTip;
        this.tSpecialInfo = tSpecialInfo;
        this.vPropView = vPropView;
        this.vPropsPersonUid = vPropsPersonUid;
        this.tEffectInfo = tEffectInfo;
        this.vAppIdentity = vAppIdentity;
        this.iPropsTypeLevel = iPropsTypeLevel;
        this.iTabId = iTabId;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tAppIdentity, "tAppIdentity");
        _ds.display(this.tDisplayInfo, "tDisplayInfo");
        _ds.display(this.vPresenterUid, "vPresenterUid");
        _ds.display(this.iPropsId, "iPropsId");
        _ds.display(this.sPropsName, "sPropsName");
        _ds.display(this.vPropsChannel, "vPropsChannel");
        _ds.display(this.iPropsWeights, "iPropsWeights");
        _ds.display(this.fPropsYb, "fPropsYb");
        _ds.display(this.fPropsGreenBean, "fPropsGreenBean");
        _ds.display(this.fPropsWhiteBean, "fPropsWhiteBean");
        _ds.display(this.iPropsMaxNum, "iPropsMaxNum");
        _ds.display(this.iShelfStatus, "iShelfStatus");
        _ds.display(this.iDisplayCd, "iDisplayCd");
        _ds.display(this.iCount, "iCount");
        _ds.display(this.vPropsNum, "vPropsNum");
        _ds.display(this.iPropsType, "iPropsType");
        _ds.display(this.iPropsUseType, "iPropsUseType");
        _ds.display(this.iPropsPermission, "iPropsPermission");
        _ds.display(this.iPropsUpgradeType, "iPropsUpgradeType");
        _ds.display(this.iPropsGroupNum, "iPropsGroupNum");
        _ds.display(this.sPropsToolTip, "sPropsToolTip");
        _ds.display(this.tSpecialInfo, "tSpecialInfo");
        _ds.display(this.vPropView, "vPropView");
        _ds.display(this.vPropsPersonUid, "vPropsPersonUid");
        _ds.display(this.tEffectInfo, "tEffectInfo");
        _ds.display(this.vAppIdentity, "vAppIdentity");
        _ds.display(this.iPropsTypeLevel, "iPropsTypeLevel");
        _ds.display(this.iTabId, "iTabId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MobilePropsItem.class != o.getClass()) {
            return false;
        }
        MobilePropsItem t = (MobilePropsItem) o;
        return JceUtil.equals(this.tAppIdentity, t.tAppIdentity)
                && JceUtil.equals(this.tDisplayInfo, t.tDisplayInfo)
                && JceUtil.equals(this.vPresenterUid, t.vPresenterUid)
                && JceUtil.equals(this.iPropsId, t.iPropsId)
                && JceUtil.equals(this.sPropsName, t.sPropsName)
                && JceUtil.equals(this.vPropsChannel, t.vPropsChannel)
                && JceUtil.equals(this.iPropsWeights, t.iPropsWeights)
                && JceUtil.equals(this.fPropsYb, t.fPropsYb)
                && JceUtil.equals(this.fPropsGreenBean, t.fPropsGreenBean)
                && JceUtil.equals(this.fPropsWhiteBean, t.fPropsWhiteBean)
                && JceUtil.equals(this.iPropsMaxNum, t.iPropsMaxNum)
                && JceUtil.equals(this.iShelfStatus, t.iShelfStatus)
                && JceUtil.equals(this.iDisplayCd, t.iDisplayCd)
                && JceUtil.equals(this.iCount, t.iCount)
                && JceUtil.equals(this.vPropsNum, t.vPropsNum)
                && JceUtil.equals(this.iPropsType, t.iPropsType)
                && JceUtil.equals(this.iPropsUseType, t.iPropsUseType)
                && JceUtil.equals(this.iPropsPermission, t.iPropsPermission)
                && JceUtil.equals(this.iPropsUpgradeType, t.iPropsUpgradeType)
                && JceUtil.equals(this.iPropsGroupNum, t.iPropsGroupNum)
                && JceUtil.equals(this.sPropsToolTip, t.sPropsToolTip)
                && JceUtil.equals(this.tSpecialInfo, t.tSpecialInfo)
                && JceUtil.equals(this.vPropView, t.vPropView)
                && JceUtil.equals(this.vPropsPersonUid, t.vPropsPersonUid)
                && JceUtil.equals(this.tEffectInfo, t.tEffectInfo)
                && JceUtil.equals(this.vAppIdentity, t.vAppIdentity)
                && JceUtil.equals(this.iPropsTypeLevel, t.iPropsTypeLevel)
                && JceUtil.equals(this.iTabId, t.iTabId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tAppIdentity), JceUtil.hashCode(this.tDisplayInfo), JceUtil.hashCode(this.vPresenterUid), JceUtil.hashCode(this.iPropsId), JceUtil.hashCode(this.sPropsName), JceUtil.hashCode(this.vPropsChannel), JceUtil.hashCode(this.iPropsWeights), JceUtil.hashCode(this.fPropsYb), JceUtil.hashCode(this.fPropsGreenBean), JceUtil.hashCode(this.fPropsWhiteBean), JceUtil.hashCode(this.iPropsMaxNum), JceUtil.hashCode(this.iShelfStatus), JceUtil.hashCode(this.iDisplayCd), JceUtil.hashCode(this.iCount), JceUtil.hashCode(this.vPropsNum), JceUtil.hashCode(this.iPropsType), JceUtil.hashCode(this.iPropsUseType), JceUtil.hashCode(this.iPropsPermission), JceUtil.hashCode(this.iPropsUpgradeType), JceUtil.hashCode(this.iPropsGroupNum), JceUtil.hashCode(this.sPropsToolTip), JceUtil.hashCode(this.tSpecialInfo), JceUtil.hashCode(this.vPropView), JceUtil.hashCode(this.vPropsPersonUid), JceUtil.hashCode(this.tEffectInfo), JceUtil.hashCode(this.vAppIdentity), JceUtil.hashCode(this.iPropsTypeLevel), JceUtil.hashCode(this.iTabId)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tAppIdentity == null) {
            cache_tAppIdentity = new AppIdentity();
        }
        this.tAppIdentity = _is.read(cache_tAppIdentity, 0, false);
        if (cache_tDisplayInfo == null) {
            cache_tDisplayInfo = new DisplayInfo();
        }
        this.tDisplayInfo = _is.read(cache_tDisplayInfo, 1, false);
        if (cache_vPresenterUid == null) {
            cache_vPresenterUid = new ArrayList<>(Collections.singletonList(0L));
        }
        this.vPresenterUid = _is.read(cache_vPresenterUid, 2, false);
        this.iPropsId = _is.read(this.iPropsId, 3, false);
        this.sPropsName = _is.readString(4, false);
        if (cache_vPropsChannel == null) {
            cache_vPropsChannel = new ArrayList<>(Collections.singletonList(0L));
        }
        this.vPropsChannel = _is.read(cache_vPropsChannel, 5, false);
        this.iPropsWeights = _is.read(this.iPropsWeights, 6, false);
        this.fPropsYb = _is.read(this.fPropsYb, 7, false);
        this.fPropsGreenBean = _is.read(this.fPropsGreenBean, 8, false);
        this.fPropsWhiteBean = _is.read(this.fPropsWhiteBean, 9, false);
        this.iPropsMaxNum = _is.read(this.iPropsMaxNum, 10, false);
        this.iShelfStatus = _is.read(this.iShelfStatus, 11, false);
        this.iDisplayCd = _is.read(this.iDisplayCd, 12, false);
        this.iCount = _is.read(this.iCount, 13, false);
        if (cache_vPropsNum == null) {
            cache_vPropsNum = new ArrayList<>(Collections.singletonList(""));
        }
        this.vPropsNum = _is.read(cache_vPropsNum, 14, false);
        this.iPropsType = _is.read(this.iPropsType, 15, false);
        this.iPropsUseType = _is.read(this.iPropsUseType, 16, false);
        this.iPropsPermission = _is.read(this.iPropsPermission, 17, false);
        this.iPropsUpgradeType = _is.read(this.iPropsUpgradeType, 18, false);
        this.iPropsGroupNum = _is.read(this.iPropsGroupNum, 19, false);
        this.sPropsToolTip = _is.readString(20, false);
        if (cache_tSpecialInfo == null) {
            cache_tSpecialInfo = new SpecialInfo();
        }
        this.tSpecialInfo = _is.read(cache_tSpecialInfo, 21, false);
        if (cache_vPropView == null) {
            cache_vPropView = new ArrayList<>(Collections.singletonList(new PropView()));
        }
        this.vPropView = _is.read(cache_vPropView, 22, false);
        if (cache_vPropsPersonUid == null) {
            cache_vPropsPersonUid = new ArrayList<>(Collections.singletonList(0L));
        }
        this.vPropsPersonUid = _is.read(cache_vPropsPersonUid, 23, false);
        if (cache_tEffectInfo == null) {
            cache_tEffectInfo = new EffectInfo();
        }
        this.tEffectInfo = _is.read(cache_tEffectInfo, 24, false);
        if (cache_vAppIdentity == null) {
            cache_vAppIdentity = new ArrayList<>(Collections.singletonList(new AppIdentity()));
        }
        this.vAppIdentity = _is.read(cache_vAppIdentity, 25, false);
        this.iPropsTypeLevel = _is.read(this.iPropsTypeLevel, 26, false);
        this.iTabId = _is.read(this.iTabId, 27, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tAppIdentity != null) {
            _os.write(this.tAppIdentity, 0);
        }
        if (this.tDisplayInfo != null) {
            _os.write(this.tDisplayInfo, 1);
        }
        if (this.vPresenterUid != null) {
            _os.write(this.vPresenterUid, 2);
        }
        _os.write(this.iPropsId, 3);
        if (this.sPropsName != null) {
            _os.write(this.sPropsName, 4);
        }
        if (this.vPropsChannel != null) {
            _os.write(this.vPropsChannel, 5);
        }
        _os.write(this.iPropsWeights, 6);
        _os.write(this.fPropsYb, 7);
        _os.write(this.fPropsGreenBean, 8);
        _os.write(this.fPropsWhiteBean, 9);
        _os.write(this.iPropsMaxNum, 10);
        _os.write(this.iShelfStatus, 11);
        _os.write(this.iDisplayCd, 12);
        _os.write(this.iCount, 13);
        if (this.vPropsNum != null) {
            _os.write(this.vPropsNum, 14);
        }
        _os.write(this.iPropsType, 15);
        _os.write(this.iPropsUseType, 16);
        _os.write(this.iPropsPermission, 17);
        _os.write(this.iPropsUpgradeType, 18);
        _os.write(this.iPropsGroupNum, 19);
        if (this.sPropsToolTip != null) {
            _os.write(this.sPropsToolTip, 20);
        }
        if (this.tSpecialInfo != null) {
            _os.write(this.tSpecialInfo, 21);
        }
        if (this.vPropView != null) {
            _os.write(this.vPropView, 22);
        }
        if (this.vPropsPersonUid != null) {
            _os.write(this.vPropsPersonUid, 23);
        }
        if (this.tEffectInfo != null) {
            _os.write(this.tEffectInfo, 24);
        }
        if (this.vAppIdentity != null) {
            _os.write(this.vAppIdentity, 25);
        }
        _os.write(this.iPropsTypeLevel, 26);
        _os.write(this.iTabId, 27);
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<MobilePropsItem> CREATOR = new Parcelable.Creator<MobilePropsItem>() {
        public MobilePropsItem createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            MobilePropsItem result = new MobilePropsItem();
            result.readFrom(_is);
            return result;
        }

        public MobilePropsItem[] newArray(int size) {
            return new MobilePropsItem[size];
        }
    };

    public String className() {
        return "HUYA.MobilePropsItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MobilePropsItem";
    }
}
