package com.gyf.loadview;

/** Stand-in for the gyf LoadView library (not served): the states the app sets. */
public enum LoadStatus {
    FAIL, ERROR_NET
}
