/*
 * Response holding a string (tag 0), a message-filter struct (tag 1) and a string-to-string map
 * (tag 2), converted between JCE bytes and Android parcels. writeTo writes each non-null field
 * under its tag and readFrom reads them back under the same tags. writeToParcel and CREATOR wrap
 * that JCE encoding in a single parcel byte array. Two static caches, built lazily on the first
 * decode and shared by all instances, tell the stream what types to expect for tags 1 and 2.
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

public class GetLiveRoomSettingRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Filled with one entry of two empty strings on first decode, so the stream can see the key
     * and value types of tag 2.
     */
    public static Map<String, String> cache_mSettingKV;
    public static LiveRoomMessageFilter cache_tMessageFilter;
    public static final Parcelable.Creator<GetLiveRoomSettingRsp> CREATOR = new Parcelable.Creator<GetLiveRoomSettingRsp>() {

        public GetLiveRoomSettingRsp createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(buf);
            GetLiveRoomSettingRsp item = new GetLiveRoomSettingRsp();
            item.readFrom(input);
            return item;
        }

        public GetLiveRoomSettingRsp[] newArray(int size) {
            return new GetLiveRoomSettingRsp[size];
        }
    };
    @Nullable
    public Map<String, String> mSettingKV = null;
    /**
     * Starts as an empty string, but the constructor accepts null, which writeTo then leaves out.
     */
    @Nullable
    public String sMessage = "";
    @Nullable
    public LiveRoomMessageFilter tMessageFilter = null;

    public GetLiveRoomSettingRsp() {
    }

    /**
     * The map is stored as given, not copied, so later changes to the caller's map show up in this
     * instance.
     */
    public GetLiveRoomSettingRsp(String sMessage, LiveRoomMessageFilter tMessageFilter, Map<String, String> mSettingKV) {
        this.sMessage = sMessage;
        this.tMessageFilter = tMessageFilter;
        this.mSettingKV = mSettingKV;
    }

    public String className() {
        return "HUYA.GetLiveRoomSettingRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveRoomSettingRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer displayer = new JceDisplayer(_os, _level);
        displayer.display(this.sMessage, "sMessage");
        displayer.display(this.tMessageFilter, "tMessageFilter");
        displayer.display(this.mSettingKV, "mSettingKV");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetLiveRoomSettingRsp.class != o.getClass()) {
            return false;
        }
        GetLiveRoomSettingRsp t = (GetLiveRoomSettingRsp) o;
        // All three fields must match; the same three values feed hashCode, keeping the two
        // methods consistent.
        return JceUtil.equals(this.sMessage, t.sMessage) && JceUtil.equals(this.tMessageFilter, t.tMessageFilter) && JceUtil.equals(this.mSettingKV, t.mSettingKV);
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tMessageFilter), JceUtil.hashCode(this.mSettingKV)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        String str = this.sMessage;
        // Each field is written only when non-null, so an instance built with null arguments
        // produces an encoding without those tags.
        if (str != null) {
            _os.write(str, 0);
        }
        LiveRoomMessageFilter liveRoomMessageFilter = this.tMessageFilter;
        if (liveRoomMessageFilter != null) {
            _os.write(liveRoomMessageFilter, 1);
        }
        Map<String, String> map = this.mSettingKV;
        if (map != null) {
            _os.write(map, 2);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Reads follow tags 0, 1 and 2 in the same order writeTo writes them, each marked
        // optional.
        this.sMessage = _is.readString(0, false);
        if (cache_tMessageFilter == null) {
            cache_tMessageFilter = new LiveRoomMessageFilter();
        }
        this.tMessageFilter = _is.read(cache_tMessageFilter, 1, false);
        if (cache_mSettingKV == null) {
            cache_mSettingKV = new HashMap<>();
            // The empty-string pair is only a type sample for the map read below, not a setting.
            cache_mSettingKV.put("", "");
        }
        // The raw Map cast is unchecked; the entry types come from the template above.
        this.mSettingKV = (Map) _is.read(cache_mSettingKV, 2, false);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }
}
