/*
 * Holds six integer codes, five strings and a nested AuthInfo, serialized as JCE tags 0 through 11
 * in constructor-parameter order. writeTo, readFrom, display, equals and hashCode all walk the
 * fields in that same order. The Parcel path reuses the JCE bytes, so a new field needs an unused
 * tag and matching code in each of these methods. The nested AuthInfo is decoded through a static
 * template shared by all instances and created on the first read.
 */
package com.duowan.HUYAML;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AdInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<AdInfo> CREATOR = new Parcelable.Creator<AdInfo>() {
        // Rebuilds an instance from the byte array written by writeToParcel by decoding it through
        // readFrom.
        public AdInfo createFromParcel(Parcel parcel) {
            byte[] _bs = parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_bs);
            AdInfo _adinfo = new AdInfo();
            _adinfo.readFrom(_jis);
            return _adinfo;
        }

        public AdInfo[] newArray(int size) {
            return new AdInfo[size];
        }
    };
    /**
     * Shared template that tells the reader which struct type sits at tag 11. It is created once,
     * on the first readFrom.
     */
    public static AuthInfo cache_tAuthInfo;
    @Nullable
    public String sAdUrl = "";
    @Nullable
    public String sDeepLinkUrl = "";
    @Nullable
    public String sImgUrl = "";
    @Nullable
    public String sResPosId = "";
    @Nullable
    public String sTitle = "";
    public int iGid = 0;
    public int iId = 0;
    public int iPosition = 0;
    public int iRecType = 0;
    public int iSupportDeepLink = 0;
    public int iType = 0;
    @Nullable
    public AuthInfo tAuthInfo = null;

    public AdInfo() {
    }

    /**
     * Parameters follow tag order 0 to 11, not field declaration order. Values are stored as
     * given, including null.
     */
    public AdInfo(int iId, String sTitle, int iType, int iGid, int iPosition, int iRecType, String sImgUrl, String sAdUrl, String sResPosId, int iSupportDeepLink, String sDeepLinkUrl, AuthInfo tAuthInfo) {
        this.iId = iId;
        this.sTitle = sTitle;
        this.iType = iType;
        this.iGid = iGid;
        this.iPosition = iPosition;
        this.iRecType = iRecType;
        this.sImgUrl = sImgUrl;
        this.sAdUrl = sAdUrl;
        this.sResPosId = sResPosId;
        this.iSupportDeepLink = iSupportDeepLink;
        this.sDeepLinkUrl = sDeepLinkUrl;
        this.tAuthInfo = tAuthInfo;
    }

    public String className() {
        return "HUYAML.AdInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYAML.AdInfo";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns null instead of throwing if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        parcel.writeByteArray(_jos.toByteArray());
    }

    /**
     * Reads tags 0 to 11 in ascending order, matching writeTo. Each false flag marks the tag as
     * optional to the reader.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iId = jceInputStream.read(this.iId, 0, false);
        this.sTitle = jceInputStream.readString(1, false);
        this.iType = jceInputStream.read(this.iType, 2, false);
        this.iGid = jceInputStream.read(this.iGid, 3, false);
        this.iPosition = jceInputStream.read(this.iPosition, 4, false);
        this.iRecType = jceInputStream.read(this.iRecType, 5, false);
        this.sImgUrl = jceInputStream.readString(6, false);
        this.sAdUrl = jceInputStream.readString(7, false);
        this.sResPosId = jceInputStream.readString(8, false);
        this.iSupportDeepLink = jceInputStream.read(this.iSupportDeepLink, 9, false);
        this.sDeepLinkUrl = jceInputStream.readString(10, false);
        // The template is created only on the first call and then reused by every later read.
        if (cache_tAuthInfo == null) {
            cache_tAuthInfo = new AuthInfo();
        }
        this.tAuthInfo = jceInputStream.read(cache_tAuthInfo, 11, false);
    }

    /**
     * Integers are always written. Strings and tAuthInfo are written only when non-null. For
     * example, with sImgUrl set to null, tag 6 is dropped while tags 7 onward are still written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iId, 0);
        if (this.sTitle != null) {
            jceOutputStream.write(this.sTitle, 1);
        }
        jceOutputStream.write(this.iType, 2);
        jceOutputStream.write(this.iGid, 3);
        jceOutputStream.write(this.iPosition, 4);
        jceOutputStream.write(this.iRecType, 5);
        if (this.sImgUrl != null) {
            jceOutputStream.write(this.sImgUrl, 6);
        }
        if (this.sAdUrl != null) {
            jceOutputStream.write(this.sAdUrl, 7);
        }
        if (this.sResPosId != null) {
            jceOutputStream.write(this.sResPosId, 8);
        }
        jceOutputStream.write(this.iSupportDeepLink, 9);
        if (this.sDeepLinkUrl != null) {
            jceOutputStream.write(this.sDeepLinkUrl, 10);
        }
        if (this.tAuthInfo != null) {
            jceOutputStream.write(this.tAuthInfo, 11);
        }
    }

    /**
     * Emits each field with its name at the given indent level, in tag order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iId, "iId");
        _os.display(this.sTitle, "sTitle");
        _os.display(this.iType, "iType");
        _os.display(this.iGid, "iGid");
        _os.display(this.iPosition, "iPosition");
        _os.display(this.iRecType, "iRecType");
        _os.display(this.sImgUrl, "sImgUrl");
        _os.display(this.sAdUrl, "sAdUrl");
        _os.display(this.sResPosId, "sResPosId");
        _os.display(this.iSupportDeepLink, "iSupportDeepLink");
        _os.display(this.sDeepLinkUrl, "sDeepLinkUrl");
        _os.display(this.tAuthInfo, "tAuthInfo");
    }

    /**
     * Requires exactly the same class, then compares all twelve fields pairwise with
     * JceUtil.equals. The first mismatch returns false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AdInfo.class != obj.getClass()) {
            return false;
        }
        AdInfo _o = (AdInfo) obj;
        if (!(JceUtil.equals(this.iId, _o.iId) && JceUtil.equals(this.sTitle, _o.sTitle) && JceUtil.equals(this.iType, _o.iType) && JceUtil.equals(this.iGid, _o.iGid) && JceUtil.equals(this.iPosition, _o.iPosition) && JceUtil.equals(this.iRecType, _o.iRecType) && JceUtil.equals(this.sImgUrl, _o.sImgUrl) && JceUtil.equals(this.sAdUrl, _o.sAdUrl) && JceUtil.equals(this.sResPosId, _o.sResPosId) && JceUtil.equals(this.iSupportDeepLink, _o.iSupportDeepLink) && JceUtil.equals(this.sDeepLinkUrl, _o.sDeepLinkUrl) && JceUtil.equals(this.tAuthInfo, _o.tAuthInfo))) {
            return false;
        }
        return true;
    }

    /**
     * Feeds the twelve per-field hashes, in equals order, into Arrays.hashCode.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iId), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.iGid), JceUtil.hashCode(this.iPosition), JceUtil.hashCode(this.iRecType), JceUtil.hashCode(this.sImgUrl), JceUtil.hashCode(this.sAdUrl), JceUtil.hashCode(this.sResPosId), JceUtil.hashCode(this.iSupportDeepLink), JceUtil.hashCode(this.sDeepLinkUrl), JceUtil.hashCode(this.tAuthInfo)});
    }
}
