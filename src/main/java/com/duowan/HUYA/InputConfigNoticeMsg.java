/*
 * Carries a list of InputConfig entries together with a long lPid, and encodes them in the JCE
 * tagged format with the list under tag 0 and lPid under tag 1. readFrom relies on the shared
 * static cache_vInputConfig, which it fills on first use. writeToParcel and CREATOR wrap the same
 * encoding in a single Parcel byte array.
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

public class InputConfigNoticeMsg extends JceStruct implements Cloneable, Parcelable {
    /**
     * After the first readFrom this holds one empty InputConfig, which shows the stream what
     * element type tag 0 carries; all instances share it.
     */
    public static ArrayList<InputConfig> cache_vInputConfig;
    public static final Creator<InputConfigNoticeMsg> CREATOR;
    @Nullable
    public ArrayList<InputConfig> vInputConfig = null;
    public long lPid = 0;

    public InputConfigNoticeMsg() {
    }

    public int describeContents() {
        return 0;
    }

    public InputConfigNoticeMsg(ArrayList<InputConfig> vInputConfig, long lPid) {
        this.vInputConfig = vInputConfig;
        this.lPid = lPid;
    }

    public String className() {
        return "HUYA.InputConfigNoticeMsg";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.InputConfigNoticeMsg";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public Object clone() {
        Object copy;
        try {
            copy = super.clone();
        }
        catch (CloneNotSupportedException e) {
            copy = null;
        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.vInputConfig, "vInputConfig");
        displayer.display(this.lPid, "lPid");
    }

    public boolean equals(Object o) {
        boolean result;
        if(this == o) {
            result = true;
        }
        else {
            if(o != null) {
                Class c = o.getClass();
                // Only the exact class matches. The list is compared through JceUtil.equals, and
                // lPid is compared as well.
                if(InputConfigNoticeMsg.class == c) {
                    result = JceUtil.equals(this.vInputConfig, ((InputConfigNoticeMsg)o).vInputConfig) && (JceUtil.equals(this.lPid, ((InputConfigNoticeMsg)o).lPid)) ? true : false;
                    return result;
                }
            }

            result = false;
        }

        return result;
    }

    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.vInputConfig);
        hashes[1] = JceUtil.hashCode(this.lPid);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        // The template list is built only once, and it gets its single InputConfig element before
        // the first read uses it.
        if(InputConfigNoticeMsg.cache_vInputConfig == null) {
            InputConfigNoticeMsg.cache_vInputConfig = new ArrayList();
            InputConfigNoticeMsg.cache_vInputConfig.add(new InputConfig());
        }

        // The raw cast skips the generic check; the field takes whatever list the stream decoded
        // for tag 0.
        this.vInputConfig = (ArrayList)stream.read(InputConfigNoticeMsg.cache_vInputConfig, 0, false);
        this.lPid = stream.read(this.lPid, 1, false);
    }

    public void writeTo(JceOutputStream stream) {
        // A null list is omitted, so a reader finds tag 0 absent, while lPid at tag 1 is always
        // written, even when it is 0.
        if(this.vInputConfig != null) {
            stream.write(this.vInputConfig, 0);
        }

        stream.write(this.lPid, 1);
    }

    static {
        CREATOR = new Parcelable.Creator<InputConfigNoticeMsg>() {
            public InputConfigNoticeMsg createFromParcel(Parcel parcel) {
                JceInputStream stream = new JceInputStream();
                stream.warp(parcel.createByteArray());
                InputConfigNoticeMsg msg = new InputConfigNoticeMsg();
                msg.readFrom(stream);
                return msg;
            }

            public InputConfigNoticeMsg[] newArray(int size) {
                return new InputConfigNoticeMsg[size];
            }
        };
    }
}
