/*
 * Carries the summary of one popup window and serializes it through the Jce tagged format with
 * tags 0 to 8. The summary holds a key, a name, trigger and business types, a room-entry delay, an
 * auto-close time, a daily show limit, an end time stamp and a rank value. writeTo and readFrom
 * walk the fields in the same order, and the Parcelable methods reuse them by packing the Jce
 * bytes into a single parcel byte array. equals, hashCode and display cover all nine fields, in
 * that same order.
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

public class LiveRoomPopupWindowSummary extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds a summary from the byte array that writeToParcel wrote, going through readFrom on a
     * default instance so missing numeric tags stay at their constructor values.
     */
    public static final Creator<LiveRoomPopupWindowSummary> CREATOR = new Creator<LiveRoomPopupWindowSummary>() {

        @Override // android.os.Parcelable.Creator
        public LiveRoomPopupWindowSummary createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            LiveRoomPopupWindowSummary summary = new LiveRoomPopupWindowSummary();
            summary.readFrom(jceInputStream);
            return summary;
        }

        @Override // android.os.Parcelable.Creator
        public LiveRoomPopupWindowSummary[] newArray(int size) {
            return new LiveRoomPopupWindowSummary[size];
        }
    };
    public int iAutoCloseSeconds;
    public int iBusinessType;
    public int iDayShowMaxCount;
    public int iEnterRoomDelaySeconds;
    public int iTriggerType;
    public long lEndTimeStamp;
    public long lRankValue;
    @Nullable
    public String sKey;
    @Nullable
    public String sName;

    public LiveRoomPopupWindowSummary() {
        this.sKey = "";
        this.sName = "";
        this.iTriggerType = 0;
        this.iBusinessType = 0;
        this.iEnterRoomDelaySeconds = 0;
        this.iAutoCloseSeconds = 0;
        this.iDayShowMaxCount = 0;
        this.lEndTimeStamp = 0;
        this.lRankValue = 0;
    }

    /**
     * Arguments are stored as given, including null strings, which writeTo later omits; the
     * defaults set first are overwritten immediately.
     */
    public LiveRoomPopupWindowSummary(String sKey, String sName, int iTriggerType, int iBusinessType, int iEnterRoomDelaySeconds, int iAutoCloseSeconds, int iDayShowMaxCount, long lEndTimeStamp, long lRankValue) {
        this.sKey = "";
        this.sName = "";
        this.iTriggerType = 0;
        this.iBusinessType = 0;
        this.iEnterRoomDelaySeconds = 0;
        this.iAutoCloseSeconds = 0;
        this.iDayShowMaxCount = 0;
        this.lEndTimeStamp = 0;
        this.lRankValue = 0;
        this.sKey = sKey;
        this.sName = sName;
        this.iTriggerType = iTriggerType;
        this.iBusinessType = iBusinessType;
        this.iEnterRoomDelaySeconds = iEnterRoomDelaySeconds;
        this.iAutoCloseSeconds = iAutoCloseSeconds;
        this.iDayShowMaxCount = iDayShowMaxCount;
        this.lEndTimeStamp = lEndTimeStamp;
        this.lRankValue = lRankValue;
    }

    @Override // java.lang.Object
    public Object clone() {
        // Returns null rather than throwing if cloning fails, so callers must handle a null
        // result.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.sKey, "sKey");
        displayer.display(this.sName, "sName");
        displayer.display(this.iTriggerType, "iTriggerType");
        displayer.display(this.iBusinessType, "iBusinessType");
        displayer.display(this.iEnterRoomDelaySeconds, "iEnterRoomDelaySeconds");
        displayer.display(this.iAutoCloseSeconds, "iAutoCloseSeconds");
        displayer.display(this.iDayShowMaxCount, "iDayShowMaxCount");
        displayer.display(this.lEndTimeStamp, "lEndTimeStamp");
        displayer.display(this.lRankValue, "lRankValue");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass never equals this one.
        if (obj == null || LiveRoomPopupWindowSummary.class != obj.getClass()) {
            return false;
        }
        LiveRoomPopupWindowSummary summary = (LiveRoomPopupWindowSummary) obj;
        if (!JceUtil.equals(this.sKey, summary.sKey) || !JceUtil.equals(this.sName, summary.sName) || !JceUtil.equals(this.iTriggerType, summary.iTriggerType) || !JceUtil.equals(this.iBusinessType, summary.iBusinessType) || !JceUtil.equals(this.iEnterRoomDelaySeconds, summary.iEnterRoomDelaySeconds) || !JceUtil.equals(this.iAutoCloseSeconds, summary.iAutoCloseSeconds) || !JceUtil.equals(this.iDayShowMaxCount, summary.iDayShowMaxCount) || !JceUtil.equals(this.lEndTimeStamp, summary.lEndTimeStamp) || !JceUtil.equals(this.lRankValue, summary.lRankValue)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same nine fields as equals, so equal objects share a hash code; the two long
        // values go through JceUtil.hashCode to fit the int array.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sKey), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.iTriggerType), JceUtil.hashCode(this.iBusinessType), JceUtil.hashCode(this.iEnterRoomDelaySeconds), JceUtil.hashCode(this.iAutoCloseSeconds), JceUtil.hashCode(this.iDayShowMaxCount), JceUtil.hashCode(this.lEndTimeStamp), JceUtil.hashCode(this.lRankValue)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The two strings are read without a fallback value, so, unlike the numeric fields, they
        // do not keep earlier content when their tag is absent.
        this.sKey = jceInputStream.readString(0, false);
        this.sName = jceInputStream.readString(1, false);
        // Numeric reads pass the current value as fallback: with tag 6 absent, a fresh instance
        // keeps iDayShowMaxCount at 0, while a reused one holding 3 keeps 3.
        this.iTriggerType = jceInputStream.read(this.iTriggerType, 2, false);
        this.iBusinessType = jceInputStream.read(this.iBusinessType, 3, false);
        this.iEnterRoomDelaySeconds = jceInputStream.read(this.iEnterRoomDelaySeconds, 4, false);
        this.iAutoCloseSeconds = jceInputStream.read(this.iAutoCloseSeconds, 5, false);
        this.iDayShowMaxCount = jceInputStream.read(this.iDayShowMaxCount, 6, false);
        // Because the fallback argument is a long, the long overload of read is chosen, so the
        // time stamp and rank value keep their full 64 bits.
        this.lEndTimeStamp = jceInputStream.read(this.lEndTimeStamp, 7, false);
        this.lRankValue = jceInputStream.read(this.lRankValue, 8, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null strings are left out of the stream entirely; readFrom reads tags 0 and 1 as
        // optional, so the gap is accepted.
        String key = this.sKey;
        if (key != null) {
            jceOutputStream.write(key, 0);
        }
        String name = this.sName;
        if (name != null) {
            jceOutputStream.write(name, 1);
        }
        // Numeric fields are always written, with tags that must stay in step with readFrom.
        jceOutputStream.write(this.iTriggerType, 2);
        jceOutputStream.write(this.iBusinessType, 3);
        jceOutputStream.write(this.iEnterRoomDelaySeconds, 4);
        jceOutputStream.write(this.iAutoCloseSeconds, 5);
        jceOutputStream.write(this.iDayShowMaxCount, 6);
        jceOutputStream.write(this.lEndTimeStamp, 7);
        jceOutputStream.write(this.lRankValue, 8);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.LiveRoomPopupWindowSummary";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveRoomPopupWindowSummary";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo and stores the result as one byte array for createFromParcel to
        // read back; flags are ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
