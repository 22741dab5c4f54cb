package com.example.myacttest;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
