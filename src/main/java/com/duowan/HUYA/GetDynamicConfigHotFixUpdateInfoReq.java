/*
 * Carries a request made of a UserId, a String-to-String map, a String-to-Integer map and a device
 * id string, encoded as JCE tags 0 to 3. writeTo writes each field only when it is non-null, and
 * readFrom reads the same tags back in the same order, using lazily built static templates to tell
 * the stream which struct and map types to decode. Parceling wraps that encoding: writeToParcel
 * stores the encoded bytes as one array and CREATOR decodes them into a new instance through
 * readFrom. equals, hashCode and display cover the same four fields.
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

/**
 * 动态配置下发热更新查询请求
 */
public class GetDynamicConfigHotFixUpdateInfoReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    @Nullable
    public Map<String, String> mSystemMobileInfo = null;
    @Nullable
    public Map<String, Integer> mpVariableType = null;
    @Nullable
    public String sDeviceId = "";

    /**
     * Keeps the field initializers: null id and maps, and an empty device id string.
     */
    public GetDynamicConfigHotFixUpdateInfoReq() {
    }

    /**
     * Stores the given references as they are; a null argument just makes writeTo leave out the
     * matching tag.
     */
    public GetDynamicConfigHotFixUpdateInfoReq(UserId tId, Map<String, String> mSystemMobileInfo, Map<String, Integer> mpVariableType, String sDeviceId) {
        this.tId = tId;
        this.mSystemMobileInfo = mSystemMobileInfo;
        this.mpVariableType = mpVariableType;
        this.sDeviceId = sDeviceId;
    }

    public String className() {
        return "HUYA.GetDynamicConfigHotFixUpdateInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetDynamicConfigHotFixUpdateInfoReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored; the only parcel content is the byte array produced by writeTo, which
     * createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetDynamicConfigHotFixUpdateInfoReq> CREATOR = new Parcelable.Creator<GetDynamicConfigHotFixUpdateInfoReq>() {
        @Override
        public GetDynamicConfigHotFixUpdateInfoReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetDynamicConfigHotFixUpdateInfoReq getDynamicConfigHotFixUpdateInfoReq = new GetDynamicConfigHotFixUpdateInfoReq();
            getDynamicConfigHotFixUpdateInfoReq.readFrom(jceInputStream);
            return getDynamicConfigHotFixUpdateInfoReq;
        }

        @Override
        public GetDynamicConfigHotFixUpdateInfoReq[] newArray(int size) {
            return new GetDynamicConfigHotFixUpdateInfoReq[size];
        }
    };

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display((Map) this.mSystemMobileInfo, "mSystemMobileInfo");
        jceDisplayer.display((Map) this.mpVariableType, "mpVariableType");
        jceDisplayer.display(this.sDeviceId, "sDeviceId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a subclass instance never compares equal, then compares all
        // four fields through JceUtil.equals.
        if (obj == null || obj.getClass() != GetDynamicConfigHotFixUpdateInfoReq.class) {
            return false;
        }
        GetDynamicConfigHotFixUpdateInfoReq getDynamicConfigHotFixUpdateInfoReq = (GetDynamicConfigHotFixUpdateInfoReq) obj;
        if (JceUtil.equals(this.tId, getDynamicConfigHotFixUpdateInfoReq.tId) && JceUtil.equals(this.mSystemMobileInfo, getDynamicConfigHotFixUpdateInfoReq.mSystemMobileInfo) && JceUtil.equals(this.mpVariableType, getDynamicConfigHotFixUpdateInfoReq.mpVariableType) && JceUtil.equals(this.sDeviceId, getDynamicConfigHotFixUpdateInfoReq.sDeviceId)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // For per-field hashes a, b, c and d, Arrays.hashCode gives (((31 + a) * 31 + b) * 31 + c)
        // * 31 + d.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.mSystemMobileInfo), JceUtil.hashCode(this.mpVariableType), JceUtil.hashCode(this.sDeviceId)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Every field here is a reference, so each is written only when non-null; a request whose four
     * fields are all null encodes no tagged fields at all.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        Map<String, String> mSystemMobileInfo = this.mSystemMobileInfo;
        if (mSystemMobileInfo != null) {
            jceOutputStream.write(mSystemMobileInfo, 1);
        }
        Map<String, Integer> mpVariableType = this.mpVariableType;
        if (mpVariableType != null) {
            jceOutputStream.write(mpVariableType, 2);
        }
        String sDeviceId = this.sDeviceId;
        if (sDeviceId != null) {
            jceOutputStream.write(sDeviceId, 3);
        }
    }

    /**
     * Static templates shared by all instances and created on the first readFrom call; they only
     * show the stream which types tags 0 to 2 hold.
     */
    public static UserId cache_tId = null;
    public static Map<String, String> cache_mSystemMobileInfo = null;
    public static Map<String, Integer> cache_mpVariableType = null;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        if (cache_mSystemMobileInfo == null) {
            cache_mSystemMobileInfo = new HashMap();
            // The single String-to-String entry gives the stream an example key type and value
            // type for tag 1.
            cache_mSystemMobileInfo.put("", "");
        }
        this.mSystemMobileInfo = (Map) jceInputStream.read(cache_mSystemMobileInfo, 1, false);
        if (cache_mpVariableType == null) {
            cache_mpVariableType = new HashMap();
            // Likewise one String-to-Integer entry describes the key and value types of tag 2.
            cache_mpVariableType.put("", 0);
        }
        this.mpVariableType = (Map) jceInputStream.read(cache_mpVariableType, 2, false);
        // The device id needs no template because readString decodes tag 3 as a plain string.
        this.sDeviceId = jceInputStream.readString(3, false);
    }
}
