package com.velderia.scexamprep;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
