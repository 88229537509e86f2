/*
 * Configures the app-wide Glide instance with default request options for every load, an
 * internal-cache disk cache, a fixed-size memory cache, and URL fetching through a shared OkHttp
 * client. The @GlideModule annotation lets Glide's annotation processor find this module, and
 * Glide calls applyOptions and registerComponents while it builds its singleton.
 */
package ua.com.wl.utils

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import java.io.InputStream
import ua.com.wl.dlp.core.extensions.okHttpClient

@GlideModule
class GlideAppModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.run {
            // RGB_565 uses two bytes per pixel instead of four, animation is off so GIFs show as
            // still images, and DATA caches only the fetched source bytes, not decoded or
            // transformed results.
            setDefaultRequestOptions(
                RequestOptions()
                    .set(GifOptions.DISABLE_ANIMATION, true)
                    .disallowHardwareConfig()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .set(DownsampleStrategy.OPTION, DownsampleStrategy.CENTER_INSIDE)
                    .set(BitmapEncoder.COMPRESSION_FORMAT, Bitmap.CompressFormat.PNG)
                    .set(BitmapEncoder.COMPRESSION_QUALITY, 100)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
            )
            setDiskCache(InternalCacheDiskCacheFactory(context))
            // 50 × 1024 × 1024 = 52,428,800 bytes.
            setMemoryCache(LruResourceCache(50 * 1024L * 1024L))
        }
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Replacing the URL loader sends image downloads through okHttpClient, so that client's
        // configuration applies to them.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClient))
    }
}
