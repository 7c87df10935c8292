/*
 * Bundles four nested structs, a list of moments, a distance, a voice intro with its length and an
 * action string into a JCE struct with tags 0 through 8. It is made Parcelable by carrying the
 * encoded bytes. readFrom decodes each nested tag through static prototype objects that are
 * created once and shared by all instances, then stores every result through the setters. writeTo
 * writes the same tags in the same order and skips null references. Plain getters and setters
 * expose each field, and both constructors assign through them.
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

public class NearbyMasterInfo extends JceStruct implements Cloneable, Parcelable {

    public UserBase tBase = null;

    public ACUserOnlineState tOnlineState = null;

    public int iDistance = 0;

    public AccompanyMasterSkillDetail tSkill = null;

    public ACDiscountAvailableList tDiscount = null;

    public ArrayList<MomentInfo> vMoments = null;

    public String sVoiceIntro = "";

    public int iVoiceLength = 0;

    public String sAction = "";

    /**
     * Passes each field's initializer value back through its setter. A new instance therefore
     * holds null structs and a null list, empty strings and zero numbers.
     */
    public NearbyMasterInfo() {
        setTBase(this.tBase);
        setTOnlineState(this.tOnlineState);
        setIDistance(this.iDistance);
        setTSkill(this.tSkill);
        setTDiscount(this.tDiscount);
        setVMoments(this.vMoments);
        setSVoiceIntro(this.sVoiceIntro);
        setIVoiceLength(this.iVoiceLength);
        setSAction(this.sAction);
    }

    /**
     * Returns whatever super.clone() yields, or null if it throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ce) {
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer jd = new JceDisplayer(_os, _level);
        jd.display(this.tBase, "tBase");
        jd.display(this.tOnlineState, "tOnlineState");
        jd.display(this.iDistance, "iDistance");
        jd.display(this.tSkill, "tSkill");
        jd.display(this.tDiscount, "tDiscount");
        jd.display(this.vMoments, "vMoments");
        jd.display(this.sVoiceIntro, "sVoiceIntro");
        jd.display(this.iVoiceLength, "iVoiceLength");
        jd.display(this.sAction, "sAction");
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // This is an exact class match, so a subclass instance is never equal.
        if (NearbyMasterInfo.class != o.getClass()) {
            return false;
        }
        NearbyMasterInfo that = (NearbyMasterInfo) o;
        return com.duowan.taf.jce.JceUtil.equals(this.tBase, that.tBase) &&
                com.duowan.taf.jce.JceUtil.equals(this.tOnlineState, that.tOnlineState) &&
                com.duowan.taf.jce.JceUtil.equals(this.iDistance, that.iDistance) &&
                com.duowan.taf.jce.JceUtil.equals(this.tSkill, that.tSkill) &&
                com.duowan.taf.jce.JceUtil.equals(this.tDiscount, that.tDiscount) &&
                com.duowan.taf.jce.JceUtil.equals(this.vMoments, that.vMoments) &&
                com.duowan.taf.jce.JceUtil.equals(this.sVoiceIntro, that.sVoiceIntro) &&
                com.duowan.taf.jce.JceUtil.equals(this.iVoiceLength, that.iVoiceLength) &&
                com.duowan.taf.jce.JceUtil.equals(this.sAction, that.sAction);
    }

    public int hashCode() {
        // Combines per-field JceUtil hashes with Arrays.hashCode over the same nine fields that
        // equals compares.
        return Arrays.hashCode(new Object[]{
                Integer.valueOf(com.duowan.taf.jce.JceUtil.hashCode(this.tBase)),
                Integer.valueOf(com.duowan.taf.jce.JceUtil.hashCode(this.tOnlineState)),
                Integer.valueOf(com.duowan.taf.jce.JceUtil.hashCode(this.iDistance)),
                Integer.valueOf(com.duowan.taf.jce.JceUtil.hashCode(this.tSkill)),
                Integer.valueOf(com.duowan.taf.jce.JceUtil.hashCode(this.tDiscount)),
                Integer.valueOf(com.duowan.taf.jce.JceUtil.hashCode(this.vMoments)),
                Integer.valueOf(com.duowan.taf.jce.JceUtil.hashCode(this.sVoiceIntro)),
                Integer.valueOf(com.duowan.taf.jce.JceUtil.hashCode(this.iVoiceLength)),
                Integer.valueOf(com.duowan.taf.jce.JceUtil.hashCode(this.sAction))
        });
    }

    /**
     * Static prototype for tag 0, made on the first readFrom call and then reused by every
     * instance. It tells the stream which struct type to decode.
     */
    public static UserBase cache_tBase;


    public UserBase getTBase() {
        return this.tBase;
    }


    public void setTBase(UserBase tBase) {
        this.tBase = tBase;
    }


    /**
     * Plays the same prototype role for tag 1.
     */
    public static ACUserOnlineState cache_tOnlineState;


    public ACUserOnlineState getTOnlineState() {
        return this.tOnlineState;
    }


    public void setTOnlineState(ACUserOnlineState tOnlineState) {
        this.tOnlineState = tOnlineState;
    }


    public int getIDistance() {
        return this.iDistance;
    }


    public void setIDistance(int iDistance) {
        this.iDistance = iDistance;
    }


    /**
     * Prototype for tag 3, created lazily in readFrom like the others.
     */
    public static AccompanyMasterSkillDetail cache_tSkill;


    public AccompanyMasterSkillDetail getTSkill() {
        return this.tSkill;
    }


    public void setTSkill(AccompanyMasterSkillDetail tSkill) {
        this.tSkill = tSkill;
    }


    /**
     * Prototype for tag 4, shared across all instances.
     */
    public static ACDiscountAvailableList cache_tDiscount;


    public ACDiscountAvailableList getTDiscount() {
        return this.tDiscount;
    }


    public void setTDiscount(ACDiscountAvailableList tDiscount) {
        this.tDiscount = tDiscount;
    }


    /**
     * Prototype list for tag 5. Its single element is set up in readFrom.
     */
    public static ArrayList<MomentInfo> cache_vMoments;


    public ArrayList<MomentInfo> getVMoments() {
        return this.vMoments;
    }


    public void setVMoments(ArrayList<MomentInfo> vMoments) {
        this.vMoments = vMoments;
    }


    public String getSVoiceIntro() {
        return this.sVoiceIntro;
    }


    public void setSVoiceIntro(String sVoiceIntro) {
        this.sVoiceIntro = sVoiceIntro;
    }


    public int getIVoiceLength() {
        return this.iVoiceLength;
    }


    public void setIVoiceLength(int iVoiceLength) {
        this.iVoiceLength = iVoiceLength;
    }


    public String getSAction() {
        return this.sAction;
    }


    public void setSAction(String sAction) {
        this.sAction = sAction;
    }


    /**
     * Each nested value is decoded against a shared prototype, cast to its field type and stored
     * via the setter.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_tBase) {
            cache_tBase = new UserBase();
        }
        setTBase((UserBase) _is.read(cache_tBase, 0, false));

        if (null == cache_tOnlineState) {
            cache_tOnlineState = new ACUserOnlineState();
        }
        setTOnlineState((ACUserOnlineState) _is.read(cache_tOnlineState, 1, false));

        // Passing this.iDistance means its current value, zero on a fresh instance, is kept when
        // tag 2 is missing.
        setIDistance(_is.read(this.iDistance, 2, false));

        if (null == cache_tSkill) {
            cache_tSkill = new AccompanyMasterSkillDetail();
        }
        setTSkill((AccompanyMasterSkillDetail) _is.read(cache_tSkill, 3, false));

        if (null == cache_tDiscount) {
            cache_tDiscount = new ACDiscountAvailableList();
        }
        setTDiscount((ACDiscountAvailableList) _is.read(cache_tDiscount, 4, false));

        // The list holds one MomentInfo so the stream can tell the element type of tag 5. Building
        // it only when it is null means the shared prototype is set up just once.
        if (null == cache_vMoments) {
            cache_vMoments = new ArrayList<com.duowan.HUYA.MomentInfo>();

            MomentInfo moment = new MomentInfo();

            cache_vMoments.add(moment);
        }
        setVMoments((ArrayList<MomentInfo>) _is.read(cache_vMoments, 5, false));

        setSVoiceIntro(_is.readString(6, false));

        setIVoiceLength(_is.read(this.iVoiceLength, 7, false));

        setSAction(_is.readString(8, false));
    }


    /**
     * iDistance and iVoiceLength are always written, and every reference field is written only
     * when it is non-null. For example, an instance fresh from the no-argument constructor emits
     * only tags 2, 6, 7 and 8: two zeros and two empty strings.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tBase) {
            _os.write(this.tBase, 0);
        }

        if (null != this.tOnlineState) {
            _os.write(this.tOnlineState, 1);
        }

        _os.write(this.iDistance, 2);

        if (null != this.tSkill) {
            _os.write(this.tSkill, 3);
        }

        if (null != this.tDiscount) {
            _os.write(this.tDiscount, 4);
        }

        if (null != this.vMoments) {
            _os.write(this.vMoments, 5);
        }

        if (null != this.sVoiceIntro) {
            _os.write(this.sVoiceIntro, 6);
        }

        _os.write(this.iVoiceLength, 7);

        if (null != this.sAction) {
            _os.write(this.sAction, 8);
        }
    }

    /**
     * The JCE bytes from writeTo go into the parcel as a single byte array, and the flags are
     * unused.
     */
    public void writeToParcel(Parcel _os, int flags) {
        JceOutputStream _out = new JceOutputStream();
        writeTo(_out);
        _os.writeByteArray(_out.toByteArray());
    }

    /**
     * Stores the arguments through the setters as they are given, so the list and structs passed
     * in are shared with the caller.
     */
    public NearbyMasterInfo(UserBase tBase, ACUserOnlineState tOnlineState, int iDistance, AccompanyMasterSkillDetail tSkill, ACDiscountAvailableList tDiscount, ArrayList<MomentInfo> vMoments, String sVoiceIntro, int iVoiceLength, String sAction) {
        setTBase(tBase);
        setTOnlineState(tOnlineState);
        setIDistance(iDistance);
        setTSkill(tSkill);
        setTDiscount(tDiscount);
        setVMoments(vMoments);
        setSVoiceIntro(sVoiceIntro);
        setIVoiceLength(iVoiceLength);
        setSAction(sAction);
    }

    public String className() {
        return "HUYA.NearbyMasterInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NearbyMasterInfo";
    }


    public static final Creator<NearbyMasterInfo> CREATOR = new Creator<NearbyMasterInfo>() {
        // Reverses writeToParcel. It reads the byte array, points a stream at it with warp and
        // decodes into a default-constructed instance.
        public NearbyMasterInfo createFromParcel(Parcel _is) {
            byte[] byteArray = _is.createByteArray();
            JceInputStream _in = new JceInputStream();
            _in.warp(byteArray);

            NearbyMasterInfo _o = new NearbyMasterInfo();
            _o.readFrom(_in);
            return _o;
        }

        public NearbyMasterInfo[] newArray(int _n) {
            return new NearbyMasterInfo[_n];
        }
    };
}
