// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft;

public class CrashReport {
    private final String title;
    private final Throwable exception;

    public CrashReport(String title, Throwable exception) { this.title = title; this.exception = exception; }

    /** forThrowable */
    public static CrashReport m_127521_(Throwable exception, String title) { return new CrashReport(title, exception); }

    public String m_127511_() { return title; } // getTitle
    public Throwable m_127524_() { return exception; } // getException
}
