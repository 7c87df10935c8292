/*
 * Describes one tab with a type, id, name, focus flag, jump link, category, icon, trace id and
 * view type, and converts it between fields, JCE tagged bytes and Android Parcels. The tag order
 * is iTabType 0, iTabId 1, sTabName 2, iFocus 3, sJumpUrl 4, sCategory 5, sIcon 6, sTraceId 7,
 * iViewType 8. This order is used consistently by the full constructor, display, equals, hashCode,
 * readFrom and writeTo, even though the fields are declared in a different order. The Parcel form
 * is the writeTo byte array stored as one blob.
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

import java.util.Arrays;

public class HuCheSquareTab extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<HuCheSquareTab> CREATOR;
    /**
     * Fields are declared alphabetically, but the wire uses the tag order shown in readFrom; when
     * adding a field, give it a new tag rather than following its place here.
     */
    public int iFocus = 0;
    public int iTabId = 0;
    public int iTabType = 0;
    public int iViewType = 0;
    @Nullable
    public String sCategory = "";
    @Nullable
    public String sIcon = "";
    @Nullable
    public String sJumpUrl = "";
    @Nullable
    public String sTabName = "";
    @Nullable
    public String sTraceId = "";

    public HuCheSquareTab() {
    }

    /**
     * Arguments follow tag order, not declaration order; iTabType, iTabId, iFocus and iViewType
     * are all int, so an argument in the wrong slot still compiles.
     */
    public HuCheSquareTab(int iTabType, int iTabId, String sTabName, int iFocus, String sJumpUrl, String sCategory, String sIcon, String sTraceId, int iViewType) {
        this.iTabType = iTabType;
        this.iTabId = iTabId;
        this.sTabName = sTabName;
        this.iFocus = iFocus;
        this.sJumpUrl = sJumpUrl;
        this.sCategory = sCategory;
        this.sIcon = sIcon;
        this.sTraceId = sTraceId;
        this.iViewType = iViewType;
    }

    public String className() {
        return "HUYA.HuCheSquareTab";
    }

    /**
     * Shallow copy; all nine fields are primitives or strings.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iTabType, "iTabType");
        jceDisplayer.display(this.iTabId, "iTabId");
        jceDisplayer.display(this.sTabName, "sTabName");
        jceDisplayer.display(this.iFocus, "iFocus");
        jceDisplayer.display(this.sJumpUrl, "sJumpUrl");
        jceDisplayer.display(this.sCategory, "sCategory");
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.sTraceId, "sTraceId");
        jceDisplayer.display(this.iViewType, "iViewType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an exact HuCheSquareTab matches; a subclass instance returns false.
        if (obj == null || HuCheSquareTab.class != obj.getClass()) {
            return false;
        }
        HuCheSquareTab huCheSquareTab = (HuCheSquareTab) obj;
        // All nine fields must match; strings go through JceUtil.equals, so two null strings count
        // as equal.
        if (JceUtil.equals(this.iTabType, huCheSquareTab.iTabType) && JceUtil.equals(this.iTabId, huCheSquareTab.iTabId) && JceUtil.equals((Object) this.sTabName, (Object) huCheSquareTab.sTabName) && JceUtil.equals(this.iFocus, huCheSquareTab.iFocus) && JceUtil.equals((Object) this.sJumpUrl, (Object) huCheSquareTab.sJumpUrl) && JceUtil.equals((Object) this.sCategory, (Object) huCheSquareTab.sCategory) && JceUtil.equals((Object) this.sIcon, (Object) huCheSquareTab.sIcon) && JceUtil.equals((Object) this.sTraceId, (Object) huCheSquareTab.sTraceId) && JceUtil.equals(this.iViewType, huCheSquareTab.iViewType)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.HuCheSquareTab";
    }

    public int hashCode() {
        // Hashes the nine fields in tag order, so it stays consistent with equals; reordering the
        // array changes the hash values but keeps the contract.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iTabType), JceUtil.hashCode(this.iTabId), JceUtil.hashCode((Object) this.sTabName), JceUtil.hashCode(this.iFocus), JceUtil.hashCode((Object) this.sJumpUrl), JceUtil.hashCode((Object) this.sCategory), JceUtil.hashCode((Object) this.sIcon), JceUtil.hashCode((Object) this.sTraceId), JceUtil.hashCode(this.iViewType)});
    }

    /**
     * Reads in ascending tag order; each int passes its current value as the fallback for an
     * absent optional tag.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iTabType = jceInputStream.read(this.iTabType, 0, false);
        this.iTabId = jceInputStream.read(this.iTabId, 1, false);
        this.sTabName = jceInputStream.readString(2, false);
        this.iFocus = jceInputStream.read(this.iFocus, 3, false);
        this.sJumpUrl = jceInputStream.readString(4, false);
        this.sCategory = jceInputStream.readString(5, false);
        this.sIcon = jceInputStream.readString(6, false);
        this.sTraceId = jceInputStream.readString(7, false);
        this.iViewType = jceInputStream.read(this.iViewType, 8, false);
    }

    /**
     * The four ints are always written; each of the five strings is skipped when null, leaving its
     * tag absent; with only sTraceId null, the stream holds tags 0 to 6 and 8.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iTabType, 0);
        jceOutputStream.write(this.iTabId, 1);
        String tabName = this.sTabName;
        if (tabName != null) {
            jceOutputStream.write(tabName, 2);
        }
        jceOutputStream.write(this.iFocus, 3);
        String jumpUrl = this.sJumpUrl;
        if (jumpUrl != null) {
            jceOutputStream.write(jumpUrl, 4);
        }
        String category = this.sCategory;
        if (category != null) {
            jceOutputStream.write(category, 5);
        }
        String icon = this.sIcon;
        if (icon != null) {
            jceOutputStream.write(icon, 6);
        }
        String traceId = this.sTraceId;
        if (traceId != null) {
            jceOutputStream.write(traceId, 7);
        }
        jceOutputStream.write(this.iViewType, 8);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Turns the whole tab into JCE bytes and writes them as one array; flags is unused.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    static {
        Creator<HuCheSquareTab> creator = new Creator<HuCheSquareTab>() {

            // Decodes the byte array written by writeToParcel into a new tab via readFrom.
            public HuCheSquareTab createFromParcel(Parcel parcel) {
                byte[] createByteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(createByteArray);
                HuCheSquareTab huCheSquareTab = new HuCheSquareTab();
                huCheSquareTab.readFrom(jceInputStream);
                return huCheSquareTab;
            }

            public HuCheSquareTab[] newArray(int size) {
                return new HuCheSquareTab[size];
            }
        };
        CREATOR = creator;
    }
}
