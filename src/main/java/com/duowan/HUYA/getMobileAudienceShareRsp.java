/*
 * Holds the fields of a mobile audience share response and converts them between the JCE tagged
 * stream, an Android Parcel and a text dump. writeTo and readFrom use tags 0 to 6 in the same
 * order. The Parcel path just stores the bytes that writeTo produces and feeds them back through
 * readFrom. readFrom depends on the static cache_vItems template, which the first call creates and
 * every instance then shares.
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

/**
 * 移动观众推荐位置回包
 */
public class getMobileAudienceShareRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * When null, writeTo omits tag 0, so the encoded response then carries no item list.
     */
    @Nullable
    public ArrayList<UserRecItem> vItems = null;

    public int iHasMore = 0;

    /**
     * 样式
     */
    public int iViewType = 0;

    /**
     * 推荐类型
     */
    public int iRecType = 0;

    /**
     * 推荐标题
     */
    @Nullable
    public String sTitle = "";

    /**
     * Like sTitle, this field is skipped by writeTo when null, which leaves tag 5 absent from the
     * stream.
     */
    @Nullable
    public String sTraceId = "";

    public int iFlip = 0;

    /**
     * Returns the result of super.clone(), or null if that call throws CloneNotSupportedException,
     * since the exception is caught and ignored.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * Appends the seven fields in tag order under their own names, using one JceDisplayer at the
     * given indent level.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(builder, level);
        jceDisplayer.display(vItems, "vItems");
        jceDisplayer.display(iHasMore, "iHasMore");
        jceDisplayer.display(iViewType, "iViewType");
        jceDisplayer.display(iRecType, "iRecType");
        jceDisplayer.display(sTitle, "sTitle");
        jceDisplayer.display(sTraceId, "sTraceId");
        jceDisplayer.display(iFlip, "iFlip");
    }

    public String className() {
        return "HUYA.getMobileAudienceShareRsp";
    }

    /**
     * Requires exactly this class; the seven fields are then compared one by one through JceUtil,
     * and the comparison stops at the first mismatch.
     */
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (object == null)
            return false;
        if (getMobileAudienceShareRsp.class != object.getClass())
            return false;
        getMobileAudienceShareRsp t = (getMobileAudienceShareRsp) object;
        return (JceUtil.equals(vItems, t.vItems) && JceUtil.equals(iHasMore, t.iHasMore) && JceUtil.equals(iViewType, t.iViewType) && JceUtil.equals(iRecType, t.iRecType) && JceUtil.equals(sTitle, t.sTitle) && JceUtil.equals(sTraceId, t.sTraceId) && JceUtil.equals(iFlip, t.iFlip));
    }

    public String fullClassName() {
        return "com.duowan.HUYA.getMobileAudienceShareRsp";
    }

    /**
     * Folds the seven field hashes with Arrays.hashCode, which computes 31 times the running value
     * plus the next hash, starting from 1. The hash therefore depends on both the field values and
     * their order, matching the fields that equals compares.
     */
    public int hashCode() {
        int __result[] = new int[7];
        __result[0] = JceUtil.hashCode(vItems);
        __result[1] = JceUtil.hashCode(iHasMore);
        __result[2] = JceUtil.hashCode(iViewType);
        __result[3] = JceUtil.hashCode(iRecType);
        __result[4] = JceUtil.hashCode(sTitle);
        __result[5] = JceUtil.hashCode(sTraceId);
        __result[6] = JceUtil.hashCode(iFlip);
        return Arrays.hashCode(__result);
    }

    /**
     * Reads tags 0 to 6 as optional, in the same order that writeTo writes them.
     */
    public void readFrom(com.duowan.taf.jce.JceInputStream jceInputStream) {
        // The one UserRecItem in this shared template only tells the stream what type of element
        // tag 0 holds; it is created once, on the first read.
        if (cache_vItems == null) {
            cache_vItems = new ArrayList<>();
            UserRecItem _tmp_cache_vItems = new UserRecItem();
            cache_vItems.add(_tmp_cache_vItems);
        }

        // A raw ArrayList cast is needed because the stream hands back an untyped list.
        this.vItems = ((ArrayList) jceInputStream.read(cache_vItems, 0, false));
        this.iHasMore = jceInputStream.read(this.iHasMore, 1, false);
        this.iViewType = jceInputStream.read(this.iViewType, 2, false);
        this.iRecType = jceInputStream.read(this.iRecType, 3, false);
        this.sTitle = jceInputStream.readString(4, false);
        this.sTraceId = jceInputStream.readString(5, false);
        this.iFlip = jceInputStream.read(this.iFlip, 6, false);
    }

    /**
     * The list and both strings are written only when non-null, while the three ints are always
     * written, even when they are zero.
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream jceOutputStream) {
        if (this.vItems != null)
            jceOutputStream.write(this.vItems, 0);
        jceOutputStream.write(this.iHasMore, 1);
        jceOutputStream.write(this.iViewType, 2);
        jceOutputStream.write(this.iRecType, 3);
        if (this.sTitle != null)
            jceOutputStream.write(this.sTitle, 4);
        if (this.sTraceId != null)
            jceOutputStream.write(this.sTraceId, 5);
        jceOutputStream.write(this.iFlip, 6);
    }

    /**
     * Stores the arguments as given, so the vItems list stays shared with the caller.
     */
    public getMobileAudienceShareRsp(ArrayList<UserRecItem> vItems, int iHasMore, int iViewType, int iRecType, String sTitle, String sTraceId, int iFlip) {
        this.vItems = vItems;
        this.iHasMore = iHasMore;
        this.iViewType = iViewType;
        this.iRecType = iRecType;
        this.sTitle = sTitle;
        this.sTraceId = sTraceId;
        this.iFlip = iFlip;
    }

    public getMobileAudienceShareRsp() {
    }

    /**
     * A public static template that all responses share and that readFrom fills lazily.
     */
    public static ArrayList<UserRecItem> cache_vItems;

    /**
     * Decodes the byte array written by writeToParcel back into a new response through readFrom.
     */
    public static final Creator<getMobileAudienceShareRsp> CREATOR = new Creator<getMobileAudienceShareRsp>() {
        @Override
        public getMobileAudienceShareRsp createFromParcel(Parcel source) {
            byte[] dataE = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(dataE);
            getMobileAudienceShareRsp _t = new getMobileAudienceShareRsp();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public getMobileAudienceShareRsp[] newArray(int size) {
            return new getMobileAudienceShareRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serialises through writeTo and stores the result as a single byte array, the form that
     * CREATOR expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
