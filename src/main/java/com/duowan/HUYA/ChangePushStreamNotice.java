/*
 * Carries a notice that hands out a new upstream URL, a list of URLs, a line id, a message with a
 * show flag, and a mode, and moves it through the JCE tag codec. readFrom and writeTo map the six
 * fields to tags 0 through 5 in the same order, and both Parcel paths go through them.
 * writeToParcel stores the JCE bytes as a single byte array, and CREATOR unwraps that array and
 * calls readFrom on a new instance. The static list prototype is created on the first decode and
 * then reused by every later decode of this class.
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

public class ChangePushStreamNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype handed to the JCE reader so it knows tag 1 holds a list of strings. It is filled
     * with one empty string on first use and is never assigned into an instance.
     */
    public static ArrayList<String> cache_vTransUrls;

    @Nullable
    public String sUpUrl = "";

    @Nullable
    public ArrayList<String> vTransUrls = null;

    public int iLineId = 0;

    @Nullable
    public String sMsg = "";

    /**
     * Starts as true, so a fresh instance decoded from bytes that lack tag 4 keeps true rather
     * than false.
     */
    public boolean bShowMsg = true;

    public int iMode = 0;

    public ChangePushStreamNotice() {
    }

    public String className() {
        return "HUYA.ChangePushStreamNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ChangePushStreamNotice";
    }

    /**
     * Returns whatever super.clone produces, or null if it throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Appends each field to sb under its own name, in tag order, at the given indent level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sUpUrl, "sUpUrl");
        jceDisplayer.display(this.vTransUrls, "vTransUrls");
        jceDisplayer.display(this.iLineId, "iLineId");
        jceDisplayer.display(this.sMsg, "sMsg");
        jceDisplayer.display(this.bShowMsg, "bShowMsg");
        jceDisplayer.display(this.iMode, "iMode");
    }

    /**
     * Needs the exact same runtime class, so a subclass instance never equals a base instance.
     * Then it compares all six fields through JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ChangePushStreamNotice.class != obj.getClass()) {
            return false;
        }
        ChangePushStreamNotice changePushStreamNotice = (ChangePushStreamNotice) obj;
        if (JceUtil.equals(this.sUpUrl, changePushStreamNotice.sUpUrl) && JceUtil.equals(this.vTransUrls, changePushStreamNotice.vTransUrls) && JceUtil.equals(this.iLineId, changePushStreamNotice.iLineId) && JceUtil.equals(this.sMsg, changePushStreamNotice.sMsg) && JceUtil.equals(this.bShowMsg, changePushStreamNotice.bShowMsg) && JceUtil.equals(this.iMode, changePushStreamNotice.iMode)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same six fields that equals compares, in the same order, so equal notices produce
     * equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sUpUrl), JceUtil.hashCode(this.vTransUrls), JceUtil.hashCode(this.iLineId), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.bShowMsg), JceUtil.hashCode(this.iMode)});
    }

    /**
     * Every tag is read as optional, so missing tags do not fail the decode.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sUpUrl = jceInputStream.readString(0, false);
        // Lazy one-time setup. The single "" element only tells the reader the element type, and
        // it does not end up in vTransUrls.
        if (cache_vTransUrls == null) {
            ArrayList<String> transUrls = new ArrayList<>();
            cache_vTransUrls = transUrls;
            transUrls.add("");
        }
        this.vTransUrls = (ArrayList) jceInputStream.read(cache_vTransUrls, 1, false);
        // The current field value is passed as the default. With iLineId still 0, a stream without
        // tag 2 leaves it at 0.
        this.iLineId = jceInputStream.read(this.iLineId, 2, false);
        this.sMsg = jceInputStream.readString(3, false);
        this.bShowMsg = jceInputStream.read(this.bShowMsg, 4, false);
        this.iMode = jceInputStream.read(this.iMode, 5, false);
    }

    /**
     * Reference fields that are null are skipped, so their tags are missing from the output.
     * readFrom accepts that because it reads them as optional.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String upUrl = this.sUpUrl;
        if (upUrl != null) {
            jceOutputStream.write(upUrl, 0);
        }
        ArrayList<String> transUrls = this.vTransUrls;
        if (transUrls != null) {
            jceOutputStream.write(transUrls, 1);
        }
        jceOutputStream.write(this.iLineId, 2);
        String msg = this.sMsg;
        if (msg != null) {
            jceOutputStream.write(msg, 3);
        }
        jceOutputStream.write(this.bShowMsg, 4);
        jceOutputStream.write(this.iMode, 5);
    }

    public ChangePushStreamNotice(String sUpUrl, ArrayList<String> vTransUrls, int iLineId, String sMsg, boolean bShowMsg, int iMode) {
        this.sUpUrl = sUpUrl;
        this.vTransUrls = vTransUrls;
        this.iLineId = iLineId;
        this.sMsg = sMsg;
        this.bShowMsg = bShowMsg;
        this.iMode = iMode;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The parcel receives exactly one byte array, which createFromParcel must
     * read back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Reverses writeToParcel. It wraps the byte array in a JceInputStream and decodes it into an
     * instance built with the no-arg constructor, so the field initializers act as defaults.
     */
    public static final Creator<ChangePushStreamNotice> CREATOR = new Creator<ChangePushStreamNotice>() {
        public ChangePushStreamNotice createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ChangePushStreamNotice changePushStreamNotice = new ChangePushStreamNotice();
            changePushStreamNotice.readFrom(jceInputStream);
            return changePushStreamNotice;
        }

        public ChangePushStreamNotice[] newArray(int size) {
            return new ChangePushStreamNotice[size];
        }
    };
}
