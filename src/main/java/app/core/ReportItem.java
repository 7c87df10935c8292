/*
 * Plain data holder for a report row with a title, a count and a summary.
 */
package app.core;

public class ReportItem {
	// MARK: Data Properties
	public String title = "";
	public int count = 0;
	public String summary = "";

	// MARK: Initialization

    public ReportItem(String title, int count, String summary) {
        this.title = title;
        this.count = count;
        this.summary = summary;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getTitle() {
        return this.title;
    }

    public int getCount() {
        return this.count;
    }

	/**
	 * Sets only the count; title and summary keep their empty-string defaults.
	 */
	public ReportItem(int count) {
		this.count = count;
	}
}
