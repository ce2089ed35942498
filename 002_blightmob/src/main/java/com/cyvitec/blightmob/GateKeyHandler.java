package com.cyvitec.blightmob;

import com.cyvitec.blightmob.entity.GateArrowEntity;
import com.cyvitec.blightmob.entity.GateWeaponEntity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Server-side event handler for the Gate Key.
 *
 * <h3>Throw pattern — multi-volley cycling</h3>
 * Each volley queues 6 weapons spawned in a horizontal ring around the player:
 * <ul>
 *   <li>6 spawn positions at 60° intervals</li>
 *   <li>Each weapon randomly picked from the Spartan Weaponry gold set</li>
 *   <li>3-tick stagger between weapons</li>
 *   <li>All weapons fly toward a point ahead along the player's look direction</li>
 * </ul>
 *
 * <h3>Weapon cycling</h3>
 * <ul>
 *   <li>While RMB is held, a new volley is queued every {@value #VOLLEY_INTERVAL} ticks</li>
 *   <li>A 5-tick grace period after release lets queued shots keep firing</li>
 * </ul>
 *
 * <h3>Durability</h3>
 * Each shot costs {@code 2 + noMercyLevel} durability. The Gate Key stops firing when
 * 1 durability remains; repair it with a gold ingot.
 *
 * <h3>Auto-Mend</h3>
 * Every second in a player's main hand: repairs 10%×level of max durability,
 * costing 50% of repaired points in XP.
 *
 * <h3>Weapon projectiles</h3>
 * Each shot spawns two entities travelling in the same direction:
 * <ol>
 *   <li>{@link GateWeaponEntity} — the visual weapon projectile</li>
 *   <li>{@link GateArrowEntity} — the damage projectile</li>
 * </ol>
 *
 * <h3>Fear immunity</h3>
 * Known fear effects ({@code lycanitesmobs:fear} and {@code srparasites:fear}) are
 * denied via {@link MobEffectEvent.Applicable} while the player holds the Gate Key
 * in the main hand.
 */
public class GateKeyHandler {

    // ── Timing constants ──────────────────────────────────────────────────────

    /** Ticks between volleys while RMB is held (15 ticks = 0.75 seconds). */
    private static final int   VOLLEY_INTERVAL  = 15;

    /** Number of weapons per volley (hexagonal ring, 60° apart). */
    private static final int   WEAPONS_PER_VOLLEY = 6;

    /** Ticks between individual weapon throws within a volley. */
    private static final int   STAGGER_TICKS    = 3;

    // ── Spatial constants ─────────────────────────────────────────────────────

    /** Ring radius from the player's centre (blocks). */
    private static final float SPAWN_RADIUS     = 2.5f;

    /** Spawn height above player's feet (blocks). */
    private static final float SPAWN_HEIGHT     = 2.0f;

    /** Forward offset from the player along the look direction. */
    private static final float SPAWN_FORWARD    = 1.2f;

    /** Throw speed of both the weapon and its damage projectile. */
    private static final float THROW_SPEED      = 1.5f;

    /**
     * Ticks after RMB is released during which already queued shots still fire.
     */
    private static final int   RELEASE_GRACE_TICKS = 5;

    // ── Spartan Weaponry weapon pool ──────────────────────────────────────────

    private static final String   SW_NAMESPACE  = "spartanweaponry";
    private static final String[] WEAPON_NAMES  = {
            "golden_javelin",
            "golden_throwing_knife",
            "golden_tomahawk",
            "golden_dagger",
    };

    private static       List<ItemStack> weaponStacks = null;

    private static final Random RNG = new Random();

    // ── Shared state ─────────────────────────────────────────────────────────

    /** Pending shots waiting for their staggered throw time. */
    private static final Map<UUID, Deque<PendingShot>> pendingShots   = new HashMap<>();
    /** Last tick the RMB was actively held (for auto-fire gating). */
    private static final Map<UUID, Long>  lastActiveTime = new HashMap<>();
    /** Last tick a volley was queued (for the 15-tick interval check). */
    private static final Map<UUID, Long>  lastVolleyTime = new HashMap<>();

    // ── Weapon pool ───────────────────────────────────────────────────────────

    private static List<ItemStack> getWeaponStacks() {
        // The pool is built once on first use and then reused for every volley.
        if (weaponStacks != null) { return weaponStacks; }
        weaponStacks = new ArrayList<>();
        for (String name : WEAPON_NAMES) {
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(SW_NAMESPACE, name));
            if (item != null) { weaponStacks.add(new ItemStack(item)); }
        }
        // The fallback keeps the pool non-empty, so RNG.nextInt(stacks.size()) in queueVolley
        // never receives zero.
        if (weaponStacks.isEmpty()) { weaponStacks.add(new ItemStack(Items.f_42383_)); }
        return weaponStacks;
    }

    // ── Auto-fire + throw tick handler ────────────────────────────────────────

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs once per tick at END, and only on the server, where these maps are kept.
        if (event.phase != TickEvent.Phase.END) { return; }
        if (event.player.m_9236_().f_46443_)  { return; }
        if (!(event.player instanceof ServerPlayer player)) { return; }

        UUID id  = player.m_20148_();
        long now = player.m_9236_().m_46467_();

        ItemStack gateStack  = player.m_21205_();
        boolean   holdingGateKey = gateStack.m_41720_() instanceof GateKeyItem;
        boolean   handActive     = player.m_6117_();

        if (holdingGateKey && handActive) {
            // Refreshed on every tick the key is in use; the release grace window is measured from
            // this value.
            lastActiveTime.put(id, now);
        }

        // ── Auto-Mending: every second in main hand ───────────────────────────
        if (holdingGateKey && now % 20 == 0) {
            int autoMendLevel = EnchantmentHelper.m_44843_(
                    ModEnchantments.AUTO_MENDING.get(), gateStack);
            if (autoMendLevel > 0 && gateStack.m_41773_() > 0) {
                int maxDur       = gateStack.m_41776_();
                // Example: max 500, damage 80, level 2 gives min(80, 100) = 80 repaired. The
                // level-based amount is capped by the current damage and floored at 1.
                int repairAmount = Math.max(1, Math.min(gateStack.m_41773_(), (int)(maxDur * 0.1f * autoMendLevel)));
                int xpCost       = Math.max(1, repairAmount / 2);
                // The XP spent never exceeds what the player has; with zero XP, nothing is
                // repaired.
                int actualXpDrain = Math.min(xpCost, player.f_36079_);
                if (actualXpDrain > 0) {
                    // Partial XP scales the repair down: repair 80, cost 40, only 10 XP available
                    // gives 80 × 10 / 40 = 20 points.
                    int actualRepair = (actualXpDrain == xpCost)
                            ? repairAmount
                            : Math.max(1, repairAmount * actualXpDrain / xpCost);
                    player.m_6756_(-actualXpDrain);
                    // Clamped so damage never goes below zero.
                    int newDmg = Math.max(0, gateStack.m_41773_() - actualRepair);
                    gateStack.m_41721_(newDmg);
                }
            }
        }

        // ── Fire pending shots on their scheduled tick ────────────────────────
        Deque<PendingShot> queue = pendingShots.get(id);
        if (queue != null && !queue.isEmpty()) {
            long lastActive   = lastActiveTime.getOrDefault(id, 0L);
            // Example: last held at tick 100, so queued shots still fire through tick 105.
            boolean withinGrace = (now - lastActive) <= RELEASE_GRACE_TICKS;

            // Dropping the key, or staying released past the grace window, discards all unfired
            // shots and resets the timing, so the next press queues a volley at once.
            if (!holdingGateKey || (!handActive && !withinGrace)) {
                queue.clear();
                pendingShots.remove(id);
                lastActiveTime.remove(id);
                lastVolleyTime.remove(id);
            } else {
                PendingShot next = queue.peek();
                // Only the head shot is checked, so at most one fires per tick; a shot that falls
                // due while another is waiting fires a tick later.
                if (next != null && now >= next.fireAtTick) {
                    queue.poll();
                    fireShot(player, next);
                }
            }
        }

        // ── Queue next volley while RMB is held ───────────────────────────────
        if (holdingGateKey && handActive) {
            // Durability check: stop firing at the last point
            if (!player.m_150110_().f_35937_ && gateStack.m_41773_() >= gateStack.m_41776_() - 1) {
                // The message repeats at most once per second while the key stays depleted.
                if (now % 20 == 0) {
                    player.m_5661_(
                            Component.m_237113_(ChatFormatting.RED + "Gate Key is depleted — repair it with a gold ingot."),
                            true);
                }
                // Returns before queueing only; shots already queued were handled above, and
                // fireShot never pushes damage past max − 1, so the key stops here instead of
                // breaking.
                return;
            }

            int     noMercyLevel = EnchantmentHelper.m_44843_(
                    ModEnchantments.NO_MERCY.get(), gateStack);
            boolean trueNP       = EnchantmentHelper.m_44843_(
                    ModEnchantments.TRUE_NOBLE_PHANTASMS.get(), gateStack) > 0;

            long lastVolley = lastVolleyTime.getOrDefault(id, 0L);
            // With no earlier volley the default of 0 lets this pass at once, given a game time of
            // at least 15.
            if ((now - lastVolley) >= VOLLEY_INTERVAL) {
                lastVolleyTime.put(id, now);
                List<ItemStack> stacks = getWeaponStacks();
                // A new volley is queued after this tick's firing step, so its first shot fires on
                // the next tick at the earliest.
                queueVolley(player, stacks, noMercyLevel, trueNP, now);
            }
        }
    }

    // ── Volley queue helpers ──────────────────────────────────────────────────

    /**
     * Queues {@value #WEAPONS_PER_VOLLEY} shots spawned in a horizontal ring
     * (every 60°), spread by {@link #STAGGER_TICKS}.
     *
     * <p>The ring angle sets each shot's spawn position around the player; the
     * flight direction is aimed at a point ahead along the player's look vector.
     */
    private void queueVolley(ServerPlayer player, List<ItemStack> stacks,
                             int noMercyLevel, boolean trueNP, long now) {
        UUID id = player.m_20148_();
        Deque<PendingShot> queue =
                pendingShots.computeIfAbsent(id, k -> new ArrayDeque<>());

        // The look is captured once per volley; all six shots aim along it even if the player
        // turns before they fire.
        Vec3 look = player.m_20154_(); // used for forward offset and aim point

        for (int i = 0; i < WEAPONS_PER_VOLLEY; i++) {
            // Ring position in 60° steps around the Y-axis.
            double angle = (Math.PI / 3.0) * i; // 0°, 60°, 120°, 180°, 240°, 300°

            // Each shot copies a random pool entry, so the enchantment added below never lands on
            // the shared stacks.
            ItemStack weaponStack = stacks.get(RNG.nextInt(stacks.size())).m_41777_();
            if (trueNP) { weaponStack.m_41663_(Enchantments.f_44986_, 1); }

            // Offsets are 0, 3, 6, 9, 12 and 15 ticks; the last one falls on the tick the next
            // volley can begin.
            long fireAt = now + i * STAGGER_TICKS;
            queue.add(new PendingShot(angle, weaponStack, fireAt, look, noMercyLevel, trueNP));
        }
    }

    // ── Fire one shot → spawn both entities ───────────────────────────────────

    private void fireShot(ServerPlayer player, PendingShot shot) {
        // Spawn uses the player's position at fire time, while the aim uses the look stored when
        // the volley was queued.
        Level level = player.m_9236_();

        // Horizontal ring offset around the player plus a forward offset
        double spawnX = player.m_20185_() + Math.cos(shot.angle) * SPAWN_RADIUS
                + shot.look.f_82479_ * SPAWN_FORWARD;
        double spawnY = player.m_20186_() + SPAWN_HEIGHT;
        // Angle 0 puts the ring point on +X (cos) and 90° puts it on +Z (sin).
        double spawnZ = player.m_20189_() + Math.sin(shot.angle) * SPAWN_RADIUS
                + shot.look.f_82481_ * SPAWN_FORWARD;

        // All shots converge toward a point CONVERGENCE_DIST blocks along the player's look vector
        double CONVERGENCE_DIST = 24.0;
        double targetX = player.m_20185_() + shot.look.f_82479_ * CONVERGENCE_DIST;
        double targetY = player.m_20186_() + SPAWN_HEIGHT + shot.look.f_82480_ * CONVERGENCE_DIST;
        double targetZ = player.m_20189_() + shot.look.f_82481_ * CONVERGENCE_DIST;
        // Example: player at the origin looking along +Z, angle 0, gives spawn (2.5, 2, 1.2),
        // target (0, 2, 24), and direction (-2.5, 0, 22.8) before normalising.
        double dirX = targetX - spawnX;
        double dirY = targetY - spawnY;
        double dirZ = targetZ - spawnZ;
        double len = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
        // Guards the division when spawn and target coincide; the direction then stays
        // unnormalised.
        if (len > 0.001) { dirX /= len; dirY /= len; dirZ /= len; }

        // 1. Visual weapon entity
        GateWeaponEntity visual = new GateWeaponEntity(
                ModEntities.GATE_WEAPON.get(), player, level);
        visual.m_6034_(spawnX, spawnY, spawnZ);
        visual.setWeapon(shot.weaponStack);
        visual.m_20334_(dirX * THROW_SPEED, dirY * THROW_SPEED, dirZ * THROW_SPEED);
        level.m_7967_(visual);

        // 2. Damage arrow
        GateArrowEntity dmgArrow = new GateArrowEntity(
                ModEntities.GATE_ARROW.get(), level, player);
        dmgArrow.m_6034_(spawnX, spawnY, spawnZ);
        // Same position and velocity as the visual entity, so the two travel together.
        dmgArrow.m_20334_(dirX * THROW_SPEED, dirY * THROW_SPEED, dirZ * THROW_SPEED);
        dmgArrow.setNoMercyLevel(shot.noMercyLevel);
        dmgArrow.setTrueNoblePhantasms(shot.trueNP);
        level.m_7967_(dmgArrow);

        // 3. Durability cost (skipped in Creative)
        ItemStack gateStack = player.m_21205_();
        // Re-reads the main hand at fire time; if the key was swapped out during the grace window,
        // no durability is charged.
        if (gateStack.m_41720_() instanceof GateKeyItem && !player.m_150110_().f_35937_) {
            int cost   = 2 + shot.noMercyLevel;
            // Example: No Mercy 2 costs 4 per shot and 24 per full volley. The clamp at max − 1
            // matches the depleted check in onPlayerTick.
            int newDmg = Math.min(gateStack.m_41773_() + cost, gateStack.m_41776_() - 1);
            gateStack.m_41721_(newDmg);
        }
    }

    // ── Fear immunity ─────────────────────────────────────────────────────────
    //
    // When a known fear effect tries to land on a player holding the Gate Key
    // in the main hand, the effect is denied.
    //
    // MobEffectEvent.Applicable fires before the effect is committed to the entity,
    // so setting Result.DENY here prevents the effect from being applied.

    /** Known fear-category mob effects (ResourceLocations). */
    private static final ResourceLocation[] FEAR_EFFECTS = {
            new ResourceLocation("lycanitesmobs",  "fear"),
            new ResourceLocation("srparasites",    "fear"),
    };

    /**
     * Denies any {@link MobEffectInstance} listed in {@link #FEAR_EFFECTS} when it
     * attempts to land on a player holding the Gate Key.
     */
    @SubscribeEvent
    public void onEffectApplicable(MobEffectEvent.Applicable event) {
        if (!(event.getEntity() instanceof Player player)) { return; }
        // Only the main hand counts; holding the key in the off hand gives no immunity.
        if (!(player.m_21205_().m_41720_() instanceof GateKeyItem)) { return; }

        MobEffectInstance incoming = event.getEffectInstance();
        if (incoming == null) { return; }

        ResourceLocation incomingId = ForgeRegistries.MOB_EFFECTS.getKey(incoming.m_19544_());
        // Effects with no registry key are left alone.
        if (incomingId == null) { return; }

        // Exact match against known fear mod effects
        for (ResourceLocation fearId : FEAR_EFFECTS) {
            if (fearId.equals(incomingId)) {
                // DENY on Applicable keeps the effect from being added; any other result leaves
                // the default handling in place.
                event.setResult(Event.Result.DENY);
                return;
            }
        }
    }

    // ── Pending shot record ───────────────────────────────────────────────────

    private static class PendingShot {
        final double    angle;      // ring position angle around Y-axis (radians)
        final ItemStack weaponStack;
        final long      fireAtTick;
        /**
         * The look vector from when the volley was queued, not from fire time.
         */
        final Vec3      look;
        final int       noMercyLevel;
        final boolean   trueNP;

        PendingShot(double angle, ItemStack weaponStack, long fireAtTick,
                    Vec3 look, int noMercyLevel, boolean trueNP) {
            this.angle        = angle;
            this.weaponStack  = weaponStack;
            this.fireAtTick   = fireAtTick;
            this.look         = look;
            this.noMercyLevel = noMercyLevel;
            this.trueNP       = trueNP;
        }
    }
}
