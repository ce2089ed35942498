/*
 * Gives eligible mobs one blight type when they join the level or finish spawning, scales their
 * health, attack and speed for that type, and then runs each type's on-attack, on-hurt and
 * per-tick behavior. The type string stored in the mob's IBlightData capability drives every
 * switch here, and BlightSyncPacket, CameraLockPacket and WhiteStackPacket carry the matching
 * state to clients. Stack counters caused by a blighted attacker (cyan, white and green hits,
 * their timestamps) are kept in the victim player's own capability, keyed by the attacker's entity
 * id. A persistent-data flag makes the join and spawn-finalization events together produce at most
 * one roll per mob. Death, respawn and item-use handlers clear the player-side effects.
 */
package com.cyvitec.blightmob;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;
import com.cyvitec.blightmob.effect.ArmorBreakingEffect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * One instance holds the random source and the cached type lists, so its fields are shared by
 * every event method below.
 */
public class BlightHandler {
    /**
     * Shared by the spawn rolls, the type picks and the PURPLE teleport offsets.
     */
    private final Random random = new Random();

    // --- Cached blight type lists (rebuilt only when the type blacklist changes) ---
    private List<String> cachedNormalTypes = null;
    /**
     * Both cached lists are unmodifiable copies; they are replaced as a whole on rebuild and never
     * edited in place.
     */
    private List<String> cachedUltraTypes = null;
    /**
     * Starts as null, so the first call to rebuildTypeListsIfNeeded always rebuilds, because a set
     * never equals null.
     */
    private Set<String> lastBlacklist = null;

    /**
     * Both roll methods call this before reading either cached list, so the lists are never read
     * while still null.
     */
    private void rebuildTypeListsIfNeeded() {
        Set<String> blacklist = Config.blightTypeBlacklist;
        // Compares set contents, not identity, so a config reload with the same entries skips the
        // rebuild.
        if (blacklist.equals(lastBlacklist)) return;
        // A private copy is kept so that later edits to the config set still show up as a
        // difference on the next call.
        lastBlacklist = new HashSet<>(blacklist);

        // The eight normal types in fixed order; a blacklist entry that names one of them removes
        // it, and entries naming nothing here are ignored.
        List<String> normal = new ArrayList<>(Arrays.asList("BLUE", "PURPLE", "RED", "BLACK", "WHITE", "ORANGE", "GREEN", "CYAN"));
        // If every normal type is blacklisted the list is empty, and rollBlightType then returns
        // null, so no normal blight is given.
        normal.removeAll(blacklist);
        cachedNormalTypes = Collections.unmodifiableList(normal);

        // The ultra pool is filtered the same way, independently of the normal pool.
        List<String> ultra = new ArrayList<>(Arrays.asList("ULTRA1", "ULTRA2", "ULTRA3", "ULTRA4"));
        ultra.removeAll(blacklist);
        cachedUltraTypes = Collections.unmodifiableList(ultra);
    }

    // --- UUID for stable HP modifier (prevents stacking) ---
    private static final UUID BLIGHT_HP_UUID = UUID.fromString("a1b2c3d4-e5f6-7890-abcd-ef1234567890");
    /**
     * Lower bound for the boosted max health in applyStats. Weak mobs are raised to at least this
     * much even when the multiplier alone would give less.
     */
    private static final float MIN_BLIGHT_HP = 75.0f;

    // --- Blacklist helpers ---
    private boolean isBlacklisted(LivingEntity mob) {
        // A type with no registry key can match nothing below, so it is treated as not
        // blacklisted.
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(mob.m_6095_());
        if (id == null) return false;

        // Entries are tested in order and the first match returns true. Three entry forms are
        // accepted: a leading "#" for a tag, a trailing ":*" for a whole namespace, or a full id
        // compared as a string.
        for (String entry : Config.mobBlacklist) {
            // The "#" form is tried first, so an entry such as "#mod:*" is read as a tag id rather
            // than as a namespace wildcard.
            if (entry.startsWith("#")) {
                // Tag: #modid:tag_name or #vanilla_tag
                ResourceLocation tagId = new ResourceLocation(entry.substring(1));
                // The tag key is rebuilt from the entry string on every check; a tag with no
                // members simply matches nothing.
                TagKey<EntityType<?>> tag = TagKey.m_203882_(Registries.f_256939_, tagId);
                if (mob.m_6095_().m_204039_(tag)) return true;
            } else if (entry.endsWith(":*")) {
                // Namespace wildcard
                if (id.m_135827_().equals(entry.substring(0, entry.length() - 2))) return true;
            } else {
                // Exact ID
                if (id.toString().equals(entry)) return true;
            }
        }
        return false;
    }

    /**
     * Same three entry forms as isBlacklisted, read from Config.mobWhitelist instead.
     */
    private boolean isWhitelisted(LivingEntity mob) {
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(mob.m_6095_());
        if (id == null) return false;

        for (String entry : Config.mobWhitelist) {
            if (entry.startsWith("#")) {
                ResourceLocation tagId = new ResourceLocation(entry.substring(1));
                TagKey<EntityType<?>> tag = TagKey.m_203882_(Registries.f_256939_, tagId);
                if (mob.m_6095_().m_204039_(tag)) return true;
            } else if (entry.endsWith(":*")) {
                if (id.m_135827_().equals(entry.substring(0, entry.length() - 2))) return true;
            } else {
                if (id.toString().equals(entry)) return true;
            }
        }
        return false;
    }

    // Check if mob is valid for blight assignment
    private boolean isValidMob(LivingEntity mob) {
        // Players never receive a blight, even if a whitelist entry would match them.
        if (mob instanceof Player) return false;
        // Only Mob subclasses qualify; other living entities such as armor stands fail here before
        // the lists are consulted.
        if (!(mob instanceof Mob)) return false;
        // The whitelist wins over the blacklist: a mob matching both is still valid.
        if (isWhitelisted(mob)) return true;
        return !isBlacklisted(mob);
    }

    // --- Try to assign blight ---
    private void tryAssignBlight(LivingEntity mob) {
        // The capability lookup can return null, for instance on entities that carry no blight
        // data, and then nothing is assigned.
        IBlightData data = BlightDataCapability.get(mob);
        // Checked before the flag so that a mob already holding a type is left alone without being
        // marked as rolled.
        if (data == null || data.hasBlight()) return;
        if (!isValidMob(mob)) return;

        // One roll per mob: joining again after spawn finalization or a chunk reload keeps the first result
        if (mob.getPersistentData().m_128471_("BlightRolled")) return;
        // The flag is set before the dice are thrown, so a failed roll is also final for this mob.
        mob.getPersistentData().m_128379_("BlightRolled", true);

        // Ultra spawn roll
        if (random.nextDouble() < Config.ultraSpawnChance) {
            // The ultra roll comes first. If it succeeds but every ultra type is blacklisted, the
            // type is null and the normal roll still runs.
            String ultraType = rollUltraBlightType();
            // Example: with ultraSpawnChance 0.02 about one mob in fifty takes this branch; the
            // rest fall through to the normal roll.
            if (ultraType != null) {
                assignBlight(mob, ultraType);
                return;
            }
        }

        // Normal spawn roll
        if (random.nextDouble() > Config.spawnChance) return;

        String type = rollBlightType();
        // Null means the whole normal pool was blacklisted.
        if (type == null) return;

        // Ender Dragon can only get RED instead of BLACK. Check if Dragon, giving BLACK, sets to RED.
        if (type.equals("BLACK") && mob instanceof EnderDragon) type = "RED";

        // The Dragon check above runs after the pick, so the Dragon draws RED twice as often as
        // the other colors.
        assignBlight(mob, type);
    }

    /**
     * Uniform pick: each remaining type has the same chance, for example one in six when two of
     * the eight are blacklisted.
     */
    private String rollBlightType() {
        rebuildTypeListsIfNeeded();
        if (cachedNormalTypes.isEmpty()) return null;
        return cachedNormalTypes.get(random.nextInt(cachedNormalTypes.size()));
    }

    /**
     * Same uniform pick over the filtered ultra list.
     */
    private String rollUltraBlightType() {
        rebuildTypeListsIfNeeded();
        if (cachedUltraTypes.isEmpty()) return null;
        return cachedUltraTypes.get(random.nextInt(cachedUltraTypes.size()));
    }

    // --- Assign blight: capability + stats + sync ---
    private void assignBlight(LivingEntity mob, String type) {
        // Fetched again because assignBlight is also reached directly after tryAssignBlight's own
        // checks.
        IBlightData data = BlightDataCapability.get(mob);
        if (data == null) return;

        // The type is stored before the stats are applied, so the capability already reports the
        // blight while the attribute changes run.
        data.setBlightType(type);
        // Uses the same switch that onSpawn relies on later; any string without a case there
        // leaves all three multipliers at 1.0.
        applyStats(mob, type);

        // Sync to tracking clients
        BlightNetwork.CHANNEL.send(PacketDistributor.TRACKING_ENTITY.with(() -> mob),
                new BlightSyncPacket(mob.m_19879_(), type));
    }

    // --- Apply stat multipliers (HP modifier replaced via fixed UUID) ---
    public static void applyStats(LivingEntity mob, String type) {
        // Any of the three attribute instances can be null on mobs without that attribute; each
        // block below checks its own instance before using it.
        AttributeInstance hpAttr = mob.m_21051_(Attributes.f_22276_);
        AttributeInstance atkAttr = mob.m_21051_(Attributes.f_22281_);
        AttributeInstance spdAttr = mob.m_21051_(Attributes.f_22279_);

        // Remove previous blight HP modifier if present (idempotent)
        if (hpAttr != null && hpAttr.m_22111_(BLIGHT_HP_UUID) != null) {
            // Removing the old modifier first keeps a second call from stacking a second health
            // bonus under the same UUID.
            hpAttr.m_22120_(BLIGHT_HP_UUID);
        }

        // Defaults of 1.0 mean a type with no case, BLACK_CLONE included, gets no health bonus
        // beyond the floor and no attack or speed change.
        double hpMul = 1.0, atkMul = 1.0, spdMul = 1.0;

        switch (type) {
            case "BLUE" -> { hpMul = 3; atkMul = 1.2; spdMul = 3; }
            case "PURPLE" -> { hpMul = 3; spdMul = 2; }
            case "RED" -> { hpMul = 4; atkMul = 2.5; spdMul = 1.5; }
            case "BLACK" -> { hpMul = 5; atkMul = 1.1; spdMul = 1.3; }
            case "WHITE" -> { hpMul = 6; atkMul = 2; spdMul = 1.7; }
            case "ORANGE" -> { hpMul = 4; atkMul = 1.3; spdMul = 3; }
            case "GREEN" -> { hpMul = 4; atkMul = 1.5; spdMul = 2; }
            case "CYAN" -> { hpMul = 5; atkMul = 2.2; spdMul = 2; }
            case "ULTRA1" -> { hpMul = 8; atkMul = 2; spdMul = 2; }
            case "ULTRA2" -> { hpMul = 10; atkMul = 1.3; spdMul = 2; }
            case "ULTRA3" -> { hpMul = 4; atkMul = 1.5; spdMul = 2; }
            case "ULTRA4" -> { hpMul = 10; atkMul = 1.0; spdMul = 2.5; }
        }

        // Apply HP with minimum floor
        if (hpAttr != null) {
            double currentMax = mob.m_21233_();
            // Worked example: currentMax 20 with BLUE (3x) gives 60, raised to the floor of 75, so
            // addAmount is 55. With RED (4x) the target is 80 and addAmount is 60.
            double targetHp = Math.max(currentMax * hpMul, MIN_BLIGHT_HP);
            // currentMax is read after the old modifier was removed, so the target is computed
            // from the mob's value without the earlier blight bonus.
            double addAmount = targetHp - currentMax;
            // A mob already at or above the target gets no modifier, since a negative amount would
            // lower its health.
            if (addAmount > 0) {
                // ADDITION adds a flat amount on top of the attribute's value, which is why the
                // difference is added rather than the multiplier.
                hpAttr.m_22125_(new AttributeModifier(BLIGHT_HP_UUID, "blight_hp",
                        addAmount, AttributeModifier.Operation.ADDITION));
            }
            // Refills health to the new maximum, so a freshly blighted mob starts at full health.
            mob.m_21153_(mob.m_21233_());
        }

        if (atkAttr != null && atkMul != 1.0) {
            // Attack and speed are changed through the base value, not through a UUID modifier, so
            // nothing here removes an earlier change before multiplying.
            atkAttr.m_22100_(atkAttr.m_22115_() * atkMul);
        }
        if (spdAttr != null && spdMul != 1.0) {
            spdAttr.m_22100_(spdAttr.m_22115_() * spdMul);
        }
    }

    // --- Event: entity joins the level (any source) ---
    @SubscribeEvent
    public void onSpawn(EntityJoinLevelEvent evt) {
        // Non-living entities such as items and projectiles are ignored.
        if (!(evt.getEntity() instanceof LivingEntity mob)) return;
        // Returns when the level's f_46443_ field is set, so the capability changes and packets
        // below run only when it is false.
        if (evt.getLevel().f_46443_) return;

        IBlightData data = BlightDataCapability.get(mob);
        if (data == null) return;

        // Already has blight (e.g., from reload) — sync valid mobs, clear invalid ones
        if (data.hasBlight()) {
            // A mob loaded from disk keeps its stored type; it is re-sent to trackers only if it
            // still passes the current mob lists.
            if (!(mob instanceof Player) && isValidMob(mob)) {
                BlightNetwork.CHANNEL.send(PacketDistributor.TRACKING_ENTITY.with(() -> mob),
                        new BlightSyncPacket(mob.m_19879_(), data.getBlightType()));
            } else {
                // A mob that the current lists no longer allow loses its type by being set to the
                // empty string. Its attribute changes stay, because nothing here removes them.
                data.setBlightType("");
            }
            // Returning here means a mob that already has a type never reaches the roll.
            return;
        }

        // For mobs that spawn normally, onFinalizeSpawn may fire for the same mob too; the
        // BlightRolled flag keeps that to a single roll.
        tryAssignBlight(mob);
    }

    // --- Event: mob spawn finalization ---
    @SubscribeEvent
    public void onFinalizeSpawn(MobSpawnEvent.FinalizeSpawn evt) {
        // Same side test as onSpawn, read through the level's m_5776_ method.
        if (evt.getLevel().m_5776_()) return;
        tryAssignBlight(evt.getEntity());
    }

    // --- Event: player starts tracking an entity ---
    @SubscribeEvent
    public void onStartTracking(PlayerEvent.StartTracking event) {
        // Only living targets carry blight data that the client needs to see.
        if (!(event.getTarget() instanceof LivingEntity living)) return;
        // The reply goes straight to this one player, so a ServerPlayer is required for
        // PacketDistributor.PLAYER.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Players never hold a blight type, so there is nothing to send for them.
        if (living instanceof Player) return;

        IBlightData data = BlightDataCapability.get(living);
        if (data == null || !data.hasBlight()) return;

        // Sent only to the player who started tracking, complementing the tracking-wide broadcast
        // in assignBlight and onSpawn.
        BlightNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new BlightSyncPacket(living.m_19879_(), data.getBlightType()));
    }

    // --- Event: entity attacks ---
    @SubscribeEvent
    public void onAttack(LivingAttackEvent event) {
        // The attacker is taken from the damage source, so a hit from a projectile counts for the
        // entity the source names as attacker, when that entity is living.
        if (!(event.getSource().m_7639_() instanceof LivingEntity attacker)) return;
        LivingEntity target = event.getEntity();

        IBlightData attackerData = BlightDataCapability.get(attacker);
        // All effects below depend on the attacker's type; the target's own blight plays no part.
        if (attackerData == null || !attackerData.hasBlight()) return;

        String type = attackerData.getBlightType();
        switch (type) {
            // Clones share BLACK's on-hit effects: both are applied for 100 ticks, the second at
            // amplifier 2.
            case "BLACK", "BLACK_CLONE" -> {
                target.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 100, 0));
                target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 2));
            }
            case "ORANGE" -> {
                IBlightData td = BlightDataCapability.get(target);
                // Only sets the flag. The burning itself happens in onPlayerTick, so on a
                // non-player target the flag has no effect in this class.
                if (td != null) td.setEternalFire(true);
            }
            case "CYAN" -> {
                IBlightData pd = BlightDataCapability.get(target);
                // Counted per attacker entity id and capped at 5; tickCyan treats 5 as the
                // threshold for air drain and damage.
                if (target instanceof ServerPlayer && pd != null)
                    pd.setCyanHits(attacker.m_19879_(), Math.min(pd.getCyanHits(attacker.m_19879_()) + 1, 5));
            }
            case "GREEN" -> {
                // GREEN stacks on hit as well as every 60 ticks from tickGreen, and both paths
                // share the same counter in the player's data.
                if (target instanceof ServerPlayer sp) applyGreenStack(attacker, sp, attackerData);
            }
            case "ULTRA1" -> applyUltra1Hit(target);
            case "ULTRA2" -> applyUltra2Hit(target);
            case "ULTRA3" -> applyUltra3Hit(attacker, target);
            case "ULTRA4" -> applyUltra4Hit(target);
        }
    }

    // --- Event: entity hurt (white adaptation, purple immunity, white stacks) ---
    @SubscribeEvent
    public void onHurt(LivingHurtEvent event) {
        // The method does two separate jobs: first the WHITE attacker effect on a player victim,
        // then the hurt mob's own resistances.
        LivingEntity mob = event.getEntity();

        // WHITE attacker: accumulate stacks on player victim
        if (event.getSource().m_7639_() instanceof LivingEntity whiteAttacker) {
            IBlightData attackerData = BlightDataCapability.get(whiteAttacker);
            if (attackerData != null && "WHITE".equals(attackerData.getBlightType()) && mob instanceof ServerPlayer sp) {
                IBlightData pd = BlightDataCapability.get(sp);
                if (pd != null) {
                    int attackerId = whiteAttacker.m_19879_();
                    // Time comes from the level clock, so the reset window below is measured in
                    // game ticks.
                    long now = mob.m_9236_().m_46467_();
                    // If more than 4800 ticks passed since this attacker's last white hit, the
                    // count restarts before this hit is added.
                    if (now - pd.getWhiteTime(attackerId) > 4800) pd.setWhiteHits(attackerId, 0);
                    // Capped at 13. Example: the thirteenth hit inside the window sends 13 to the
                    // client and then triggers the large damage below.
                    int hit = Math.min(pd.getWhiteHits(attackerId) + 1, 13);
                    pd.setWhiteHits(attackerId, hit);
                    pd.setWhiteTime(attackerId, now);
                    // The client receives the current count on every hit, and onRespawn sends 0 to
                    // clear it.
                    BlightNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> sp),
                            new WhiteStackPacket(hit));
                    if (hit >= 13) {
                        // Any exception from the damage call is swallowed, so a failure there does
                        // not stop the rest of onHurt.
                        try { sp.m_6469_(sp.m_269291_().m_269425_(), 1024.0f); } catch (Exception ignored) {}
                    }
                }
            }
        }

        // Blight mob adapt/immune behaviors
        IBlightData mobData = BlightDataCapability.get(mob);
        // Players reach this point too; their data returns an empty type and matches neither
        // branch below.
        if (mobData == null) return;
        // getBlightType is compared with equals directly, so this relies on the capability
        // returning a non-null string.
        String type = mobData.getBlightType();

        // PURPLE: immune to projectiles
        if (type.equals("PURPLE") && event.getSource().m_269533_(DamageTypeTags.f_268549_)) {
            // Cancelling the event drops the damage entirely; the WHITE checks are skipped because
            // of the return.
            event.setCanceled(true);
            return;
        }

        // WHITE: +3% resist per hit (max 30%), held weapon immunity after 5 hits with the same weapon
        if (type.equals("WHITE")) {
            // One adaptation stack per hurt event of any source, capped at 10.
            int stack = Math.min(mobData.getAdapt() + 1, 10);
            mobData.setAdapt(stack);
            // Each stack takes off 3 percent: stack 4 turns 10 damage into 8.8, and stack 10 gives
            // the 30 percent cap, so 10 becomes 7.
            event.setAmount(event.getAmount() * (1.0f - stack * 0.03f));

            // The weapon check below applies only to damage whose source attacker is a Player.
            if (event.getSource().m_7639_() instanceof Player player) {
                // The held item's toString stands for the weapon, so two stacks of the same item
                // count as the same weapon.
                String weapon = player.m_21205_().m_41720_().toString();
                if (weapon.equals(mobData.getLastWeapon())) {
                    // Counts consecutive hits with the same item; the count restarts at 1 whenever
                    // the player switches.
                    int same = mobData.getSameWeapon() + 1;
                    mobData.setSameWeapon(same);
                    // From the fifth consecutive hit on, the damage is cancelled outright, after
                    // the resistance step above has already run.
                    if (same >= 5) {
                        event.setCanceled(true);
                        // The sound plays once per immune streak; the flag is cleared only when
                        // the player switches item.
                        if (!mobData.hasPlayedSound() && mob.m_9236_() instanceof ServerLevel sl) {
                            mobData.setPlayedSound(true);
                            sl.m_5594_(null, mob.m_20183_(), SoundEvents.f_11983_,
                                    SoundSource.HOSTILE, 1.5f, 0.5f);
                            sl.m_5594_(null, mob.m_20183_(), SoundEvents.f_12563_,
                                    SoundSource.HOSTILE, 1.2f, 0.6f);
                        }
                    }
                } else {
                    // Switching weapons stores the new item, restarts the count at 1 and re-arms
                    // the sound.
                    mobData.setLastWeapon(weapon);
                    mobData.setSameWeapon(1);
                    mobData.setPlayedSound(false);
                }
            }
        }
    }

    // --- Event: per-tick behaviors ---
    @SubscribeEvent
    public void onTick(LivingEvent.LivingTickEvent event) {
        LivingEntity mob = event.getEntity();
        // Same side test as onSpawn, through this entity's level.
        if (mob.m_9236_().f_46443_) return;

        IBlightData data = BlightDataCapability.get(mob);
        if (data == null || !data.hasBlight()) return;

        // Types with no per-tick behavior (BLUE, RED, ORANGE, ULTRA1 to ULTRA3) have no case and
        // do nothing each tick.
        String type = data.getBlightType();
        switch (type) {
            case "BLACK" -> tickBlack(mob, data);
            case "BLACK_CLONE" -> tickBlackClone(mob);
            case "PURPLE" -> tickPurple(mob, data);
            case "WHITE" -> tickWhite(mob);
            case "GREEN" -> tickGreen(mob, data);
            case "CYAN" -> tickCyan(mob, data);
            case "ULTRA4" -> tickUltra4(mob);
        }
    }

    // --- BLACK: spawn clones every 10 seconds (max 3 total nearby) ---
    private void tickBlack(LivingEntity mob, IBlightData data) {
        // Clones are made from the mob's own entity type, so only Mob instances can spawn them.
        if (!(mob instanceof Mob m)) return;
        // Runs when the counter f_19797_ is a multiple of 200, matching the ten-second spacing
        // given above.
        if (mob.f_19797_ % 200 != 0) return;
        // The cast is safe only because onTick has already returned for levels with f_46443_ set.
        ServerLevel level = (ServerLevel) mob.m_9236_();

        // Counts BLACK_CLONE mobs inside this mob's box grown by 20 in each direction, whichever
        // BLACK mob spawned them.
        long existing = level.m_45976_(Mob.class, mob.m_20191_().m_82400_(20)).stream()
                .filter(e -> {
                    IBlightData d = BlightDataCapability.get(e);
                    return d != null && "BLACK_CLONE".equals(d.getBlightType());
                }).count();

        // Tops the group up to three: with one clone nearby, two more are created; with three or
        // more, none are.
        int toSpawn = (int) Math.max(0, 3 - existing);
        for (int i = 0; i < toSpawn; i++) {
            Entity created = m.m_6095_().m_20615_(level);
            // Skipped if the created entity is not a Mob, so fewer than toSpawn clones can appear.
            if (!(created instanceof Mob clone)) continue;
            // The clone starts at the parent's exact position and facing.
            clone.m_7678_(mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), mob.m_146908_(), mob.m_146909_());
            IBlightData cloneData = BlightDataCapability.get(clone);
            // Without blight data the clone is never added to the level, since it could not be
            // tagged BLACK_CLONE.
            if (cloneData != null) {
                cloneData.setBlightType("BLACK_CLONE");
                // A clone gets 20 percent of the parent's current maximum: a BLACK mob raised to
                // 75 gives clones 15 health each.
                double hp = mob.m_21233_() * 0.2;
                clone.m_21051_(Attributes.f_22276_).m_22100_(hp);
                clone.m_21153_((float) hp);
                // The clone is tagged BLACK_CLONE before it is added, so onSpawn finds a type
                // already set, skips the roll and only sends a sync if the mob lists still allow
                // it.
                level.m_7967_(clone);
                // Aims the new clone at the closest player within 32 blocks, if there is one.
                level.m_45976_(Player.class, clone.m_20191_().m_82400_(32)).stream()
                        .min(Comparator.comparingDouble(p -> p.m_20280_(clone)))
                        .ifPresent(clone::m_6710_);
            }
        }
    }

    /**
     * Clones only search for a target; they do not spawn further clones, since tickBlack runs for
     * BLACK alone.
     */
    private void tickBlackClone(LivingEntity mob) {
        if (!(mob instanceof Mob clone)) return;
        // Every 20 ticks, and only while the clone has no target, so a target it already has is
        // kept.
        if (mob.f_19797_ % 20 == 0 && clone.m_5448_() == null) {
            mob.m_9236_().m_45976_(Player.class, mob.m_20191_().m_82400_(32)).stream()
                    .min(Comparator.comparingDouble(p -> p.m_20280_(mob)))
                    .ifPresent(clone::m_6710_);
        }
    }

    // --- PURPLE: teleport to a random spot near the target, 3 sec cooldown ---
    private void tickPurple(LivingEntity mob, IBlightData data) {
        // The target must be a Player; a mob chasing anything else never teleports.
        if (!(mob instanceof Mob m)) return;
        if (!(m.m_5448_() instanceof Player target)) return;
        long now = mob.m_9236_().m_46467_();
        // A cooldown of 60 ticks measured on the level clock, stored per mob in its own data.
        if (now - data.getPurpleTpTick() < 60) return;
        // The cooldown restarts even if no landing spot is found below, so a failed attempt also
        // waits the full 60 ticks.
        data.setPurpleTpTick(now);

        double angle = random.nextDouble() * Math.PI * 2;
        // The landing point lies on a circle of radius 2 to 5 blocks around the target, at a
        // random angle.
        double dist = 2.0 + random.nextDouble() * 3.0;
        double tx = target.m_20185_() + Math.cos(angle) * dist;
        double tz = target.m_20189_() + Math.sin(angle) * dist;
        double ty = target.m_20186_();

        // Math.floor is needed because a plain int cast rounds negative coordinates toward zero,
        // which would pick the wrong block.
        BlockPos base = new BlockPos((int) Math.floor(tx), (int) Math.floor(ty), (int) Math.floor(tz));
        boolean found = false;
        // Tries the target's height and up to three blocks higher, taking the first spot where
        // this block and the one above both pass m_60795_.
        for (int dy = 0; dy <= 3; dy++) {
            BlockPos bp = base.m_6630_(dy);
            if (mob.m_9236_().m_8055_(bp).m_60795_() && mob.m_9236_().m_8055_(bp.m_7494_()).m_60795_()) {
                ty = bp.m_123342_();
                found = true;
                break;
            }
        }
        // With no fitting spot in the four heights the teleport is skipped for this attempt.
        if (!found) return;

        // Only ty was moved to the found height; tx and tz keep their fractional values.
        mob.m_6021_(tx, ty, tz);
        mob.m_9236_().m_7605_(mob, (byte) 46); // teleport particles
    }

    // --- WHITE: destroys blocks toward the target, 2 blocks ahead ---
    private void tickWhite(LivingEntity mob) {
        // Like PURPLE, only acts on a Player target.
        if (!(mob instanceof Mob m)) return;
        // Runs on every fifth value of f_19797_.
        if (mob.f_19797_ % 5 != 0) return;
        if (!(m.m_5448_() instanceof Player targetPlayer)) return;
        ServerLevel level = (ServerLevel) mob.m_9236_();
        double dx = targetPlayer.m_20185_() - mob.m_20185_();
        double dz = targetPlayer.m_20189_() - mob.m_20189_();
        // Only the horizontal direction is used; height difference to the target is ignored.
        double len = Math.sqrt(dx * dx + dz * dz);
        // Guards the division below when the mob stands right above or below the target.
        if (len < 0.001) return;
        dx /= len;
        // Unit direction: a target 3 east and 4 south gives len 5 and (0.6, 0.8), so step 2 checks
        // about 1.2 and 1.6 blocks away.
        dz /= len;

        // 1-block wide, 2-block tall (1 to 2 above feet), 2-block distance
        for (int step = 1; step <= 2; step++) {
            // Heights 1 and 2 above the mob's position, so the block at foot level is left in
            // place.
            for (int yOff = 1; yOff <= 2; yOff++) {
                BlockPos bp = new BlockPos(
                        (int) Math.floor(mob.m_20185_() + dx * step),
                        (int) Math.floor(mob.m_20186_() + yOff),
                        (int) Math.floor(mob.m_20189_() + dz * step)
                );
                BlockState state = level.m_8055_(bp);
                // Blocks for which m_60795_ returns true are skipped without a hardness check.
                if (!state.m_60795_()) {
                    // Hardness is read per position, so a block's own hardness rule applies.
                    float hardness = state.m_60800_(level, bp);
                    // < 0.0f indicates unbreakable (e.g., bedrock)
                    if (hardness < 0.0f) continue;
                    // >= 40, too hard to break
                    if (hardness >= 40.0f) continue;
                    // The second argument false means the block is removed without dropping an
                    // item.
                    level.m_46961_(bp, false);
                }
            }
        }
    }

    // --- GREEN: 3-block aura poison + poison stacks on target ---
    private void tickGreen(LivingEntity mob, IBlightData data) {
        // Particles and aura run for any Mob; the stack step further down also needs a
        // ServerPlayer target.
        if (!(mob instanceof Mob m)) return;
        // Aura particles
        if (mob.f_19797_ % 3 == 0 && mob.m_9236_() instanceof ServerLevel sl) {
            // Every third value of f_19797_; the particle count and spread numbers are passed
            // straight to the level's particle send.
            sl.m_8767_(ParticleTypes.f_175833_, mob.m_20185_(),
                    mob.m_20186_() + mob.m_20206_() * 0.5, mob.m_20189_(),
                    6, 0.4, 0.5, 0.4, 0.03);
            sl.m_8767_(ParticleTypes.f_175832_, mob.m_20185_(),
                    mob.m_20186_() + mob.m_20206_(), mob.m_20189_(),
                    2, 0.2, 0.1, 0.2, 0.01);
        }
        // Once per 20 ticks every player in the mob's box grown by 3 gets a 100-tick effect,
        // refreshed before it runs out.
        if (mob.f_19797_ % 20 == 0) {
            mob.m_9236_().m_45976_(Player.class, mob.m_20191_().m_82400_(3))
                    .forEach(p -> p.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0, false, true)));
        }
        LivingEntity target = m.m_5448_();
        // Every 60 ticks the current target gains one stack through applyGreenStack, the same path
        // used by GREEN melee hits.
        if (target instanceof ServerPlayer sp && mob.f_19797_ % 60 == 0) {
            applyGreenStack(mob, sp, data);
        }
    }

    // --- CYAN: camera lock within 10 blocks; air drain + damage after 5 hits ---
    private void tickCyan(LivingEntity mob, IBlightData data) {
        // CYAN acts only while its current target is a ServerPlayer closer than 10 blocks; any
        // other state falls into the release branch.
        if (!(mob instanceof Mob m)) return;
        LivingEntity target = m.m_5448_();
        if (target instanceof ServerPlayer player && player.m_20270_(mob) < 10.0f) {
            IBlightData pd = BlightDataCapability.get(player);
            if (pd != null) {
                // The player is marked as cursed and the mob remembers that player's UUID, so the
                // release branch later knows whom to free.
                pd.setCyanCursed(true);
                data.setCyanTarget(player.m_20148_());
                // The lock packet carries the mob's entity id and is resent on every second tick
                // while the player stays in range.
                if (mob.f_19797_ % 2 == 0) {
                    BlightNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                            new CameraLockPacket(mob.m_19879_()));
                }
                // Hits come from onAttack and are stored per mob id, so only this mob's own hits
                // count toward 5.
                int hits = pd.getCyanHits(mob.m_19879_());
                if (hits >= 5) {
                    // At 5 or more hits the player's air is set to 0 whenever it is above 0.
                    if (player.m_20146_() > 0) player.m_20301_(0);
                    // Plus 2 damage once every 20 ticks while the threshold is held.
                    if (mob.f_19797_ % 20 == 0) {
                        player.m_6469_(player.m_269291_().m_269063_(), 2.0f);
                    }
                }
            }
        } else {
            // The stored UUID is set only by the branch above, so this block runs only once after
            // a lock ended, then clears it.
            UUID cyanTarget = data.getCyanTarget();
            if (cyanTarget != null && mob.m_9236_() instanceof ServerLevel sl) {
                // The player is looked up by UUID in this mob's level; a player who left or
                // changed level is not found.
                Player cursed = sl.m_46003_(cyanTarget);
                if (cursed instanceof ServerPlayer sp) {
                    IBlightData pd = BlightDataCapability.get(sp);
                    // The unlock packet with id -1 is sent only if the player is still marked
                    // cursed.
                    if (pd != null && pd.isCyanCursed()) {
                        pd.setCyanCursed(false);
                        BlightNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> sp),
                                new CameraLockPacket(-1));
                    }
                }
                // Cleared even if the player was not found, so the release is attempted once.
                data.setCyanTarget(null);
            }
        }
    }

    // --- ULTRA4: destroy blocks toward the target (3 tall, up to 4 distance) ---
    private void tickUltra4(LivingEntity mob) {
        // Same shape as tickWhite but reaches further: four steps ahead instead of two.
        if (!(mob instanceof Mob m)) return;
        if (mob.f_19797_ % 5 != 0) return;
        // Only Player targets make it dig.
        if (!(m.m_5448_() instanceof Player targetPlayer)) return;

        ServerLevel level = (ServerLevel) mob.m_9236_();

        double dx = targetPlayer.m_20185_() - mob.m_20185_();
        double dz = targetPlayer.m_20189_() - mob.m_20189_();
        double len = Math.sqrt(dx * dx + dz * dz);
        // Guards the division when the horizontal distance is about zero.
        if (len < 0.001) return;
        dx /= len;
        dz /= len;

        // 1-block wide, 3-block tall, up to 4 distance
        for (int step = 1; step <= 4; step++) {
            // Heights 0 to 2, so unlike WHITE this includes the block level with the mob's
            // position.
            for (int yOff = 0; yOff <= 2; yOff++) {
                BlockPos bp = new BlockPos(
                        (int) Math.floor(mob.m_20185_() + dx * step),
                        (int) Math.floor(mob.m_20186_() + yOff),
                        (int) Math.floor(mob.m_20189_() + dz * step)
                );
                BlockState state = level.m_8055_(bp);
                if (!state.m_60795_()) {
                    // Same rule as tickWhite: only hardness from 0 up to just below 40 is broken.
                    float hardness = state.m_60800_(level, bp);
                    // < 0.0f indicates unbreakable (e.g., bedrock)
                    if (hardness < 0.0f) continue;
                    // >= 40.0f, do not mine
                    if (hardness >= 40.0f) continue;
                    // Broken without drops.
                    level.m_46961_(bp, false);
                }
            }
        }
    }

    // --- GREEN stack helper (applies poison with amplifier scaling + instant damage burst) ---
    private void applyGreenStack(LivingEntity mob, ServerPlayer sp, IBlightData mobData) {
        // Stacks are stored in the player's data keyed by the attacking mob's entity id, so
        // several GREEN mobs keep separate counts.
        IBlightData pd = BlightDataCapability.get(sp);
        if (pd == null) return;
        int attackerId = mob.m_19879_();
        long now = mob.m_9236_().m_46467_();
        // More than 200 ticks since this mob's last stack resets the count first.
        if (now - pd.getGreenTime(attackerId) > 200) pd.setGreenHits(attackerId, 0);
        // Capped at 36.
        int hits = Math.min(pd.getGreenHits(attackerId) + 1, 36);
        pd.setGreenHits(attackerId, hits);
        pd.setGreenTime(attackerId, now);

        // Poison amplifier: +1 every 6 hits, max amplifier 5
        int poisonAmp = Math.min((hits - 1) / 6, 5);
        // An 80-tick effect, so tickGreen's 60-tick stacks refresh it before it ends.
        sp.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 80, poisonAmp, false, true));

        // The 36th stack applies a one-tick effect at amplifier 5 and resets the count, so the
        // cycle starts again from 0.
        if (hits >= 36) {
            sp.m_7292_(new MobEffectInstance(MobEffects.f_19602_, 1, 5, false, false));
            pd.setGreenHits(attackerId, 0);
        }
    }

    // --- Death handler ---
    @SubscribeEvent
    public void onDeath(LivingDeathEvent event) {
        LivingEntity mob = event.getEntity();
        // Same side test as onSpawn.
        if (mob.m_9236_().f_46443_) return;
        IBlightData data = BlightDataCapability.get(mob);
        if (data == null) return;

        String type = data.getBlightType();
        // Blighted mobs other than clones get a chat announcement, and only when the damage source
        // names a Player.
        if (type != null && !type.isEmpty() && !"BLACK_CLONE".equals(type)) {
            if (event.getSource().m_7639_() instanceof Player killer) {
                if (mob.m_9236_() instanceof ServerLevel sl) {
                    String mobName = mob.m_5446_().getString();
                    String playerName = killer.m_5446_().getString();
                    // Color per type for the message; any unlisted string falls back to WHITE.
                    ChatFormatting color = switch (type) {
                        case "BLUE" -> ChatFormatting.BLUE;
                        case "PURPLE" -> ChatFormatting.DARK_PURPLE;
                        case "RED" -> ChatFormatting.RED;
                        case "BLACK" -> ChatFormatting.GRAY;
                        case "WHITE" -> ChatFormatting.WHITE;
                        case "ORANGE" -> ChatFormatting.GOLD;
                        case "GREEN" -> ChatFormatting.GREEN;
                        case "CYAN" -> ChatFormatting.AQUA;
                        case "ULTRA1" -> ChatFormatting.DARK_RED;
                        case "ULTRA2" -> ChatFormatting.DARK_PURPLE;
                        case "ULTRA3" -> ChatFormatting.LIGHT_PURPLE;
                        case "ULTRA4" -> ChatFormatting.DARK_GRAY;
                        default -> ChatFormatting.WHITE;
                    };
                    // The colors are built into a plain string; RESET stops the type color before
                    // the killer's name.
                    String msg = color + type + " Blight " + mobName + ChatFormatting.RESET + " was slain by " + ChatFormatting.YELLOW + playerName;
                    // Sent to every player on the server, not only those nearby.
                    sl.m_7654_().m_6846_().m_11314_().forEach(sp -> sp.m_213846_(Component.m_237113_(msg)));
                }
            }
        }

        // CYAN death: release lock for all players
        if ("CYAN".equals(type) && mob.m_9236_() instanceof ServerLevel sl) {
            // Clears the curse on every cursed player on the server, including curses placed by
            // other CYAN mobs still alive.
            sl.m_7654_().m_6846_().m_11314_().forEach(sp -> {
                IBlightData pd = BlightDataCapability.get(sp);
                if (pd != null && pd.isCyanCursed()) {
                    pd.setCyanCursed(false);
                    BlightNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> sp),
                            new CameraLockPacket(-1));
                }
            });
        }
    }

    // --- Player respawn: reset white stack display + camera lock ---
    @SubscribeEvent
    public void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        // The WHITE count on the client is reset to 0 and the camera lock released on every
        // respawn.
        if (!(event.getEntity() instanceof ServerPlayer sp)) return;
        IBlightData pd = BlightDataCapability.get(sp);
        if (pd == null) return;
        // Only the client display is reset; the white hit counts stored in the player's data stay
        // as they are.
        BlightNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> sp),
                new WhiteStackPacket(0));
        pd.setCyanCursed(false);
        BlightNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> sp),
                new CameraLockPacket(-1));
    }

    // --- Player tick: eternal fire + ultra2 armor drain ---
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Works once per player tick, in the END phase.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (player.m_9236_().f_46443_) return;
        IBlightData pd = BlightDataCapability.get(player);
        if (pd == null) return;

        // Eternal fire
        if (pd.isEternalFire() && !player.m_5825_() && player.m_20094_() < 40) {
            // 200 is passed each time, so the value is topped back up as long as the conditions
            // hold.
            player.m_7311_(200);
        }

        // ULTRA2: armor drain (applied via ArmorBreakingEffect each second)
        tickUltra2ArmorDrain(player, pd);
    }

    // --- Event: player finishes using item (cure eternal fire, clear cyan curse) ---
    @SubscribeEvent
    public void onItemFinish(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        IBlightData pd = BlightDataCapability.get(player);
        if (pd == null) return;

        // Compared by identity against seven fixed items; finishing any other item does nothing
        // here.
        Item item = event.getItem().m_41720_();
        boolean isLiquid = item == Items.f_42589_ || item == Items.f_42736_ ||
                item == Items.f_42739_ || item == Items.f_42455_ ||
                item == Items.f_42447_ || item == Items.f_42787_ ||
                item == Items.f_42590_;
        if (!isLiquid) return;

        // Clear eternal fire
        if (pd.isEternalFire()) {
            // The flag is cleared and the m_20095_ call then runs, so the burning stops until
            // another ORANGE hit.
            pd.setEternalFire(false);
            player.m_20095_();
        }

        // This item also clears the cyan curse
        if (item == Items.f_42455_) {
            if (pd.isCyanCursed()) {
                pd.setCyanCursed(false);
                // Unlocks the client only if the player was cursed, but a CYAN mob still in range
                // marks the player again on its next tick.
                BlightNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                        new CameraLockPacket(-1));
            }
        }
    }

    // ===== ULTRA type helpers =====

    private void applyUltra1Hit(LivingEntity target) {
        // All ULTRA hit effects act only on players.
        if (!(target instanceof Player player)) return;
        // Drain FoodLevel via vanilla API
        player.m_36324_().m_38705_(0);
        // Drain ToughAsNails thirst via reflection (optional soft-dep)
        try {
            // The class is loaded by name so the handler works without that mod installed; a
            // missing class or method throws and is swallowed below.
            Class<?> tanHelper = Class.forName("toughasnails.api.thirst.ThirstHelper");
            Object thirstData = tanHelper.getMethod("getThirstData", Player.class).invoke(null, player);
            // A null result means no thirst data exists for this player, and nothing is set.
            if (thirstData != null) {
                thirstData.getClass().getMethod("setThirst", int.class).invoke(thirstData, 0);
            }
        } catch (Exception ignored) {}
    }

    private void applyUltra2Hit(LivingEntity target) {
        if (!(target instanceof Player player)) return;
        // Each hit adds 200 ticks to whatever is left of the effect.
        ArmorBreakingEffect effect = ModEffects.ARMOR_BREAKING.get();
        MobEffectInstance existing = player.m_21124_(effect);
        int newDuration = (existing != null ? existing.m_19557_() : 0) + 200;
        // The total is capped at 600: 450 left plus 200 gives 650, cut to 600.
        player.m_7292_(new MobEffectInstance(effect, Math.min(newDuration, 600), 0, false, true));
    }

    private void applyUltra3Hit(LivingEntity attacker, LivingEntity target) {
        if (!(target instanceof Player player)) return;
        double dx = player.m_20185_() - attacker.m_20185_();
        double dz = player.m_20189_() - attacker.m_20189_();
        // The floor of 0.001 avoids division by zero when the two stand at the same horizontal
        // spot.
        double dist = Math.max(0.001, Math.sqrt(dx * dx + dz * dz));
        // Pushes the player 5 units away from the attacker horizontally with 1.2 upward.
        player.m_20334_((dx / dist) * 5.0, 1.2, (dz / dist) * 5.0);
        // f_19864_ is set alongside the push.
        player.f_19864_ = true;
        IBlightData pd = BlightDataCapability.get(player);
        // Only stores the marker; nothing in this class reads it back.
        if (pd != null) pd.setKbPending("ULTRA3");
        // A 200-tick effect at amplifier 4, applied only if the id is registered.
        tryApplyLycanitesEffect(player, "lycanitesmobs:instability", 200, 4);
    }

    private void applyUltra4Hit(LivingEntity target) {
        if (!(target instanceof Player player)) return;
        // 100 ticks at amplifier 0.
        tryApplyLycanitesEffect(player, "lycanitesmobs:fear", 100, 0);
    }

    /**
     * Looks the effect up by id so the optional mod is not needed; an unknown id gives null and
     * nothing is applied.
     */
    private void tryApplyLycanitesEffect(Player player, String effectId, int duration, int amplifier) {
        try {
            ResourceLocation rl = new ResourceLocation(effectId);
            MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(rl);
            if (effect != null) {
                player.m_7292_(new MobEffectInstance(effect, duration, amplifier, false, true));
            }
        } catch (Exception ignored) {}
    }

    private void tickUltra2ArmorDrain(Player player, IBlightData pd) {
        // Only run once per second and only if armor-breaking effect is active
        if (player.f_19797_ % 20 != 0) return;
        ArmorBreakingEffect effect = ModEffects.ARMOR_BREAKING.get();
        if (!player.m_21023_(effect)) return;
        long now = player.m_9236_().m_46467_();
        // Also needs 20 game ticks since the last drain for this player, so two calls in the same
        // second cannot drain twice.
        if (now - pd.getUltra2DrainLastTick(player.m_19879_()) < 20) return;
        pd.setUltra2DrainLastTick(player.m_19879_(), now);

        // Only the ARMOR slot type is drained; hand slots are skipped.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.m_20743_() != EquipmentSlot.Type.ARMOR) continue;
            ItemStack armor = player.m_6844_(slot);
            // Empty stacks and items whose maximum is 0 or less cannot be drained.
            if (armor.m_41619_() || armor.m_41776_() <= 0) continue;
            // Four percent of the maximum, at least 1: a maximum of 240 gives 9 per second, a
            // maximum of 20 gives 1.
            int drain = Math.max(1, (int)(armor.m_41776_() * 0.04f));
            int newDamage = armor.m_41773_() + drain;
            // When the new value would reach the maximum, the piece is removed from the slot and a
            // sound plays, instead of being set to that value.
            if (newDamage >= armor.m_41776_()) {
                player.m_8061_(slot, ItemStack.f_41583_);
                if (player.m_9236_() instanceof ServerLevel sl) {
                    sl.m_5594_(null, player.m_20183_(), SoundEvents.f_12018_,
                            SoundSource.PLAYERS, 1.0f, 1.0f);
                }
            } else {
                // Otherwise the higher value is written onto the stack in place.
                armor.m_41721_(newDamage);
            }
        }
    }
}
