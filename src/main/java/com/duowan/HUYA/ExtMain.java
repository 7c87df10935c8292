/*
 * Holds one extension's main configuration record and converts it to and from JCE binary form,
 * where each of the fifteen fields sits under a fixed numeric tag from 0 to 14. writeTo emits the
 * fields in tag order and readFrom reads the same tags back in the same order, so the two tag
 * lists must stay in step. Android parceling reuses this path: writeToParcel encodes the struct
 * into one byte array, and CREATOR decodes that array through readFrom. Three nested structs are
 * decoded using static template objects that every ExtMain shares and that the first readFrom call
 * creates.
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

//插件主配置
public class ExtMain extends JceStruct implements Cloneable, Parcelable {
    //插件的uuid
    @Nullable
    public String extUuid = "";

    //插件名称
    @Nullable
    public String extName = "";

    //插件前端域名
    @Nullable
    public String extFrontDomain = "";

    //插件版本id
    public long extVersionId = 0L;

    //插件版本名称
    @Nullable
    public String extVersion = "";

    //插件版本类型
    public int extVersionType = 0;

    //作者所在的appid
    @Nullable
    public String authorAppId = "";

    //插件版本详情
    @Nullable
    public ExtVersion extVersionDetail = null;

    //插件状态
    public int extStatus = 0;

    //插件审查详情
    @Nullable
    public ExtMainInspection inspection = null;

    //插件对应的CSP策略
    @Nullable
    public ExtAppCspPolicy extAppCspPolicy = null;

    //是否是付费插件
    public int feeStatus = 0;

    //插件用途
    public int useTag = 0;

    //插件应用商店地址
    @Nullable
    public String extAppStoreUrl = "";

    //插件对外展示类型
    @Nullable
    public String extMainType = "";

    public ExtMain() {
    }

    @Override
    public Object clone(){
        // No field is copied explicitly here, so any deeper copy of the nested structs depends on
        // the superclass clone. If that call throws, the empty catch leaves o null and the method
        // returns null.
        Object o = null;
        try{
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each field and its name to sb at the given nesting level, walking the fields in
        // tag order.
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(this.extUuid, "extUuid");
        _os_.display(this.extName, "extName");
        _os_.display(this.extFrontDomain, "extFrontDomain");
        _os_.display(this.extVersionId, "extVersionId");
        _os_.display(this.extVersion, "extVersion");
        _os_.display(this.extVersionType, "extVersionType");
        _os_.display(this.authorAppId, "authorAppId");
        _os_.display(this.extVersionDetail, "extVersionDetail");
        _os_.display(this.extStatus, "extStatus");
        _os_.display(this.inspection, "inspection");
        _os_.display(this.extAppCspPolicy, "extAppCspPolicy");
        _os_.display(this.feeStatus, "feeStatus");
        _os_.display(this.useTag, "useTag");
        _os_.display(this.extAppStoreUrl, "extAppStoreUrl");
        _os_.display(this.extMainType, "extMainType");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class rather than instanceof, so an instance of a subclass is
        // never equal to a plain ExtMain.
        if (o == null || ExtMain.class != o.getClass()) return false;

        ExtMain _o = (ExtMain) o;

        // Fields are compared one by one in tag order, and the first difference returns false. A
        // field added to the struct must be added here and to hashCode as well, or the two methods
        // will disagree.
        if (!JceUtil.equals(extUuid, _o.extUuid)) {
            return false;
        }
        if (!JceUtil.equals(extName, _o.extName)) {
            return false;
        }
        if (!JceUtil.equals(extFrontDomain, _o.extFrontDomain)) {
            return false;
        }
        if (!JceUtil.equals(extVersionId, _o.extVersionId)) {
            return false;
        }
        if (!JceUtil.equals(extVersion, _o.extVersion)) {
            return false;
        }
        if (!JceUtil.equals(extVersionType, _o.extVersionType)) {
            return false;
        }
        if (!JceUtil.equals(authorAppId, _o.authorAppId)) {
            return false;
        }
        if (!JceUtil.equals(extVersionDetail, _o.extVersionDetail)) {
            return false;
        }
        if (!JceUtil.equals(extStatus, _o.extStatus)) {
            return false;
        }
        if (!JceUtil.equals(inspection, _o.inspection)) {
            return false;
        }
        if (!JceUtil.equals(extAppCspPolicy, _o.extAppCspPolicy)) {
            return false;
        }
        if (!JceUtil.equals(feeStatus, _o.feeStatus)) {
            return false;
        }
        if (!JceUtil.equals(useTag, _o.useTag)) {
            return false;
        }
        if (!JceUtil.equals(extAppStoreUrl, _o.extAppStoreUrl)) {
            return false;
        }
        if (!JceUtil.equals(extMainType, _o.extMainType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the JceUtil hashes of the same fifteen fields that equals compares, in the same
        // order, through Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(extUuid), JceUtil.hashCode(extName), JceUtil.hashCode(extFrontDomain), JceUtil.hashCode(extVersionId), JceUtil.hashCode(extVersion), JceUtil.hashCode(extVersionType), JceUtil.hashCode(authorAppId), JceUtil.hashCode(extVersionDetail), JceUtil.hashCode(extStatus), JceUtil.hashCode(inspection), JceUtil.hashCode(extAppCspPolicy), JceUtil.hashCode(feeStatus), JceUtil.hashCode(useTag), JceUtil.hashCode(extAppStoreUrl), JceUtil.hashCode(extMainType)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read passes false as its last argument, so each tag is optional. The tag numbers
        // must match those in writeTo: a value written under tag 1 comes back into extName only
        // because this call also uses tag 1.
        this.extUuid = _is.readString(0, false);
        this.extName = _is.readString(1, false);
        this.extFrontDomain = _is.readString(2, false);
        // For a primitive, the current value goes in as the first argument, and the field takes
        // whatever the call returns.
        this.extVersionId = _is.read(this.extVersionId, 3, false);
        this.extVersion = _is.readString(4, false);
        this.extVersionType = _is.read(this.extVersionType, 5, false);
        this.authorAppId = _is.readString(6, false);
        // The static template is built once, on the first read by any ExtMain, and is then handed
        // to the stream on every read as the example of the nested type. Because all instances
        // share it, it must not be treated as this record's data.
        if (null == cache_extVersionDetail) {
            cache_extVersionDetail = new ExtVersion();
        }
        this.extVersionDetail = _is.read(cache_extVersionDetail, 7, false);
        this.extStatus = _is.read(this.extStatus, 8, false);
        if (null == cache_inspection) {
            cache_inspection = new ExtMainInspection();
        }
        this.inspection = _is.read(cache_inspection, 9, false);
        if (null == cache_extAppCspPolicy) {
            cache_extAppCspPolicy = new ExtAppCspPolicy();
        }
        this.extAppCspPolicy = _is.read(cache_extAppCspPolicy, 10, false);
        this.feeStatus = _is.read(this.feeStatus, 11, false);
        this.useTag = _is.read(this.useTag, 12, false);
        this.extAppStoreUrl = _is.readString(13, false);
        this.extMainType = _is.readString(14, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null strings and null nested structs are skipped, so their tags are simply absent from
        // the output, while the primitive fields are always written. For example, a record whose
        // only null field is extUuid yields tags 1 through 14.
        if (null != this.extUuid) {
            _os.write(this.extUuid, 0);
        }
        if (null != this.extName) {
            _os.write(this.extName, 1);
        }
        if (null != this.extFrontDomain) {
            _os.write(this.extFrontDomain, 2);
        }
        // extVersionId is written as a long under tag 3 even when it is 0L.
        _os.write(this.extVersionId, 3);
        if (null != this.extVersion) {
            _os.write(this.extVersion, 4);
        }
        _os.write(this.extVersionType, 5);
        if (null != this.authorAppId) {
            _os.write(this.authorAppId, 6);
        }
        if (null != this.extVersionDetail) {
            _os.write(this.extVersionDetail, 7);
        }
        _os.write(this.extStatus, 8);
        if (null != this.inspection) {
            _os.write(this.inspection, 9);
        }
        if (null != this.extAppCspPolicy) {
            _os.write(this.extAppCspPolicy, 10);
        }
        _os.write(this.feeStatus, 11);
        _os.write(this.useTag, 12);
        if (null != this.extAppStoreUrl) {
            _os.write(this.extAppStoreUrl, 13);
        }
        if (null != this.extMainType) {
            _os.write(this.extMainType, 14);
        }
    }

    /**
     * Assigns every argument as given, including nulls, so unlike the no-argument constructor the
     * strings are not defaulted to empty. The nested objects are stored by reference.
     */
    public ExtMain(String extUuid, String extName, String extFrontDomain, long extVersionId, String extVersion, int extVersionType, String authorAppId, ExtVersion extVersionDetail, int extStatus, ExtMainInspection inspection, ExtAppCspPolicy extAppCspPolicy, int feeStatus, int useTag, String extAppStoreUrl, String extMainType) {
        this.extUuid = extUuid;
        this.extName = extName;
        this.extFrontDomain = extFrontDomain;
        this.extVersionId = extVersionId;
        this.extVersion = extVersion;
        this.extVersionType = extVersionType;
        this.authorAppId = authorAppId;
        this.extVersionDetail = extVersionDetail;
        this.extStatus = extStatus;
        this.inspection = inspection;
        this.extAppCspPolicy = extAppCspPolicy;
        this.feeStatus = feeStatus;
        this.useTag = useTag;
        this.extAppStoreUrl = extAppStoreUrl;
        this.extMainType = extMainType;
    }

    public String className() {
        return "HUYA.ExtMain";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ExtMain";
    }

    /**
     * These shared decode templates are used only by readFrom, and each stays null until the first
     * readFrom call creates it.
     */
    public static ExtVersion cache_extVersionDetail;
    public static ExtMainInspection cache_inspection;
    public static ExtAppCspPolicy cache_extAppCspPolicy;

    
    /**
     * The parcel must hold, at its current read position, the single byte array that writeToParcel
     * wrote. That array is wrapped in a JceInputStream and decoded by readFrom into a fresh
     * instance, so any tag missing from the bytes goes through readFrom's optional reads.
     */
    public static final Creator<ExtMain> CREATOR = new Creator<ExtMain>() {
        @Override
        public ExtMain createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);

            ExtMain target = new ExtMain();
            target.readFrom(inputStream);

            return target;
        }

        @Override
        public ExtMain[] newArray(int size) {
            return new ExtMain[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns zero because the parcel carries only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the whole struct through writeTo and stores the result with writeByteArray,
        // which CREATOR reads back with createByteArray. The flags argument is not used.
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        byte[] bytes = outputStream.toByteArray();
        dest.writeByteArray(bytes);
    }
}
