/*
 * Holds one extension detail record as a JCE struct of 29 tagged fields, and converts it to and
 * from JCE bytes, Android parcels, debug text and value comparisons. writeTo encodes the fields
 * under tags 0 to 28, and readFrom decodes them under the same tags, so any field change must
 * touch both with matching numbers. writeToParcel and CREATOR do not write fields one by one: they
 * carry the whole JCE encoding as a single byte array. readFrom uses two static template lists,
 * shared by every instance, to tell the reader the element types of the two list fields.
 */
package com.duowan.MidExtAppStore;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public class ExtDetailInfo extends JceStruct implements Cloneable, android.os.Parcelable {
    @Nullable
    public String extUuid = "";
    @Nullable
    public String extName = "";
    public int extStatus = 0;
    public int userOverdueBillStatus = 0;
    public long extVersionId = 0L;
    @Nullable
    public String extVersion = "";
    public int extVersionType = 0;
    public int extVersionDisable = 0;
    public int extVersionOnline = 0;
    @Nullable
    public String extVersionTerms = "";
    @Nullable
    public String extVersionPrivacy = "";
    @Nullable
    public String extLogo = "";
    @Nullable
    public String extIcon = "";
    @Nullable
    public ArrayList<String> extMarketSnapshots = null;
    @Nullable
    public String extBrief = "";
    @Nullable
    public String extDescription = "";
    @Nullable
    public String extAuthorName = "";
    @Nullable
    public String extAuthorEmail = "";
    @Nullable
    public String extSupportEmail = "";
    @Nullable
    public String extSupportWechat = "";
    public int createTime = 0;
    public int updateTime = 0;
    /**
     * This field and the two other booleans start true, not false, and readFrom passes the current
     * value as its fallback. A fresh instance decoded from bytes that lack tag 22, 24 or 25
     * therefore keeps true for that field.
     */
    public boolean hadInstall = true;
    public long installationFee = 0L;
    public boolean hadServiceFee = true;
    public boolean isFrequent = true;
    @Nullable
    public String weights = "";
    @Nullable
    public ArrayList<ExtComponentType> extTypes = null;
    @Nullable
    public String extAppStoreUrl = "";

    /**
     * Leaves every field at its initializer value. CREATOR depends on this: it builds an instance
     * this way and then calls readFrom, so these initializers become the fallbacks for absent
     * primitive tags.
     */
    public ExtDetailInfo() {
    }

    /**
     * Object.clone copies fields shallowly, so the copy shares the same ArrayList instances as the
     * original, and changing a list through one is visible through the other.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Stores each argument exactly as passed, with no copying or null checks. The caller's lists
     * become this object's lists, and a null string or list here makes writeTo skip that tag.
     */
    public ExtDetailInfo(String extUuid, String extName, int extStatus, int userOverdueBillStatus, long extVersionId, String extVersion, int extVersionType, int extVersionDisable, int extVersionOnline, String extVersionTerms, String extVersionPrivacy, String extLogo, String extIcon, ArrayList<String> extMarketSnapshots, String extBrief, String extDescription, String extAuthorName, String extAuthorEmail, String extSupportEmail, String extSupportWechat, int createTime, int updateTime, boolean hadInstall, long installationFee, boolean hadServiceFee, boolean isFrequent, String weights, ArrayList<ExtComponentType> extTypes, String extAppStoreUrl) {
        this.extUuid = extUuid;
        this.extName = extName;
        this.extStatus = extStatus;
        this.userOverdueBillStatus = userOverdueBillStatus;
        this.extVersionId = extVersionId;
        this.extVersion = extVersion;
        this.extVersionType = extVersionType;
        this.extVersionDisable = extVersionDisable;
        this.extVersionOnline = extVersionOnline;
        this.extVersionTerms = extVersionTerms;
        this.extVersionPrivacy = extVersionPrivacy;
        this.extLogo = extLogo;
        this.extIcon = extIcon;
        this.extMarketSnapshots = extMarketSnapshots;
        this.extBrief = extBrief;
        this.extDescription = extDescription;
        this.extAuthorName = extAuthorName;
        this.extAuthorEmail = extAuthorEmail;
        this.extSupportEmail = extSupportEmail;
        this.extSupportWechat = extSupportWechat;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.hadInstall = hadInstall;
        this.installationFee = installationFee;
        this.hadServiceFee = hadServiceFee;
        this.isFrequent = isFrequent;
        this.weights = weights;
        this.extTypes = extTypes;
        this.extAppStoreUrl = extAppStoreUrl;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int w) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final android.os.Parcelable.Creator<ExtDetailInfo> CREATOR = new android.os.Parcelable.Creator<ExtDetailInfo>() {
        @Override
        public ExtDetailInfo createFromParcel(android.os.Parcel in) {
            // Reads back the single byte array written by writeToParcel, wraps it for decoding,
            // and fills a newly constructed instance, so defaults come from the field initializers
            // rather than from any existing object.
            byte[] buf = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            ExtDetailInfo _o = new ExtDetailInfo();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public ExtDetailInfo[] newArray(int size) {
            return new ExtDetailInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "MidExtAppStore.ExtDetailInfo";
    }

    public String fullClassName() {
        return "com.duowan.MidExtAppStore.ExtDetailInfo";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(extUuid, "extUuid");
        _ds.display(extName, "extName");
        _ds.display(extStatus, "extStatus");
        _ds.display(userOverdueBillStatus, "userOverdueBillStatus");
        _ds.display(extVersionId, "extVersionId");
        _ds.display(extVersion, "extVersion");
        _ds.display(extVersionType, "extVersionType");
        _ds.display(extVersionDisable, "extVersionDisable");
        _ds.display(extVersionOnline, "extVersionOnline");
        _ds.display(extVersionTerms, "extVersionTerms");
        _ds.display(extVersionPrivacy, "extVersionPrivacy");
        _ds.display(extLogo, "extLogo");
        _ds.display(extIcon, "extIcon");
        _ds.display(extMarketSnapshots, "extMarketSnapshots");
        _ds.display(extBrief, "extBrief");
        _ds.display(extDescription, "extDescription");
        _ds.display(extAuthorName, "extAuthorName");
        _ds.display(extAuthorEmail, "extAuthorEmail");
        _ds.display(extSupportEmail, "extSupportEmail");
        _ds.display(extSupportWechat, "extSupportWechat");
        _ds.display(createTime, "createTime");
        _ds.display(updateTime, "updateTime");
        _ds.display(hadInstall, "hadInstall");
        _ds.display(installationFee, "installationFee");
        _ds.display(hadServiceFee, "hadServiceFee");
        _ds.display(isFrequent, "isFrequent");
        _ds.display(weights, "weights");
        _ds.display(extTypes, "extTypes");
        _ds.display(extAppStoreUrl, "extAppStoreUrl");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        if (ExtDetailInfo.class != _o.getClass()) {
            return false;
        }
        ExtDetailInfo t = (ExtDetailInfo) _o;
        return JceUtil.equals(extUuid, t.extUuid) && JceUtil.equals(extName, t.extName) && JceUtil.equals(extStatus, t.extStatus) && JceUtil.equals(userOverdueBillStatus, t.userOverdueBillStatus) && JceUtil.equals(extVersionId, t.extVersionId) && JceUtil.equals(extVersion, t.extVersion) && JceUtil.equals(extVersionType, t.extVersionType) && JceUtil.equals(extVersionDisable, t.extVersionDisable) && JceUtil.equals(extVersionOnline, t.extVersionOnline) && JceUtil.equals(extVersionTerms, t.extVersionTerms) && JceUtil.equals(extVersionPrivacy, t.extVersionPrivacy) && JceUtil.equals(extLogo, t.extLogo) && JceUtil.equals(extIcon, t.extIcon) && JceUtil.equals(extMarketSnapshots, t.extMarketSnapshots) && JceUtil.equals(extBrief, t.extBrief) && JceUtil.equals(extDescription, t.extDescription) && JceUtil.equals(extAuthorName, t.extAuthorName) && JceUtil.equals(extAuthorEmail, t.extAuthorEmail) && JceUtil.equals(extSupportEmail, t.extSupportEmail) && JceUtil.equals(extSupportWechat, t.extSupportWechat) && JceUtil.equals(createTime, t.createTime) && JceUtil.equals(updateTime, t.updateTime) && JceUtil.equals(hadInstall, t.hadInstall) && JceUtil.equals(installationFee, t.installationFee) && JceUtil.equals(hadServiceFee, t.hadServiceFee) && JceUtil.equals(isFrequent, t.isFrequent) && JceUtil.equals(weights, t.weights) && JceUtil.equals(extTypes, t.extTypes) && JceUtil.equals(extAppStoreUrl, t.extAppStoreUrl);
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(extUuid), JceUtil.hashCode(extName), JceUtil.hashCode(extStatus), JceUtil.hashCode(userOverdueBillStatus), JceUtil.hashCode(extVersionId), JceUtil.hashCode(extVersion), JceUtil.hashCode(extVersionType), JceUtil.hashCode(extVersionDisable), JceUtil.hashCode(extVersionOnline), JceUtil.hashCode(extVersionTerms), JceUtil.hashCode(extVersionPrivacy), JceUtil.hashCode(extLogo), JceUtil.hashCode(extIcon), JceUtil.hashCode(extMarketSnapshots), JceUtil.hashCode(extBrief), JceUtil.hashCode(extDescription), JceUtil.hashCode(extAuthorName), JceUtil.hashCode(extAuthorEmail), JceUtil.hashCode(extSupportEmail), JceUtil.hashCode(extSupportWechat), JceUtil.hashCode(createTime), JceUtil.hashCode(updateTime), JceUtil.hashCode(hadInstall), JceUtil.hashCode(installationFee), JceUtil.hashCode(hadServiceFee), JceUtil.hashCode(isFrequent), JceUtil.hashCode(weights), JceUtil.hashCode(extTypes), JceUtil.hashCode(extAppStoreUrl)});
    }

    /**
     * Both lists are shared static state, built on the first call to readFrom and reused after
     * that. Each holds exactly one element that serves only as a pattern for the element type the
     * reader should decode; neither list ever holds decoded data.
     */
    public static ArrayList<String> cache_extMarketSnapshots;
    public static ArrayList<ExtComponentType> cache_extTypes;

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read passes false, marking the tag optional. Primitive reads also pass the field's
        // current value, which is kept as the result when that tag is absent.
        extUuid = _is.readString(0, false);
        extName = _is.readString(1, false);
        extStatus = _is.read(extStatus, 2, false);
        userOverdueBillStatus = _is.read(userOverdueBillStatus, 3, false);
        extVersionId = _is.read(extVersionId, 4, false);
        extVersion = _is.readString(5, false);
        extVersionType = _is.read(extVersionType, 6, false);
        extVersionDisable = _is.read(extVersionDisable, 7, false);
        extVersionOnline = _is.read(extVersionOnline, 8, false);
        extVersionTerms = _is.readString(9, false);
        extVersionPrivacy = _is.readString(10, false);
        extLogo = _is.readString(11, false);
        extIcon = _is.readString(12, false);
        // Builds the string template once: a single empty string marks the element type of tag 13.
        if (cache_extMarketSnapshots == null) {
            cache_extMarketSnapshots = new ArrayList<String>();
            cache_extMarketSnapshots.add("");
        }
        // The unchecked cast relies on the template above, so the decoded list holds strings.
        extMarketSnapshots = (ArrayList<String>) _is.read(cache_extMarketSnapshots, 13, false);
        extBrief = _is.readString(14, false);
        extDescription = _is.readString(15, false);
        extAuthorName = _is.readString(16, false);
        extAuthorEmail = _is.readString(17, false);
        extSupportEmail = _is.readString(18, false);
        extSupportWechat = _is.readString(19, false);
        createTime = _is.read(createTime, 20, false);
        updateTime = _is.read(updateTime, 21, false);
        hadInstall = _is.read(hadInstall, 22, false);
        installationFee = _is.read(installationFee, 23, false);
        hadServiceFee = _is.read(hadServiceFee, 24, false);
        isFrequent = _is.read(isFrequent, 25, false);
        weights = _is.readString(26, false);
        // Same lazy setup for tag 27, with one default-constructed ExtComponentType as the element
        // pattern.
        if (cache_extTypes == null) {
            cache_extTypes = new ArrayList<ExtComponentType>();
            ExtComponentType var_extTypes = new ExtComponentType();
            cache_extTypes.add(var_extTypes);
        }
        extTypes = (ArrayList<ExtComponentType>) _is.read(cache_extTypes, 27, false);
        extAppStoreUrl = _is.readString(28, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Fields are written in ascending tag order. A reference field is written only when it is
        // non-null, so a null string or list adds no bytes for its tag. Primitive fields are
        // always written, even when they hold 0 or false.
        if (extUuid != null) {
            _os.write(extUuid, 0);
        }
        if (extName != null) {
            _os.write(extName, 1);
        }
        _os.write(extStatus, 2);
        _os.write(userOverdueBillStatus, 3);
        _os.write(extVersionId, 4);
        if (extVersion != null) {
            _os.write(extVersion, 5);
        }
        _os.write(extVersionType, 6);
        _os.write(extVersionDisable, 7);
        _os.write(extVersionOnline, 8);
        if (extVersionTerms != null) {
            _os.write(extVersionTerms, 9);
        }
        if (extVersionPrivacy != null) {
            _os.write(extVersionPrivacy, 10);
        }
        if (extLogo != null) {
            _os.write(extLogo, 11);
        }
        if (extIcon != null) {
            _os.write(extIcon, 12);
        }
        if (extMarketSnapshots != null) {
            _os.write(extMarketSnapshots, 13);
        }
        if (extBrief != null) {
            _os.write(extBrief, 14);
        }
        if (extDescription != null) {
            _os.write(extDescription, 15);
        }
        if (extAuthorName != null) {
            _os.write(extAuthorName, 16);
        }
        if (extAuthorEmail != null) {
            _os.write(extAuthorEmail, 17);
        }
        if (extSupportEmail != null) {
            _os.write(extSupportEmail, 18);
        }
        if (extSupportWechat != null) {
            _os.write(extSupportWechat, 19);
        }
        _os.write(createTime, 20);
        _os.write(updateTime, 21);
        _os.write(hadInstall, 22);
        _os.write(installationFee, 23);
        _os.write(hadServiceFee, 24);
        _os.write(isFrequent, 25);
        if (weights != null) {
            _os.write(weights, 26);
        }
        // A null list is skipped entirely, while an empty list is still written under tag 27.
        if (extTypes != null) {
            _os.write(extTypes, 27);
        }
        if (extAppStoreUrl != null) {
            _os.write(extAppStoreUrl, 28);
        }
    }
}
