/*
 * Holds a response made of a list of task groups, a long time value and one featured task, and
 * converts it to and from the Jce wire format and Android parcels. readFrom and writeTo use the
 * same tags (0 for the list, 1 for the time, 2 for the task). The parcel path only wraps those
 * encoded bytes, so both routes stay in step only while the tags match. The static cache fields
 * are shared by every instance and are built on the first decode.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetPresenterTasksRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type templates for the decoder, shared by all instances; readFrom creates them lazily and
     * never clears them.
     */
    public static ArrayList<CommonTaskGroup> cache_vTaskGroups;
    public static CommonTaskInfo cache_tPopularTask;
    @Nullable
    public ArrayList<CommonTaskGroup> vTaskGroups = null;
    public long lNewTime = 0L;
    @Nullable
    public CommonTaskInfo tPopularTask = null;

    public GetPresenterTasksRsp() {
    }

    public GetPresenterTasksRsp(ArrayList<CommonTaskGroup> vTaskGroups, long lNewTime, CommonTaskInfo tPopularTask) {
        this.vTaskGroups = vTaskGroups;
        this.lNewTime = lNewTime;
        this.tPopularTask = tPopularTask;
    }

    /**
     * Delegates to super.clone(); if that throws, the catch leaves null as the result.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "HUYA.GetPresenterTasksRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterTasksRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vTaskGroups, "vTaskGroups");
        _ds.display(this.lNewTime, "lNewTime");
        _ds.display(this.tPopularTask, "tPopularTask");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && GetPresenterTasksRsp.class == o.getClass()) {
            GetPresenterTasksRsp t = (GetPresenterTasksRsp) o;
            // Requires the exact same class, then compares the three fields in order, stopping at
            // the first mismatch.
            return !JceUtil.equals(this.vTaskGroups, t.vTaskGroups) ? false : (!JceUtil.equals(this.lNewTime, t.lNewTime) ? false : JceUtil.equals(this.tPopularTask, t.tPopularTask));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vTaskGroups), JceUtil.hashCode(this.lNewTime), JceUtil.hashCode(this.tPopularTask)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_vTaskGroups == null) {
            // A one-element list tells the reader to build CommonTaskGroup elements for tag 0.
            cache_vTaskGroups = new ArrayList();
            CommonTaskGroup group = new CommonTaskGroup();
            cache_vTaskGroups.add(group);
        }

        this.vTaskGroups = (ArrayList) _is.read(cache_vTaskGroups, 0, false);
        // The current value is passed as the fallback, so a stream without tag 1 leaves lNewTime
        // as it was, 0 on a fresh object.
        this.lNewTime = _is.read(this.lNewTime, 1, false);
        if (cache_tPopularTask == null) {
            cache_tPopularTask = new CommonTaskInfo();
        }

        this.tPopularTask = _is.read(cache_tPopularTask, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null optional fields are left out of the stream entirely, while lNewTime at tag 1 is
        // always written.
        if (this.vTaskGroups != null) {
            _os.write(this.vTaskGroups, 0);
        }

        _os.write(this.lNewTime, 1);
        if (this.tPopularTask != null) {
            _os.write(this.tPopularTask, 2);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the result as a single byte array, which
        // createFromParcel below must read back as exactly that array.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GetPresenterTasksRsp> CREATOR = new Creator() {
        public GetPresenterTasksRsp createFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            // Decodes into a fresh object, so a primitive field missing from the bytes keeps its
            // constructor default.
            _is.warp(_data);
            GetPresenterTasksRsp _tmp = new GetPresenterTasksRsp();
            _tmp.readFrom(_is);
            return _tmp;
        }

        public GetPresenterTasksRsp[] newArray(int size) {
            return new GetPresenterTasksRsp[size];
        }
    };
}
