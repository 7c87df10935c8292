/*
 * Carries a request for hot-fix update information (a user id, three string-keyed maps and a
 * device id string) and encodes it in the JCE tagged binary format under tags 0 to 4. Any field
 * may be null, writeTo leaves out each null field, and readFrom treats every tag as optional.
 * Decoding relies on static cache objects shared by all instances: each is created on the first
 * readFrom and then handed to the stream's read calls as a sample of the expected type. The Parcel
 * path wraps the same encoding in a byte array, and equals, hashCode and display cover the same
 * five fields.
 */
package mivirix.com.duowan.HUYA;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 获取热修复更新信息请求
 */
public class GetDynamicConfigHotFixUpdateInfoReq extends JceStruct implements Cloneable, Parcelable {
    /** 用户信息 */
    public UserId tId = null;
    /** 型号信息	 */
    public Map<String, String> mSystemMobileInfo = null;
    /** 补丁变量类型 */
    public Map<String, Integer> mpVariableType = null;
    /** 设备ID */
    public String sDeviceId = "";
    /** 扩展字段	 */
    public Map<String, String> mpExtInfo = null;

    /**
     * Only sDeviceId starts non-null, as an empty string; the user id and all three maps start
     * null and are skipped by writeTo until set.
     */
    public GetDynamicConfigHotFixUpdateInfoReq() {
        setTId(this.tId);
        setMSystemMobileInfo(this.mSystemMobileInfo);
        setMpVariableType(this.mpVariableType);
        setSDeviceId(this.sDeviceId);
        setMpExtInfo(this.mpExtInfo);
    }

    /**
     * Stores the references as given without copying, so later changes to a passed map show up in
     * this request and in what it encodes.
     */
    public GetDynamicConfigHotFixUpdateInfoReq(UserId tId, Map<String, String> mSystemMobileInfo, Map<String, Integer> mpVariableType, String sDeviceId, Map<String, String> mpExtInfo) {
        setTId(tId);
        setMSystemMobileInfo(mSystemMobileInfo);
        setMpVariableType(mpVariableType);
        setSDeviceId(sDeviceId);
        setMpExtInfo(mpExtInfo);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact class, so subclass instances never compare equal to a plain request.
        if (GetDynamicConfigHotFixUpdateInfoReq.class != o.getClass()) return false;
        GetDynamicConfigHotFixUpdateInfoReq t = (GetDynamicConfigHotFixUpdateInfoReq) o;
        return (JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.mSystemMobileInfo, t.mSystemMobileInfo)
                && JceUtil.equals(this.mpVariableType, t.mpVariableType)
                && JceUtil.equals(this.sDeviceId, t.sDeviceId)
                && JceUtil.equals(this.mpExtInfo, t.mpExtInfo));
    }

    @Override
    public int hashCode() {
        // Includes the hash of the user id and of each map, so a request kept in a hash-based
        // collection must not have its maps changed afterwards or it can no longer be found there.
        int[] a = new int[] { JceUtil.hashCode(this.tId)
                , JceUtil.hashCode(this.mSystemMobileInfo)
                , JceUtil.hashCode(this.mpVariableType)
                , JceUtil.hashCode(this.sDeviceId)
                , JceUtil.hashCode(this.mpExtInfo) };
        return Arrays.hashCode(a);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Every field is null-guarded; for example a default request (null user id and maps, empty
        // device id) encodes only tag 3.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

        if (null != this.mSystemMobileInfo) {
            _os.write(this.mSystemMobileInfo, 1);
        }

        if (null != this.mpVariableType) {
            _os.write(this.mpVariableType, 2);
        }

        if (null != this.sDeviceId) {
            _os.write(this.sDeviceId, 3);
        }

        if (null != this.mpExtInfo) {
            _os.write(this.mpExtInfo, 4);
        }
    }

    /**
     * Static type samples for readFrom, shared by every instance and filled on first use rather
     * than at class load.
     */
    public static Map<String, String> cache_mSystemMobileInfo;
    public static Map<String, Integer> cache_mpVariableType;
    public static Map<String, String> cache_mpExtInfo;
    @Override
    public void readFrom(JceInputStream _is) {
        // Created once on the first decode; later decodes reuse the same object as the sample for
        // tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(_is.read(cache_tId, 0, false));
        if (cache_mSystemMobileInfo == null) {
            cache_mSystemMobileInfo = new HashMap<>();
            // The single empty-key entry gives the read call a sample of the key and value types;
            // the setter receives the map the read returns.
            cache_mSystemMobileInfo.put("", "");
        }
        setMSystemMobileInfo(_is.read(cache_mSystemMobileInfo, 1, false));
        if (cache_mpVariableType == null) {
            cache_mpVariableType = new HashMap<>();
            // Same pattern with an Integer value, so tag 2 is read as a map from string to
            // integer.
            cache_mpVariableType.put("", 0);
        }
        setMpVariableType(_is.read(cache_mpVariableType, 2, false));
        // The device id needs no cache sample, because readString already fixes the type.
        setSDeviceId(_is.readString(3, false));
        if (cache_mpExtInfo == null) {
            cache_mpExtInfo = new HashMap<>();
            cache_mpExtInfo.put("", "");
        }
        setMpExtInfo(_is.read(cache_mpExtInfo, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.mSystemMobileInfo, "mSystemMobileInfo");
        _ds.display(this.mpVariableType, "mpVariableType");
        _ds.display(this.sDeviceId, "sDeviceId");
        _ds.display(this.mpExtInfo, "mpExtInfo");
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies references, so the clone shares the same UserId and maps with
            // the original and a change to one map shows in both; if the exception is raised, null
            // is returned.
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }

    public UserId getTId() {
        return tId;
    }
    
    public void setTId(UserId tId) {
        this.tId = tId;
    }
    
    public Map<String, String> getMSystemMobileInfo() {
        return mSystemMobileInfo;
    }
    
    public void setMSystemMobileInfo(Map<String, String> mSystemMobileInfo) {
        this.mSystemMobileInfo = mSystemMobileInfo;
    }
    
    public Map<String, Integer> getMpVariableType() {
        return mpVariableType;
    }
    
    public void setMpVariableType(Map<String, Integer> mpVariableType) {
        this.mpVariableType = mpVariableType;
    }
    
    public String getSDeviceId() {
        return sDeviceId;
    }
    
    public void setSDeviceId(String sDeviceId) {
        this.sDeviceId = sDeviceId;
    }
    
    public Map<String, String> getMpExtInfo() {
        return mpExtInfo;
    }
    
    public void setMpExtInfo(Map<String, String> mpExtInfo) {
        this.mpExtInfo = mpExtInfo;
    }
    
    /**
     * Returns fixed names that lack the package prefix this class is declared under; they are
     * constants, not derived from getClass().
     */
    public String className() {
        return "HUYA.GetDynamicConfigHotFixUpdateInfoReq";
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.GetDynamicConfigHotFixUpdateInfoReq";
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetDynamicConfigHotFixUpdateInfoReq> CREATOR = new Creator<GetDynamicConfigHotFixUpdateInfoReq>() {
        @Override
        public GetDynamicConfigHotFixUpdateInfoReq createFromParcel(android.os.Parcel source) {
            // Decodes the byte array from writeToParcel into a new request; because this goes
            // through readFrom, it also creates the static caches if no decode has run yet.
            byte[] data = source.createByteArray();
            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            _is.warp(data);
            GetDynamicConfigHotFixUpdateInfoReq _t = new GetDynamicConfigHotFixUpdateInfoReq();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public GetDynamicConfigHotFixUpdateInfoReq[] newArray(int size) {
            return new GetDynamicConfigHotFixUpdateInfoReq[size];
        }
    };

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Encodes with writeTo and writes one byte array, matching what createFromParcel reads.
        com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream(); 
        writeTo(_os); 
        dest.writeByteArray(_os.toByteArray());
    }
    /**
     * Declared after the other members but used by readFrom like the map caches, as the UserId
     * sample for tag 0.
     */
    public static UserId cache_tId;
}
