/*
 * Stand-in for the StartApp (Start.io) ads SDK, which no package registry serves. It shows no ad:
 * only the members that the app calls, so that AdManager's flow runs.
 */
package com.startapp.sdk.adsbase;

public class Ad {
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
