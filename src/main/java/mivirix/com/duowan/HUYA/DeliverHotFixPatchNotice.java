/*
 * Holds a hot-fix patch notice of five fields (a rule id, a delay in seconds, a platform name, a
 * target version string and a target version code) and converts it to and from the JCE tagged
 * binary format. writeTo and readFrom share the tag numbers 0 to 4, and the Android Parcel path
 * reuses them: writeToParcel encodes the struct into one byte array, and CREATOR rebuilds an
 * instance by decoding that array with readFrom. equals and hashCode work over the same five
 * fields, and display prints them under their field names.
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
 * 热修复补丁下发通知
 */
public class DeliverHotFixPatchNotice extends JceStruct implements Cloneable, Parcelable {
    /** 规则ID */
    public int iRuleId = 0;
    /** 延时时间 */
    public int iDelaySec = 0;
    /** 设备类型：iOS/Android */
    public String sPlatform = "";
    /** 目标版本 */
    public String sTargetVersion = "";
    /** 目标版本号 */
    public int iTargetVersionCode = 0;

    /**
     * Assigns each field its own initial value through the setters, so a new notice starts with 0
     * for the integers and empty strings for the two text fields.
     */
    public DeliverHotFixPatchNotice() {
        setIRuleId(this.iRuleId);
        setIDelaySec(this.iDelaySec);
        setSPlatform(this.sPlatform);
        setSTargetVersion(this.sTargetVersion);
        setITargetVersionCode(this.iTargetVersionCode);
    }

    /**
     * Stores the arguments as given; null strings are accepted here and are later left out by
     * writeTo.
     */
    public DeliverHotFixPatchNotice(int iRuleId, int iDelaySec, String sPlatform, String sTargetVersion, int iTargetVersionCode) {
        setIRuleId(iRuleId);
        setIDelaySec(iDelaySec);
        setSPlatform(sPlatform);
        setSTargetVersion(sTargetVersion);
        setITargetVersionCode(iTargetVersionCode);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact class, so an instance of a subclass never equals a plain notice, even
        // with the same field values.
        if (DeliverHotFixPatchNotice.class != o.getClass()) return false;
        DeliverHotFixPatchNotice t = (DeliverHotFixPatchNotice) o;
        return (JceUtil.equals(this.iRuleId, t.iRuleId)
                && JceUtil.equals(this.iDelaySec, t.iDelaySec)
                && JceUtil.equals(this.sPlatform, t.sPlatform)
                && JceUtil.equals(this.sTargetVersion, t.sTargetVersion)
                && JceUtil.equals(this.iTargetVersionCode, t.iTargetVersionCode));
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal notices yield equal hash
        // codes; a new field must be added to both places.
        int[] a = new int[] { JceUtil.hashCode(this.iRuleId)
                , JceUtil.hashCode(this.iDelaySec)
                , JceUtil.hashCode(this.sPlatform)
                , JceUtil.hashCode(this.sTargetVersion)
                , JceUtil.hashCode(this.iTargetVersionCode) };
        return Arrays.hashCode(a);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags 0 to 4 are the wire contract with readFrom and with any peer; changing a tag or its
        // type breaks decoding of data written before the change.
        _os.write(this.iRuleId, 0);
        _os.write(this.iDelaySec, 1);
        // A null string is skipped rather than written, so its tag is simply absent from the
        // output.
        if (null != this.sPlatform) {
            _os.write(this.sPlatform, 2);
        }

        if (null != this.sTargetVersion) {
            _os.write(this.sTargetVersion, 3);
        }

        _os.write(this.iTargetVersionCode, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes false to mark its tag as optional, and the integer reads also receive
        // the current field value alongside the tag.
        setIRuleId(_is.read(this.iRuleId, 0, false));
        setIDelaySec(_is.read(this.iDelaySec, 1, false));
        setSPlatform(_is.readString(2, false));
        setSTargetVersion(_is.readString(3, false));
        setITargetVersionCode(_is.read(this.iTargetVersionCode, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRuleId, "iRuleId");
        _ds.display(this.iDelaySec, "iDelaySec");
        _ds.display(this.sPlatform, "sPlatform");
        _ds.display(this.sTargetVersion, "sTargetVersion");
        _ds.display(this.iTargetVersionCode, "iTargetVersionCode");
    }

    @Override
    public Object clone() {
        // Object.clone gives a field-by-field copy, which is enough here because the fields are
        // ints and immutable strings; if the exception is raised, null is returned instead of a
        // copy.
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }

    public int getIRuleId() {
        return iRuleId;
    }
    
    public void setIRuleId(int iRuleId) {
        this.iRuleId = iRuleId;
    }
    
    public int getIDelaySec() {
        return iDelaySec;
    }
    
    public void setIDelaySec(int iDelaySec) {
        this.iDelaySec = iDelaySec;
    }
    
    public String getSPlatform() {
        return sPlatform;
    }
    
    public void setSPlatform(String sPlatform) {
        this.sPlatform = sPlatform;
    }
    
    public String getSTargetVersion() {
        return sTargetVersion;
    }
    
    public void setSTargetVersion(String sTargetVersion) {
        this.sTargetVersion = sTargetVersion;
    }
    
    public int getITargetVersionCode() {
        return iTargetVersionCode;
    }
    
    public void setITargetVersionCode(int iTargetVersionCode) {
        this.iTargetVersionCode = iTargetVersionCode;
    }
    
    /**
     * Neither name carries the mivirix package prefix of this class, so these strings cannot be
     * derived from getClass().
     */
    public String className() {
        return "HUYA.DeliverHotFixPatchNotice";
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.DeliverHotFixPatchNotice";
    }
    
    @Override
    public int describeContents() {
        // Only a byte array goes into the parcel and no file descriptors, so the contents flags
        // are 0.
        return 0;
    }

    public static final Creator<DeliverHotFixPatchNotice> CREATOR = new Creator<DeliverHotFixPatchNotice>() {
        @Override
        public DeliverHotFixPatchNotice createFromParcel(android.os.Parcel source) {
            // Reads back the byte array written by writeToParcel, wraps it in a JCE stream and
            // decodes it into a fresh default instance through readFrom.
            byte[] data = source.createByteArray();
            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            _is.warp(data);
            DeliverHotFixPatchNotice _t = new DeliverHotFixPatchNotice();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public DeliverHotFixPatchNotice[] newArray(int size) {
            return new DeliverHotFixPatchNotice[size];
        }
    };

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Serializes through writeTo into a new JCE buffer and stores the result as one byte
        // array, the exact form createFromParcel reads back.
        com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream(); 
        writeTo(_os); 
        dest.writeByteArray(_os.toByteArray());
    }
}
