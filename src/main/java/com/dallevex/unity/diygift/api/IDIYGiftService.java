/*
 * Contract for DIY gift operations: two list fetches, saving a rendered gift, sending it as props
 * after rendering, and pushing count choices.
 */
package com.dallevex.unity.diygift.api;

import com.duowan.HUYA.MyRenderedDIYGift;

public interface IDIYGiftService {

    public void getDIYGiftList();

    public void getMyDIYGiftList();

    public void saveDIYGift(String sRenderingJson, MyRenderedDIYGift renderedDIYGift);

    public void sendDIYProps(String sRenderingJson, MyRenderedDIYGift renderedDIYGift, int bizType, int propId, int vmCount);

    public void getPropSelections(int propId);
}
