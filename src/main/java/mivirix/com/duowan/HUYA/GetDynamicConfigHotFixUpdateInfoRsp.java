/*
 * Carries the reply to a hot-fix update query: an update flag, a patch URL, the patch file's MD5
 * string, a rule id, a rollback flag and an update type, encoded in the JCE tagged binary format
 * under tags 0 to 5. writeTo and readFrom must keep the same tag numbers. The Parcel path depends
 * on them too, wrapping writeTo's bytes in a byte array that CREATOR decodes with readFrom.
 * equals, hashCode and display all include the six fields, iUpdateType among them.
 */
package mivirix.com.duowan.HUYA;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 获取热修复更新信息回复
 */
public class GetDynamicConfigHotFixUpdateInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /** 是否更新 */
    public int iIsUpdate = 0;
    /** 补丁包URL */
    public String sAppUrl = "";
    /** 补丁包MD5 */
    public String sFileMd5 = "";
    /** 规则ID */
    public int iRuleId = 0;
    /** 回滚标识 */
    public int iRollBack = 0;
    /** 更新类型 */
    public int iUpdateType = 0;

    /**
     * Leaves every integer at 0 and both strings empty.
     */
    public GetDynamicConfigHotFixUpdateInfoRsp() {
        setIIsUpdate(this.iIsUpdate);
        setSAppUrl(this.sAppUrl);
        setSFileMd5(this.sFileMd5);
        setIRuleId(this.iRuleId);
        setIRollBack(this.iRollBack);
        setIUpdateType(this.iUpdateType);
    }

    /**
     * There is no update-type parameter, so setIUpdateType here receives the field itself, which
     * is still 0; this constructor therefore yields update type 0 unless setIUpdateType is called
     * afterwards.
     */
    public GetDynamicConfigHotFixUpdateInfoRsp(int iIsUpdate, String sAppUrl, String sFileMd5, int iRuleId, int iRollBack) {
        setIIsUpdate(iIsUpdate);
        setSAppUrl(sAppUrl);
        setSFileMd5(sFileMd5);
        setIRuleId(iRuleId);
        setIRollBack(iRollBack);
        setIUpdateType(iUpdateType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Exact class check; a subclass instance never compares equal.
        if (GetDynamicConfigHotFixUpdateInfoRsp.class != o.getClass()) return false;
        GetDynamicConfigHotFixUpdateInfoRsp t = (GetDynamicConfigHotFixUpdateInfoRsp) o;
        return (JceUtil.equals(this.iIsUpdate, t.iIsUpdate)
                && JceUtil.equals(this.sAppUrl, t.sAppUrl)
                && JceUtil.equals(this.sFileMd5, t.sFileMd5)
                && JceUtil.equals(this.iRuleId, t.iRuleId)
                && JceUtil.equals(this.iRollBack, t.iRollBack)
        && JceUtil.equals(this.iUpdateType, t.iUpdateType));
    }

    @Override
    public int hashCode() {
        // Six hashes in the same order as the equals comparisons, so equal replies hash alike.
        int[] a = new int[] { JceUtil.hashCode(this.iIsUpdate)
                , JceUtil.hashCode(this.sAppUrl)
                , JceUtil.hashCode(this.sFileMd5)
                , JceUtil.hashCode(this.iRuleId)
                , JceUtil.hashCode(this.iRollBack)
        , JceUtil.hashCode(this.iUpdateType)};
        return Arrays.hashCode(a);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The integers are written unconditionally, even when 0, while a null URL or MD5 string is
        // left out of the output.
        _os.write(this.iIsUpdate, 0);
        if (null != this.sAppUrl) {
            _os.write(this.sAppUrl, 1);
        }

        if (null != this.sFileMd5) {
            _os.write(this.sFileMd5, 2);
        }

        _os.write(this.iRuleId, 3);
        _os.write(this.iRollBack, 4);
        // Tag 5 comes last; readFrom reads it with the optional flag like the other tags.
        _os.write(this.iUpdateType, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads in ascending tag order matching writeTo; the integer reads pass the current field
        // value along with the tag.
        setIIsUpdate(_is.read(this.iIsUpdate, 0, false));
        setSAppUrl(_is.readString(1, false));
        setSFileMd5(_is.readString(2, false));
        setIRuleId(_is.read(this.iRuleId, 3, false));
        setIRollBack(_is.read(this.iRollBack, 4, false));
        setIUpdateType(_is.read(this.iUpdateType, 5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iIsUpdate, "iIsUpdate");
        _ds.display(this.sAppUrl, "sAppUrl");
        _ds.display(this.sFileMd5, "sFileMd5");
        _ds.display(this.iRuleId, "iRuleId");
        _ds.display(this.iRollBack, "iRollBack");
        _ds.display(this.iUpdateType, "iUpdateType");
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Field-by-field copy through Object.clone; since the fields are ints and immutable
            // strings, the copy shares nothing mutable, and if the exception is raised, null is
            // returned.
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }

    public int getIIsUpdate() {
        return iIsUpdate;
    }
    
    public void setIIsUpdate(int iIsUpdate) {
        this.iIsUpdate = iIsUpdate;
    }
    
    public String getSAppUrl() {
        return sAppUrl;
    }
    
    public void setSAppUrl(String sAppUrl) {
        this.sAppUrl = sAppUrl;
    }
    
    public String getSFileMd5() {
        return sFileMd5;
    }
    
    public void setSFileMd5(String sFileMd5) {
        this.sFileMd5 = sFileMd5;
    }
    
    public int getIRuleId() {
        return iRuleId;
    }
    
    public void setIRuleId(int iRuleId) {
        this.iRuleId = iRuleId;
    }
    
    public int getIRollBack() {
        return iRollBack;
    }
    
    public void setIRollBack(int iRollBack) {
        this.iRollBack = iRollBack;
    }

    public int getIUpdateType() {
        return iUpdateType;
    }

    public void setIUpdateType(int iUpdateType) {
        this.iUpdateType = iUpdateType;
    }

    /**
     * Neither name includes the mivirix package prefix of this class, so they cannot be derived
     * from getClass().
     */
    public String className() {
        return "HUYA.GetDynamicConfigHotFixUpdateInfoRsp";
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.GetDynamicConfigHotFixUpdateInfoRsp";
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetDynamicConfigHotFixUpdateInfoRsp> CREATOR = new Creator<GetDynamicConfigHotFixUpdateInfoRsp>() {
        @Override
        public GetDynamicConfigHotFixUpdateInfoRsp createFromParcel(android.os.Parcel source) {
            // Rebuilds a reply from the byte array written by writeToParcel, through a default
            // instance and readFrom.
            byte[] data = source.createByteArray();
            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            _is.warp(data);
            GetDynamicConfigHotFixUpdateInfoRsp _t = new GetDynamicConfigHotFixUpdateInfoRsp();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public GetDynamicConfigHotFixUpdateInfoRsp[] newArray(int size) {
            return new GetDynamicConfigHotFixUpdateInfoRsp[size];
        }
    };

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Encodes all six tags through writeTo and stores them as one byte array.
        com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream(); 
        writeTo(_os); 
        dest.writeByteArray(_os.toByteArray());
    }
}
