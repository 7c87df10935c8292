/*
 * Text layout parameters that also carry a label; equality and hash code include the label on top
 * of the parent's fields.
 */
package app.core;

public class LabeledText extends TextLayoutParams{
    public final CharSequence label;

    public LabeledText(CharSequence label, CharSequence text) {
        super(text);
        this.label = label;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a subclass instance never equals a LabeledText.
        if (o == null || LabeledText.class != o.getClass()) return false;
        if (!super.equals(o)) return false;

        LabeledText that = (LabeledText) o;

        return label != null ? label.equals(that.label) : that.label == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (label != null ? label.hashCode() : 0);
        return result;
    }
}
