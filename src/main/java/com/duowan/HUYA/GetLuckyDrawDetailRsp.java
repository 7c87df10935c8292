/*
 * Response message describing a lucky draw: a MomentLuckyDrawInfo, a long lPid, nickname, icon URL
 * and user status strings, a list of DrawWinnerItem, and a condition string. readFrom and writeTo
 * map these in order to JCE tags 0 through 6, and the Parcelable methods carry the encoded bytes
 * as one byte array, decoding them again through readFrom. equals, hashCode and display cover all
 * seven fields in tag order.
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

public class GetLuckyDrawDetailRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Takes the byte array stored by writeToParcel, wraps it in a JceInputStream and fills a new
     * response through readFrom.
     */
    public static final Parcelable.Creator<GetLuckyDrawDetailRsp> CREATOR = new Parcelable.Creator<GetLuckyDrawDetailRsp>() {
        @Override
        public GetLuckyDrawDetailRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetLuckyDrawDetailRsp getLuckyDrawDetailRsp = new GetLuckyDrawDetailRsp();
            getLuckyDrawDetailRsp.readFrom(jceInputStream);
            return getLuckyDrawDetailRsp;
        }

        @Override
        public GetLuckyDrawDetailRsp[] newArray(int size) {
            return new GetLuckyDrawDetailRsp[size];
        }
    };
    /**
     * Created lazily in readFrom and shared by all instances; passed to the stream as the sample
     * struct type for tag 0.
     */
    public static MomentLuckyDrawInfo cache_tDrawInfo;
    /**
     * Built once with a single DrawWinnerItem so the stream has an example of the element type
     * when decoding the tag 5 list.
     */
    public static ArrayList<DrawWinnerItem> cache_vWinners;
    public long lPid;
    @Nullable
    public MomentLuckyDrawInfo tDrawInfo = null;

    @Nullable
    public String sNickName = "";

    @Nullable
    public String sIconUrl = "";

    @Nullable
    public String sUserStatus = "";

    /**
     * Unlike the strings, which start empty, the list starts null, and a null list is left out of
     * the output.
     */
    @Nullable
    public ArrayList<DrawWinnerItem> vWinners = null;

    @Nullable
    public String sCondition = "";

    public GetLuckyDrawDetailRsp() {
        this.lPid = 0L;
    }

    /**
     * Arguments follow tag order and are stored as given, nulls included.
     */
    public GetLuckyDrawDetailRsp(MomentLuckyDrawInfo tDrawInfo, long lPid, String sNickName, String sIconUrl, String sUserStatus, ArrayList<DrawWinnerItem> vWinners, String sCondition) {
        this.lPid = 0L;
        this.tDrawInfo = tDrawInfo;
        this.lPid = lPid;
        this.sNickName = sNickName;
        this.sIconUrl = sIconUrl;
        this.sUserStatus = sUserStatus;
        this.vWinners = vWinners;
        this.sCondition = sCondition;
    }

    public String className() {
        return "HUYA.GetLuckyDrawDetailRsp";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tDrawInfo, "tDrawInfo");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.sIconUrl, "sIconUrl");
        jceDisplayer.display(this.sUserStatus, "sUserStatus");
        jceDisplayer.display(this.vWinners, "vWinners");
        jceDisplayer.display(this.sCondition, "sCondition");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && GetLuckyDrawDetailRsp.class == obj.getClass()) {
            GetLuckyDrawDetailRsp getLuckyDrawDetailRsp = (GetLuckyDrawDetailRsp) obj;
            // Exact class match required; seven fields compared in tag order, stopping at the
            // first mismatch.
            return JceUtil.equals(this.tDrawInfo, getLuckyDrawDetailRsp.tDrawInfo) && JceUtil.equals(this.lPid, getLuckyDrawDetailRsp.lPid) && JceUtil.equals(this.sNickName, getLuckyDrawDetailRsp.sNickName) && JceUtil.equals(this.sIconUrl, getLuckyDrawDetailRsp.sIconUrl) && JceUtil.equals(this.sUserStatus, getLuckyDrawDetailRsp.sUserStatus) && JceUtil.equals(this.vWinners, getLuckyDrawDetailRsp.vWinners) && JceUtil.equals(this.sCondition, getLuckyDrawDetailRsp.sCondition);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLuckyDrawDetailRsp";
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the seven field hashes, starting at 1 and multiplying by 31 before
        // each addition, over the same fields equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tDrawInfo), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sIconUrl), JceUtil.hashCode(this.sUserStatus), JceUtil.hashCode(this.vWinners), JceUtil.hashCode(this.sCondition)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each lazily created cache is only a type sample; what the stream returns is what gets
        // assigned to the field.
        if (cache_tDrawInfo == null) {
            cache_tDrawInfo = new MomentLuckyDrawInfo();
        }
        this.tDrawInfo = jceInputStream.read(cache_tDrawInfo, 0, false);
        // The current lPid is passed in as the value to keep if tag 1 is absent.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.sNickName = jceInputStream.readString(2, false);
        this.sIconUrl = jceInputStream.readString(3, false);
        this.sUserStatus = jceInputStream.readString(4, false);
        if (cache_vWinners == null) {
            cache_vWinners = new ArrayList<>();
            cache_vWinners.add(new DrawWinnerItem());
        }
        // The raw ArrayList cast is needed because the stream's read returns the list without its
        // element type.
        this.vWinners = (ArrayList) jceInputStream.read(cache_vWinners, 5, false);
        this.sCondition = jceInputStream.readString(6, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        MomentLuckyDrawInfo momentLuckyDrawInfo = this.tDrawInfo;
        if (momentLuckyDrawInfo != null) {
            jceOutputStream.write(momentLuckyDrawInfo, 0);
        }
        // lPid is always written, even when 0; every reference field around it is written only
        // when non-null.
        jceOutputStream.write(this.lPid, 1);
        String nickName = this.sNickName;
        if (nickName != null) {
            jceOutputStream.write(nickName, 2);
        }
        String iconUrl = this.sIconUrl;
        if (iconUrl != null) {
            jceOutputStream.write(iconUrl, 3);
        }
        String userStatus = this.sUserStatus;
        if (userStatus != null) {
            jceOutputStream.write(userStatus, 4);
        }
        // With vWinners null and all strings non-null, the output holds tags 0 to 4 and 6 (tag 0
        // only when tDrawInfo is set), leaving tag 5 out.
        ArrayList<DrawWinnerItem> winners = this.vWinners;
        if (winners != null) {
            jceOutputStream.write(winners, 5);
        }
        String condition = this.sCondition;
        if (condition != null) {
            jceOutputStream.write(condition, 6);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags are ignored; the Parcel gets one byte array that createFromParcel reads back with
        // createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
