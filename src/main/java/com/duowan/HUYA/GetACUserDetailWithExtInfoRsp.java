/*
 * Holds a reply message and a map from Long keys to ACUserDetailWithExtInfo values, encoded with
 * JCE and carried across parcels. The message uses tag 0 and the map tag 2, leaving tag 1 unused,
 * so readFrom and writeTo must keep these numbers in step. A static map template, cache_mDetail,
 * is built on the first readFrom and reused by later reads. CREATOR decodes the byte array from
 * writeToParcel back through readFrom on a fresh instance.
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

public class GetACUserDetailWithExtInfoRsp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sMessage = "";
    @Nullable
    public Map<Long, ACUserDetailWithExtInfo> mDetail = null;

    public GetACUserDetailWithExtInfoRsp() {
    }

    /**
     * Defers to super.clone() and returns null if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(this.sMessage, "sMessage");
        jcedisplayer.display(this.mDetail, "mDetail");
    }

    public boolean equals(Object obj) {
        boolean flag;
        if (this == obj) {
            flag = true;
        } else if (obj == null) {
            flag = false;
        } else if (GetACUserDetailWithExtInfoRsp.class != obj.getClass()) {
            flag = false;
        } else {
            GetACUserDetailWithExtInfoRsp getACUserDetailWithExtInfoRsp = (GetACUserDetailWithExtInfoRsp) obj;
            // The map is compared only after the messages match through JceUtil.equals.
            flag = !JceUtil.equals(this.sMessage, getACUserDetailWithExtInfoRsp.sMessage) ? false : JceUtil.equals(this.mDetail, getACUserDetailWithExtInfoRsp.mDetail);
        }
        return flag;
    }

    public String className() {
        return "HUYA.GetACUserDetailWithExtInfoRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACUserDetailWithExtInfoRsp";
    }

    public int hashCode() {
        // Computes 31*(31+a)+b over the message and map hashes, so order matters: a=1, b=2 gives
        // 994 while a=2, b=1 gives 1024.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.mDetail)});
    }

    public void readFrom(JceInputStream jceinputstream) {
        this.sMessage = jceinputstream.readString(0, false);
        // The template map holds one entry, key 0 mapped to an empty ACUserDetailWithExtInfo, so
        // the stream has both a key and a value type for tag 2; it is created only on the first
        // read.
        if (cache_mDetail == null) {
            cache_mDetail = new HashMap();
            Long localLong = Long.valueOf(0);
            ACUserDetailWithExtInfo localACUserDetailWithExtInfo = new ACUserDetailWithExtInfo();
            cache_mDetail.put(localLong, localACUserDetailWithExtInfo);
        }
        // Tag 2 here must match the tag used in writeTo, or the map would not be found on
        // decoding.
        this.mDetail = (Map) jceinputstream.read(cache_mDetail, 2, false);
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        // Each null reference is skipped on its own, so either tag can be absent from the output.
        if (this.sMessage != null) {
            jceoutputstream.write(this.sMessage, 0);
        }
        if (this.mDetail != null) {
            jceoutputstream.write(this.mDetail, 2);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel holds only the JCE bytes produced by writeTo.
        JceOutputStream jceoutputstream = new JceOutputStream();
        this.writeTo(jceoutputstream);
        byte[] abyte0 = jceoutputstream.toByteArray();
        parcel.writeByteArray(abyte0);
    }

    public static final Creator<GetACUserDetailWithExtInfoRsp> CREATOR = new Creator<GetACUserDetailWithExtInfoRsp>() {
        public GetACUserDetailWithExtInfoRsp createFromParcel(Parcel parcel) {
            // Reverses writeToParcel by wrapping the byte array in a stream and filling a default
            // instance through readFrom.
            byte[] abyte0 = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(abyte0);
            GetACUserDetailWithExtInfoRsp getACUserDetailWithExtInfoRsp = new GetACUserDetailWithExtInfoRsp();
            getACUserDetailWithExtInfoRsp.readFrom(jceinputstream);
            return getACUserDetailWithExtInfoRsp;
        }

        public GetACUserDetailWithExtInfoRsp[] newArray(int size) {
            return new GetACUserDetailWithExtInfoRsp[size];
        }
    };
    public static Map<Long, ACUserDetailWithExtInfo> cache_mDetail;

    /**
     * Stores both references directly without copying the map.
     */
    public GetACUserDetailWithExtInfoRsp(String sMessage, Map<Long, ACUserDetailWithExtInfo> mDetail) {
        this.sMessage = sMessage;
        this.mDetail = mDetail;
    }
}
