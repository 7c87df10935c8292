/*
 * Describes one module with a type number, a show status, a name and a map from integer keys to
 * level records, encoded as a JCE struct at tags 0 to 3 and passed through Android parcels as
 * those same JCE bytes. DIYMountsInfo holds a list of these. readFrom uses a static one-entry map
 * as the template for decoding the level map, and that template is shared across all instances
 * once it is built.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DIYMountsModuleInfo extends JceStruct implements Cloneable, Parcelable {
    public int iDIYMountsModuleType = 0;
    public int iShowStatus = 0;
    public String sModuleName = "";
    public Map<Integer, DIYMountsModuleLevelInfo> mpLevelInfo = null;
    /**
     * Shared decoding template, not data: one entry keyed 0 with an empty DIYMountsModuleLevelInfo
     * shows the reader the map's value type; it is created on the first readFrom and reused by all
     * instances.
     */
    public static Map<Integer, DIYMountsModuleLevelInfo> cache_mpLevelInfo = null;
    public static final Creator<DIYMountsModuleInfo> CREATOR = new Creator<DIYMountsModuleInfo>() {
        public DIYMountsModuleInfo[] newArray(int size) {
            return new DIYMountsModuleInfo[size];
        }

        // Decodes the parcel's byte array through readFrom, so the parcel path and the JCE path
        // use the same tags.
        public DIYMountsModuleInfo createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            DIYMountsModuleInfo result = new DIYMountsModuleInfo();
            result.readFrom(jceInputStream);
            return result;
        }
    };

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iDIYMountsModuleType, "iDIYMountsModuleType");
        _ds.display(this.iShowStatus, "iShowStatus");
        _ds.display(this.sModuleName, "sModuleName");
        _ds.display(this.mpLevelInfo, "mpLevelInfo");
    }

    /**
     * Requires the exact same class; the four fields are compared through JceUtil.equals in
     * declaration order.
     */
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || DIYMountsModuleInfo.class != _o.getClass()) {
            return false;
        }
        DIYMountsModuleInfo t = (DIYMountsModuleInfo) _o;
        return JceUtil.equals(this.iDIYMountsModuleType, t.iDIYMountsModuleType) && JceUtil.equals(this.iShowStatus, t.iShowStatus) && JceUtil.equals(this.sModuleName, t.sModuleName) && JceUtil.equals(this.mpLevelInfo, t.mpLevelInfo);
    }

    /**
     * Hashes the same four fields that equals compares, so equal modules give equal hashes.
     */
    public int hashCode() {
        int[] iArr = {JceUtil.hashCode(this.iDIYMountsModuleType), JceUtil.hashCode(this.iShowStatus), JceUtil.hashCode(this.sModuleName), JceUtil.hashCode(this.mpLevelInfo)};
        return Arrays.hashCode(iArr);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DIYMountsModuleInfo";
    }

    public String className() {
        return "HUYA.DIYMountsModuleInfo";
    }

    /**
     * Stores all four arguments directly, including a null name or map, which writeTo then skips.
     */
    public DIYMountsModuleInfo(int iDIYMountsModuleType, int iShowStatus, String sModuleName, Map<Integer, DIYMountsModuleLevelInfo> mpLevelInfo) {
        this.iDIYMountsModuleType = iDIYMountsModuleType;
        this.iShowStatus = iShowStatus;
        this.sModuleName = sModuleName;
        this.mpLevelInfo = mpLevelInfo;
    }

    /**
     * Keeps the declared defaults: type 0, status 0, an empty name and a null level map.
     */
    public DIYMountsModuleInfo() {
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Both ints are always written at tags 0 and 1; the name and the map only when non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iDIYMountsModuleType, 0);
        _os.write(this.iShowStatus, 1);
        if (this.sModuleName != null) {
            _os.write(this.sModuleName, 2);
        }
        if (this.mpLevelInfo != null) {
            _os.write(this.mpLevelInfo, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The current values serve as read defaults for the two ints; false marks every tag
        // optional.
        this.iDIYMountsModuleType = _is.read(this.iDIYMountsModuleType, 0, false);
        this.iShowStatus = _is.read(this.iShowStatus, 1, false);
        this.sModuleName = _is.readString(2, false);
        // The template has to exist before the map read at tag 3, which is why it is created here
        // rather than declared with a value.
        if (cache_mpLevelInfo == null) {
            cache_mpLevelInfo = new HashMap();
            cache_mpLevelInfo.put(0, new DIYMountsModuleLevelInfo());
        }
        this.mpLevelInfo = (Map) _is.read(cache_mpLevelInfo, 3, false);
    }
}
