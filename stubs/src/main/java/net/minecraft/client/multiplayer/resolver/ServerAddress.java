// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.multiplayer.resolver;

public final class ServerAddress {
    private final String host;
    private final int port;

    public ServerAddress(String host, int port) { this.host = host; this.port = port; }

    /** parseString: host[:port], 25565 by default */
    public static ServerAddress m_171864_(String s) {
        int i = s.lastIndexOf(':');
        if (i < 0) return new ServerAddress(s, 25565);
        try { return new ServerAddress(s.substring(0, i), Integer.parseInt(s.substring(i + 1))); }
        catch (NumberFormatException e) { return new ServerAddress("server.invalid", 25565); }
    }

    @Override public String toString() { return host + ":" + port; }
}
