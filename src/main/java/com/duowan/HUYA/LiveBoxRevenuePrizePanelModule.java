/*
 * Describes a prize panel: avatar, title, subtitle, rule button and rule action strings, a list of
 * LiveBoxRevenuePrizePanelItem entries, a background image string and an int type. All of them are
 * encoded with the JCE tagged binary format under tags 0 to 7 in declaration order, and readFrom
 * and writeTo must keep the same tag for each field. The list is decoded by giving the stream a
 * static template list that holds one empty item, which tells it the element type. Parcels carry
 * the whole encoded struct as one byte array.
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

public class LiveBoxRevenuePrizePanelModule extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sAvatar = "";
    @Nullable
    public String sTitle = "";
    @Nullable
    public String sSubTitle = "";
    @Nullable
    public String sRuleButton = "";
    @Nullable
    public String sRuleAction = "";
    @Nullable
    public ArrayList<LiveBoxRevenuePrizePanelItem> vPanelItem = null;
    @Nullable
    public String sBackImage = "";
    public int iType = 0;

    public LiveBoxRevenuePrizePanelModule() {
    }

    @Override
    public Object clone() {
        // A refused clone is swallowed and yields null.
        Object o;
        o = null;

        try {
            o = super.clone();
        }

        catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder sb, int l) {
        // Lists the fields in tag order, including the nested item list, at indent level l.
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.sAvatar, "sAvatar");
        jd.display(this.sTitle, "sTitle");
        jd.display(this.sSubTitle, "sSubTitle");
        jd.display(this.sRuleButton, "sRuleButton");
        jd.display(this.sRuleAction, "sRuleAction");
        jd.display(this.vPanelItem, "vPanelItem");
        jd.display(this.sBackImage, "sBackImage");
        jd.display(this.iType, "iType");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || LiveBoxRevenuePrizePanelModule.class != o.getClass()) {
            return false;
        }
        LiveBoxRevenuePrizePanelModule t = (LiveBoxRevenuePrizePanelModule) o;
        // Compares all eight fields, including the item list, after the exact-class check above.
        return JceUtil.equals(this.sAvatar, t.sAvatar) && JceUtil.equals(this.sTitle, t.sTitle) && JceUtil.equals(this.sSubTitle, t.sSubTitle) && JceUtil.equals(this.sRuleButton, t.sRuleButton) && JceUtil.equals(this.sRuleAction, t.sRuleAction) && JceUtil.equals(this.vPanelItem, t.vPanelItem) && JceUtil.equals(this.sBackImage, t.sBackImage) && JceUtil.equals(this.iType, t.iType);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals uses, so equal modules hash alike; the order of
        // the array affects the value but not that consistency.
        int[] hashes = {JceUtil.hashCode(this.sAvatar), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sSubTitle), JceUtil.hashCode(this.sRuleButton), JceUtil.hashCode(this.sRuleAction), JceUtil.hashCode(this.vPanelItem), JceUtil.hashCode(this.sBackImage), JceUtil.hashCode(this.iType)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Each string tag is optional; the field takes whatever readString returns for it.
        this.sAvatar = stream.readString(0, false);
        this.sTitle = stream.readString(1, false);
        this.sSubTitle = stream.readString(2, false);
        this.sRuleButton = stream.readString(3, false);
        this.sRuleAction = stream.readString(4, false);

        // Built on the first decode and shared by all instances; the single empty item only marks
        // the element type and is not returned as data.
        if(cache_vPanelItem == null) {
            cache_vPanelItem = new ArrayList<>();
            cache_vPanelItem.add(new LiveBoxRevenuePrizePanelItem());
        }

        // The stream returns an Object, hence the raw cast; the elements are
        // LiveBoxRevenuePrizePanelItem because that is the template's element type.
        this.vPanelItem = (ArrayList) stream.read(cache_vPanelItem, 5, false);
        this.sBackImage = stream.readString(6, false);
        // iType comes last, at tag 7, and uses its current value as the fallback.
        this.iType = stream.read(this.iType, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // One local is reused for each string in turn; null strings are skipped, so their tags do
        // not appear in the output.
        String value = this.sAvatar;

        if(value != null) {
            stream.write(value, 0);
        }

        value = this.sTitle;

        if(value != null) {
            stream.write(value, 1);
        }

        value = this.sSubTitle;

        if(value != null) {
            stream.write(value, 2);
        }

        value = this.sRuleButton;

        if(value != null) {
            stream.write(value, 3);
        }

        value = this.sRuleAction;

        if(value != null) {
            stream.write(value, 4);
        }

        ArrayList<LiveBoxRevenuePrizePanelItem> items = this.vPanelItem;

        // A null list writes nothing at tag 5, while an empty but non-null list is still passed to
        // the stream, so the two cases encode differently.
        if(items != null) {
            stream.write(items, 5);
        }

        value = this.sBackImage;

        if(value != null) {
            stream.write(value, 6);
        }

        // The int is written unconditionally, so tag 7 is always present in the output.
        stream.write(this.iType, 7);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes to that list show
     * up in this module.
     */
    public LiveBoxRevenuePrizePanelModule(String sAvatar, String sTitle, String sSubTitle, String sRuleButton, String sRuleAction, ArrayList<LiveBoxRevenuePrizePanelItem> vPanelItem, String sBackImage, int iType) {
        this.sAvatar = sAvatar;
        this.sTitle = sTitle;
        this.sSubTitle = sSubTitle;
        this.sRuleButton = sRuleButton;
        this.sRuleAction = sRuleAction;
        this.vPanelItem = vPanelItem;
        this.sBackImage = sBackImage;
        this.iType = iType;
    }

    public String className() {
        return "HUYA.LiveBoxRevenuePrizePanelModule";
    }

    @Override  // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveBoxRevenuePrizePanelModule";
    }

    // Type template passed to JceInputStream when reading vPanelItem
    public static ArrayList<LiveBoxRevenuePrizePanelItem> cache_vPanelItem;
    public static final Creator<LiveBoxRevenuePrizePanelModule> CREATOR = new Creator<LiveBoxRevenuePrizePanelModule>() {
        @Override  // android.os.Parcelable$Creator
        public LiveBoxRevenuePrizePanelModule createFromParcel(Parcel parcel) {
            // The new module gets its fields from the decoded tags; tags missing from the bytes
            // follow readFrom's fallbacks.
            LiveBoxRevenuePrizePanelModule module = new LiveBoxRevenuePrizePanelModule();
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            module.readFrom(stream);
            return module;
        }

        @Override  // android.os.Parcelable$Creator
        public LiveBoxRevenuePrizePanelModule[] newArray(int size) {
            return new LiveBoxRevenuePrizePanelModule[size];
        }
    };
}
