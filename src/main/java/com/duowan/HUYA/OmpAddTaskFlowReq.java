/*
 * Carries eight fields, tagged 0 to 7, including two String-to-String maps, to and from the JCE
 * tagged binary encoding, and through Android Parcels by way of that encoding. writeTo and
 * readFrom visit the tags in the same order. The maps are read through static sample maps whose
 * single entry shows the reader the key and value types. Null strings and maps are left out of the
 * output, while the four ints are always written. equals and hashCode cover all eight fields.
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
 * 包装任务创建接口
 */
public class OmpAddTaskFlowReq extends JceStruct implements Cloneable, Parcelable {

    public int appid = 0;//系统ID

    @Nullable
    public String taskId = "";//任务ID

    @Nullable
    public String notifyUrl = "";

    /**
     * Tag 3. A null map is left out of the encoding entirely, while an empty map is still written
     * under its tag.
     */
    @Nullable
    public Map<String, String> inputParams = null;

    @Nullable
    public Map<String, String> outputParams = null;

    public int mid = 0;

    /**
     * Starts at 1, not 0, and readFrom passes the current value as the fallback, so a new object
     * decoding input without tag 6 keeps 1; writeTo always sends it.
     */
    public int vipLevel = 1;

    public int isFastTask = 0;

    public OmpAddTaskFlowReq() {
    }

    /**
     * Keeps references to the maps passed in, so later changes the caller makes to those maps show
     * through this object.
     */
    public OmpAddTaskFlowReq(int appid, String taskId, String notifyUrl, Map<String, String> inputParams, Map<String, String> outputParams, int mid, int vipLevel, int isFastTask) {
        this.appid = appid;
        this.taskId = taskId;
        this.notifyUrl = notifyUrl;
        this.inputParams = inputParams;
        this.outputParams = outputParams;
        this.mid = mid;
        this.vipLevel = vipLevel;
        this.isFastTask = isFastTask;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone shares both maps with the original, so putting an entry into
            // one map is seen through both objects.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.OmpAddTaskFlowReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OmpAddTaskFlowReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(appid, "appid");
        _ds.display(taskId, "taskId");
        _ds.display(notifyUrl, "notifyUrl");
        _ds.display(inputParams, "inputParams");
        _ds.display(outputParams, "outputParams");
        _ds.display(mid, "mid");
        _ds.display(vipLevel, "vipLevel");
        _ds.display(isFastTask, "isFastTask");
    }

    @Override
    public boolean equals(Object o2) {
        if (this == o2) {
            return true;
        }
        if (null == o2) {
            return false;
        }
        if (OmpAddTaskFlowReq.class != o2.getClass()) {
            return false;
        }
        OmpAddTaskFlowReq other = (OmpAddTaskFlowReq) o2;
        // Checks the fields in tag order and stops at the first mismatch; the two maps are
        // compared as whole values.
        return (JceUtil.equals(appid, other.appid))
                && (JceUtil.equals(taskId, other.taskId))
                && (JceUtil.equals(notifyUrl, other.notifyUrl))
                && (JceUtil.equals(inputParams, other.inputParams))
                && (JceUtil.equals(outputParams, other.outputParams))
                && (JceUtil.equals(mid, other.mid))
                && (JceUtil.equals(vipLevel, other.vipLevel))
                && (JceUtil.equals(isFastTask, other.isFastTask));
    }

    @Override
    public int hashCode() {
        int[] _h = new int[]{JceUtil.hashCode(appid),
                JceUtil.hashCode(taskId),
                JceUtil.hashCode(notifyUrl),
                JceUtil.hashCode(inputParams),
                JceUtil.hashCode(outputParams),
                JceUtil.hashCode(mid),
                JceUtil.hashCode(vipLevel),
                JceUtil.hashCode(isFastTask)};
        return Arrays.hashCode(_h);
    }

    /**
     * Static samples shared by every instance and filled in on the first readFrom.
     */
    public static Map<String, String> cache_inputParams;
    public static Map<String, String> cache_outputParams;

    @Override
    public void readFrom(JceInputStream _is) {
        this.appid = _is.read(this.appid, 0, false);
        this.taskId = _is.readString(1, false);
        this.notifyUrl = _is.readString(2, false);
        if (null == cache_inputParams) {
            cache_inputParams = new HashMap<>();
            // The single "" to "" entry lets the stream see String keys and values at run time,
            // which the map's generic type alone does not carry after erasure.
            cache_inputParams.put("", "");
        }
        // Reads tag 3 against the sample and casts the result back to a String-to-String map,
        // since the stream method returns a more general type.
        this.inputParams = (Map<String, String>) _is.read(cache_inputParams, 3, false);
        if (null == cache_outputParams) {
            cache_outputParams = new HashMap<>();
            cache_outputParams.put("", "");
        }
        this.outputParams = (Map<String, String>) _is.read(cache_outputParams, 4, false);
        // The remaining ints each pass their current value with false for not required, so
        // vipLevel keeps its initial 1 when tag 6 is absent.
        this.mid = _is.read(this.mid, 5, false);
        this.vipLevel = _is.read(this.vipLevel, 6, false);
        this.isFastTask = _is.read(this.isFastTask, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.appid, 0);
        if (null != this.taskId) {
            _os.write(this.taskId, 1);
        }
        if (null != this.notifyUrl) {
            _os.write(this.notifyUrl, 2);
        }
        // Skips null maps only; a map with zero entries is not null and is still written.
        if (null != this.inputParams) {
            _os.write(this.inputParams, 3);
        }
        if (null != this.outputParams) {
            _os.write(this.outputParams, 4);
        }
        // The last three ints are always written, so tags 5 to 7 appear in every encoding.
        _os.write(this.mid, 5);
        _os.write(this.vipLevel, 6);
        _os.write(this.isFastTask, 7);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel holds only this byte array, which CREATOR reads back with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<OmpAddTaskFlowReq> CREATOR = new Parcelable.Creator<OmpAddTaskFlowReq>() {
        public OmpAddTaskFlowReq createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // After warp attaches the bytes, readFrom fills a new instance whose initializers,
            // including vipLevel 1, remain for any missing tags.
            jceInputStream.warp(byteArray);
            OmpAddTaskFlowReq OmpAddTaskFlowReq = new OmpAddTaskFlowReq();
            OmpAddTaskFlowReq.readFrom(jceInputStream);
            return OmpAddTaskFlowReq;
        }

        public OmpAddTaskFlowReq[] newArray(int size) {
            return new OmpAddTaskFlowReq[size];
        }
    };
}
