/*
 * Holds a response made of a message string, an int iIsMaster, an AccompanyMasterProfile, an
 * AccompanyVipLevelBase, a list of BackgroundWallItem and a list of ACUserInterestGroup, and
 * converts it to and from the JCE tagged binary format. writeTo puts the fields under tags 0 to 5
 * in declaration order and skips any null object field. readFrom reads the same tags back and
 * stores each value through its setter. Parcel transport wraps that same byte encoding, so
 * writeToParcel and CREATOR agree only while writeTo and readFrom keep matching tag numbers.
 * equals, hashCode and display all cover the same six fields.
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

public class GetACPersonalIntroCardRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static templates shared by every instance of this class. readFrom builds each one on its
     * first call and reuses it on every later call, passing it to the stream as the type to decode
     * for its tag.
     */
    public static AccompanyMasterProfile cache_tProfile;
    public static AccompanyVipLevelBase cache_tUserLevel;
    public static ArrayList<BackgroundWallItem> cache_vBackgroundWall;
    public static ArrayList<ACUserInterestGroup> cache_vInterest;
    /**
     * Starts as an empty string rather than null, so writeTo emits tag 0 for a fresh instance
     * unless a caller sets it to null.
     */
    public String sMessage = "";
    /**
     * Primitive, so writeTo writes it under tag 1 on every call, even when it is 0.
     */
    public int iIsMaster = 0;
    public AccompanyMasterProfile tProfile = null;
    public AccompanyVipLevelBase tUserLevel = null;
    public ArrayList<BackgroundWallItem> vBackgroundWall = null;
    public ArrayList<ACUserInterestGroup> vInterest = null;

    public static final Parcelable.Creator<GetACPersonalIntroCardRsp> CREATOR = new Parcelable.Creator<GetACPersonalIntroCardRsp>() {
        // Expects the parcel to hold one byte array written by writeToParcel. Those bytes are
        // decoded into a fresh instance by readFrom, so the parcel carries the JCE encoding rather
        // than per-field Parcel writes.
        public GetACPersonalIntroCardRsp createFromParcel(Parcel _obj_jr) {
            byte[] _obj_bytes = _obj_jr.createByteArray();
            JceInputStream _obj_ois = new JceInputStream();
            _obj_ois.warp(_obj_bytes);
            GetACPersonalIntroCardRsp _obj = new GetACPersonalIntroCardRsp();
            _obj.readFrom(_obj_ois);
            return _obj;
        }

        public GetACPersonalIntroCardRsp[] newArray(int size) {
            return new GetACPersonalIntroCardRsp[size];
        }
    };

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setIIsMaster(int iIsMaster) {
        this.iIsMaster = iIsMaster;
    }

    public int getIIsMaster() {
        return this.iIsMaster;
    }

    public void setTProfile(AccompanyMasterProfile tProfile) {
        this.tProfile = tProfile;
    }

    public AccompanyMasterProfile getTProfile() {
        return this.tProfile;
    }

    public void setTUserLevel(AccompanyVipLevelBase tUserLevel) {
        this.tUserLevel = tUserLevel;
    }

    public AccompanyVipLevelBase getTUserLevel() {
        return this.tUserLevel;
    }

    public void setVBackgroundWall(ArrayList<BackgroundWallItem> vBackgroundWall) {
        this.vBackgroundWall = vBackgroundWall;
    }

    public ArrayList<BackgroundWallItem> getVBackgroundWall() {
        return this.vBackgroundWall;
    }

    public void setVInterest(ArrayList<ACUserInterestGroup> vInterest) {
        this.vInterest = vInterest;
    }

    public ArrayList<ACUserInterestGroup> getVInterest() {
        return this.vInterest;
    }

    /**
     * Passes each field's initial value back through its setter, so a new instance has an empty
     * message, iIsMaster 0 and null profile, level and lists.
     */
    public GetACPersonalIntroCardRsp() {
        setSMessage(this.sMessage);
        setIIsMaster(this.iIsMaster);
        setTProfile(this.tProfile);
        setTUserLevel(this.tUserLevel);
        setVBackgroundWall(this.vBackgroundWall);
        setVInterest(this.vInterest);
    }

    /**
     * The setters assign references as given, so the lists are not copied and later changes to the
     * caller's lists show up in this object.
     */
    public GetACPersonalIntroCardRsp(String sMessage, int iIsMaster, AccompanyMasterProfile tProfile, AccompanyVipLevelBase tUserLevel, ArrayList<BackgroundWallItem> vBackgroundWall, ArrayList<ACUserInterestGroup> vInterest) {
        setSMessage(sMessage);
        setIIsMaster(iIsMaster);
        setTProfile(tProfile);
        setTUserLevel(tUserLevel);
        setVBackgroundWall(vBackgroundWall);
        setVInterest(vInterest);
    }

    /**
     * Requires exactly the same class, so an instance of a subclass never equals this one. It then
     * compares all six fields pairwise with JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetACPersonalIntroCardRsp.class != o.getClass()) {
            return false;
        }
        GetACPersonalIntroCardRsp t = (GetACPersonalIntroCardRsp) o;
        if (JceUtil.equals(this.sMessage, t.sMessage) && JceUtil.equals(this.iIsMaster, t.iIsMaster) && JceUtil.equals(this.tProfile, t.tProfile) && JceUtil.equals(this.tUserLevel, t.tUserLevel) && JceUtil.equals(this.vBackgroundWall, t.vBackgroundWall) && JceUtil.equals(this.vInterest, t.vInterest)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same six fields as equals, in the same order, so objects that compare equal
     * produce equal hash codes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iIsMaster), JceUtil.hashCode(this.tProfile), JceUtil.hashCode(this.tUserLevel), JceUtil.hashCode(this.vBackgroundWall), JceUtil.hashCode(this.vInterest)});
    }

    /**
     * Serialises through writeTo into a new JceOutputStream and stores the result as a single byte
     * array. The flags argument is not used.
     */
    public void writeToParcel(Parcel _obj_out, int flags) {
        JceOutputStream _obj_oos = new JceOutputStream();
        writeTo(_obj_oos);
        _obj_out.writeByteArray(_obj_oos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns null instead of throwing if super.clone reports CloneNotSupportedException, so
     * callers must handle a null result.
     */
    public Object clone() {
        Object o = null;
        try {
            return (GetACPersonalIntroCardRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    public String className() {
        return "HUYA.GetACPersonalIntroCardRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACPersonalIntroCardRsp";
    }

    /**
     * Null fields are left out of the stream, so a reader sees those tags as absent. The tag
     * numbers 0 to 5 must match those used in readFrom. Example: with sMessage "hi", iIsMaster 1
     * and every other field null, only tags 0 and 1 are written.
     */
    public void writeTo(JceOutputStream _os) {
        String message = this.sMessage;
        if (message != null) {
            _os.write(message, 0);
        }
        _os.write(this.iIsMaster, 1);
        AccompanyMasterProfile accompanyMasterProfile = this.tProfile;
        if (accompanyMasterProfile != null) {
            _os.write(accompanyMasterProfile, 2);
        }
        AccompanyVipLevelBase accompanyVipLevelBase = this.tUserLevel;
        if (accompanyVipLevelBase != null) {
            _os.write(accompanyVipLevelBase, 3);
        }
        ArrayList<BackgroundWallItem> backgroundWall = this.vBackgroundWall;
        if (backgroundWall != null) {
            _os.write(backgroundWall, 4);
        }
        ArrayList<ACUserInterestGroup> interest = this.vInterest;
        if (interest != null) {
            _os.write(interest, 5);
        }
    }

    /**
     * Every tag is read as optional, so a missing tag raises no error. For iIsMaster the current
     * value is passed as the default, so it stays 0 on a fresh instance when tag 1 is absent.
     */
    public void readFrom(JceInputStream _is) {
        setSMessage(_is.readString(0, false));
        setIIsMaster(_is.read(this.iIsMaster, 1, false));
        if (cache_tProfile == null) {
            cache_tProfile = new AccompanyMasterProfile();
        }
        setTProfile(_is.read(cache_tProfile, 2, false));
        if (cache_tUserLevel == null) {
            cache_tUserLevel = new AccompanyVipLevelBase();
        }
        setTUserLevel(_is.read(cache_tUserLevel, 3, false));
        // The list template holds one element so that the stream can tell which element type to
        // decode. The template is built once and then reused by every later readFrom call.
        if (cache_vBackgroundWall == null) {
            cache_vBackgroundWall = new ArrayList<>();
            cache_vBackgroundWall.add(new BackgroundWallItem());
        }
        setVBackgroundWall((ArrayList) _is.read(cache_vBackgroundWall, 4, false));
        if (cache_vInterest == null) {
            cache_vInterest = new ArrayList<>();
            cache_vInterest.add(new ACUserInterestGroup());
        }
        setVInterest((ArrayList) _is.read(cache_vInterest, 5, false));
    }

    /**
     * Appends each field with its label at the given indent level, in the same order as the tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.iIsMaster, "iIsMaster");
        _ds.display(this.tProfile, "tProfile");
        _ds.display(this.tUserLevel, "tUserLevel");
        _ds.display(this.vBackgroundWall, "vBackgroundWall");
        _ds.display(this.vInterest, "vInterest");
    }
}
