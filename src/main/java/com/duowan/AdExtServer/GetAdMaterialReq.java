/*
 * Holds a request payload encoded as Jce tags 0, 1, 4, 5, 8 and 9: a list of Imp, an int
 * showVideo, an info string, a UserId, a Presenter and a list of integer showVideoTypes. Tags 2,
 * 3, 6 and 7 are neither written nor read here, so each tag number in writeTo must equal the one
 * readFrom uses for that field. readFrom builds four static prototypes on first use and shares
 * them across all instances. The Parcelable methods carry the Jce encoding as one byte array.
 */
package com.duowan.AdExtServer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.AdxServer.Presenter;
import com.duowan.AdxServer.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetAdMaterialReq extends JceStruct implements Cloneable, Parcelable {

    // Prototype values that tell the Jce stream which types to decode
    public static ArrayList<Imp> cache_imps;
    public static UserId cache_userId;
    public static Presenter cache_presenter;
    public static ArrayList<Integer> cache_showVideoTypes;
    /**
     * Wraps the parcel bytes in a JceInputStream and fills a default instance through readFrom,
     * the inverse of writeToParcel.
     */
    public static final Parcelable.Creator<GetAdMaterialReq> CREATOR = new Parcelable.Creator<GetAdMaterialReq>() {
        public GetAdMaterialReq createFromParcel(Parcel parcel) {
            byte[] stream = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(stream);
            GetAdMaterialReq getAdMaterialReq = new GetAdMaterialReq();
            getAdMaterialReq.readFrom(jceInputStream);
            return getAdMaterialReq;
        }

        public GetAdMaterialReq[] newArray(int size) {
            return new GetAdMaterialReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the bytes with one writeByteArray call, so no field is
     * written to the parcel separately.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.AdExtServer.GetAdMaterialReq";
    }

    public String className() {
        return "AdExtServer.GetAdMaterialReq";
    }

    @Nullable
    public ArrayList<Imp> imps = null;
    public int showVideo = 0;
    @Nullable
    public String info = "";
    @Nullable
    public UserId userId = null;
    @Nullable
    public Presenter presenter = null;
    @Nullable
    public ArrayList<Integer> showVideoTypes = null;

    /**
     * Compares all six fields, after an exact class check that rejects subclasses.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (GetAdMaterialReq.class != o.getClass()) {
            return false;
        }
        GetAdMaterialReq other = (GetAdMaterialReq) o;
        return (JceUtil.equals(this.imps, other.imps)
                && JceUtil.equals(this.showVideo, other.showVideo)
                && JceUtil.equals(this.info, other.info)
                && JceUtil.equals(this.userId, other.userId)
                && JceUtil.equals(this.presenter, other.presenter)
                && JceUtil.equals(this.showVideoTypes, other.showVideoTypes));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode multiplies each earlier value by 31 for every later field. A change of d
        // in the hash of showVideo, which is followed by four fields, moves the result by
        // d·923521, modulo 2^32.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.imps), JceUtil.hashCode(this.showVideo), JceUtil.hashCode(this.info), JceUtil.hashCode(this.userId), JceUtil.hashCode(this.presenter), JceUtil.hashCode(this.showVideoTypes)});
    }

    /**
     * Appends the six fields under their names at the given nesting level.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.imps, "imps");
        jceDisplayer.display(this.showVideo, "showVideo");
        jceDisplayer.display(this.info, "info");
        jceDisplayer.display(this.userId, "userId");
        jceDisplayer.display(this.presenter, "presenter");
        jceDisplayer.display(this.showVideoTypes, "showVideoTypes");
    }

    /**
     * Yields null instead of throwing if super.clone reports CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public GetAdMaterialReq() {
    }

    /**
     * Stores the arguments as given; a null reference later drops that field's tag from writeTo.
     */
    public GetAdMaterialReq(ArrayList<Imp> imps, int showVideo, String info, UserId userId, Presenter presenter, ArrayList<Integer> showVideoTypes) {
        this.imps = imps;
        this.showVideo = showVideo;
        this.info = info;
        this.userId = userId;
        this.presenter = presenter;
        this.showVideoTypes = showVideoTypes;
    }

    /**
     * showVideo is always written at tag 1, and each reference field is written only when
     * non-null. For example, a request with only imps set writes tags 0 and 1.
     */
    @Override
    public void writeTo(JceOutputStream oos) {
        ArrayList<Imp> imps = this.imps;
        if (imps != null) {
            oos.write(imps, 0);
        }
        oos.write(this.showVideo, 1);
        String info = this.info;
        if (info != null) {
            // info goes to tag 4, and readFrom must read it from tag 4 as well.
            oos.write(info, 4);
        }
        UserId userId = this.userId;
        if (userId != null) {
            oos.write(userId, 5);
        }
        Presenter presenter = this.presenter;
        if (presenter != null) {
            oos.write(presenter, 8);
        }
        ArrayList<Integer> showVideoTypes = this.showVideoTypes;
        if (showVideoTypes != null) {
            oos.write(showVideoTypes, 9);
        }
    }

    /**
     * Reads the fields in the same ascending tag order writeTo uses, each marked with false as
     * possibly absent.
     */
    @Override
    public void readFrom(JceInputStream ois) {
        // The one default Imp is the element type template for the tag 0 list. It is created once
        // and shared afterwards.
        if (cache_imps == null) {
            cache_imps = new ArrayList<>();
            cache_imps.add(new Imp());
        }
        this.imps = (ArrayList) ois.read(cache_imps, 0, false);
        // Passing the current showVideo selects the int read for tag 1.
        this.showVideo = ois.read(this.showVideo, 1, false);
        this.info = ois.readString(4, false);
        // Single UserId template for tag 5, built on first decode and reused by all later ones.
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        this.userId = ois.read(cache_userId, 5, false);
        // Single Presenter template for tag 8, created lazily like the others.
        if (cache_presenter == null) {
            cache_presenter = new Presenter();
        }
        this.presenter = ois.read(cache_presenter, 8, false);
        // The single 0 marks Integer as the element type of the tag 9 list.
        if (cache_showVideoTypes == null) {
            cache_showVideoTypes = new ArrayList<>();
            cache_showVideoTypes.add(0);
        }
        this.showVideoTypes = (ArrayList) ois.read(cache_showVideoTypes, 9, false);
    }
}
