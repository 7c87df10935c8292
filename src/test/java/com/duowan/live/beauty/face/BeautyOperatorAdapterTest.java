package com.duowan.live.beauty.face;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.duowan.live.beauty.data.BeautyItem;
import com.duowan.live.bean.LiveBeautyKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BeautyOperatorAdapterTest {

    /**
     * Choosing a beauty type marks only its item; a type the list doesn't hold leaves nothing
     * marked.
     */
    @Test
    public void selectingATypeMarksOnlyItsItem() {
        BeautyItem none = new BeautyItem("none", "", LiveBeautyKey.FACE_NONE);
        BeautyItem natural = new BeautyItem("natural", "", LiveBeautyKey.THIN_FACE_NATURAL);
        BeautyOperatorAdapter adapter = new BeautyOperatorAdapter();
        adapter.setDatas(Arrays.asList(none, natural));

        assertTrue(adapter.setItemSelected(LiveBeautyKey.THIN_FACE_NATURAL));
        assertTrue(natural.isSelected());
        assertFalse(none.isSelected());

        assertFalse(adapter.setItemSelected(LiveBeautyKey.RESET));
        assertFalse(natural.isSelected());
    }
}
