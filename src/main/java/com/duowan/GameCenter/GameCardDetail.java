/*
 * Groups the parts of one game card into a JCE struct with tags 0 through 8: card info, one
 * welfare entry and a list of them, resource info, two anchor-style blocks, a coupon count,
 * dynamic info and a joint value. readFrom and writeTo walk those tags in the same order, writing
 * object fields only when non-null and the two ints always. Parcelling reuses that encoding
 * through a single byte array. equals, hashCode and display each cover all nine fields.
 */
package com.duowan.GameCenter;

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

public class GameCardDetail extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes what writeToParcel stored: the byte array is wrapped into a JCE stream and passed
     * through readFrom, so any tag change must be made in readFrom and writeTo together.
     */
    public static final Parcelable.Creator<GameCardDetail> CREATOR = new Parcelable.Creator<GameCardDetail>() {
        public GameCardDetail createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GameCardDetail gameCardDetail = new GameCardDetail();
            gameCardDetail.readFrom(jceInputStream);
            return gameCardDetail;
        }

        public GameCardDetail[] newArray(int size) {
            return new GameCardDetail[size];
        }
    };
    /**
     * The cache_ fields are prototypes shared by every instance and filled in on demand by
     * readFrom; each tells the stream what type to decode at its tag.
     */
    public static GameDynamicInfo cache_dynamicInfo;
    public static GameCardInfo cache_gameCardInfo;
    public static GameCardLiveAnchorStyle cache_gameCardLiveAnchorStyle;
    public static GameCardLiveAnchorStyle cache_gameCardLiveAnchorStyleV2;
    public static GameResourceInfo cache_gameResourceInfo;
    public static GameWelfareInfo cache_gameWelfareInfo;
    /**
     * Holds one sample element because generic types are erased at runtime; the stream needs a
     * GameWelfareInfo in the list to know how to decode the elements at tag 3.
     */
    public static ArrayList<GameWelfareInfo> cache_listGameWelfareInfo;
    public int canReceivedCouponCnt = 0;
    public GameCardInfo gameCardInfo = null;
    public GameCardLiveAnchorStyle gameCardLiveAnchorStyle = null;
    /**
     * Same type as gameCardLiveAnchorStyle but a separate field at tag 7 with its own cache, so
     * the two are decoded, written and compared independently.
     */
    @Nullable
    public GameCardLiveAnchorStyle gameCardLiveAnchorStyleV2 = null;
    public GameResourceInfo gameResourceInfo = null;
    public GameWelfareInfo gameWelfareInfo = null;
    @Nullable
    public GameDynamicInfo dynamicInfo = null;
    public ArrayList<GameWelfareInfo> listGameWelfareInfo = null;
    public int joint = 0;

    public GameCardDetail() {
    }

    /**
     * Parameters follow tag order 0 to 8, matching writeTo, not the order the fields are declared
     * in.
     */
    public GameCardDetail(GameCardInfo gameCardInfo, GameWelfareInfo gameWelfareInfo, GameResourceInfo gameResourceInfo, ArrayList<GameWelfareInfo> listGameWelfareInfo, GameCardLiveAnchorStyle gameCardLiveAnchorStyle, int canReceivedCouponCnt, GameDynamicInfo dynamicInfo, GameCardLiveAnchorStyle gameCardLiveAnchorStyleV2, int joint) {
        this.gameCardInfo = gameCardInfo;
        this.gameWelfareInfo = gameWelfareInfo;
        this.gameResourceInfo = gameResourceInfo;
        this.listGameWelfareInfo = listGameWelfareInfo;
        this.gameCardLiveAnchorStyle = gameCardLiveAnchorStyle;
        this.canReceivedCouponCnt = canReceivedCouponCnt;
        this.dynamicInfo = dynamicInfo;
        this.gameCardLiveAnchorStyleV2 = gameCardLiveAnchorStyleV2;
        this.joint = joint;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Lists fields in tag order through one JceDisplayer, so the text mirrors the wire layout at
     * the given indent.
     */
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.gameCardInfo, "gameCardInfo");
        jceDisplayer.display(this.gameWelfareInfo, "gameWelfareInfo");
        jceDisplayer.display(this.gameResourceInfo, "gameResourceInfo");
        jceDisplayer.display(this.listGameWelfareInfo, "listGameWelfareInfo");
        jceDisplayer.display(this.gameCardLiveAnchorStyle, "gameCardLiveAnchorStyle");
        jceDisplayer.display(this.canReceivedCouponCnt, "canReceivedCouponCnt");
        jceDisplayer.display(this.dynamicInfo, "dynamicInfo");
        jceDisplayer.display(this.gameCardLiveAnchorStyleV2, "gameCardLiveAnchorStyleV2");
        jceDisplayer.display(this.joint, "joint");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GameCardDetail.class != obj.getClass()) {
            return false;
        }
        GameCardDetail gameCardDetail = (GameCardDetail) obj;
        // Compares the nine fields in tag order; hashCode below uses the same set, which keeps
        // equal cards hashing alike.
        if (JceUtil.equals(this.gameCardInfo, gameCardDetail.gameCardInfo) && JceUtil.equals(this.gameWelfareInfo, gameCardDetail.gameWelfareInfo) && JceUtil.equals(this.gameResourceInfo, gameCardDetail.gameResourceInfo) && JceUtil.equals(this.listGameWelfareInfo, gameCardDetail.listGameWelfareInfo) && JceUtil.equals(this.gameCardLiveAnchorStyle, gameCardDetail.gameCardLiveAnchorStyle) && JceUtil.equals(this.canReceivedCouponCnt, gameCardDetail.canReceivedCouponCnt) && JceUtil.equals(this.dynamicInfo, gameCardDetail.dynamicInfo) && JceUtil.equals(this.gameCardLiveAnchorStyleV2, gameCardDetail.gameCardLiveAnchorStyleV2) && JceUtil.equals(this.joint, gameCardDetail.joint)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Each field's hash is folded left to right as h = 31*h + x starting from 1, so reordering
        // the array changes the resulting hash even though equality is unaffected.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.gameCardInfo), JceUtil.hashCode(this.gameWelfareInfo), JceUtil.hashCode(this.gameResourceInfo), JceUtil.hashCode(this.listGameWelfareInfo), JceUtil.hashCode(this.gameCardLiveAnchorStyle), JceUtil.hashCode(this.canReceivedCouponCnt), JceUtil.hashCode(this.dynamicInfo), JceUtil.hashCode(this.gameCardLiveAnchorStyleV2), JceUtil.hashCode(this.joint)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_gameCardInfo == null) {
            cache_gameCardInfo = new GameCardInfo();
        }
        this.gameCardInfo = jceInputStream.read(cache_gameCardInfo, 0, false);
        if (cache_gameWelfareInfo == null) {
            cache_gameWelfareInfo = new GameWelfareInfo();
        }
        this.gameWelfareInfo = jceInputStream.read(cache_gameWelfareInfo, 1, false);
        if (cache_gameResourceInfo == null) {
            cache_gameResourceInfo = new GameResourceInfo();
        }
        this.gameResourceInfo = jceInputStream.read(cache_gameResourceInfo, 2, false);
        // The list prototype and its sample element are built once; later calls reuse them.
        if (cache_listGameWelfareInfo == null) {
            cache_listGameWelfareInfo = new ArrayList<>();
            cache_listGameWelfareInfo.add(new GameWelfareInfo());
        }
        this.listGameWelfareInfo = (ArrayList) jceInputStream.read(cache_listGameWelfareInfo, 3, false);
        if (cache_gameCardLiveAnchorStyle == null) {
            cache_gameCardLiveAnchorStyle = new GameCardLiveAnchorStyle();
        }
        this.gameCardLiveAnchorStyle = jceInputStream.read(cache_gameCardLiveAnchorStyle, 4, false);
        // The current count is the fallback when tag 5 is missing, since the read is optional;
        // joint at tag 8 works the same way.
        this.canReceivedCouponCnt = jceInputStream.read(this.canReceivedCouponCnt, 5, false);
        if (cache_dynamicInfo == null) {
            cache_dynamicInfo = new GameDynamicInfo();
        }
        this.dynamicInfo = jceInputStream.read(cache_dynamicInfo, 6, false);
        if (cache_gameCardLiveAnchorStyleV2 == null) {
            cache_gameCardLiveAnchorStyleV2 = new GameCardLiveAnchorStyle();
        }
        this.gameCardLiveAnchorStyleV2 = jceInputStream.read(cache_gameCardLiveAnchorStyleV2, 7, false);
        this.joint = jceInputStream.read(this.joint, 8, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        GameCardInfo gameCardInfo = this.gameCardInfo;
        if (gameCardInfo != null) {
            jceOutputStream.write(gameCardInfo, 0);
        }
        GameWelfareInfo gameWelfareInfo = this.gameWelfareInfo;
        if (gameWelfareInfo != null) {
            jceOutputStream.write(gameWelfareInfo, 1);
        }
        GameResourceInfo gameResourceInfo = this.gameResourceInfo;
        if (gameResourceInfo != null) {
            jceOutputStream.write(gameResourceInfo, 2);
        }
        // An empty list is still written because only null is skipped; a null list leaves tag 3
        // out.
        ArrayList<GameWelfareInfo> listGameWelfareInfo = this.listGameWelfareInfo;
        if (listGameWelfareInfo != null) {
            jceOutputStream.write(listGameWelfareInfo, 3);
        }
        GameCardLiveAnchorStyle gameCardLiveAnchorStyle = this.gameCardLiveAnchorStyle;
        if (gameCardLiveAnchorStyle != null) {
            jceOutputStream.write(gameCardLiveAnchorStyle, 4);
        }
        // The ints at tags 5 and 8 have no null state, so they are written even when zero.
        jceOutputStream.write(this.canReceivedCouponCnt, 5);
        GameDynamicInfo dynamicInfo = this.dynamicInfo;
        if (dynamicInfo != null) {
            jceOutputStream.write(dynamicInfo, 6);
        }
        GameCardLiveAnchorStyle gameCardLiveAnchorStyleV2 = this.gameCardLiveAnchorStyleV2;
        if (gameCardLiveAnchorStyleV2 != null) {
            jceOutputStream.write(gameCardLiveAnchorStyleV2, 7);
        }
        jceOutputStream.write(this.joint, 8);
    }

    /**
     * Encodes with writeTo into a fresh stream and stores the result as one byte array, the only
     * form CREATOR can read back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * className drops the com.duowan prefix that fullClassName keeps.
     */
    public String className() {
        return "GameCenter.GameCardDetail";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameCardDetail";
    }
}
