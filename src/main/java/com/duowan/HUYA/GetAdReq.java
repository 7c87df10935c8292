/*
 * Holds the fields of an ad request and converts them to and from the tagged JCE binary form.
 * readFrom and writeTo use the same tag numbers, 0 to 9 in field order. writeTo leaves out every
 * object field that is null but always writes queryType. Parcel transport reuses that encoding:
 * writeToParcel stores the encoded bytes as one byte array, and CREATOR decodes them into a fresh
 * instance. The static cache fields are built on the first decode and then shared by every
 * instance as type templates for the stream.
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
import java.util.HashMap;
import java.util.Map;

public class GetAdReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    @Nullable
    public ArrayList<ADImp> imps = null;
    @Nullable
    public AdAppInfo app = null;
    @Nullable
    public String ip = "";
    @Nullable
    public String info = "";
    @Nullable
    public String rid = "";
    @Nullable
    public Content content = null;
    @Nullable
    public Presenter presenter = null;
    @Nullable
    public Map<String, String> env = null;
    /**
     * The only primitive field, so it has no null state, and writeTo always encodes it at tag 9.
     */
    public int queryType = 0;

    public GetAdReq() {
    }

    /**
     * Returns the superclass clone, or null if that throws CloneNotSupportedException; callers
     * must cast the Object result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Appends each field, labelled with its name, to the builder at the given indent level, in tag
     * order.
     */
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.imps, "imps");
        jceDisplayer.display(this.app, "app");
        jceDisplayer.display(this.ip, "ip");
        jceDisplayer.display(this.info, "info");
        jceDisplayer.display(this.rid, "rid");
        jceDisplayer.display(this.content, "content");
        jceDisplayer.display(this.presenter, "presenter");
        jceDisplayer.display(this.env, "env");
        jceDisplayer.display(this.queryType, "queryType");
    }

    /**
     * Requires exactly the same class, so a subclass instance never equals a GetAdReq; after that,
     * all ten fields are compared with JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetAdReq.class != obj.getClass()) {
            return false;
        }
        GetAdReq getAdReq = (GetAdReq) obj;
        return JceUtil.equals(this.tId, getAdReq.tId) && JceUtil.equals(this.imps, getAdReq.imps) && JceUtil.equals(this.app, getAdReq.app) && JceUtil.equals(this.ip, getAdReq.ip) && JceUtil.equals(this.info, getAdReq.info) && JceUtil.equals(this.rid, getAdReq.rid) && JceUtil.equals(this.content, getAdReq.content) && JceUtil.equals(this.presenter, getAdReq.presenter) && JceUtil.equals(this.env, getAdReq.env) && JceUtil.equals(this.queryType, getAdReq.queryType);
    }

    /**
     * Hashes the same ten fields that equals compares, in the same order, so equal requests give
     * equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.imps), JceUtil.hashCode(this.app), JceUtil.hashCode(this.ip), JceUtil.hashCode(this.info), JceUtil.hashCode(this.rid), JceUtil.hashCode(this.content), JceUtil.hashCode(this.presenter), JceUtil.hashCode(this.env), JceUtil.hashCode(this.queryType)});
    }

    /**
     * Decodes each field from its tag with the required flag set to false, so every tag is
     * optional. Object fields are read through the static templates, which are created here on
     * first use.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        if (cache_imps == null) {
            // A one-element list holding a default ADImp tells the stream what element type the
            // list at tag 1 holds.
            cache_imps = new ArrayList<>();
            cache_imps.add(new ADImp());
        }
        this.imps = (ArrayList) jceInputStream.read(cache_imps, 1, false);
        if (cache_app == null) {
            cache_app = new AdAppInfo();
        }
        this.app = jceInputStream.read(cache_app, 2, false);
        this.ip = jceInputStream.readString(3, false);
        this.info = jceInputStream.readString(4, false);
        this.rid = jceInputStream.readString(5, false);
        if (cache_content == null) {
            cache_content = new Content();
        }
        this.content = jceInputStream.read(cache_content, 6, false);
        if (cache_presenter == null) {
            cache_presenter = new Presenter();
        }
        this.presenter = jceInputStream.read(cache_presenter, 7, false);
        if (cache_env == null) {
            // The single pair of empty strings marks the map at tag 8 as String to String.
            cache_env = new HashMap<>();
            cache_env.put("", "");
        }
        this.env = (Map) jceInputStream.read(cache_env, 8, false);
        // The current queryType is passed as the fallback value for when tag 9 is absent.
        this.queryType = jceInputStream.read(this.queryType, 9, false);
    }

    /**
     * Null fields are skipped, so a reader sees their tags as absent. The tags must stay equal to
     * those in readFrom, or the other side decodes the wrong fields.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        if (this.imps != null) {
            jceOutputStream.write(this.imps, 1);
        }
        if (this.app != null) {
            jceOutputStream.write(this.app, 2);
        }
        if (this.ip != null) {
            jceOutputStream.write(this.ip, 3);
        }
        if (this.info != null) {
            jceOutputStream.write(this.info, 4);
        }
        if (this.rid != null) {
            jceOutputStream.write(this.rid, 5);
        }
        if (this.content != null) {
            jceOutputStream.write(this.content, 6);
        }
        if (this.presenter != null) {
            jceOutputStream.write(this.presenter, 7);
        }
        if (this.env != null) {
            jceOutputStream.write(this.env, 8);
        }
        jceOutputStream.write(this.queryType, 9);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole struct with writeTo and writes it as one byte array; flags are not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Rebuilds a request by wrapping the parcel's byte array in a JceInputStream and running
     * readFrom on a default instance.
     */
    public static final Parcelable.Creator<GetAdReq> CREATOR = new Parcelable.Creator<GetAdReq>() {
        public GetAdReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetAdReq getAdReq = new GetAdReq();
            getAdReq.readFrom(jceInputStream);
            return getAdReq;
        }

        public GetAdReq[] newArray(int size) {
            return new GetAdReq[size];
        }
    };

    /**
     * Assigns each argument directly, so the request shares the given list, map and objects rather
     * than copying them.
     */
    public GetAdReq(UserId tId, ArrayList<ADImp> imps, AdAppInfo app, String ip, String info, String rid, Content content, Presenter presenter, Map<String, String> env, int queryType) {
        this.tId = tId;
        this.imps = imps;
        this.app = app;
        this.ip = ip;
        this.info = info;
        this.rid = rid;
        this.content = content;
        this.presenter = presenter;
        this.env = env;
        this.queryType = queryType;
    }

    /**
     * Shared type templates for readFrom; each is built once, on the first decode by any instance,
     * and reused after that.
     */
    public static UserId cache_tId = null;
    public static ArrayList<ADImp> cache_imps = null;
    public static AdAppInfo cache_app = null;
    public static Content cache_content = null;
    public static Presenter cache_presenter = null;
    public static Map<String, String> cache_env = null;

    public String fullClassName() {
        return "com.duowan.HUYA.GetAdReq";
    }

    public String className() {
        return "HUYA.GetAdReq";
    }
}
