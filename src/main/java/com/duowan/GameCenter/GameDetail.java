/*
 * Bundles everything shown for one game: nested base and resource info, welfare and inner-welfare
 * lists, an integer display-order list, several int ids, a config text and a coupon count. Every
 * field is read and written under JCE tags 0 to 10. readFrom and the full constructor assign each
 * value through its setter rather than to the field directly. Parcel transport reuses the JCE
 * encoding as one byte array. The five static cache fields are type patterns shared by all
 * instances and are filled lazily only by readFrom.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GameDetail extends JceStruct implements Cloneable, Parcelable {
    // Templates that tell JceInputStream which types to decode nested fields into
    public static ArrayList<GameWelfareInfo> cache_gameWelfareInfoList;
    /**
     * The single Integer that readFrom puts here makes the stream decode showOrder entries as
     * Integer values.
     */
    public static ArrayList<Integer> cache_showOrder;
    public static ArrayList<GameInnerWelfare> cache_innerWelfares;
    public GameBaseInfo gameBaseInfo = null;
    public GameResourceInfo gameResourceInfo = null;
    public ArrayList<GameWelfareInfo> gameWelfareInfoList = null;
    public ArrayList<Integer> showOrder = null;
    public int categoryId = 0;
    public String configText = "";
    public int sourceId = 0;
    public int circleId = 0;
    public int circleTabId = 0;
    public ArrayList<GameInnerWelfare> innerWelfares = null;
    public int canReceivedCouponCnt = 0;
    /**
     * These two are created lazily like the list templates above, but start out explicitly null.
     */
    public static GameBaseInfo cache_gameBaseInfo = null;
    public static GameResourceInfo cache_gameResourceInfo = null;

    /**
     * Each setter receives the field's own initial value, so after construction every field still
     * holds its default: null objects and lists, 0 for the ints, and an empty configText.
     */
    public GameDetail() {
        setGameBaseInfo(null);
        setGameResourceInfo(this.gameResourceInfo);
        setGameWelfareInfoList(this.gameWelfareInfoList);
        setShowOrder(this.showOrder);
        setCategoryId(this.categoryId);
        setConfigText(this.configText);
        setSourceId(this.sourceId);
        setCircleId(this.circleId);
        setCircleTabId(this.circleTabId);
        setInnerWelfares(this.innerWelfares);
        setCanReceivedCouponCnt(this.canReceivedCouponCnt);
    }

    /**
     * Returns null rather than throwing if the superclass clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.gameBaseInfo, "gameBaseInfo");
        jceDisplayer.display(this.gameResourceInfo, "gameResourceInfo");
        jceDisplayer.display(this.gameWelfareInfoList, "gameWelfareInfoList");
        jceDisplayer.display(this.showOrder, "showOrder");
        jceDisplayer.display(this.categoryId, "categoryId");
        jceDisplayer.display(this.configText, "configText");
        jceDisplayer.display(this.sourceId, "sourceId");
        jceDisplayer.display(this.circleId, "circleId");
        jceDisplayer.display(this.circleTabId, "circleTabId");
        jceDisplayer.display(this.innerWelfares, "innerWelfares");
        jceDisplayer.display(this.canReceivedCouponCnt, "canReceivedCouponCnt");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class check, so a subclass instance never equals a GameDetail.
        if (obj == null || obj.getClass() != GameDetail.class) {
            return false;
        }
        GameDetail gameDetail = (GameDetail) obj;
        return JceUtil.equals(this.gameBaseInfo, gameDetail.gameBaseInfo) && JceUtil.equals(this.gameResourceInfo, gameDetail.gameResourceInfo) && JceUtil.equals(this.gameWelfareInfoList, gameDetail.gameWelfareInfoList) && JceUtil.equals(this.showOrder, gameDetail.showOrder) && JceUtil.equals(this.categoryId, gameDetail.categoryId) && JceUtil.equals(this.configText, gameDetail.configText) && JceUtil.equals(this.sourceId, gameDetail.sourceId) && JceUtil.equals(this.circleId, gameDetail.circleId) && JceUtil.equals(this.circleTabId, gameDetail.circleTabId) && JceUtil.equals(this.innerWelfares, gameDetail.innerWelfares) && JceUtil.equals(this.canReceivedCouponCnt, gameDetail.canReceivedCouponCnt);
    }

    public GameBaseInfo getGameBaseInfo() {
        return this.gameBaseInfo;
    }

    public GameResourceInfo getGameResourceInfo() {
        return this.gameResourceInfo;
    }

    /**
     * Returns the stored list itself, so a caller that edits it also changes this object,
     * including what equals, hashCode and writeTo see.
     */
    public ArrayList<GameWelfareInfo> getGameWelfareInfoList() {
        return this.gameWelfareInfoList;
    }

    public ArrayList<Integer> getShowOrder() {
        return this.showOrder;
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    public String getConfigText() {
        return this.configText;
    }

    public int getSourceId() {
        return this.sourceId;
    }

    public int getCircleId() {
        return this.circleId;
    }

    public int getCircleTabId() {
        return this.circleTabId;
    }

    public ArrayList<GameInnerWelfare> getInnerWelfares() {
        return this.innerWelfares;
    }

    public int getCanReceivedCouponCnt() {
        return this.canReceivedCouponCnt;
    }

    public int hashCode() {
        // Eleven slots for the eleven fields, in the same order as equals; the two methods must
        // cover the same fields.
        int[] hashes = new int[11];
        hashes[0] = JceUtil.hashCode(this.gameBaseInfo);
        hashes[1] = JceUtil.hashCode(this.gameResourceInfo);
        hashes[2] = JceUtil.hashCode(this.gameWelfareInfoList);
        hashes[3] = JceUtil.hashCode(this.showOrder);
        hashes[4] = JceUtil.hashCode(this.categoryId);
        hashes[5] = JceUtil.hashCode(this.configText);
        hashes[6] = JceUtil.hashCode(this.sourceId);
        hashes[7] = JceUtil.hashCode(this.circleId);
        hashes[8] = JceUtil.hashCode(this.circleTabId);
        hashes[9] = JceUtil.hashCode(this.innerWelfares);
        hashes[10] = JceUtil.hashCode(this.canReceivedCouponCnt);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each template is created once, on the first decode by any instance, and only shapes the
        // decoding; what reaches the setters is the value read from the stream.
        if (cache_gameBaseInfo == null) {
            cache_gameBaseInfo = new GameBaseInfo();
        }
        setGameBaseInfo(jceInputStream.read(cache_gameBaseInfo, 0, false));
        if (cache_gameResourceInfo == null) {
            cache_gameResourceInfo = new GameResourceInfo();
        }
        setGameResourceInfo(jceInputStream.read(cache_gameResourceInfo, 1, false));
        if (cache_gameWelfareInfoList == null) {
            cache_gameWelfareInfoList = new ArrayList<>();
            GameWelfareInfo gameWelfareInfo = new GameWelfareInfo();
            cache_gameWelfareInfoList.add(gameWelfareInfo);
        }
        setGameWelfareInfoList((ArrayList) jceInputStream.read(cache_gameWelfareInfoList, 2, false));
        if (cache_showOrder == null) {
            cache_showOrder = new ArrayList<>();
            // The value 0 only fixes the element type for tag 3 and is never stored in any
            // instance.
            Integer num = 0;
            cache_showOrder.add(num);
        }
        setShowOrder((ArrayList) jceInputStream.read(cache_showOrder, 3, false));
        // Int reads pass the current field value as the fallback for a missing tag, so on a
        // freshly built instance an absent tag leaves 0.
        setCategoryId(jceInputStream.read(this.categoryId, 4, false));
        // configText is read with no fallback argument, unlike the int fields on either side of
        // it.
        setConfigText(jceInputStream.readString(5, false));
        setSourceId(jceInputStream.read(this.sourceId, 6, false));
        setCircleId(jceInputStream.read(this.circleId, 7, false));
        setCircleTabId(jceInputStream.read(this.circleTabId, 8, false));
        if (cache_innerWelfares == null) {
            cache_innerWelfares = new ArrayList<>();
            GameInnerWelfare gameInnerWelfare = new GameInnerWelfare();
            cache_innerWelfares.add(gameInnerWelfare);
        }
        // Tag 9 uses the same single-element template pattern as tags 2 and 3.
        setInnerWelfares((ArrayList) jceInputStream.read(cache_innerWelfares, 9, false));
        setCanReceivedCouponCnt(jceInputStream.read(this.canReceivedCouponCnt, 10, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Object, list and string fields are skipped when null, while ints are always written; the
        // tags here must match readFrom exactly, or values end up in the wrong fields when
        // decoded.
        if (this.gameBaseInfo != null) {
            jceOutputStream.write(this.gameBaseInfo, 0);
        }
        if (this.gameResourceInfo != null) {
            jceOutputStream.write(this.gameResourceInfo, 1);
        }
        if (this.gameWelfareInfoList != null) {
            jceOutputStream.write(this.gameWelfareInfoList, 2);
        }
        if (this.showOrder != null) {
            jceOutputStream.write(this.showOrder, 3);
        }
        jceOutputStream.write(this.categoryId, 4);
        if (this.configText != null) {
            jceOutputStream.write(this.configText, 5);
        }
        jceOutputStream.write(this.sourceId, 6);
        jceOutputStream.write(this.circleId, 7);
        jceOutputStream.write(this.circleTabId, 8);
        if (this.innerWelfares != null) {
            jceOutputStream.write(this.innerWelfares, 9);
        }
        jceOutputStream.write(this.canReceivedCouponCnt, 10);
    }

    /**
     * Setters store the reference as given, with no copy and no null check; readFrom and both
     * constructors call them, so any logic added to a setter also runs during decoding.
     */
    public void setGameBaseInfo(GameBaseInfo gameBaseInfo) {
        this.gameBaseInfo = gameBaseInfo;
    }

    public void setGameResourceInfo(GameResourceInfo gameResourceInfo) {
        this.gameResourceInfo = gameResourceInfo;
    }

    public void setGameWelfareInfoList(ArrayList<GameWelfareInfo> gameWelfareInfoList) {
        this.gameWelfareInfoList = gameWelfareInfoList;
    }

    public void setShowOrder(ArrayList<Integer> showOrder) {
        this.showOrder = showOrder;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setConfigText(String configText) {
        this.configText = configText;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public void setCircleTabId(int circleTabId) {
        this.circleTabId = circleTabId;
    }

    public void setInnerWelfares(ArrayList<GameInnerWelfare> innerWelfares) {
        this.innerWelfares = innerWelfares;
    }

    public void setCanReceivedCouponCnt(int canReceivedCouponCnt) {
        this.canReceivedCouponCnt = canReceivedCouponCnt;
    }

    /**
     * Assigns every argument through its setter, so a null list or object is stored as null and
     * later left out by writeTo.
     */
    public GameDetail(GameBaseInfo gameBaseInfo, GameResourceInfo gameResourceInfo, ArrayList<GameWelfareInfo> gameWelfareInfoList, ArrayList<Integer> showOrder, int categoryId, String configText, int sourceId, int circleId, int circleTabId, ArrayList<GameInnerWelfare> innerWelfares, int canReceivedCouponCnt) {
        setGameBaseInfo(gameBaseInfo);
        setGameResourceInfo(gameResourceInfo);
        setGameWelfareInfoList(gameWelfareInfoList);
        setShowOrder(showOrder);
        setCategoryId(categoryId);
        setConfigText(configText);
        setSourceId(sourceId);
        setCircleId(circleId);
        setCircleTabId(circleTabId);
        setInnerWelfares(innerWelfares);
        setCanReceivedCouponCnt(canReceivedCouponCnt);
    }

    /**
     * Returns the name without the Java package prefix; fullClassName returns the name with that
     * prefix.
     */
    public String className() {
        return "GameCenter.GameDetail";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Flags are ignored; the whole struct is written to the parcel as one JCE byte array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GameDetail> CREATOR = new Creator<GameDetail>() {
        public GameDetail createFromParcel(Parcel parcel) {
            // Builds a default instance before decoding, so readFrom's fallbacks start from the
            // defaults left by the no-argument constructor.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GameDetail gameDetail = new GameDetail();
            gameDetail.readFrom(jceInputStream);
            return gameDetail;
        }

        public GameDetail[] newArray(int size) {
            return new GameDetail[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.GameCenter.GameDetail";
    }
}
