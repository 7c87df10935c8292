/*
 * Carries nineteen optional string parameters plus a fixed action value, and moves them between a
 * JCE tagged binary stream and an Android Parcel. writeTo emits each non-null field under a
 * numeric tag from 0 to 18, and readFrom reads the same tags back in the same order. The
 * Parcelable path wraps that encoding as one byte array: writeToParcel calls writeTo, and CREATOR
 * builds a default instance and calls readFrom on the unwrapped bytes. equals, hashCode, display,
 * both constructors and both stream methods each walk the same nineteen fields, so a new field has
 * to be added to all of them with an unused tag.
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

public class PersonalPage extends JceStruct implements Cloneable, Parcelable {
    /**
     * action defaults to the lower-cased class name rather than to its own field name, and it is
     * serialized under tag 0.
     */
    @Nullable
    public String action = "personalpage";
    /**
     * Each field from here on starts as a string equal to its own name, so a default-constructed
     * instance writes all nineteen tags rather than none.
     */
    @Nullable
    public String uid = "uid";
    @Nullable
    public String mtskillid = "mtskillid";
    @Nullable
    public String reportrtserver = "reportrtserver";
    @Nullable
    public String src_type = "src_type";
    @Nullable
    public String cref = "cref";
    @Nullable
    public String shop_tab = "shop_tab";
    @Nullable
    public String select_tab_index = "select_tab_index";
    @Nullable
    public String scroll_top = "scroll_top";
    @Nullable
    public String outer_juheid = "outer_juheid";
    @Nullable
    public String outer_listid = "outer_listid";
    @Nullable
    public String select_tab_id = "select_tab_id";
    @Nullable
    public String gamehighlight_enterId = "gamehighlight_enterId";
    @Nullable
    public String should_scrollto_gamecomment = "should_scrollto_gamecomment";
    @Nullable
    public String should_scrollto_gamewelfare = "should_scrollto_gamewelfare";
    @Nullable
    public String game_intial_index = "game_intial_index";
    @Nullable
    public String ext_fromid = "ext_fromid";
    @Nullable
    public String pre_vid = "pre_vid";
    /**
     * pre_post is the last field and takes tag 18, the highest tag used in writeTo and readFrom.
     */
    @Nullable
    public String pre_post = "pre_post";

    /**
     * Leaves every field at its name-valued default; CREATOR uses this constructor and then lets
     * readFrom assign every field.
     */
    public PersonalPage() {
    }

    /**
     * Assigns all nineteen fields by position with no checks, so null is accepted for any of them
     * and makes writeTo omit that tag; the argument order matches tags 0 to 18.
     */
    public PersonalPage(String action, String uid, String mtskillid, String reportrtserver, String src_type, String cref, String shop_tab, String select_tab_index, String scroll_top, String outer_juheid, String outer_listid, String select_tab_id, String gamehighlight_enterId, String should_scrollto_gamecomment, String should_scrollto_gamewelfare, String game_intial_index, String ext_fromid, String pre_vid, String pre_post) {
        this.action = action;
        this.uid = uid;
        this.mtskillid = mtskillid;
        this.reportrtserver = reportrtserver;
        this.src_type = src_type;
        this.cref = cref;
        this.shop_tab = shop_tab;
        this.select_tab_index = select_tab_index;
        this.scroll_top = scroll_top;
        this.outer_juheid = outer_juheid;
        this.outer_listid = outer_listid;
        this.select_tab_id = select_tab_id;
        this.gamehighlight_enterId = gamehighlight_enterId;
        this.should_scrollto_gamecomment = should_scrollto_gamecomment;
        this.should_scrollto_gamewelfare = should_scrollto_gamewelfare;
        this.game_intial_index = game_intial_index;
        this.ext_fromid = ext_fromid;
        this.pre_vid = pre_vid;
        this.pre_post = pre_post;
    }

    /**
     * Returns the name with only the HYAction prefix; fullClassName returns the package-qualified
     * form.
     */
    public String className() {
        return "HYAction.PersonalPage";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field under its label through JceDisplayer at indent _level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.uid, "uid");
        _ds.display(this.mtskillid, "mtskillid");
        _ds.display(this.reportrtserver, "reportrtserver");
        _ds.display(this.src_type, "src_type");
        _ds.display(this.cref, "cref");
        _ds.display(this.shop_tab, "shop_tab");
        _ds.display(this.select_tab_index, "select_tab_index");
        _ds.display(this.scroll_top, "scroll_top");
        _ds.display(this.outer_juheid, "outer_juheid");
        _ds.display(this.outer_listid, "outer_listid");
        _ds.display(this.select_tab_id, "select_tab_id");
        _ds.display(this.gamehighlight_enterId, "gamehighlight_enterId");
        _ds.display(this.should_scrollto_gamecomment, "should_scrollto_gamecomment");
        _ds.display(this.should_scrollto_gamewelfare, "should_scrollto_gamewelfare");
        _ds.display(this.game_intial_index, "game_intial_index");
        _ds.display(this.ext_fromid, "ext_fromid");
        _ds.display(this.pre_vid, "pre_vid");
        _ds.display(this.pre_post, "pre_post");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares classes with getClass rather than instanceof, so an instance of a subclass
        // never equals a PersonalPage.
        if (o == null || PersonalPage.class != o.getClass()) {
            return false;
        }
        PersonalPage que = (PersonalPage) o;
        // Checks the fields pairwise through JceUtil.equals in tag order and returns false at the
        // first mismatch.
        if (!JceUtil.equals(this.action, que.action) || !JceUtil.equals(this.uid, que.uid) || !JceUtil.equals(this.mtskillid, que.mtskillid) || !JceUtil.equals(this.reportrtserver, que.reportrtserver) || !JceUtil.equals(this.src_type, que.src_type) || !JceUtil.equals(this.cref, que.cref) || !JceUtil.equals(this.shop_tab, que.shop_tab) || !JceUtil.equals(this.select_tab_index, que.select_tab_index) || !JceUtil.equals(this.scroll_top, que.scroll_top) || !JceUtil.equals(this.outer_juheid, que.outer_juheid) || !JceUtil.equals(this.outer_listid, que.outer_listid) || !JceUtil.equals(this.select_tab_id, que.select_tab_id) || !JceUtil.equals(this.gamehighlight_enterId, que.gamehighlight_enterId) || !JceUtil.equals(this.should_scrollto_gamecomment, que.should_scrollto_gamecomment) || !JceUtil.equals(this.should_scrollto_gamewelfare, que.should_scrollto_gamewelfare) || !JceUtil.equals(this.game_intial_index, que.game_intial_index) || !JceUtil.equals(this.ext_fromid, que.ext_fromid) || !JceUtil.equals(this.pre_vid, que.pre_vid) || !JceUtil.equals(this.pre_post, que.pre_post)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same nineteen fields that equals compares, which keeps equal objects
        // hash-equal. Arrays.hashCode starts at 1 and repeats result = 31 * result + next, so with
        // nineteen terms the int arithmetic wraps on overflow.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.mtskillid), JceUtil.hashCode(this.reportrtserver), JceUtil.hashCode(this.src_type), JceUtil.hashCode(this.cref), JceUtil.hashCode(this.shop_tab), JceUtil.hashCode(this.select_tab_index), JceUtil.hashCode(this.scroll_top), JceUtil.hashCode(this.outer_juheid), JceUtil.hashCode(this.outer_listid), JceUtil.hashCode(this.select_tab_id), JceUtil.hashCode(this.gamehighlight_enterId), JceUtil.hashCode(this.should_scrollto_gamecomment), JceUtil.hashCode(this.should_scrollto_gamewelfare), JceUtil.hashCode(this.game_intial_index), JceUtil.hashCode(this.ext_fromid), JceUtil.hashCode(this.pre_vid), JceUtil.hashCode(this.pre_post)});
    }


    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Tag numbers here must match writeTo. The false argument marks each tag as not required,
        // so a tag that writeTo skipped for a null field may be absent from the stream.
        this.action = _is.readString(0, false);
        this.uid = _is.readString(1, false);
        this.mtskillid = _is.readString(2, false);
        this.reportrtserver = _is.readString(3, false);
        this.src_type = _is.readString(4, false);
        this.cref = _is.readString(5, false);
        this.shop_tab = _is.readString(6, false);
        this.select_tab_index = _is.readString(7, false);
        this.scroll_top = _is.readString(8, false);
        this.outer_juheid = _is.readString(9, false);
        this.outer_listid = _is.readString(10, false);
        this.select_tab_id = _is.readString(11, false);
        this.gamehighlight_enterId = _is.readString(12, false);
        this.should_scrollto_gamecomment = _is.readString(13, false);
        this.should_scrollto_gamewelfare = _is.readString(14, false);
        this.game_intial_index = _is.readString(15, false);
        this.ext_fromid = _is.readString(16, false);
        this.pre_vid = _is.readString(17, false);
        this.pre_post = _is.readString(18, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Writes a field only when it is non-null, so null fields leave no tag and the output
        // holds between zero and nineteen entries.
        if (this.action != null) {
            _os.write(this.action, 0);
        }
        if (this.uid != null) {
            _os.write(this.uid, 1);
        }
        if (this.mtskillid != null) {
            _os.write(this.mtskillid, 2);
        }
        if (this.reportrtserver != null) {
            _os.write(this.reportrtserver, 3);
        }
        if (this.src_type != null) {
            _os.write(this.src_type, 4);
        }
        if (this.cref != null) {
            _os.write(this.cref, 5);
        }
        if (this.shop_tab != null) {
            _os.write(this.shop_tab, 6);
        }
        if (this.select_tab_index != null) {
            _os.write(this.select_tab_index, 7);
        }
        if (this.scroll_top != null) {
            _os.write(this.scroll_top, 8);
        }
        if (this.outer_juheid != null) {
            _os.write(this.outer_juheid, 9);
        }
        if (this.outer_listid != null) {
            _os.write(this.outer_listid, 10);
        }
        if (this.select_tab_id != null) {
            _os.write(this.select_tab_id, 11);
        }
        if (this.gamehighlight_enterId != null) {
            _os.write(this.gamehighlight_enterId, 12);
        }
        if (this.should_scrollto_gamecomment != null) {
            _os.write(this.should_scrollto_gamecomment, 13);
        }
        if (this.should_scrollto_gamewelfare != null) {
            _os.write(this.should_scrollto_gamewelfare, 14);
        }
        if (this.game_intial_index != null) {
            _os.write(this.game_intial_index, 15);
        }
        if (this.ext_fromid != null) {
            _os.write(this.ext_fromid, 16);
        }
        if (this.pre_vid != null) {
            _os.write(this.pre_vid, 17);
        }
        if (this.pre_post != null) {
            _os.write(this.pre_post, 18);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo into a fresh stream and stores the bytes as one length-prefixed
        // array; flags is not used. createFromParcel reads this array back with createByteArray,
        // so the two methods must stay paired.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // super.clone makes a shallow copy that shares the same String references. If
            // CloneNotSupportedException is raised, the method returns null instead of throwing.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Rebuilds instances for the Parcel mechanism as the inverse of writeToParcel.
     */
    public static final Parcelable.Creator<PersonalPage> CREATOR = new Parcelable.Creator<PersonalPage>() {
        @Override
        public PersonalPage createFromParcel(Parcel parcel) {
            // Takes the array written by writeToParcel and points a JceInputStream at it with
            // warp. readFrom then overwrites the defaults of a new instance.
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            PersonalPage result = new PersonalPage();
            result.readFrom(is);
            return result;
        }

        @Override
        public PersonalPage[] newArray(int size) {
            // Returns an array of the given size with every slot null, as Parcelable.Creator
            // requires.
            return new PersonalPage[size];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        // 0 declares no special objects such as file descriptors in the parcel contents.
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HYAction.PersonalPage";
    }
}
