/*
 * The phases a MeasureStatus records; each status starts at Idle.
 */
package unnamed;

public enum LayoutPhase {
    Idle, LookaheadMeasuring, LookaheadLayingOut
}
