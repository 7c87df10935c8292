/*
 * Holds a reward-ad configuration response as a JCE struct that is also Parcelable: status fields,
 * a nested config, an expiry value, a layout map keyed by long, and two further nested structs.
 * writeTo encodes the nine fields under tags 0 through 8, readFrom decodes the same tags in order,
 * and writeToParcel with CREATOR carries that encoding as one byte array. Object fields are
 * written only when non-null. readFrom decodes them through static sample instances shared across
 * all instances of the class.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public class RewardAdConfigRsp extends JceStruct  implements Parcelable, Cloneable {
    public int code = 0;
    public String message = "";
    public boolean hasConfig = true;
    public boolean request = true;
    /**
     * The four object fields start null, so a default instance writes only tags 0, 1, 2, 3 and 5.
     */
    public RewardAdConfigVo config = null;
    public long expireTime = 0L;
    public Map<Long, AdLayout> adLayoutMap = null;
    public AdStatus adStatus = null;
    public PermanentSlotConfig permanentSlotConfig = null;
    
    /**
     * Passes each field initializer back through its setter, so the defaults stay code 0, message
     * "", both flags true, expireTime 0 and the object fields null.
     */
    public RewardAdConfigRsp() {
    setCode(this.code);
    setMessage(this.message);
    setHasConfig(this.hasConfig);
    setRequest(this.request);
    setConfig(this.config);
    setExpireTime(this.expireTime);
    setAdLayoutMap(this.adLayoutMap);
    setAdStatus(this.adStatus);
    setPermanentSlotConfig(this.permanentSlotConfig);
    }
    
    public RewardAdConfigRsp(int code, String message, boolean hasConfig, boolean request, RewardAdConfigVo config, long expireTime, Map<Long, AdLayout> adLayoutMap, AdStatus adStatus, PermanentSlotConfig permanentSlotConfig) {
    setCode(code);
    setMessage(message);
    setHasConfig(hasConfig);
    setRequest(request);
    setConfig(config);
    setExpireTime(expireTime);
    setAdLayoutMap(adLayoutMap);
    setAdStatus(adStatus);
    setPermanentSlotConfig(permanentSlotConfig);
    }
    
    public int getCode() {
    return this.code;
    }
    public void setCode(int code) {
    this.code = code;
    }
    
    public String getMessage() {
    return this.message;
    }
    public void setMessage(String message) {
    this.message = message;
    }
    
    public boolean getHasConfig() {
    return this.hasConfig;
    }
    public void setHasConfig(boolean hasConfig) {
    this.hasConfig = hasConfig;
    }
    
    public boolean getRequest() {
    return this.request;
    }
    public void setRequest(boolean request) {
    this.request = request;
    }
    
    public RewardAdConfigVo getConfig() {
    return this.config;
    }
    public void setConfig(RewardAdConfigVo config) {
    this.config = config;
    }
    
    public long getExpireTime() {
    return this.expireTime;
    }
    public void setExpireTime(long expireTime) {
    this.expireTime = expireTime;
    }
    
    public Map<Long, AdLayout> getAdLayoutMap() {
    return this.adLayoutMap;
    }
    public void setAdLayoutMap(Map<Long, AdLayout> adLayoutMap) {
    this.adLayoutMap = adLayoutMap;
    }
    
    public AdStatus getAdStatus() {
    return this.adStatus;
    }
    public void setAdStatus(AdStatus adStatus) {
    this.adStatus = adStatus;
    }
    
    public PermanentSlotConfig getPermanentSlotConfig() {
    return this.permanentSlotConfig;
    }
    public void setPermanentSlotConfig(PermanentSlotConfig permanentSlotConfig) {
    this.permanentSlotConfig = permanentSlotConfig;
    }
    

    
    /**
     * Compares all nine fields in declaration order, stopping at the first mismatch through the &&
     * chain.
     */
    public boolean equals(Object o) {
    if (this == o) return true;
    if (null == o || getClass() != o.getClass()) return false;
    RewardAdConfigRsp t = (RewardAdConfigRsp) o;
    return (
    JceUtil.equals(this.code, t.code) && JceUtil.equals(this.message, t.message) && JceUtil.equals(this.hasConfig, t.hasConfig) && JceUtil.equals(this.request, t.request) && JceUtil.equals(this.config, t.config) && JceUtil.equals(this.expireTime, t.expireTime) && JceUtil.equals(this.adLayoutMap, t.adLayoutMap) && JceUtil.equals(this.adStatus, t.adStatus) && JceUtil.equals(this.permanentSlotConfig, t.permanentSlotConfig) && true    );
    }
    
    public int hashCode() {
        // Combines nine hashes in field order with Arrays.hashCode: the first slot contributes 31
        // + h, and each further slot multiplies the running value by 31 before adding its hash, so
        // reordering these slots changes the result.
        int[] iRet = new int[9];
    iRet[0] = JceUtil.hashCode(this.code);
    iRet[1] = JceUtil.hashCode(this.message);
    iRet[2] = JceUtil.hashCode(this.hasConfig);
    iRet[3] = JceUtil.hashCode(this.request);
    iRet[4] = JceUtil.hashCode(this.config);
    iRet[5] = JceUtil.hashCode(this.expireTime);
    iRet[6] = JceUtil.hashCode(this.adLayoutMap);
    iRet[7] = JceUtil.hashCode(this.adStatus);
    iRet[8] = JceUtil.hashCode(this.permanentSlotConfig);
    return java.util.Arrays.hashCode(iRet);
    }
    
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) {
            assert false; // will not happen
        }
        return o;
    }
    
    /**
     * Tags 0 through 8 follow declaration order; readFrom must keep the same numbers, since a
     * reader matches fields by tag.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.code, 0);
        if (null != this.message) {
            _os.write(this.message, 1);
        }
        _os.write(this.hasConfig, 2);
        _os.write(this.request, 3);
        if (null != this.config) {
            _os.write(this.config, 4);
        }
        _os.write(this.expireTime, 5);
        if (null != this.adLayoutMap) {
            _os.write(this.adLayoutMap, 6);
        }
        if (null != this.adStatus) {
            _os.write(this.adStatus, 7);
        }
        if (null != this.permanentSlotConfig) {
            _os.write(this.permanentSlotConfig, 8);
        }
    }
    
     /**
      * Shared across all instances and built lazily on the first readFrom; each is handed to the
      * reader as the sample for its tag, and the returned Object is cast back to the field type.
      */
     static RewardAdConfigVo cachedConfig;
     static Map<Long, AdLayout> cachedAdLayoutMap;
     static AdStatus cachedAdStatus;
     static PermanentSlotConfig cachedPermanentSlotConfig;
    
    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the current value as the fallback, so missing tags keep the
        // defaults set by the constructor.
        this.setCode(_is.read(this.code, 0, false));
        this.setMessage(_is.readString(1, false));
        this.setHasConfig(_is.read(this.hasConfig, 2, false));
        this.setRequest(_is.read(this.request, 3, false));
        if (cachedConfig  == null) {
            cachedConfig = new RewardAdConfigVo();
        }
        this.setConfig((RewardAdConfigVo) _is.read(cachedConfig, 4, false));
        this.setExpireTime(_is.read(this.expireTime, 5, false));
        // The sample map holds one entry, key 0L mapped to an empty AdLayout, and is what the
        // reader receives for tag 6.
        if (cachedAdLayoutMap  == null) {
            cachedAdLayoutMap = new HashMap<Long, AdLayout>();
                        Long tmpKey = 0L;
            AdLayout tmptValue = new AdLayout();
            cachedAdLayoutMap.put(tmpKey, tmptValue);
        }
        // The cast to a generic Map is unchecked at run time, so the key and value types rest on
        // what was decoded for tag 6.
        this.setAdLayoutMap((Map<Long, AdLayout>) _is.read(cachedAdLayoutMap, 6, false));
        if (cachedAdStatus  == null) {
            cachedAdStatus = new AdStatus();
        }
        this.setAdStatus((AdStatus) _is.read(cachedAdStatus, 7, false));
        if (cachedPermanentSlotConfig  == null) {
            cachedPermanentSlotConfig = new PermanentSlotConfig();
        }
        this.setPermanentSlotConfig((PermanentSlotConfig) _is.read(cachedPermanentSlotConfig, 8, false));
    }
    
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.code, "code");
        _ds.display(this.message, "message");
        _ds.display(this.hasConfig, "hasConfig");
        _ds.display(this.request, "request");
        _ds.display(this.config, "config");
        _ds.display(this.expireTime, "expireTime");
        _ds.display(this.adLayoutMap, "adLayoutMap");
        _ds.display(this.adStatus, "adStatus");
        _ds.display(this.permanentSlotConfig, "permanentSlotConfig");
    }
    
@Override
	
public void writeToParcel(Parcel parcel, int flags) {
JceOutputStream _os = new JceOutputStream();
writeTo(_os);
parcel.writeByteArray(_os.toByteArray());
}
public static final Creator<RewardAdConfigRsp> CREATOR = new Creator(){
@Override
	
public RewardAdConfigRsp createFromParcel(Parcel p) {
return createFromParcelData(p);
}
// Decodes into a new instance, so absent tags 0, 2, 3 and 5 keep 0, true, true and 0L.
public RewardAdConfigRsp createFromParcelData(Parcel parcel) {
byte[] barr = parcel.createByteArray();
JceInputStream _is = new JceInputStream();
_is.warp(barr);
RewardAdConfigRsp out = new RewardAdConfigRsp();
out.readFrom(_is);
return out;
}

@Override
	
public RewardAdConfigRsp[] newArray(int size) {
return createArray(size);
}
public RewardAdConfigRsp[] createArray(int size) {
return new RewardAdConfigRsp[size];
}
};
@Override
	
	public int describeContents() {
		// Returns 0 since the parcel holds only one byte array and no file descriptors.
		return 0;
	}

	public String getJceStructName() {
		return "PresenterServer.RewardAdConfigRsp";
	}

	public String getFullJceStructName() {
		return "com.duowan.PresenterServer.RewardAdConfigRsp";
	}

}
