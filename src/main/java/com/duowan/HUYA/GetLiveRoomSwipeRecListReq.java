/*
 * Holds one request for a page of swipeable live-room recommendations and converts it to and from
 * the tagged JCE binary form, with tags 0 through 11 given to the fields in declaration order.
 * writeTo and readFrom are the two halves of that form and must keep the same tag for each field.
 * writeToParcel and CREATOR carry the same bytes through an Android Parcel. equals, hashCode and
 * display walk the twelve fields in the same order, and the three static cache fields are shared
 * by every instance and filled lazily by readFrom.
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

public class GetLiveRoomSwipeRecListReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    public int iGameId = 0;
    public int iPageNum = 0;
    public long lHostUid = 0L;
    public int iFreeFlowFlag = 0;
    @Nullable
    public ArrayList<Long> vExposedPids = null;
    public int iFromType = 0;
    @Nullable
    public String sFilterTagId = "";
    @Nullable
    public String sGuaranteedContext = "";
    public int iIpStack = 0;
    public int iRequestScene = 0;
    @Nullable
    public Map<String, String> mpExtArgs = null;
    /**
     * Static prototypes that readFrom hands to the stream so it knows what type to decode for tags
     * 0, 5 and 11; each is created on the first read and reused by every later read on any
     * instance.
     */
    public static UserId cache_tId;
    public static ArrayList<Long> cache_vExposedPids;
    public static Map<String, String> cache_mpExtArgs;

    public GetLiveRoomSwipeRecListReq() {

    }

    /**
     * Stores every argument as given, with no copying or null checks, so the list and the map stay
     * shared with the caller.
     */
    public GetLiveRoomSwipeRecListReq(UserId tId, int iGameId, int iPageNum, long lHostUid, int iFreeFlowFlag, ArrayList<Long> vExposedPids, int iFromType, String sFilterTagId, String sGuaranteedContext, int iIpStack, int iRequestScene, Map<String, String> mpExtArgs) {
        this.tId = tId;
        this.iGameId = iGameId;
        this.iPageNum = iPageNum;
        this.lHostUid = lHostUid;
        this.iFreeFlowFlag = iFreeFlowFlag;
        this.vExposedPids = vExposedPids;
        this.iFromType = iFromType;
        this.sFilterTagId = sFilterTagId;
        this.sGuaranteedContext = sGuaranteedContext;
        this.iIpStack = iIpStack;
        this.iRequestScene = iRequestScene;
        this.mpExtArgs = mpExtArgs;
    }

    /**
     * Object.clone makes a shallow copy, so the clone and the original share tId, the exposed-id
     * list and the ext-args map; null comes back only if cloning is refused.
     */
    public Object clone() {
        Object result = null;

        try {
            Object cloned = super.clone();
            return cloned;
        } catch (CloneNotSupportedException e) {
            return result;
        }
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.iGameId, "iGameId");
        displayer.display(this.iPageNum, "iPageNum");
        displayer.display(this.lHostUid, "lHostUid");
        displayer.display(this.iFreeFlowFlag, "iFreeFlowFlag");
        displayer.display(this.vExposedPids, "vExposedPids");
        displayer.display(this.iFromType, "iFromType");
        displayer.display(this.sFilterTagId, "sFilterTagId");
        displayer.display(this.sGuaranteedContext, "sGuaranteedContext");
        displayer.display(this.iIpStack, "iIpStack");
        displayer.display(this.iRequestScene, "iRequestScene");
        displayer.display(this.mpExtArgs, "mpExtArgs");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (GetLiveRoomSwipeRecListReq.class != o.getClass()) {
            return false;
        } else {
            GetLiveRoomSwipeRecListReq other = (GetLiveRoomSwipeRecListReq) o;
            // Compares the fields in declaration order and stops at the first one that differs.
            return !JceUtil.equals(this.tId, other.tId) ? false : (!JceUtil.equals(this.iGameId, other.iGameId) ? false : (!JceUtil.equals(this.iPageNum, other.iPageNum) ? false : (!JceUtil.equals(this.lHostUid, other.lHostUid) ? false : (!JceUtil.equals(this.iFreeFlowFlag, other.iFreeFlowFlag) ? false : (!JceUtil.equals(this.vExposedPids, other.vExposedPids) ? false : (!JceUtil.equals(this.iFromType, other.iFromType) ? false : (!JceUtil.equals(this.sFilterTagId, other.sFilterTagId) ? false : (!JceUtil.equals(this.sGuaranteedContext, other.sGuaranteedContext) ? false : (!JceUtil.equals(this.iIpStack, other.iIpStack) ? false : (!JceUtil.equals(this.iRequestScene, other.iRequestScene) ? false : JceUtil.equals(this.mpExtArgs, other.mpExtArgs)))))))))));
        }
    }

    /**
     * Hashes the same twelve fields that equals compares, so equal requests give equal hash codes.
     */
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.iPageNum), JceUtil.hashCode(this.lHostUid), JceUtil.hashCode(this.iFreeFlowFlag), JceUtil.hashCode(this.vExposedPids), JceUtil.hashCode(this.iFromType), JceUtil.hashCode(this.sFilterTagId), JceUtil.hashCode(this.sGuaranteedContext), JceUtil.hashCode(this.iIpStack), JceUtil.hashCode(this.iRequestScene), JceUtil.hashCode(this.mpExtArgs)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }

        // The false flag marks every tag here as optional. Each primitive read below passes in its
        // current value, which the stream returns when that tag is absent; in CREATOR this is the
        // declared default, for example 0 for iGameId.
        this.tId = stream.read(cache_tId, 0, false);
        this.iGameId = stream.read(this.iGameId, 1, false);
        this.iPageNum = stream.read(this.iPageNum, 2, false);
        this.lHostUid = stream.read(this.lHostUid, 3, false);
        this.iFreeFlowFlag = stream.read(this.iFreeFlowFlag, 4, false);
        if (null == cache_vExposedPids) {
            cache_vExposedPids = new ArrayList();
            // The single 0L element only serves as a template telling the stream that tag 5 holds
            // Long values.
            Long pid = 0L;
            cache_vExposedPids.add(pid);
        }

        this.vExposedPids = (ArrayList) stream.read(cache_vExposedPids, 5, false);
        this.iFromType = stream.read(this.iFromType, 6, false);
        this.sFilterTagId = stream.readString(7, false);
        this.sGuaranteedContext = stream.readString(8, false);
        this.iIpStack = stream.read(this.iIpStack, 9, false);
        this.iRequestScene = stream.read(this.iRequestScene, 10, false);
        if (null == cache_mpExtArgs) {
            cache_mpExtArgs = new HashMap();
            // The one entry of empty strings likewise marks tag 11 as a map from String to String.
            String key = "";
            String value = "";
            cache_mpExtArgs.put(key, value);
        }

        this.mpExtArgs = (Map) stream.read(cache_mpExtArgs, 11, false);
    }

    /**
     * Null reference fields are skipped rather than written, while the primitives are always
     * written. A request left at its defaults with tId nulled still carries tags 1 to 4, 6, 9 and
     * 10, plus tags 7 and 8 as empty strings.
     */
    public void writeTo(JceOutputStream stream) {
        if (null != this.tId) {
            stream.write(this.tId, 0);
        }

        stream.write(this.iGameId, 1);
        stream.write(this.iPageNum, 2);
        stream.write(this.lHostUid, 3);
        stream.write(this.iFreeFlowFlag, 4);
        if (null != this.vExposedPids) {
            stream.write(this.vExposedPids, 5);
        }

        stream.write(this.iFromType, 6);
        if (null != this.sFilterTagId) {
            stream.write(this.sFilterTagId, 7);
        }

        if (null != this.sGuaranteedContext) {
            stream.write(this.sGuaranteedContext, 8);
        }

        stream.write(this.iIpStack, 9);
        stream.write(this.iRequestScene, 10);
        if (null != this.mpExtArgs) {
            stream.write(this.mpExtArgs, 11);
        }

    }

    public String className() {
        return "HUYA.GetLiveRoomSwipeRecListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveRoomSwipeRecListReq";
    }

    /**
     * Rebuilds a request from the byte array that writeToParcel stored. warp loads the bytes into
     * a JceInputStream, and readFrom decodes them into a fresh default instance, so absent
     * primitive tags keep their declared defaults.
     */
    public static final Creator<GetLiveRoomSwipeRecListReq> CREATOR = new Creator<GetLiveRoomSwipeRecListReq>() {
        public GetLiveRoomSwipeRecListReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            final JceInputStream _is = new JceInputStream();
            _is.warp(data);
            final GetLiveRoomSwipeRecListReq result = new GetLiveRoomSwipeRecListReq();
            result.readFrom(_is);
            return result;
        }

        public GetLiveRoomSwipeRecListReq[] newArray(int size) {
            return new GetLiveRoomSwipeRecListReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; the whole object travels as one byte array from writeTo, which CREATOR
     * must read back with the same tag layout.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        final JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

}
