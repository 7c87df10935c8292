/*
 * Holds the fields of a request for the community tabs of a game and converts them to and from JCE
 * binary form. Fields map to tags 0 to 6 in the same order in writeTo and readFrom. The three int
 * fields are always written, while the object, map and byte array fields are written only when
 * non-null. readFrom relies on static template objects that are created on first use and shared by
 * all instances. writeToParcel and CREATOR carry the encoded bytes through a Parcel.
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

public class GetCommunityTabByGameReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;
    public int iGameId = 0;
    public int iFreeFlag = 0;
    public int iIpStack = 0;
    @Nullable
    public Map<String, String> mpExtInfo = null;
    @Nullable
    public byte[] vBannerContext = null;
    @Nullable
    public AdvertMonitorInfo tDeviceInfo = null;

    public GetCommunityTabByGameReq() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        // Null if super.clone threw CloneNotSupportedException.
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(tId, "tId");
        _ds.display(iGameId, "iGameId");
        _ds.display(iFreeFlag, "iFreeFlag");
        _ds.display(iIpStack, "iIpStack");
        _ds.display(mpExtInfo, "mpExtInfo");
        _ds.display(vBannerContext, "vBannerContext");
        _ds.display(tDeviceInfo, "tDeviceInfo");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can match. The seven fields are then compared
        // pairwise through JceUtil.
        if (null == obj || GetCommunityTabByGameReq.class != obj.getClass()) {
            return false;
        }
        GetCommunityTabByGameReq t = (GetCommunityTabByGameReq) obj;
        return (JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.iGameId, t.iGameId)
                && JceUtil.equals(this.iFreeFlag, t.iFreeFlag)
                && JceUtil.equals(this.iIpStack, t.iIpStack)
                && JceUtil.equals(this.mpExtInfo, t.mpExtInfo)
                && JceUtil.equals(this.vBannerContext, t.vBannerContext)
                && JceUtil.equals(this.tDeviceInfo, t.tDeviceInfo));
    }

    @Override
    public int hashCode() {
        // The seven field hashes are packed into an int array and combined by Arrays.hashCode, so
        // the hash covers the same fields as equals.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.iGameId),
                JceUtil.hashCode(this.iFreeFlag),
                JceUtil.hashCode(this.iIpStack),
                JceUtil.hashCode(this.mpExtInfo),
                JceUtil.hashCode(this.vBannerContext),
                JceUtil.hashCode(this.tDeviceInfo)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The template only tells the stream what type tag 0 holds. It is created once and shared
        // by every instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // The current field value is passed as the fallback for each optional primitive tag.
        this.iGameId = _is.read(this.iGameId, 1, false);
        this.iFreeFlag = _is.read(this.iFreeFlag, 2, false);
        this.iIpStack = _is.read(this.iIpStack, 3, false);
        // The template map holds one empty-string key and value. They only mark tag 4 as a map
        // from String to String.
        if (cache_mpExtInfo == null) {
            cache_mpExtInfo = new HashMap<>();
            String _k = "";
            String _v = "";
            cache_mpExtInfo.put(_k, _v);
        }
        this.mpExtInfo = _is.read(cache_mpExtInfo, 4, false);
        // A one-element byte array marks tag 5 as a byte array. Its zero byte serves only as the
        // template, not as request data.
        if (cache_vBannerContext == null) {
            cache_vBannerContext = new byte[1];
            byte vBannerContext_itemL = (byte) 0;
            cache_vBannerContext[0] = vBannerContext_itemL;
        }
        this.vBannerContext = _is.read(cache_vBannerContext, 5, false);
        // Template for tag 6, built once and shared like the others.
        if (cache_tDeviceInfo == null) {
            cache_tDeviceInfo = new AdvertMonitorInfo();
        }
        this.tDeviceInfo = _is.read(cache_tDeviceInfo, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null references leave their tag out. For example, a request built with only the ints set
        // encodes just tags 1, 2 and 3.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iGameId, 1);
        _os.write(this.iFreeFlag, 2);
        _os.write(this.iIpStack, 3);
        if (null != this.mpExtInfo) {
            _os.write(this.mpExtInfo, 4);
        }
        if (null != this.vBannerContext) {
            _os.write(this.vBannerContext, 5);
        }
        if (null != this.tDeviceInfo) {
            _os.write(this.tDeviceInfo, 6);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the result as one byte array, which CREATOR reads
        // back.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Stores the given references without copying, so later changes the caller makes to the map,
     * the byte array or the objects show up in this request.
     */
    public GetCommunityTabByGameReq(UserId tId, int iGameId, int iFreeFlag, int iIpStack, Map<String, String> mpExtInfo, byte[] vBannerContext, AdvertMonitorInfo tDeviceInfo) {
        this.tId = tId;
        this.iGameId = iGameId;
        this.iFreeFlag = iFreeFlag;
        this.iIpStack = iIpStack;
        this.mpExtInfo = mpExtInfo;
        this.vBannerContext = vBannerContext;
        this.tDeviceInfo = tDeviceInfo;
    }

    public String className() {
        return "HUYA.GetCommunityTabByGameReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetCommunityTabByGameReq";
    }

    public static final Creator<GetCommunityTabByGameReq> CREATOR = new Creator<GetCommunityTabByGameReq>() {
        @Override
        public GetCommunityTabByGameReq createFromParcel(Parcel in) {
            // Decodes the byte array from writeToParcel into a new instance via readFrom.
            byte[] _bs = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bs);
            GetCommunityTabByGameReq _s = new GetCommunityTabByGameReq();
            _s.readFrom(_is);
            return _s;
        }

        @Override
        public GetCommunityTabByGameReq[] newArray(int size) {
            return new GetCommunityTabByGameReq[size];
        }
    };

    /**
     * These four templates are static and shared by all instances. Each stays null until the first
     * readFrom assigns it.
     */
    public static UserId cache_tId = null;
    public static Map<String, String> cache_mpExtInfo = null;
    public static byte[] cache_vBannerContext = null;
    public static AdvertMonitorInfo cache_tDeviceInfo = null;

}
