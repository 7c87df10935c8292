/*
 * Carries one selected color value as a plain event object, readable through the public field or
 * the getter and printed by toString.
 */
package app.core;

public class ColorChangedEvent {
    public int colorSelected;

    public ColorChangedEvent(int colorSelected) {
        this.colorSelected = colorSelected;
    }

    public int getColorSelected() {
        return this.colorSelected;
    }

    @Override
    public String toString() {
        return "ReceivedColorChanged{colorSelected=" + this.colorSelected + '}';
    }
}
