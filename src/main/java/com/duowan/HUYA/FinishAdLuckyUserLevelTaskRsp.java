/*
 * Carries the reply to the task-finish request: a message string at tag 0 and an int status at tag
 * 1, encoded as a tagged Jce struct. readFrom and writeTo define that layout. Parcel transport
 * wraps the same encoding in a single byte array, and CREATOR decodes it again through readFrom.
 * equals and hashCode use the same two fields.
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

public class FinishAdLuckyUserLevelTaskRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<FinishAdLuckyUserLevelTaskRsp> CREATOR;
    public int iTaskStat = 0;
    @Nullable
    public String sMessage = "";

    static class ParcelCreator implements Creator<FinishAdLuckyUserLevelTaskRsp> {
        ParcelCreator() {
        }

        /**
         * Decodes the byte array written by writeToParcel by passing it through readFrom on a
         * fresh instance.
         */
        public FinishAdLuckyUserLevelTaskRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            FinishAdLuckyUserLevelTaskRsp finishAdLuckyUserLevelTaskRsp = new FinishAdLuckyUserLevelTaskRsp();
            finishAdLuckyUserLevelTaskRsp.readFrom(jceInputStream);
            return finishAdLuckyUserLevelTaskRsp;
        }

        public FinishAdLuckyUserLevelTaskRsp[] newArray(int size) {
            return new FinishAdLuckyUserLevelTaskRsp[size];
        }
    }

    static {
        CREATOR = new ParcelCreator();
    }

    public FinishAdLuckyUserLevelTaskRsp() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.iTaskStat, "iTaskStat");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FinishAdLuckyUserLevelTaskRsp.class != obj.getClass()) {
            return false;
        }
        FinishAdLuckyUserLevelTaskRsp finishAdLuckyUserLevelTaskRsp = (FinishAdLuckyUserLevelTaskRsp) obj;
        // Equal only when both sMessage and iTaskStat match under JceUtil.equals.
        return !JceUtil.equals(this.sMessage, finishAdLuckyUserLevelTaskRsp.sMessage) || !JceUtil.equals(this.iTaskStat, finishAdLuckyUserLevelTaskRsp.iTaskStat) ? false : true;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FinishAdLuckyUserLevelTaskRsp";
    }

    
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.sMessage)), Integer.valueOf(JceUtil.hashCode(this.iTaskStat))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tag numbers must match writeTo: 0 for sMessage, 1 for iTaskStat. The int read passes the
        // field's current value.
        this.sMessage = jceInputStream.readString(0, false);
        this.iTaskStat = jceInputStream.read(this.iTaskStat, 1, false);
    }

    public String className() {
        return "HUYA.FinishAdLuckyUserLevelTaskRsp";
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null sMessage is left out of the stream, while iTaskStat is always written, even when
        // it is 0.
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 0);
        }
        jceOutputStream.write(this.iTaskStat, 1);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The encoded bytes are written to the Parcel as one array, so Parcel contents follow
        // exactly what writeTo emits.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public FinishAdLuckyUserLevelTaskRsp(String sMessage, int iTaskStat) {
        this.sMessage = sMessage;
        this.iTaskStat = iTaskStat;
    }
}
