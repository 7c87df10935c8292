/*
 * Holds one card book record as a Jce struct: a pid, collected and total counts, three card lists
 * and a time value, each bound to a fixed tag from 0 to 6. writeTo and readFrom walk the fields in
 * the same tag order, so a book written by one side can be rebuilt field by field by the other.
 * The three static cache lists are shared by every instance and serve only as element templates
 * when readFrom decodes the lists. equals, hashCode and display all cover the same seven fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class FetterCardBook extends JceStruct implements Cloneable {

    public long lPid = 0L;
    public long lCollected = 0L;
    public long lTotal = 0L;
    /**
     * The three list fields start as null, so a freshly built book writes none of tags 3, 4 and 5
     * until they are set or read.
     */
    public ArrayList<FetterCardStack> vCollectedCard = null;
    public ArrayList<FetterCard> vUncollectedCard = null;
    public ArrayList<FetterCardSet> vCardSet = null;
    public long lUTime = 0L;

    /**
     * Each cache list is built on the first readFrom of any instance with one empty element, which
     * the input stream uses as the type template for that list's elements; the same list objects
     * are then reused by all later reads.
     */
    public static ArrayList<FetterCardStack> cache_vCollectedCard;
    public static ArrayList<FetterCard> cache_vUncollectedCard;
    public static ArrayList<FetterCardSet> cache_vCardSet;

    /**
     * Passes each field's declared default back through its setter, so a new book holds zeros and
     * three null lists.
     */
    public FetterCardBook() {
        setLPid(0L);
        setLCollected(lCollected);
        setLTotal(lTotal);
        setVCollectedCard(vCollectedCard);
        setVUncollectedCard(vUncollectedCard);
        setVCardSet(vCardSet);
        setLUTime(lUTime);
    }

    /**
     * The lists are stored by reference through the setters, so later changes to a caller's list
     * are visible in this book.
     */
    public FetterCardBook(long pid, long collected, long total, ArrayList<FetterCardStack> collectedCards, ArrayList<FetterCard> uncollectedCards, ArrayList<FetterCardSet> cardSets, long uTime) {
        setLPid(pid);
        setLCollected(collected);
        setLTotal(total);
        this.setVCollectedCard(collectedCards);
        this.setVUncollectedCard(uncollectedCards);
        this.setVCardSet(cardSets);
        setLUTime(uTime);
    }

    /**
     * Longs at tags 0, 1, 2 and 6 are always written, and each list only when it is non-null. For
     * example, a book whose only null list is vCardSet emits tags 0, 1, 2, 3, 4 and 6. The tag
     * numbers here must match the ones readFrom uses.
     */
    @Override
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(lPid, 0);
        jceoutputstream.write(lCollected, 1);
        jceoutputstream.write(lTotal, 2);
        if (vCollectedCard != null) {
            jceoutputstream.write(vCollectedCard, 3);
        }
        if (vUncollectedCard != null) {
            jceoutputstream.write(vUncollectedCard, 4);
        }
        if (vCardSet != null) {
            jceoutputstream.write(vCardSet, 5);
        }
        jceoutputstream.write(lUTime, 6);
    }

    @Override
    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(lPid, "lPid");
        jcedisplayer.display(lCollected, "lCollected");
        jcedisplayer.display(lTotal, "lTotal");
        jcedisplayer.display(vCollectedCard, "vCollectedCard");
        jcedisplayer.display(vUncollectedCard, "vUncollectedCard");
        jcedisplayer.display(vCardSet, "vCardSet");
        jcedisplayer.display(lUTime, "lUTime");
    }

    /**
     * Requires the exact same class, so an instance of a subclass never equals a FetterCardBook,
     * then compares all seven fields with JceUtil.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (FetterCardBook.class != obj.getClass()) {
            return false;
        }

        FetterCardBook other = (FetterCardBook) obj;
        return JceUtil.equals(lPid, other.lPid) && JceUtil.equals(lCollected, other.lCollected)
                && JceUtil.equals(lTotal, other.lTotal) && JceUtil.equals(vCollectedCard, other.vCollectedCard)
                && JceUtil.equals(vUncollectedCard, other.vUncollectedCard) && JceUtil.equals(vCardSet, other.vCardSet)
                && JceUtil.equals(lUTime, other.lUTime);
    }

    /**
     * Combines per-field hashes of the same seven fields that equals compares, so books that are
     * equal give equal hashes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(lPid),
                JceUtil.hashCode(lCollected),
                JceUtil.hashCode(lTotal),
                JceUtil.hashCode(vCollectedCard),
                JceUtil.hashCode(vUncollectedCard),
                JceUtil.hashCode(vCardSet),
                JceUtil.hashCode(lUTime),
        });
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares its three list objects with this
     * book. If super.clone throws, null is returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public long getLCollected() {
        return lCollected;
    }

    public long getLPid() {
        return lPid;
    }

    public long getLTotal() {
        return lTotal;
    }

    public long getLUTime() {
        return lUTime;
    }

    public ArrayList<FetterCardSet> getVCardSet() {
        return vCardSet;
    }

    public ArrayList<FetterCardStack> getVCollectedCard() {
        return vCollectedCard;
    }

    public ArrayList<FetterCard> getVUncollectedCard() {
        return vUncollectedCard;
    }

    /**
     * Each scalar read passes the field's current value as its default, so an absent optional tag
     * leaves that field as it was. Each list is decoded against its shared cache template, which
     * is why the template is created just before the read that needs it.
     */
    @Override
    public void readFrom(JceInputStream jceinputstream) {
        this.setLPid(jceinputstream.read(lPid, 0, false));
        this.setLCollected(jceinputstream.read(lCollected, 1, false));
        this.setLTotal(jceinputstream.read(lTotal, 2, false));
        if (cache_vCollectedCard == null) {
            cache_vCollectedCard = new ArrayList<>();
            cache_vCollectedCard.add(new FetterCardStack());
        }
        this.setVCollectedCard(jceinputstream.read(cache_vCollectedCard, 3, false));
        if (cache_vUncollectedCard == null) {
            cache_vUncollectedCard = new ArrayList<>();
            cache_vUncollectedCard.add(new FetterCard());
        }
        this.setVUncollectedCard(jceinputstream.read(cache_vUncollectedCard, 4, false));
        if (cache_vCardSet == null) {
            cache_vCardSet = new ArrayList<>();
            cache_vCardSet.add(new FetterCardSet());
        }
        this.setVCardSet(jceinputstream.read(cache_vCardSet, 5, false));
        this.setLUTime(jceinputstream.read(lUTime, 6, false));
    }

    public void setLCollected(long l) {
        lCollected = l;
    }

    public void setLPid(long l) {
        lPid = l;
    }

    public void setLTotal(long l) {
        lTotal = l;
    }

    public void setLUTime(long l) {
        lUTime = l;
    }

    public void setVCardSet(ArrayList<FetterCardSet> arrayList) {
        vCardSet = arrayList;
    }

    public void setVCollectedCard(ArrayList<FetterCardStack> arrayList) {
        vCollectedCard = arrayList;
    }

    public void setVUncollectedCard(ArrayList<FetterCard> arrayList) {
        vUncollectedCard = arrayList;
    }

    /**
     * Returns the struct name with the HUYA prefix; fullClassName returns the full Java package
     * path instead.
     */
    public String className() {
        return "HUYA.FetterCardBook";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FetterCardBook";
    }
}
