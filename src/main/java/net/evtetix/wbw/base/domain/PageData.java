package net.evtetix.wbw.base.domain;

import java.util.List;

import lombok.Data;

/**
 * One page of a paged server list.
 */
@Data
public class PageData<T> {
    private int pageNo;
    private int totalCount;
    private int totalPages;
    private List<T> list;
}
