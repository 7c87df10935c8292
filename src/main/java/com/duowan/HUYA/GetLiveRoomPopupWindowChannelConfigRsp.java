/*
 * Response pairing an error message string (tag 0) with a map from integer type keys to channel
 * config structs (tag 1), convertible to tagged binary and to an Android Parcel. The Parcel path
 * wraps writeTo and readFrom around a byte array, so the parcel form is exactly the tagged form.
 * Either field may be null, in which case writeTo omits its tag, and readFrom reads both tags as
 * optional. The map's template lives in a static shared by all instances.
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

public class GetLiveRoomPopupWindowChannelConfigRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetLiveRoomPopupWindowChannelConfigRsp> CREATOR = new Creator<GetLiveRoomPopupWindowChannelConfigRsp>() {
        public GetLiveRoomPopupWindowChannelConfigRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetLiveRoomPopupWindowChannelConfigRsp getLiveRoomPopupWindowChannelConfigRsp = new GetLiveRoomPopupWindowChannelConfigRsp();
            getLiveRoomPopupWindowChannelConfigRsp.readFrom(jceInputStream);
            return getLiveRoomPopupWindowChannelConfigRsp;
        }

        public GetLiveRoomPopupWindowChannelConfigRsp[] newArray(int size) {
            return new GetLiveRoomPopupWindowChannelConfigRsp[size];
        }
    };
    /**
     * Holds one entry, key 0 mapped to an empty config, and is built on the first readFrom. The
     * stream uses it to learn the key and value types of tag 1.
     */
    public static Map<Integer, LiveRoomPopupWindowChannelConfig> cache_mpType2ChannelConfig = null;
    @Nullable
    public Map<Integer, LiveRoomPopupWindowChannelConfig> mpType2ChannelConfig = null;
    @Nullable
    public String sErrorMsg = "";

    public int describeContents() {
        return 0;
    }

    public GetLiveRoomPopupWindowChannelConfigRsp() {
    }

    public GetLiveRoomPopupWindowChannelConfigRsp(String sErrorMsg, Map<Integer, LiveRoomPopupWindowChannelConfig> mpType2ChannelConfig) {
        this.sErrorMsg = sErrorMsg;
        this.mpType2ChannelConfig = mpType2ChannelConfig;
    }

    public String className() {
        return "HUYA.GetLiveRoomPopupWindowChannelConfigRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveRoomPopupWindowChannelConfigRsp";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sErrorMsg, "sErrorMsg");
        jceDisplayer.display(this.mpType2ChannelConfig, "mpType2ChannelConfig");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetLiveRoomPopupWindowChannelConfigRsp.class != obj.getClass()) {
            return false;
        }
        GetLiveRoomPopupWindowChannelConfigRsp getLiveRoomPopupWindowChannelConfigRsp = (GetLiveRoomPopupWindowChannelConfigRsp) obj;
        // Message and map are compared through JceUtil, and both must match.
        if (JceUtil.equals(this.sErrorMsg, getLiveRoomPopupWindowChannelConfigRsp.sErrorMsg) && JceUtil.equals(this.mpType2ChannelConfig, getLiveRoomPopupWindowChannelConfigRsp.mpType2ChannelConfig)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Field hashes 3 and 4 give 961 + 93 + 4 = 1058.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sErrorMsg), JceUtil.hashCode(this.mpType2ChannelConfig)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.sErrorMsg = jceInputStream.readString(0, false);
        if (cache_mpType2ChannelConfig == null) {
            // The key 0 and the empty config are placeholders that carry type information, not
            // data.
            cache_mpType2ChannelConfig = new HashMap<>();
            cache_mpType2ChannelConfig.put(Integer.valueOf(0), new LiveRoomPopupWindowChannelConfig());
        }
        // The raw Map cast is unchecked, and the element types come from the template.
        this.mpType2ChannelConfig = (Map) jceInputStream.read(cache_mpType2ChannelConfig, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String sErrorMsg = this.sErrorMsg;
        if (sErrorMsg != null) {
            jceOutputStream.write(sErrorMsg, 0);
        }
        Map<Integer, LiveRoomPopupWindowChannelConfig> mpType2ChannelConfig = this.mpType2ChannelConfig;
        // A null map writes no tag 1, while an empty map is still written.
        if (mpType2ChannelConfig != null) {
            jceOutputStream.write(mpType2ChannelConfig, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
