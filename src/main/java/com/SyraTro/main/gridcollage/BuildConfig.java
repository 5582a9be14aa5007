package com.SyraTro.main.gridcollage;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
