/*
 * Exposes the homepage fragment container for the my-section UI.
 */
package com.duowan.kiwi.my.api;

import com.duowan.kiwi.homepage.IHomepageFragmentContainer;

public interface IMyUI {
    IHomepageFragmentContainer getHomepageFragmentContainer();

}
