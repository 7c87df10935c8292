package com.duowan.kiwi.usercard.api;

/**
 * A user card module bound to one activity; callers toggle it active and destroy it with the
 * activity.
 */
public interface IUserCardModule {
    /**
     * Show the user card when the user is click the avatar
     */
    void showUserCard(long uid);

    /**
     * if the container for showing the userCard is not active, that shouldn't trigger the showing of userCard
     * when clicking
     */
    void setActive(boolean active);

    /**
     * clear all cache and other data
     */
    void onDestroy();
}
