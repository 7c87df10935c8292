/*
 * Turns emoticon notices into bitmap barrage items for the live room's barrage view.
 * handleBarrageMessage produces nothing, so all the work happens in onFlexiEmoticonNotice. That
 * handler drops a notice when it is null, when barrage display is off or when the emoticon-barrage
 * switch is off. Otherwise it fetches the bitmap by key, puts request notices on a background, and
 * offers the built item to the view before asking it to fire.
 */
package com.duowan.kiwi.inputbar.impl.barrage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.barrage.api.IBarrageForLiveRoom;
import com.duowan.kiwi.barrage.api.presenters.AbsBarrageObserver;
import com.duowan.kiwi.barrage.newcache.AbsDrawingCache;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommon;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.nio.ByteBuffer;

import ryxq.BarrageItem;
import ryxq.EmoticonNotice;
import app.core.ServiceCenter2;

public class EmoticonBarrageObserver extends AbsBarrageObserver<ByteBuffer> {

    public static final String TAG = "EmoticonBarrageObserver";

    public EmoticonBarrageObserver(IBarrageForLiveRoom view) {
        super(view);
    }

    @Override
    public AbsDrawingCache<ByteBuffer> handleBarrageMessage(Object event) {
        return null;
    }

    /**
     * Builds a new ARGB_8888 bitmap the size of src and leaves src itself unchanged; a null or
     * recycled source gives null.
     */
    private Bitmap getBitmapWithBackground(Bitmap src) {
        if (src == null || src.isRecycled()) {
            return null;
        }
        //draw the background, then the source bitmap, onto a new bitmap of the same size
        Bitmap dst = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(dst);

        Drawable drawable = BaseApp.gContext.getResources().getDrawable(R.drawable.kiwi_flex_emoticon_barrage_request_bg);
        if (drawable != null) {
            // The background is drawn at the source's full size, beneath the source.
            drawable.setBounds(0, 0, src.getWidth(), src.getHeight());
            drawable.draw(cv);
        }
        cv.drawBitmap(src, 0, 0, null);
        return dst;
    }

    /**
     * Runs on the main thread, so it can touch the barrage view directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFlexiEmoticonNotice(EmoticonNotice notice) {
        if (null == notice) {
            KLog.error(TAG, "onFlexiEmoticonNotice notice=null");
            return;
        }

        if (!mView.isBarrageOn()) {
            KLog.error(TAG, "onFlexiEmoticonNotice isBarrageOn=false");
            return;
        }

        if (!ServiceCenter2.getService(ILiveCommon.class).isEmoticonBarrageSwitchOn()) {
            KLog.error(TAG, "onFlexiEmoticonNotice emoticonBarrageSwitch off");
            return;
        }
        boolean isRequest = notice.isRequest;
        Bitmap emoticon = ServiceCenter2.getService(IEmoticonComponent.class).getModule()
                .getEmoticonBitmapWithKey(notice.emoticonKey);

        // Only request notices get the background. Because getBitmapWithBackground also returns
        // null for a missing bitmap, the single check below covers both paths.
        if (notice.isRequest) {
            emoticon = getBitmapWithBackground(emoticon);
        }

        if (emoticon == null || emoticon.isRecycled()) {
            KLog.error(TAG, "onFlexiEmoticonNotice emoticon bitmap = null");
            return;
        }


        // The builder copies the sender's nickname and uid and the request flag taken earlier, so
        // the barrage can mark request emoticons.
        BarrageItem.Builder builder = new BarrageItem.Builder();
        builder.setNickname(notice.nickname);

        builder.setUid(notice.uid);
        builder.setItemType(3);
        builder.setRequest(isRequest);
        builder.setBitmap(emoticon);
        BarrageItem item = builder.build();

        // The item is queued first so that fireIfNeed has it available when deciding to fire.
        mView.offerGunPowder(item, 1);
        mView.fireIfNeed();
    }
}
