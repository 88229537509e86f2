/*
 * Asks Glide, built from the test's App, for the model loaders of a web GlideUrl, and expects at
 * least one loader, with every one an OkHttpUrlLoader.
 */
package ua.com.wl

import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.core.App

/** Glide, as the app's images start it, runs the app's GlideAppModule: web images load through OkHttp. */
@RunWith(RobolectricTestRunner::class)
class GlideTest {

    private val app: App = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = Glide.tearDown()

    @Test
    fun webImagesLoadThroughTheAppsModulesOkHttpLoader() {
        val loaders = Glide.get(app).registry.getModelLoaders(GlideUrl("http://localhost:8089/image.png"))
        assertTrue(loaders.toString(), loaders.isNotEmpty() && loaders.all { it is OkHttpUrlLoader })
    }
}
