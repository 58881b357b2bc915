/*
 * Holds the filters and paging for a scenic spot query. The boxed filters stay null until their
 * setter runs, and pages default to index 0 with 20 items each. Each setter takes a primitive, so
 * once a filter is set it cannot be put back to null through this class.
 */
package com.dalmelin.pj333.net.common.dto;

/**
 * Scenic spot query. A filter left unset (null) is not applied; pages are zero-based.
 */
public class SearchScenicSpotDto {
    private Boolean userUpload;
    private String keyword;
    private String tag;
    private Boolean international;
    private Long countryId;
    private int pageIndex = 0;
    private int pageSize = 20;

    /**
     * Autoboxes into the Boolean field, so after this call the field is never null.
     */
    public void setUserUpload(boolean userUpload) {
        this.userUpload = userUpload;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setInternational(boolean international) {
        this.international = international;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
