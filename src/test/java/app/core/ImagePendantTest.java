package app.core;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.SpannableString;
import android.widget.TextView;

import com.dallevex.mtp.utils.DensityUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImagePendantTest {

    private static final int RES_ID = 0x7f7e0001;

    @After
    public void tearDown() {
        BitmapCache2.getInstance().cache.remove(RES_ID);
    }

    @Test
    public void pendantImageCoversTextAt20dpKeepingRatio() {
        BitmapCache2.getInstance().cache.put(RES_ID, Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        TextView widget = new TextView(RuntimeEnvironment.getApplication());

        SpannableString text = new ImagePendant("VIP", RES_ID).buildText(widget);

        ImageSpanWithOffset[] spans = text.getSpans(0, text.length(), ImageSpanWithOffset.class);
        assertEquals(1, spans.length);
        assertEquals(0, text.getSpanStart(spans[0]));
        assertEquals(3, text.getSpanEnd(spans[0]));
        int size = DensityUtil.dip2px(widget.getContext(), 20.0F);
        Rect bounds = spans[0].getDrawable().getBounds();
        assertEquals(size, bounds.height());
        assertEquals(2 * size, bounds.width());
    }
}
