/*
 * Builds layered JSON descriptions for three PK-bar MVP widgets: an avatar badge, a crowned avatar
 * and a nickname plate. Each method fills avatar or input items with a type, content, z-order and
 * placement rectangle. It serialises each item with toJson and appends it to a fresh JSONArray in
 * ascending z-order, so later entries sit above earlier ones. Image layers refer to bundled assets
 * under multi_pk_mvp/, while avatar and text layers take the caller's source string.
 */
package app.core;

import android.graphics.Rect;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.duowan.live.multipk.TextProperty;
import com.duowan.live.multipk.pkbar.PkBarAvatarItem;
import com.duowan.live.multipk.pkbar.PkBarInputItem;

import org.json.JSONArray;

/**
 * Generates the layered JSON view data for the PkBar MVP widgets.
 */
public class MvpViewFactory {

    /**
     * Three layers: a circle-clipped, borderless avatar at z 0; the 240x130 background image at z
     * 1; and the mvp badge at z 2. The avatar rectangle (46,32)-(132,118) is an 86x86 square, so
     * the circular clip stays round.
     */
    @NonNull
    public static JSONArray getMvpAvatarView(@NonNull String source) {
        JSONArray params = new JSONArray();
        PkBarAvatarItem avatarItem = new PkBarAvatarItem(source);
        avatarItem.borderWidth = 0;
        avatarItem.clipCircle = true;
        avatarItem.zOrder = 0;
        avatarItem.putRect = new Rect(46, 32, 132, 118);

        params.put(avatarItem.toJson());

        PkBarInputItem bgItem = new PkBarInputItem();
        bgItem.type = "image_resource";
        bgItem.content = "multi_pk_mvp/bg.png";
        bgItem.zOrder = 1;
        bgItem.putRect = new Rect(0, 0, 240, 130);

        params.put(bgItem.toJson());

        PkBarInputItem mvpItem = new PkBarInputItem();
        mvpItem.type = "image_resource";
        mvpItem.content = "multi_pk_mvp/mvp.png";
        mvpItem.zOrder = 2;
        mvpItem.putRect = new Rect(44, 102, 138, 165);

        params.put(mvpItem.toJson());

        return params;
    }

    /**
     * The avatar is a 60x60 square at (0,16)-(60,76), clipped to a circle with a 4-wide border in
     * the caller's colour. The 59x59 crown drawn above it starts 10 to the right and overlaps the
     * avatar's top.
     */
    @NonNull
    public static JSONArray getMvpCrownView(@NonNull String source, @ColorInt int borderColor) {
        JSONArray params = new JSONArray();
        PkBarAvatarItem avatarItem = new PkBarAvatarItem(source);
        avatarItem.borderColor = borderColor;
        avatarItem.borderWidth = 4;
        avatarItem.clipCircle = true;
        avatarItem.zOrder = 0;
        avatarItem.putRect = new Rect(0, 16, 60, 76);

        params.put(avatarItem.toJson());

        PkBarInputItem crownItem = new PkBarInputItem();
        crownItem.type = "image_resource";
        crownItem.content = "multi_pk_mvp/crown.png";
        crownItem.zOrder = 1;
        crownItem.putRect = new Rect(10, 0, 69, 59);

        params.put(crownItem.toJson());

        return params;
    }

    /**
     * Here source is shown as text rather than loaded as an image: a "single_text" item is placed
     * in a 170x42 box, (20,20)-(190,62), on top of the 288x62 plate background.
     */
    @NonNull
    public static JSONArray getMvpNicknameView(@NonNull String source) {
        JSONArray params = new JSONArray();

        PkBarInputItem bgItem = new PkBarInputItem();
        bgItem.type = "image_resource";
        bgItem.content = "multi_pk_mvp/nick_bg.png";
        bgItem.zOrder = 0;
        bgItem.putRect = new Rect(0, 0, 288, 62);

        params.put(bgItem.toJson());

        PkBarInputItem nickItem = new PkBarInputItem();
        nickItem.type = "single_text";
        nickItem.content = source;
        nickItem.zOrder = 1;
        nickItem.putRect = new Rect(20, 20, 190, 62);
        nickItem.property = new TextProperty(24, 0xAA1A06, "center");

        params.put(nickItem.toJson());

        return params;
    }

}
