package solralor.overped.optimization;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.PoweredRailBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Chunk başına tehlikeli blok + zırh standı puanı MAX_DANGER_BLOCKS_PER_CHUNK değerine ulaşırsa = LAG MACHINE
 * Tehlikeli bloklar: aktif powered rail'ler, block entity'si olan bloklar ve ağır NBT blokları.
 *
 * Oyuncu böyle bir bloğu yerleştirmeye çalışırsa:
 * - Blok yerleştirilmez (event.setCanceled)
 * - Yakındaki oyunculara "too.many.blocks" mesajı gösterilir
 */
public class LagMachineDetector {

    /** Chunk başına tehlike puanı bu sayıya ulaşırsa bu bir lag makinesidir. */
    private static final int MAX_DANGER_BLOCKS_PER_CHUNK = 33;

    /** Belirtilen tick aralığında redstone güncelleme limiti. */
    private static final int REDSTONE_THROTTLE_LIMIT = 60;
    /**
     * 60 or more neighbor notifications in a chunk within a 20-tick window start a 100-tick
     * throttle.
     */
    private static final int REDSTONE_THROTTLE_WINDOW_TICKS = 20;

    // Chunk bazlı redstone güncelleme sayaçları
    private final Map<List<Object>, Integer> redstoneUpdates = new HashMap<>();
    /**
     * A chunk with no entry counts as last reset at tick 0, so its first notification from tick
     * 20 on opens a fresh window.
     */
    private final Map<List<Object>, Long> redstoneLastReset = new HashMap<>();

    // Throttle edilen chunk'lar ve throttle başlangıç zamanı
    private final Map<List<Object>, Long> throttledChunks = new HashMap<>();

    private static final long THROTTLE_DURATION_TICKS = 100L;

    /**
     * HIGHEST priority lets this handler cancel the click before lower-priority handlers run.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // Hedef blok konumu (sağ tıklanan)
        BlockPos clicked = event.getPos();
        if (event.getFace() == null) return;
        // The block would go on the clicked block's neighbor across the clicked face. Its chunk
        // can differ from the clicked block's chunk.
        BlockPos placePos = clicked.m_121945_(event.getFace());
        ChunkPos cp = new ChunkPos(placePos);

        // Oyuncunun elindeki item blockitem ise ve "load" tipi ise limit say.
        ItemStack stack = event.getItemStack();
        if (stack == null || stack.m_41619_()) return;

        if (!(stack.m_41720_() instanceof BlockItem)) return;
        Block block = ((BlockItem) stack.m_41720_()).m_40614_();

        // Only load blocks pay for the full scan of the chunk, one state read per column per y.
        if (!isLoadBlock(block)) return;

        // Load block ise, chunk içerisindeki mevcut load block sayısını al
        List<BlockPos> loadPositions = getLoadBlockPositionsInChunk(level, cp);
        int count = loadPositions.size();

        // Eğer hâlihazırda limit aşılmışsa, mevcut blokların fazlası kırılsın.
        if (count > MAX_DANGER_BLOCKS_PER_CHUNK) {
            // Patlayıcı etkisi gibi: limitin üstündeki blokları kır.
            int toBreak = count - MAX_DANGER_BLOCKS_PER_CHUNK;
            // The earliest positions in scan order are broken first. For example, 36 load blocks
            // break 3 and leave 33.
            for (int i = 0; i < toBreak && !loadPositions.isEmpty(); i++) {
                BlockPos p = loadPositions.remove(0);
                level.m_46961_(p, true);
            }
        }

        // Yeni blokla toplam risk değerlendirmesi
        if (isLagMachineChunk(level, cp) || loadPositions.size() >= MAX_DANGER_BLOCKS_PER_CHUNK) {
            // Blok yerleştirmesini engelle
            event.setCanceled(true);

            // İtemi geri ver (oyuncuya)
            if (!player.m_7500_()) {
                // Eldeki itemi azalt, yerine yeni bir kopyasını geri koy
                ItemStack held = player.m_21120_(event.getHand());
                // One item is taken from the held stack and handed back as a single copy with its
                // data. It goes back into the clicking hand's slot if that is now empty: the
                // off-hand slot for an off-hand click, or the selected hotbar slot for a main-hand
                // click. Otherwise it goes into the inventory, or is dropped at placePos.
                ItemStack returned = held.m_255036_(1);
                if (!held.m_41619_()) {
                    held.m_41774_(1);
                }
                boolean given = false;
                if (event.getHand() != InteractionHand.MAIN_HAND) {
                    ItemStack off = player.m_150109_().f_35976_.get(0);
                    if (off.m_41619_()) {
                        player.m_150109_().f_35976_.set(0, returned);
                        given = true;
                    }
                } else {
                    int hotbar = player.m_150109_().f_35977_;
                    ItemStack hot = player.m_150109_().f_35974_.get(hotbar);
                    if (hot.m_41619_()) {
                        player.m_150109_().f_35974_.set(hotbar, returned);
                        given = true;
                    }
                }
                if (!given && !player.m_36356_(returned)) {
                    Block.m_49840_(level, placePos, returned);
                }
                player.f_36095_.m_38946_();
            }

            notifyNearbyPlayers(level, placePos);
        }
    }

    @SubscribeEvent
    public void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;

        BlockPos pos = event.getPos();
        ChunkPos cp = new ChunkPos(pos);
        Block placed = event.getPlacedBlock().m_60734_();

        // Sadece load blok tiplerinde müdahale.
        if (!isLoadBlock(placed)) return;

        // Unlike the right-click path, the placed block is already in the world and is part of
        // this count.
        List<BlockPos> loadPositions = getLoadBlockPositionsInChunk(level, cp);
        int count = loadPositions.size();
        if (count > MAX_DANGER_BLOCKS_PER_CHUNK) {
            // Limiti korumak için pozisyon listesinin başındaki count-MAX kadar blok kırılacak.
            int toBreak = count - MAX_DANGER_BLOCKS_PER_CHUNK;
            // Yeni bloğu geçici olarak korumak için listesinden çıkar
            loadPositions.remove(pos);
            for (int i = 0; i < toBreak && !loadPositions.isEmpty(); i++) {
                BlockPos p = loadPositions.remove(0);
                level.m_46961_(p, true);
            }
        }

        // The chunk is rescanned after the trimming, so the placed block is broken only if the
        // trimmed chunk still scores 33 or more.
        if (isLagMachineChunk(level, cp)) {
            // Yerleştirme virtual olarak iadesi gibi davran: bloğu kır.
            level.m_46961_(pos, false);
            event.setCanceled(true);
            notifyNearbyPlayers(level, pos);
        }
    }

    @SubscribeEvent
    public void onNeighborNotify(BlockEvent.NeighborNotifyEvent event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;

        BlockPos pos = event.getPos();
        // Keyed by level and chunk, so the same chunk coordinates in another level count apart.
        List<Object> cp = List.of(level.m_46472_(), new ChunkPos(pos));

        long now = level.m_46467_();
        long lastReset = redstoneLastReset.getOrDefault(cp, 0L);
        if (now - lastReset >= REDSTONE_THROTTLE_WINDOW_TICKS) {
            // Pencere aşıldı, sayacı sıfırla
            redstoneUpdates.put(cp, 0);
            redstoneLastReset.put(cp, now);
        }

        int count = redstoneUpdates.merge(cp, 1, Integer::sum);
        // Every further notification in the same window restamps throttledAt. The 100-tick
        // throttle therefore runs from the last notification counted, not the first.
        if (count >= REDSTONE_THROTTLE_LIMIT) {
            // Farm/lag machine korumasına geç
            throttledChunks.put(cp, now);
        }

        // Expired entries are removed only when a later notification arrives in that chunk.
        Long throttledAt = throttledChunks.get(cp);
        if (throttledAt != null) {
            if (now - throttledAt < THROTTLE_DURATION_TICKS) {
                // Bu chunk hala throttle edilmiş, event'i iptal et
                event.setCanceled(true);
            } else {
                // Throttle süresi bitmiş, yeniden etkinleştir
                throttledChunks.remove(cp);
            }
        }
    }

    /**
     * Chunk içinde load blokları listesini döner.
     */
    private List<BlockPos> getLoadBlockPositionsInChunk(ServerLevel level, ChunkPos cp) {
        // Positions are collected in x, then z, then y ascending order. Callers break from the
        // front of this list.
        List<BlockPos> result = new ArrayList<>();
        int minX = cp.m_45604_();
        int minZ = cp.m_45605_();
        int maxX = cp.m_45608_();
        int maxZ = cp.m_45609_();

        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                for (int y = level.m_141937_(); y < level.m_151558_(); y++) {
                    BlockPos p = new BlockPos(x, y, z);
                    BlockState state = level.m_8055_(p);
                    Block block = state.m_60734_();
                    if (isLoadBlock(block)) {
                        result.add(p);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Tehlikeli blok tipi kontrolü - lag chunk oluşturur.
     */
    private boolean isLoadBlock(Block block) {
        if (block == Blocks.f_50039_ || block == Blocks.f_50032_) return true;

        // Powered rail blokları
        if (block instanceof PoweredRailBlock) return true;

        // Block entity'si olan bloklar
        BlockState defaultState = block.m_49966_();
        if (defaultState.m_155947_()) return true;

        // Ağır NBT blokları
        return isHeavyNbtBlock(block);
    }

    private boolean isHeavyNbtBlock(Block block) {
        return block == Blocks.f_50087_
         || block == Blocks.f_50618_
         || block == Blocks.f_50456_
         || block == Blocks.f_50332_
         || block == Blocks.f_50061_
         || block == Blocks.f_50286_
         || block == Blocks.f_50094_
         || block == Blocks.f_50620_
         || block == Blocks.f_50619_
         || block == Blocks.f_50085_;
    }

    /**
     * Chunk'u tara: tehlikeli blok puanı + armor stand entity sayısı
     * MAX_DANGER_BLOCKS_PER_CHUNK veya üzeri bir değer → lag makinesi
     */
    private boolean isLagMachineChunk(ServerLevel level, ChunkPos cp) {
        int dangerScore = 0;

        int minX = cp.m_45604_();
        int minZ = cp.m_45605_();
        int maxX = cp.m_45608_();
        int maxZ = cp.m_45609_();

        // Blok tarama - her 2. Y koordinatini tara (performans)
        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                // Only every second y is read, so blocks on skipped layers add nothing. One block
                // can add several points if it matches several of the checks below.
                for (int y = level.m_141937_(); y < level.m_151558_(); y += 2) {
                    BlockPos p = new BlockPos(x, y, z);
                    BlockState state = level.m_8055_(p);
                    Block block = state.m_60734_();

                    if (block == Blocks.f_50039_ || block == Blocks.f_50032_) dangerScore++;

                    // Aktif powered rail
                    if (block instanceof PoweredRailBlock
                            && state.m_61138_(BlockStateProperties.f_61448_)
                            && state.m_61143_(BlockStateProperties.f_61448_)) {
                        dangerScore++;
                    }

                    // Block entity veya ağır NBT bloğu
                    if (state.m_155947_() || isHeavyNbtBlock(block)) dangerScore++;

                    // The scan stops as soon as the block score alone reaches the limit, and armor
                    // stands are then not counted.
                    if (dangerScore >= MAX_DANGER_BLOCKS_PER_CHUNK) return true;
                }
            }
        }

        // Armor stand sayısı
        int armorStands = level.m_45976_(
            ArmorStand.class,
            new AABB(minX, level.m_141937_(), minZ,
                     maxX + 1, level.m_151558_(), maxZ + 1)
        ).size();

        // The box's upper x and z are extended by 1 so the last block column of the chunk is
        // inside it.
        return (dangerScore + armorStands) >= MAX_DANGER_BLOCKS_PER_CHUNK;
    }

    /**
     * Yakındaki oyunculara lag machine mesajı gönder.
     */
    private void notifyNearbyPlayers(ServerLevel level, BlockPos pos) {
        List<ServerPlayer> players = level.m_6907_();
        Component msg = Component.m_237115_("too.many.blocks")
                .m_130938_(style -> style.m_131140_(ChatFormatting.RED));

        for (ServerPlayer player : players) {
            double dist = player.m_20275_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            // 65536 is 256 squared, compared against the value returned by m_20275_.
            if (dist < 65536.0) { // 256 blok menzil
                player.m_5661_(msg, true); // action bar
            }
        }
    }
}
