/*
 * Carries a notice made of a long lPid and two Integer lists, and converts it to and from the JCE
 * tagged binary format. readFrom and writeTo use tags 0, 1 and 2 for the same fields, so one can
 * decode what the other wrote. The Android Parcelable path reuses that encoding: writeToParcel
 * runs writeTo and stores the bytes as one array, and CREATOR reads the array back and runs
 * readFrom on a new instance. The two static prototype lists are shared by every instance and are
 * built lazily on the first decode.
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

public class PresenterTaskChangeNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype lists handed to the input stream so it knows to decode tags 1 and 2 as lists of
     * Integer; each holds a single placeholder 0, is shared by all instances and is created only
     * when first needed in readFrom.
     */
    public static ArrayList<Integer> cache_vFinish;
    public static ArrayList<Integer> cache_vTaskId;
    public long lPid = 0;
    @Nullable
    public ArrayList<Integer> vTaskId = null;
    @Nullable
    public ArrayList<Integer> vFinish = null;

    public PresenterTaskChangeNotice() {
    }

    public String className() {
        return "HUYA.PresenterTaskChangeNotice";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterTaskChangeNotice";
    }

    @Override
    public void display(StringBuilder sb, int v) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, v);
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.vTaskId, "vTaskId");
        jceDisplayer.display(this.vFinish, "vFinish");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PresenterTaskChangeNotice.class != obj.getClass()) {
            return false;
        }
        PresenterTaskChangeNotice jceStruct = (PresenterTaskChangeNotice) obj;
        // Compares the three fields through JceUtil.equals, so two notices with equal list
        // contents are equal even when they hold different list objects.
        return JceUtil.equals(this.lPid, jceStruct.lPid) && JceUtil.equals(this.vTaskId, jceStruct.vTaskId) && JceUtil.equals(this.vFinish, jceStruct.vFinish);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, in the same order, so equal notices
        // produce the same hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.vTaskId), JceUtil.hashCode(this.vFinish)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every field is optional (false), so when tag 0 is absent lPid keeps its current value,
        // which is passed in as the default; on a new instance that is 0.
        this.lPid = jceInputStream.read(this.lPid, 0, false);
        if (cache_vTaskId == null) {
            cache_vTaskId = new ArrayList<>();
            cache_vTaskId.add(0);
        }
        this.vTaskId = (ArrayList) jceInputStream.read(cache_vTaskId, 1, false);
        if (cache_vFinish == null) {
            cache_vFinish = new ArrayList<>();
            cache_vFinish.add(0);
        }
        this.vFinish = (ArrayList) jceInputStream.read(cache_vFinish, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // lPid is a primitive and is always written; the lists are written only when non-null, so
        // a null list leaves its tag out of the encoding.
        jceOutputStream.write(this.lPid, 0);
        ArrayList<Integer> vTaskId = this.vTaskId;
        if (vTaskId != null) {
            jceOutputStream.write(vTaskId, 1);
        }
        ArrayList<Integer> vFinish = this.vFinish;
        if (vFinish != null) {
            jceOutputStream.write(vFinish, 2);
        }
    }

    public static final Creator<PresenterTaskChangeNotice> CREATOR = new Parcelable.Creator<PresenterTaskChangeNotice>() {

        @Override
        public PresenterTaskChangeNotice createFromParcel(Parcel in) {
            // Reads back the single byte array stored by writeToParcel and decodes it with
            // readFrom into a fresh instance, so parcel order must match writeToParcel exactly.
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            PresenterTaskChangeNotice jceStruct = new PresenterTaskChangeNotice();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public PresenterTaskChangeNotice[] newArray(int size) {
            return new PresenterTaskChangeNotice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public PresenterTaskChangeNotice(long lPid, ArrayList<Integer> vTaskId, ArrayList<Integer> vFinish) {
        this.lPid = lPid;
        this.vTaskId = vTaskId;
        this.vFinish = vFinish;
    }
}
