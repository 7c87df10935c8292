/*
 * Mutable wrapper holding one panel object in a public field.
 */
package app.core;

import com.duowan.HUYA.OnTVPanel;

public class OnTvPanelHolder{
    public OnTVPanel panel;

    public OnTvPanelHolder(OnTVPanel panel) {
        this.panel = panel;
    }
}
