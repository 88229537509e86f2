package ua.com.wl.dlp.core.extensions

import javax.inject.Provider
import okhttp3.OkHttpClient

/** Where [okHttpClient] comes from: the dependency graph's own client (ApiModule's), set as the graph is made. */
lateinit var okHttpClientProvider: Provider<OkHttpClient>

/** The app's one HTTP client, for code that is not injected (GlideAppModule's image loads). */
val okHttpClient: OkHttpClient get() = okHttpClientProvider.get()
