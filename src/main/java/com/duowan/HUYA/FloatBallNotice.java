/*
 * Carries one notice made of lNoticeId, a main and a sub title, a list of section ids, a landscape
 * flag, an action link, lDuration, lPid and lDelay. It converts the notice to and from the JCE
 * tagged binary format under tags 0 to 8, in field order. writeToParcel and CREATOR reuse writeTo
 * and readFrom, so a parcel holds the same bytes as the stream encoding. The static template list
 * cache_vSectionId is shared by all instances and is built on the first readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 悬浮球通知
 */
public class FloatBallNotice extends JceStruct implements Cloneable, Parcelable {
    public long lNoticeId = 0;
    public String sMainTitle = "";
    public String sSubTitle = "";
    /**
     * Starts as null, in which case writeTo leaves tag 3 out entirely.
     */
    public ArrayList<String> vSectionId = null;
    /**
     * Defaults to true. A notice built by the no-argument constructor, or decoded without tag 4,
     * therefore counts as landscape.
     */
    public boolean bLandscape = true;
    public String sActionUrl = "";
    public long lDuration = 0;
    public long lPid = 0;
    public long lDelay = 0;

    public FloatBallNotice() {
    }

    @Override
    public Object clone() {
        // Delegates to the superclass clone and returns null only if that call throws
        // CloneNotSupportedException.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        // Prints each field under its own name in tag order, at the given indent.
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.lNoticeId, "lNoticeId");
        displayer.display(this.sMainTitle, "sMainTitle");
        displayer.display(this.sSubTitle, "sSubTitle");
        displayer.display(this.vSectionId, "vSectionId");
        displayer.display(this.bLandscape, "bLandscape");
        displayer.display(this.sActionUrl, "sActionUrl");
        displayer.display(this.lDuration, "lDuration");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.lDelay, "lDelay");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (null == object) {
            return false;
        } else if (FloatBallNotice.class != object.getClass()) {
            return false;
        } else {
            FloatBallNotice other = (FloatBallNotice)object;
            if (!JceUtil.equals(this.lNoticeId, other.lNoticeId)) {
                return false;
            } else if (!JceUtil.equals(this.sMainTitle, other.sMainTitle)) {
                return false;
            } else if (!JceUtil.equals(this.sSubTitle, other.sSubTitle)) {
                return false;
            } else if (!JceUtil.equals(this.vSectionId, other.vSectionId)) {
                return false;
            } else if (!JceUtil.equals(this.bLandscape, other.bLandscape)) {
                return false;
            } else if (!JceUtil.equals(this.sActionUrl, other.sActionUrl)) {
                return false;
            } else if (!JceUtil.equals(this.lDuration, other.lDuration)) {
                return false;
            } else if (!JceUtil.equals(this.lPid, other.lPid)) {
                return false;
            } else {
                return JceUtil.equals(this.lDelay, other.lDelay);
            }
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FloatBallNotice";
    }

    @Override
    public int hashCode() {
        // Covers the same nine fields as equals, in the same order, which keeps hashCode
        // consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lNoticeId), JceUtil.hashCode(this.sMainTitle), JceUtil.hashCode(this.sSubTitle), JceUtil.hashCode(this.vSectionId), JceUtil.hashCode(this.bLandscape), JceUtil.hashCode(this.sActionUrl), JceUtil.hashCode(this.lDuration), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lDelay)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Every read is optional. For the long and boolean fields, the current value is passed as
        // the default and is kept when the tag is missing.
        this.lNoticeId = stream.read(this.lNoticeId, 0, false);
        this.sMainTitle = stream.readString(1, false);
        this.sSubTitle = stream.readString(2, false);
        // The template list gets one empty string so the reader can see the element type. It is
        // created only once and is then shared by every instance.
        if (null == cache_vSectionId) {
            cache_vSectionId = new ArrayList();
            cache_vSectionId.add("");
        }

        this.vSectionId = (ArrayList)stream.read(cache_vSectionId, 3, false);
        this.bLandscape = stream.read(this.bLandscape, 4, false);
        this.sActionUrl = stream.readString(5, false);
        this.lDuration = stream.read(this.lDuration, 6, false);
        this.lPid = stream.read(this.lPid, 7, false);
        this.lDelay = stream.read(this.lDelay, 8, false);
    }

    public String className() {
        return "HUYA.FloatBallNotice";
    }

    /**
     * Assigns each argument directly, so the caller's list is stored by reference rather than
     * copied.
     */
    public FloatBallNotice(long lNoticeId, String sMainTitle, String sSubTitle, ArrayList<String> vSectionId, boolean bLandscape, String sActionUrl, long lDuration, long lPid, long lDelay) {
        this.lNoticeId = lNoticeId;
        this.sMainTitle = sMainTitle;
        this.sSubTitle = sSubTitle;
        this.vSectionId = vSectionId;
        this.bLandscape = bLandscape;
        this.sActionUrl = sActionUrl;
        this.lDuration = lDuration;
        this.lPid = lPid;
        this.lDelay = lDelay;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Tags here must match readFrom one for one: 0 to 8 in field order.
        stream.write(this.lNoticeId, 0);
        // A null string or list is skipped rather than written, so its tag is simply absent from
        // the output.
        if (null != this.sMainTitle) {
            stream.write(this.sMainTitle, 1);
        }

        if (null != this.sSubTitle) {
            stream.write(this.sSubTitle, 2);
        }

        if (null != this.vSectionId) {
            stream.write(this.vSectionId, 3);
        }

        // The boolean and the long fields are always written, unlike the strings and the list,
        // which are dropped when null.
        stream.write(this.bLandscape, 4);
        if (null != this.sActionUrl) {
            stream.write(this.sActionUrl, 5);
        }

        stream.write(this.lDuration, 6);
        stream.write(this.lPid, 7);
        stream.write(this.lDelay, 8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        // Encodes through writeTo into a standalone byte array and places it in the parcel as one
        // entry.
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Declared after readFrom, but as a static field it is available to every call. It stays null
     * until the first decode fills it.
     */
    public static ArrayList<String> cache_vSectionId;
    public static final Creator<FloatBallNotice> CREATOR = new Creator<FloatBallNotice>() {
        // Mirrors writeToParcel. It reads the single byte array back, wraps it in a new input
        // stream and decodes it into a fresh default-constructed notice.
        public FloatBallNotice createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            FloatBallNotice notice = new FloatBallNotice();
            notice.readFrom(stream);
            return notice;
        }

        // Parcel uses this to size arrays of this type. Its elements start as null.
        public FloatBallNotice[] newArray(int size) {
            return new FloatBallNotice[size];
        }
    };
}
