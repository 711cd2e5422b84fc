// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.multiplayer;

public class ServerData {
    public String f_105363_; // ip

    public ServerData(String name, String ip, boolean lan) { f_105363_ = ip; }
}
