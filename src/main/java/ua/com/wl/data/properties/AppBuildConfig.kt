package ua.com.wl.data.properties

/** What the build says of the app: the version that it reports to the server. */
class AppBuildConfig(val versionName: String)
