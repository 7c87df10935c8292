/*
 * Bundles a user id, a list of schedule settings and an integer iSave into a JCE request struct
 * that can also be passed in an Android Parcel. writeTo encodes tId, vSchedule and iSave under
 * tags 0, 1 and 2, and readFrom decodes the same tags. On decoding, static prototype objects tell
 * the stream which types to build. writeToParcel and CREATOR carry these bytes through a Parcel as
 * one byte array.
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

public class SetPresenterLiveScheduleReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared prototype for decoding tId, created lazily on the first readFrom and reused by every
     * instance after that.
     */
    public static UserId cache_tId;
    /**
     * Prototype list for decoding vSchedule; it holds one LiveScheduleSetting so the stream knows
     * the element type of the list it reads.
     */
    public static ArrayList<LiveScheduleSetting> cache_vSchedule;
    public int iSave = 0;
    @Nullable
    public UserId tId = null;
    @Nullable
    public ArrayList<LiveScheduleSetting> vSchedule = null;

    public SetPresenterLiveScheduleReq() {
    }

    public SetPresenterLiveScheduleReq(UserId tId, ArrayList<LiveScheduleSetting> vSchedule, int iSave) {
        this.tId = tId;
        this.vSchedule = vSchedule;
        this.iSave = iSave;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.SetPresenterLiveScheduleReq";
    }

    public void display(StringBuilder stringBuilder, int l) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, l);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.vSchedule, "vSchedule");
        jceDisplayer.display(this.iSave, "iSave");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SetPresenterLiveScheduleReq.class != o.getClass()) {
            return false;
        }
        SetPresenterLiveScheduleReq tmp = (SetPresenterLiveScheduleReq) o;
        if (!JceUtil.equals(this.tId, tmp.tId) || !JceUtil.equals(this.vSchedule, tmp.vSchedule) || !JceUtil.equals(this.iSave, tmp.iSave)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.tId)), Integer.valueOf(JceUtil.hashCode(this.vSchedule)), Integer.valueOf(JceUtil.hashCode(this.iSave))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 has to match writeTo; false marks it as optional in the stream.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        if (cache_vSchedule == null) {
            cache_vSchedule = new ArrayList<>();
            cache_vSchedule.add(new LiveScheduleSetting());
        }
        // Reads the list under tag 1, using the one-element prototype above for its element type.
        this.vSchedule = (ArrayList) jceInputStream.read(cache_vSchedule, 1, false);
        // iSave is passed as its own fallback, so when tag 2 is absent the field keeps its current
        // value, which is 0 on a new instance.
        this.iSave = jceInputStream.read(this.iSave, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId or vSchedule is skipped, so its tag is simply absent from the bytes, while
        // iSave is always written; for example, a request holding only iSave = 1 encodes just tag
        // 2.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        ArrayList<LiveScheduleSetting> arrayList = this.vSchedule;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 1);
        }
        jceOutputStream.write(this.iSave, 2);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<SetPresenterLiveScheduleReq> CREATOR = new Creator<SetPresenterLiveScheduleReq>() {
        public SetPresenterLiveScheduleReq[] newArray(int size) {
            return new SetPresenterLiveScheduleReq[size];
        }

        public SetPresenterLiveScheduleReq createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            SetPresenterLiveScheduleReq result = new SetPresenterLiveScheduleReq();
            result.readFrom(is);
            return result;
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.SetPresenterLiveScheduleReq";
    }
}
