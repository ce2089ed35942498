/*
 * Each server player tick first fires at most one due shot from that player's queue. Then, while
 * the Gate Key is in the main hand and in use, it queues a new volley whenever the player's
 * counter is a multiple of the interval adjusted for fire rate. queueVolley fixes each shot's ring
 * angle, weapon, fire tick, look vector and enchantment levels. fireShot later turns each shot
 * into a visual weapon and an EntityGateArrow at the player's current position, and it charges key
 * durability. The weapon pool and the per-player queues are static, so all instances share them.
 */
package com.cyvitec.blightmob;

import com.oblivioussp.spartanweaponry.init.EnchantmentRegistrySW;
import com.cyvitec.blightmob.entity.EntityGateArrow;
import com.cyvitec.blightmob.entity.EntityGateWeapon;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Fires volleys while the player is using the Gate Key in the main hand.
 *
 *   - Each volley queues 6 shots in a ring (2.5-block radius, 60° apart),
 *     staggered 3 ticks apart, all travelling along the player's look direction.
 *   - Each shot spawns a visual Spartan Weaponry weapon plus an EntityGateArrow
 *     that carries the Gate Key's power and armor-pierce levels.
 *   - The volley interval shrinks with the fire-rate enchantment.
 */
public class GateKeyHandler {

    // ── Volley behaviour ──────────────────────────────────────────────────────
    private static final int   VOLLEY_INTERVAL    = 15;
    private static final int   WEAPONS_PER_VOLLEY = 6;
    /** Ticks between each staggered shot in a volley. */
    private static final int   STAGGER_TICKS      = 3;

    // ── Spawn geometry ────────────────────────────────────────────────────────
    private static final float SPAWN_RADIUS     = 2.5f;
    /**
     * Spawn point = player position + ring offset + look × 1.2 on the horizontal axes, and 2.0
     * above the feet; both spawned entities get motion of look × 1.5.
     */
    private static final float SPAWN_HEIGHT     = 2.0f;
    private static final float SPAWN_FORWARD    = 1.2f;
    private static final float THROW_SPEED      = 1.5f;

    // ── Weapon registry names ─────────────────────────────────────────────────
    private static final String   SW = "spartanweaponry";
    /**
     * Any of these names the registry does not resolve is left out of the pool.
     */
    private static final String[] WEAPON_NAMES = {
            "dagger_diamond",   "throwing_knife_diamond",   "throwing_axe_diamond",   "javelin_diamond",
            "dagger_iron",      "throwing_knife_iron",      "throwing_axe_iron",      "javelin_iron",
            "dagger_platinum",  "throwing_knife_platinum",  "throwing_axe_platinum",  "javelin_platinum",
            "dagger_silver",    "throwing_knife_silver",    "throwing_axe_silver",    "javelin_silver",
            "dagger_gold",      "throwing_knife_gold",      "throwing_axe_gold",      "javelin_gold"
    };
    /**
     * Filled on first use and then kept, even when no name resolved and the list stayed empty.
     */
    private static List<ItemStack> weaponStacks = null;
    private static final Random RNG = new Random();

    // ── Per-player staggered-shot queue ───────────────────────────────────────
    private static final Map<UUID, Deque<PendingShot>> pendingShots = new HashMap<>();

    // ── Throwing Damage level applied to the weapon stacks ────────────────────
    private static final int THROWING_DAMAGE_LEVEL = 5;

    // ── Resolve weapon registry names → ItemStacks ────────────────────────────
    private static List<ItemStack> getWeaponStacks() {
        if (weaponStacks != null) return weaponStacks;
        weaponStacks = new ArrayList<>();
        for (String name : WEAPON_NAMES) {
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(SW, name));
            if (item != null) {
                ItemStack stack = new ItemStack(item);
                // Every pooled stack gets THROWING_DAMAGE at level 5, and the visual weapon is
                // given such a stack.
                stack.func_77966_a(EnchantmentRegistrySW.THROWING_DAMAGE, THROWING_DAMAGE_LEVEL);
                weaponStacks.add(stack);
            }
        }
        return weaponStacks;
    }

    // ── Server-side tick ──────────────────────────────────────────────────────
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player.field_70170_p.field_72995_K) return;
        EntityPlayerMP player = (EntityPlayerMP) event.player;

        UUID id = player.func_110124_au();

        // ── Process staggered shot queue ──────────────────────────────────────
        Deque<PendingShot> queue = pendingShots.get(id);
        // Only the head of the queue is checked, so at most one shot fires per tick even when
        // several are due, and shots leave in queued order.
        if (queue != null && !queue.isEmpty()) {
            PendingShot next = queue.peek();
            // fireAtTick was taken from this same world time in queueVolley, so a shot fires on or
            // after its scheduled tick.
            if (player.field_70170_p.func_82737_E() >= next.fireAtTick) {
                queue.poll();
                fireShot(player, next);
            }
        }

        // ── Start new volley when Gate Key is held ────────────────────────────
        ItemStack gateStack = player.func_184614_ca();

        // Shots already queued keep firing from the block above after the key is put away; only
        // new volleys need the key held and in use.
        if (!(gateStack.func_77973_b() instanceof GateKeyItem)) return;
        if (!player.func_184587_cr()) return;

        int powerLevel       = EnchantmentHelper.func_77506_a(ModEnchantments.GATE_POWER, gateStack);
        int armorPierceLevel = EnchantmentHelper.func_77506_a(ModEnchantments.GATE_ARMOR_PIERCE, gateStack);
        int fireRateLevel    = EnchantmentHelper.func_77506_a(ModEnchantments.GATE_FIRE_RATE, gateStack);
        // Each fire-rate level scales the interval by 0.8, truncated and never below 1: level 0
        // gives 15, level 1 gives 12, level 2 gives 9 (from 9.6) and level 3 gives 7 (from 7.68).
        int effectiveInterval = Math.max(1, (int) (VOLLEY_INTERVAL * Math.pow(0.8, fireRateLevel)));

        // Volleys start only on ticks where the counter divides evenly by the interval; the floor
        // of 1 keeps this modulo from dividing by zero.
        if (player.field_70173_aa % effectiveInterval != 0) return;

        List<ItemStack> stacks = getWeaponStacks();
        // With an empty pool no volley is queued, so no arrows spawn either.
        if (stacks.isEmpty()) return;

        // Queue up 6 shots, each staggered by STAGGER_TICKS
        queueVolley(player, stacks, powerLevel, armorPierceLevel);
    }

    // ── Queue 6 staggered shots ───────────────────────────────────────────────
    private void queueVolley(EntityPlayerMP player, List<ItemStack> stacks,
                              int powerLevel, int armorPierceLevel) {
        UUID id = player.func_110124_au();
        // The queue is created on the player's first volley; new shots go to the tail, behind any
        // that have not fired yet.
        Deque<PendingShot> queue = pendingShots.computeIfAbsent(id,
                k -> new ArrayDeque<>());

        int stackCount = stacks.size();
        for (int i = 0; i < WEAPONS_PER_VOLLEY; i++) {
            // For i = 0..5 the angles are 0°, 60° … 300°, and the fire ticks are now, +3 … +15 in
            // world time.
            double angle = (Math.PI * 2 / WEAPONS_PER_VOLLEY) * i;
            ItemStack weaponStack = stacks.get(RNG.nextInt(stackCount)).func_77946_l();
            long fireAt = player.field_70170_p.func_82737_E() + i * STAGGER_TICKS;

            // Look direction and enchantment levels are fixed here, so a shot fired later still
            // flies along the direction held at queue time, even if the player turns.
            queue.add(new PendingShot(angle, weaponStack, fireAt,
                    player.func_70040_Z(), powerLevel, armorPierceLevel));
        }
    }

    // ── Fire a single shot ────────────────────────────────────────────────────
    private void fireShot(EntityPlayerMP player, PendingShot shot) {
        // Position, unlike direction, is read at fire time. Example: angle 0 with look (0, 0, 1)
        // spawns at x + 2.5, y + 2, z + 1.2.
        double ringX = Math.cos(shot.angle) * SPAWN_RADIUS;
        double ringZ = Math.sin(shot.angle) * SPAWN_RADIUS;

        double spawnX = player.field_70165_t + ringX + shot.look.field_72450_a * SPAWN_FORWARD;
        double spawnY = player.field_70163_u + SPAWN_HEIGHT;
        double spawnZ = player.field_70161_v + ringZ + shot.look.field_72449_c * SPAWN_FORWARD;

        // Visual weapon
        EntityGateWeapon visual = new EntityGateWeapon(player.field_70170_p, player);
        // The visual entity and the arrow share one spawn point and one motion, so they travel
        // together, while only the arrow carries the damage levels.
        visual.func_70107_b(spawnX, spawnY, spawnZ);
        visual.setWeapon(shot.weaponStack);
        visual.field_70159_w = shot.look.field_72450_a * THROW_SPEED;
        visual.field_70181_x = shot.look.field_72448_b * THROW_SPEED;
        visual.field_70179_y = shot.look.field_72449_c * THROW_SPEED;
        player.field_70170_p.func_72838_d(visual);

        // Damage arrow with per-shot enchantment levels
        EntityGateArrow dmgArrow = new EntityGateArrow(player.field_70170_p, player);
        dmgArrow.func_70107_b(spawnX, spawnY, spawnZ);
        dmgArrow.field_70159_w = shot.look.field_72450_a * THROW_SPEED;
        dmgArrow.field_70181_x = shot.look.field_72448_b * THROW_SPEED;
        dmgArrow.field_70179_y = shot.look.field_72449_c * THROW_SPEED;
        dmgArrow.setPowerLevel(shot.powerLevel);
        dmgArrow.setArmorPierceLevel(shot.armorPierceLevel);
        player.field_70170_p.func_72838_d(dmgArrow);

        ItemStack gateStack = player.func_184614_ca();
        // One point of durability per shot, charged only when a Gate Key is still in the main hand
        // at fire time and that capabilities flag is not set.
        if (gateStack.func_77973_b() instanceof GateKeyItem && !player.field_71075_bZ.field_75098_d) {
            gateStack.func_96631_a(1, player.func_70681_au(), player);
            // When the damage reaches the maximum, the stack shrinks by one, which uses up the
            // key.
            if (gateStack.func_77952_i() >= gateStack.func_77958_k()) {
                gateStack.func_190918_g(1);
            }
        }
    }

    /** A queued shot waiting for its fire tick. */
    private static class PendingShot {
        /**
         * Snapshot of one queued shot; fireAtTick is measured in world time, not in the player's
         * own counter.
         */
        final double angle;
        final ItemStack weaponStack;
        final long fireAtTick;
        final Vec3d look;
        final int powerLevel;
        final int armorPierceLevel;

        PendingShot(double angle, ItemStack weaponStack, long fireAtTick, Vec3d look,
                     int powerLevel, int armorPierceLevel) {
            this.angle = angle;
            this.weaponStack = weaponStack;
            this.fireAtTick = fireAtTick;
            this.look = look;
            this.powerLevel = powerLevel;
            this.armorPierceLevel = armorPierceLevel;
        }
    }
}
