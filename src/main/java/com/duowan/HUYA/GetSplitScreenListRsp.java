/*
 * Holds a map from integer keys to lists of SplitScreenItem, plus two integer flags and a title
 * string, encoded as a JCE struct under tags 3 through 6. It does not implement Parcelable, so it
 * moves only as JCE bytes through writeTo and readFrom. Decoding the map depends on a static
 * template map that all instances share and that is built on the first readFrom. Its single entry
 * gives the reader the key and value types.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetSplitScreenListRsp extends JceStruct implements Cloneable {
    /**
     * Shared template for decoding tag 3; it is built once and reused on every later read.
     */
    public static Map<Integer, ArrayList<SplitScreenItem>> cache_mpItems;
    public int iEnableSplitScreen = 0;
    public int iPopUp = 0;
    public Map<Integer, ArrayList<SplitScreenItem>> mpItems = null;
    public String sEventTitle = "";

    /**
     * Routes each field's initializer back through its setter, so a new instance holds a null map,
     * zero flags and the initial title.
     */
    public GetSplitScreenListRsp() {
        setMpItems(this.mpItems);
        setIEnableSplitScreen(this.iEnableSplitScreen);
        setSEventTitle(this.sEventTitle);
        setIPopUp(this.iPopUp);
    }

    /**
     * All four values are stored as given; passing null for the map or the title makes writeTo
     * omit that tag.
     */
    public GetSplitScreenListRsp(Map<Integer, ArrayList<SplitScreenItem>> mpItems, int iEnableSplitScreen, String sEventTitle, int iPopUp) {
        setMpItems(mpItems);
        setIEnableSplitScreen(iEnableSplitScreen);
        setSEventTitle(sEventTitle);
        setIPopUp(iPopUp);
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
        jceDisplayer.display(this.mpItems, "mpItems");
        jceDisplayer.display(this.iEnableSplitScreen, "iEnableSplitScreen");
        jceDisplayer.display(this.sEventTitle, "sEventTitle");
        jceDisplayer.display(this.iPopUp, "iPopUp");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetSplitScreenListRsp.class != obj.getClass()) {
            return false;
        }
        GetSplitScreenListRsp getSplitScreenListRsp = (GetSplitScreenListRsp) obj;
        // All four fields must match for two responses to be equal.
        return JceUtil.equals(this.mpItems, getSplitScreenListRsp.mpItems) && JceUtil.equals(this.iEnableSplitScreen, getSplitScreenListRsp.iEnableSplitScreen) && JceUtil.equals(this.sEventTitle, getSplitScreenListRsp.sEventTitle) && JceUtil.equals(this.iPopUp, getSplitScreenListRsp.iPopUp);
    }

    public int getIEnableSplitScreen() {
        return this.iEnableSplitScreen;
    }

    public int getIPopUp() {
        return this.iPopUp;
    }

    public Map<Integer, ArrayList<SplitScreenItem>> getMpItems() {
        return this.mpItems;
    }

    public String getSEventTitle() {
        return this.sEventTitle;
    }

    public int hashCode() {
        // For field hashes a, b, c and d the result is (((31 + a) * 31 + b) * 31 + c) * 31 + d.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mpItems), JceUtil.hashCode(this.iEnableSplitScreen), JceUtil.hashCode(this.sEventTitle), JceUtil.hashCode(this.iPopUp)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template has key 0 mapped to a list holding one SplitScreenItem, which tells the
        // reader to decode Integer keys with SplitScreenItem lists.
        if (cache_mpItems == null) {
            cache_mpItems = new HashMap<>();
            ArrayList<SplitScreenItem> itemsTemplate = new ArrayList<>();
            itemsTemplate.add(new SplitScreenItem());
            cache_mpItems.put(0, itemsTemplate);
        }
        // The tags must stay in step with writeTo: 3 for the map, 4 and 6 for the ints, and 5 for
        // the title.
        setMpItems((Map) jceInputStream.read(cache_mpItems, 3, false));
        // The int reads fall back to the current field value when their optional tag is missing.
        setIEnableSplitScreen(jceInputStream.read(this.iEnableSplitScreen, 4, false));
        setSEventTitle(jceInputStream.readString(5, false));
        setIPopUp(jceInputStream.read(this.iPopUp, 6, false));
    }

    public void setIEnableSplitScreen(int iEnableSplitScreen) {
        this.iEnableSplitScreen = iEnableSplitScreen;
    }

    public void setIPopUp(int iPopUp) {
        this.iPopUp = iPopUp;
    }

    public void setMpItems(Map<Integer, ArrayList<SplitScreenItem>> mpItems) {
        this.mpItems = mpItems;
    }

    public void setSEventTitle(String sEventTitle) {
        this.sEventTitle = sEventTitle;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        Map<Integer, ArrayList<SplitScreenItem>> mpItems = this.mpItems;
        // A null map or title is left out of the output, whereas both int flags are written every
        // time.
        if (mpItems != null) {
            jceOutputStream.write(mpItems, 3);
        }
        jceOutputStream.write(this.iEnableSplitScreen, 4);
        String sEventTitle = this.sEventTitle;
        if (sEventTitle != null) {
            jceOutputStream.write(sEventTitle, 5);
        }
        jceOutputStream.write(this.iPopUp, 6);
    }

    public String className() {
        return "HUYA.GetSplitScreenListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSplitScreenListRsp";
    }
}
