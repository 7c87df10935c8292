/*
 * Pairs a message notice with a long creation time as a JCE struct, with tag 0 for the notice and
 * tag 1 for the time. writeTo and readFrom must agree on those tags, because parcel transport
 * rests on them: writeToParcel stores writeTo's bytes, and CREATOR passes them back through
 * readFrom. The static cache_tNotice is shared across all instances and is made on the first
 * decode.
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

public class TimedMessageNotice extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public MessageNotice tNotice = null;
    public long lCreatedTime = 0;

    public TimedMessageNotice() {
    }

    /**
     * Returns the result of super.clone, or null if CloneNotSupportedException is thrown and
     * swallowed.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tNotice, "tNotice");
        jceDisplayer.display(this.lCreatedTime, "lCreatedTime");
    }

    /**
     * Only exactly this class matches; both tNotice and lCreatedTime must be equal under
     * JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && TimedMessageNotice.class == obj.getClass()) {
            TimedMessageNotice timedMessageNotice = (TimedMessageNotice)obj;
            if (JceUtil.equals(this.tNotice, timedMessageNotice.tNotice) && JceUtil.equals(this.lCreatedTime, timedMessageNotice.lCreatedTime))
                return true;
        } 
        return false;
    }

    /**
     * Hashes tNotice and lCreatedTime, the same pair that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tNotice), JceUtil.hashCode(this.lCreatedTime) });
    }

    /**
     * cache_tNotice is created only while null and then reused by every instance as the template
     * for tag 0. lCreatedTime passes its current value as the fallback, so a fresh object keeps 0
     * when tag 1 is absent.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (this.cache_tNotice == null)
            this.cache_tNotice = new MessageNotice(); 
        this.tNotice = jceInputStream.read(this.cache_tNotice, 0, false);
        this.lCreatedTime = jceInputStream.read(this.lCreatedTime, 1, false);
    }

    /**
     * A null notice is left out, so tag 0 is missing, but the time is always written. A default
     * object therefore encodes just tag 1 with value 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        MessageNotice messageNotice = this.tNotice;
        if (messageNotice != null)
            jceOutputStream.write((JceStruct)messageNotice, 0); 
        jceOutputStream.write(this.lCreatedTime, 1);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the encoded struct as one byte array, the form createFromParcel expects.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Takes both values as given; a null notice is accepted and only drops tag 0 on encode.
     */
    public TimedMessageNotice(MessageNotice tNotice, long lCreatedTime) {
        this.tNotice = tNotice;
        this.lCreatedTime = lCreatedTime;
    }

    public String className() {
        return "HUYA.TimedMessageNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TimedMessageNotice";
    }

    public static MessageNotice cache_tNotice = null;

    /**
     * Wraps the parcel's bytes in a JceInputStream and fills a new instance through readFrom.
     */
    public static final Parcelable.Creator<TimedMessageNotice> CREATOR = new Parcelable.Creator<TimedMessageNotice>() {
        public TimedMessageNotice createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            TimedMessageNotice timedMessageNotice = new TimedMessageNotice();
            timedMessageNotice.readFrom(jceInputStream);
            return timedMessageNotice;
        }

        public TimedMessageNotice[] newArray(int size) {
            return new TimedMessageNotice[size];
        }
    };
}
