/*
 * Banner record made of public fields, with no logic of its own.
 */
package app.core;

public class VideoInfo2 extends BaseBanner {
    public int rank;
    public String title;
    public String subtitle;
    public int status;
    public String url;
    public int count;
    public long timestamp;

}
