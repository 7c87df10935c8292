/*
 * Gives callers the ViewGroup that serves as a ball view's container.
 */
package com.duowan.kiwi.matchcommunity.ball;

import android.view.ViewGroup;

public interface IMatchCommunityBallView {
    ViewGroup getBallContainer();
}
