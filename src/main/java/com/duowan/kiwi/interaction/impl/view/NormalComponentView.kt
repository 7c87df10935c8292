/*
 * A ComponentView subclass that forwards its three constructor arguments and adds no behavior.
 */
package com.duowan.kiwi.interaction.impl.view

import android.content.Context
import android.util.AttributeSet

import com.duowan.kiwi.interaction.api.view.button.ComponentView

class NormalComponentView(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : ComponentView(context, attrs, defStyleAttr) {
}
