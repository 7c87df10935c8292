package com.duowan.kiwi.props.impl.custom;

import java.util.Map;

import app.core.CustomBannerData;

/**
 * The custom text area above the gift panel: shows the choices of the selected gift and hands
 * edits and certify clicks to the panel.
 */
public interface IHeaderArea {

    void onPropSelected(int propId);

    void setOnItemActionListener(OnItemActionListener listener);

    void setCustomText(String text, int index);

    String getCustomText();

    /**
     * The hint the editor shows for this area.
     */
    String getEditConfig();

    void setWidth(int width);

    void setPortraitStyle(boolean portrait);

    /**
     * Moves the area down by the given margin, in px.
     */
    void setTopMargin(int topMargin);

    boolean isVisible();

    void onVisibleToUser();

    /**
     * Extra report parameters of the current choice.
     */
    Map<String, String> getMapParam();

    interface OnItemActionListener {
        void onChoiceChange(CustomBannerData.Choice choice, int index);

        void onClickEdit(String text, int index);

        void onClickCertify(String jumpUrl);
    }
}
