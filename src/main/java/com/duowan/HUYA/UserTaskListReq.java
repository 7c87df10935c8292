/*
 * Holds one optional UserId under tag 0 and converts it to and from both the JCE binary stream and
 * an Android Parcel. writeTo and readFrom form the codec. writeToParcel and CREATOR reuse them by
 * storing the JCE bytes as one byte array, so a Parcel round trip is exactly a JCE round trip.
 * readFrom depends on the static cache_tId, which it creates on first use and which every instance
 * shares as the object handed to the stream.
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

public class UserTaskListReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;

    public UserTaskListReq() {
    }

    public UserTaskListReq(UserId userId) {
        this.tId = userId;
    }

    @Override
    public Object clone() {
        Object obj;
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and the
        // caller receives null instead.
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            obj = null;
        }
        return obj;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class test means a subclass instance is never equal to this one. Equality
        // rests only on tId, which is also the only input to hashCode, so the two stay consistent.
        if (obj != null && UserTaskListReq.class == obj.getClass()) {
            return JceUtil.equals(this.tId, ((UserTaskListReq) obj).tId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over a single element gives 31 + h. For example, a tId whose JceUtil
        // hash is 5 yields 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The cache is built lazily once and then reused by every later readFrom on any instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // With required set to false, a stream without tag 0 does not fail, and whatever read
        // returns replaces tId.
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId writes nothing, so tag 0 is simply missing from the bytes and a later
        // readFrom takes its not-required path.
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Only the JCE encoding goes into the Parcel, wrapped as one byte array that
        // createFromParcel reads back whole.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<UserTaskListReq> CREATOR = new Creator<UserTaskListReq>() {
        public UserTaskListReq createFromParcel(Parcel parcel) {
            // The byte array is read first and then decoded with readFrom, which mirrors the
            // single writeByteArray call in writeToParcel.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            UserTaskListReq userTaskListReq = new UserTaskListReq();
            userTaskListReq.readFrom(jceInputStream);
            return userTaskListReq;
        }

        public UserTaskListReq[] newArray(int size) {
            return new UserTaskListReq[size];
        }
    };

    public String className() {
        return "HUYA.UserTaskListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserTaskListReq";
    }

    /**
     * This object is shared by all instances and passed to read as the UserId prototype.
     */
    public static UserId cache_tId;
}
