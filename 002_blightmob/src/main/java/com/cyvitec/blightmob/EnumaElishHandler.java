/*
 * Charges, fires and resets the Enuma Elish per player, keeping the gauge in IBlightData and
 * sending every change to the client. Hurt and death events add points only while the skill phase
 * is 0. The player tick runs the phase-1 countdown into release, which spawns the waves, then in
 * phase 2 applies wave damage each tick until the fire countdown calls reset. release fills the
 * two instance maps keyed by player UUID, strike reads them and reset removes them, so one
 * registered instance must handle all three steps.
 */
package com.cyvitec.blightmob;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;
import com.cyvitec.blightmob.entity.EnumaWaveEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Server-side handler for the Enuma Elish.
 *
 * <h3>Charging</h3>
 * Kills (1 point each) and damage (1 point per {@value #DAMAGE_PER_POINT} dealt) with the
 * Enuma Elish in the main hand fill the gauge to {@value #MAX_ENERGY}; every hit also adds to
 * the stored damage. At a full gauge the energy is ready and a random "EA full" sound plays.
 *
 * <h3>Release</h3>
 * EnumaElishItem's right-click starts phase 1 (a 180-tick channel). When the channel ends the
 * stored damage is snapshotted and two waves fly along the snapshot yaw/pitch (phase 2); every
 * living entity a wave passes takes the snapshot damage once, as {@code customblight:enuma_elish}.
 * When the waves are gone the gauge resets. Every change is synced with EnumaElishSyncPacket.
 */
public class EnumaElishHandler {

    /**
     * The cap applies separately to kill points and to damage points. The gauge is ready when
     * their sum reaches this value.
     */
    public static final int   MAX_ENERGY       = 50;
    /**
     * For example, a 35-damage hit adds 3.5 points, so 500 damage alone fills the gauge.
     */
    public static final float DAMAGE_PER_POINT = 10.0F;
    /**
     * Each wave's bounding box is grown by this many blocks on every side when finding targets.
     */
    private static final double WAVE_REACH     = 2.0;

    /**
     * The key is built from this mod's id and EnumaElishDamageSource.DAMAGE_TYPE_ID, and is used
     * both to skip wave damage and to build the wave's DamageSource.
     */
    public static final ResourceKey<DamageType> ENUMA_ELISH =
            ResourceKey.m_135785_(Registries.f_268580_,
                    new ResourceLocation(CustomBlightMod.MODID, EnumaElishDamageSource.DAMAGE_TYPE_ID));

    /**
     * Waves spawned by the current release, per player UUID. There is an entry only between
     * release and reset.
     */
    private final Map<UUID, List<EnumaWaveEntity>> waves = new HashMap<>();
    /**
     * Entity ids already damaged during the current release, shared by both waves so each target
     * is hit once.
     */
    private final Map<UUID, Set<Integer>> struck = new HashMap<>();

    // ── Charging: damage dealt ────────────────────────────────────────────────
    @SubscribeEvent
    public void onHurt(LivingHurtEvent event) {
        if (!(event.getSource().m_7639_() instanceof ServerPlayer player)) return;
        // Damage from the waves themselves is ignored, so a release cannot recharge the gauge.
        if (event.getSource().m_276093_(ENUMA_ELISH)) return;
        if (!(player.m_21205_().m_41720_() instanceof EnumaElishItem)) return;
        IBlightData data = BlightDataCapability.get(player);
        // No charging during the channel or while the waves are out.
        if (data == null || data.getEaSkillPhase() != 0) return;

        float amount = event.getAmount();
        // Stored damage keeps growing even after the gauge is ready, until release snapshots it.
        data.setEaStoredDamage(data.getEaStoredDamage() + amount);
        data.setEaLastHitDamage(amount);
        if (!data.isEaEnergyReady()) {
            // Points are capped at MAX_ENERGY. For example, at 48 points a 35-damage hit gives
            // min(50, 51.5) = 50.
            data.setEaDamagePoints(Math.min(MAX_ENERGY, data.getEaDamagePoints() + amount / DAMAGE_PER_POINT));
            checkReady(player, data);
        }
        sync(player, data);
    }

    // ── Charging: kills ───────────────────────────────────────────────────────
    @SubscribeEvent
    public void onDeath(LivingDeathEvent event) {
        if (!(event.getSource().m_7639_() instanceof ServerPlayer player)) return;
        // A player's own death never counts as a kill.
        if (event.getEntity() == player) return;
        if (!(player.m_21205_().m_41720_() instanceof EnumaElishItem)) return;
        IBlightData data = BlightDataCapability.get(player);
        // Kills are ignored once the energy is ready, unlike hits, which still add stored damage.
        if (data == null || data.getEaSkillPhase() != 0 || data.isEaEnergyReady()) return;

        data.setEaKillPoints(Math.min(MAX_ENERGY, data.getEaKillPoints() + 1));
        checkReady(player, data);
        sync(player, data);
    }

    private static void checkReady(ServerPlayer player, IBlightData data) {
        // The threshold uses the sum, so 10 kill points plus 40 damage points is enough.
        if (data.getEaKillPoints() + data.getEaDamagePoints() < MAX_ENERGY) return;
        data.setEaEnergyReady(true);
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                ModSounds.randomEaFull(player.m_217043_()), SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    // ── Channel, waves and reset ──────────────────────────────────────────────
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase runs, so each countdown step happens once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;
        IBlightData data = BlightDataCapability.get(player);
        if (data == null) return;

        if (data.getEaSkillPhase() == 1) {
            // The counter is decremented before the check, so a value of N releases on the Nth
            // tick, and 0 on entry releases at once.
            data.setEaChannelTicks(data.getEaChannelTicks() - 1);
            if (data.getEaChannelTicks() > 0) return;
            release(player, data);
        } else if (data.getEaSkillPhase() == 2) {
            // The strike runs before the decrement, so a fire count of LIFESPAN gives LIFESPAN
            // strike ticks before reset.
            strike(player, data);
            data.setEaFireTicks(data.getEaFireTicks() - 1);
            if (data.getEaFireTicks() > 0) return;
            reset(player, data);
        }
    }

    private void release(ServerPlayer player, IBlightData data) {
        Level level = player.m_9236_();
        // The damage is frozen here. Hits landed during phase 2 are skipped by onHurt, so they do
        // not change it.
        data.setEaSnapshotDamage(data.getEaStoredDamage());
        data.setEaSkillPhase(2);
        // The fire countdown is set to the wave lifespan, which ties the reset to how long the
        // waves live.
        data.setEaFireTicks(EnumaWaveEntity.LIFESPAN);
        List<EnumaWaveEntity> sent = new ArrayList<>();
        for (int type = 1; type <= 2; type++) {
            EnumaWaveEntity wave = EnumaWaveEntity.spawn(ModEntities.ENUMA_WAVE.get(), level, player,
                    type, data.getEaSnapshotYaw(), data.getEaSnapshotPitch());
            // A wave whose spawn returns null is left out. If both fail, phase 2 still counts down
            // to reset without striking.
            if (wave != null) sent.add(wave);
        }
        waves.put(player.m_20148_(), sent);
        // A fresh set per release lets earlier targets be hit again by the next release.
        struck.put(player.m_20148_(), new HashSet<>());
        sync(player, data);
    }

    private void strike(ServerPlayer player, IBlightData data) {
        List<EnumaWaveEntity> sent = waves.get(player.m_20148_());
        Set<Integer> hit = struck.get(player.m_20148_());
        // Without map entries for this player, strike does nothing, while the fire countdown still
        // runs on to reset.
        if (sent == null || hit == null) return;
        Level level = player.m_9236_();
        // The source is rebuilt on each strike from the level's registry with the player as
        // attacker, so the damage is credited to the player.
        DamageSource source = new DamageSource(
                level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ENUMA_ELISH), player);
        for (EnumaWaveEntity wave : sent) {
            // Waves that are no longer alive are skipped while the others keep striking.
            if (!wave.m_6084_()) continue;
            for (LivingEntity target : level.m_45976_(LivingEntity.class, wave.m_20191_().m_82400_(WAVE_REACH))) {
                // add() returns false for an id already in the set, which skips repeat hits across
                // both waves and across ticks; the player is always skipped.
                if (target == player || !hit.add(target.m_19879_())) continue;
                target.m_6469_(source, data.getEaSnapshotDamage());
            }
        }
    }

    /**
     * This clears the maps and every gauge field, and puts the skill back into phase 0, where
     * charging resumes.
     */
    private void reset(ServerPlayer player, IBlightData data) {
        waves.remove(player.m_20148_());
        struck.remove(player.m_20148_());
        data.setEaSkillPhase(0);
        data.setEaChannelTicks(0);
        data.setEaFireTicks(0);
        data.setEaKillPoints(0);
        data.setEaDamagePoints(0f);
        data.setEaEnergyReady(false);
        data.setEaStoredDamage(0f);
        data.setEaSnapshotDamage(0f);
        data.setEaLastHitDamage(0f);
        sync(player, data);
    }

    /** Sends the whole gauge to the player's client. */
    public static void sync(ServerPlayer player, IBlightData data) {
        // The packet goes only to this player and carries every gauge field except fire ticks and
        // snapshot damage.
        BlightNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new EnumaElishSyncPacket(
                player.m_19879_(), data.getEaKillPoints(), data.getEaDamagePoints(), data.isEaEnergyReady(),
                data.getEaSkillPhase(), data.getEaSnapshotYaw(), data.getEaSnapshotPitch(),
                data.getEaChannelTicks(), data.getEaStoredDamage(), data.getEaLastHitDamage()));
    }
}
