/*
 * Sets out what every alert widget provides: its view and type. It also takes an alert id, accepts
 * a switcher listener and refreshes itself from an arbitrary object.
 */
package com.duowan.kiwi.status.impl.widget;

import android.view.View;

import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.AlertSwitcherListener;
import com.duowan.kiwi.status.api.TypeDef;

@SuppressWarnings("UnusedParameters")
public interface AlertBase {

    View getAlert();

    TypeDef getAlertType();

    void setParams(AlertId alertId);

    void setAlertSwitcherListener(AlertSwitcherListener l);

    void refreshView(Object object);

}
