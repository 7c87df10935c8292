/*
 * Models an "opennoble" action with eleven string fields, including coin, noble level and name,
 * transmit data, anchor, channel and presenter details, and a source. It encodes them as tagged
 * JCE data under tags 0 to 10. writeTo and readFrom form the encoding pair, and the Parcelable
 * methods reuse it to send the struct as a single byte array. equals, hashCode and display cover
 * the fields in that same tag order, which every method here must share.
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

public class OpenNoble extends JceStruct implements Cloneable, Parcelable {

    /**
     * Defaults: action is "opennoble" and each remaining field holds its own field name as text.
     * readFrom replaces all eleven, so the defaults matter only for instances that are never
     * deserialized.
     */
    @Nullable
    public String action = "opennoble";

    /**
     * need_yy_coin and noble_level are Strings here; no arithmetic or range check is applied to
     * them in this class.
     */
    @Nullable
    public String need_yy_coin = "need_yy_coin";

    @Nullable
    public String noble_level = "noble_level";

    @Nullable
    public String noble_name = "noble_name";

    /**
     * transmit_data is written and read as an ordinary String under tag 4, with no inner decoding.
     */
    @Nullable
    public String transmit_data = "transmit_data";

    @Nullable
    public String type = "type";

    @Nullable
    public String anchor_uid = "anchor_uid";

    @Nullable
    public String channel_id = "channel_id";

    @Nullable
    public String sub_channel_id = "sub_channel_id";

    @Nullable
    public String presenter_name = "presenter_name";

    @Nullable
    public String source = "source";

    public OpenNoble() {
    }

    /**
     * The eleven parameters follow tag order, action at 0 through source at 10. Passing arguments
     * in a different order silently stores them in the wrong fields, since every parameter is a
     * String.
     */
    public OpenNoble(String action, String need_yy_coin, String noble_level, String noble_name, String transmit_data, String type, String anchor_uid, String channel_id, String sub_channel_id, String presenter_name, String source) {
        this.action = action;
        this.need_yy_coin = need_yy_coin;
        this.noble_level = noble_level;
        this.noble_name = noble_name;
        this.transmit_data = transmit_data;
        this.type = type;
        this.anchor_uid = anchor_uid;
        this.channel_id = channel_id;
        this.sub_channel_id = sub_channel_id;
        this.presenter_name = presenter_name;
        this.source = source;
    }

    /**
     * Shallow copy sharing all eleven String references; null is returned if super.clone throws.
     */
    @Nullable
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public String className() {
        return "HYAction.OpenNoble";
    }

    /**
     * Writes all eleven fields with their labels into sb at the given indent level, in tag order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.action, "action");
        jceDisplayer.display(this.need_yy_coin, "need_yy_coin");
        jceDisplayer.display(this.noble_level, "noble_level");
        jceDisplayer.display(this.noble_name, "noble_name");
        jceDisplayer.display(this.transmit_data, "transmit_data");
        jceDisplayer.display(this.type, "type");
        jceDisplayer.display(this.anchor_uid, "anchor_uid");
        jceDisplayer.display(this.channel_id, "channel_id");
        jceDisplayer.display(this.sub_channel_id, "sub_channel_id");
        jceDisplayer.display(this.presenter_name, "presenter_name");
        jceDisplayer.display(this.source, "source");
    }

    /**
     * Exact-class check first, then all eleven fields through JceUtil.equals. The chain stops at
     * the first field that differs, so a mismatch in action skips the other ten checks.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (OpenNoble.class != obj.getClass()) {
                return false;
            }
            OpenNoble openNoble = (OpenNoble) obj;
            return JceUtil.equals(this.action, openNoble.action) &&
                    JceUtil.equals(this.need_yy_coin, openNoble.need_yy_coin) &&
                    JceUtil.equals(this.noble_level, openNoble.noble_level) &&
                    JceUtil.equals(this.noble_name, openNoble.noble_name) &&
                    JceUtil.equals(this.transmit_data, openNoble.transmit_data) &&
                    JceUtil.equals(this.type, openNoble.type) &&
                    JceUtil.equals(this.anchor_uid, openNoble.anchor_uid) &&
                    JceUtil.equals(this.channel_id, openNoble.channel_id) &&
                    JceUtil.equals(this.sub_channel_id, openNoble.sub_channel_id) &&
                    JceUtil.equals(this.presenter_name, openNoble.presenter_name) &&
                    JceUtil.equals(this.source, openNoble.source);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HYAction.OpenNoble";
    }

    /**
     * Arrays.hashCode starts at 1 and applies result = 31 * result + h for each of the eleven
     * field hashes. Because 31^11 already exceeds the int range, the value depends on wraparound,
     * yet it remains deterministic for equal fields.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.need_yy_coin),
                JceUtil.hashCode(this.noble_level), JceUtil.hashCode(this.noble_name),
                JceUtil.hashCode(this.transmit_data), JceUtil.hashCode(this.type),
                JceUtil.hashCode(this.anchor_uid), JceUtil.hashCode(this.channel_id),
                JceUtil.hashCode(this.sub_channel_id), JceUtil.hashCode(this.presenter_name),
                JceUtil.hashCode(this.source)});
    }

    /**
     * Tags run from 0 (action) to 10 (source) and must match writeTo one for one. Tag 5 is type
     * and tag 6 is anchor_uid, for example.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.action = jceInputStream.readString(0, false);
        this.need_yy_coin = jceInputStream.readString(1, false);
        this.noble_level = jceInputStream.readString(2, false);
        this.noble_name = jceInputStream.readString(3, false);
        this.transmit_data = jceInputStream.readString(4, false);
        this.type = jceInputStream.readString(5, false);
        this.anchor_uid = jceInputStream.readString(6, false);
        this.channel_id = jceInputStream.readString(7, false);
        this.sub_channel_id = jceInputStream.readString(8, false);
        this.presenter_name = jceInputStream.readString(9, false);
        this.source = jceInputStream.readString(10, false);
    }

    /**
     * Writes each non-null field under its tag. If only action and source are set, the stream
     * contains tags 0 and 10 and nothing for tags 1 to 9.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String action = this.action;
        if (action != null) {
            jceOutputStream.write(action, 0);
        }
        String need_yy_coin = this.need_yy_coin;
        if (need_yy_coin != null) {
            jceOutputStream.write(need_yy_coin, 1);
        }
        String noble_level = this.noble_level;
        if (noble_level != null) {
            jceOutputStream.write(noble_level, 2);
        }
        String noble_name = this.noble_name;
        if (noble_name != null) {
            jceOutputStream.write(noble_name, 3);
        }
        String transmit_data = this.transmit_data;
        if (transmit_data != null) {
            jceOutputStream.write(transmit_data, 4);
        }
        String type = this.type;
        if (type != null) {
            jceOutputStream.write(type, 5);
        }
        String anchor_uid = this.anchor_uid;
        if (anchor_uid != null) {
            jceOutputStream.write(anchor_uid, 6);
        }
        String channel_id = this.channel_id;
        if (channel_id != null) {
            jceOutputStream.write(channel_id, 7);
        }
        String sub_channel_id = this.sub_channel_id;
        if (sub_channel_id != null) {
            jceOutputStream.write(sub_channel_id, 8);
        }
        String presenter_name = this.presenter_name;
        if (presenter_name != null) {
            jceOutputStream.write(presenter_name, 9);
        }
        String source = this.source;
        if (source != null) {
            jceOutputStream.write(source, 10);
        }
    }

    /**
     * Returns 0 since the parcel holds a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole struct with writeTo and writes the bytes as one array. The flags argument
     * has no effect.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<OpenNoble> CREATOR = new Parcelable.Creator<OpenNoble>() {
        @Override
        public OpenNoble createFromParcel(Parcel parcel) {
            // readFrom assigns all eleven fields from the wrapped bytes, so the defaults of this
            // new instance are overwritten.
            OpenNoble openNoble = new OpenNoble();
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            openNoble.readFrom(jceInputStream);
            return openNoble;
        }

        // Allocates a typed array of the given size whose slots start out null.
        @Override
        public OpenNoble[] newArray(int size) {
            return new OpenNoble[size];
        }
    };
}
