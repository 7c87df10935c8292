/*
 * Holds an optional list of UserTaskInfo under tag 0 and converts it to and from the JCE stream
 * and an Android Parcel. writeTo and readFrom carry the codec. The Parcel methods only wrap the
 * JCE bytes in a single byte array. Decoding the list relies on the static cache_vTasks, a
 * one-element sample list that is built on the first readFrom and shared by every instance.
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

public class UserTaskListRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<UserTaskInfo> vTasks = null;

    public UserTaskListRsp() {
    }

    public UserTaskListRsp(ArrayList<UserTaskInfo> vTasks) {
        this.vTasks = vTasks;
    }

    @Override
    public Object clone() {
        Object obj;
        try {
            // If super.clone throws, the result is null instead of an exception.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            obj = null;
        }
        return obj;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vTasks, "vTasks");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The comparison requires the exact same class and then compares only vTasks, which
        // matches the single input to hashCode.
        if (obj != null && UserTaskListRsp.class == obj.getClass()) {
            return JceUtil.equals(this.vTasks, ((UserTaskListRsp) obj).vTasks);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With one element the result is 31 plus the list's JceUtil hash. For example, a hash of
        // 10 gives 41.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vTasks)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The single UserTaskInfo in this list is the sample element that read uses to decode each
        // entry of tag 0. The list is created once and then reused across all instances.
        if (cache_vTasks == null) {
            cache_vTasks = new ArrayList<>();
            cache_vTasks.add(new UserTaskInfo());
        }
        // Tag 0 is not required, so a stream without it does not fail, and the value read replaces
        // vTasks.
        this.vTasks = (ArrayList) jceInputStream.read(cache_vTasks, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<UserTaskInfo> vTasks = this.vTasks;
        // Only null is skipped. A non-null list, including an empty one, is passed to write under
        // tag 0.
        if (vTasks != null) {
            jceOutputStream.write(vTasks, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The same writeTo encoding is reused here, so the Parcel holds exactly the JCE bytes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<UserTaskListRsp> CREATOR = new Creator<UserTaskListRsp>() {
        public UserTaskListRsp createFromParcel(Parcel parcel) {
            // The byte array must be taken from the Parcel before readFrom decodes it into a fresh
            // instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            UserTaskListRsp userTaskListRsp = new UserTaskListRsp();
            userTaskListRsp.readFrom(jceInputStream);
            return userTaskListRsp;
        }

        public UserTaskListRsp[] newArray(int size) {
            return new UserTaskListRsp[size];
        }
    };

    public String className() {
        return "HUYA.UserTaskListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserTaskListRsp";
    }

    /**
     * This field is shared by every instance and holds the sample list described in readFrom.
     */
    public static ArrayList<UserTaskInfo> cache_vTasks;
}
