/*
 * Describes an idol record made of an id, gender, name, image bytes, app name and a list of edit
 * items, and moves it through the JCE tag encoding and through an Android Parcel. writeTo emits
 * tags 0 to 5 in field order and skips any reference field that is null; readFrom reads the same
 * tags back in the same order. readFrom depends on two static cache fields that are filled on
 * first use and then shared by every instance. writeToParcel and CREATOR wrap this encoding as one
 * byte array, so a parceled copy carries only what writeTo emitted.
 */
package com.duowan.HuyaVirtualActor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class HuyaMyVirtualActorIdolInfo extends JceStruct implements Cloneable, Parcelable
{

    /**
     * 偶像Id
     */
    public String actorId = "";

    /**
     * 性别
     */
    public int gender = 0;

    /**
     * 偶像别名
     */
    public String actorName = "";

    /**
     * 偶像形象图
     */
    public byte[] actorImage = null;

    /**
     * 应用名
     */
    public String appName = "";

    /**
     * 形象
     */
    public ArrayList<HuyaVirtualActorEditItem> vecMaterial = null;



    public HuyaMyVirtualActorIdolInfo()
    {
    }



    /**
     * Stores the given references as they are, with no copy, so the image array and the material
     * list stay shared with the caller and later changes on either side show on both.
     */
    public HuyaMyVirtualActorIdolInfo(String actorId, int gender, String actorName, byte[] actorImage, String appName, ArrayList<HuyaVirtualActorEditItem> vecMaterial)
    {
        this.actorId = actorId;
        this.gender = gender;
        this.actorName = actorName;
        this.actorImage = actorImage;
        this.appName = appName;
        this.vecMaterial = vecMaterial;
    }



    /**
     * Returns the superclass clone result, or null if that call throws CloneNotSupportedException.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {

        }
        return o;
    }



    public String className()
    {
        return "HuyaVirtualActor.HuyaMyVirtualActorIdolInfo";
    }



    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.actorId, "actorId");
        _os.display(this.gender, "gender");
        _os.display(this.actorName, "actorName");
        _os.display(this.actorImage, "actorImage");
        _os.display(this.appName, "appName");
        _os.display(this.vecMaterial, "vecMaterial");
    }



    @Override
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }

        // Requires the exact same class, so subclasses never compare equal to this type.
        if (HuyaMyVirtualActorIdolInfo.class != o.getClass()) {
            return false;
        }

        HuyaMyVirtualActorIdolInfo t = (HuyaMyVirtualActorIdolInfo) o;
        // All six fields must match, so two records with the same actorId but different material
        // lists or image bytes are unequal.
        return (JceUtil.equals(this.actorId, t.actorId))
        && (JceUtil.equals(this.gender, t.gender))
        && (JceUtil.equals(this.actorName, t.actorName))
        && (JceUtil.equals(this.actorImage, t.actorImage))
        && (JceUtil.equals(this.appName, t.appName))
        && (JceUtil.equals(this.vecMaterial, t.vecMaterial));
    }



    public String fullClassName()
    {
        return "com.duowan.HuyaVirtualActor.HuyaMyVirtualActorIdolInfo";
    }



    public String getActorId()
    {
        return this.actorId;
    }



    public byte[] getActorImage()
    {
        return this.actorImage;
    }



    public String getActorName()
    {
        return this.actorName;
    }



    public String getAppName()
    {
        return this.appName;
    }



    public int getGender()
    {
        return this.gender;
    }



    public ArrayList<HuyaVirtualActorEditItem> getVecMaterial()
    {
        return this.vecMaterial;
    }



    @Override
    public int hashCode()
    {
        // Hashes the same six fields as equals, in the same order, which keeps hashCode consistent
        // with equals.
        int[] hash = new int[]{
        JceUtil.hashCode(this.actorId),
        JceUtil.hashCode(this.gender),
        JceUtil.hashCode(this.actorName),
        JceUtil.hashCode(this.actorImage),
        JceUtil.hashCode(this.appName),
        JceUtil.hashCode(this.vecMaterial),};
        return Arrays.hashCode(hash);
    }



    @Override
    public void readFrom(JceInputStream _is)
    {
        // The string fields use readString with no fallback value, unlike gender, which passes its
        // current value as the default for a missing tag.
        this.setActorId(_is.readString(0, false));
        this.setGender(_is.read(this.gender, 1, false));
        this.setActorName(_is.readString(2, false));
        // The one-byte array holding 0 serves only as a sample that tells the stream to decode a
        // byte array for tag 3. The value returned by the read is what gets stored in actorImage.
        if (cache_actorImage == null) {
            cache_actorImage = new byte[1];
            cache_actorImage[0] = 0;

        }
        this.setActorImage(_is.read(cache_actorImage, 3, false));
        this.setAppName(_is.readString(4, false));
        // A list with one default HuyaVirtualActorEditItem shows the stream which element type to
        // build for tag 5. Because the cache is static, it is built on the first call and reused
        // by every later readFrom on any instance.
        if (cache_vecMaterial == null) {
            cache_vecMaterial = new ArrayList<>();
            cache_vecMaterial.add(new HuyaVirtualActorEditItem());
        }
        this.setVecMaterial(_is.read(cache_vecMaterial, 5, false));
    }



    public void setActorId(String actorId)
    {
        this.actorId = actorId;
    }



    public void setActorImage(byte[] actorImage)
    {
        this.actorImage = actorImage;
    }



    public void setActorName(String actorName)
    {
        this.actorName = actorName;
    }



    public void setAppName(String appName)
    {
        this.appName = appName;
    }



    public void setGender(int gender)
    {
        this.gender = gender;
    }



    public void setVecMaterial(ArrayList<HuyaVirtualActorEditItem> vecMaterial)
    {
        this.vecMaterial = vecMaterial;
    }



    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null string is left out of the stream entirely rather than written as empty, so the
        // reader finds no tag 0.
        if (this.actorId != null) {
            _os.write(this.actorId, 0);
        }
        // gender is a primitive, so it is always written under tag 1, even when it is 0.
        _os.write(this.gender, 1);
        if (this.actorName != null) {
            _os.write(this.actorName, 2);
        }
        if (this.actorImage != null) {
            _os.write(this.actorImage, 3);
        }
        if (this.appName != null) {
            _os.write(this.appName, 4);
        }
        if (this.vecMaterial != null) {
            _os.write(this.vecMaterial, 5);
        }
    }

    /**
     * Static type sample for the tag 3 read, created lazily inside readFrom and shared by all
     * instances.
     */
    public static byte[] cache_actorImage;
    /**
     * Static element sample for the tag 5 list read, created lazily inside readFrom and shared by
     * all instances.
     */
    public static ArrayList<HuyaVirtualActorEditItem> cache_vecMaterial;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Runs the JCE encoding into a fresh buffer and writes the result to the parcel as one
        // byte array, the form createFromParcel reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<HuyaMyVirtualActorIdolInfo> CREATOR = new Creator<HuyaMyVirtualActorIdolInfo>() {
        @Override
        public HuyaMyVirtualActorIdolInfo createFromParcel(Parcel source) {
            JceInputStream jceInputStream = new JceInputStream();
            // Decodes the byte array written by writeToParcel into a new default-constructed
            // record through readFrom, so fields whose tags are missing follow readFrom's rules.
            jceInputStream.warp(source.createByteArray());
            HuyaMyVirtualActorIdolInfo data = new HuyaMyVirtualActorIdolInfo();
            data.readFrom(jceInputStream);
            return data;
        }

        @Override
        public HuyaMyVirtualActorIdolInfo[] newArray(int size) {
            return new HuyaMyVirtualActorIdolInfo[size];
        }
    };
}
