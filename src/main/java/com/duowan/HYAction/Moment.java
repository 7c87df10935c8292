/*
 * Holds nine optional string fields for a moment action and moves them between memory, a tagged
 * JCE byte stream and an Android Parcel. writeTo and readFrom pair each field with a fixed tag
 * from 0 to 8. The Parcel path reuses them: writeToParcel wraps the writeTo bytes in one byte
 * array, and CREATOR unwraps that array into a new instance through readFrom. equals and hashCode
 * walk the same nine fields in the same order.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class Moment extends JceStruct implements Cloneable, Parcelable {
    /**
     * Every field starts out holding a non-null word, so a no-argument instance writes all nine
     * tags until a field is set to null.
     */
    @Nullable
    public String action = "moment";
    @Nullable
    public String momentid = "momentid";
    @Nullable
    public String momenttype = "momenttype";
    @Nullable
    public String attachtype = "attachtype";
    @Nullable
    public String shouldscrolltocomment = "shouldscrolltocomment";
    @Nullable
    public String traceId = "traceId";
    @Nullable
    public String pagefrom = "pagefrom";
    @Nullable
    public String isimmersion = "isimmersion";
    @Nullable
    public String source = "source";

    @Override
    public Object clone() {
        try {
            // super.clone copies the field references into a new Moment; a
            // CloneNotSupportedException becomes a null result, so callers must handle null.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int n) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, n);
        jceDisplayer.display(this.action, "action");
        jceDisplayer.display(this.momentid, "momentid");
        jceDisplayer.display(this.momenttype, "momenttype");
        jceDisplayer.display(this.attachtype, "attachtype");
        jceDisplayer.display(this.shouldscrolltocomment, "shouldscrolltocomment");
        jceDisplayer.display(this.traceId, "traceId");
        jceDisplayer.display(this.pagefrom, "pagefrom");
        jceDisplayer.display(this.isimmersion, "isimmersion");
        jceDisplayer.display(this.source, "source");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            // Requires the exact runtime class, so a subclass instance never equals a Moment even
            // with identical fields.
            if (Moment.class != object.getClass()) {
                return false;
            }
            Moment moment = (Moment)object;
            return JceUtil.equals(this.action, moment.action) && JceUtil.equals(this.momentid, moment.momentid) && JceUtil.equals(this.momenttype, moment.momenttype) && JceUtil.equals(this.attachtype, moment.attachtype) && JceUtil.equals(this.shouldscrolltocomment, moment.shouldscrolltocomment) && JceUtil.equals(this.traceId, moment.traceId) && JceUtil.equals(this.pagefrom, moment.pagefrom) && JceUtil.equals(this.isimmersion, moment.isimmersion) && JceUtil.equals(this.source, moment.source);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HYAction.Moment";
    }

    public int hashCode() {
        // Arrays.hashCode weighs each field hash by its position, so swapping two fields' values
        // usually changes the result while equal objects still hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.momentid), JceUtil.hashCode(this.momenttype), JceUtil.hashCode(this.attachtype), JceUtil.hashCode(this.shouldscrolltocomment), JceUtil.hashCode(this.traceId), JceUtil.hashCode(this.pagefrom), JceUtil.hashCode(this.isimmersion), JceUtil.hashCode(this.source)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each field is assigned whatever readString returns for its tag, with false marking the
        // tag optional, so the construction defaults are overwritten and these tag numbers must
        // stay identical to those in writeTo.
        this.action = jceInputStream.readString(0, false);
        this.momentid = jceInputStream.readString(1, false);
        this.momenttype = jceInputStream.readString(2, false);
        this.attachtype = jceInputStream.readString(3, false);
        this.shouldscrolltocomment = jceInputStream.readString(4, false);
        this.traceId = jceInputStream.readString(5, false);
        this.pagefrom = jceInputStream.readString(6, false);
        this.isimmersion = jceInputStream.readString(7, false);
        this.source = jceInputStream.readString(8, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null field is skipped, leaving its tag absent from the output; with only momentid
        // null, the stream carries tags 0 and 2 through 8.
        String value = this.action;
        if (value != null) {
            jceOutputStream.write(value, 0);
        }
        if ((value = this.momentid) != null) {
            jceOutputStream.write(value, 1);
        }
        if ((value = this.momenttype) != null) {
            jceOutputStream.write(value, 2);
        }
        if ((value = this.attachtype) != null) {
            jceOutputStream.write(value, 3);
        }
        if ((value = this.shouldscrolltocomment) != null) {
            jceOutputStream.write(value, 4);
        }
        if ((value = this.traceId) != null) {
            jceOutputStream.write(value, 5);
        }
        if ((value = this.pagefrom) != null) {
            jceOutputStream.write(value, 6);
        }
        if ((value = this.isimmersion) != null) {
            jceOutputStream.write(value, 7);
        }
        if ((value = this.source) != null) {
            jceOutputStream.write(value, 8);
        }
    }

    public Moment(String action, String momentid, String momenttype, String attachtype, String shouldscrolltocomment, String traceId, String pagefrom, String isimmersion, String source) {
        this.action = action;
        this.momentid = momentid;
        this.momenttype = momenttype;
        this.attachtype = attachtype;
        this.shouldscrolltocomment = shouldscrolltocomment;
        this.traceId = traceId;
        this.pagefrom = pagefrom;
        this.isimmersion = isimmersion;
        this.source = source;
    }

    public Moment() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        // The whole encoding travels as one length-prefixed byte array, which createFromParcel
        // reads back with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HYAction.Moment";
    }

    public static final Parcelable.Creator<Moment> CREATOR = new Parcelable.Creator<Moment>() {
        @Override
        public Moment createFromParcel(Parcel parcel) {
            // The array from writeToParcel is wrapped in a JceInputStream and decoded into a fresh
            // Moment.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            Moment moment = new Moment();
            moment.readFrom(jceInputStream);
            return moment;
        }

        @Override
        public Moment[] newArray(int n) {
            return new Moment[n];
        }
    };

}
