/*
 * Holds the details of one extension record and moves them between the Jce binary format, Android
 * Parcels and a readable text dump. writeTo emits each field under a fixed numeric tag from 0 to
 * 28, and readFrom reads the same tags back through the setters, so the two methods must stay in
 * step whenever a field is added, removed or renumbered. Parceling sits on top of this:
 * writeToParcel stores the Jce bytes as one byte array and CREATOR decodes that array with
 * readFrom. The two static cache lists are shared by every instance and only act as decoding
 * templates for the list tags.
 */
package com.duowan.HUYA;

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
 * equals, hashCode, display, writeTo and readFrom each cover the same 29 fields, so a new field
 * has to be added to all five to keep round trips and comparisons consistent.
 */
public class ExtDetailInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template for decoding tag 13, shared by all instances. readFrom fills it once with a single
     * empty string and passes it as the sample list whose element shows the type to decode; it
     * never holds decoded data.
     */
    public static ArrayList<String> cache_extMarketSnapshots;
    /**
     * Template for decoding tag 27, shared by all instances. readFrom fills it once with one
     * default ExtComponentType as the sample element; decoded lists are returned separately and
     * stored in extTypes.
     */
    public static ArrayList<ExtComponentType> cache_extTypes;

    /**
     * 扩展uuid
     */
    public String extUuid = "";

    /**
     * 扩展名称
     */
    public String extName = "";

    /**
     * 扩展状态
     */
    public int extStatus = 0;

    /**
     * 运营扩展当前版本id
     */
    public long extVersionId = 0L;

    /**
     * 运营扩展当前版本名称
     */
    public String extVersion = "";

    /**
     * 运营扩展当前版本类型
     */
    public int extVersionType = 0;

    /**
     * 运营扩展当前版本是否禁用
     */
    public int extVersionDisable = 0;

    /**
     * 运营扩展当前版本上线状态
     */
    public int extVersionOnline = 0;

    /**
     * 服务条款
     */
    public String extVersionTerms = "";

    /**
     * 隐私政策
     */
    public String extVersionPrivacy = "";

    /**
     * 运营扩展logo
     */
    public String extLogo = "";

    /**
     * 运营扩展图标
     */
    public String extIcon = "";

    /**
     * 运营扩展应用市场截图
     */
    public ArrayList<String> extMarketSnapshots = null;

    /**
     * 运营扩展简介
     */
    public String extBrief = "";

    /**
     * 运营扩展描述
     */
    public String extDescription = "";

    /**
     * 作者名称
     */
    public String extAuthorName = "";

    /**
     * 作者邮箱
     */
    public String extAuthorEmail = "";

    /**
     * 支持邮箱
     */
    public String extSupportEmail = "";

    /**
     * 支持微信
     */
    public String extSupportWechat = "";

    /**
     * 扩展创建时间
     */
    public int createTime = 0;

    /**
     * 扩展更新时间
     */
    public int updateTime = 0;

    /**
     * 是否安装
     */
    public boolean hadInstall = true;

    /**
     * Tag 23, written as a long on every writeTo call; when the tag is missing on read, the value
     * already in the field is kept.
     */
    public long installationFee = 0L;

    /**
     * 是否有服务费
     */
    public boolean hadServiceFee = true;

    /**
     * 是否是高频
     */
    public boolean isFrequent = true;

    /**
     * 权重
     */
    public String weights = "";

    /**
     * 扩展类型
     */
    public ArrayList<ExtComponentType> extTypes = null;

    /**
     * 扩展下载链接
     */
    public String extAppStoreUrl = "";

    /**
     * Declared last but carried as tag 3 on the wire. The full constructor takes it as its fourth
     * argument, right after extStatus, which follows the tag order rather than the field order.
     */
    public int userOverdueBillStatus = 0;

    /**
     * Rebuilds instances from the single byte array written by writeToParcel, so both sides depend
     * on the same Jce tag layout rather than on Parcel field order.
     */
    public static final Parcelable.Creator<ExtDetailInfo> CREATOR = new Parcelable.Creator<ExtDetailInfo>() {
        @Override
        public ExtDetailInfo createFromParcel(Parcel parcel) {
            // Consumes exactly one byte array from the Parcel, which must be the one writeToParcel
            // wrote at this position.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // The stream has to be pointed at the bytes before any read; readFrom below decodes
            // from this buffer.
            jceInputStream.warp(bytes);
            // A fresh instance supplies the defaults that readFrom falls back to for missing
            // primitive tags; for example, when tag 22 is absent hadInstall stays true because
            // that is its initial value.
            ExtDetailInfo result = new ExtDetailInfo();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public ExtDetailInfo[] newArray(int size) {
            return new ExtDetailInfo[size];
        }
    };

    public ExtDetailInfo() {
    }

    /**
     * Fields are set in tag order, not declaration order, which is why userOverdueBillStatus comes
     * fourth. The two list arguments are stored as given, so later changes by the caller show up
     * in this object.
     */
    public ExtDetailInfo(String extUuid, String extName, int extStatus, int userOverdueBillStatus, long extVersionId,
                         String extVersion, int extVersionType, int extVersionDisable, int extVersionOnline, String extVersionTerms,
                         String extVersionPrivacy, String extLogo, String extIcon, ArrayList<String> extMarketSnapshots, String extBrief,
                         String extDescription, String extAuthorName, String extAuthorEmail, String extSupportEmail,
                         String extSupportWechat, int createTime, int updateTime, boolean hadInstall, long installationFee,
                         boolean hadServiceFee, boolean isFrequent, String weights, ArrayList<ExtComponentType> extTypes,
                         String extAppStoreUrl) {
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

    /**
     * Returns null instead of throwing when the superclass clone fails, so a caller must check the
     * result before casting and using it.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds only a plain byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Serializes the whole struct through writeTo and writes the result as one byte array, the
        // form CREATOR.createFromParcel expects to read back.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    /**
     * Short name with the HUYA prefix, distinct from fullClassName, which adds the Java package.
     */
    public String className() {
        return "HUYA.ExtDetailInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ExtDetailInfo";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.extUuid, "extUuid");
        _ds.display(this.extName, "extName");
        _ds.display(this.extStatus, "extStatus");
        _ds.display(this.userOverdueBillStatus, "userOverdueBillStatus");
        _ds.display(this.extVersionId, "extVersionId");
        _ds.display(this.extVersion, "extVersion");
        _ds.display(this.extVersionType, "extVersionType");
        _ds.display(this.extVersionDisable, "extVersionDisable");
        _ds.display(this.extVersionOnline, "extVersionOnline");
        _ds.display(this.extVersionTerms, "extVersionTerms");
        _ds.display(this.extVersionPrivacy, "extVersionPrivacy");
        _ds.display(this.extLogo, "extLogo");
        _ds.display(this.extIcon, "extIcon");
        _ds.display(this.extMarketSnapshots, "extMarketSnapshots");
        _ds.display(this.extBrief, "extBrief");
        _ds.display(this.extDescription, "extDescription");
        _ds.display(this.extAuthorName, "extAuthorName");
        _ds.display(this.extAuthorEmail, "extAuthorEmail");
        _ds.display(this.extSupportEmail, "extSupportEmail");
        _ds.display(this.extSupportWechat, "extSupportWechat");
        _ds.display(this.createTime, "createTime");
        _ds.display(this.updateTime, "updateTime");
        _ds.display(this.hadInstall, "hadInstall");
        _ds.display(this.installationFee, "installationFee");
        _ds.display(this.hadServiceFee, "hadServiceFee");
        _ds.display(this.isFrequent, "isFrequent");
        _ds.display(this.weights, "weights");
        _ds.display(this.extTypes, "extTypes");
        _ds.display(this.extAppStoreUrl, "extAppStoreUrl");
    }

    @Override
    public boolean equals(Object o) {
        // Same instance is equal without comparing any field.
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Requires the exact class, so an instance of a subclass is never equal to an
        // ExtDetailInfo even when all fields match.
        if (ExtDetailInfo.class != o.getClass()) {
            return false;
        }
        ExtDetailInfo other = (ExtDetailInfo) o;
        // Compares all 29 fields through JceUtil.equals, including both lists and the three
        // boolean flags; a single differing field, such as one extra snapshot URL, makes the
        // objects unequal.
        return JceUtil.equals(this.extUuid, other.extUuid) && JceUtil.equals(this.extName, other.extName)
                && JceUtil.equals(this.extStatus, other.extStatus)
                && JceUtil.equals(this.userOverdueBillStatus, other.userOverdueBillStatus)
                && JceUtil.equals(this.extVersionId, other.extVersionId)
                && JceUtil.equals(this.extVersion, other.extVersion)
                && JceUtil.equals(this.extVersionType, other.extVersionType)
                && JceUtil.equals(this.extVersionDisable, other.extVersionDisable)
                && JceUtil.equals(this.extVersionOnline, other.extVersionOnline)
                && JceUtil.equals(this.extVersionTerms, other.extVersionTerms)
                && JceUtil.equals(this.extVersionPrivacy, other.extVersionPrivacy)
                && JceUtil.equals(this.extLogo, other.extLogo) && JceUtil.equals(this.extIcon, other.extIcon)
                && JceUtil.equals(this.extMarketSnapshots, other.extMarketSnapshots)
                && JceUtil.equals(this.extBrief, other.extBrief)
                && JceUtil.equals(this.extDescription, other.extDescription)
                && JceUtil.equals(this.extAuthorName, other.extAuthorName)
                && JceUtil.equals(this.extAuthorEmail, other.extAuthorEmail)
                && JceUtil.equals(this.extSupportEmail, other.extSupportEmail)
                && JceUtil.equals(this.extSupportWechat, other.extSupportWechat)
                && JceUtil.equals(this.createTime, other.createTime)
                && JceUtil.equals(this.updateTime, other.updateTime)
                && JceUtil.equals(this.hadInstall, other.hadInstall)
                && JceUtil.equals(this.installationFee, other.installationFee)
                && JceUtil.equals(this.hadServiceFee, other.hadServiceFee)
                && JceUtil.equals(this.isFrequent, other.isFrequent) && JceUtil.equals(this.weights, other.weights)
                && JceUtil.equals(this.extTypes, other.extTypes)
                && JceUtil.equals(this.extAppStoreUrl, other.extAppStoreUrl);
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes of the same 29 fields that equals compares, keeping
        // objects that are equal under equals at the same hash; reordering this array changes the
        // hash values but not that consistency.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.extUuid), JceUtil.hashCode(this.extName),
                JceUtil.hashCode(this.extStatus), JceUtil.hashCode(this.userOverdueBillStatus),
                JceUtil.hashCode(this.extVersionId), JceUtil.hashCode(this.extVersion),
                JceUtil.hashCode(this.extVersionType), JceUtil.hashCode(this.extVersionDisable),
                JceUtil.hashCode(this.extVersionOnline), JceUtil.hashCode(this.extVersionTerms),
                JceUtil.hashCode(this.extVersionPrivacy), JceUtil.hashCode(this.extLogo),
                JceUtil.hashCode(this.extIcon), JceUtil.hashCode(this.extMarketSnapshots),
                JceUtil.hashCode(this.extBrief), JceUtil.hashCode(this.extDescription),
                JceUtil.hashCode(this.extAuthorName), JceUtil.hashCode(this.extAuthorEmail),
                JceUtil.hashCode(this.extSupportEmail), JceUtil.hashCode(this.extSupportWechat),
                JceUtil.hashCode(this.createTime), JceUtil.hashCode(this.updateTime),
                JceUtil.hashCode(this.hadInstall), JceUtil.hashCode(this.installationFee),
                JceUtil.hashCode(this.hadServiceFee), JceUtil.hashCode(this.isFrequent), JceUtil.hashCode(this.weights),
                JceUtil.hashCode(this.extTypes), JceUtil.hashCode(this.extAppStoreUrl)});
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // String and list fields are read into locals and written only when non-null, so a null
        // field produces no entry for its tag and the reader falls back for that tag.
        String extUuid = this.extUuid;
        if (null != extUuid) {
            _os.write(extUuid, 0);
        }
        String extName = this.extName;
        if (null != extName) {
            _os.write(extName, 1);
        }
        // Primitive fields have no null case and are written on every call, so tags 2, 3 and 4 are
        // always present in the output.
        _os.write(this.extStatus, 2);
        _os.write(this.userOverdueBillStatus, 3);
        _os.write(this.extVersionId, 4);
        String extVersion = this.extVersion;
        if (null != extVersion) {
            _os.write(extVersion, 5);
        }
        _os.write(this.extVersionType, 6);
        _os.write(this.extVersionDisable, 7);
        _os.write(this.extVersionOnline, 8);
        String extVersionTerms = this.extVersionTerms;
        if (null != extVersionTerms) {
            _os.write(extVersionTerms, 9);
        }
        String extVersionPrivacy = this.extVersionPrivacy;
        if (null != extVersionPrivacy) {
            _os.write(extVersionPrivacy, 10);
        }
        String extLogo = this.extLogo;
        if (null != extLogo) {
            _os.write(extLogo, 11);
        }
        String extIcon = this.extIcon;
        if (null != extIcon) {
            _os.write(extIcon, 12);
        }
        // A null list is skipped entirely, while an empty list is still written under tag 13;
        // readers can therefore tell the two apart.
        ArrayList<String> extMarketSnapshots = this.extMarketSnapshots;
        if (null != extMarketSnapshots) {
            _os.write(extMarketSnapshots, 13);
        }
        String extBrief = this.extBrief;
        if (null != extBrief) {
            _os.write(extBrief, 14);
        }
        String extDescription = this.extDescription;
        if (null != extDescription) {
            _os.write(extDescription, 15);
        }
        String extAuthorName = this.extAuthorName;
        if (null != extAuthorName) {
            _os.write(extAuthorName, 16);
        }
        String extAuthorEmail = this.extAuthorEmail;
        if (null != extAuthorEmail) {
            _os.write(extAuthorEmail, 17);
        }
        String extSupportEmail = this.extSupportEmail;
        if (null != extSupportEmail) {
            _os.write(extSupportEmail, 18);
        }
        String extSupportWechat = this.extSupportWechat;
        if (null != extSupportWechat) {
            _os.write(extSupportWechat, 19);
        }
        _os.write(this.createTime, 20);
        _os.write(this.updateTime, 21);
        // The three boolean flags and the long fee are always written, so a round trip through
        // writeTo and readFrom preserves a false flag even though the default is true.
        _os.write(this.hadInstall, 22);
        _os.write(this.installationFee, 23);
        _os.write(this.hadServiceFee, 24);
        _os.write(this.isFrequent, 25);
        String weights = this.weights;
        if (null != weights) {
            _os.write(weights, 26);
        }
        ArrayList<ExtComponentType> extTypes = this.extTypes;
        if (null != extTypes) {
            _os.write(extTypes, 27);
        }
        String extAppStoreUrl = this.extAppStoreUrl;
        if (null != extAppStoreUrl) {
            _os.write(extAppStoreUrl, 28);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // String tags are read without passing the current value, so unlike the primitive tags
        // below, the field takes whatever readString returns for a missing tag instead of keeping
        // its initial empty string.
        setExtUuid(_is.readString(0, false));
        setExtName(_is.readString(1, false));
        // Passing this.extStatus as the first argument makes the current value the fallback for an
        // absent tag; for example, on a fresh object with no tag 2, extStatus stays 0.
        setExtStatus(_is.read(this.extStatus, 2, false));
        setUserOverdueBillStatus(_is.read(this.userOverdueBillStatus, 3, false));
        setExtVersionId(_is.read(this.extVersionId, 4, false));
        setExtVersion(_is.readString(5, false));
        setExtVersionType(_is.read(this.extVersionType, 6, false));
        setExtVersionDisable(_is.read(this.extVersionDisable, 7, false));
        setExtVersionOnline(_is.read(this.extVersionOnline, 8, false));
        setExtVersionTerms(_is.readString(9, false));
        setExtVersionPrivacy(_is.readString(10, false));
        setExtLogo(_is.readString(11, false));
        setExtIcon(_is.readString(12, false));
        // Builds the shared template only once; later calls from any instance reuse the same
        // one-element list.
        if (cache_extMarketSnapshots == null) {
            ArrayList<String> snapshots = new ArrayList<>();
            cache_extMarketSnapshots = snapshots;
            snapshots.add("");
        }
        // The raw cast lets the untyped read result be stored as a list of strings; the element
        // type is not checked at this point.
        setExtMarketSnapshots((ArrayList) _is.read(cache_extMarketSnapshots, 13, false));
        setExtBrief(_is.readString(14, false));
        setExtDescription(_is.readString(15, false));
        setExtAuthorName(_is.readString(16, false));
        setExtAuthorEmail(_is.readString(17, false));
        setExtSupportEmail(_is.readString(18, false));
        setExtSupportWechat(_is.readString(19, false));
        setCreateTime(_is.read(this.createTime, 20, false));
        setUpdateTime(_is.read(this.updateTime, 21, false));
        setHadInstall(_is.read(this.hadInstall, 22, false));
        setInstallationFee(_is.read(this.installationFee, 23, false));
        setHadServiceFee(_is.read(this.hadServiceFee, 24, false));
        setIsFrequent(_is.read(this.isFrequent, 25, false));
        setWeights(_is.readString(26, false));
        // Same lazy setup as for tag 13, but with a default ExtComponentType as the sample element
        // for tag 27.
        if (cache_extTypes == null) {
            cache_extTypes = new ArrayList<>();
            ExtComponentType extComponentType = new ExtComponentType();
            cache_extTypes.add(extComponentType);
        }
        // The template list is only passed as a sample; the decoded result is what gets stored in
        // extTypes, not the shared cache.
        setExtTypes((ArrayList) _is.read(cache_extTypes, 27, false));
        setExtAppStoreUrl(_is.readString(28, false));
    }

    public String getExtUuid() {
        return this.extUuid;
    }

    /**
     * readFrom assigns every field through these setters, so any logic added to a setter also runs
     * while decoding.
     */
    public void setExtUuid(String extUuid) {
        this.extUuid = extUuid;
    }

    public String getExtName() {
        return this.extName;
    }

    public void setExtName(String extName) {
        this.extName = extName;
    }

    public int getExtStatus() {
        return this.extStatus;
    }

    public void setExtStatus(int extStatus) {
        this.extStatus = extStatus;
    }

    public long getExtVersionId() {
        return this.extVersionId;
    }

    public void setExtVersionId(long extVersionId) {
        this.extVersionId = extVersionId;
    }

    public String getExtVersion() {
        return this.extVersion;
    }

    public void setExtVersion(String extVersion) {
        this.extVersion = extVersion;
    }

    public int getExtVersionType() {
        return this.extVersionType;
    }

    public void setExtVersionType(int extVersionType) {
        this.extVersionType = extVersionType;
    }

    public int getExtVersionDisable() {
        return this.extVersionDisable;
    }

    public void setExtVersionDisable(int extVersionDisable) {
        this.extVersionDisable = extVersionDisable;
    }

    public int getExtVersionOnline() {
        return this.extVersionOnline;
    }

    public void setExtVersionOnline(int extVersionOnline) {
        this.extVersionOnline = extVersionOnline;
    }

    public String getExtVersionTerms() {
        return this.extVersionTerms;
    }

    public void setExtVersionTerms(String extVersionTerms) {
        this.extVersionTerms = extVersionTerms;
    }

    public String getExtVersionPrivacy() {
        return this.extVersionPrivacy;
    }

    public void setExtVersionPrivacy(String extVersionPrivacy) {
        this.extVersionPrivacy = extVersionPrivacy;
    }

    public String getExtLogo() {
        return this.extLogo;
    }

    public void setExtLogo(String extLogo) {
        this.extLogo = extLogo;
    }

    public String getExtIcon() {
        return this.extIcon;
    }

    public void setExtIcon(String extIcon) {
        this.extIcon = extIcon;
    }

    /**
     * Returns the stored list itself, so callers that change it change this object's state and
     * what the next writeTo emits.
     */
    public ArrayList<String> getExtMarketSnapshots() {
        return this.extMarketSnapshots;
    }

    public void setExtMarketSnapshots(ArrayList<String> extMarketSnapshots) {
        this.extMarketSnapshots = extMarketSnapshots;
    }

    public String getExtBrief() {
        return this.extBrief;
    }

    public void setExtBrief(String extBrief) {
        this.extBrief = extBrief;
    }

    public String getExtDescription() {
        return this.extDescription;
    }

    public void setExtDescription(String extDescription) {
        this.extDescription = extDescription;
    }

    public String getExtAuthorName() {
        return this.extAuthorName;
    }

    public void setExtAuthorName(String extAuthorName) {
        this.extAuthorName = extAuthorName;
    }

    public String getExtAuthorEmail() {
        return this.extAuthorEmail;
    }

    public void setExtAuthorEmail(String extAuthorEmail) {
        this.extAuthorEmail = extAuthorEmail;
    }

    public String getExtSupportEmail() {
        return this.extSupportEmail;
    }

    public void setExtSupportEmail(String extSupportEmail) {
        this.extSupportEmail = extSupportEmail;
    }

    public String getExtSupportWechat() {
        return this.extSupportWechat;
    }

    public void setExtSupportWechat(String extSupportWechat) {
        this.extSupportWechat = extSupportWechat;
    }

    public int getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public int getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public boolean getHadInstall() {
        return this.hadInstall;
    }

    public void setHadInstall(boolean hadInstall) {
        this.hadInstall = hadInstall;
    }

    public long getInstallationFee() {
        return this.installationFee;
    }

    public void setInstallationFee(long installationFee) {
        this.installationFee = installationFee;
    }

    public boolean getHadServiceFee() {
        return this.hadServiceFee;
    }

    public void setHadServiceFee(boolean hadServiceFee) {
        this.hadServiceFee = hadServiceFee;
    }

    public boolean getIsFrequent() {
        return this.isFrequent;
    }

    public void setIsFrequent(boolean isFrequent) {
        this.isFrequent = isFrequent;
    }

    public String getWeights() {
        return this.weights;
    }

    public void setWeights(String weights) {
        this.weights = weights;
    }

    /**
     * Returns the stored list itself; changes made through it alter this object and its next
     * serialized form.
     */
    public ArrayList<ExtComponentType> getExtTypes() {
        return this.extTypes;
    }

    public void setExtTypes(ArrayList<ExtComponentType> extTypes) {
        this.extTypes = extTypes;
    }

    public String getExtAppStoreUrl() {
        return this.extAppStoreUrl;
    }

    public void setExtAppStoreUrl(String extAppStoreUrl) {
        this.extAppStoreUrl = extAppStoreUrl;
    }

    /**
     * Accessor for tag 3, placed after the others but read second in readFrom, right after
     * extStatus.
     */
    public int getUserOverdueBillStatus() {
        return this.userOverdueBillStatus;
    }

    public void setUserOverdueBillStatus(int userOverdueBillStatus) {
        this.userOverdueBillStatus = userOverdueBillStatus;
    }
}
