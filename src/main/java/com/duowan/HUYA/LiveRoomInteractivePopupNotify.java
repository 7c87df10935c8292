/*
 * Carries one popup notification of six fields, an image string, a link, a channel id, a display
 * time in seconds, a pid and a string-to-string report map, under JCE tags 0 to 5. writeTo encodes
 * the fields and readFrom decodes them. writeToParcel and CREATOR reuse that pair to pass the
 * object through an Android Parcel as a single byte array. The map is decoded against a static
 * template map that every instance shares.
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
import java.util.HashMap;
import java.util.Map;

public class LiveRoomInteractivePopupNotify extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<LiveRoomInteractivePopupNotify> CREATOR = new Parcelable.Creator<LiveRoomInteractivePopupNotify>() {
        @Override
        public LiveRoomInteractivePopupNotify createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            LiveRoomInteractivePopupNotify o = new LiveRoomInteractivePopupNotify();
            o.readFrom(is);
            return o;
        }

        @Override
        public LiveRoomInteractivePopupNotify[] newArray(int size) {
            return new LiveRoomInteractivePopupNotify[size];
        }
    };
    /**
     * This map is filled on the first readFrom call and then reused by every instance. Its one
     * ("", "") entry gives the stream the key and value types for tag 5.
     */
    public static Map<String, String> cache_mpReportData;
    @Nullable
    public String sImage = "";
    @Nullable
    public String sLink = "";
    public int iInteractiveChannelId = 0;
    public int iShowSecond = 0;
    public long lPid = 0L;
    @Nullable
    public Map<String, String> mpReportData = null;

    public LiveRoomInteractivePopupNotify() {
    }

    @Override
    public Object clone() {
        try {
            return (LiveRoomInteractivePopupNotify) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sImage, "sImage");
        displayer.display(this.sLink, "sLink");
        displayer.display(this.iInteractiveChannelId, "iInteractiveChannelId");
        displayer.display(this.iShowSecond, "iShowSecond");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.mpReportData, "mpReportData");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass is compared exactly, so a subclass instance never equals an instance of this
        // class.
        if (o == null || LiveRoomInteractivePopupNotify.class != o.getClass()) {
            return false;
        }
        LiveRoomInteractivePopupNotify other = (LiveRoomInteractivePopupNotify) o;
        if (!JceUtil.equals(this.sImage, other.sImage) || !JceUtil.equals(this.sLink, other.sLink) || !JceUtil.equals(this.iInteractiveChannelId, other.iInteractiveChannelId) || !JceUtil.equals(this.iShowSecond, other.iShowSecond) || !JceUtil.equals(this.lPid, other.lPid) || !JceUtil.equals(this.mpReportData, other.mpReportData)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Covers the same six fields as equals, which keeps hashCode consistent with it.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sImage), JceUtil.hashCode(this.sLink), JceUtil.hashCode(this.iInteractiveChannelId), JceUtil.hashCode(this.iShowSecond), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.mpReportData)});
    }

    @Override
    public void readFrom(JceInputStream _ois) {
        // The strings are assigned straight from the stream, unlike the int and long reads, which
        // pass the current field value as a fallback for a missing tag.
        this.sImage = _ois.readString(0, false);
        this.sLink = _ois.readString(1, false);
        this.iInteractiveChannelId = _ois.read(this.iInteractiveChannelId, 2, false);
        this.iShowSecond = _ois.read(this.iShowSecond, 3, false);
        this.lPid = _ois.read(this.lPid, 4, false);
        // The template is only built when the cache is null, so the ("", "") entry is added once
        // and is shared by all later reads.
        if (cache_mpReportData == null) {
            cache_mpReportData = new HashMap<>();
            cache_mpReportData.put("", "");
        }
        // The cast is unchecked. Its element types depend on the template passed in, which is a
        // String-to-String map.
        this.mpReportData = (Map) _ois.read(cache_mpReportData, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream _oos) {
        // Each nullable field is copied into a local before the null check, and that same
        // reference is then written.
        String sImage = this.sImage;
        if (sImage != null) {
            _oos.write(sImage, 0);
        }
        String sLink = this.sLink;
        if (sLink != null) {
            _oos.write(sLink, 1);
        }
        // The numeric fields have no null state, so tags 2 to 4 appear in every encoding.
        _oos.write(this.iInteractiveChannelId, 2);
        _oos.write(this.iShowSecond, 3);
        _oos.write(this.lPid, 4);
        Map<String, String> mpReportData = this.mpReportData;
        if (mpReportData != null) {
            _oos.write(mpReportData, 5);
        }
    }

    /**
     * Stores the map reference without copying it, so later changes the caller makes to that map
     * show up in this object and in what it encodes.
     */
    public LiveRoomInteractivePopupNotify(String sImage, String sLink, int iInteractiveChannelId, int iShowSecond, long lPid, Map<String, String> mpReportData) {
        this.sImage = sImage;
        this.sLink = sLink;
        this.iInteractiveChannelId = iInteractiveChannelId;
        this.iShowSecond = iShowSecond;
        this.lPid = lPid;
        this.mpReportData = mpReportData;
    }

    public String className() {
        return "HUYA.LiveRoomInteractivePopupNotify";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveRoomInteractivePopupNotify";
    }

    @Override
    public void writeToParcel(Parcel _out, int _flags) {
        // Encodes with writeTo and writes the result as one byte array. CREATOR reads that array
        // back with readFrom.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        // Returns zero because the parcel holds only a byte array and no file descriptors.
        return 0;
    }
}
