package ua.com.wl;

public final class BuildConfig {
}
