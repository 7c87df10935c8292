/*
 * Holds one page of a recommended hot-video response and converts it between the JCE tag-based
 * format and Android parcels. writeTo writes each field under a fixed tag from 0 to 7, and
 * readFrom reads the same tags back, so these tag numbers must match whatever produced or consumes
 * the bytes. writeToParcel stores the JCE bytes as one byte array, and CREATOR rebuilds a fresh
 * instance from that array through readFrom. equals, hashCode and display all cover the same eight
 * fields.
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

public class GetRecHotVideoListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads back the single byte array that writeToParcel stored, then fills a new instance
     * through readFrom, so the parcel layout is exactly one JCE-encoded array.
     */
    public static final Creator<GetRecHotVideoListRsp> CREATOR = new Creator<GetRecHotVideoListRsp>() {
        @Override
        public GetRecHotVideoListRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            GetRecHotVideoListRsp result = new GetRecHotVideoListRsp();
            result.readFrom(inputStream);
            return result;
        }

        @Override
        public GetRecHotVideoListRsp[] newArray(int size) {
            return new GetRecHotVideoListRsp[size];
        }
    };
    /**
     * Templates shared by all instances and created on the first readFrom; they tell the reader
     * the element, struct, or key and value types of the matching fields.
     */
    public static ArrayList<RecVideoGroup> cache_vRecVideoGroup;
    public static RecVideoGroup cache_tRecVideoList;
    public static ArrayList<VideoTagInfo> cache_vTags;
    public static Map<Long, Integer> cache_mapUserRelation;

    /**
     * 翻页视频列表
     */
    @Nullable
    public ArrayList<RecVideoGroup> vRecVideoGroup = null;
    /**
     * 特殊视频
     */
    @Nullable
    public RecVideoGroup tRecVideoList = null;
    /**
     * 0表示无下一页，1表示有下一页
     */
    public int iLeftFlag = 0;
    /**
     * 本次刷信channel
     */
    @Nullable
    public String sChannel = "";
    @Nullable
    public ArrayList<VideoTagInfo> vTags = null;
    @Nullable
    public String sDate = "";
    public int iPageNumber = 0;
    @Nullable
    public Map<Long, Integer> mapUserRelation = null;

    /**
     * Starts from the field defaults: null lists, map and struct, empty strings and zero numbers;
     * readFrom overwrites them from the stream.
     */
    public GetRecHotVideoListRsp() {
    }

    public GetRecHotVideoListRsp(
            ArrayList<RecVideoGroup> vRecVideoGroup,
            RecVideoGroup tRecVideoList,
            int iLeftFlag,
            String sChannel,
            ArrayList<VideoTagInfo> vTags,
            String sDate,
            int iPageNumber,
            Map<Long, Integer> mapUserRelation) {
        this.vRecVideoGroup = vRecVideoGroup;
        this.tRecVideoList = tRecVideoList;
        this.iLeftFlag = iLeftFlag;
        this.sChannel = sChannel;
        this.vTags = vTags;
        this.sDate = sDate;
        this.iPageNumber = iPageNumber;
        this.mapUserRelation = mapUserRelation;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);

        jceDisplayer.display(vRecVideoGroup, "vRecVideoGroup");
        jceDisplayer.display(tRecVideoList, "tRecVideoList");
        jceDisplayer.display(iLeftFlag, "iLeftFlag");
        jceDisplayer.display(sChannel, "sChannel");
        jceDisplayer.display(vTags, "vTags");
        jceDisplayer.display(sDate, "sDate");
        jceDisplayer.display(iPageNumber, "iPageNumber");
        jceDisplayer.display(mapUserRelation, "mapUserRelation");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && GetRecHotVideoListRsp.class == o.getClass()) {
            GetRecHotVideoListRsp t = (GetRecHotVideoListRsp) o;
            return
                    JceUtil.equals(vRecVideoGroup, t.vRecVideoGroup) && JceUtil.equals(tRecVideoList, t.tRecVideoList) && JceUtil
                            .equals(iLeftFlag, t.iLeftFlag) && JceUtil.equals(sChannel, t.sChannel) && JceUtil.equals(vTags, t.vTags)
                            && JceUtil.equals(sDate, t.sDate) && JceUtil.equals(iPageNumber, t.iPageNumber) && JceUtil
                            .equals(mapUserRelation, t.mapUserRelation);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {

        // Hashes the same eight fields that equals compares, so equal objects produce equal
        // hashes.
        return Arrays.hashCode(
                new int[]{
                        JceUtil.hashCode(vRecVideoGroup),
                        JceUtil.hashCode(tRecVideoList),
                        JceUtil.hashCode(iLeftFlag),
                        JceUtil.hashCode(sChannel),
                        JceUtil.hashCode(vTags),
                        JceUtil.hashCode(sDate),
                        JceUtil.hashCode(iPageNumber),
                        JceUtil.hashCode(mapUserRelation)
                });
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        // The one-element list marks RecVideoGroup as the element type for tag 0; it is built once
        // and reused on every later call.
        if (cache_vRecVideoGroup == null) {
            cache_vRecVideoGroup = new ArrayList<>();
            cache_vRecVideoGroup.add(new RecVideoGroup());
        }
        this.vRecVideoGroup = jceInputStream.read(cache_vRecVideoGroup, 0, false);

        if (cache_tRecVideoList == null) {
            cache_tRecVideoList = new RecVideoGroup();
        }
        this.tRecVideoList = jceInputStream.read(cache_tRecVideoList, 1, false);

        // The current value is passed as the default for tag 2, so on a fresh object a missing tag
        // leaves 0.
        this.iLeftFlag = jceInputStream.read(this.iLeftFlag, 2, false);

        this.sChannel = jceInputStream.readString(3, false);

        if (cache_vTags == null) {
            cache_vTags = new ArrayList<>();
            cache_vTags.add(new VideoTagInfo());
        }
        this.vTags = jceInputStream.read(cache_vTags, 4, false);

        this.sDate = jceInputStream.readString(5, false);

        this.iPageNumber = jceInputStream.read(this.iPageNumber, 6, false);

        // The template map holds a single entry, 0L to 0, which gives the reader Long keys and
        // Integer values for tag 7.
        if (cache_mapUserRelation == null) {
            cache_mapUserRelation = new HashMap<>();

            Long kItem7 = 0l;
            Integer vItem7 = 0;
            cache_mapUserRelation.put(kItem7, vItem7);
        }
        this.mapUserRelation = jceInputStream.read(cache_mapUserRelation, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {

        // Null reference fields are skipped, so their tags are absent from the output and readFrom
        // then treats them as missing; the int fields at tags 2 and 6 are always written.
        if (vRecVideoGroup != null) {
            jceOutputStream.write(vRecVideoGroup, 0);
        }

        if (tRecVideoList != null) {
            jceOutputStream.write(tRecVideoList, 1);
        }

        jceOutputStream.write(iLeftFlag, 2);

        if (sChannel != null) {
            jceOutputStream.write(sChannel, 3);
        }

        if (vTags != null) {
            jceOutputStream.write(vTags, 4);
        }

        if (sDate != null) {
            jceOutputStream.write(sDate, 5);
        }

        jceOutputStream.write(iPageNumber, 6);

        if (mapUserRelation != null) {
            jceOutputStream.write(mapUserRelation, 7);


        }
    }


    /**
     * Returns the fixed short, HUYA-qualified name of this struct; fullClassName returns the Java
     * class name.
     */
    public String className() {
        return "HUYA.GetRecHotVideoListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRecHotVideoListRsp";
    }
}
