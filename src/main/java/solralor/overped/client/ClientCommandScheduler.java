/*
 * Queues command strings with a tick delay and, at the end of each client tick, counts every
 * queued entry down and sends it to the server as a RunCommandPacket over PasswordNetwork.CHANNEL
 * once its count reaches zero. schedule only appends, and the tick handler removes each entry
 * right after sending it, so each scheduled command goes out once.
 */
package solralor.overped.client;

import solralor.overped.network.PasswordNetwork;
import solralor.overped.network.RunCommandPacket;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE, modid = "overped")
public class ClientCommandScheduler {

    private static final List<DelayedCmd> queue = new ArrayList<>();

    public static void schedule(String command, int delayTicks) {
        queue.add(new DelayedCmd(command, delayTicks));
    }

    private static class DelayedCmd {
        String command;
        int ticks;

        DelayedCmd(String command, int ticks) {
            this.command = command;
            this.ticks = ticks;
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Iterator<DelayedCmd> it = queue.iterator();
        while (it.hasNext()) {
            DelayedCmd cmd = it.next();
            // The decrement happens before the test, so a delay of 1, 0 or any negative value is
            // sent at the end of the next tick, and a delay of 3 is sent on the third tick.
            cmd.ticks--;
            if (cmd.ticks <= 0) {
                PasswordNetwork.CHANNEL.sendToServer(
                        new RunCommandPacket(cmd.command)
                );
                it.remove();
            }
        }
    }
}
