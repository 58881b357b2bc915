package com.dalmelin.pj333.net;

import java.util.List;

/**
 * One page of a list the backend cuts into pages.
 */
public class PagedList<T> {
    /**
     * Set by Gson; null when the answer has no content.
     */
    private List<T> content;

    public List<T> getContent() {
        return content;
    }
}
