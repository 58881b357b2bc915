/*
 * Carries one outcome: a raw result string, a typed response, and a success flag that starts
 * false.
 */
package com.dalmelin.pj333.bean.event;

import com.dalmelin.pj333.net.DataResponse;

/**
 * @Description：EventBus(基类)
 */

public class BaseMessageEvent<T> {

    public String result;

    public DataResponse<T> response;

    public boolean success = false;

}
