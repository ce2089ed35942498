/*
 * Runs a timed per-player ability whose state lives in the IBlightData capability. Each tick
 * counts the cooldown down. While the ability is active, each tick also counts the active timer
 * down, keeps the speed and reach modifiers on, drains health every second and spawns smoke, and
 * it calls deactivate when the timer reaches zero. Hurt events triple an active Dawnmaker
 * wielder's hits and spread damage to nearby entities, and the active bearer takes double damage.
 * Death and respawn both reset the state and start the cooldown.
 */
package com.cyvitec.blightmob;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;
import com.cyvitec.blightmob.network.FlamereaverPacket;

import java.util.Random;
import java.util.UUID;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentSweepingEdge;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Enchantments;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Server-side Flamereaver system for all players.
 *
 *   Active ticker: IBlightData flamereaverTicks, decremented server-side each tick.
 *     When it reaches 0 the ability deactivates.
 *   Cooldown ticker: IBlightData flamereaverCooldown, decremented server-side each tick.
 *
 *   Deactivation is synced via FlamereaverPacket (the player + tracking players).
 */
public class FlamereaverHandler {

    // ── UUIDs & names ─────────────────────────────────────────────────────────
    private static final UUID SPEED_UUID = UUID.fromString("c3d4e5f6-a7b8-9012-cdef-012345678902");
    /**
     * Fixed UUIDs let the apply helpers detect a modifier that is already present and let the
     * remove helpers find it again on later ticks.
     */
    private static final UUID REACH_UUID  = UUID.fromString("d4e5f6a7-b8c9-0123-def0-123456789013");
    private static final String SPEED_NAME = "flamereaver_speed";
    private static final String REACH_NAME  = "flamereaver_reach";

    // ── Durations ─────────────────────────────────────────────────────────────
    /** Active duration: 20 seconds. */
    private static final int ACTIVE_TICKS    = 400;
    /** Cooldown after the 20 s: 10 seconds. */
    private static final int COOLDOWN_TICKS  = 200;
    /** Drain HP every N ticks of active time (= 1 second). */
    private static final int DRAIN_INTERVAL  = 20;
    /** Spawn particles every N ticks (every other tick). */
    private static final int PARTICLE_INTERVAL = 2;

    private final Random random = new Random();

    // ── Global tick ───────────────────────────────────────────────────────────
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Acts once per tick, in the END phase only, and returns early when the world flag is set,
        // so the timers move one step per tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player.field_70170_p.field_72995_K) return;

        EntityPlayer player = event.player;
        IBlightData data = BlightDataCapability.get(player);
        if (data == null) return;

        // The cooldown runs down whether or not the ability is active, and it stops at 0 rather
        // than going negative; after deactivate sets 200, it reaches 0 two hundred ticks later.
        if (data.getFlamereaverCooldown() > 0) {
            data.setFlamereaverCooldown(data.getFlamereaverCooldown() - 1);
        }

        // An inactive player stops here, after the cooldown step, so the timer, drain and
        // particles are skipped; the removals do nothing when the UUIDs are absent.
        if (!data.isFlamereaverActive()) {
            // Belt-and-suspenders: clean up modifiers if somehow orphaned
            removeSpeedModifier(player);
            removeReachModifier(player);
            return;
        }

        // Decrement active timer
        int remaining = data.getFlamereaverTicks();
        // Guarded so a timer already at 0 is not pushed negative; the check below then ends the
        // ability on that same tick.
        if (remaining > 0) {
            data.setFlamereaverTicks(remaining - 1);
        }

        // Deactivate when timer runs out
        if (data.getFlamereaverTicks() <= 0) {
            // deactivate also resets the timer, starts the cooldown and notifies clients;
            // returning here keeps the modifiers it just removed from being re-added.
            deactivate(player, data);
            return;
        }

        // Runs every active tick, but each helper adds its modifier only when its UUID is missing,
        // so the modifiers never stack and come back if something else removed them.
        applySpeedModifier(player);
        applyReachModifier(player);

        // Elapsed = how many ticks of the 400-tick active window have passed
        int elapsed = ACTIVE_TICKS - data.getFlamereaverTicks();

        // Drain 3% of max HP every second, never taking the player below half a heart
        if (elapsed > 0 && elapsed % DRAIN_INTERVAL == 0) {
            // elapsed is 1 on the first counted tick (400 → 399), so drains fire at elapsed 20, 40
            // … 380. At 400 the ability has already ended. Example: a max HP of 20 gives a drain
            // of 0.6; with 0.8 health left the actual drain is min(0.6, 0.3) = 0.3, which leaves
            // 0.5.
            float maxHp = player.func_110138_aP();
            float drain = maxHp * 0.03f;
            // At or below 0.5 health nothing is drained, so the drain alone cannot kill the
            // player.
            if (player.func_110143_aJ() > 0.5f) {
                float actualDrain = Math.min(drain, player.func_110143_aJ() - 0.5f);
                if (actualDrain > 0) {
                    // With the BYPASS source, onLivingHurt returns at once, so the bearer's 2×
                    // rule is not applied to the drain.
                    player.func_70097_a(FlamereaverDamageSource.BYPASS, actualDrain);
                }
            }
        }

        // Spawn smoke particles server-side (so all clients see them)
        if (elapsed % PARTICLE_INTERVAL == 0 && player.field_70170_p instanceof WorldServer) {
            // Three particles on each even elapsed tick, offset horizontally by (r − 0.5) · width
            // · 2, which is within ±width, and vertically from the feet up to the full height.
            WorldServer ws = (WorldServer) player.field_70170_p;
            for (int i = 0; i < 3; i++) {
                double ox = (random.nextDouble() - 0.5) * player.field_70130_N * 2;
                double oy = random.nextDouble() * player.field_70131_O;
                double oz = (random.nextDouble() - 0.5) * player.field_70130_N * 2;
                ws.func_175739_a(EnumParticleTypes.SMOKE_LARGE,
                        player.field_70165_t + ox, player.field_70163_u + oy, player.field_70161_v + oz,
                        1, 0, 0, 0, 0);
            }
        }
    }

    // ── Deactivate ────────────────────────────────────────────────────────────
    private void deactivate(EntityPlayer player, IBlightData data) {
        // Sets the same three fields as onPlayerRespawn, but it also clears the linked potion
        // effects and syncs the clients.
        data.setFlamereaverActive(false);
        data.setFlamereaverTicks(0);
        data.setFlamereaverCooldown(COOLDOWN_TICKS);
        removeSpeedModifier(player);
        removeReachModifier(player);

        // Remove the potion effects tied to Flamereaver
        player.func_184589_d(MobEffects.field_76441_p);
        if (FlamereaverPotion.INSTANCE != null) {
            player.func_184589_d(FlamereaverPotion.INSTANCE);
        }
        player.func_184589_d(MobEffects.field_76420_g);

        // Remove Potion Core effects when potioncore is installed
        if (Loader.isModLoaded("potioncore")) {
            Potion curePotion =
                Potion.field_188414_b.func_82594_a(
                    new ResourceLocation("potioncore", "cure"));
            if (curePotion != null) player.func_184589_d(curePotion);
            Potion diamondSkin =
                Potion.field_188414_b.func_82594_a(
                    new ResourceLocation("potioncore", "diamond_skin"));
            if (diamondSkin != null) player.func_184589_d(diamondSkin);
        }

        // Only an EntityPlayerMP gets the sync. The packet carries the entity id and false, and it
        // goes to the player and to each client tracking them, so all of them see the ability end.
        if (player instanceof EntityPlayerMP) {
            EntityPlayerMP mp =
                    (EntityPlayerMP) player;
            FlamereaverPacket pkt = new FlamereaverPacket(player.func_145782_y(), false);
            BlightNetwork.sendToPlayer(pkt, mp);
            BlightNetwork.sendToTracking(pkt, player);
        }
    }

    // ── Damage interception ───────────────────────────────────────────────────
    /** Dawnmaker hits during Flamereaver deal 3× damage and sweep; the bearer takes 2× damage. */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public void onLivingHurt(LivingHurtEvent event) {
        // Takes the true source first and the immediate source second; when neither is living the
        // result is null and the wielder branch is skipped.
        EntityLivingBase attacker = getAttacker(event);
        EntityLivingBase target   = event.getEntityLiving();

        // Don't re-process our own AoE sweep hits as new swings, nor double our own drain
        if (event.getSource() == FlamereaverDamageSource.BYPASS) return;

        if (attacker instanceof EntityPlayer) {
            EntityPlayer ap = (EntityPlayer) attacker;
            // Only a Dawnmaker in the main hand counts, and only while that wielder's own ability
            // is active.
            if (ap.func_184614_ca().func_77973_b() instanceof DawnmakerItem) {
                IBlightData data = BlightDataCapability.get(ap);
                if (data != null && data.isFlamereaverActive()) {
                    // 3× damage while Flamereaver is active
                    event.setAmount(event.getAmount() * 3f);

                    // ── Sweep damage ──────────────────────────────────────────
                    // 1 + Sweeping Edge ratio × the scaled hit damage
                    int sweepingLevel = getSweepingLevel(ap.func_184614_ca());
                    // The sweep uses the amount after tripling. Example: with a ratio of 0.5 and a
                    // base hit of 6, the hit becomes 18 and each nearby entity takes 1 + 0.5 × 18
                    // = 10.
                    float sweepDmg = 1.0f +
                            EnchantmentSweepingEdge.func_191526_e(sweepingLevel) * event.getAmount();

                    // ── AoE sweep ─────────────────────────────────────────────
                    for (EntityLivingBase nearby : ap.field_70170_p.func_72872_a(
                            EntityLivingBase.class,
                            target.func_174813_aQ().func_186662_g(3.0))) {
                        // Candidates come from the target's box grown by 3 on every side, but the
                        // next test measures squared distance from the wielder, so 9 means 3
                        // blocks.
                        if (nearby == ap || nearby == target) continue;
                        if (nearby.func_70068_e(ap) > 9.0) continue; // 3 block radius

                        // Damaging with BYPASS fires a nested hurt event that returns at the top,
                        // so sweep hits neither sweep again nor pick up the bearer's 2× rule.
                        nearby.func_70097_a(FlamereaverDamageSource.BYPASS, sweepDmg);
                        nearby.func_70653_a(ap, 0.4f,
                                ap.field_70165_t - nearby.field_70165_t,
                                ap.field_70161_v - nearby.field_70161_v);
                    }

                    // Broadcast entity status 29 for the attacker
                    ap.field_70170_p.func_72960_a(ap, (byte) 29);
                    // Returning here skips the bearer check, so a target whose own ability is
                    // active still takes only the tripled hit, not double that.
                    return;
                }
            }
        }

        // Flamereaver bearer takes 2× damage
        if (target instanceof EntityPlayer) {
            // Reached by every other hit, including hits from non-players and from a Dawnmaker
            // whose wielder is inactive; for example, a 4-point hit becomes 8.
            EntityPlayer tp = (EntityPlayer) target;
            IBlightData data = BlightDataCapability.get(tp);
            if (data != null && data.isFlamereaverActive()) {
                event.setAmount(event.getAmount() * 2f);
            }
        }
    }


    // ── Death guard ───────────────────────────────────────────────────────────
    /** Deactivates Flamereaver when the bearer dies (server side). */
    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        if (!(event.getEntityLiving() instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) event.getEntityLiving();
        // deactivate runs only when the ability is active, so dying with it off leaves the running
        // cooldown unchanged.
        if (player.field_70170_p.field_72995_K) return;
        IBlightData data = BlightDataCapability.get(player);
        if (data != null && data.isFlamereaverActive()) {
            deactivate(player, data);
        }
    }

    // ── Respawn clear ─────────────────────────────────────────────────────────
    /** Resets Flamereaver state and modifiers after respawn, starting the cooldown. */
    @SubscribeEvent
    public void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        EntityPlayer player = event.player;
        if (player.field_70170_p.field_72995_K) return;
        IBlightData data = BlightDataCapability.get(player);
        if (data == null) return;
        // Runs whether or not the ability was active, so every respawn restarts a 200-tick
        // cooldown; unlike deactivate, it sends no packet and removes no potion effects.
        data.setFlamereaverActive(false);
        data.setFlamereaverTicks(0);
        data.setFlamereaverCooldown(COOLDOWN_TICKS);
        removeSpeedModifier(player);
        removeReachModifier(player);
    }

    // ── Attribute modifier helpers ────────────────────────────────────────────
    private void applySpeedModifier(EntityPlayer player) {
        IAttributeInstance attr = player.func_110148_a(
                SharedMonsterAttributes.field_111263_d);
        if (attr == null) return;
        if (attr.func_111127_a(SPEED_UUID) == null) {
            attr.func_111121_a(new AttributeModifier(SPEED_UUID, SPEED_NAME, 0.5, 1));
        }
    }

    private void removeSpeedModifier(EntityPlayer player) {
        IAttributeInstance attr = player.func_110148_a(
                SharedMonsterAttributes.field_111263_d);
        if (attr == null) return;
        if (attr.func_111127_a(SPEED_UUID) != null) attr.func_188479_b(SPEED_UUID);
    }

    private void applyReachModifier(EntityPlayer player) {
        // Reach attribute is looked up by name
        IAttributeInstance attr =
                player.func_110148_a(EntityPlayer.REACH_DISTANCE);
        if (attr == null) return;
        if (attr.func_111127_a(REACH_UUID) == null) {
            // Operation 0 adds the 2.0 as a flat amount, unlike the speed modifier's operation 1.
            attr.func_111121_a(new AttributeModifier(REACH_UUID, REACH_NAME, 2.0, 0));
        }
    }

    private void removeReachModifier(EntityPlayer player) {
        IAttributeInstance attr =
                player.func_110148_a(EntityPlayer.REACH_DISTANCE);
        if (attr == null) return;
        if (attr.func_111127_a(REACH_UUID) != null) attr.func_188479_b(REACH_UUID);
    }

    // ── Utility ───────────────────────────────────────────────────────────────
    private EntityLivingBase getAttacker(LivingHurtEvent event) {
        if (event.getSource().func_76346_g() instanceof EntityLivingBase)
            return (EntityLivingBase) event.getSource().func_76346_g();
        if (event.getSource().func_76364_f() instanceof EntityLivingBase)
            return (EntityLivingBase) event.getSource().func_76364_f();
        return null;
    }

    /**
     * Protected, so a subclass can change how the level is read; returns the enchantment level
     * that EnchantmentHelper reports for the stack.
     */
    protected int getSweepingLevel(ItemStack stack) {
        return EnchantmentHelper.func_77506_a(Enchantments.field_191530_r, stack);
    }
}
