/*
 * One node's lookahead phase and pending flags; it starts Idle with both flags false, and the
 * delegate's reset clears the flags but not the phase.
 */
package unnamed;

public final class MeasureStatus {
    public LayoutPhase phase = LayoutPhase.Idle;
    public boolean measureDirty;
    public boolean layoutDirty;
}
