/*
 * A netherite-tier sword whose special mode, Flamereaver, is a flag kept in the holder's blight
 * data from BlightDataCapability. On a main-hand, sneaking use on the server, the use handler
 * turns the flag on and sets a 400-tick counter. It also applies timed effects, damages entities
 * within 4 blocks and sends a FlamereaverPacket so clients learn of the change. The hit handler
 * reads the same flag to add Wither to targets, and the predicate turns it into 1.0 or 0.0 for the
 * stack. Activation needs the flag off and a cooldown at or below zero.
 */
package com.cyvitec.blightmob;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Dawnmaker.
 *
 * <p>Active ability:
 * - SHIFT + Right-click to activate Flamereaver for 20 seconds.
 * - While Flamereaver is active, hit targets receive 5 seconds of Wither V.
 */
public class DawnmakerItem extends SwordItem {

    public DawnmakerItem() {
        // The attack bonus 14 and speed modifier -2.4 are applied on top of the NETHERITE tier's
        // own values. The speed works out to 4 - 2.4 = 1.6 attacks per second.
        super(Tiers.NETHERITE, 14, -2.4f, new Item.Properties().m_41503_(1000));
    }

    /**
     * Item predicate.
     * Returns 1.0 when flamereaver is active, otherwise 0.0.
     */
    public static float getFlamereaverPredicate(ItemStack stack, Level level, LivingEntity entity, int seed) {
        // With no entity there is no blight data to read, so the stack reports the inactive value.
        if (entity == null) return 0.0f;
        IBlightData data = BlightDataCapability.get(entity);
        if (data != null && data.isFlamereaverActive()) return 1.0f;
        return 0.0f;
    }

    /**
     * Active ability — SHIFT + right-click activates Flamereaver mode for 20 seconds
     * when it is not already active and not on cooldown.
     *
     * Activation effects:
     * - Flamereaver mode effect
     * - Strength IV + Absorption IX
     * - Rejuvenation I via Lycanites Mobs, if present
     * - Flaming particles and audio
     * - 6 damage to nearby living entities
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {

        // Off-hand use returns before any blight data is read, so only the main-hand stack can
        // start the ability.
        if (hand != InteractionHand.MAIN_HAND)
            return InteractionResultHolder.m_19098_(player.m_21120_(hand));
        // Without sneaking, right-click does nothing special.
        if (!player.m_6047_())
            return InteractionResultHolder.m_19098_(player.m_21120_(hand));
        // The client stops here. Flag changes, effects, damage and packets all happen on the
        // server, and clients learn of them through the packet sent at the end.
        if (level.f_46443_)
            return InteractionResultHolder.m_19090_(player.m_21120_(hand));

        IBlightData data = BlightDataCapability.get(player);
        // Without the capability there is nowhere to record the mode, so nothing is applied.
        if (data == null)
            return InteractionResultHolder.m_19100_(player.m_21120_(hand));

        // A second use while active, or during cooldown, goes to the final return. No effect is
        // refreshed and the tick counter is not reset.
        if (!data.isFlamereaverActive() && data.getFlamereaverCooldown() <= 0) {
            data.setFlamereaverActive(true);
            data.setFlamereaverTicks(400); // 20 seconds

            // Buffs via effects
            player.m_7292_(new MobEffectInstance(ModEffects.FLAMEREAVER_MODE.get(), 400, 0, false, false));
            // Amplifiers are zero-based, so 3 gives level IV and 8 gives level IX.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 400, 3, false, false));    // Strength IV
            player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 400, 8, false, false));  // Absorption IX
            // The effect is looked up by registry id at each activation. If that mod is absent,
            // nothing is added and activation continues.
            tryApplyOptionalEffect(player, "lycanitesmobs:rejuvenation", 400, 0);

            // Flaming particles and audio
            if (level instanceof ServerLevel sl) {
                // Particles are centred one block above the player's feet. The last four numbers
                // are the spread on each axis and the speed.
                sl.m_8767_(ParticleTypes.f_123813_,
                        player.m_20185_(), player.m_20186_() + 1, player.m_20189_(),
                        8, 0.8, 0.8, 0.8, 0.0);
                sl.m_8767_(ParticleTypes.f_123744_,
                        player.m_20185_(), player.m_20186_() + 1, player.m_20189_(),
                        20, 0.6, 0.6, 0.6, 0.05);
                // A null player argument means the sound goes to every nearby player, the user
                // included.
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_11983_,
                        SoundSource.PLAYERS, 2.0f, 0.7f);
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_12563_,
                        SoundSource.PLAYERS, 2.0f, 0.7f);
            }

            // AoE damage within 4 blocks
            level.m_45976_(LivingEntity.class, player.m_20191_().m_82400_(4.0))
                    .forEach(e -> { if (e != player) e.m_6469_(player.m_269291_().m_269425_(), 6.0f); });

            // Sync to the player and clients tracking them
            if (player instanceof ServerPlayer sp) {
                // The packet carries the entity id and the new active state, so each receiver can
                // mark that entity.
                FlamereaverPacket pkt = new FlamereaverPacket(player.m_19879_(), true);
                // The player is sent the packet on its own because tracking distribution reaches
                // the entity's watchers, not the entity itself.
                BlightNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> sp), pkt);
                BlightNetwork.CHANNEL.send(PacketDistributor.TRACKING_ENTITY.with(() -> player), pkt);
            }

            // Only a real activation reports success; every failed condition above falls through
            // to the last return.
            return InteractionResultHolder.m_19090_(player.m_21120_(hand));
        }
        return InteractionResultHolder.m_19100_(player.m_21120_(hand));
    }

    /**
     * Hit hook — damages the sword by 1; while Flamereaver is active,
     * the target receives 5 seconds of Wither V.
     */
    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Each hit costs one durability point. The callback runs only if the stack breaks,
        // signalling the break for the main-hand slot.
        stack.m_41622_(1, attacker, e -> e.m_21166_(EquipmentSlot.MAINHAND));

        // Only player attackers on the server are checked, so a mob holding this sword never
        // applies Wither.
        if (!attacker.m_9236_().f_46443_ && attacker instanceof Player player) {
            IBlightData data = BlightDataCapability.get(player);
            if (data != null && data.isFlamereaverActive()) {
                // Wither V (amplifier 4) for 5 seconds on target
                target.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 100, 4, false, true));
            }
        }
        // Returning true tells the caller the hit was handled.
        return true;
    }

    /**
     * No candidate stack is ever accepted as a repair material.
     */
    @Override
    public boolean m_6832_(ItemStack stack, ItemStack repairCandidate) { return false; }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        // The base tooltip lines come first. Then nine translation keys are added in a fixed
        // order, each with its own colour.
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("item.customblight.dawnmaker.desc1").m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_("item.customblight.dawnmaker.desc2").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("item.customblight.dawnmaker.desc3").m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237115_("item.customblight.dawnmaker.desc4").m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237115_("item.customblight.dawnmaker.desc5").m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237115_("item.customblight.dawnmaker.desc6").m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237115_("item.customblight.dawnmaker.desc7").m_130940_(ChatFormatting.YELLOW));
        tooltip.add(Component.m_237115_("item.customblight.dawnmaker.desc8").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("item.customblight.dawnmaker.desc9").m_130940_(ChatFormatting.DARK_RED));
    }

    /**
     * Any exception is swallowed, such as one thrown by the ResourceLocation constructor on a
     * malformed id, so a bad id never breaks activation.
     */
    private void tryApplyOptionalEffect(Player player, String effectId, int duration, int amp) {
        try {
            ResourceLocation rl = new ResourceLocation(effectId);
            MobEffect eff = ForgeRegistries.MOB_EFFECTS.getValue(rl);
            if (eff != null)
                player.m_7292_(new MobEffectInstance(eff, duration, amp, false, false));
        } catch (Exception ignored) {}
    }
}
