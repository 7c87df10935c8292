/*
 * Groups the lists that make up one module of a game user's personal page: base info entries,
 * tips, interactions, UI ext configs and welfare lists, along with a module type. readFrom decodes
 * tag 0 as an int and tags 1 to 5 as lists. Each list is guided by a static one-element prototype
 * list created on first use and shared by all instances. writeTo always writes the module type and
 * writes each list only when it is non-null. The whole module crosses Android Parcels as one JCE
 * byte array produced by writeTo and consumed by readFrom.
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

public class PersonalPageGameUserDataModule extends JceStruct implements Cloneable, Parcelable {


    /**
     * Always written at tag 0. When decoding, the field's current value is the fallback if the tag
     * is absent.
     */
    public int iModuleType = 0;
    @Nullable
    public ArrayList<PersonalPageGameUserBaseInfo> vBase = null;
    @Nullable
    public ArrayList<CommonTip> vTip = null;

    @Nullable
    public ArrayList<PersonalPageGameUserInteract> vInteract = null;

    @Nullable
    public ArrayList<PersonalPageGameUserExtConfig> vUI = null;
    @Nullable
    public ArrayList<GameWelfareList> vWelfareList = null;


    public PersonalPageGameUserDataModule() {
    }

    @Override
    public Object clone() {
        Object o = null;
        // Delegates to super.clone; a CloneNotSupportedException is swallowed, so callers can
        // receive null.
        try {
            o = (PersonalPageGameUserDataModule) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iModuleType, "iModuleType");
        _ds.display(this.vBase, "vBase");
        _ds.display(this.vTip, "vTip");
        _ds.display(this.vInteract, "vInteract");
        _ds.display(this.vUI, "vUI");
        _ds.display(this.vWelfareList, "vWelfareList");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || PersonalPageGameUserDataModule.class != _o.getClass()) {
            return false;
        }
        PersonalPageGameUserDataModule t = (PersonalPageGameUserDataModule) _o;
        // The exact-class check plus all six fields; any field added to hashCode must also be
        // added to this chain.
        return (JceUtil.equals(this.iModuleType, t.iModuleType)) && (JceUtil.equals(this.vBase, t.vBase)) && (JceUtil.equals(this.vTip, t.vTip)) && (JceUtil.equals(this.vInteract, t.vInteract)) && (JceUtil.equals(this.vUI, t.vUI)) && (JceUtil.equals(this.vWelfareList, t.vWelfareList));
    }

    @Override
    public int hashCode() {
        // Six slots, matching the six fields compared in equals and in the same order.
        int[] arrayOfInt = new int[6];
        arrayOfInt[0] = JceUtil.hashCode(this.iModuleType);
        arrayOfInt[1] = JceUtil.hashCode(this.vBase);
        arrayOfInt[2] = JceUtil.hashCode(this.vTip);
        arrayOfInt[3] = JceUtil.hashCode(this.vInteract);
        arrayOfInt[4] = JceUtil.hashCode(this.vUI);
        arrayOfInt[5] = JceUtil.hashCode(this.vWelfareList);
        return Arrays.hashCode(arrayOfInt);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.iModuleType = _is.read(this.iModuleType, 0, false);
        // The prototype holds one default element whose type tells the reader how to decode each
        // entry under tag 1.
        if (cache_vBase == null) {
            cache_vBase = new java.util.ArrayList<PersonalPageGameUserBaseInfo>();
            com.duowan.HUYA.PersonalPageGameUserBaseInfo tmp = new com.duowan.HUYA.PersonalPageGameUserBaseInfo();
            cache_vBase.add(tmp);
        }
        // The cast is unchecked; the element type is set only by the prototype passed to read.
        this.vBase = (java.util.ArrayList<PersonalPageGameUserBaseInfo>) _is.read(cache_vBase, 1, false);
        if (cache_vTip == null) {
            cache_vTip = new java.util.ArrayList<CommonTip>();
            com.duowan.HUYA.CommonTip tmp = new com.duowan.HUYA.CommonTip();
            cache_vTip.add(tmp);
        }
        this.vTip = (java.util.ArrayList<CommonTip>) _is.read(cache_vTip, 2, false);
        if (cache_vInteract == null) {
            cache_vInteract = new ArrayList<PersonalPageGameUserInteract>();
            com.duowan.HUYA.PersonalPageGameUserInteract tmp = new com.duowan.HUYA.PersonalPageGameUserInteract();
            cache_vInteract.add(tmp);
        }
        this.vInteract = (ArrayList<PersonalPageGameUserInteract>) _is.read(cache_vInteract, 3, false);
        if (cache_vUI == null) {
            cache_vUI = new ArrayList<PersonalPageGameUserExtConfig>();
            com.duowan.HUYA.PersonalPageGameUserExtConfig tmp = new com.duowan.HUYA.PersonalPageGameUserExtConfig();
            cache_vUI.add(tmp);
        }
        this.vUI = (ArrayList<PersonalPageGameUserExtConfig>) _is.read(cache_vUI, 4, false);


        // Tag 5 follows the same lazily built prototype pattern as tags 1 to 4.
        if (cache_vWelfareList == null) {
            cache_vWelfareList = new ArrayList<GameWelfareList>();
            com.duowan.HUYA.GameWelfareList tmp = new com.duowan.HUYA.GameWelfareList();
            cache_vWelfareList.add(tmp);
        }
        this.vWelfareList = (ArrayList<GameWelfareList>) _is.read(cache_vWelfareList, 5, false);

    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The module type is written every time. A non-null but empty list is still written, while
        // a null list leaves its tag out of the stream.
        _os.write(this.iModuleType, 0);
        if (null != this.vBase) {
            _os.write(this.vBase, 1);
        }
        if (null != this.vTip) {
            _os.write(this.vTip, 2);
        }
        if (null != this.vInteract) {
            _os.write(this.vInteract, 3);
        }
        if (null != this.vUI) {
            _os.write(this.vUI, 4);
        }
        if (null != this.vWelfareList) {
            _os.write(this.vWelfareList, 5);
        }

    }

    public String fullClassName() {
        return "com.duowan.HUYA.PersonalPageGameUserDataModule";
    }

    public String className() {
        return "HUYA.PersonalPageGameUserDataModule";
    }

    /**
     * Keeps the caller's list objects rather than copying them, so later changes to those lists
     * show through this module.
     */
    public PersonalPageGameUserDataModule(int iModuleType, ArrayList<PersonalPageGameUserBaseInfo> vBase, ArrayList<CommonTip> vTip, ArrayList<PersonalPageGameUserInteract> vInteract, ArrayList<PersonalPageGameUserExtConfig> vUI, ArrayList<GameWelfareList> vWelfareList) {
        this.iModuleType = iModuleType;
        this.vBase = vBase;
        this.vTip = vTip;
        this.vInteract = vInteract;
        this.vUI = vUI;
        this.vWelfareList = vWelfareList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        // The whole module, nested lists included, is flattened into one JCE byte array before it
        // goes into the Parcel.
        writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    public static final Parcelable.Creator<PersonalPageGameUserDataModule> CREATOR = new Parcelable.Creator<PersonalPageGameUserDataModule>() {
        @Override
        public PersonalPageGameUserDataModule createFromParcel(Parcel source) {
            // Reads the single byte array back and rebuilds the module through readFrom, which
            // fills in the prototypes if needed.
            byte[] bytes = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            PersonalPageGameUserDataModule a = new PersonalPageGameUserDataModule();
            a.readFrom(inputStream);
            return a;
        }

        @Override
        public PersonalPageGameUserDataModule[] newArray(int size) {
            return new PersonalPageGameUserDataModule[size];
        }
    };

    // Prototypes that tell readFrom which element types to decode.
    public static ArrayList<PersonalPageGameUserBaseInfo> cache_vBase;
    /**
     * All of these are shared across instances and stay null until readFrom first builds them.
     */
    public static ArrayList<CommonTip> cache_vTip;
    public static ArrayList<PersonalPageGameUserInteract> cache_vInteract;
    public static ArrayList<PersonalPageGameUserExtConfig> cache_vUI;
    public static ArrayList<GameWelfareList> cache_vWelfareList;
}
