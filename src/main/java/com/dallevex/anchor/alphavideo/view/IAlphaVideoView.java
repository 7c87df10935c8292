package com.dallevex.anchor.alphavideo.view;

/**
 * Marker interface for the alpha video views.
 */
public interface IAlphaVideoView {

}
