package com.cyvitec.blightmob;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;

import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Broadcasts a kill quote in chat whenever a player kills a boss or blight mob
 * while holding Gate Key or Enuma Elish.
 *
 * <p>Three quotes per weapon — one is chosen at random per kill.</p>
 *
 * <p>Only fires when the killer is holding a {@link GateKeyItem} or
 * {@link EnumaElishItem} in the main hand. The victim must be a
 * blight mob (checked via {@link IBlightData}), appear in
 * {@code Config.bossList}, or pass {@link InvertedSpearItem#isBoss}.</p>
 */
public class GateKillQuoteHandler {

    // ── Quote counts ────────────────────────────────────────────────────────
    private static final int GATE_QUOTE_COUNT      = 3;
    private static final int EA_QUOTE_COUNT        = 3;

    private static final Random RNG = new Random();

    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        // Server only, so each kill is broadcast once.
        if (event.getEntity().m_9236_().f_46443_) { return; }
        if (!Config.enableKillQuotes) { return; }

        // Killer must be a player
        if (!(event.getSource().m_7639_() instanceof Player player)) { return; }

        // Victim must be a boss or blight mob
        LivingEntity victim = event.getEntity();
        if (!isBossOrBlight(victim)) { return; }

        // Determine which weapon the player holds in the MAIN hand only.
        Item mainHand = player.m_21205_().m_41720_();

        String quoteKey;
        ChatFormatting nameColor;
        ChatFormatting quoteColor;

        // The held item is read at the moment of death, so a weapon switched out before the kill
        // gives no quote.
        if (mainHand instanceof EnumaElishItem) {
            // idx runs from 1 to the count, so translation keys kill_quote.1 to kill_quote.3 must
            // exist for each weapon, and raising a count needs matching keys.
            int idx = RNG.nextInt(EA_QUOTE_COUNT) + 1;
            quoteKey   = "customblight.enuma_elish.kill_quote." + idx;
            nameColor  = ChatFormatting.LIGHT_PURPLE;
            quoteColor = ChatFormatting.AQUA;
        } else if (mainHand instanceof GateKeyItem) {
            int idx = RNG.nextInt(GATE_QUOTE_COUNT) + 1;
            quoteKey   = "customblight.gate_key.kill_quote." + idx;
            nameColor  = ChatFormatting.GOLD;
            quoteColor = ChatFormatting.RED;
        } else {
            // Holding neither weapon — stay silent
            return;
        }

        // ── Build chat message ─────────────────────────────────────────────────
        // "<PlayerName>: <quote text>"
        // The player's name is colour-coded to the weapon.
        Component playerName =
                Component.m_237113_(player.m_6302_())
                        .m_130944_(nameColor, ChatFormatting.BOLD);
        Component colon =
                Component.m_237113_(": ")
                        .m_130940_(ChatFormatting.GRAY);
        Component quote =
                Component.m_237115_(quoteKey)
                        .m_130944_(quoteColor, ChatFormatting.ITALIC);

        Component message = playerName.m_6881_()
                .m_7220_(colon)
                .m_7220_(quote);

        // Broadcast to all players on the server.
        if (player.m_20194_() != null) {
            // Sent to every player in the server's list, not only to players nearby.
            player.m_20194_().m_6846_().m_11314_()
                    .forEach(sp -> sp.m_213846_(message));
        }
    }

    // ── Helpers ──────────────────────────────────────────────────────────────

    /**
     * Returns {@code true} when the entity qualifies as a boss or blight mob.
     * <ul>
     *   <li>Has an active {@link IBlightData#hasBlight()} capability, OR</li>
     *   <li>Its entity-type ID appears in {@code Config.bossList}, OR</li>
     *   <li>It qualifies as a boss via {@link InvertedSpearItem#isBoss} (Wither,
     *       Ender Dragon, forge bosses tag, list substring match, etc.)</li>
     * </ul>
     */
    private boolean isBossOrBlight(LivingEntity entity) {
        // Blight mob check (capability)
        IBlightData data = BlightDataCapability.get(entity);
        // A null capability means the entity is not a blight mob.
        if (data != null && data.hasBlight()) { return true; }

        // boss list check
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        // This is the same exact-ID test as isBoss step 4; a listed entity returns here before the
        // wider isBoss checks.
        if (id != null && Config.bossList.contains(id.toString())) { return true; }

        // InvertedSpearItem boss detection (Wither, Ender Dragon, forge tag,
        // persistent data, and substring match)
        return InvertedSpearItem.isBoss(entity);
    }
}
