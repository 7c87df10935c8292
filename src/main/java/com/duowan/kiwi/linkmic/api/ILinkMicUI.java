/*
 * Creates a multi-PK or link-mic view from an inflater and parent. The link-mic one is told the
 * screen orientation, and each returns a lifecycle handle.
 */
package com.duowan.kiwi.linkmic.api;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.duowan.kiwi.linkmic.api.view.ILinkMicHandlerView;
import com.duowan.kiwi.linkmic.api.view.IMultiPkView;

/**
 * 连麦 ui 接口
 */
public interface ILinkMicUI {

    IMultiPkView addMultiPkVew(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent);

    ILinkMicHandlerView addLinkMicView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent, boolean isPortrait);

}
