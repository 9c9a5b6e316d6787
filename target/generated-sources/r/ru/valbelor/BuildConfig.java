package ru.valbelor;

/** Build settings, written by the build from pom.xml's properties. */
public final class BuildConfig {
    public static final String APP_URL = "http://localhost:8080";

    private BuildConfig() {
    }
}