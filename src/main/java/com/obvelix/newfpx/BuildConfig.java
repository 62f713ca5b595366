package com.obvelix.newfpx;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
