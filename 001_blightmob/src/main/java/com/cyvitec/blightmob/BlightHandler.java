/*
 * Server-side Forge event handler that turns some living mobs into blighted variants and runs each
 * variant's behaviour. When a mob joins a world, it either restores an existing blight, respawning
 * the mob's fire entity and syncing its type, or rolls once for a new one. A new blight queues
 * stat boosts that onLivingTick applies two ticks later through flushPendingStats. Each tick,
 * blighted mobs switch on their type string to clone, teleport, break blocks, poison or lock
 * cameras. Attack, death, item-use, player-tick and respawn events apply or clear the effects
 * stored in players' blight data. The pendingStats and pendingHeal maps, keyed by entity id, carry
 * state from the join path to the tick path.
 */
package com.cyvitec.blightmob;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;
import com.cyvitec.blightmob.entity.EntityBlightFire;
import com.cyvitec.blightmob.network.BlightSyncPacket;
import com.cyvitec.blightmob.network.CameraLockPacket;
import com.cyvitec.blightmob.network.NunchakuSpinPacket;
import com.cyvitec.blightmob.network.WhiteStackPacket;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemPotion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * One instance must receive both the join and tick events, since tryAssignBlight fills the pending
 * maps that flushPendingStats empties.
 */
public class BlightHandler {

    /**
     * Shared by the spawn-chance roll, the type roll and the PURPLE teleport offsets.
     */
    private final Random random = new Random();

    @SubscribeEvent
    public void onEntityJoinWorld(EntityJoinWorldEvent event) {
        // Client worlds are skipped; everything below runs on the server, which the WorldServer
        // cast on the next lines relies on.
        if (event.getWorld().field_72995_K) return;
        // The blight's own fire entity never gets blight data or a fire of its own.
        if (event.getEntity() instanceof EntityBlightFire) return;
        if (!(event.getEntity() instanceof EntityLivingBase)) return;

        EntityLivingBase mob = (EntityLivingBase) event.getEntity();
        WorldServer world = (WorldServer) event.getWorld();
        IBlightData data = BlightDataCapability.get(mob);

        if (data != null && data.hasBlight()) {
            // Players and mobs that are no longer valid lose stale blight data
            if (mob instanceof EntityPlayer || !isValidMob(mob)) {
                data.setBlightType("");
                return;
            }
            // Looks for a fire whose parent is this exact mob, within the mob's box grown by 2
            // blocks, so a surviving fire is not doubled.
            boolean fireExists = world.func_72872_a(
                EntityBlightFire.class,
                mob.func_174813_aQ().func_186662_g(2.0)
            ).stream().anyMatch(f -> f.getParent() == mob);

            if (!fireExists) {
                EntityBlightFire fire = new EntityBlightFire(world, mob);
                world.func_72838_d(fire);
            }

            // Resends the stored type to tracking players so their view matches the restored data.
            BlightNetwork.sendToTracking(
                new BlightSyncPacket(mob.func_145782_y(), data.getBlightType()), mob
            );
            return;
        }

        // Only mobs without a blight reach the roll.
        tryAssignBlight(mob, world);
    }

    /**
     * The checks run in order, and the BlightRolled flag is set before the chance roll, so a mob
     * that loses the roll stays unblighted for good.
     */
    private void tryAssignBlight(EntityLivingBase mob, WorldServer world) {
        if (mob instanceof EntityPlayer) return;
        if (!(mob instanceof EntityLiving)) return;
        IBlightData data = BlightDataCapability.get(mob);
        if (data == null || data.hasBlight()) return;
        if (!isValidMob(mob)) return;
        // Rolled once per mob: a reload or a dimension change keeps the outcome
        if (mob.getEntityData().func_74767_n("BlightRolled")) return;
        mob.getEntityData().func_74757_a("BlightRolled", true);

        // Mobs in the srparasites namespace use the fixed 6% chance instead of the configured one;
        // e.g. with 0.06, a draw of 0.05 goes on and 0.07 returns.
        double chance = isSRPMob(mob) ? SRP_BLIGHT_CHANCE : Config.spawnChance;
        if (random.nextDouble() > chance) return;

        String type = rollBlightType();
        // Null when the blacklist removes every type; the mob stays unblighted but keeps its
        // rolled flag.
        if (type == null) return;

        data.setBlightType(type);

        // Stats are applied 2 ticks later by flushPendingStats.
        pendingStats.put(mob.func_145782_y(),
            new PendingBlight(mob, world, type, mob.field_70173_aa + 2));

        // The fire and the sync go out at once, even though the stats lag two ticks behind.
        EntityBlightFire fire = new EntityBlightFire(world, mob);
        world.func_72838_d(fire);

        BlightNetwork.sendToTracking(new BlightSyncPacket(mob.func_145782_y(), type), mob);
    }

    // Pending deferred stat application
    private final Map<Integer, PendingBlight> pendingStats = new HashMap<>();
    /**
     * Maps entity id to the tick at which setMaxHp's health top-up stops; flushPendingStats drops
     * the entry on death, on full health or at that tick.
     */
    private final Map<Integer, Integer> pendingHeal = new HashMap<>();

    /**
     * Queued by tryAssignBlight; when it is flushed, only type and applyAtTick are read, because
     * the tick event supplies the mob.
     */
    private static class PendingBlight {
        final EntityLivingBase mob;
        final WorldServer world;
        final String type;
        final int applyAtTick;
        PendingBlight(EntityLivingBase mob, WorldServer world, String type, int applyAtTick) {
            this.mob = mob; this.world = world; this.type = type; this.applyAtTick = applyAtTick;
        }
    }

    /**
     * Applies deferred blight stats to a mob that's ready. Called from
     * onLivingTick for every tick, so we catch whenever the mob goes through
     * its normal update cycle.
     */
    private void flushPendingStats(EntityLivingBase mob) {
        // Heal persistence (runs every tick regardless of pending stats).
        Integer deadline = pendingHeal.get(mob.func_145782_y());
        // While health reads below max, it is set to max each tick; the entry goes as soon as a
        // read-back shows full health or the mob's tick count reaches the deadline.
        if (deadline != null) {
            if (mob.field_70128_L) {
                pendingHeal.remove(mob.func_145782_y());
            } else {
                float max = mob.func_110138_aP();
                float health = mob.func_110143_aJ();
                if (health < max) mob.func_70606_j(max);
                if (mob.func_110143_aJ() >= max || mob.field_70173_aa >= deadline) {
                    pendingHeal.remove(mob.func_145782_y());
                }
            }
        }

        PendingBlight pending = pendingStats.get(mob.func_145782_y());
        if (pending == null) return;
        // Waits until the mob's own tick count reaches the queued tick; the entry is removed
        // before the dead check, so a dead mob's entry never lingers.
        if (mob.field_70173_aa < pending.applyAtTick) return;
        pendingStats.remove(mob.func_145782_y());
        if (mob.field_70128_L) return;
        // Runs at most once per queued entry because the entry is already removed; a second run
        // would multiply the base values again.
        applyStats(mob, pending.type);
    }

    /**
     * Spawn chance for srparasites mobs, used in place of Config.spawnChance.
     */
    private static final double SRP_BLIGHT_CHANCE = 0.06;
    /**
     * Floor for a blighted mob's max health in setMaxHp.
     */
    private static final float MIN_BLIGHT_HP = 75.0f;

    /**
     * Prefers the registry namespace; only unregistered entities fall back to the class name.
     */
    private boolean isSRPMob(EntityLivingBase mob) {
        ResourceLocation id = EntityList.func_191301_a(mob);
        if (id != null) {
            return "srparasites".equals(id.func_110624_b());
        }
        // Fallback: check class package for known SRP entity classes
        String pkg = mob.getClass().getName().toLowerCase();
        // The fallback also accepts class names containing "scapeandrun".
        return pkg.contains("srparasites") || pkg.contains("scapeandrun");
    }



    /**
     * The whitelist wins over the blacklist: a mob on both lists is valid, and a mob on neither is
     * valid too.
     */
    private boolean isValidMob(EntityLivingBase mob) {
        if (isWhitelisted(mob)) return true;
        if (isBlacklisted(mob)) return false;
        return true;
    }

    private boolean isBlacklisted(EntityLivingBase mob) {
        return matchesList(mob, Config.mobBlacklist);
    }

    private boolean isWhitelisted(EntityLivingBase mob) {
        return matchesList(mob, Config.mobWhitelist);
    }

    /** Matches by registry name first; falls back to class simple name / class name contains. */
    private boolean matchesList(EntityLivingBase mob, Set<String> list) {
        // Registered mobs match case-sensitively: "ns:*" compares the namespace, any other entry
        // compares the full id string, and "#" entries are comments.
        ResourceLocation id = EntityList.func_191301_a(mob);
        if (id != null) {
            for (String entry : list) {
                if (entry.startsWith("#")) continue;
                if (entry.endsWith(":*")) {
                    String ns = entry.substring(0, entry.length() - 2);
                    if (id.func_110624_b().equals(ns)) return true;
                } else {
                    if (id.toString().equals(entry)) return true;
                }
            }
        } else {
            // Mob isn't in the registry — check by class package/name
            String className = mob.getClass().getName().toLowerCase();
            for (String entry : list) {
                // namespace:* wildcard — match package containing namespace
                if (entry.endsWith(":*")) {
                    // Also tries the namespace with "mobs" and then "mob" removed; e.g.
                    // "examplemobs:*" matches a class name containing "examplemobs" or "example".
                    String ns = entry.substring(0, entry.length() - 2).toLowerCase().replace("mobs", "").replace("mob", "");
                    String nsRaw = entry.substring(0, entry.length() - 2).toLowerCase();
                    if (className.contains(nsRaw) || className.contains(ns)) return true;
                    continue;
                }
                // Skip comments
                if (entry.startsWith("#")) continue;
                // namespace:mob_name — match specific class simple name
                if (entry.contains(":")) {
                    // Only the part after the colon is used, matched as a substring of the
                    // lowercased simple class name, so the namespace is ignored here.
                    String mobName = entry.substring(entry.indexOf(':') + 1).toLowerCase();
                    if (mob.getClass().getSimpleName().toLowerCase().contains(mobName)) return true;
                }
            }
        }
        return false;
    }

    /**
     * Uniform pick among the eight types minus Config.blightTypeBlacklist; e.g. with nothing
     * excluded, a draw of 0.66 gives r = 5.28, index 5, "ORANGE".
     */
    private String rollBlightType() {
        List<String> all = new ArrayList<>(Arrays.asList(
                "BLUE", "PURPLE", "RED", "BLACK", "WHITE", "ORANGE", "GREEN", "CYAN"
        ));
        // Removal compares the exact upper-case type strings.
        all.removeAll(Config.blightTypeBlacklist);
        if (all.isEmpty()) return null;
        double r = random.nextDouble() * all.size();
        return all.get((int) r % all.size());
    }

    // ---- Stat modifiers ----

    private void applyStats(EntityLivingBase mob, String type) {
        // Attributes the mob lacks come back null and are skipped; damage, speed and range are
        // scaled on their base values.
        IAttributeInstance atk = mob.func_110148_a(SharedMonsterAttributes.field_111264_e);
        IAttributeInstance spd = mob.func_110148_a(SharedMonsterAttributes.field_111263_d);
        IAttributeInstance range = mob.func_110148_a(SharedMonsterAttributes.field_111265_b);

        // Each case multiplies the current base, so this must run once per mob; types with no
        // case, such as BLACK_CLONE, change nothing.
        switch (type) {
            case "BLUE":
                setMaxHp(mob, 3.0);
                if (atk != null) atk.func_111128_a(atk.func_111125_b() * 1.2);
                if (spd != null) spd.func_111128_a(spd.func_111125_b() * 3.0);
                // Follow range doubles but is capped at 64.
                if (range != null) range.func_111128_a(Math.min(range.func_111125_b() * 2.0, 64.0));
                break;
            case "PURPLE":
                setMaxHp(mob, 3.0);
                if (atk != null) atk.func_111128_a(atk.func_111125_b() * 1.0);
                if (spd != null) spd.func_111128_a(spd.func_111125_b() * 2.0);
                break;
            case "RED":
                setMaxHp(mob, 4.0);
                if (atk != null) atk.func_111128_a(atk.func_111125_b() * 3.0);
                if (spd != null) spd.func_111128_a(spd.func_111125_b() * 2.0);
                break;
            case "BLACK":
                setMaxHp(mob, 5.0);
                if (atk != null) atk.func_111128_a(atk.func_111125_b() * 1.1);
                if (spd != null) spd.func_111128_a(spd.func_111125_b() * 1.3);
                break;
            case "WHITE":
                setMaxHp(mob, 6.0);
                if (atk != null) atk.func_111128_a(atk.func_111125_b() * 2.0);
                if (spd != null) spd.func_111128_a(spd.func_111125_b() * 1.7);
                break;
            case "ORANGE":
                setMaxHp(mob, 4.0);
                if (atk != null) atk.func_111128_a(atk.func_111125_b() * 1.3);
                if (spd != null) spd.func_111128_a(spd.func_111125_b() * 3.0);
                break;
            case "GREEN":
                setMaxHp(mob, 4.0);
                if (atk != null) atk.func_111128_a(atk.func_111125_b() * 1.5);
                if (spd != null) spd.func_111128_a(spd.func_111125_b() * 2.0);
                break;
            case "CYAN":
                setMaxHp(mob, 5.0);
                if (atk != null) atk.func_111128_a(atk.func_111125_b() * 2.2);
                if (spd != null) spd.func_111128_a(spd.func_111125_b() * 2.0);
                break;
        }
    }

    /**
     * A fixed id lets the blight's health modifier be found and replaced rather than stacked.
     */
    private static final UUID BLIGHT_HP_UUID =
        UUID.fromString("a1b2c3d4-e5f6-7890-abcd-ef1234567890");

    /**
     * Adds an additive max-health modifier that raises max health to multiplier times the max
     * without it, never below MIN_BLIGHT_HP. E.g. max 20 with multiplier 3 gives max(60, 75) = 75,
     * so +55; max 40 with multiplier 3 gives 120, so +80.
     */
    private void setMaxHp(EntityLivingBase mob, double multiplier) {
        IAttributeInstance attr = mob.func_110148_a(SharedMonsterAttributes.field_111267_a);
        if (attr == null) return;

        // Remove our previous HP modifier if present
        if (attr.func_111127_a(BLIGHT_HP_UUID) != null) {
            attr.func_188479_b(BLIGHT_HP_UUID);
        }

        // Read after the old modifier is removed, so repeated calls scale from the max without the
        // blight modifier instead of compounding.
        double currentMax = mob.func_110138_aP();
        double targetHp = Math.max(currentMax * multiplier, MIN_BLIGHT_HP);
        double addAmount = targetHp - currentMax;

        // No modifier is added when the mob is already at or above the target.
        if (addAmount > 0) {
            attr.func_111121_a(new AttributeModifier(BLIGHT_HP_UUID, "blight_hp", addAmount, 0));
        }

        // Keep topping health up to the new max for the next 100 ticks.
        pendingHeal.put(mob.func_145782_y(), mob.field_70173_aa + 100);
    }

    // ---- Network sync on tracking ----

    @SubscribeEvent
    public void onStartTracking(PlayerEvent.StartTracking event) {
        // Sends the stored type only to the player who just began tracking, covering mobs blighted
        // before that player came in range.
        if (!(event.getTarget() instanceof EntityLivingBase)) return;
        if (!(event.getEntityPlayer() instanceof EntityPlayerMP)) return;
        // Reject players
        if (event.getTarget() instanceof EntityPlayer) return;
        EntityLivingBase living = (EntityLivingBase) event.getTarget();
        EntityPlayerMP player = (EntityPlayerMP) event.getEntityPlayer();
        IBlightData data = BlightDataCapability.get(living);
        if (data != null && data.hasBlight()) {
            BlightNetwork.sendToPlayer(
                new BlightSyncPacket(living.func_145782_y(), data.getBlightType()), player
            );
        }
    }

    // ---- Per-tick behaviour ----

    @SubscribeEvent
    public void onLivingTick(LivingEvent.LivingUpdateEvent event) {
        EntityLivingBase mob = event.getEntityLiving();
        // Server only; flushPendingStats runs for every living entity, blighted or not, because
        // the queues are keyed by id alone.
        if (mob.field_70170_p.field_72995_K) return;

        // Apply deferred blight stats before anything else
        flushPendingStats(mob);

        // Nunchaku drain for players
        if (mob instanceof EntityPlayerMP) {
            // The combo counts down only while time or power remains and the nunchaku is in the
            // main hand, so switching items pauses it.
            EntityPlayerMP player = (EntityPlayerMP) mob;
            if (player.func_184614_ca().func_77973_b() instanceof NunchakuItem) {
                IBlightData pd = BlightDataCapability.get(player);
                if (pd != null && (pd.getNunchakuComboTime() > 0 || pd.getNunchakuComboPower() > 0.0f)) {
                    pd.countDownNunchakuCombo();
                    // Server-side: if combo power runs out while spinning, stop the spin
                    if (pd.getNunchakuComboPower() <= 0.0f && pd.isNunchakuSpinning()) {
                        pd.setNunchakuSpinning(false);
                        pd.setNunchakuAttackReady(false);
                        pd.setNunchakuSpinStartTime(0L);
                        // The stop is sent to the player and to trackers so that both the owner
                        // and onlookers end the spin.
                        NunchakuSpinPacket pkt =
                            new NunchakuSpinPacket(player.func_145782_y(), false);
                        BlightNetwork.sendToPlayer(pkt, player);
                        BlightNetwork.sendToTracking(pkt, player);
                    }
                }
            }
        }

        IBlightData data = BlightDataCapability.get(mob);
        if (data == null || !data.hasBlight()) return;

        // BLUE and RED act only through their stats, and ORANGE through its stats and
        // onLivingAttack.
        switch (data.getBlightType()) {
            case "BLACK":       tickBlack(mob, data); break;
            case "BLACK_CLONE": tickBlackClone(mob); break;
            case "PURPLE":      tickPurple(mob, data); break;
            case "WHITE":       tickWhite(mob); break;
            case "GREEN":       tickGreen(mob, data); break;
            case "CYAN":        tickCyan(mob, data); break;
        }
    }

    // BLACK — clones every 10s, up to 3 alive at once within 20 blocks
    private void tickBlack(EntityLivingBase mob, IBlightData data) {
        if (!(mob instanceof EntityLiving)) return;
        if (mob.field_70173_aa % 200 != 0) return;

        EntityLiving m = (EntityLiving) mob;
        WorldServer world = (WorldServer) mob.field_70170_p;

        // Counts every BLACK_CLONE within 20 blocks, including clones of other BLACK mobs, and
        // tops the number up to 3; e.g. 1 nearby means 2 spawn.
        long existing = world.func_72872_a(EntityLiving.class,
            mob.func_174813_aQ().func_186662_g(20.0)).stream()
            .filter(entity -> {
                IBlightData d = BlightDataCapability.get(entity);
                return d != null && "BLACK_CLONE".equals(d.getBlightType());
            }).count();

        int toSpawn = (int) Math.max(0, 3 - existing);
        for (int i = 0; i < toSpawn; i++) {
            EntityLiving clone;
            try {
                // Clones are built reflectively from the parent's class, so a class without a
                // public (World) constructor spawns nothing.
                clone = (EntityLiving) m.getClass()
                    .getConstructor(World.class).newInstance(world);
            } catch (Exception e) {
                continue;
            }
            clone.func_70012_b(mob.field_70165_t, mob.field_70163_u, mob.field_70161_v,
                mob.field_70177_z, mob.field_70125_A);
            IBlightData cloneData = BlightDataCapability.get(clone);
            if (cloneData != null) {
                cloneData.setBlightType("BLACK_CLONE");
                // Clone health is 20% of the parent's current max, e.g. 15 for a parent at the 75
                // floor; the base value is set before spawning.
                double hp = mob.func_110138_aP() * 0.2;
                clone.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(hp);
                clone.func_70606_j((float) hp);
                world.func_72838_d(clone);
                // The new clone targets the nearest player within 32 blocks, if there is one.
                world.func_72872_a(EntityPlayer.class,
                        clone.func_174813_aQ().func_186662_g(32.0)).stream()
                    .min(Comparator.comparingDouble(p -> p.func_70068_e(clone)))
                    .ifPresent(clone::func_70624_b);
            }
        }
    }

    private void tickBlackClone(EntityLivingBase mob) {
        if (!(mob instanceof EntityLiving)) return;
        // Once a second, a clone with no target picks the nearest player within 32 blocks; an
        // existing target is kept.
        if (mob.field_70173_aa % 20 != 0) return;
        EntityLiving clone = (EntityLiving) mob;
        if (clone.func_70638_az() != null) return;
        mob.field_70170_p.func_72872_a(EntityPlayer.class,
                mob.func_174813_aQ().func_186662_g(32.0)).stream()
            .min(Comparator.comparingDouble(p -> p.func_70068_e(mob)))
            .ifPresent(clone::func_70624_b);
    }

    // PURPLE — blink teleport near target every 3s
    private void tickPurple(EntityLivingBase mob, IBlightData data) {
        if (!(mob instanceof EntityLiving)) return;
        EntityLiving m = (EntityLiving) mob;
        EntityLivingBase target = m.func_70638_az();
        if (!(target instanceof EntityPlayer)) return;

        // The 60-tick cooldown uses world time against the stored tick, and it is consumed before
        // the spot search, so a failed search still waits 60 ticks.
        long now = mob.field_70170_p.func_82737_E();
        if (now - data.getPurpleTpTick() < 60) return;
        data.setPurpleTpTick(now);

        // The destination lies on a random circle 2 to 5 blocks from the target, at the target's
        // height.
        double angle = random.nextDouble() * Math.PI * 2;
        double dist = 2.0 + random.nextDouble() * 3.0;
        double tx = target.field_70165_t + Math.cos(angle) * dist;
        double tz = target.field_70161_v + Math.sin(angle) * dist;
        double ty = target.field_70163_u;

        BlockPos base = new BlockPos(tx, ty, tz);
        boolean found = false;
        // Scans from that height up to 3 blocks higher for two stacked air blocks; only Y snaps to
        // the block, while X and Z keep their fractions.
        for (int dy = 0; dy <= 3; dy++) {
            BlockPos bp = base.func_177981_b(dy);
            if (mob.field_70170_p.func_175623_d(bp) && mob.field_70170_p.func_175623_d(bp.func_177984_a())) {
                ty = bp.func_177956_o();
                found = true;
                break;
            }
        }
        if (!found) return;

        mob.func_70634_a(tx, ty, tz);
        mob.field_70170_p.func_72960_a(mob, (byte) 46);
    }

    // WHITE — breaks blocks in path (stops at hardness 40)
    private void tickWhite(EntityLivingBase mob) {
        if (!(mob instanceof EntityLiving)) return;
        // Acts every 5 ticks, and only while the mob targets a player.
        if (mob.field_70173_aa % 5 != 0) return;

        EntityLiving m = (EntityLiving) mob;
        EntityLivingBase target = m.func_70638_az();
        if (!(target instanceof EntityPlayer)) return;

        double dx = target.field_70165_t - mob.field_70165_t;
        double dz = target.field_70161_v - mob.field_70161_v;
        double len = Math.sqrt(dx * dx + dz * dz);
        // Guards the normalisation when the target stands straight above or below the mob.
        if (len < 0.001) return;
        dx /= len; dz /= len;

        // Checks one and two steps along the horizontal direction to the target, at 1 and 2 blocks
        // above the mob's Y, so up to four blocks each pass.
        for (int step = 1; step <= 2; step++) {
            for (int yOff = 1; yOff <= 2; yOff++) {
                BlockPos bp = new BlockPos(
                    (int) Math.floor(mob.field_70165_t + dx * step),
                    (int) Math.floor(mob.field_70163_u + yOff),
                    (int) Math.floor(mob.field_70161_v + dz * step)
                );
                IBlockState state = mob.field_70170_p.func_180495_p(bp);
                if (state.func_177230_c().isAir(state, mob.field_70170_p, bp)) continue;
                float hardness = state.func_185887_b(mob.field_70170_p, bp);
                // Negative hardness (unbreakable) and hardness of 40 or more are left alone;
                // broken blocks drop nothing.
                if (hardness < 0 || hardness >= 40.0F) continue;
                mob.field_70170_p.func_175655_b(bp, false);
            }
        }
    }

    // GREEN — poison stacks on player proximity / attack
    private void tickGreen(EntityLivingBase mob, IBlightData data) {
        if (!(mob instanceof EntityLiving)) return;
        // Each player within 3 blocks gets a stack once a second, and the attack target also gets
        // one every 3 seconds, so a close target can gain two on one tick.
        List<EntityPlayer> nearby = mob.field_70170_p.func_72872_a(
            EntityPlayer.class, mob.func_174813_aQ().func_186662_g(3.0));
        for (EntityPlayer player : nearby) {
            if (mob.field_70173_aa % 20 == 0) {
                applyGreenStack(mob, player, data);
            }
        }
        // Also check attack target
        EntityLivingBase target = ((EntityLiving) mob).func_70638_az();
        if (target instanceof EntityPlayer && mob.field_70173_aa % 60 == 0) {
            applyGreenStack(mob, (EntityPlayer) target, data);
        }
    }

    /**
     * Stacks are stored on the player and keyed by the mob's id, so different GREEN mobs build
     * separate counts.
     */
    private void applyGreenStack(EntityLivingBase mob, EntityPlayer player, IBlightData mobData) {
        IBlightData pd = BlightDataCapability.get(player);
        if (pd == null) return;
        int attackerId = mob.func_145782_y();
        long now = mob.field_70170_p.func_82737_E();
        // Reset if 10 seconds passed since last hit
        if (now - pd.getGreenTime(attackerId) > 200) {
            pd.setGreenHits(attackerId, 0);
        }
        // Capped at 36; the 80-tick poison is reapplied with each stack.
        int hits = Math.min(pd.getGreenHits(attackerId) + 1, 36);
        pd.setGreenHits(attackerId, hits);
        pd.setGreenTime(attackerId, now);
        // Poison scales with hits: +1 amplifier every 6 hits
        int poisonAmp = Math.min((hits - 1) / 6, 5);
        player.func_70690_d(new PotionEffect(MobEffects.field_76436_u, 80, poisonAmp, false, true));
        // At max hits, deal a heavy burst of instant damage and reset the stack
        if (hits >= 36) {
            // At 36 hits, a one-tick instant damage at amplifier 9 lands, then this mob's count
            // returns to 0.
            player.func_70690_d(new PotionEffect(MobEffects.field_76433_i, 1, 9, false, false));
            pd.setGreenHits(attackerId, 0);
        }
    }

    // CYAN — camera lock within 10 blocks, drowning at 5 hits
    private void tickCyan(EntityLivingBase mob, IBlightData mobData) {
        if (!(mob instanceof EntityLiving)) return;
        EntityLiving m = (EntityLiving) mob;
        EntityLivingBase target = m.func_70638_az();
        // While the target is a player within 10 blocks, the lock packet and curse flag are
        // re-sent every tick.
        if (target instanceof EntityPlayerMP && mob.func_70032_d(target) < 10.0f) {
            EntityPlayerMP player = (EntityPlayerMP) target;
            IBlightData pd = BlightDataCapability.get(player);
            BlightNetwork.sendToPlayer(new CameraLockPacket(mob.func_145782_y()), player);
            if (pd != null) pd.setCyanCursed(true);
            mobData.setCyanTarget(player.func_110124_au());
            // Hits come from onLivingAttack and are counted per mob id; at the cap of 5, the
            // player's air is zeroed each tick and 2 drowning damage lands once a second.
            int hits = pd != null ? pd.getCyanHits(mob.func_145782_y()) : 0;
            if (hits >= 5) {
                if (player.func_70086_ai() > 0) player.func_70050_g(0);
                if (mob.field_70173_aa % 20 == 0)
                    player.func_70097_a(DamageSource.field_76369_e, 2.0f);
            }
        } else {
            // Out of range or without a target, the last cursed player, if still online, is
            // released and the stored target cleared.
            UUID prevTarget = mobData.getCyanTarget();
            if (prevTarget != null && mob.field_70170_p instanceof WorldServer) {
                WorldServer ws = (WorldServer) mob.field_70170_p;
                EntityPlayerMP cursed = ws.func_73046_m()
                    .func_184103_al().func_177451_a(prevTarget);
                if (cursed != null) {
                    IBlightData pd = BlightDataCapability.get(cursed);
                    if (pd != null && pd.isCyanCursed()) {
                        pd.setCyanCursed(false);
                        BlightNetwork.sendToPlayer(new CameraLockPacket(-1), cursed);
                    }
                }
                mobData.setCyanTarget(null);
            }
        }
    }

    // ---- Status effect application on attack ----

    @SubscribeEvent
    public void onLivingAttack(LivingAttackEvent event) {
        // Uses the true source, so damage from a blighted mob's projectiles counts too.
        if (event.getSource().func_76346_g() == null) return;
        if (!(event.getSource().func_76346_g() instanceof EntityLivingBase)) return;
        EntityLivingBase attacker = (EntityLivingBase) event.getSource().func_76346_g();
        EntityLivingBase target = event.getEntityLiving();

        IBlightData ad = BlightDataCapability.get(attacker);
        if (ad == null || !ad.hasBlight()) return;

        switch (ad.getBlightType()) {
            case "BLACK":
            case "BLACK_CLONE":
                // BLACK mobs and their clones inflict both effects for 100 ticks on any target,
                // player or mob.
                target.func_70690_d(new PotionEffect(MobEffects.field_82731_v, 100, 0));
                target.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 100, 2));
                break;
            case "ORANGE":
                IBlightData td = BlightDataCapability.get(target);
                // ORANGE only marks the target; the burning happens in onPlayerTick, so it only
                // affects players.
                if (td != null) td.setEternalFire(true);
                break;
            case "CYAN":
                if (target instanceof EntityPlayerMP) {
                    IBlightData pd = BlightDataCapability.get(target);
                    if (pd != null) {
                        // A per-attacker count on the player, capped at 5, which tickCyan reads.
                        int hits = Math.min(pd.getCyanHits(attacker.func_145782_y()) + 1, 5);
                        pd.setCyanHits(attacker.func_145782_y(), hits);
                    }
                }
                break;
            case "GREEN":
                if (target instanceof EntityPlayer) {
                    IBlightData mobData = BlightDataCapability.get(attacker);
                    applyGreenStack(attacker, (EntityPlayer) target, mobData);
                }
                break;
        }
    }

    // ---- Death handling ----

    @SubscribeEvent
    public void onDeath(LivingDeathEvent event) {
        EntityLivingBase mob = event.getEntityLiving();
        if (mob.field_70170_p.field_72995_K) return;

        IBlightData data = BlightDataCapability.get(mob);
        if (data == null) return;
        String type = data.getBlightType();

        // CYAN: dying releases all cursed players.
        if ("CYAN".equals(type) && mob.field_70170_p instanceof WorldServer) {
            WorldServer world = (WorldServer) mob.field_70170_p;
            // Every online player with the curse flag is released, even one cursed by another CYAN
            // mob; only this mob's hit count is reset.
            for (EntityPlayerMP sp : world.func_73046_m().func_184103_al().func_181057_v()) {
                IBlightData pd = BlightDataCapability.get(sp);
                if (pd != null && pd.isCyanCursed()) {
                    pd.setCyanCursed(false);
                    pd.setCyanHits(mob.func_145782_y(), 0);
                    BlightNetwork.sendToPlayer(new CameraLockPacket(-1), sp);
                }
            }
        }
    }

    // ---- Eternal fire tick (ORANGE) ----

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase on the server runs, so each player is handled once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player.field_70170_p.field_72995_K) return;
        IBlightData data = BlightDataCapability.get(event.player);
        if (data != null && data.isEternalFire()) {
            // Fire-immune players are skipped
            if (event.player.func_70045_F()) return;
            // Relight whenever the fire has gone out
            if (!event.player.func_70027_ad()) {
                // Relights the player for 10 seconds whenever the fire goes out, so it never
                // lapses until cured.
                event.player.func_70015_d(10);
            }
        }
    }

    // ---- Cyan/Orange cure by drinking ----

    @SubscribeEvent
    public void onItemFinish(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntityLiving() instanceof EntityPlayerMP)) return;
        EntityPlayerMP player = (EntityPlayerMP) event.getEntityLiving();
        Item item = event.getItem().func_77973_b();
        // Finishing any of these items, or any ItemPotion, clears eternal fire.
        boolean isLiquid = item == Items.field_151068_bn || item == Items.field_185155_bH
            || item == Items.field_185156_bI || item == Items.field_151117_aB
            || item == Items.field_151131_as || item == Items.field_151069_bo
            || item instanceof ItemPotion;
        if (!isLiquid) return;
        IBlightData data = BlightDataCapability.get(player);
        if (data == null) return;
        if (data.isEternalFire()) {
            data.setEternalFire(false);
            player.func_70066_B();
        }
        // Only this one item lifts the cyan curse, and it sends the same -1 lock packet used by
        // every release path.
        if (item == Items.field_151117_aB && data.isCyanCursed()) {
            data.setCyanCursed(false);
            BlightNetwork.sendToPlayer(new CameraLockPacket(-1), player);
        }
    }

    // Reset white stacks and cyan curse on respawn
    @SubscribeEvent
    public void onRespawn(net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerRespawnEvent event) {
        // Clears the client's white stack display and camera lock and the server's curse flag;
        // cyan hit counts and eternal fire are not touched here.
        if (!(event.player instanceof EntityPlayerMP)) return;
        EntityPlayerMP sp = (EntityPlayerMP) event.player;
        IBlightData data = BlightDataCapability.get(sp);
        if (data == null) return;
        BlightNetwork.sendToPlayer(
                new WhiteStackPacket(0), sp);
        data.setCyanCursed(false);
        BlightNetwork.sendToPlayer(
                new CameraLockPacket(-1), sp);
    }
}
