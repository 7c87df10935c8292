/*
 * Carries the reply to the ad task-finish request: a message at tag 0, an int finished flag at tag
 * 1 and a toast string at tag 2, encoded as a tagged Jce struct. Getters and setters wrap each
 * field, and readFrom and the constructors assign values through the setters. Parcel transport
 * wraps the writeTo encoding in one byte array and decodes it again through readFrom, so both
 * paths share a single layout. equals and hashCode cover the same three fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FinishAdUserLevelTaskRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<FinishAdUserLevelTaskRsp> CREATOR;
    public int iIsFinished = 0;
    public String sMessage = "";
    public String sToast = "";

    static class ParcelCreator implements Creator<FinishAdUserLevelTaskRsp> {
        ParcelCreator() {
        }

        /**
         * Turns the byte array written by writeToParcel back into a response through readFrom.
         */
        public FinishAdUserLevelTaskRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            FinishAdUserLevelTaskRsp finishAdUserLevelTaskRsp = new FinishAdUserLevelTaskRsp();
            finishAdUserLevelTaskRsp.readFrom(jceInputStream);
            return finishAdUserLevelTaskRsp;
        }

        public FinishAdUserLevelTaskRsp[] newArray(int size) {
            return new FinishAdUserLevelTaskRsp[size];
        }
    }

    static {
        CREATOR = new ParcelCreator();
    }

    public FinishAdUserLevelTaskRsp() {
        // Passes each declared default back through its setter, so a new instance starts with
        // empty strings and iIsFinished 0.
        setSMessage(this.sMessage);
        setIIsFinished(this.iIsFinished);
        setSToast(this.sToast);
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
        jceDisplayer.display(this.iIsFinished, "iIsFinished");
        jceDisplayer.display(this.sToast, "sToast");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FinishAdUserLevelTaskRsp.class != obj.getClass()) {
            return false;
        }
        FinishAdUserLevelTaskRsp finishAdUserLevelTaskRsp = (FinishAdUserLevelTaskRsp) obj;
        // Equal only when sMessage, iIsFinished and sToast all match under JceUtil.equals.
        return !JceUtil.equals(this.sMessage, finishAdUserLevelTaskRsp.sMessage) || !JceUtil.equals(this.iIsFinished, finishAdUserLevelTaskRsp.iIsFinished) || !JceUtil.equals(this.sToast, finishAdUserLevelTaskRsp.sToast) ? false : true;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FinishAdUserLevelTaskRsp";
    }

    public int getIIsFinished() {
        return this.iIsFinished;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public String getSToast() {
        return this.sToast;
    }

    public int hashCode() {
        // Hashes the three fields in the same order that equals compares them.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.sMessage)), Integer.valueOf(JceUtil.hashCode(this.iIsFinished)), Integer.valueOf(JceUtil.hashCode(this.sToast))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tags 0, 1 and 2 must line up with writeTo. The int read passes the current iIsFinished
        // along with the tag and false.
        setSMessage(jceInputStream.readString(0, false));
        setIIsFinished(jceInputStream.read(this.iIsFinished, 1, false));
        setSToast(jceInputStream.readString(2, false));
    }

    public void setIIsFinished(int iIsFinished) {
        this.iIsFinished = iIsFinished;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void setSToast(String sToast) {
        this.sToast = sToast;
    }

    public String className() {
        return "HUYA.FinishAdUserLevelTaskRsp";
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null sMessage or sToast is left out of the stream, while iIsFinished is always written
        // at tag 1.
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 0);
        }
        jceOutputStream.write(this.iIsFinished, 1);
        if (this.sToast != null) {
            jceOutputStream.write(this.sToast, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The encoded bytes go into the Parcel as one array, so createFromParcel sees exactly what
        // writeTo produced.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public FinishAdUserLevelTaskRsp(String sMessage, int iIsFinished, String sToast) {
        // Sets the fields through their setters in tag order, as readFrom does.
        setSMessage(sMessage);
        setIIsFinished(iIsFinished);
        setSToast(sToast);
    }
}
