/*
 * Runs Flamereaver mode for players through Forge events, keeping the active flag, remaining ticks
 * and cooldown in each player's blight data. While active, each end-phase player tick counts the
 * timer down, keeps speed and reach modifiers applied, drains health every 20 ticks and spawns
 * particles. At zero it calls deactivate, which sets a 200-tick cooldown, removes modifiers and
 * effects and notifies clients with a FlamereaverPacket. onHurt triples Dawnmaker hits, sweeps
 * nearby entities, spawns shadow clones and raises the damage an active player takes by half.
 * Kills extend the timer, and death or respawn end the mode. FlamereaverDamageSource.IN_SWEEP is
 * set around damage this class deals itself so onHurt skips it.
 */
package com.cyvitec.blightmob;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;
import com.cyvitec.blightmob.entity.ShadowCloneEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.SweepingEdgeEnchantment;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Manages Flamereaver active state, duration drain, attribute modifiers, and shadow clones.
 */
public class FlamereaverHandler {

    /**
     * Fixed UUIDs let applyModifiers test whether a modifier is present and let removal target
     * exactly these; removal finds only modifiers added under the same UUID.
     */
    private static final UUID SPEED_UUID     = UUID.fromString("c3d4e5f6-a7b8-9012-cdef-012345678902");
    private static final UUID REACH_UUID     = UUID.fromString("d4e5f6a7-b8c9-0123-def0-123456789013");

    /**
     * Besides the nominal 400-tick duration, this is the baseline onPlayerTick subtracts from to
     * compute elapsed ticks, and the base of the kill-extension cap.
     */
    private static final int ACTIVE_TICKS   = 400;   // 20s
    private static final int COOLDOWN_TICKS = 200;   // 10s
    private static final int DRAIN_INTERVAL = 20;     // health drain every second

    /**
     * Maps player UUID to the game time of that player's last clone spawn. It is static, so it is
     * shared by every handler instance, and entries are never removed.
     */
    private static final Map<UUID, Long> shadowCloneCooldown = new HashMap<>();

    /**
     * Used only to scatter particle positions.
     */
    private final Random random = new Random();

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase is handled, so each tick is processed once; f_46443_ levels are
        // skipped.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player.m_9236_().f_46443_) return;

        Player player = event.player;
        IBlightData data = BlightDataCapability.get(player);
        if (data == null) return;

        // The cooldown counts down by one per tick whether or not the mode is active, so 200 ticks
        // clears in 10 s.
        if (data.getFlamereaverCooldown() > 0)
            data.setFlamereaverCooldown(data.getFlamereaverCooldown() - 1);

        // While inactive, removal runs every tick, so modifiers left from any earlier activation
        // are stripped; removal does nothing when they are absent.
        if (!data.isFlamereaverActive()) {
            removeModifiers(player);
            return;
        }

        int ticks = data.getFlamereaverTicks();
        // Decrement first, then test: with 1 tick left the value reaches 0 and deactivate runs
        // this same tick. A value already at 0 or below also deactivates.
        if (ticks > 0) data.setFlamereaverTicks(ticks - 1);
        if (data.getFlamereaverTicks() <= 0) { deactivate(player, data); return; }

        // applyModifiers checks for each UUID first, so calling it every tick adds each modifier
        // at most once.
        applyModifiers(player);

        // Kill extensions can push ticks above 400, giving a negative elapsed. Java's % still
        // returns 0 for negative multiples, so ticks 420 gives elapsed -20 and drain still fires.
        // Drain first fires at elapsed 20, when ticks is 380.
        int elapsed = ACTIVE_TICKS - data.getFlamereaverTicks();
        if (elapsed != 0 && elapsed % DRAIN_INTERVAL == 0) {
            // The drain is 3% of m_21233_(), capped at m_21223_() minus 0.5. Values 20 and 10 give
            // min(0.6, 9.5) = 0.6. At or below 0.5 the result is not positive and the drain is
            // skipped.
            float drain = Math.min(player.m_21233_() * 0.03f, player.m_21223_() - 0.5f);
            if (drain > 0) {
                // The flag makes onHurt return early, so this self-damage is not raised by the
                // active-player 1.5x rule; finally clears it even if the hurt call throws.
                FlamereaverDamageSource.IN_SWEEP.set(true);
                try { player.m_6469_(player.m_269291_().m_269425_(), drain); }
                finally { FlamereaverDamageSource.IN_SWEEP.set(false); }
            }
        }

        // On every even elapsed tick, three flame particles go within plus or minus one width
        // horizontally and up to one height above the feet.
        if (elapsed % 2 == 0 && player.m_9236_() instanceof ServerLevel sl) {
            for (int i = 0; i < 3; i++) {
                sl.m_8767_(ParticleTypes.f_123755_,
                        player.m_20185_() + (random.nextDouble() - 0.5) * player.m_20205_() * 2,
                        player.m_20186_() + random.nextDouble() * player.m_20206_(),
                        player.m_20189_() + (random.nextDouble() - 0.5) * player.m_20205_() * 2,
                        1, 0, 0, 0, 0);
            }
        }
    }

    /**
     * Static so code outside this instance can end the mode. The state is cleared and the cooldown
     * set before effects are removed and clients are told.
     */
    public static void deactivate(Player player, IBlightData data) {
        data.setFlamereaverActive(false);
        data.setFlamereaverTicks(0);
        data.setFlamereaverCooldown(COOLDOWN_TICKS);

        removeModifiersStatic(player);

        // Removes the effects onMobKill grants, plus f_19609_, and the mod effect only if it is
        // registered.
        player.m_21195_(MobEffects.f_19609_);
        player.m_21195_(MobEffects.f_19600_); // Strength
        player.m_21195_(MobEffects.f_19617_); // Absorption
        if (ModEffects.FLAMEREAVER_MODE != null) player.m_21195_(ModEffects.FLAMEREAVER_MODE.get());

        // The optional effect is looked up by id at call time; if it is not registered nothing is
        // removed, and any exception is swallowed.
        try {
            net.minecraft.resources.ResourceLocation rl =
                    new net.minecraft.resources.ResourceLocation("lycanitesmobs", "rejuvenation");
            var eff = net.minecraftforge.registries.ForgeRegistries.MOB_EFFECTS.getValue(rl);
            if (eff != null) player.m_21195_(eff);
        } catch (Exception ignored) {}

        // The packet goes to the player and separately to entities tracking them, so both see the
        // mode end.
        if (player instanceof ServerPlayer sp) {
            FlamereaverPacket pkt = new FlamereaverPacket(player.m_19879_(), false);
            BlightNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> sp), pkt);
            BlightNetwork.CHANNEL.send(PacketDistributor.TRACKING_ENTITY.with(() -> player), pkt);
        }
    }

    // --- LMB 3x damage ---

    @SubscribeEvent(priority = EventPriority.HIGH)
    public void onHurt(LivingHurtEvent event) {
        // Any damage dealt while IN_SWEEP is set on this thread, such as the drain or sweep hits,
        // skips all multipliers below.
        if (FlamereaverDamageSource.IN_SWEEP.get()) return;

        LivingEntity target = event.getEntity();

        // m_7640_ is checked first; m_7639_ is used only when the first is not a LivingEntity.
        LivingEntity attacker = null;
        if (event.getSource().m_7640_() instanceof LivingEntity le) attacker = le;
        else if (event.getSource().m_7639_() instanceof LivingEntity le) attacker = le;

        // 3x LMB dmg
        if (attacker instanceof Player ap) {
            if (ap.m_21205_().m_41720_() instanceof DawnmakerItem) {
                IBlightData data = BlightDataCapability.get(ap);
                if (data != null && data.isFlamereaverActive()) {
                    // Tripling happens before the sweep and clone steps, which read the new
                    // amount: 8 becomes 24, and both later steps use 24.
                    event.setAmount(event.getAmount() * 3.0f);

                    // Sweep AoE: 3 blocks, sweeping-edge scaled damage with knockback
                    int sweepLevel = EnchantmentHelper.m_44843_(
                            Enchantments.f_44983_, ap.m_21205_());
                    // Without Sweeping Edge the sweep deals a flat 1. With it, 1 plus
                    // m_45193_(level) times the tripled amount; a factor of 0.5 with 24 would give
                    // 13.
                    float sweepDmg = 1.0f + (sweepLevel > 0
                            ? SweepingEdgeEnchantment.m_45193_(sweepLevel) * event.getAmount()
                            : 0.0f);
                    // Sweep hits raise their own hurt events; with the flag set those return
                    // early, so they are not tripled and do not start further sweeps.
                    FlamereaverDamageSource.IN_SWEEP.set(true);
                    try {
                        // Searches a box grown by 3 around the target, then drops the attacker,
                        // the target and anything with m_20280_ above 9.0. Each remaining entity
                        // takes sweepDmg and a 0.4 knockback directed from the attacker's
                        // position.
                        ap.m_9236_()
                                .m_45976_(LivingEntity.class, target.m_20191_().m_82400_(3.0))
                                .stream()
                                .filter(e -> e != ap && e != target && e.m_20280_(ap) <= 9.0)
                                .forEach(nearby -> {
                                    nearby.m_6469_(ap.m_269291_().m_269075_(ap), sweepDmg);
                                    nearby.m_147240_(0.4,
                                            ap.m_20185_() - nearby.m_20185_(),
                                            ap.m_20189_() - nearby.m_20189_());
                                });
                    } finally {
                        FlamereaverDamageSource.IN_SWEEP.set(false);
                    }

                    // Shadow clones on hit (60-tick cooldown)
                    if (ModEnchantments.SHADOW_CLONE != null) {
                        int scLevel = EnchantmentHelper.m_44843_(
                                ModEnchantments.SHADOW_CLONE.get(), ap.m_21205_());
                        if (scLevel > 0) {
                            // Per-player cooldown keyed by UUID on game time. An absent entry
                            // counts as time 0, and a new spawn needs at least 60 ticks since the
                            // last.
                            UUID pid = ap.m_20148_();
                            long now = ap.m_9236_().m_46467_();
                            long lastUse = shadowCloneCooldown.getOrDefault(pid, 0L);
                            if (now - lastUse >= 60) {
                                shadowCloneCooldown.put(pid, now);
                                // Half the tripled amount goes to each of two clones: 24 gives 12
                                // per clone.
                                float cloneDamage = event.getAmount() * 0.5f;
                                spawnShadowClones(ap, cloneDamage);
                            }
                        }
                    }
                }
            }
        }

        // Takes 50% more damage while active
        if (target instanceof Player tp) {
            // This runs after the attacker branch, so an active player hit by another active
            // Dawnmaker user takes 8 → 24 → 36.
            IBlightData data = BlightDataCapability.get(tp);
            if (data != null && data.isFlamereaverActive())
                event.setAmount(event.getAmount() * 1.5f);
        }
    }

    // --- Deactivate on player death ---

    @SubscribeEvent
    public void onDeath(LivingDeathEvent event) {
        // Only player deaths end the mode here; non-player deaths go to onMobKill, which
        // subscribes to the same event.
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().f_46443_) return;

        IBlightData data = BlightDataCapability.get(player);
        if (data != null && data.isFlamereaverActive())
            deactivate(player, data);
    }

    // --- Refresh duration on kill ---

    @SubscribeEvent
    public void onMobKill(LivingDeathEvent event) {
        if (event.getEntity() instanceof Player) return;
        if (event.getEntity().m_9236_().f_46443_) return;
        // The killer must be a Player via m_7639_, holding a DawnmakerItem in m_21205_ at the
        // moment of the kill.
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        if (!(player.m_21205_().m_41720_() instanceof DawnmakerItem)) return;

        IBlightData data = BlightDataCapability.get(player);
        if (data == null || !data.isFlamereaverActive()) return;
        if (ModEnchantments.COREFLAMES_COLLECTING == null) return;

        int level = EnchantmentHelper.m_44843_(
                ModEnchantments.COREFLAMES_COLLECTING.get(), player.m_21205_());
        if (level <= 0) return;

        // Extend active duration, capped at maxTicks
        int bonusPerKill = level * 20; // +1 sec per level per kill
        int currentTicks = data.getFlamereaverTicks();
        // The cap is 400 + 900 = 1300 ticks. Level 2 adds 40 per kill, so 1290 becomes 1300, not
        // 1330.
        int maxTicks = ACTIVE_TICKS + 900; // max +45s total
        int newTicks = Math.min(currentTicks + bonusPerKill, maxTicks);
        data.setFlamereaverTicks(newTicks);

        // Refresh effects
        int refreshDuration = data.getFlamereaverTicks();
        // Effect durations are set to the new tick count, so they end with the timer. Strength
        // uses amplifier 3 and absorption amplifier 8.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, refreshDuration, 3, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19617_,  refreshDuration, 8, false, false));
        if (ModEffects.FLAMEREAVER_MODE != null)
            player.m_7292_(new MobEffectInstance(ModEffects.FLAMEREAVER_MODE.get(), refreshDuration, 0, false, false));
        // The same optional registry lookup as in deactivate; it is skipped silently when the
        // effect is absent.
        try {
            net.minecraft.resources.ResourceLocation rl =
                    new net.minecraft.resources.ResourceLocation("lycanitesmobs", "rejuvenation");
            var eff = net.minecraftforge.registries.ForgeRegistries.MOB_EFFECTS.getValue(rl);
            if (eff != null) player.m_7292_(new MobEffectInstance(eff, refreshDuration, 0, false, false));
        } catch (Exception ignored) {}
    }

    // --- Clear on respawn ---

    @SubscribeEvent
    public void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        // Resets state the way deactivate does, but removes no effects and sends no packet.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        IBlightData data = BlightDataCapability.get(player);
        if (data == null) return;
        data.setFlamereaverActive(false);
        data.setFlamereaverTicks(0);
        data.setFlamereaverCooldown(COOLDOWN_TICKS);
        removeModifiersStatic(player);
    }

    // --- Shadow clones (server only) ---

    private void spawnShadowClones(Player player, float damage) {
        Level level = player.m_9236_();
        if (level.f_46443_) return;

        // Both clones spawn at the player's height, offset sideways by ±1.5. Yaw 0 gives x ± 1.5
        // with z unchanged; yaw 90 gives z ∓ 1.5 with x unchanged.
        float yaw = player.m_146908_();
        double rad = Math.toRadians(yaw);
        double[] offsets = {1.5, -1.5};
        for (double offset : offsets) {
            double cx = player.m_20185_() + Math.cos(rad) * offset;
            double cz = player.m_20189_() - Math.sin(rad) * offset;
            // Each clone is a new entity with its owner UUID and damage set before it is added to
            // the level.
            ShadowCloneEntity clone = new ShadowCloneEntity(
                    ModEntities.SHADOW_CLONE.get(), level);
            clone.m_6034_(cx, player.m_20186_(), cz);
            clone.setOwner(player.m_20148_());
            clone.setDamage(damage);
            level.m_7967_(clone);
        }
    }

    // --- Attributes ---

    private void applyModifiers(Player player) {
        // f_22279_ gets +0.5 times its base value, and ENTITY_REACH gets a flat +2.0.
        AttributeInstance spd = player.m_21051_(Attributes.f_22279_);
        if (spd != null && spd.m_22111_(SPEED_UUID) == null)
            spd.m_22125_(new AttributeModifier(SPEED_UUID, "flamereaver_speed", 0.5, AttributeModifier.Operation.MULTIPLY_BASE));

        AttributeInstance reach = player.m_21051_(ForgeMod.ENTITY_REACH.get());
        if (reach != null && reach.m_22111_(REACH_UUID) == null)
            reach.m_22125_(new AttributeModifier(REACH_UUID, "flamereaver_reach", 2.0, AttributeModifier.Operation.ADDITION));
    }

    /**
     * Instance wrapper for the static removal that deactivate and onRespawn call.
     */
    private void removeModifiers(Player player) { removeModifiersStatic(player); }

    /**
     * Each modifier is removed only if present, so calling this on an inactive player every tick
     * changes nothing.
     */
    private static void removeModifiersStatic(Player player) {
        AttributeInstance spd = player.m_21051_(Attributes.f_22279_);
        if (spd != null && spd.m_22111_(SPEED_UUID) != null) spd.m_22120_(SPEED_UUID);

        AttributeInstance reach = player.m_21051_(ForgeMod.ENTITY_REACH.get());
        if (reach != null && reach.m_22111_(REACH_UUID) != null) reach.m_22120_(REACH_UUID);
    }
}
