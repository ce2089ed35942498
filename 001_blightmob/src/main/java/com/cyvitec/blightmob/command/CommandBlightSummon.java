/*
 * Registers a server command that summons a living entity at the sender's block and turns it into
 * a blight mob. The command checks its arguments, creates and places the mob, then stores the
 * blight type in its capability and scales its attributes. Only after that does it add the mob to
 * the world, followed by a companion blight fire entity. Last, it sends the type to clients
 * tracking the mob. A capability failure throws before anything is spawned, so a failed command
 * leaves no half-made mob behind.
 */
package com.cyvitec.blightmob.command;

import com.cyvitec.blightmob.BlightNetwork;
import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;
import com.cyvitec.blightmob.entity.EntityBlightFire;
import com.cyvitec.blightmob.network.BlightSyncPacket;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.WorldServer;

public class CommandBlightSummon extends CommandBase {

    /**
     * Uppercase names serve both validation and third-argument tab completion, and typed input is
     * uppercased to match them.
     */
    private static final List<String> BLIGHT_TYPES = Arrays.asList(
            "BLUE", "PURPLE", "RED", "BLACK", "WHITE", "ORANGE", "GREEN", "CYAN");

    /** Minimum HP for any blight mob. */
    private static final float MIN_BLIGHT_HP = 50.0f;

    @Nonnull @Override
    public String func_71517_b() { return "blightmob"; }

    @Nonnull @Override
    public String func_71518_a(@Nonnull ICommandSender sender) {
        return "/blightmob summon <entity_id> [blight_type]";
    }

    /**
     * Permission level 2 is required to run the command.
     */
    @Override
    public int func_82362_a() { return 2; }

    @Nonnull @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender,
                                       String[] args, @Nullable BlockPos targetPos) {
        // Completion depends on the argument position: the literal "summon" first, then every
        // registered entity name, then the blight types.
        if (args.length == 1) {
            return func_71530_a(args, new String[]{"summon"});
        }
        if (args.length == 2) {
            return func_71530_a(args,
                    EntityList.func_180124_b().stream()
                            .map(ResourceLocation::toString)
                            .toArray(String[]::new));
        }
        if (args.length == 3) {
            return func_175762_a(args, BLIGHT_TYPES);
        }
        return Collections.emptyList();
    }

    @Override
    public void func_184881_a(@Nonnull MinecraftServer server, @Nonnull ICommandSender sender,
                               @Nonnull String[] args) throws CommandException {

        // "summon" matches in any case, and at least an entity id must follow it; anything shorter
        // gets the usage text.
        if (args.length < 2 || !args[0].equalsIgnoreCase("summon")) {
            throw new WrongUsageException(func_71518_a(sender));
        }

        String entityId  = args[1];
        // A lowercase type such as "red" is accepted as RED; a missing third argument leaves null,
        // which later triggers a random roll.
        String blightType = args.length >= 3 ? args[2].toUpperCase() : null;

        if (blightType != null && !BLIGHT_TYPES.contains(blightType)) {
            throw new CommandException(
                    "Unknown blight type: %s. Valid types: BLUE, PURPLE, RED, BLACK, WHITE, ORANGE, GREEN, CYAN",
                    blightType);
        }

        // An id without a namespace, such as "zombie", resolves to the minecraft namespace.
        ResourceLocation rl = new ResourceLocation(entityId);
        if (!EntityList.func_180125_b(rl)) {
            throw new CommandException("Unknown entity: %s", entityId);
        }

        // The cast assumes the sender's world is a server world.
        WorldServer world = (WorldServer) sender.func_130014_f_();
        BlockPos pos = sender.func_180425_c();

        // 1. Create entity
        Entity raw =
                EntityList.func_188429_b(rl, world);
        // This check also rejects a null result when entity creation fails.
        if (!(raw instanceof EntityLiving)) {
            throw new CommandException(
                    "Entity '%s' is not an EntityLiving and cannot be made a blight mob.", entityId);
        }
        EntityLiving mob = (EntityLiving) raw;

        // Adding 0.5 centres the mob on the sender's block; yaw and pitch start at 0.
        mob.func_70012_b(
                pos.func_177958_n() + 0.5,
                pos.func_177956_o(),
                pos.func_177952_p() + 0.5,
                0, 0);

        // 2. Roll blight type (random if not specified)
        String type = (blightType != null) ? blightType : randomType();

        // 3. Write blight type to capability
        IBlightData data = BlightDataCapability.get(mob);
        // A mob without the capability is rejected here, before it is added to the world.
        if (data == null) {
            throw new CommandException(
                    "Could not get BlightData capability for entity '%s'.", entityId);
        }
        data.setBlightType(type);

        // 4. Multiply stats
        applyStats(mob, type);

        // 5. Spawn into the world
        world.func_72838_d(mob);

        // 6. Attach blight fire
        EntityBlightFire fire = new EntityBlightFire(world, mob);
        // The fire is created from the mob and spawned right after it.
        world.func_72838_d(fire);

        // 7. Broadcast to tracking clients
        BlightNetwork.sendToTracking(new BlightSyncPacket(mob.func_145782_y(), type), mob);

        sender.func_145747_a(new TextComponentString(String.format(
                "[BlightMob] Spawned %s blight (%s) at %d %d %d",
                type, entityId,
                pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p())));
    }

    // Helpers

    private static String randomType() {
        // A fresh list each call lets the shuffle pick uniformly among the eight types, leaving
        // nothing shared between calls.
        List<String> types = Arrays.asList("BLUE","PURPLE","RED","BLACK","WHITE","ORANGE","GREEN","CYAN");
        Collections.shuffle(types);
        return types.get(0);
    }

    /**
     * Sets BOTH the MAX_HEALTH attribute AND the live health to {@code hp},
     * clamped to at least {@link #MIN_BLIGHT_HP}.
     */
    private static void setMaxHp(EntityLivingBase mob, double hp) {
        // Example: a base of 20 times 3.0 gives 60, which stays; a base of 4 times 3.0 gives 12,
        // which is raised to 50.
        double finalHp = Math.max(hp, MIN_BLIGHT_HP);
        mob.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(finalHp);
        // Health is set after max health so it is not clamped to the old, lower maximum.
        mob.func_70606_j((float) finalHp);
    }

    private static void applyStats(EntityLivingBase mob, String type) {
        // The current max health is read before any change, so each multiplier scales the mob's
        // original value.
        double base = mob.func_110138_aP();
        // A mob may lack any of these attributes; the null checks below simply skip that stat.
        IAttributeInstance atk  = mob.func_110148_a(SharedMonsterAttributes.field_111264_e);
        IAttributeInstance spd  = mob.func_110148_a(SharedMonsterAttributes.field_111263_d);
        IAttributeInstance range = mob.func_110148_a(SharedMonsterAttributes.field_111265_b);

        // Every type scales base values, not modifiers. For example, RED on a 20 HP mob with base
        // attack 3.0 gives 80 HP and attack 9.0, and its speed is doubled. Validation or
        // randomType always supplies one of the eight listed cases.
        switch (type) {
            case "BLUE":
                setMaxHp(mob, base * 3.0);
                if (atk   != null) atk.func_111128_a(atk.func_111125_b() * 2.0);
                if (spd   != null) spd.func_111128_a(spd.func_111125_b() * 3.0);
                // Follow range doubles but is capped at 64: 16 becomes 32, while 40 would become
                // 80 and is cut to 64.
                if (range != null) range.func_111128_a(Math.min(range.func_111125_b() * 2.0, 64.0));
                break;
            case "PURPLE":
                setMaxHp(mob, base * 3.0);
                if (atk != null) atk.func_111128_a(atk.func_111125_b() * 2.0);
                if (spd != null) spd.func_111128_a(spd.func_111125_b() * 2.0);
                break;
            case "RED":
                setMaxHp(mob, base * 4.0);
                if (atk != null) atk.func_111128_a(atk.func_111125_b() * 3.0);
                if (spd != null) spd.func_111128_a(spd.func_111125_b() * 2.0);
                break;
            case "BLACK":
                setMaxHp(mob, base * 3.0);
                if (atk != null) atk.func_111128_a(atk.func_111125_b() * 2.0);
                if (spd != null) spd.func_111128_a(spd.func_111125_b() * 2.0);
                break;
            case "WHITE":
                setMaxHp(mob, base * 5.5);
                if (atk != null) atk.func_111128_a(atk.func_111125_b() * 2.0);
                if (spd != null) spd.func_111128_a(spd.func_111125_b() * 2.0);
                break;
            case "ORANGE":
                setMaxHp(mob, base * 3.0);
                if (atk != null) atk.func_111128_a(atk.func_111125_b() * 2.0);
                if (spd != null) spd.func_111128_a(spd.func_111125_b() * 3.0);
                break;
            case "GREEN":
                setMaxHp(mob, base * 4.0);
                if (atk != null) atk.func_111128_a(atk.func_111125_b() * 2.0);
                if (spd != null) spd.func_111128_a(spd.func_111125_b() * 2.0);
                break;
            case "CYAN":
                setMaxHp(mob, base * 3.0);
                if (atk != null) atk.func_111128_a(atk.func_111125_b() * 2.0);
                if (spd != null) spd.func_111128_a(spd.func_111125_b() * 2.0);
                break;
        }
    }

}
