/*
 * Runs the authentication flow in Robolectric against a StubServer. The tests cover signing up
 * with a new phone, signing in with a known phone after wrong codes, a phone the server refuses,
 * and renewing the session with RefreshTokenWorker. Each test reads codes and consumer records
 * from server.state and types and clicks through Screens. It checks dialogs through ShadowDialog,
 * tokens in the auth_data_store preferences, and the start of MainActivity.
 */
package ua.com.wl

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import java.util.concurrent.Executors
import io.uployal.tride.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ua.com.wl.core.App
import ua.com.wl.data.workers.RefreshTokenWorker
import ua.com.wl.presentation.screens.auth.AuthActivity
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.Screens.destination
import ua.com.wl.Screens.enterPhone
import ua.com.wl.stub.StubServer
import kotlinx.coroutines.runBlocking

/** Authentication against the stand-in server, from the launcher through the real screens. */
@RunWith(RobolectricTestRunner::class)
class AuthTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    /**
     * JUnit builds a new instance for each test, so this line runs once per test.
     */
    private val server = StubServer.start(StubServer.DEFAULT_PORT)

    private fun onAuthentication(block: (ActivityScenario<AuthActivity>) -> Unit) =
        Screens.onAuthentication(app, block)

    private fun ActivityScenario<AuthActivity>.ui(block: (AuthActivity) -> Unit) = onActivity(block)

    private fun text(id: Int) = app.getString(id)

    private fun mainActivityStarted() = Screens.mainActivityStarted(app)

    /**
     * Reads the message view of the latest dialog only while that dialog is showing, so a
     * dismissed dialog gives null.
     */
    private fun dialogMessage(): String? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** How many dialogs are on screen (the loading dialog closes once the phone check ends). */
    private fun dialogsShown(): Int = ShadowDialog.getShownDialogs().count { it.isShowing }

    /**
     * Gives null when the key was never written.
     */
    private fun storedToken(key: String): String? =
        app.getSharedPreferences("auth_data_store", Context.MODE_PRIVATE).getString(key, null)

    /** Signs the seeded consumer in with the code that the server sent. */
    private fun signInSeeded() = onAuthentication { scenario ->
        scenario.enterPhone(SEEDED_PHONE, R.id.signInFragment)
        // The code is read from the server's state: it is the one sent for this phone.
        scenario.ui { Screens.type(it, text(R.string.CODE), server.state.lastCode(SEEDED_PHONE)) }
        scenario.ui { Screens.click(it, text(R.string.SIGN_IN)) }
        Screens.waitUntil { mainActivityStarted() }
    }

    @Test
    fun newPhoneSignsUpAndOpensMain() = onAuthentication { scenario ->
        val phone = "+380671112200"
        scenario.enterPhone(phone, R.id.signUpFragment)
        assertEquals(0, dialogsShown())
        scenario.ui { Screens.type(it, text(R.string.CODE), server.state.lastCode(phone)) }
        scenario.ui { Screens.type(it, text(R.string.FIRST_NAME), "Taras") }
        scenario.ui { Screens.click(it, text(R.string.SIGN_UP)) }
        Screens.waitUntil { mainActivityStarted() }
        assertEquals("Taras", server.state.consumer(phone).get("first_name").asString)
        // The app_version value reaches the server after the main screen starts, so this waits for
        // it. A JSON null counts as not yet sent.
        Screens.waitUntil { server.state.consumer(phone).get("app_version")?.takeUnless { it.isJsonNull }?.asString == "1.0.0" }
        assertNotNull(storedToken("token"))
    }

    @Test
    fun knownPhoneSignsInAfterAWrongCode() = onAuthentication { scenario ->
        scenario.enterPhone(SEEDED_PHONE, R.id.signInFragment)
        // Kept before the wrong attempts so that the last step can type it.
        val code = server.state.lastCode(SEEDED_PHONE)
        // too short: refused before any call
        scenario.ui { Screens.type(it, text(R.string.CODE), "12") }
        scenario.ui { Screens.click(it, text(R.string.SIGN_IN)) }
        // Asserted without waitUntil, because the dialog is already up when the click returns.
        assertEquals(text(R.string.CODE_INVALID), dialogMessage())
        // Dismissing makes dialogMessage return null again, so the next wait can only pass on a
        // new dialog.
        ShadowDialog.getLatestDialog().dismiss()
        // the right length but not the code sent: refused by the server
        val wrong = if (code == "0000") "1111" else "0000"
        scenario.ui { Screens.type(it, text(R.string.CODE), wrong) }
        scenario.ui { Screens.click(it, text(R.string.SIGN_IN)) }
        Screens.waitUntil { dialogMessage() == text(R.string.CODE_INVALID) }
        ShadowDialog.getLatestDialog().dismiss()
        scenario.ui { Screens.type(it, text(R.string.CODE), code) }
        scenario.ui { Screens.click(it, text(R.string.SIGN_IN)) }
        var main: Intent? = null
        // Robolectric records the started intent instead of launching it, so the test launches
        // MainActivity from that intent itself.
        Screens.waitUntil { Screens.startedMainActivity(app).also { main = it } != null }
        ActivityScenario.launch<MainActivity>(main).use { mainScenario ->
            Screens.waitUntil { mainScenario.state == Lifecycle.State.RESUMED }
            mainScenario.onActivity { assertNotNull(it.findViewById(R.id.navigation_view)) }
        }
    }

    @Test
    fun malformedPhoneShowsTheServersError() = onAuthentication { scenario ->
        scenario.ui { Screens.type(it, text(R.string.PHONE_NUMBER), "12345") }
        scenario.ui { Screens.click(it, text(R.string.CONTINUE)) }
        Screens.waitUntil { dialogMessage() == text(R.string.MOBILE_PHONE_INVALID) }
        // Exactly one dialog is open: the error, alone.
        assertEquals(1, dialogsShown())
        // The refused phone leaves navigation on the phone entry screen.
        assertEquals(R.id.authenticationFragment, scenario.destination())
    }

    @Test
    fun refreshTokenWorkerRenewsTheSession() {
        signInSeeded()
        val refresh = storedToken("refresh_token")!!
        // The doWork call is suspending, hence runBlocking. Success means the server accepted the
        // stored refresh token.
        assertEquals(ListenableWorker.Result.success(), runBlocking { refreshWorker().doWork() })
        // The stored refresh token changed, so the worker saved the one the server returned.
        assertNotEquals(refresh, storedToken("refresh_token"))
        // the old refresh token is spent: a second worker with it is refused
        app.getSharedPreferences("auth_data_store", Context.MODE_PRIVATE).edit()
            .putString("refresh_token", refresh).commit()
        // The commit above wrote synchronously, so this worker reads the spent token.
        assertEquals(ListenableWorker.Result.failure(), runBlocking { refreshWorker().doWork() })
    }

    /** The worker as WorkManager gets it from the app's worker factory. */
    private fun refreshWorker(): RefreshTokenWorker {
        // Built through the app's own workerFactory, so the worker gets the same dependencies as
        // when WorkManager creates it.
        val executor = Executors.newSingleThreadExecutor()
        // The arguments, in order: a random id, no input, no tags, default extras, run attempt 1,
        // generation 0, the executors, the factory, and progress and foreground updaters whose
        // futures never complete.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
            executor, WorkManagerTaskExecutor(executor), app.workerFactory,
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() }
        )
        return app.workerFactory.createWorker(app, RefreshTokenWorker::class.java.name, params) as RefreshTokenWorker
    }

    private companion object {
        /** The consumer in the stand-in server's seed.json. */
        const val SEEDED_PHONE = "+380501112233"
    }
}
