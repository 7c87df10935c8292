/*
 * Holds an ad request for a live room: a user id, a presenter, a game id, lists of positions,
 * orientations and last advert ids, an SDK info string, device info and a string map. writeTo and
 * readFrom use tags 0 to 4 and 6 to 9; tag 5 is neither written nor read, and each tag must match
 * between the two methods. Six static caches serve as decode templates shared by all instances.
 * Parcel transport wraps the Jce encoding in one byte array and decodes it back through CREATOR
 * and readFrom.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetLiveRoomAppAdsReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Left out of the output as tag 0 when null.
     */
    @Nullable
    public UserId tId = null;
    public long lPresenter = 0;

    public int iGameId = 0;

    /**
     * A list of Integer values under tag 3; if null it is not written.
     */
    @Nullable
    public ArrayList<Integer> vPositions = null;

    @Nullable
    public ArrayList<Integer> vOrientations = null;

    @Nullable
    public ArrayList<String> vLastAdvertiseId = null;

    @Nullable
    public String sSdkInfo = "";
    /**
     * Optional struct under tag 8, decoded through the shared cache_tDeviceInfo template.
     */
    @Nullable
    public AdvertMonitorInfo tDeviceInfo = null;

    /**
     * Written and read as a string-to-string map under tag 9, and skipped when null.
     */
    @Nullable
    public Map<String, String> mEvn = null;

    public GetLiveRoomAppAdsReq() {

    }

    /**
     * Stores every argument as given, so the lists and map remain shared with the caller.
     */
    public GetLiveRoomAppAdsReq(UserId tId, long lPresenter, int iGameId, ArrayList<Integer> vPositions, ArrayList<Integer> vOrientations, ArrayList<String> vLastAdvertiseId, String sSdkInfo, AdvertMonitorInfo tDeviceInfo, Map<String, String> mEvn) {
        this.tId = tId;
        this.lPresenter = lPresenter;
        this.iGameId = iGameId;
        this.vPositions = vPositions;
        this.vOrientations = vOrientations;
        this.vLastAdvertiseId = vLastAdvertiseId;
        this.sSdkInfo = sSdkInfo;
        this.tDeviceInfo = tDeviceInfo;
        this.mEvn = mEvn;
    }

    public String className() {
        return "HUYA.GetLiveRoomAppAdsReq";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(builder, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPresenter, "lPresenter");
        jceDisplayer.display(this.iGameId, "iGameId");
        jceDisplayer.display(this.vPositions, "vPositions");
        jceDisplayer.display(this.vOrientations, "vOrientations");
        jceDisplayer.display(this.vLastAdvertiseId, "vLastAdvertiseId");
        jceDisplayer.display(this.sSdkInfo, "sSdkInfo");
        jceDisplayer.display(this.tDeviceInfo, "tDeviceInfo");
        jceDisplayer.display(this.mEvn, "mEvn");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Only an object of exactly this class can be equal.
        if (GetLiveRoomAppAdsReq.class != o.getClass()) {
            return false;
        }
        GetLiveRoomAppAdsReq getLiveRoomAppAdsReq = (GetLiveRoomAppAdsReq) o;
        // Equality needs all nine fields to match through JceUtil; hashCode uses the same nine
        // values so equal requests hash alike.
        if (!JceUtil.equals(this.tId, getLiveRoomAppAdsReq.tId) || !JceUtil.equals(this.lPresenter, getLiveRoomAppAdsReq.lPresenter) || !JceUtil.equals(this.iGameId, getLiveRoomAppAdsReq.iGameId) || !JceUtil.equals(this.vPositions, getLiveRoomAppAdsReq.vPositions) || !JceUtil.equals(this.vOrientations, getLiveRoomAppAdsReq.vOrientations) || !JceUtil.equals(this.vLastAdvertiseId, getLiveRoomAppAdsReq.vLastAdvertiseId) || !JceUtil.equals(this.sSdkInfo, getLiveRoomAppAdsReq.sSdkInfo) || !JceUtil.equals(this.tDeviceInfo, getLiveRoomAppAdsReq.tDeviceInfo) || !JceUtil.equals(this.mEvn, getLiveRoomAppAdsReq.mEvn)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveRoomAppAdsReq";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPresenter), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.vPositions), JceUtil.hashCode(this.vOrientations), JceUtil.hashCode(this.vLastAdvertiseId), JceUtil.hashCode(this.sSdkInfo), JceUtil.hashCode(this.tDeviceInfo), JceUtil.hashCode(this.mEvn)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each cache is built only once, on the first readFrom, and is then reused by every later
        // read on any instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lPresenter = jceInputStream.read(this.lPresenter, 1, false);
        this.iGameId = jceInputStream.read(this.iGameId, 2, false);
        // The one-element template holding 0 tells the stream that tag 3 is a list of Integer.
        if (cache_vPositions == null) {
            cache_vPositions = new ArrayList<>();
            cache_vPositions.add(0);
        }
        this.vPositions = (ArrayList) jceInputStream.read(cache_vPositions, 3, false);
        // Same template approach for the orientation list under tag 4.
        if (cache_vOrientations == null) {
            cache_vOrientations = new ArrayList<>();
            cache_vOrientations.add(0);
        }
        this.vOrientations = (ArrayList) jceInputStream.read(cache_vOrientations, 4, false);
        // A single empty string marks tag 6 as a list of String.
        if (cache_vLastAdvertiseId == null) {
            cache_vLastAdvertiseId = new ArrayList<>();
            cache_vLastAdvertiseId.add("");
        }
        // Jumps from tag 4 to tag 6, matching writeTo, which also writes this list under tag 6.
        this.vLastAdvertiseId = (ArrayList) jceInputStream.read(cache_vLastAdvertiseId, 6, false);
        this.sSdkInfo = jceInputStream.readString(7, false);
        // A blank AdvertMonitorInfo template tells the stream which struct type tag 8 holds.
        if (cache_tDeviceInfo == null) {
            cache_tDeviceInfo = new AdvertMonitorInfo();
        }
        this.tDeviceInfo = jceInputStream.read(cache_tDeviceInfo, 8, false);
        // One empty key and value pair marks tag 9 as a map from String to String.
        if (cache_mEvn == null) {
            cache_mEvn = new HashMap<>();
            cache_mEvn.put("", "");
        }
        this.mEvn = (Map) jceInputStream.read(cache_mEvn, 9, false);
    }

    /**
     * All six caches are static, so one set of templates is shared across instances.
     */
    public static UserId cache_tId;
    public static ArrayList<Integer> cache_vPositions;
    public static ArrayList<Integer> cache_vOrientations;
    public static ArrayList<String> cache_vLastAdvertiseId;
    public static AdvertMonitorInfo cache_tDeviceInfo;
    public static Map<String, String> cache_mEvn;

    /**
     * Reference fields are written only when non-null, while presenter and game id are always
     * written under tags 1 and 2.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }
        stream.write(this.lPresenter, 1);
        stream.write(this.iGameId, 2);
        if (this.vPositions != null) {
            stream.write(this.vPositions, 3);
        }
        if (this.vOrientations != null) {
            stream.write(this.vOrientations, 4);
        }
        // Uses tag 6, matching the tag readFrom expects for this list.
        if (this.vLastAdvertiseId != null) {
            stream.write(this.vLastAdvertiseId, 6);
        }
        if (this.sSdkInfo != null) {
            stream.write(this.sSdkInfo, 7);
        }
        if (this.tDeviceInfo != null) {
            stream.write(this.tDeviceInfo, 8);
        }
        // A null map produces no tag 9, so the reader falls back for it.
        if (this.mEvn != null) {
            stream.write(this.mEvn, 9);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the Jce encoding as one byte array, which createFromParcel reads back with
     * createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return obj;
        }
    }

    public static final Creator<GetLiveRoomAppAdsReq> CREATOR = new Creator<GetLiveRoomAppAdsReq>() {
        // Decodes the parcel's byte array into a new request through warp and readFrom.
        public GetLiveRoomAppAdsReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetLiveRoomAppAdsReq getLiveRoomAppAdsReq = new GetLiveRoomAppAdsReq();
            getLiveRoomAppAdsReq.readFrom(jceInputStream);
            return getLiveRoomAppAdsReq;
        }

        // Returns a typed array of the requested size for the Parcel framework.
        public GetLiveRoomAppAdsReq[] newArray(int size) {
            return new GetLiveRoomAppAdsReq[size];
        }
    };
}
