/*
 * Tests BitStringInputStream, SequenceSlice and ResultMapper. BitStringInputStream reads the
 * content of successive bit-string parts from an ObjectStreamParser as one byte stream.
 * SequenceSlice is a bounded view over an ElementSequence with take and drop. ResultMapper's
 * integer kind picks how a GeckoView value or exception is converted, and the file also covers its
 * throw helpers and DelayedFrameCallback's scheduling on the Robolectric main looper. Each stream
 * test builds a fresh stream with bitStream, since reading consumes it.
 */
package unnamed

import android.os.Looper
import android.view.Choreographer
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.gecko.util.GeckoBundle
import org.mozilla.geckoview.AllowOrDeny
import org.mozilla.geckoview.TranslationsController
import org.mozilla.geckoview.WebExtension
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.IOException
import java.time.Duration
import java.util.IllegalFormatException

@RunWith(RobolectricTestRunner::class)
class StreamsAndMappersTest {
    private fun bitStream(vararg bytes: Int): BitStringInputStream {
        // Each Int is narrowed to a byte, so values such as 0xAA become negative bytes; the parser
        // is told the whole array's length.
        val data = ByteArray(bytes.size) { bytes[it].toByte() }
        return BitStringInputStream(ObjectStreamParser(ByteArrayInputStream(data), data.size))
    }

    // Three parts: 0xAA; 0xBB 0xCC; 0xD0 with 4 pad bits (the last may have padding).
    private val parts = intArrayOf(3, 2, 0, 0xAA, 3, 3, 0, 0xBB, 0xCC, 3, 0x81, 2, 4, 0xD0)

    @Test fun bitStringPartsJoinThroughRead() {
        val stream = bitStream(*parts)
        assertEquals(listOf(0xAA, 0xBB, 0xCC, 0xD0, -1, -1), List(6) { stream.read() })
    }

    @Test fun bitStringPartsJoinThroughReadArray() {
        val stream = bitStream(*parts)
        val buffer = ByteArray(6)
        assertEquals(3, stream.read(buffer, 0, 3))
        // The first call fills all three slots across a part boundary; the second, asking for
        // three, gets only the one byte left, and the last two buffer slots stay zero.
        assertEquals(1, stream.read(buffer, 3, 3))
        assertArrayEquals(byteArrayOf(0xAA.toByte(), 0xBB.toByte(), 0xCC.toByte(), 0xD0.toByte(), 0, 0), buffer)
        assertEquals(-1, stream.read(buffer, 0, 3))
    }

    @Test fun bitStringRejectsEarlyPaddingAndOtherTypes() {
        val padded = bitStream(3, 2, 4, 0xA0, 3, 2, 0, 0xBB)
        assertEquals(0xA0, padded.read())
        // The first part's byte is handed out before the failure; the error comes only when the
        // next part is reached.
        assertEquals("only the last nested bitstring can have padding", assertThrows(IOException::class.java) { padded.read() }.message)
        val other = bitStream(4, 1, 0xAA)
        val error = assertThrows(IOException::class.java) { other.read(ByteArray(2), 0, 2) }
        // A non-bit-string object fails with its class name in the message.
        assertEquals("unknown object encountered: unnamed.EncodedObject", error.message)
    }

    private val source = object : ElementSequence {
        override fun iterator(): Iterator<Any?> = (0 until 10).iterator()
    }

    @Suppress("UNCHECKED_CAST")
    private fun ElementSequence.items() = (this as Sequence<Any?>).toList()

    @Test fun sliceIteratesItsRangeAndNarrows() {
        val slice = SequenceSlice(source, 2, 10)
        assertEquals((2 until 10).toList(), slice.items())
        // An end past the source's ten elements stops at its last one.
        assertEquals(listOf(8, 9), SequenceSlice(source, 8, 15).items())
        assertEquals(listOf(2, 3, 4), slice.take(3).items())
        // Taking as many as the slice holds gives back the same slice, and dropping all of them
        // gives the shared EmptySeq instance.
        assertSame(slice, slice.take(8))
        assertEquals((5 until 10).toList(), slice.drop(3).items())
        assertSame(EmptySeq.INSTANCE, slice.drop(8))
    }

    @Test fun sliceRejectsBadBounds() {
        fun message(start: Int, end: Int) = assertThrows(IllegalArgumentException::class.java) { SequenceSlice(source, start, end) }.message
        assertEquals("startIndex should be non-negative, but is -1", message(-1, 3))
        assertEquals("endIndex should be non-negative, but is -2", message(0, -2))
        assertEquals("endIndex should be not less than startIndex, but was 3 < 5", message(5, 3))
    }

    @Test fun resultMapperMapsValuesByKind() {
        val bundle = GeckoBundle().apply { put("preferredLanguages", arrayOf("de", "fr")); put("bytes", 1234L) }
        assertEquals(listOf("de", "fr"), ResultMapper(1).onValue(bundle))
        assertEquals(1234L, ResultMapper(4).onValue(bundle))
        assertEquals(true, ResultMapper(6).onValue(true))
        assertEquals(null, ResultMapper(16).onValue(null))
        assertEquals(true, ResultMapper(28).onValue(AllowOrDeny.ALLOW))
        val permission = ResultMapper(27).onValue(WebExtension.PermissionPromptResponse(true, false)) as GeckoBundle
        assertEquals(listOf(true, false), listOf(permission.get("allow"), permission.get("privateBrowsingAllowed")))
        assertEquals(false, (ResultMapper(0).onValue(AllowOrDeny.DENY) as GeckoBundle).get("allow"))
        // Kind 3 casts its input to a type a Boolean is not, so it fails with ClassCastException.
        assertThrows(ClassCastException::class.java) { ResultMapper(3).onValue(true) }
    }

    @Test fun resultMapperWrapsExceptionsByKind() {
        val failure = IllegalStateException("engine")
        val translation = ResultMapper(2).onException(failure)
        assertTrue(translation is TranslationsController.TranslationsException)
        // Kinds 2 and 17 wrap the failure as a TranslationsException, while kind 1 wraps it as a
        // DownloadException; both keep the original as the cause.
        assertSame(failure, translation.cause)
        assertTrue(ResultMapper(17).onException(failure) is TranslationsController.TranslationsException)
        val fallback = ResultMapper(1).onException(failure)
        assertTrue(fallback is WebExtension.Download.DownloadException)
        assertSame(failure, fallback.cause)
    }

    @Test fun transitionEndNotifiesTheObserver() {
        var notified = 0
        ResultMapper(0).onTransitionEnd({ notified++ }, androidx.transition.Fade())
        assertEquals(1, notified)
    }

    @Test fun throwHelpersBuildTheirMessages() {
        assertEquals("Failed writing x at index 3",
            assertThrows(ArrayIndexOutOfBoundsException::class.java) { ResultMapper.throwWriteError(120, 3) }.message)
        assertEquals("bad 1x", assertThrows(IllegalArgumentException::class.java) { ResultMapper.throwIllegalWith(1, "bad ", "x") }.message)
        // Too few arguments for the format fail while formatting, with an IllegalFormatException
        // instead; with enough, the formatted text becomes the ArrayIndexOutOfBoundsException's
        // message.
        assertThrows(IllegalFormatException::class.java) { ResultMapper.throwFormatted("%s and %s", arrayOf("one")) }
        assertEquals("a 1", assertThrows(ArrayIndexOutOfBoundsException::class.java) { ResultMapper.throwFormatted("a %d", arrayOf(1)) }.message)
    }

    @Test fun profileFrameCallbackPostsTheWriteFiveToSixSecondsLater() {
        val looper = shadowOf(Looper.getMainLooper())
        // Running pending tasks first leaves doFrame's post as the next scheduled task.
        looper.idle()
        DelayedFrameCallback(ProfileInstallerInitializer(), ApplicationProvider.getApplicationContext()).doFrame(0)
        val due = looper.nextScheduledTaskTime.toMillis() - android.os.SystemClock.uptimeMillis()
        // doFrame posts the write between 5000 and 6000 ms ahead of the current uptime.
        assertTrue("due in $due ms", due in 5000..6000)
        looper.idleFor(Duration.ofMillis(due))
        assertTrue(looper.isIdle)
        // After idling that long the queue is empty, so the posted task has run and scheduled
        // nothing further.
        assertFalse(looper.nextScheduledTaskTime.toMillis() > 0)
    }

    @Test fun runnableFrameCallbackRunsInTheFrame() {
        var runs = 0
        val callback: Choreographer.FrameCallback = DelayedFrameCallback { runs++ }
        // Built from a Runnable, the callback runs it synchronously inside doFrame.
        callback.doFrame(0)
        assertEquals(1, runs)
    }
}
