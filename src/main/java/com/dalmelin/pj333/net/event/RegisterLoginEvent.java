package com.dalmelin.pj333.net.event;

/**
 * Registration result: name and password are set on success and null on failure, msg carries the
 * backend's reason.
 */
public class RegisterLoginEvent {
    /**
     * The fields are public and not final, so any receiver can change them.
     */
    public String name;
    public String password;
    public String msg;

    public RegisterLoginEvent(String name, String password, String msg) {
        this.name = name;
        this.password = password;
        this.msg = msg;
    }
}
