/*
 * Registers a command tree whose two executing forms both lead into execute. execute validates the
 * requested type and entity id, then creates the mob without adding it to the level. It positions
 * the mob, stores the blight type in its IBlightData and applies stats before adding it. A
 * BlightFireEntity bound to the mob is added after it, and a BlightSyncPacket carries the type to
 * players tracking the mob. Every failure sends an error to the source and returns 0; success
 * returns 1.
 */
package com.cyvitec.blightmob.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.cyvitec.blightmob.BlightHandler;
import com.cyvitec.blightmob.BlightNetwork;
import com.cyvitec.blightmob.BlightSyncPacket;
import com.cyvitec.blightmob.ModEntities;
import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;
import com.cyvitec.blightmob.entity.BlightFireEntity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * /blightmob summon <entity_id> [blight_type]
 *
 * Spawns the given entity at the command source position and immediately
 * marks it as a Blight:
 *   - sets blightType in capability (the given type, or random if omitted)
 *   - spawns a BlightFireEntity attached to the mob
 *   - sends the blight type to clients tracking the mob
 *
 * Tab-completing blight_type is powered by the BLIGHT_TYPES list so the
 * player gets suggestions even though it's just a String argument.
 */
public class BlightSummonCommand {

    /**
     * Twelve uppercase names serve both as tab suggestions and as the validation list, and input
     * is uppercased first, so any casing of them is accepted. randomType builds its own list of
     * the same names, so a new type has to be added in both places.
     */
    private static final List<String> BLIGHT_TYPES = Arrays.asList(
            "BLUE", "PURPLE", "RED", "BLACK", "WHITE", "ORANGE", "GREEN", "CYAN",
            "ULTRA1", "ULTRA2", "ULTRA3", "ULTRA4"
    );

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
            Commands.m_82127_("blightmob")
                .requires(src -> src.m_6761_(2))
                .then(Commands.m_82127_("summon")
                    .then(Commands.m_82129_("entity_id", ResourceLocationArgument.m_106984_())
                        .executes(ctx -> {
                            ResourceLocation id = ResourceLocationArgument.m_107011_(ctx, "entity_id");
                            // A null type makes execute pick one at random.
                            return execute(ctx.getSource(), id, null);
                        })
                        .then(Commands.m_82129_("blight_type", StringArgumentType.word())
                            .suggests((ctx, builder) -> {
                                // All twelve names are offered on every request; the argument is a
                                // plain word, so other text still parses and is rejected only
                                // inside execute.
                                BLIGHT_TYPES.forEach(builder::suggest);
                                return builder.buildFuture();
                            })
                            .executes(ctx -> {
                                ResourceLocation id = ResourceLocationArgument.m_107011_(ctx, "entity_id");
                                // Uppercasing lets "red" match "RED", and the uppercased string is
                                // what gets stored, used for stats and sent.
                                String type = StringArgumentType.getString(ctx, "blight_type").toUpperCase();
                                return execute(ctx.getSource(), id, type);
                            })
                        )
                    )
                )
        );
    }

    // ── Execution ─────────────────────────────────────────────────────────────

    private static int execute(CommandSourceStack src,
                                ResourceLocation entityId,
                                String blightType) {
        // A single try covers the whole body, so any exception becomes an error message and a 0
        // result rather than escaping the command.
        try {
            // Checked first, so a bad type fails before any entity is looked up or created.
            if (blightType != null && !BLIGHT_TYPES.contains(blightType)) {
                src.m_81352_(Component.m_237113_(
                        "Unknown blight type: " + blightType + ". Valid: " + BLIGHT_TYPES));
                return 0;
            }

            Optional<EntityType<?>> typeOpt = Optional.ofNullable(
                    ForgeRegistries.ENTITY_TYPES.getValue(entityId));

            if (typeOpt.isEmpty()) {
                src.m_81352_(Component.m_237113_("Unknown entity: " + entityId));
                return 0;
            }

            ServerLevel level = src.m_81372_();
            BlockPos   pos    = BlockPos.m_274446_(src.m_81371_());

            Entity raw = typeOpt.get().m_20615_(level);
            // Up to the level add below, the mob exists only as an object, so each early return 0
            // before that call leaves nothing behind in the world.
            if (!(raw instanceof Mob mob)) {
                src.m_81352_(Component.m_237113_(
                        "Entity '" + entityId + "' is not a Mob and cannot be a blight."));
                return 0;
            }

            // This centres the mob on the block horizontally and keeps the block's y. For example,
            // block 10, 64, -3 places it at 10.5, 64, -2.5.
            mob.m_6027_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
            mob.m_6518_(level, level.m_6436_(pos),
                    MobSpawnType.COMMAND, null, null);

            String type = (blightType != null) ? blightType : randomType();

            // Set the blight type on the capability before the mob enters the world.
            IBlightData data = BlightDataCapability.get(mob);
            if (data == null) {
                src.m_81352_(Component.m_237113_("Could not get BlightData for entity."));
                return 0;
            }
            data.setBlightType(type);
            BlightHandler.applyStats(mob, type);

            level.m_7967_(mob);

            // Attach a blight fire to the new mob.
            BlightFireEntity fire = new BlightFireEntity(ModEntities.BLIGHT_FIRE.get(), level, mob);
            // The fire is built holding the mob and is added right after it, so both are in the
            // level before the packet is sent.
            level.m_7967_(fire);

            // The packet goes only to players tracking this mob and carries the value of
            // mob.m_19879_() with the type string.
            BlightNetwork.CHANNEL.send(
                    PacketDistributor.TRACKING_ENTITY.with(() -> mob),
                    new BlightSyncPacket(mob.m_19879_(), type)
            );

            // The reported coordinates are the integer block position, not the half-block offsets
            // used for placement.
            src.m_288197_(() -> Component.m_237113_(
                    "[BlightMob] Spawned " + type + " blight (" + entityId + ") at "
                    + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_()), true);
            return 1;

        } catch (Exception e) {
            src.m_81352_(Component.m_237113_("Error: " + e.getMessage()));
            return 0;
        }
    }

    private static String randomType() {
        List<String> types = Arrays.asList(
                "BLUE", "PURPLE", "RED", "BLACK", "WHITE", "ORANGE", "GREEN", "CYAN",
                "ULTRA1", "ULTRA2", "ULTRA3", "ULTRA4"
        );
        // A fresh list is built on each call because shuffle reorders it in place, which leaves
        // BLIGHT_TYPES in its suggestion order. Taking element 0 after a uniform shuffle gives
        // each of the twelve names an equal chance.
        Collections.shuffle(types);
        return types.get(0);
    }
}
