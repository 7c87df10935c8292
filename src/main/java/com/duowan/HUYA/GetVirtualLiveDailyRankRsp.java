/*
 * Carries a daily ranking reply: a title, a list of rank items, one separate rank item and a map
 * from long keys to character info. It converts that reply to and from the JCE tagged binary
 * format. readFrom and writeTo use the same tag numbers, 0 to 3. The Parcelable support wraps that
 * same encoding in a byte array, so a parcel round trip is also a JCE round trip. The static
 * cache_ fields are shared by every instance and are filled lazily on the first readFrom call.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetVirtualLiveDailyRankRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance by unwrapping the byte array that writeToParcel stored and decoding it
     * with readFrom; the two must stay paired or parcels will not decode.
     */
    public static final Creator<GetVirtualLiveDailyRankRsp> CREATOR = new Creator<GetVirtualLiveDailyRankRsp>() {
        public GetVirtualLiveDailyRankRsp createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            GetVirtualLiveDailyRankRsp getVirtualLiveDailyRankRsp = new GetVirtualLiveDailyRankRsp();
            getVirtualLiveDailyRankRsp.readFrom(jceInputStream);
            return getVirtualLiveDailyRankRsp;
        }

        public GetVirtualLiveDailyRankRsp[] newArray(int size) {
            return new GetVirtualLiveDailyRankRsp[size];
        }
    };
    // Prototype values that tell readFrom which nested types to decode.
    public static ArrayList<VirtualLiveRankItem> cache_vItems;
    public static VirtualLiveRankItem cache_tUserRank;
    public static Map<Long, VirtualCharacterInfo> cache_mpTopCharacterInfo;

    public Map<Long, VirtualCharacterInfo> mpTopCharacterInfo = null;
    public String sTitle = "";
    public VirtualLiveRankItem tUserRank = null;
    public ArrayList<VirtualLiveRankItem> vItems = null;

    /**
     * Leaves sTitle as the empty string and the other three fields null, because each setter call
     * passes a field its own current value.
     */
    public GetVirtualLiveDailyRankRsp() {
        setSTitle("");
        setVItems(this.vItems);
        setTUserRank(this.tUserRank);
        setMpTopCharacterInfo(this.mpTopCharacterInfo);
    }

    public GetVirtualLiveDailyRankRsp(String sTitle, ArrayList<VirtualLiveRankItem> vItems, VirtualLiveRankItem virtualLiveRankItem, Map<Long, VirtualCharacterInfo> mpTopCharacterInfo) {
        setSTitle(sTitle);
        setVItems(vItems);
        setTUserRank(virtualLiveRankItem);
        setMpTopCharacterInfo(mpTopCharacterInfo);
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same list, map and rank item
     * objects with the original; the null branch cannot be reached while the class implements
     * Cloneable.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.GetVirtualLiveDailyRankRsp";
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.vItems, "vItems");
        jceDisplayer.display(this.tUserRank, "tUserRank");
        jceDisplayer.display(this.mpTopCharacterInfo, "mpTopCharacterInfo");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check means a subclass instance is never equal to this class, even when
        // its field values match.
        if (obj != null && GetVirtualLiveDailyRankRsp.class == obj.getClass()) {
            GetVirtualLiveDailyRankRsp getVirtualLiveDailyRankRsp = (GetVirtualLiveDailyRankRsp) obj;
            return JceUtil.equals(this.sTitle, getVirtualLiveDailyRankRsp.sTitle) && JceUtil.equals(this.vItems, getVirtualLiveDailyRankRsp.vItems) && JceUtil.equals(this.tUserRank, getVirtualLiveDailyRankRsp.tUserRank) && JceUtil.equals(this.mpTopCharacterInfo, getVirtualLiveDailyRankRsp.mpTopCharacterInfo);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVirtualLiveDailyRankRsp";
    }

    public Map<Long, VirtualCharacterInfo> getMpTopCharacterInfo() {
        return this.mpTopCharacterInfo;
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public VirtualLiveRankItem getTUserRank() {
        return this.tUserRank;
    }

    public ArrayList<VirtualLiveRankItem> getVItems() {
        return this.vItems;
    }

    public int hashCode() {
        // Combines the same four fields that equals compares, so equal objects produce equal
        // hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.vItems), JceUtil.hashCode(this.tUserRank), JceUtil.hashCode(this.mpTopCharacterInfo)});
    }

    /**
     * Each field is optional (false flag) and is read by the same tag writeTo uses; the prototype
     * objects tell the stream which element types to build.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setSTitle(jceInputStream.readString(0, false));
        if (cache_vItems == null) {
            cache_vItems = new ArrayList();
            cache_vItems.add(new VirtualLiveRankItem());
        }
        setVItems((ArrayList) jceInputStream.read(cache_vItems, 1, false));
        if (cache_tUserRank == null) {
            cache_tUserRank = new VirtualLiveRankItem();
        }
        setTUserRank(jceInputStream.read(cache_tUserRank, 2, false));
        // The map prototype needs one entry so that its key and value types can be seen; the
        // values in that entry carry no meaning.
        if (cache_mpTopCharacterInfo == null) {
            cache_mpTopCharacterInfo = new HashMap();
            Long valueOf = Long.valueOf(0);
            VirtualCharacterInfo virtualCharacterInfo = new VirtualCharacterInfo();
            cache_mpTopCharacterInfo.put(valueOf, virtualCharacterInfo);
        }
        setMpTopCharacterInfo((Map) jceInputStream.read(cache_mpTopCharacterInfo, 3, false));
    }

    public void setMpTopCharacterInfo(Map<Long, VirtualCharacterInfo> mpTopCharacterInfo) {
        this.mpTopCharacterInfo = mpTopCharacterInfo;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public void setTUserRank(VirtualLiveRankItem virtualLiveRankItem) {
        this.tUserRank = virtualLiveRankItem;
    }

    public void setVItems(ArrayList<VirtualLiveRankItem> vItems) {
        this.vItems = vItems;
    }

    /**
     * Null fields are skipped rather than written, so a reader finds that tag absent; the tag
     * numbers here must match readFrom.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sTitle != null) {
            jceOutputStream.write(this.sTitle, 0);
        }
        if (this.vItems != null) {
            jceOutputStream.write(this.vItems, 1);
        }
        if (this.tUserRank != null) {
            jceOutputStream.write(this.tUserRank, 2);
        }
        if (this.mpTopCharacterInfo != null) {
            jceOutputStream.write(this.mpTopCharacterInfo, 3);
        }
    }

    /**
     * Encodes the whole struct into one byte array and stores only that; flags are ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
