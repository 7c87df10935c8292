/*
 * Carries a response with three optional fields in the JCE tagged binary format: a list of
 * UserLevelTaskInfo at tag 0, a message string at tag 1 and a list of UserLevelTabTaskInfo at tag
 * 2. writeTo and readFrom define the wire layout. writeToParcel and CREATOR reuse them, so passing
 * an instance through an Android Parcel is a JCE encode into one byte array followed by a decode.
 * The static cache lists are shared by every instance and are built lazily on the first readFrom.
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

public class GetUserLevelTaskListRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetUserLevelTaskListRsp> CREATOR = new Creator<GetUserLevelTaskListRsp>() {
        @Override
        public GetUserLevelTaskListRsp[] newArray(int size) {
            return new GetUserLevelTaskListRsp[size];
        }

        @Override
        public GetUserLevelTaskListRsp createFromParcel(Parcel _os) {
            // The parcel holds the single byte array written by writeToParcel, so this read must
            // mirror that write. The whole struct is then rebuilt from those bytes through
            // readFrom.
            byte[] buf = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            GetUserLevelTaskListRsp _jce = new GetUserLevelTaskListRsp();
            _jce.readFrom(_is);
            return _jce;
        }
    };
    /**
     * Each cache list is created once with one default element. The JCE reader takes the element
     * type from that sample entry when it decodes a list.
     */
    public static ArrayList<UserLevelTabTaskInfo> cache_vTabTask;
    public static ArrayList<UserLevelTaskInfo> cache_vTaskInfo;
    /**
     * Starts as an empty string rather than null, so a fresh instance still writes tag 1 unless
     * sMessage is set to null.
     */
    @Nullable
    public String sMessage = "";
    @Nullable
    public ArrayList<UserLevelTabTaskInfo> vTabTask = null;
    @Nullable
    public ArrayList<UserLevelTaskInfo> vTaskInfo = null;

    public GetUserLevelTaskListRsp() {
    }

    /**
     * The arguments follow tag order 0, 1, 2, not the order in which the fields are declared.
     */
    public GetUserLevelTaskListRsp(ArrayList<UserLevelTaskInfo> vTaskInfo, String sMessage, ArrayList<UserLevelTabTaskInfo> vTabTask) {
        this.vTaskInfo = vTaskInfo;
        this.sMessage = sMessage;
        this.vTabTask = vTabTask;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies field references only, so the clone shares the same list objects
            // with this instance.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vTaskInfo, "vTaskInfo");
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.vTabTask, "vTabTask");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetUserLevelTaskListRsp.class != o.getClass()) {
            return false;
        }
        GetUserLevelTaskListRsp that = (GetUserLevelTaskListRsp) o;
        if (!JceUtil.equals(this.vTaskInfo, that.vTaskInfo) || !JceUtil.equals(this.sMessage, that.sMessage) || !JceUtil.equals(this.vTabTask, that.vTabTask)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes in the same order that equals compares the fields, so
        // equal instances produce equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vTaskInfo), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vTabTask)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_vTaskInfo == null) {
            cache_vTaskInfo = new ArrayList<>();
            cache_vTaskInfo.add(new UserLevelTaskInfo());
        }
        // The false flag marks tag 0 as optional, so a stream without this list does not fail the
        // decode.
        this.vTaskInfo = (ArrayList) _is.read(cache_vTaskInfo, 0, false);
        this.sMessage = _is.readString(1, false);
        if (cache_vTabTask == null) {
            cache_vTabTask = new ArrayList<>();
            cache_vTabTask.add(new UserLevelTabTaskInfo());
        }
        this.vTabTask = (ArrayList) _is.read(cache_vTabTask, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field is skipped, which leaves its tag out of the stream. readFrom treats every
        // tag as optional, so such output still decodes. For example, a fresh instance writes only
        // tag 1 with an empty string.
        if (this.vTaskInfo != null) {
            _os.write(this.vTaskInfo, 0);
        }
        if (this.sMessage != null) {
            _os.write(this.sMessage, 1);
        }
        if (this.vTabTask != null) {
            _os.write(this.vTabTask, 2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // Wraps the full JCE encoding as one byte array, which createFromParcel reads back with
        // createByteArray.
        parcel.writeByteArray(_os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserLevelTaskListRsp";
    }

    public String className() {
        return "HUYA.GetUserLevelTaskListRsp";
    }
}
