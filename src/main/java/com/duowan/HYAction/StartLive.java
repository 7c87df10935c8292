/*
 * Holds two optional strings, action at JCE tag 0 and url at tag 1, and converts them between
 * objects, JCE byte streams and Android Parcels. writeTo and readFrom define the tag layout. The
 * Parcel path reuses it: writeToParcel stores the JCE encoding as one byte array and CREATOR
 * decodes it again.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class StartLive extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String action = "startlive";
    @Nullable
    public String url = "url";

    /**
     * Reads the byte array written by writeToParcel, wraps it for JCE decoding and fills a new
     * StartLive through readFrom.
     */
    public final static Creator<StartLive> CREATOR = new Creator<StartLive>() {

        @Override
        public StartLive createFromParcel(Parcel source) {

            byte[] array = source.createByteArray();

            JceInputStream jis = new JceInputStream();
            jis.warp(array);

            StartLive result = new StartLive();

            result.readFrom(jis);

            return result;
        }

        @Override
        public StartLive[] newArray(int size) {
            return new StartLive[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HYAction.StartLive";
    }

    public String className() {
        return "HYAction.StartLive";
    }

    public StartLive() {
    }

    public StartLive(String action, String url) {
        this.action = action;
        this.url = url;
    }

    @Override
    public Object clone() {
        Object result = null;
        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    @Override
    public void display(StringBuilder sb, int layer) {
        // Fields are passed to the JceDisplayer in tag order, each with its field name as the
        // label.
        JceDisplayer ds = new JceDisplayer(sb, layer);
        ds.display(this.action, "action");
        ds.display(this.url, "url");

    }


    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        // An exact class check rather than instanceof, so subclasses never compare equal to
        // StartLive.
        if (o == null || StartLive.class != o.getClass()) {
            return false;
        }
        StartLive other = (StartLive) o;
        return JceUtil.equals(this.action, other.action) && JceUtil.equals(this.url, other.url);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.url)});
    }


    @Override
    public void readFrom(JceInputStream jis) {
        // The constructor defaults are replaced by whatever the stream yields for tags 0 and 1.
        this.action = jis.readString(0, false);
        this.url = jis.readString(1, false);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The JCE encoding from writeTo becomes the entire parcel payload, so CREATOR must read it
        // back with createByteArray.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        if (null != this.action) {
            jos.write(this.action, 0);
        }

        if (null != this.url) {
            jos.write(this.url, 1);
        }
    }

}
