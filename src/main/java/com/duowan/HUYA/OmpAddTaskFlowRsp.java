/*
 * Carries four response fields, tagged 0 to 3, to and from the JCE tagged binary encoding, and
 * through Android Parcels by packing that encoding into one byte array. Since it has no nested
 * structs or maps, it needs no static sample objects, and readFrom and writeTo simply walk the
 * tags in order. The two strings are left out of the output when null, while appid and resultCode
 * are always written.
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

public class OmpAddTaskFlowRsp extends JceStruct implements Cloneable, Parcelable {

    public int appid = 0;
    @Nullable
    public String taskId = "";
    public int resultCode = 0;
    @Nullable
    public String msg = "";


    public OmpAddTaskFlowRsp() {
    }

    /**
     * Stores the four arguments as given, in tag order.
     */
    public OmpAddTaskFlowRsp(int appid, String taskId, int resultCode, String msg) {
        this.appid = appid;
        this.taskId = taskId;
        this.resultCode = resultCode;
        this.msg = msg;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy; with only ints and Strings as fields, the clone shares nothing that
            // can be changed in place.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.OmpAddTaskFlowRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OmpAddTaskFlowRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(appid, "appid");
        _ds.display(taskId, "taskId");
        _ds.display(resultCode, "resultCode");
        _ds.display(msg, "msg");
    }

    @Override
    public boolean equals(Object o2) {
        if (this == o2) {
            return true;
        }
        if (null == o2) {
            return false;
        }
        if (OmpAddTaskFlowRsp.class != o2.getClass()) {
            return false;
        }
        OmpAddTaskFlowRsp other = (OmpAddTaskFlowRsp) o2;
        // Reached only for another instance of exactly this class; compares the fields in tag
        // order and stops at the first that differs.
        return (JceUtil.equals(appid, other.appid))
                && (JceUtil.equals(taskId, other.taskId))
                && (JceUtil.equals(resultCode, other.resultCode))
                && (JceUtil.equals(msg, other.msg));
    }

    @Override
    public int hashCode() {
        // Builds one hash per field in tag order and combines them, covering the same fields that
        // equals compares.
        int[] _h = new int[]{JceUtil.hashCode(appid),
                JceUtil.hashCode(taskId),
                JceUtil.hashCode(resultCode),
                JceUtil.hashCode(msg)};
        return Arrays.hashCode(_h);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The int reads pass their current value with false for not required, so a missing tag 0
        // or 2 leaves 0 on a new object; the strings come from readString, which takes no
        // fallback.
        this.appid = _is.read(this.appid, 0, false);
        this.taskId = _is.readString(1, false);
        this.resultCode = _is.read(this.resultCode, 2, false);
        this.msg = _is.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.appid, 0);
        // A null string is skipped; for example, with taskId and msg both null, the output holds
        // only tags 0 and 2.
        if (null != this.taskId) {
            _os.write(this.taskId, 1);
        }
        _os.write(this.resultCode, 2);
        if (null != this.msg) {
            _os.write(this.msg, 3);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The full JCE encoding becomes the single byte array in the parcel, which CREATOR reads
        // back with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<OmpAddTaskFlowRsp> CREATOR = new Parcelable.Creator<OmpAddTaskFlowRsp>() {
        public OmpAddTaskFlowRsp createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // The bytes are attached to the stream, then decoded into a new instance whose initial
            // values remain for any absent tags.
            jceInputStream.warp(byteArray);
            OmpAddTaskFlowRsp OmpAddTaskFlowRsp = new OmpAddTaskFlowRsp();
            OmpAddTaskFlowRsp.readFrom(jceInputStream);
            return OmpAddTaskFlowRsp;
        }

        public OmpAddTaskFlowRsp[] newArray(int size) {
            return new OmpAddTaskFlowRsp[size];
        }
    };
}
