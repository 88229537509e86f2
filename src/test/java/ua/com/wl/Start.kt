/*
 * Starts the StubServer and launches AuthActivity with the manifest's launch intent. It records
 * the screen once at launch and once after the main looper's clock moves on two seconds. Each
 * record prints the navigation destination's label and every non-blank text, and draws the decor
 * view into a PNG. NATIVE graphics mode makes that drawing produce real pixels.
 */
package ua.com.wl

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import io.uployal.tride.R
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import ua.com.wl.presentation.screens.auth.AuthActivity
import ua.com.wl.stub.StubServer

/**
 * The README's start command (not part of the test run): starts the stand-in server, lets
 * Robolectric create App and launch the manifest's launcher as the host does, then after each
 * screen prints what it shows and writes a screenshot to app/target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        StubServer.start(StubServer.DEFAULT_PORT)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The !! fails when the manifest declares no launcher activity for the package.
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        ActivityScenario.launch<AuthActivity>(launcher).use { scenario ->
            scenario.onActivity { show(it, "1-start") }
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            scenario.onActivity { show(it, "2-next") }
        }
    }

    private fun show(activity: AuthActivity, name: String) {
        val root = activity.window.decorView
        val screen = activity.findNavController(R.id.fragment_container_auth).currentDestination?.label
        println("screen: $screen")
        texts(root).forEach { println("  text: $it") }
        // createBitmap throws for a zero width or height, as a view has before its first layout,
        // so both are raised to at least 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The relative path is resolved against the working directory, and mkdirs creates any
        // missing folders.
        val file = File("target/screens/$name.png").absoluteFile
        file.parentFile.mkdirs()
        // PNG is lossless, so the quality value 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: $file")
    }

    /**
     * TextView subclasses such as buttons and edit fields count as texts. Blank texts are dropped,
     * and views that are neither TextViews nor groups add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
