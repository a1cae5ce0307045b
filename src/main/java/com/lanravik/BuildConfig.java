package com.lanravik;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
