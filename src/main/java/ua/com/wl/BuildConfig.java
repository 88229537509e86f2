package ua.com.wl;

public final class BuildConfig {
  /**
   * The API server. A setting: the system property wl.server.url, else the stand-in server on this
   * machine (stubs/server).
   */
  public static final String BASE_URL = System.getProperty("wl.server.url", "http://127.0.0.1:8089/");
}
