/*
 * Holds paging arguments for a list request, starting at page 1 with 10 items per page; the
 * setters accept any int unchecked.
 */
package app.core;

public class PageParams {
    public int pageSize;
    public int pageNum;

    public PageParams() {
        this.pageSize = 10;
        this.pageNum = 1;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

}
