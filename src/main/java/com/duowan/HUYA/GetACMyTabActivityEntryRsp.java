/*
 * Holds a response made of an error message and a list of ACMyTabActivityEntry items, and encodes
 * it as JCE tags 0 and 1. Both fields are assigned through their setters, in the constructors as
 * well as in readFrom. writeTo writes only the non-null fields. readFrom reads them in tag order
 * and uses a static one-element list as a type template. Parcel transport carries the same JCE
 * bytes, so parcels and streams share one encoding.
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

public class GetACMyTabActivityEntryRsp extends JceStruct implements Cloneable,Parcelable {

    public static final Creator<GetACMyTabActivityEntryRsp> CREATOR = new Creator<GetACMyTabActivityEntryRsp>() {
        @Override
        public GetACMyTabActivityEntryRsp createFromParcel(Parcel parcel) {
            // Rebuilds an instance from the byte array written by writeToParcel by running
            // readFrom.
            byte[] data = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(data);
            GetACMyTabActivityEntryRsp ret = new GetACMyTabActivityEntryRsp();
            ret.readFrom(in);
            return ret;
        }

        @Override
        public GetACMyTabActivityEntryRsp[] newArray(int size) {
            return new GetACMyTabActivityEntryRsp[size];
        }
    };
    
    public String sMessage = "";
    
    public ArrayList<ACMyTabActivityEntry> vActivity = null;

    public GetACMyTabActivityEntryRsp() {

        // The message starts as an empty string, matching its field initializer.
        this.setSMessage("");

        this.setVActivity(vActivity);
    }

    /**
     * Object.clone copies references only, so the clone shares the vActivity list with the
     * original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return null;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.vActivity, "vActivity");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // The classes must match exactly, so a subclass instance never equals this type.
        if (GetACMyTabActivityEntryRsp.class != o.getClass()) {
            return false;
        }
        GetACMyTabActivityEntryRsp t = (GetACMyTabActivityEntryRsp) o;
        return (JceUtil.equals(this.sMessage, t.sMessage)) && (JceUtil.equals(this.vActivity, t.vActivity));
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public ArrayList<ACMyTabActivityEntry> getVActivity() {
        return this.vActivity;
    }

    public int hashCode() {
        // Combines the message hash and the list hash in that order, in step with the fields
        // compared by equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vActivity)});
    }

    public void readFrom(JceInputStream _is) {
       {

            // Tag 0 is read as an optional string and stored through the setter.
            this.setSMessage(_is.readString(0, false));


            // The template list is built on the first read by any instance and reused afterwards.
            // Its single empty ACMyTabActivityEntry only tells the reader the element type of tag
            // 1.
            if (cache_vActivity == null) {
                cache_vActivity = new ArrayList();

                ACMyTabActivityEntry _e0 = new ACMyTabActivityEntry();
                cache_vActivity.add(_e0);
            }

            // The reader returns a plain Object, so it is cast unchecked to the typed list before
            // it is stored.
            this.setVActivity((ArrayList<ACMyTabActivityEntry>) _is.read(cache_vActivity, 1, false));
        }
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void setVActivity(ArrayList<ACMyTabActivityEntry> vActivity) {
        this.vActivity = vActivity;
    }

    public void writeTo(JceOutputStream _os) {
       {
            // Null fields are skipped, so their tags do not appear in the output.
            if (null != this.sMessage) {
                _os.write(this.sMessage, 0);
            }

            if (null != this.vActivity) {
                _os.write(this.vActivity, 1);
            }

        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flag argument is unused; the whole struct is written as one JCE byte array.
     */
    public void writeToParcel(Parcel out, int flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public GetACMyTabActivityEntryRsp(String sMessage, ArrayList<ACMyTabActivityEntry> vActivity) {
        this.setSMessage(sMessage);
        this.setVActivity(vActivity);
    }


    public String className() {
        return "HUYA.GetACMyTabActivityEntryRsp";
    }


    public String fullClassName() {
        return "com.duowan.HUYA.GetACMyTabActivityEntryRsp";
    }


    public static ArrayList<ACMyTabActivityEntry> cache_vActivity;

}
