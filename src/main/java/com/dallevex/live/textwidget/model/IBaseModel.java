package com.dallevex.live.textwidget.model;

/**
 * Marker of the text widget's model classes (the M of its MVP contracts).
 */
public interface IBaseModel {
}
