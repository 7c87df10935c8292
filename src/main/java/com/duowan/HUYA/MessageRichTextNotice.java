/*
 * Bundles an id with two lists of rich-text messages and a report string, and converts them to and
 * from the JCE tagged binary format under tags 0 to 3. readFrom decodes each list by handing the
 * stream a static one-element template list, which is built on first use and then shared by all
 * instances. writeTo drops any null reference field, leaving its tag absent. Parcel transport
 * wraps the same JCE encoding as a single byte array, so parcelled notices also pass through
 * writeTo and readFrom.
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

public class MessageRichTextNotice extends JceStruct implements Cloneable, Parcelable {
    public long lPid = 0;
    @Nullable
    public ArrayList<MessageRichText> vBulletScreen = null;
    @Nullable
    public ArrayList<MessageRichText> vPublicScreen = null;
    @Nullable
    public String sReportData = "";

    public MessageRichTextNotice() {
    }

    public String className() {
        return "HUYA.MessageRichTextNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MessageRichTextNotice";
    }

    /**
     * Returns null rather than throwing when the superclass clone raises
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    /**
     * The lists are stored by reference, not copied, so later changes to the caller's lists show
     * through this notice.
     */
    public MessageRichTextNotice(long lPid, ArrayList<MessageRichText> vBulletScreen, ArrayList<MessageRichText> vPublicScreen, String sReportData) {
        this.lPid = lPid;
        this.vBulletScreen = vBulletScreen;
        this.vPublicScreen = vPublicScreen;
        this.sReportData = sReportData;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.vBulletScreen, "vBulletScreen");
        jceDisplayer.display(this.vPublicScreen, "vPublicScreen");
        jceDisplayer.display(this.sReportData, "sReportData");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (MessageRichTextNotice.class != obj.getClass()) {
            return false;
        }
        MessageRichTextNotice messageRichTextNotice = (MessageRichTextNotice) obj;
        return JceUtil.equals(this.lPid, messageRichTextNotice.lPid) && JceUtil.equals(this.vBulletScreen, messageRichTextNotice.vBulletScreen) && JceUtil.equals(this.vPublicScreen, messageRichTextNotice.vPublicScreen) && JceUtil.equals(this.sReportData, messageRichTextNotice.sReportData);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.vBulletScreen),
                JceUtil.hashCode(this.vPublicScreen), JceUtil.hashCode(this.sReportData)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.lPid = jceInputStream.read(this.lPid, 0, false);

        // The template list holds one empty MessageRichText so the stream knows which element type
        // to build for tag 1; it is created lazily and reused by every later read.
        if (cache_vBulletScreen == null) {
            cache_vBulletScreen = new ArrayList<MessageRichText>();
            cache_vBulletScreen.add(new MessageRichText());
        }
        this.vBulletScreen = (ArrayList) jceInputStream.read(cache_vBulletScreen, 1, false);
        if (cache_vPublicScreen == null) {
            cache_vPublicScreen = new ArrayList<MessageRichText>();
            cache_vPublicScreen.add(new MessageRichText());
        }
        this.vPublicScreen = (ArrayList) jceInputStream.read(cache_vPublicScreen, 2, false);
        this.sReportData = jceInputStream.readString(3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lPid, 0);
        // Null lists and a null report string are skipped, so their tags are absent from the
        // output; the id is a primitive and is always written under tag 0.
        if (this.vBulletScreen != null) {
            jceOutputStream.write(this.vBulletScreen, 1);
        }
        if (this.vPublicScreen != null) {
            jceOutputStream.write(this.vPublicScreen, 2);
        }
        if (this.sReportData != null) {
            jceOutputStream.write(this.sReportData, 3);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; the notice, with both lists, is flattened into one JCE byte array that
     * createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Static and shared by every instance; readFrom only assigns it while it is null, so the first
     * template built serves all later decodes.
     */
    public static ArrayList<MessageRichText> cache_vBulletScreen;

    public static ArrayList<MessageRichText> cache_vPublicScreen;

    public static final Parcelable.Creator<MessageRichTextNotice> CREATOR = new Parcelable.Creator<MessageRichTextNotice>() {
        public MessageRichTextNotice createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream(parcel.createByteArray());
            MessageRichTextNotice messageRichTextNotice = new MessageRichTextNotice();
            messageRichTextNotice.readFrom(jceInputStream);
            return messageRichTextNotice;
        }

        public MessageRichTextNotice[] newArray(int size) {
            return new MessageRichTextNotice[size];
        }
    };
}
