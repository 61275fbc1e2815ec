package com.belravel.schooleducation.webapi.bean;

/**
 * Paging fields of a list request body. Pages count from 1; bodies that set nothing ask for the
 * first page of 10.
 */
public class PageJO {
    private int pageNo = 1;
    private int pageSize = 10;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
