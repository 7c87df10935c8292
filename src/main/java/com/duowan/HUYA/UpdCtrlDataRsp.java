/*
 * Carries the reply to a control-data update: a result code, a message that defaults to "succ",
 * job information and the new job version. writeTo and readFrom map these four fields to JCE tags
 * 0 to 3. The Parcelable methods wrap that encoding in one byte array so a reply can pass between
 * Android components. equals and hashCode cover the same four fields.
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

/**
 * 更新控制配置数据响应
 */
public class UpdCtrlDataRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Decodes the byte array written by writeToParcel, so the parcel must hold that array at the
     * current read position.
     */
    public static final Creator<UpdCtrlDataRsp> CREATOR = new Creator<UpdCtrlDataRsp>() {
        @Override
        public UpdCtrlDataRsp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jr = new JceInputStream();
            jr.warp(bytes);

            UpdCtrlDataRsp r = new UpdCtrlDataRsp();
            r.readFrom(jr);

            return r;
        }

        @Override
        public UpdCtrlDataRsp[] newArray(int size) {
            return new UpdCtrlDataRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Reuses the JCE encoding from writeTo as the parcel payload; flags is not used.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] bytes = jos.toByteArray();
        out.writeByteArray(bytes);
    }

    public String className() {
        return "HUYA.UpdCtrlDataRsp";
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.UpdCtrlDataRsp";
    }

    public int ret = 0;
        
    /**
     * 错误信息
     */
    @Nullable
    public String msg = "succ";
        
    /**
     * 制品信息
     */
    @Nullable
    public String jobInfo = "";
        
    /**
     * 新版本号
     */
    public int jobVersion = 0;
    
    public UpdCtrlDataRsp()
    {
    }
    
    public UpdCtrlDataRsp(int ret, String msg, String jobInfo, int jobVersion)
    {
        this.ret = ret;
        this.msg = msg;
        this.jobInfo = jobInfo;
        this.jobVersion = jobVersion;
    }
    
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Exact class match, so a subclass instance never compares equal to this type.
        if (o == null || UpdCtrlDataRsp.class != o.getClass()) return false;

		UpdCtrlDataRsp t = (UpdCtrlDataRsp) o;
		return 
		        JceUtil.equals(ret, t.ret) && 
		        JceUtil.equals(msg, t.msg) && 
		        JceUtil.equals(jobInfo, t.jobInfo) && 
		        JceUtil.equals(jobVersion, t.jobVersion);
    }

    @Override
    public int hashCode()
    {
        // Four slots, one per field compared in equals, combined by Arrays.hashCode.
        int[] result = new int[4];
        result[0] = JceUtil.hashCode(ret);
        result[1] = JceUtil.hashCode(msg);
        result[2] = JceUtil.hashCode(jobInfo);
        result[3] = JceUtil.hashCode(jobVersion);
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
        // A CloneNotSupportedException is swallowed here, and the caller gets null instead of an
        // exception.
        return null;
    }
    
    public void readFrom(JceInputStream _is)
    {
        // Tags must match the writer: 0 ret, 1 msg, 2 jobInfo, 3 jobVersion. Because none is
        // required, a missing ret or jobVersion keeps the value passed in.
        this.ret = _is.read(this.ret, 0, false);
        this.msg = _is.readString(1, false);
        this.jobInfo = _is.readString(2, false);
        this.jobVersion = _is.read(this.jobVersion, 3, false);
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.ret, 0);
        // Null strings are skipped rather than written, so the reader then finds no tag 1 or tag
        // 2.
        if (null != this.msg) {
            _os.write(this.msg, 1);
        }
        if (null != this.jobInfo) {
            _os.write(this.jobInfo, 2);
        }
        _os.write(this.jobVersion, 3);
    }
    
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Appends each field under its name to the builder at the given indent level.
        _ds.display(this.ret, "ret");
        _ds.display(this.msg, "msg");
        _ds.display(this.jobInfo, "jobInfo");
        _ds.display(this.jobVersion, "jobVersion");
    }

}
