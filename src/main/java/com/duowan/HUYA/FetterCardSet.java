/*
 * Describes one card set as a JCE struct of 23 tagged fields: numbers and strings, two lists of
 * card types, and three nested structs. writeTo and readFrom use tags 0 to 22 in declaration
 * order. writeTo leaves out any tag whose string, list or struct field is null, and readFrom
 * treats every tag as optional. Decoding the lists and nested structs relies on static cache_
 * prototypes that readFrom creates on first use and then shares among all instances. equals and
 * hashCode cover the same 23 fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class FetterCardSet extends JceStruct implements Cloneable {
    /**
     * These static prototypes are shared by every instance. readFrom creates each one on its first
     * call and hands it to the stream so the stream knows which type to decode for the matching
     * tag; this class never writes, compares or hashes them.
     */
    public static FetterCardIneraction cache_tInteraction;
    public static FetterCardPriceTag cache_tPriceTag;
    public static FetterCardVideo cache_tVideo;
    /**
     * Each list prototype holds one default element, which tells the stream the element type to
     * build when reading tags 15 and 16.
     */
    public static ArrayList<FetterCardStack> cache_vCollectedCard;
    public static ArrayList<FetterCard> cache_vUncollectedCard;
    public long lPid = 0;
    public int iType = 0;
    /**
     * String fields start empty rather than null, so writeTo sends them unless a caller sets them
     * to null.
     */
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
    public String sSearchId = "";
    /**
     * Both lists and the three nested structs default to null, so a new set writes none of tags
     * 15, 16, 18, 19 and 20 until they are assigned.
     */
    public ArrayList<FetterCardStack> vCollectedCard = null;
    public ArrayList<FetterCard> vUncollectedCard = null;
    public long lTotal = 0;
    public FetterCardPriceTag tPriceTag = null;
    public FetterCardIneraction tInteraction = null;
    public FetterCardVideo tVideo = null;
    public long lCTime = 0;
    public int iIndex = 0;

    /**
     * Each setter receives the field's own initial value, so a new set has zero numbers, empty
     * strings, and null lists and nested structs.
     */
    public FetterCardSet() {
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
        setSSearchId(this.sSearchId);
        setVCollectedCard(this.vCollectedCard);
        setVUncollectedCard(this.vUncollectedCard);
        setLTotal(this.lTotal);
        setTPriceTag(this.tPriceTag);
        setTInteraction(this.tInteraction);
        setTVideo(this.tVideo);
        setLCTime(this.lCTime);
        setIIndex(this.iIndex);
    }

    @Override
    public Object clone() {
        try {
            // Returns null instead of throwing if cloning is refused.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Prints all 23 fields in tag order, each labelled with its own name, into sb at the given
        // level.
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
        jceDisplayer.display(this.sSearchId, "sSearchId");
        jceDisplayer.display(this.vCollectedCard, "vCollectedCard");
        jceDisplayer.display(this.vUncollectedCard, "vUncollectedCard");
        jceDisplayer.display(this.lTotal, "lTotal");
        jceDisplayer.display(this.tPriceTag, "tPriceTag");
        jceDisplayer.display(this.tInteraction, "tInteraction");
        jceDisplayer.display(this.tVideo, "tVideo");
        jceDisplayer.display(this.lCTime, "lCTime");
        jceDisplayer.display(this.iIndex, "iIndex");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison keeps equals symmetric, since a subclass instance never matches.
        if (obj == null || FetterCardSet.class != obj.getClass()) {
            return false;
        }
        FetterCardSet fetterCardSet = (FetterCardSet) obj;
        // Compares all 23 fields, including both lists and all three nested structs, so two sets
        // that differ only inside a nested struct or a list element are unequal.
        return JceUtil.equals(this.lPid, fetterCardSet.lPid) && JceUtil.equals(this.iType, fetterCardSet.iType) && JceUtil.equals(this.sId, fetterCardSet.sId) && JceUtil.equals(this.sName, fetterCardSet.sName) && JceUtil.equals(this.iLevel, fetterCardSet.iLevel) && JceUtil.equals(this.sThumbnail, fetterCardSet.sThumbnail) && JceUtil.equals(this.sImage, fetterCardSet.sImage) && JceUtil.equals(this.sFrame, fetterCardSet.sFrame) && JceUtil.equals(this.sWatermark, fetterCardSet.sWatermark) && JceUtil.equals(this.sDesc, fetterCardSet.sDesc) && JceUtil.equals(this.sRight, fetterCardSet.sRight) && JceUtil.equals(this.lOwenerNick, fetterCardSet.lOwenerNick) && JceUtil.equals(this.lCollectTime, fetterCardSet.lCollectTime) && JceUtil.equals(this.lExp, fetterCardSet.lExp) && JceUtil.equals(this.sSearchId, fetterCardSet.sSearchId) && JceUtil.equals(this.vCollectedCard, fetterCardSet.vCollectedCard) && JceUtil.equals(this.vUncollectedCard, fetterCardSet.vUncollectedCard) && JceUtil.equals(this.lTotal, fetterCardSet.lTotal) && JceUtil.equals(this.tPriceTag, fetterCardSet.tPriceTag) && JceUtil.equals(this.tInteraction, fetterCardSet.tInteraction) && JceUtil.equals(this.tVideo, fetterCardSet.tVideo) && JceUtil.equals(this.lCTime, fetterCardSet.lCTime) && JceUtil.equals(this.iIndex, fetterCardSet.iIndex);
    }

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

    public long getLTotal() {
        return this.lTotal;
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

    /**
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * set.
     */
    public ArrayList<FetterCardStack> getVCollectedCard() {
        return this.vCollectedCard;
    }

    public ArrayList<FetterCard> getVUncollectedCard() {
        return this.vUncollectedCard;
    }

    @Override
    public int hashCode() {
        // Hashes the same 23 fields as equals, in the same order, which keeps the two consistent;
        // Arrays.hashCode starts at 1 and multiplies the running value by 31 before adding each
        // field hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.iLevel), JceUtil.hashCode(this.sThumbnail), JceUtil.hashCode(this.sImage), JceUtil.hashCode(this.sFrame), JceUtil.hashCode(this.sWatermark), JceUtil.hashCode(this.sDesc), JceUtil.hashCode(this.sRight), JceUtil.hashCode(this.lOwenerNick), JceUtil.hashCode(this.lCollectTime), JceUtil.hashCode(this.lExp), JceUtil.hashCode(this.sSearchId), JceUtil.hashCode(this.vCollectedCard), JceUtil.hashCode(this.vUncollectedCard), JceUtil.hashCode(this.lTotal), JceUtil.hashCode(this.tPriceTag), JceUtil.hashCode(this.tInteraction), JceUtil.hashCode(this.tVideo), JceUtil.hashCode(this.lCTime), JceUtil.hashCode(this.iIndex)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each primitive read passes the current value as the fallback for an absent optional tag,
        // so a reused set keeps its old lPid when tag 0 is missing.
        setLPid(jceInputStream.read(this.lPid, 0, false));
        setIType(jceInputStream.read(this.iType, 1, false));
        // String reads get no current value to fall back on, unlike the numeric reads.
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
        setSSearchId(jceInputStream.readString(14, false));
        // The prototype list is built once, holding a single default FetterCardStack, and is then
        // reused by every later readFrom on any instance.
        if (cache_vCollectedCard == null) {
            cache_vCollectedCard = new ArrayList<>();
            cache_vCollectedCard.add(new FetterCardStack());
        }
        // The stream's result is cast to ArrayList without a type argument, so the element type
        // comes from the prototype's single element and not from the compiler.
        setVCollectedCard((ArrayList) jceInputStream.read(cache_vCollectedCard, 15, false));
        // Same once-only setup for tag 16, with a default FetterCard as the template element.
        if (cache_vUncollectedCard == null) {
            cache_vUncollectedCard = new ArrayList<>();
            cache_vUncollectedCard.add(new FetterCard());
        }
        setVUncollectedCard((ArrayList) jceInputStream.read(cache_vUncollectedCard, 16, false));
        setLTotal(jceInputStream.read(this.lTotal, 17, false));
        // The nested reads at tags 18, 19 and 20 all follow this pattern: a static default
        // instance, made on first use, tells the stream which struct type to decode.
        if (cache_tPriceTag == null) {
            cache_tPriceTag = new FetterCardPriceTag();
        }
        setTPriceTag(jceInputStream.read(cache_tPriceTag, 18, false));
        if (cache_tInteraction == null) {
            cache_tInteraction = new FetterCardIneraction();
        }
        setTInteraction(jceInputStream.read(cache_tInteraction, 19, false));
        if (cache_tVideo == null) {
            cache_tVideo = new FetterCardVideo();
        }
        setTVideo(jceInputStream.read(cache_tVideo, 20, false));
        // lCTime and iIndex finish the read at tags 21 and 22, matching the last two writes in
        // writeTo.
        setLCTime(jceInputStream.read(this.lCTime, 21, false));
        setIIndex(jceInputStream.read(this.iIndex, 22, false));
    }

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

    public void setLOwenerNick(String lOwenerNick) {
        this.lOwenerNick = lOwenerNick;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setLTotal(long lTotal) {
        this.lTotal = lTotal;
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

    public void setTInteraction(FetterCardIneraction tInteraction) {
        this.tInteraction = tInteraction;
    }

    /**
     * Accepts null, which makes writeTo omit tag 18.
     */
    public void setTPriceTag(FetterCardPriceTag tPriceTag) {
        this.tPriceTag = tPriceTag;
    }

    public void setTVideo(FetterCardVideo tVideo) {
        this.tVideo = tVideo;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up in this set and in
     * what writeTo sends.
     */
    public void setVCollectedCard(ArrayList<FetterCardStack> vCollectedCard) {
        this.vCollectedCard = vCollectedCard;
    }

    public void setVUncollectedCard(ArrayList<FetterCard> vUncollectedCard) {
        this.vUncollectedCard = vUncollectedCard;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Every tag here must match readFrom exactly; a field written under a different tag would
        // be read into whichever field uses that tag.
        jceOutputStream.write(this.lPid, 0);
        jceOutputStream.write(this.iType, 1);
        // Each string is written only when it is non-null, so a null string leaves its tag absent
        // instead of being sent as an empty value.
        String sId = this.sId;
        if (sId != null) {
            jceOutputStream.write(sId, 2);
        }
        String sName = this.sName;
        if (sName != null) {
            jceOutputStream.write(sName, 3);
        }
        jceOutputStream.write(this.iLevel, 4);
        String sThumbnail = this.sThumbnail;
        if (sThumbnail != null) {
            jceOutputStream.write(sThumbnail, 5);
        }
        String sImage = this.sImage;
        if (sImage != null) {
            jceOutputStream.write(sImage, 6);
        }
        String sFrame = this.sFrame;
        if (sFrame != null) {
            jceOutputStream.write(sFrame, 7);
        }
        String sWatermark = this.sWatermark;
        if (sWatermark != null) {
            jceOutputStream.write(sWatermark, 8);
        }
        String sDesc = this.sDesc;
        if (sDesc != null) {
            jceOutputStream.write(sDesc, 9);
        }
        String sRight = this.sRight;
        if (sRight != null) {
            jceOutputStream.write(sRight, 10);
        }
        String lOwenerNick = this.lOwenerNick;
        if (lOwenerNick != null) {
            jceOutputStream.write(lOwenerNick, 11);
        }
        // Numeric fields have no null check, so tags 0, 1, 4, 12, 13, 17, 21 and 22 are written on
        // every call.
        jceOutputStream.write(this.lCollectTime, 12);
        jceOutputStream.write(this.lExp, 13);
        String sSearchId = this.sSearchId;
        if (sSearchId != null) {
            jceOutputStream.write(sSearchId, 14);
        }
        // A null list leaves tag 15 out; an empty list is still written.
        ArrayList<FetterCardStack> vCollectedCard = this.vCollectedCard;
        if (vCollectedCard != null) {
            jceOutputStream.write(vCollectedCard, 15);
        }
        ArrayList<FetterCard> vUncollectedCard = this.vUncollectedCard;
        if (vUncollectedCard != null) {
            jceOutputStream.write(vUncollectedCard, 16);
        }
        jceOutputStream.write(this.lTotal, 17);
        // Worked case: with tPriceTag and tVideo null and every other field set, the output holds
        // tags 0 to 17, 19, 21 and 22, but not 18 or 20.
        FetterCardPriceTag tPriceTag = this.tPriceTag;
        if (tPriceTag != null) {
            jceOutputStream.write(tPriceTag, 18);
        }
        FetterCardIneraction tInteraction = this.tInteraction;
        if (tInteraction != null) {
            jceOutputStream.write(tInteraction, 19);
        }
        FetterCardVideo tVideo = this.tVideo;
        if (tVideo != null) {
            jceOutputStream.write(tVideo, 20);
        }
        jceOutputStream.write(this.lCTime, 21);
        jceOutputStream.write(this.iIndex, 22);
    }

    /**
     * Takes all 23 values in tag order and stores each one through its setter, keeping the given
     * list and struct references rather than copies.
     */
    public FetterCardSet(long lPid, int iType, String sId, String sName, int iLevel, String sThumbnail, String sImage, String sFrame, String sWatermark, String sDesc, String sRight, String lOwenerNick, long lCollectTime, long lExp, String sSearchId, ArrayList<FetterCardStack> vCollectedCard, ArrayList<FetterCard> vUncollectedCard, long lTotal, FetterCardPriceTag tPriceTag, FetterCardIneraction tInteraction, FetterCardVideo tVideo, long lCTime, int iIndex) {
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
        setSSearchId(sSearchId);
        setVCollectedCard(vCollectedCard);
        setVUncollectedCard(vUncollectedCard);
        setLTotal(lTotal);
        setTPriceTag(tPriceTag);
        setTInteraction(tInteraction);
        setTVideo(tVideo);
        setLCTime(lCTime);
        setIIndex(iIndex);
    }

    /**
     * Returns the name qualified by HUYA only; fullClassName adds the com.duowan prefix.
     */
    public String className() {
        return "HUYA.FetterCardSet";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FetterCardSet";
    }
}
