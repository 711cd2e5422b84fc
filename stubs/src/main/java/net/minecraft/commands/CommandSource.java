// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource {
    /** NULL: a source that discards what it is sent */
    CommandSource f_80164_ = new CommandSource() {
        @Override public void m_213846_(Component c) {}
        @Override public boolean m_6999_() { return false; }
        @Override public boolean m_7028_() { return false; }
    };

    void m_213846_(Component message); // sendSystemMessage
    boolean m_6999_(); // acceptsSuccess
    boolean m_7028_(); // acceptsFailure
}
