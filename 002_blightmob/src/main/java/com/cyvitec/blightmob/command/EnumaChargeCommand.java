/*
 * Registers one command with four forms, and all four call chargePlayer. The bare and reset forms
 * act on the source's own ServerPlayer, while the target forms act on a selected player. The reset
 * flag chooses between filling and clearing the Enuma Elish values kept in that player's
 * IBlightData. Every successful call ends with EnumaElishHandler.sync.
 */
package com.cyvitec.blightmob.command;

import com.mojang.brigadier.CommandDispatcher;
import com.cyvitec.blightmob.EnumaElishHandler;
import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * /enumacharge
 *   → Fills the player's EA gauge to max instantly (50/50).
 *
 * /enumacharge reset
 *   → Resets EA gauge to 0/50 and clears energyReady.
 *
 * /enumacharge <player>
 *   → Fills gauge for a specific player (requires op level 2).
 *
 * /enumacharge <player> reset
 *   → Resets gauge for a specific player.
 */
public class EnumaChargeCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
            Commands.m_82127_("enumacharge")
                .requires(src -> src.m_6761_(2))

                // /enumacharge
                .executes(ctx -> chargePlayer(ctx.getSource(),
                        ctx.getSource().m_81375_(), false))

                // /enumacharge reset
                .then(Commands.m_82127_("reset")
                    .executes(ctx -> chargePlayer(ctx.getSource(),
                            ctx.getSource().m_81375_(), true))
                )

                // /enumacharge <player>
                .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                    .executes(ctx -> chargePlayer(ctx.getSource(),
                            EntityArgument.m_91474_(ctx, "target"), false))

                    // /enumacharge <player> reset
                    .then(Commands.m_82127_("reset")
                        .executes(ctx -> chargePlayer(ctx.getSource(),
                                EntityArgument.m_91474_(ctx, "target"), true))
                    )
                )
        );
    }

    /**
     * Returns 1 after changing and syncing the data. It returns 0 without touching anything when
     * the player has no IBlightData.
     */
    private static int chargePlayer(CommandSourceStack src, ServerPlayer target, boolean reset) {
        IBlightData data = BlightDataCapability.get(target);
        if (data == null) {
            src.m_81352_(Component.m_237113_("Could not access BlightData for player."));
            return 0;
        }

        // Reset zeroes both counters, kill points as an int and damage points as a float, and
        // clears the ready flag.
        if (reset) {
            data.setEaKillPoints(0);
            data.setEaDamagePoints(0f);
            data.setEaEnergyReady(false);
            src.m_288197_(() -> Component.m_237113_(
                    ChatFormatting.YELLOW + "[EA] Energy reset to 0/50 for " + target.m_7755_().getString()), true);
        } else {
            // Both counters are set to the same MAX_ENERGY value and the ready flag is raised at
            // once, so full charge needs no kills or damage.
            data.setEaKillPoints(EnumaElishHandler.MAX_ENERGY);
            data.setEaDamagePoints(EnumaElishHandler.MAX_ENERGY);
            data.setEaEnergyReady(true);
            src.m_288197_(() -> Component.m_237113_(
                    ChatFormatting.GOLD + "[EA] Enuma Elish fully charged for " +
                    ChatFormatting.WHITE + target.m_7755_().getString() +
                    ChatFormatting.GOLD + " — Right Click to activate!"), true);
        }
        // This runs after all three setters in either branch, so sync always sees the final
        // values.
        EnumaElishHandler.sync(target, data);
        return 1;
    }
}
