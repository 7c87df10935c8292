/*
 * Holds one card record of twenty fields tagged 0 to 19, mixing longs, ints, strings and three
 * nested structs, and converts it to and from the JCE binary format. writeTo emits the fields in
 * ascending tag order, and readFrom reads them back in that same order, passing every decoded
 * value through the matching setter. Nested structs are decoded against static prototypes shared
 * by all instances. equals, hashCode and display each walk the same twenty fields in tag order, so
 * a field added to one of them belongs in all of them and in both codec methods.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FetterCard extends JceStruct implements Cloneable {

    // Prototype instances reused when reading nested structs
    public static FetterCardIneraction cache_tInteraction;
    public static FetterCardPriceTag cache_tPriceTag;
    /**
     * Created by readFrom only when still null, so after the first decode every FetterCard shares
     * these three objects.
     */
    public static FetterCardVideo cache_tVideo;

    /**
     * Numeric fields start at 0 and strings at the empty string; writeTo always writes the numbers
     * but skips any string or nested struct that is null.
     */
    public long lPid = 0;
    public int iType = 0;
    public String sId = "";
    public String sName = "";
    public int iLevel = 0;
    public String sThumbnail = "";
    public String sImage = "";
    public String sFrame = "";
    public String sWatermark = "";
    public String sDesc = "";
    public String sRight = "";
    public String lOwenerNick = "";
    public long lCollectTime = 0;
    public long lExp = 0;
    public int iIndex = 0;
    public String sSearchId = "";
    /**
     * The three nested structs start null, so a card from the no-argument constructor encodes
     * without tags 16, 17 and 18.
     */
    public FetterCardPriceTag tPriceTag = null;

    public FetterCardIneraction tInteraction = null;

    public FetterCardVideo tVideo = null;
    public long lCTime = 0;

    /**
     * Passes each field's own initializer value to its setter; because every setter is a plain
     * assignment, the fields end up unchanged, but any logic later added to a setter would also
     * run here.
     */
    public FetterCard() {
        setLPid(this.lPid);
        setIType(this.iType);
        setSId(this.sId);
        setSName(this.sName);
        setILevel(this.iLevel);
        setSThumbnail(this.sThumbnail);
        setSImage(this.sImage);
        setSFrame(this.sFrame);
        setSWatermark(this.sWatermark);
        setSDesc(this.sDesc);
        setSRight(this.sRight);
        setLOwenerNick(this.lOwenerNick);
        setLCollectTime(this.lCollectTime);
        setLExp(this.lExp);
        setIIndex(this.iIndex);
        setSSearchId(this.sSearchId);
        setTPriceTag(this.tPriceTag);
        setTInteraction(this.tInteraction);
        setTVideo(this.tVideo);
        setLCTime(this.lCTime);
    }

    /**
     * Delegates to the superclass clone and returns null if it throws CloneNotSupportedException,
     * so callers must check for null.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends every field with its name to sb at the given indent level, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.sId, "sId");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.iLevel, "iLevel");
        jceDisplayer.display(this.sThumbnail, "sThumbnail");
        jceDisplayer.display(this.sImage, "sImage");
        jceDisplayer.display(this.sFrame, "sFrame");
        jceDisplayer.display(this.sWatermark, "sWatermark");
        jceDisplayer.display(this.sDesc, "sDesc");
        jceDisplayer.display(this.sRight, "sRight");
        jceDisplayer.display(this.lOwenerNick, "lOwenerNick");
        jceDisplayer.display(this.lCollectTime, "lCollectTime");
        jceDisplayer.display(this.lExp, "lExp");
        jceDisplayer.display(this.iIndex, "iIndex");
        jceDisplayer.display(this.sSearchId, "sSearchId");
        jceDisplayer.display(this.tPriceTag, "tPriceTag");
        jceDisplayer.display(this.tInteraction, "tInteraction");
        jceDisplayer.display(this.tVideo, "tVideo");
        jceDisplayer.display(this.lCTime, "lCTime");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly this class, then compares all twenty fields with JceUtil.equals; the &&
        // chain stops at the first field that differs.
        if (obj == null || FetterCard.class != obj.getClass()) {
            return false;
        }
        FetterCard fetterCard = (FetterCard) obj;
        return JceUtil.equals(this.lPid, fetterCard.lPid) && JceUtil.equals(this.iType, fetterCard.iType) && JceUtil.equals(this.sId, fetterCard.sId) && JceUtil.equals(this.sName, fetterCard.sName) && JceUtil.equals(this.iLevel, fetterCard.iLevel) && JceUtil.equals(this.sThumbnail, fetterCard.sThumbnail) && JceUtil.equals(this.sImage, fetterCard.sImage) && JceUtil.equals(this.sFrame, fetterCard.sFrame) && JceUtil.equals(this.sWatermark, fetterCard.sWatermark) && JceUtil.equals(this.sDesc, fetterCard.sDesc) && JceUtil.equals(this.sRight, fetterCard.sRight) && JceUtil.equals(this.lOwenerNick, fetterCard.lOwenerNick) && JceUtil.equals(this.lCollectTime, fetterCard.lCollectTime) && JceUtil.equals(this.lExp, fetterCard.lExp) && JceUtil.equals(this.iIndex, fetterCard.iIndex) && JceUtil.equals(this.sSearchId, fetterCard.sSearchId) && JceUtil.equals(this.tPriceTag, fetterCard.tPriceTag) && JceUtil.equals(this.tInteraction, fetterCard.tInteraction) && JceUtil.equals(this.tVideo, fetterCard.tVideo) && JceUtil.equals(this.lCTime, fetterCard.lCTime);
    }

    /**
     * Gives the Java class name, while className gives the shorter JCE type name.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.FetterCard";
    }

    /**
     * The getters return fields directly, so the nested structs come back as the same references
     * the card holds, and changes made through them show in the card.
     */
    public int getIIndex() {
        return this.iIndex;
    }

    public int getILevel() {
        return this.iLevel;
    }

    public int getIType() {
        return this.iType;
    }

    public long getLCTime() {
        return this.lCTime;
    }

    public long getLCollectTime() {
        return this.lCollectTime;
    }

    public long getLExp() {
        return this.lExp;
    }

    public String getLOwenerNick() {
        return this.lOwenerNick;
    }

    public long getLPid() {
        return this.lPid;
    }

    public String getSDesc() {
        return this.sDesc;
    }

    public String getSFrame() {
        return this.sFrame;
    }

    public String getSId() {
        return this.sId;
    }

    public String getSImage() {
        return this.sImage;
    }

    public String getSName() {
        return this.sName;
    }

    public String getSRight() {
        return this.sRight;
    }

    public String getSSearchId() {
        return this.sSearchId;
    }

    public String getSThumbnail() {
        return this.sThumbnail;
    }

    public String getSWatermark() {
        return this.sWatermark;
    }

    public FetterCardIneraction getTInteraction() {
        return this.tInteraction;
    }

    public FetterCardPriceTag getTPriceTag() {
        return this.tPriceTag;
    }

    public FetterCardVideo getTVideo() {
        return this.tVideo;
    }

    @Override
    public int hashCode() {
        // Feeds the same twenty field hashes that equals compares, in the same order, to
        // Arrays.hashCode, so equal cards always hash equally.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.iLevel), JceUtil.hashCode(this.sThumbnail), JceUtil.hashCode(this.sImage), JceUtil.hashCode(this.sFrame), JceUtil.hashCode(this.sWatermark), JceUtil.hashCode(this.sDesc), JceUtil.hashCode(this.sRight), JceUtil.hashCode(this.lOwenerNick), JceUtil.hashCode(this.lCollectTime), JceUtil.hashCode(this.lExp), JceUtil.hashCode(this.iIndex), JceUtil.hashCode(this.sSearchId), JceUtil.hashCode(this.tPriceTag), JceUtil.hashCode(this.tInteraction), JceUtil.hashCode(this.tVideo), JceUtil.hashCode(this.lCTime)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every read passes false, so each tag is optional; numeric reads pass the current field
        // value in as the fallback for a missing tag.
        setLPid(jceInputStream.read(this.lPid, 0, false));
        setIType(jceInputStream.read(this.iType, 1, false));
        // String reads take no fallback argument, unlike the numeric reads around them.
        setSId(jceInputStream.readString(2, false));
        setSName(jceInputStream.readString(3, false));
        setILevel(jceInputStream.read(this.iLevel, 4, false));
        setSThumbnail(jceInputStream.readString(5, false));
        setSImage(jceInputStream.readString(6, false));
        setSFrame(jceInputStream.readString(7, false));
        setSWatermark(jceInputStream.readString(8, false));
        setSDesc(jceInputStream.readString(9, false));
        setSRight(jceInputStream.readString(10, false));
        setLOwenerNick(jceInputStream.readString(11, false));
        setLCollectTime(jceInputStream.read(this.lCollectTime, 12, false));
        setLExp(jceInputStream.read(this.lExp, 13, false));
        setIIndex(jceInputStream.read(this.iIndex, 14, false));
        setSSearchId(jceInputStream.readString(15, false));
        // Each nested prototype is built only while still null and then handed to the stream to
        // name the struct type to decode; tags 17 and 18 follow the same steps.
        if (cache_tPriceTag == null) {
            cache_tPriceTag = new FetterCardPriceTag();
        }
        setTPriceTag(jceInputStream.read(cache_tPriceTag, 16, false));
        if (cache_tInteraction == null) {
            cache_tInteraction = new FetterCardIneraction();
        }
        setTInteraction(jceInputStream.read(cache_tInteraction, 17, false));
        if (cache_tVideo == null) {
            cache_tVideo = new FetterCardVideo();
        }
        setTVideo(jceInputStream.read(cache_tVideo, 18, false));
        // Tag 19 is read last, matching its place at the end of writeTo.
        setLCTime(jceInputStream.read(this.lCTime, 19, false));
    }

    /**
     * Setters assign with no validation; readFrom and both constructors route through them, so a
     * check added here also runs on every decode and construction.
     */
    public void setIIndex(int iIndex) {
        this.iIndex = iIndex;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setLCTime(long lCTime) {
        this.lCTime = lCTime;
    }

    public void setLCollectTime(long lCollectTime) {
        this.lCollectTime = lCollectTime;
    }

    public void setLExp(long lExp) {
        this.lExp = lExp;
    }

    /**
     * Stores the String as given; null is allowed and makes writeTo omit tag 11.
     */
    public void setLOwenerNick(String lOwenerNick) {
        this.lOwenerNick = lOwenerNick;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setSDesc(String sDesc) {
        this.sDesc = sDesc;
    }

    public void setSFrame(String sFrame) {
        this.sFrame = sFrame;
    }

    public void setSId(String sId) {
        this.sId = sId;
    }

    public void setSImage(String sImage) {
        this.sImage = sImage;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public void setSRight(String sRight) {
        this.sRight = sRight;
    }

    public void setSSearchId(String sSearchId) {
        this.sSearchId = sSearchId;
    }

    public void setSThumbnail(String sThumbnail) {
        this.sThumbnail = sThumbnail;
    }

    public void setSWatermark(String sWatermark) {
        this.sWatermark = sWatermark;
    }

    /**
     * Accepts null, which makes writeTo omit tag 17; setTPriceTag and setTVideo behave the same
     * for tags 16 and 18.
     */
    public void setTInteraction(FetterCardIneraction fetterCardIneraction) {
        this.tInteraction = fetterCardIneraction;
    }

    public void setTPriceTag(FetterCardPriceTag fetterCardPriceTag) {
        this.tPriceTag = fetterCardPriceTag;
    }

    public void setTVideo(FetterCardVideo fetterCardVideo) {
        this.tVideo = fetterCardVideo;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Numeric fields are written unconditionally, so tags 0, 1, 4, 12, 13, 14 and 19 appear in
        // every encoding even when their value is 0.
        jceOutputStream.write(this.lPid, 0);
        jceOutputStream.write(this.iType, 1);
        // Only null skips a string; the empty-string default is still written under its tag.
        if (this.sId != null) {
            jceOutputStream.write(this.sId, 2);
        }
        if (this.sName != null) {
            jceOutputStream.write(this.sName, 3);
        }
        jceOutputStream.write(this.iLevel, 4);
        if (this.sThumbnail != null) {
            jceOutputStream.write(this.sThumbnail, 5);
        }
        if (this.sImage != null) {
            jceOutputStream.write(this.sImage, 6);
        }
        if (this.sFrame != null) {
            jceOutputStream.write(this.sFrame, 7);
        }
        if (this.sWatermark != null) {
            jceOutputStream.write(this.sWatermark, 8);
        }
        if (this.sDesc != null) {
            jceOutputStream.write(this.sDesc, 9);
        }
        if (this.sRight != null) {
            jceOutputStream.write(this.sRight, 10);
        }
        if (this.lOwenerNick != null) {
            jceOutputStream.write(this.lOwenerNick, 11);
        }
        jceOutputStream.write(this.lCollectTime, 12);
        jceOutputStream.write(this.lExp, 13);
        jceOutputStream.write(this.iIndex, 14);
        if (this.sSearchId != null) {
            jceOutputStream.write(this.sSearchId, 15);
        }
        // Nested structs are written only when set, so a card from the no-argument constructor
        // emits none of tags 16 to 18.
        if (this.tPriceTag != null) {
            jceOutputStream.write(this.tPriceTag, 16);
        }
        if (this.tInteraction != null) {
            jceOutputStream.write(this.tInteraction, 17);
        }
        if (this.tVideo != null) {
            jceOutputStream.write(this.tVideo, 18);
        }
        // lCTime closes the encoding at tag 19, the highest tag in this struct.
        jceOutputStream.write(this.lCTime, 19);
    }

    /**
     * Assigns all twenty fields through the setters in tag order, keeping the given nested struct
     * references as they are, with no copying or null checks.
     */
    public FetterCard(long lPid, int iType, String sId, String sName, int iLevel, String sThumbnail, String sImage, String sFrame, String sWatermark, String sDesc, String sRight, String lOwenerNick, long lCollectTime, long lExp, int iIndex, String sSearchId, FetterCardPriceTag fetterCardPriceTag, FetterCardIneraction fetterCardIneraction, FetterCardVideo fetterCardVideo, long lCTime) {
        setLPid(lPid);
        setIType(iType);
        setSId(sId);
        setSName(sName);
        setILevel(iLevel);
        setSThumbnail(sThumbnail);
        setSImage(sImage);
        setSFrame(sFrame);
        setSWatermark(sWatermark);
        setSDesc(sDesc);
        setSRight(sRight);
        setLOwenerNick(lOwenerNick);
        setLCollectTime(lCollectTime);
        setLExp(lExp);
        setIIndex(iIndex);
        setSSearchId(sSearchId);
        setTPriceTag(fetterCardPriceTag);
        setTInteraction(fetterCardIneraction);
        setTVideo(fetterCardVideo);
        setLCTime(lCTime);
    }

    /**
     * Returns the JCE type name, which lacks the Java package prefix that fullClassName includes.
     */
    public String className() {
        return "HUYA.FetterCard";
    }
}
