package com.duowan.kiwi.list.api;

import com.duowan.kiwi.list.DislikeInfo;

/**
 * Returning false tells the caller the click was not consumed.
 */
public interface HandleDislikeEvent {

    /**
     * Handle the dislike event.
     *
     * @param info the disliked item
     * @return true if handled, false other wise
     */
    boolean onClickDislike(DislikeInfo info, int position, int rowInList);
}
