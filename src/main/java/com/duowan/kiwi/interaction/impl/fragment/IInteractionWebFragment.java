/*
 * Lets a web-based interaction page be handled as a Fragment and be given its component id, two
 * style URLs and extra data.
 */
package com.duowan.kiwi.interaction.impl.fragment;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

public interface IInteractionWebFragment {

    Fragment asFragment();

    void setUrls(int componentId, @NotNull String styleUrl,
                 @NotNull String horizontalStyleUrl,
                 String extra);
}
