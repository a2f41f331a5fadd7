/*
 * Tests unrelated small helpers one at a time: the HTML entry-file fallback, PrimaryButtonTracker
 * turning mouse button press and release events into synthesized down and up actions, its event
 * copier, the shared theme DataStore, UpdateRunnable, ServiceWorkerInterceptor and the protobuf
 * encoder. No state is shared between tests: each builds its own tracker or target, and the
 * DataStore is reached through the application context.
 */
package unnamed

import android.view.InputDevice
import android.view.MotionEvent
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class PlainJobsTest {
    /**
     * Blank text and a bare .html both fall back to index.html, while app comes back as is, with
     * no extension added.
     */
    @Test fun htmlEntryFileFallsBackOnlyWhenBlank() {
        assertEquals("main.html", HtmlConfig(entryFile = "main.html").resolveEntryFile())
        assertEquals("index.html", HtmlConfig(entryFile = " ").resolveEntryFile())
        assertEquals("index.html", HtmlConfig(entryFile = ".html").resolveEntryFile())
        assertEquals("app", HtmlConfig(entryFile = "app").resolveEntryFile())
    }

    private val mouse = InputDevice.SOURCE_MOUSE
    private val primary = MotionEvent.BUTTON_PRIMARY

    /**
     * With no real down seen, the first press becomes ACTION_DOWN and a repeated press gives null;
     * the release then becomes ACTION_UP once, and a second release gives null.
     */
    @Test fun primaryPressWithoutRealDownIsSynthesizedOnce() {
        val tracker = PrimaryButtonTracker()
        assertEquals(MotionEvent.ACTION_DOWN, tracker.synthesizeMouseButton(mouse, 0, MotionEvent.ACTION_BUTTON_PRESS, primary))
        assertNull(tracker.synthesizeMouseButton(mouse, 0, MotionEvent.ACTION_BUTTON_PRESS, primary))
        assertEquals(MotionEvent.ACTION_UP, tracker.synthesizeMouseButton(mouse, 0, MotionEvent.ACTION_BUTTON_RELEASE, primary))
        assertNull(tracker.synthesizeMouseButton(mouse, 0, MotionEvent.ACTION_BUTTON_RELEASE, primary))
    }

    @Test fun realDownSuppressesPressUntilUpOrCancel() {
        val tracker = PrimaryButtonTracker()
        // A real down makes the tracker drop presses until a real up or cancel clears it.
        tracker.updatePrimaryDownState(mouse, 0, MotionEvent.ACTION_DOWN)
        assertNull(tracker.synthesizeMouseButton(mouse, 0, MotionEvent.ACTION_BUTTON_PRESS, primary))
        tracker.updatePrimaryDownState(mouse, 0, MotionEvent.ACTION_CANCEL)
        // Source 0 with tool type mouse still counts as a mouse, so either the source or the tool
        // type qualifies.
        assertEquals(MotionEvent.ACTION_DOWN, tracker.synthesizeMouseButton(0, MotionEvent.TOOL_TYPE_MOUSE, MotionEvent.ACTION_BUTTON_PRESS, primary))
        // A real up after the synthesized down ends it, so the following release is not turned
        // into another up.
        tracker.updatePrimaryDownState(mouse, 0, MotionEvent.ACTION_UP)
        assertNull(tracker.synthesizeMouseButton(mouse, 0, MotionEvent.ACTION_BUTTON_RELEASE, primary))
        // Finger presses on a touchscreen and secondary-button presses are not synthesized.
        assertNull(tracker.synthesizeMouseButton(InputDevice.SOURCE_TOUCHSCREEN, MotionEvent.TOOL_TYPE_FINGER, MotionEvent.ACTION_BUTTON_PRESS, primary))
        assertNull(tracker.synthesizeMouseButton(mouse, 0, MotionEvent.ACTION_BUTTON_PRESS, MotionEvent.BUTTON_SECONDARY))
    }

    @Test fun copyWithActionChangesOnlyTheAction() {
        val props = arrayOf(MotionEvent.PointerProperties().apply { id = 3; toolType = MotionEvent.TOOL_TYPE_MOUSE })
        val coords = arrayOf(MotionEvent.PointerCoords().apply { x = 12f; y = 34f })
        val event = MotionEvent.obtain(100, 200, MotionEvent.ACTION_BUTTON_PRESS, 1, props, coords, 0, primary, 1f, 1f, 0, 0, mouse, 0)
        val copy = PrimaryButtonTracker.copyWithAction(event, MotionEvent.ACTION_DOWN)
        assertEquals(MotionEvent.ACTION_DOWN, copy.action)
        assertEquals(listOf(100L, 200L, primary.toLong(), mouse.toLong()), listOf(copy.downTime, copy.eventTime, copy.buttonState.toLong(), copy.source.toLong()))
        assertEquals(3, copy.getPointerId(0))
        assertEquals(12f, copy.getX(0), 0f)
        assertEquals(34f, copy.getY(0), 0f)
    }

    @Test fun themeDataStoreKeepsAPreference() = runBlocking {
        val store = themeDataStore(ApplicationProvider.getApplicationContext())
        val key = stringPreferencesKey("theme")
        store.edit { it[key] = "dark" }
        assertEquals("dark", store.data.first()[key])
        // A second call returns the very same store, so both callers share one DataStore over the
        // file.
        assertSame(store, themeDataStore(ApplicationProvider.getApplicationContext()))
    }

    @Test fun updateRunnableSetsBothSizesBeforeUpdate() {
        val seen = ArrayList<Int>()
        val target = object : ResizeTarget() {
            // Reads both sizes at the moment update runs, so the record shows they were set before
            // it was called.
            override fun update() { seen += listOf(width, height) }
        }
        UpdateRunnable(target, 640, 480).run()
        assertEquals(listOf(640, 480), seen)
    }

    @Test fun serviceWorkerRequestsReachTheResolver() {
        val response = WebResourceResponse("text/plain", "utf-8", ByteArrayInputStream(ByteArray(0)))
        // A proxy whose every method returns null is enough, since the test only checks that this
        // same request object reaches the resolver.
        val request = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, _, _ -> null } as WebResourceRequest
        val asked = ArrayList<WebResourceRequest>()
        assertSame(response, ServiceWorkerInterceptor { asked += it; response }.shouldInterceptRequest(request))
        // A resolver answering null makes the interceptor return null too.
        assertNull(ServiceWorkerInterceptor { null }.shouldInterceptRequest(request))
        assertSame(request, asked.single())
    }

    @Test fun protobufEncoderWritesClientMetrics() {
        val metrics = ClientMetrics.newBuilder().setAppNamespace("ns.app")
            .addLogSourceMetrics(LogSourceMetrics.newBuilder().setLogSource("src1").build()).build()
        val bytes = ProtobufEncoderHolder.ENCODER.encode(metrics)
        // ISO-8859-1 maps each byte to one char, so the ASCII field values show up verbatim in the
        // text.
        val text = String(bytes, Charsets.ISO_8859_1)
        assertTrue(text.contains("ns.app"))
        assertTrue(text.contains("src1"))
        assertArrayEquals(bytes, ProtobufEncoderHolder.ENCODER.encode(metrics))
    }
}
