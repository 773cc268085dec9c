/*
 * One shared user for the process, whose userId SDKManager sets in place once the SDK server
 * accepts a login.
 */
package com.evvanor.common.model;

/**
 * The logged-in user; userId is the SDK server's id for the user.
 */
public class QxUser {
    private static final QxUser instance = new QxUser();

    public String userId;

    public static QxUser getInstance() {
        return instance;
    }
}
