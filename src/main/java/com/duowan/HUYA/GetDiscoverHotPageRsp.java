/*
 * Holds the hot page response: five independent lists named tVecHotHeader,
 * tVecHotHeaderGameSchedule, tVecDiscoverHotLeagueMatch, vVideoInfos and vActiveEventInfo, each
 * with a different element type. Each list has its own JCE tag, 0 to 4 in that order, and writeTo
 * and readFrom must keep the same tag for each list or the data will not round-trip. Parcel
 * transport wraps those bytes: writeToParcel stores the writeTo output as one byte array, and
 * CREATOR feeds it back through readFrom. Five static caches, one per list, are shared by all
 * instances and are filled lazily on the first read.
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

public class GetDiscoverHotPageRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * One template list per field, each holding a single element whose type tells the stream what
     * to build when it reads that tag; all stay null until the first readFrom.
     */
    public static ArrayList<DiscoverHotLeagueMatch> cache_tVecDiscoverHotLeagueMatch;
    public static ArrayList<DiscoverHotHeadBanner> cache_tVecHotHeader;
    public static ArrayList<DiscoverGameSchedule> cache_tVecHotHeaderGameSchedule;
    public static ArrayList<ActiveEventInfo> cache_vActiveEventInfo;
    public static ArrayList<MDiscoveryItem> cache_vVideoInfos;
    public static final Creator<GetDiscoverHotPageRsp> CREATOR = new Creator<GetDiscoverHotPageRsp>() {
        @Override
        public GetDiscoverHotPageRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            // The stream reads the parcel's byte array, which has to be the output written by
            // writeToParcel.
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            GetDiscoverHotPageRsp getDiscoverHotPageRsp = new GetDiscoverHotPageRsp();
            getDiscoverHotPageRsp.readFrom(inputStream);
            return getDiscoverHotPageRsp;
        }

        // Only allocates the array; its slots start as null.
        public GetDiscoverHotPageRsp[] newArray(int size) {
            return new GetDiscoverHotPageRsp[size];
        }
    };

    @Nullable
    public ArrayList<DiscoverHotHeadBanner> tVecHotHeader = null;
    @Nullable
    public ArrayList<DiscoverGameSchedule> tVecHotHeaderGameSchedule = null;
    @Nullable
    public ArrayList<DiscoverHotLeagueMatch> tVecDiscoverHotLeagueMatch = null;
    @Nullable
    public ArrayList<MDiscoveryItem> vVideoInfos = null;
    @Nullable
    public ArrayList<ActiveEventInfo> vActiveEventInfo = null;

    public GetDiscoverHotPageRsp() {
    }

    /**
     * Stores the given lists by reference without copying them, and accepts null for any of them.
     */
    public GetDiscoverHotPageRsp(ArrayList<DiscoverHotHeadBanner> tVecHotHeader,
                                 ArrayList<DiscoverGameSchedule> tVecHotHeaderGameSchedule,
                                 ArrayList<DiscoverHotLeagueMatch> tVecDiscoverHotLeagueMatch,
                                 ArrayList<MDiscoveryItem> vVideoInfos,
                                 ArrayList<ActiveEventInfo> vActiveEventInfo) {
        this.tVecHotHeader = tVecHotHeader;
        this.tVecHotHeaderGameSchedule = tVecHotHeaderGameSchedule;
        this.tVecDiscoverHotLeagueMatch = tVecDiscoverHotLeagueMatch;
        this.vVideoInfos = vVideoInfos;
        this.vActiveEventInfo = vActiveEventInfo;
    }

    public String className() {
        return "HUYA.GetDiscoverHotPageRsp";
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetDiscoverHotPageRsp";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        // The whole struct becomes a single byte array, which is the only thing this class puts
        // into the parcel.
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    /**
     * Any CloneNotSupportedException is swallowed, and null is returned in that case.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    /**
     * Fields are appended in tag order, each labeled with its own name, at the given indent level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tVecHotHeader, "tVecHotHeader");
        jceDisplayer.display(this.tVecHotHeaderGameSchedule, "tVecHotHeaderGameSchedule");
        jceDisplayer.display(this.tVecDiscoverHotLeagueMatch, "tVecDiscoverHotLeagueMatch");
        jceDisplayer.display(this.vVideoInfos, "vVideoInfos");
        jceDisplayer.display(this.vActiveEventInfo, "vActiveEventInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match is required, and the five lists are compared in tag order, stopping
        // at the first difference.
        if (o != null && GetDiscoverHotPageRsp.class == o.getClass()) {
            GetDiscoverHotPageRsp getDiscoverHotPageRsp = (GetDiscoverHotPageRsp) o;
            return JceUtil.equals(this.tVecHotHeader, getDiscoverHotPageRsp.tVecHotHeader)
                    && JceUtil.equals(this.tVecHotHeaderGameSchedule, getDiscoverHotPageRsp.tVecHotHeaderGameSchedule)
                    && JceUtil.equals(this.tVecDiscoverHotLeagueMatch, getDiscoverHotPageRsp.tVecDiscoverHotLeagueMatch)
                    && JceUtil.equals(this.vVideoInfos, getDiscoverHotPageRsp.vVideoInfos)
                    && JceUtil.equals(this.vActiveEventInfo, getDiscoverHotPageRsp.vActiveEventInfo);
        }
        return false;
    }

    public int hashCode() {
        // Combines the hashes of the same five fields that equals checks, so equal responses have
        // equal hashes.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tVecHotHeader), JceUtil.hashCode(this.tVecHotHeaderGameSchedule),
                JceUtil.hashCode(this.tVecDiscoverHotLeagueMatch), JceUtil.hashCode(this.vVideoInfos),
                JceUtil.hashCode(this.vActiveEventInfo)
        });
    }

    public void readFrom(JceInputStream inputStream) {
        // Each cache is built just before its own read, so a template exists the first time any
        // instance decodes that tag.
        if (cache_tVecHotHeader == null) {
            cache_tVecHotHeader = new ArrayList<>();
            cache_tVecHotHeader.add(new DiscoverHotHeadBanner());
        }
        // The tag is optional, so a response that is missing any of these lists still decodes.
        this.tVecHotHeader = inputStream.read(cache_tVecHotHeader, 0, false);
        if (cache_tVecHotHeaderGameSchedule == null) {
            cache_tVecHotHeaderGameSchedule = new ArrayList<>();
            cache_tVecHotHeaderGameSchedule.add(new DiscoverGameSchedule());
        }
        this.tVecHotHeaderGameSchedule = inputStream.read(cache_tVecHotHeaderGameSchedule, 1, false);
        if (cache_tVecDiscoverHotLeagueMatch == null) {
            cache_tVecDiscoverHotLeagueMatch = new ArrayList<>();
            cache_tVecDiscoverHotLeagueMatch.add(new DiscoverHotLeagueMatch());
        }
        this.tVecDiscoverHotLeagueMatch = inputStream.read(cache_tVecDiscoverHotLeagueMatch, 2, false);
        if (cache_vVideoInfos == null) {
            cache_vVideoInfos = new ArrayList<>();
            cache_vVideoInfos.add(new MDiscoveryItem());
        }
        this.vVideoInfos = inputStream.read(cache_vVideoInfos, 3, false);
        if (cache_vActiveEventInfo == null) {
            cache_vActiveEventInfo = new ArrayList<>();
            cache_vActiveEventInfo.add(new ActiveEventInfo());
        }
        // Tag 4 is read last, matching the order in which writeTo emits the tags.
        this.vActiveEventInfo = inputStream.read(cache_vActiveEventInfo, 4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Each null list is skipped, so a response with only vVideoInfos set writes tag 3 alone.
        ArrayList<DiscoverHotHeadBanner> arrayList = this.tVecHotHeader;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 0);
        }
        ArrayList<DiscoverGameSchedule> arrayList2 = this.tVecHotHeaderGameSchedule;
        if (arrayList2 != null) {
            jceOutputStream.write(arrayList2, 1);
        }
        ArrayList<DiscoverHotLeagueMatch> arrayList3 = this.tVecDiscoverHotLeagueMatch;
        if (arrayList3 != null) {
            jceOutputStream.write(arrayList3, 2);
        }
        ArrayList<MDiscoveryItem> arrayList4 = this.vVideoInfos;
        if (arrayList4 != null) {
            jceOutputStream.write(arrayList4, 3);
        }
        ArrayList<ActiveEventInfo> arrayList5 = this.vActiveEventInfo;
        if (arrayList5 != null) {
            jceOutputStream.write(arrayList5, 4);
        }
    }
}
