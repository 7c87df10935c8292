/*
 * Holds eight fields for an icon entry (flags, times, a countdown, a corner-mark URL and a site
 * number) and moves them between objects, a tagged binary stream and Android parcels. writeTo puts
 * each field under a fixed tag from 0 to 7, and readFrom reads the same tags back, so the two tag
 * lists must stay in step. Parcel transport wraps that binary form: writeToParcel stores the
 * encoded bytes as one byte array, and CREATOR decodes that array into a fresh instance through
 * readFrom. equals, hashCode and display each walk the same eight fields.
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

public class ExtTypeIconInfo extends JceStruct
        implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the single byte array that writeToParcel wrote, so the parcel must
     * have been filled by writeToParcel for the tags to line up.
     */
    public static final Parcelable.Creator<ExtTypeIconInfo> CREATOR = new Parcelable.Creator<ExtTypeIconInfo>() {
        @Override
        public ExtTypeIconInfo[] newArray(int size) {
            return new ExtTypeIconInfo[size];
        }

        @Override
        public ExtTypeIconInfo createFromParcel(Parcel source) {
            byte[] stream = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            // Points the stream at the received bytes, which readFrom then consumes into the new
            // instance's fields.
            jis.warp(stream);
            ExtTypeIconInfo jceStruct = new ExtTypeIconInfo();
            jceStruct.readFrom(jis);
            return jceStruct;
        }
    };
    /**
     * Int fields start at 0, and readFrom passes each current value as the fallback, so a tag
     * absent from the stream leaves that value in place.
     */
    public int showFlag = 0;
    public int triggerTime = 0;
    public int isCountDown = 0;
    public int countDown = 0;
    public int serverCurrentTime = 0;
    public int isCornerMark = 0;
    /**
     * The only field that can become null, either through the constructor or through readString;
     * writeTo then leaves tag 6 out instead of writing it.
     */
    @Nullable
    public String cornerMarkUrl = "";
    public int entranceSite = 0;

    public ExtTypeIconInfo() {
    }


    public ExtTypeIconInfo(int showFlag, int triggerTime, int isCountDown, int countDown, int serverCurrentTime,
                           int isCornerMark, String cornerMarkUrl, int entranceSite) {
        this.showFlag = showFlag;
        this.triggerTime = triggerTime;
        this.isCountDown = isCountDown;
        this.countDown = countDown;
        this.serverCurrentTime = serverCurrentTime;
        this.isCornerMark = isCornerMark;
        this.cornerMarkUrl = cornerMarkUrl;
        this.entranceSite = entranceSite;
    }


    public String fullClassName() {
        return "com.duowan.HUYA.ExtTypeIconInfo";
    }

    public String className() {
        return "HUYA.ExtTypeIconInfo";
    }


    /**
     * Returns null instead of throwing when super.clone fails with CloneNotSupportedException, so
     * callers get null rather than an exception.
     */
    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return obj;
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.showFlag, "showFlag");
        jceDisplayer.display(this.triggerTime, "triggerTime");
        jceDisplayer.display(this.isCountDown, "isCountDown");
        jceDisplayer.display(this.countDown, "countDown");
        jceDisplayer.display(this.serverCurrentTime, "serverCurrentTime");
        jceDisplayer.display(this.isCornerMark, "isCornerMark");
        jceDisplayer.display(this.cornerMarkUrl, "cornerMarkUrl");
        jceDisplayer.display(this.entranceSite, "entranceSite");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses an exact class match rather than instanceof, so an instance of a subclass never
        // equals an ExtTypeIconInfo.
        if (o == null || ExtTypeIconInfo.class != o.getClass()) {
            return false;
        }
        ExtTypeIconInfo ExtTypeIconInfo = (ExtTypeIconInfo) o;
        // The result is true only when all eight fields match under JceUtil.equals; these are the
        // same fields hashCode uses, so equal objects produce equal hashes.
        return !(!JceUtil.equals(this.showFlag, ExtTypeIconInfo.showFlag) ||
                !JceUtil.equals(this.triggerTime, ExtTypeIconInfo.triggerTime) ||
                !JceUtil.equals(this.isCountDown, ExtTypeIconInfo.isCountDown) ||
                !JceUtil.equals(this.countDown, ExtTypeIconInfo.countDown) ||
                !JceUtil.equals(this.serverCurrentTime, ExtTypeIconInfo.serverCurrentTime) ||
                !JceUtil.equals(this.isCornerMark, ExtTypeIconInfo.isCornerMark) ||
                !JceUtil.equals(this.cornerMarkUrl, ExtTypeIconInfo.cornerMarkUrl) ||
                !JceUtil.equals(this.entranceSite, ExtTypeIconInfo.entranceSite));
    }

    @Override
    public int hashCode() {
        // Boxes each field's JceUtil hash and folds them with Arrays.deepHashCode, which starts
        // from 1 and computes 31 * running + element for each entry in declaration order.
        return Arrays.deepHashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.showFlag)), Integer.valueOf(JceUtil.hashCode(this.triggerTime)), Integer.valueOf(JceUtil.hashCode(this.isCountDown)), Integer.valueOf(JceUtil.hashCode(this.countDown)), Integer.valueOf(JceUtil.hashCode(this.serverCurrentTime)), Integer.valueOf(JceUtil.hashCode(this.isCornerMark)), Integer.valueOf(JceUtil.hashCode(this.cornerMarkUrl)), Integer.valueOf(JceUtil.hashCode(this.entranceSite))});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read is optional (false) and takes the field's current value as its fallback; the
        // tag numbers must mirror writeTo exactly, or values land in the wrong fields.
        this.showFlag = jceInputStream.read(this.showFlag, 0, false);
        this.triggerTime = jceInputStream.read(this.triggerTime, 1, false);
        this.isCountDown = jceInputStream.read(this.isCountDown, 2, false);
        this.countDown = jceInputStream.read(this.countDown, 3, false);
        this.serverCurrentTime = jceInputStream.read(this.serverCurrentTime, 4, false);
        this.isCornerMark = jceInputStream.read(this.isCornerMark, 5, false);
        // Unlike the int reads, readString gets no fallback, so the field takes whatever
        // readString returns, and the "" initializer is not kept when tag 6 is missing.
        this.cornerMarkUrl = jceInputStream.readString(6, false);
        this.entranceSite = jceInputStream.read(this.entranceSite, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.showFlag, 0);
        jceOutputStream.write(this.triggerTime, 1);
        jceOutputStream.write(this.isCountDown, 2);
        jceOutputStream.write(this.countDown, 3);
        jceOutputStream.write(this.serverCurrentTime, 4);
        jceOutputStream.write(this.isCornerMark, 5);
        // A null URL is skipped, so the output then carries tags 0 to 5 and 7 only.
        if (this.cornerMarkUrl != null) {
            jceOutputStream.write(this.cornerMarkUrl, 6);
        }
        jceOutputStream.write(this.entranceSite, 7);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo into a new stream; flags is unused, and the whole struct travels
        // as one byte array.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
