/*
 * Exposes a session's "width x height" text as a CharSequence, next to a count; for example, 1280
 * and 720 give "1280 x 720". With a null session the text stays empty and length is 0.
 */
package app.core;

public class SizeLabel implements CharSequence {
    public int count;
    public String text = "";
    public SizeLabel(int count, VideoRecordSession session) {
        this.count = count;
        if (session != null) {
            text = session.getWidth() + " x " + session.getHeight();
        }
    }
    public int getCount() {
        return count;
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return text.subSequence(start, end);
    }

    @Override
    public String toString(){
        return text;
    }
}
