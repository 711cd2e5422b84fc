// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft;

/** An error carrying its crash report: the game crashes with it. */
public class ReportedException extends RuntimeException {
    public ReportedException(CrashReport report) { super(report.m_127511_(), report.m_127524_()); }
}
