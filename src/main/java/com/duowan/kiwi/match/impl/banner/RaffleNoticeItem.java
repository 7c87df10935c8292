/*
 * Banner item for raffle notices: centered, white, 11-size text with no ellipsizing. Its image is
 * either a supplied bitmap or a bundled default drawable.
 */
package com.duowan.kiwi.match.impl.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import com.duowan.kiwi.base.resinfo.api.IResinfoModule;
import com.duowan.kiwi.channel.effect.api.banner.BaseBannerView;
import com.duowan.kiwi.match.impl.R;
import com.duowan.yyprotocol.game.GamePacket;

public class RaffleNoticeItem extends BaseBannerView {

    public RaffleNoticeItem(Context context, GamePacket.PacketBase item) {
        super(context, item);
        setTextSize(11);
        setEllipsize(null);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    /**
     * The bitmap is wrapped in a RaffleNoticeBitmap packet so that loadBannerImage can recover it
     * later.
     */
    public RaffleNoticeItem(Context context, Bitmap bitmap) {
        this(context, new RaffleNoticeBitmap(bitmap));
    }

    @Override
    public void loadBannerImage(GamePacket.PacketBase item, IResinfoModule.LoaderBitmapCallBack<Drawable> callBack) {
        // The cast assumes every item given to this view is a RaffleNoticeBitmap; any other packet
        // type throws here.
        RaffleNoticeBitmap noticeBitmap = (RaffleNoticeBitmap) item;
        if (noticeBitmap.bitmap != null) {
            callBack.onResult(new BitmapDrawable(getResources(), noticeBitmap.bitmap));
        } else {
            // A null bitmap falls back to the bundled raffle banner drawable, so the callback
            // always gets a drawable.
            callBack.onResult(getResources().getDrawable(R.drawable.banner_notice_raffle));
        }
    }

    /**
     * A packet used only to carry an optional bitmap through BaseBannerView.
     */
    static class RaffleNoticeBitmap extends GamePacket.PacketBase {
        final Bitmap bitmap;

        RaffleNoticeBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }
}
