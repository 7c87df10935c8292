/*
 * Describes a request to switch the upstream server of a stream. It holds the user, the current
 * and next IPs, a reason code, two string maps, timing and type ints, an app id and the stream
 * name. readFrom and writeTo map these ten fields to JCE tags 0 through 9 in declaration order.
 * The Parcel support is a thin wrapper: writeToParcel stores the JCE encoding as a byte array, and
 * CREATOR decodes it back through readFrom. The three static cache fields are decode-time
 * prototypes, built lazily on the first readFrom and then shared by all instances.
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

public class ChangeUpStreamReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Map prototype for tag 4. It holds a single "" to "" entry so the reader knows both key and
     * value are strings.
     */
    public static Map<String, String> cache_mBlockInfo;

    /**
     * Map prototype for tag 9, built the same way as cache_mBlockInfo but kept as a separate
     * static object.
     */
    public static Map<String, String> cache_mMiscInfo;

    /**
     * UserId prototype that lets the reader decode tag 0 as a nested struct.
     */
    public static UserId cache_tId;

    @Nullable
    public UserId tId = null;

    @Nullable
    public String sCdnIp = "";

    @Nullable
    public String sNextIp = "";

    public int iChangeReason = 0;

    @Nullable
    public Map<String, String> mBlockInfo = null;

    public int iCalcTime = 0;

    public int iStreamType = 0;

    public int iAppid = 0;

    @Nullable
    public String sStreamName = "";

    @Nullable
    public Map<String, String> mMiscInfo = null;

    public ChangeUpStreamReq() {
    }

    public String className() {
        return "HUYA.ChangeUpStreamReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ChangeUpStreamReq";
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Prints all ten fields by name in tag order. The nested UserId and the two maps are rendered
     * by JceDisplayer at the given level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sCdnIp, "sCdnIp");
        jceDisplayer.display(this.sNextIp, "sNextIp");
        jceDisplayer.display(this.iChangeReason, "iChangeReason");
        jceDisplayer.display(this.mBlockInfo, "mBlockInfo");
        jceDisplayer.display(this.iCalcTime, "iCalcTime");
        jceDisplayer.display(this.iStreamType, "iStreamType");
        jceDisplayer.display(this.iAppid, "iAppid");
        jceDisplayer.display(this.sStreamName, "sStreamName");
        jceDisplayer.display(this.mMiscInfo, "mMiscInfo");
    }

    /**
     * Equality needs the identical class and then checks every one of the ten fields. A null map
     * and an empty map are compared through JceUtil.equals, not by this code.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ChangeUpStreamReq.class != obj.getClass()) {
            return false;
        }
        ChangeUpStreamReq changeUpStreamReq = (ChangeUpStreamReq) obj;
        if (JceUtil.equals(this.tId, changeUpStreamReq.tId) && JceUtil.equals(this.sCdnIp, changeUpStreamReq.sCdnIp) && JceUtil.equals(this.sNextIp, changeUpStreamReq.sNextIp) && JceUtil.equals(this.iChangeReason, changeUpStreamReq.iChangeReason) && JceUtil.equals(this.mBlockInfo, changeUpStreamReq.mBlockInfo) && JceUtil.equals(this.iCalcTime, changeUpStreamReq.iCalcTime) && JceUtil.equals(this.iStreamType, changeUpStreamReq.iStreamType) && JceUtil.equals(this.iAppid, changeUpStreamReq.iAppid) && JceUtil.equals(this.sStreamName, changeUpStreamReq.sStreamName) && JceUtil.equals(this.mMiscInfo, changeUpStreamReq.mMiscInfo)) {
            return true;
        }
        return false;
    }

    /**
     * Combines the per-field hashes of the same ten fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sCdnIp), JceUtil.hashCode(this.sNextIp), JceUtil.hashCode(this.iChangeReason), JceUtil.hashCode(this.mBlockInfo), JceUtil.hashCode(this.iCalcTime), JceUtil.hashCode(this.iStreamType), JceUtil.hashCode(this.iAppid), JceUtil.hashCode(this.sStreamName), JceUtil.hashCode(this.mMiscInfo)});
    }

    /**
     * Decoding follows tags 0 to 9 in order, with every tag optional. The int fields default to
     * their current values, so tags that are absent leave those values unchanged.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // Created before the read so the reader has a UserId template. It is built only on the
        // first call.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.sCdnIp = jceInputStream.readString(1, false);
        this.sNextIp = jceInputStream.readString(2, false);
        this.iChangeReason = jceInputStream.read(this.iChangeReason, 3, false);
        // Lazy creation of the map template. The placeholder entry exists only to convey the types
        // and is not copied into mBlockInfo.
        if (cache_mBlockInfo == null) {
            HashMap<String, String> blockInfo = new HashMap<>();
            cache_mBlockInfo = blockInfo;
            blockInfo.put("", "");
        }
        // The reader returns a Map built from the prototype's types. The raw cast restores the
        // declared String-to-String type.
        this.mBlockInfo = (Map) jceInputStream.read(cache_mBlockInfo, 4, false);
        this.iCalcTime = jceInputStream.read(this.iCalcTime, 5, false);
        this.iStreamType = jceInputStream.read(this.iStreamType, 6, false);
        this.iAppid = jceInputStream.read(this.iAppid, 7, false);
        this.sStreamName = jceInputStream.readString(8, false);
        // Same lazy template pattern as tag 4, but for tag 9, using its own static map.
        if (cache_mMiscInfo == null) {
            HashMap<String, String> miscInfo = new HashMap<>();
            cache_mMiscInfo = miscInfo;
            miscInfo.put("", "");
        }
        this.mMiscInfo = (Map) jceInputStream.read(cache_mMiscInfo, 9, false);
    }

    /**
     * Writes tags 0 to 9 in ascending order. The reference fields (tId, both strings, both maps
     * and sStreamName) are skipped when null, while the four int fields are always written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String cdnIp = this.sCdnIp;
        if (cdnIp != null) {
            jceOutputStream.write(cdnIp, 1);
        }
        String nextIp = this.sNextIp;
        if (nextIp != null) {
            jceOutputStream.write(nextIp, 2);
        }
        jceOutputStream.write(this.iChangeReason, 3);
        // A null mBlockInfo is left out entirely rather than written as an empty map. A decoder
        // reading it as optional then sees tag 4 as absent.
        Map<String, String> blockInfo = this.mBlockInfo;
        if (blockInfo != null) {
            jceOutputStream.write(blockInfo, 4);
        }
        jceOutputStream.write(this.iCalcTime, 5);
        jceOutputStream.write(this.iStreamType, 6);
        jceOutputStream.write(this.iAppid, 7);
        String streamName = this.sStreamName;
        if (streamName != null) {
            jceOutputStream.write(streamName, 8);
        }
        Map<String, String> miscInfo = this.mMiscInfo;
        if (miscInfo != null) {
            jceOutputStream.write(miscInfo, 9);
        }
    }

    /**
     * Assigns every argument directly. The two maps are kept as the caller's references, so later
     * changes to them by the caller show up in this request.
     */
    public ChangeUpStreamReq(UserId tId, String sCdnIp, String sNextIp, int iChangeReason, Map<String, String> mBlockInfo, int iCalcTime, int iStreamType, int iAppid, String sStreamName, Map<String, String> mMiscInfo) {
        this.tId = tId;
        this.sCdnIp = sCdnIp;
        this.sNextIp = sNextIp;
        this.iChangeReason = iChangeReason;
        this.mBlockInfo = mBlockInfo;
        this.iCalcTime = iCalcTime;
        this.iStreamType = iStreamType;
        this.iAppid = iAppid;
        this.sStreamName = sStreamName;
        this.mMiscInfo = mMiscInfo;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Produces one byte array from writeTo and stores it in the parcel. The flags argument is not
     * consulted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Decodes the byte array from writeToParcel into a new instance via readFrom. Field
     * initializers such as the empty strings serve as the starting values.
     */
    public static final Creator<ChangeUpStreamReq> CREATOR = new Creator<ChangeUpStreamReq>() {
        public ChangeUpStreamReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ChangeUpStreamReq changeUpStreamReq = new ChangeUpStreamReq();
            changeUpStreamReq.readFrom(jceInputStream);
            return changeUpStreamReq;
        }

        public ChangeUpStreamReq[] newArray(int size) {
            return new ChangeUpStreamReq[size];
        }
    };
}
