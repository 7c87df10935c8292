/*
 * Carries a request to update the control configuration data of a job: user id, app id, job key,
 * job version, a map from instance id to control data, and a flag for whether the data needs
 * updating. writeTo and readFrom encode and decode these six fields under JCE tags 0 to 5.
 * writeToParcel and CREATOR reuse that encoding to pass the struct through an Android Parcel as a
 * single byte array. equals and hashCode work over the same six fields, so they stay consistent
 * with each other.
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
import java.util.HashMap;
import java.util.Map;

/**
 * 更新控制配置数据请求
 */
public class UpdCtrlDataReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Rebuilds a request from a Parcel by reading back the one byte array that writeToParcel wrote
     * and decoding it with readFrom, so the two must stay symmetric.
     */
    public static final Creator<UpdCtrlDataReq> CREATOR = new Creator<UpdCtrlDataReq>() {
        @Override
        public UpdCtrlDataReq createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jr = new JceInputStream();
            jr.warp(bytes);

            UpdCtrlDataReq r = new UpdCtrlDataReq();
            r.readFrom(jr);

            return r;
        }

        @Override
        public UpdCtrlDataReq[] newArray(int size) {
            return new UpdCtrlDataReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo instead of writing fields one by one, so the parcel payload and
     * the wire format share one encoding; flags is not used.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] bytes = jos.toByteArray();
        out.writeByteArray(bytes);
    }

    public String className() {
        return "HUYA.UpdCtrlDataReq";
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.UpdCtrlDataReq";
    }

    /**
     * 用户id
     */
    public long uid = 0L;
        
    /**
     * appid
     */
    public int appId = 0;
        
    @Nullable
    public String jobKey = "";
        
    /**
     * 版本号
     */
    public int jobVersion = 0;
        
    /**
     * <k,v>：<实例id,控制配置数据>
     */
    @Nullable
    public Map<String, String> instanceId2CtrlData = null;
        
    /**
     * 数据是否需更新
     */
    public boolean needUpdated = false;
    
    public UpdCtrlDataReq()
    {
    }
    
    public UpdCtrlDataReq(long uid, int appId, String jobKey, int jobVersion, Map<String, String> instanceId2CtrlData, boolean needUpdated)
    {
        this.uid = uid;
        this.appId = appId;
        this.jobKey = jobKey;
        this.jobVersion = jobVersion;
        this.instanceId2CtrlData = instanceId2CtrlData;
        this.needUpdated = needUpdated;
    }
    
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // An exact class comparison rather than instanceof, so an instance of a subclass never
        // equals this type.
        if (o == null || UpdCtrlDataReq.class != o.getClass()) return false;

		UpdCtrlDataReq t = (UpdCtrlDataReq) o;
		return 
		        JceUtil.equals(uid, t.uid) && 
		        JceUtil.equals(appId, t.appId) && 
		        JceUtil.equals(jobKey, t.jobKey) && 
		        JceUtil.equals(jobVersion, t.jobVersion) && 
		        JceUtil.equals(instanceId2CtrlData, t.instanceId2CtrlData) && 
		        JceUtil.equals(needUpdated, t.needUpdated);
    }

    @Override
    public int hashCode()
    {
        // Each field's hash goes into its own slot and Arrays.hashCode mixes the six slots,
        // covering exactly the fields compared in equals.
        int[] result = new int[6];
        result[0] = JceUtil.hashCode(uid);
        result[1] = JceUtil.hashCode(appId);
        result[2] = JceUtil.hashCode(jobKey);
        result[3] = JceUtil.hashCode(jobVersion);
        result[4] = JceUtil.hashCode(instanceId2CtrlData);
        result[5] = JceUtil.hashCode(needUpdated);
        return Arrays.hashCode(result);
    }

    @Override
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch(CloneNotSupportedException e)
        {
        }
        return null;
    }
    
    public void readFrom(JceInputStream _is)
    {
        // Each read passes false for required, so a missing tag does not fail the decode; for the
        // primitive reads the value passed in comes back, e.g. uid stays 0 on a fresh instance.
        this.uid = _is.read(this.uid, 0, false);
        this.appId = _is.read(this.appId, 1, false);
        this.jobKey = _is.readString(2, false);
        this.jobVersion = _is.read(this.jobVersion, 3, false);
        // The map reader needs a sample entry to learn the key and value types, so a one-entry
        // String-to-String template is built on first use and then shared by every instance
        // through the static field.
        if (null == cache_instanceId2CtrlData)
        {
            cache_instanceId2CtrlData = new HashMap<String, String>();
            String key = "";
            String value = "";
            cache_instanceId2CtrlData.put(key, value);
        }
        this.instanceId2CtrlData = _is.read(cache_instanceId2CtrlData, 4, false);
        this.needUpdated = _is.read(this.needUpdated, 5, false);
    }

    public static Map<String, String> cache_instanceId2CtrlData;
 
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.uid, 0);
        _os.write(this.appId, 1);
        // A null jobKey or a null map is left out of the output entirely, so a reader sees no tag
        // 2 or tag 4 for it.
        if (null != this.jobKey) {
            _os.write(this.jobKey, 2);
        }
        _os.write(this.jobVersion, 3);
        if (null != this.instanceId2CtrlData) {
            _os.write(this.instanceId2CtrlData, 4);
        }
        _os.write(this.needUpdated, 5);
    }
    
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.appId, "appId");
        _ds.display(this.jobKey, "jobKey");
        _ds.display(this.jobVersion, "jobVersion");
        _ds.display(this.instanceId2CtrlData, "instanceId2CtrlData");
        _ds.display(this.needUpdated, "needUpdated");
    }

}
