package com.duowan.live.beauty.face;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.duowan.live.beauty.data.BeautyItem;
import com.dallevex.live.beauty.base.bean.LBKeyManager;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;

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
        LiveBeautyKey naturalKey = LBKeyManager.INSTANCE.fromValue("thin_face_natural");
        BeautyItem none = new BeautyItem("none", "", LBKeyManager.INSTANCE.getFACE_NONE_INFO());
        BeautyItem natural = new BeautyItem("natural", "", naturalKey);
        BeautyOperatorAdapter adapter = new BeautyOperatorAdapter();
        adapter.setDatas(Arrays.asList(none, natural));

        assertTrue(adapter.setItemSelected(naturalKey));
        assertTrue(natural.isSelected());
        assertFalse(none.isSelected());

        assertFalse(adapter.setItemSelected(new LiveBeautyKey("reset")));
        assertFalse(natural.isSelected());
    }
}
