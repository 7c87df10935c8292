/*
 * Holds one extension version record as a JCE struct with twenty tagged fields: ids and flag
 * integers, strings, an endpoint list and a tag map. readFrom and writeTo map each field to a
 * fixed tag from 0 to 19. The Parcelable methods reuse them by carrying the JCE-encoded bytes
 * inside a Parcel. equals, hashCode and display walk the same twenty fields, so a new field has to
 * be added to each of them and to the full constructor. The static cache fields are shared by
 * every instance and are filled on the first readFrom.
 */
package com.duowan.MidExtQuery;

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

public class ExtVersion extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Sample list passed to the stream when reading tag 16; it is built once with one empty
     * ExtComEndpoint on the first readFrom and then reused by all instances because it is static.
     */
    public static ArrayList<ExtComEndpoint> cache_extEndpoints;
    /**
     * Sample map passed to the stream for tag 19, created on the first readFrom with a single
     * entry of the declared Long and String types and reused afterwards.
     */
    public static Map<Long, String> cache_extTagInfos;
    /**
     * 扩展版本id
     */
    public int extVersionId = 0;
    /**
     * 插件名称
     */
    @Nullable
    public String extName = "";
    /**
     * 作者名称
     */
    @Nullable
    public String extAuthorName = "";
    /**
     * 插件版本
     */
    @Nullable
    public String extVersion = "";
    /**
     * 插件类型
     */
    public int extVersionType = 0;
    /**
     * 审核状态
     */
    public int extVersionAudit = 0;
    /**
     * 禁用标志
     */
    public int extVersionDisable = 0;
    /**
     * 是否是ebs
     */
    public int extIsEbs = 0;
    /**
     * ebs.地址
     */
    @Nullable
    public String extEbsDomain = "";
    /**
     * 测试地址
     */
    @Nullable
    public String extTestUri = "";
    /**
     * 静态资源地址
     */
    @Nullable
    public String extResourceUrl = "";
    /**
     * 构建包地址
     */
    @Nullable
    public String extBuildUrl = "";
    /**
     * logo
     */
    @Nullable
    public String extLogo = "";
    /**
     * icon
     */
    @Nullable
    public String extIcon = "";
    /**
     * 引导语
     */
    @Nullable
    public String extBrief = "";
    /**
     * 应用描述
     */
    @Nullable
    public String extDesc = "";
    /**
     * 通信点;
     */
    @Nullable
    public ArrayList<ExtComEndpoint> extEndpoints = null;
    /**
     * 依赖的sdk版本
     */
    @Nullable
    public String extSdkVersion = "";
    /**
     * 版本上下线
     */
    public int extVersionOnline = 0;
    /**
     * 扩展打标签
     */
    @Nullable
    public Map<Long, String> extTagInfos = null;

    /**
     * No-argument constructor used by CREATOR before readFrom fills the fields; until then ints
     * are 0, strings are empty and the list and map are null.
     */
    public ExtVersion()
    {
    }

    /**
     * Delegates to super.clone; if CloneNotSupportedException is thrown it is swallowed and null
     * is returned, so a caller has to be ready for a null result.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ignored)
        {
        }
        return o;
    }

    /**
     * Appends each field with its name to _os through JceDisplayer at indent _level, in the same
     * order as the tags.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.extVersionId, "extVersionId");
        _ds.display(this.extName, "extName");
        _ds.display(this.extAuthorName, "extAuthorName");
        _ds.display(this.extVersion, "extVersion");
        _ds.display(this.extVersionType, "extVersionType");
        _ds.display(this.extVersionAudit, "extVersionAudit");
        _ds.display(this.extVersionDisable, "extVersionDisable");
        _ds.display(this.extIsEbs, "extIsEbs");
        _ds.display(this.extEbsDomain, "extEbsDomain");
        _ds.display(this.extTestUri, "extTestUri");
        _ds.display(this.extResourceUrl, "extResourceUrl");
        _ds.display(this.extBuildUrl, "extBuildUrl");
        _ds.display(this.extLogo, "extLogo");
        _ds.display(this.extIcon, "extIcon");
        _ds.display(this.extBrief, "extBrief");
        _ds.display(this.extDesc, "extDesc");
        _ds.display(this.extEndpoints, "extEndpoints");
        _ds.display(this.extSdkVersion, "extSdkVersion");
        _ds.display(this.extVersionOnline, "extVersionOnline");
        _ds.display(this.extTagInfos, "extTagInfos");
    }

    /**
     * Equal only to an object of exactly this class, so a subclass instance gives false, and only
     * when all twenty fields match under JceUtil.equals; the chain stops at the first mismatch.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (null == obj || ExtVersion.class != obj.getClass())
            return false;
        ExtVersion other = (ExtVersion) obj;
        return (JceUtil.equals(this.extVersionId, other.extVersionId) && JceUtil.equals(this.extName, other.extName) && JceUtil.equals(this.extAuthorName, other.extAuthorName) && JceUtil.equals(this.extVersion, other.extVersion) && JceUtil.equals(this.extVersionType, other.extVersionType) && JceUtil.equals(this.extVersionAudit, other.extVersionAudit) && JceUtil.equals(this.extVersionDisable, other.extVersionDisable) && JceUtil.equals(this.extIsEbs, other.extIsEbs) && JceUtil.equals(this.extEbsDomain, other.extEbsDomain) && JceUtil.equals(this.extTestUri, other.extTestUri) && JceUtil.equals(this.extResourceUrl, other.extResourceUrl) && JceUtil.equals(this.extBuildUrl, other.extBuildUrl) && JceUtil.equals(this.extLogo, other.extLogo) && JceUtil.equals(this.extIcon, other.extIcon) && JceUtil.equals(this.extBrief, other.extBrief) && JceUtil.equals(this.extDesc, other.extDesc) && JceUtil.equals(this.extEndpoints, other.extEndpoints) && JceUtil.equals(this.extSdkVersion, other.extSdkVersion) && JceUtil.equals(this.extVersionOnline, other.extVersionOnline) && JceUtil.equals(this.extTagInfos, other.extTagInfos));
    }

    /**
     * Puts one JceUtil hash per field into a 20-slot array in tag order and combines them with
     * Arrays.hashCode. Two instances that are equal field by field therefore give the same value,
     * which keeps the contract with equals. A new field needs a new slot and a larger array here.
     */
    public int hashCode()
    {
        int[] _hc = new int[20];
        _hc[0] = JceUtil.hashCode(this.extVersionId);
        _hc[1] = JceUtil.hashCode(this.extName);
        _hc[2] = JceUtil.hashCode(this.extAuthorName);
        _hc[3] = JceUtil.hashCode(this.extVersion);
        _hc[4] = JceUtil.hashCode(this.extVersionType);
        _hc[5] = JceUtil.hashCode(this.extVersionAudit);
        _hc[6] = JceUtil.hashCode(this.extVersionDisable);
        _hc[7] = JceUtil.hashCode(this.extIsEbs);
        _hc[8] = JceUtil.hashCode(this.extEbsDomain);
        _hc[9] = JceUtil.hashCode(this.extTestUri);
        _hc[10] = JceUtil.hashCode(this.extResourceUrl);
        _hc[11] = JceUtil.hashCode(this.extBuildUrl);
        _hc[12] = JceUtil.hashCode(this.extLogo);
        _hc[13] = JceUtil.hashCode(this.extIcon);
        _hc[14] = JceUtil.hashCode(this.extBrief);
        _hc[15] = JceUtil.hashCode(this.extDesc);
        _hc[16] = JceUtil.hashCode(this.extEndpoints);
        _hc[17] = JceUtil.hashCode(this.extSdkVersion);
        _hc[18] = JceUtil.hashCode(this.extVersionOnline);
        _hc[19] = JceUtil.hashCode(this.extTagInfos);
        return Arrays.hashCode(_hc);
    }

    /**
     * Fills the fields from the stream by tag, with none of the twenty tags marked required.
     * Primitive reads pass the field's current value along with the tag. Strings, the list and the
     * map are replaced by whatever the stream returns.
     */
    public void readFrom(JceInputStream _is)
    {
        this.extVersionId = _is.read(this.extVersionId, 0, false);
        this.extName = _is.readString(1, false);
        this.extAuthorName = _is.readString(2, false);
        this.extVersion = _is.readString(3, false);
        this.extVersionType = _is.read(this.extVersionType, 4, false);
        this.extVersionAudit = _is.read(this.extVersionAudit, 5, false);
        this.extVersionDisable = _is.read(this.extVersionDisable, 6, false);
        this.extIsEbs = _is.read(this.extIsEbs, 7, false);
        this.extEbsDomain = _is.readString(8, false);
        this.extTestUri = _is.readString(9, false);
        this.extResourceUrl = _is.readString(10, false);
        this.extBuildUrl = _is.readString(11, false);
        this.extLogo = _is.readString(12, false);
        this.extIcon = _is.readString(13, false);
        this.extBrief = _is.readString(14, false);
        this.extDesc = _is.readString(15, false);
        // The sample is built only when the cache is still null, so later reads reuse it instead
        // of allocating one per call.
        if (cache_extEndpoints == null)
        {
            cache_extEndpoints = new ArrayList<>();
            ExtComEndpoint var_extEndpoints = new ExtComEndpoint();
            cache_extEndpoints.add(var_extEndpoints);
        }
        // Tag 16 has to match the tag writeTo uses for extEndpoints; changing one without the
        // other breaks the round trip through writeToParcel and CREATOR.
        this.extEndpoints = _is.read(cache_extEndpoints, 16, false);
        this.extSdkVersion = _is.readString(17, false);
        this.extVersionOnline = _is.read(this.extVersionOnline, 18, false);
        // Same lazy sample setup for the tag-19 map.
        if (cache_extTagInfos == null)
        {
            cache_extTagInfos = new HashMap<>();
            cache_extTagInfos.put(0L, "");
        }
        this.extTagInfos = _is.read(cache_extTagInfos, 19, false);
    }

    /**
     * Writes under the same tags readFrom expects. The six int fields are always written. Each
     * string, the list and the map is skipped when null, so a null field just leaves its tag out
     * of the output.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.extVersionId, 0);
        if (this.extName != null)
            _os.write(this.extName, 1);
        if (this.extAuthorName != null)
            _os.write(this.extAuthorName, 2);
        if (this.extVersion != null)
            _os.write(this.extVersion, 3);
        _os.write(this.extVersionType, 4);
        _os.write(this.extVersionAudit, 5);
        _os.write(this.extVersionDisable, 6);
        _os.write(this.extIsEbs, 7);
        if (this.extEbsDomain != null)
            _os.write(this.extEbsDomain, 8);
        if (this.extTestUri != null)
            _os.write(this.extTestUri, 9);
        if (this.extResourceUrl != null)
            _os.write(this.extResourceUrl, 10);
        if (this.extBuildUrl != null)
            _os.write(this.extBuildUrl, 11);
        if (this.extLogo != null)
            _os.write(this.extLogo, 12);
        if (this.extIcon != null)
            _os.write(this.extIcon, 13);
        if (this.extBrief != null)
            _os.write(this.extBrief, 14);
        if (this.extDesc != null)
            _os.write(this.extDesc, 15);
        if (this.extEndpoints != null)
            _os.write(this.extEndpoints, 16);
        if (this.extSdkVersion != null)
            _os.write(this.extSdkVersion, 17);
        _os.write(this.extVersionOnline, 18);
        if (this.extTagInfos != null)
            _os.write(this.extTagInfos, 19);
    }

    /**
     * Encodes the struct with writeTo into a fresh JceOutputStream and stores the result as one
     * byte array; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ExtVersion> CREATOR = new Parcelable.Creator<ExtVersion>()
    {
        public ExtVersion createFromParcel(Parcel parcel)
        {
            // Reads the single byte array written by writeToParcel, wraps it with warp, and
            // decodes it into a new instance, mirroring the write order exactly.
            byte[] _buf = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            ExtVersion _bean = new ExtVersion();
            _bean.readFrom(_is);
            return _bean;
        }

        public ExtVersion[] newArray(int size)
        {
            return new ExtVersion[size];
        }
    };

    /**
     * Returns 0 because the Parcel holds only a byte array and no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * Assigns each argument as given, with no copying of the list or map and no null checks; a
     * null string passed here is later skipped by writeTo.
     */
    public ExtVersion(int extVersionId, String extName, String extAuthorName, String extVersion, int extVersionType, int extVersionAudit, int extVersionDisable, int extIsEbs, String extEbsDomain, String extTestUri, String extResourceUrl, String extBuildUrl, String extLogo, String extIcon, String extBrief, String extDesc, ArrayList<ExtComEndpoint> extEndpoints, String extSdkVersion, int extVersionOnline, Map<Long, String> extTagInfos)
    {
        this.extVersionId = extVersionId;
        this.extName = extName;
        this.extAuthorName = extAuthorName;
        this.extVersion = extVersion;
        this.extVersionType = extVersionType;
        this.extVersionAudit = extVersionAudit;
        this.extVersionDisable = extVersionDisable;
        this.extIsEbs = extIsEbs;
        this.extEbsDomain = extEbsDomain;
        this.extTestUri = extTestUri;
        this.extResourceUrl = extResourceUrl;
        this.extBuildUrl = extBuildUrl;
        this.extLogo = extLogo;
        this.extIcon = extIcon;
        this.extBrief = extBrief;
        this.extDesc = extDesc;
        this.extEndpoints = extEndpoints;
        this.extSdkVersion = extSdkVersion;
        this.extVersionOnline = extVersionOnline;
        this.extTagInfos = extTagInfos;
    }

    /**
     * Short name without the package; fullClassName below returns the package-qualified form.
     */
    public String className()
    {
        return "MidExtQuery.ExtVersion";
    }

    public String fullClassName()
    {
        return "com.duowan.MidExtQuery.ExtVersion";
    }
}
