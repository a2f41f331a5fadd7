/*
 * Tracks a mouse's primary button so that button press and release events can stand in for down
 * and up actions when no real down arrives. updatePrimaryDownState records real down, up and
 * cancel actions from mouse input. synthesizeMouseButton reads that state and returns a down only
 * when no down is held, remembering it so the matching release returns an up. copyWithAction then
 * rebuilds the event with that action.
 */
package unnamed

import android.view.InputDevice
import android.view.MotionEvent

class PrimaryButtonTracker {

    private var realPrimaryDown = false
    private var synthesizedPrimaryDown = false

    fun updatePrimaryDownState(source: Int, toolType: Int, actionMasked: Int) {
        if (!isMouseSource(source, toolType)) return
        when (actionMasked) {
            // A down that arrives while a synthesized down is held is not marked real, so the
            // synthesized up still fires on release.
            MotionEvent.ACTION_DOWN -> { if (!synthesizedPrimaryDown) realPrimaryDown = true }
            // Up or cancel ends the press whichever way it began, so both flags reset.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                realPrimaryDown = false
                synthesizedPrimaryDown = false
            }
        }
    }

    // Maps primary button press/release to a down/up action when no real down was seen.
    fun synthesizeMouseButton(
        source: Int,
        toolType: Int,
        actionMasked: Int,
        actionButton: Int,
    ): Int? {
        if (!isMouseSource(source, toolType)) return null
        if (actionButton != MotionEvent.BUTTON_PRIMARY) return null
        return when (actionMasked) {
            MotionEvent.ACTION_BUTTON_PRESS -> {
                // Returning null while any down is held keeps one press from producing two downs.
                if (realPrimaryDown || synthesizedPrimaryDown) null
                else { synthesizedPrimaryDown = true; MotionEvent.ACTION_DOWN }
            }
            MotionEvent.ACTION_BUTTON_RELEASE -> {
                if (synthesizedPrimaryDown) { synthesizedPrimaryDown = false; MotionEvent.ACTION_UP }
                else null
            }
            else -> null
        }
    }

    companion object {
        fun isMouseSource(source: Int, toolType: Int): Boolean =
            (source and InputDevice.SOURCE_MOUSE) == InputDevice.SOURCE_MOUSE ||
            toolType == MotionEvent.TOOL_TYPE_MOUSE

        /**
         * Copies each pointer's properties and coordinates and keeps every other field, so only
         * the action differs.
         */
        fun copyWithAction(event: MotionEvent, newAction: Int): MotionEvent {
            val count = event.pointerCount
            val props = Array(count) { i ->
                MotionEvent.PointerProperties().also { event.getPointerProperties(i, it) }
            }
            val coords = Array(count) { i ->
                MotionEvent.PointerCoords().also { event.getPointerCoords(i, it) }
            }
            return MotionEvent.obtain(
                event.downTime, event.eventTime, newAction, count,
                props, coords, event.metaState, event.buttonState,
                event.xPrecision, event.yPrecision, event.deviceId,
                event.edgeFlags, event.source, event.flags,
            )
        }
    }
}
