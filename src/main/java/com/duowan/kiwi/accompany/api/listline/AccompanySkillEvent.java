/*
 * Click callback whose subclasses must handle a click on the skill widget.
 */
package com.duowan.kiwi.accompany.api.listline;

import app.core.ItemClickCallback;

public abstract class AccompanySkillEvent extends ItemClickCallback {

    public abstract void onAccompanySkillWidgetClicked();
}
