/*
 * Response holding a status code, a message and a list of TActOuterTaskInfo, encoded at Jce tags
 * 0, 1 and 2. To decode the list, readFrom builds a static template list once, holding one empty
 * TActOuterTaskInfo as the element type, and reads tag 2 against it. Parcelling wraps the same
 * encoding through writeToParcel and CREATOR, and equals and hashCode compare all three fields.
 */
package com.duowan.ActTask;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetProfileRecommendTaskListResp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared by all instances and filled lazily by readFrom; writeTo never uses it.
     */
    public static ArrayList<TActOuterTaskInfo> cache_userTaskList;

    public int status = 0;

    @Nullable
    public String msg = "";

    /**
     * Null by default, so writeTo omits tag 2 unless a list is set.
     */
    @Nullable
    public ArrayList<TActOuterTaskInfo> userTaskList = null;

    public GetProfileRecommendTaskListResp() {
    }

    /**
     * Stores the list reference as given, without copying it.
     */
    public GetProfileRecommendTaskListResp(int status, String msg, ArrayList<TActOuterTaskInfo> userTaskList) {
        this.status = status;
        this.msg = msg;
        this.userTaskList = userTaskList;
    }

    /**
     * Shallow copy that shares the same task list with the original.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    public String className() {
        return "ActTask.GetProfileRecommendTaskListResp";
    }

    public String fullClassName() {
        return "com.duowan.ActTask.GetProfileRecommendTaskListResp";
    }

    /**
     * status is always written at tag 0; msg and the list are written only when non-null.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.status, 0);
        if (null != this.msg) {
            _os.write(this.msg, 1);
        }
        if (null != this.userTaskList) {
            _os.write(this.userTaskList, 2);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.status, "status");
        _ds.display(this.msg, "msg");
        _ds.display(this.userTaskList, "userTaskList");
    }

    /**
     * The flags are unused; the parcel carries the Jce encoding of all three fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetProfileRecommendTaskListResp> CREATOR = new Parcelable.Creator<GetProfileRecommendTaskListResp>() {
        public GetProfileRecommendTaskListResp createFromParcel(Parcel _is) {
            byte[] _data = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_data);
            GetProfileRecommendTaskListResp _result = new GetProfileRecommendTaskListResp();
            _result.readFrom(_jis);
            return _result;
        }

        public GetProfileRecommendTaskListResp[] newArray(int _n) {
            return new GetProfileRecommendTaskListResp[_n];
        }
    };

    /**
     * Needs the exact class; the task lists are compared through JceUtil.equals.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        if (GetProfileRecommendTaskListResp.class != _o.getClass()) {
            return false;
        }
        GetProfileRecommendTaskListResp _t = (GetProfileRecommendTaskListResp) _o;

        if (!JceUtil.equals(this.status, _t.status)) {
            return false;
        }
        if (!JceUtil.equals(this.msg, _t.msg)) {
            return false;
        }
        if (!JceUtil.equals(this.userTaskList, _t.userTaskList)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the same three fields that equals compares.
     */
    @Override
    public int hashCode() {
        int[] _array = {
                JceUtil.hashCode(this.status),
                JceUtil.hashCode(this.msg),
                JceUtil.hashCode(this.userTaskList)
        };
        return java.util.Arrays.hashCode(_array);
    }

    /**
     * Reads status and msg first, then prepares the list template before decoding tag 2.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.status = _is.read(this.status, 0, false);
        this.msg = _is.readString(1, false);
        // The template is built only once. Its single element is an instance of the element type,
        // which the list carries for the stream when decoding.
        if (null == cache_userTaskList) {
            cache_userTaskList = new ArrayList<>();
            TActOuterTaskInfo _elem = new TActOuterTaskInfo();
            cache_userTaskList.add(_elem);
        }
        // The stream's result is cast back to the list type; the cast is unchecked.
        this.userTaskList = (ArrayList<TActOuterTaskInfo>) _is.read(cache_userTaskList, 2, false);
    }
}
