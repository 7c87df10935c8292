/*
 * Holds a requesting UserId at tag 0 and a list of long presenter ids at tag 1 as a JCE request,
 * and passes it through an Android Parcel as one encoded byte array. readFrom decodes both fields
 * with lazily built static templates, writeTo writes them under the same tags, and the Parcel
 * methods only wrap those two calls. equals, hashCode and display all cover both fields.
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

public class GetPresenterLiveScheduleInfoBatchReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * UserId template for tag 0, made on the first readFrom and shared by all instances.
     */
    public static UserId cache_tId;
    /**
     * List template for tag 1, made on the first readFrom and shared by all instances.
     */
    public static ArrayList<Long> cache_vPresenterId;

    @Nullable
    public UserId tId = null;

    @Nullable
    public ArrayList<Long> vPresenterId = null;

    public GetPresenterLiveScheduleInfoBatchReq() {

    }

    public GetPresenterLiveScheduleInfoBatchReq(UserId tId, ArrayList<Long> vPresenterId) {
        this.tId = tId;
        this.vPresenterId = vPresenterId;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.tId, "tId");
        displayer.display(this.vPresenterId, "vPresenterId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && o.getClass() == GetPresenterLiveScheduleInfoBatchReq.class) {
            GetPresenterLiveScheduleInfoBatchReq other = (GetPresenterLiveScheduleInfoBatchReq) o;
            return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.vPresenterId,
                    other.vPresenterId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares.
        return Arrays.hashCode(
                new int[] {JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vPresenterId)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }

        this.tId = stream.read(cache_tId, 0, false);
        // The one Long added here only tells the stream to decode tag 1 as a list of longs; its
        // value is a type sample.
        if (null == cache_vPresenterId) {
            cache_vPresenterId = new ArrayList();
            Long presenterId = 0L;
            cache_vPresenterId.add(presenterId);
        }

        // Raw cast of the decoded list; the false flag marks tag 1 as not required.
        this.vPresenterId = (ArrayList) stream.read(cache_vPresenterId, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Each field is written only when non-null, so a default instance writes no fields.
        if (null != this.tId) {
            stream.write(this.tId, 0);
        }
        if (null != this.vPresenterId) {
            stream.write(this.vPresenterId, 1);
        }
    }

    public static final Creator<GetPresenterLiveScheduleInfoBatchReq> CREATOR =
            new Creator<GetPresenterLiveScheduleInfoBatchReq>() {
                public GetPresenterLiveScheduleInfoBatchReq createFromParcel(Parcel parcel) {
                    // Decodes the byte array from writeToParcel into a new instance through
                    // readFrom.
                    byte[] bytes = parcel.createByteArray();
                    JceInputStream stream = new JceInputStream();
                    stream.warp(bytes);
                    GetPresenterLiveScheduleInfoBatchReq req =
                            new GetPresenterLiveScheduleInfoBatchReq();
                    req.readFrom(stream);
                    return req;
                }

                public GetPresenterLiveScheduleInfoBatchReq[] newArray(int size) {
                    return new GetPresenterLiveScheduleInfoBatchReq[size];
                }
            };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Name without the Java package prefix; fullClassName returns the Java class name.
     */
    public String className() {
        return "HUYA.GetPresenterLiveScheduleInfoBatchReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterLiveScheduleInfoBatchReq";
    }
}
