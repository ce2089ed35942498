/*
 * Implements a netherite-tier sword whose use action starts a channelled skill stored in the
 * holder's blight data, and whose tooltip and a static two-state predicate read that same data.
 * Using it in the main hand with energy ready and phase 0 sets phase 1, a 180-tick channel and the
 * player's current yaw and pitch. It then plays a sound, spawns particles and sends an
 * EnumaElishSyncPacket so the player's client copy of the data matches. getEaActivePredicate and
 * the tooltip only read the fields this class and the packet write.
 */
package com.cyvitec.blightmob;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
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

public class EnumaElishItem extends SwordItem {

    public EnumaElishItem() {
        // Tier NETHERITE with an attack bonus of 9 and speed -3.3; m_41503_ is given
        // Integer.MAX_VALUE.
        super(Tiers.NETHERITE, 9, -3.3F, new Item.Properties()
                .m_41503_(Integer.MAX_VALUE));
    }

    @Override
    public boolean isDamageable(ItemStack stack) {
        // Reports every stack of this item as not damageable, whatever its state.
        return false;
    }

    @Override
    public boolean m_6832_(ItemStack oldStack, ItemStack newStack) {
        return false;
    }


    /**
     * Returns only 1.0F or 0.0F. A null entity or an entity without blight data gives 0.0F, so
     * with no holder data the predicate stays in its default state.
     */
    public static float getEaActivePredicate(ItemStack stack, Level level,
                                              net.minecraft.world.entity.LivingEntity entity, int seed) {
        if (entity == null) return 0.0F;
        IBlightData data = BlightDataCapability.get(entity);
        if (data == null) return 0.0F;
        // Return 1.0 if energy is ready OR if skill is active (phase > 0)
        boolean active = data.isEaEnergyReady() || data.getEaSkillPhase() > 0;
        return active ? 1.0F : 0.0F;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(
            Level level, Player player, InteractionHand hand) {
        // Off-hand use returns m_19098_ with the unchanged stack before any data is read, so only
        // the main hand can start the skill.
        if (hand != InteractionHand.MAIN_HAND) {
            return InteractionResultHolder.m_19098_(player.m_21120_(hand));
        }
        // When f_46443_ is set the method returns before touching data, so the state change,
        // effects and packet below run only where that flag is clear.
        if (level.f_46443_) {
            return InteractionResultHolder.m_19090_(player.m_21120_(hand));
        }
        IBlightData data = BlightDataCapability.get(player);
        if (data == null) {
            return InteractionResultHolder.m_19100_(player.m_21120_(hand));
        }
        // Phase 0 + energy ready → activate skill
        if (data.isEaEnergyReady() && data.getEaSkillPhase() == 0) {
            // The guard above requires phase 0, so a second use while phase is above 0 falls
            // through to the final return. It cannot restart the channel or overwrite the saved
            // angles. 180 ticks is 9 s at 20 ticks per second.
            data.setEaSkillPhase(1);
            data.setEaChannelTicks(180);    // 9 sec
            data.setEaSnapshotYaw(player.m_146908_());
            data.setEaSnapshotPitch(player.m_146909_());

            // Sound & particle at activation
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    ModSounds.EA_ACTIVATE.get(), net.minecraft.sounds.SoundSource.PLAYERS, 2.0F, 1.0F);
            // Particles are only spawned on a ServerLevel: a burst of 30 and a burst of 20, both
            // one block above the player's feet.
            if (level instanceof net.minecraft.server.level.ServerLevel sl) {
                sl.m_8767_(net.minecraft.core.particles.ParticleTypes.f_123799_,
                        player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 30,
                        0.5, 0.8, 0.5, 0.08);
                sl.m_8767_(net.minecraft.core.particles.ParticleTypes.f_123810_,
                        player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 20,
                        0.4, 0.6, 0.4, 0.05);
            }

            // Sync active state to client
            if (player instanceof ServerPlayer sp) {
                // Uses the ten-argument constructor with literals 1 and 180 matching the values
                // just set. The shorter constructors would send 0 for channel ticks, stored damage
                // and last-hit damage and reset them on the client.
                EnumaElishSyncPacket pkt = new EnumaElishSyncPacket(
                        player.m_19879_(), data.getEaKillPoints(), data.getEaDamagePoints(),
                        data.isEaEnergyReady(), 1, data.getEaSnapshotYaw(), data.getEaSnapshotPitch(), 180,
                        data.getEaStoredDamage(), data.getEaLastHitDamage());
                // PacketDistributor.PLAYER sends the state only to the using player, not to others
                // tracking them.
                BlightNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> sp), pkt);
            }

            return InteractionResultHolder.m_19090_(player.m_21120_(hand));
        }
        // Energy not ready or a skill already running: m_19100_ with the stack unchanged.
        return InteractionResultHolder.m_19100_(player.m_21120_(hand));
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        // Base tooltip lines come first, then four fixed translation-key lines in gold, gray,
        // yellow and aqua.
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("item.customblight.enuma_elish.desc1")
                .m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_("item.customblight.enuma_elish.desc2")
                .m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("item.customblight.enuma_elish.desc3")
                .m_130940_(ChatFormatting.YELLOW));
        tooltip.add(Component.m_237115_("item.customblight.enuma_elish.desc4")
                .m_130940_(ChatFormatting.AQUA));

        // Read capability data safely (may be null on item tooltip context)
        if (level == null) return;
        // Values come from the f_91074_ of the client Minecraft instance, not from the stack, so
        // the numbers shown are that player's data. With no level, no f_91074_ or no data, only
        // the four fixed lines appear.
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;
        IBlightData data = BlightDataCapability.get(mc.f_91074_);
        if (data == null) return;

        float stored = data.getEaStoredDamage();
        // Formatted with Locale.ROOT to two decimals, so 7.5f shows as "7.50" with a dot whatever
        // the client locale.
        tooltip.add(Component.m_237110_("item.customblight.enuma_elish.desc5",
                String.format(java.util.Locale.ROOT, "%.2f", stored))
                .m_130940_(ChatFormatting.AQUA));

        int kills = data.getEaKillPoints();
        // The kill-point line turns green once energy is ready and is light purple otherwise.
        tooltip.add(Component.m_237110_("item.customblight.enuma_elish.desc6", kills)
                .m_130940_(data.isEaEnergyReady() ? ChatFormatting.GREEN : ChatFormatting.LIGHT_PURPLE));
    }
}
