/*
 * Supplies a view built with the given Context whenever one is requested.
 */
package com.dallevex.lizard.sdk.view;

import android.content.Context;
import android.view.View;

public interface ILizardStateViewCreator {
    View createView(Context context);
}
