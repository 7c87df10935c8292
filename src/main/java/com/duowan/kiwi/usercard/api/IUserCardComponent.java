package com.duowan.kiwi.usercard.api;

import android.app.Activity;

/**
 * Entry point for user cards: either a module bound to one activity and source, or a free standing
 * UI.
 */
public interface IUserCardComponent {

    /**
     * create a userCardContainer for the source(control) and return it
     */
    IUserCardModule createUserCardModule(Activity activity, int source);

    /**
     * get user card for ui, which not bound to any Controller
     */
    IUserCardUI getUserCardUI();
}
