/*
 * Read-only country record holding an id and a name, with getters only.
 */
package com.dalmelin.pj333.net.common.vo;

public class CountryVO {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
