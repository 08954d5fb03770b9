/*
 * Holds paging state for list requests. The caller stores the page number and the totals reported
 * by each response, and hasNext and next decide whether and which page to request. totalPages is
 * never computed here from totalCount and pageSize.
 */
package net.evtetix.wbw.base.util;

public class PageHelper {

    // 当前页/起始页
    int pageNo = 0;

    // 一页显示条数
    int pageSize = 10;

    // 总条数
    int totalCount = 0;

    // 总页数
    int totalPages = Integer.MAX_VALUE;

    public PageHelper() {

    }

    public int getPageNo() {
        return pageNo;
    }

    public PageHelper setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    public PageHelper setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public PageHelper setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        return this;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public PageHelper setTotalPages(int totalPages) {
        this.totalPages = totalPages;
        return this;
    }

    /**
     * With totalCount 25 and totalPages 3, pageNo 2 gives true and pageNo 3 gives false. Before
     * any total is set, totalCount is 0, so the result is false.
     */
    public boolean hasNext() {
        return totalCount > 0 && pageNo < totalPages;
    }

    /**
     * Only computes the following page number; pageNo changes only through setPageNo.
     */
    public int next() {
        return pageNo + 1;
    }

    /**
     * With totalPages 0, hasNext stays false until setTotalPages raises it above pageNo.
     */
    public void reset() {
        pageNo = 0;
        totalCount = Integer.MAX_VALUE;
        totalPages = 0;
    }
}
