package com.elveria.xiaomiefood.egame;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
