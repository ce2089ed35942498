package com.cyvitec.blightmob;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;

/**
 * The Gate Key. Held in use (right-click in the main hand) it lets GateKeyHandler fire its volleys;
 * every shot costs durability, repaired with a gold ingot. As a sword it takes sword enchantments,
 * whose damage bonus GateArrowEntity adds to each shot.
 */
public class GateKeyItem extends SwordItem {

    private static final int MAX_DAMAGE   = 1000;
    /**
     * 72000 ticks is an hour at 20 ticks per second, so a use lasts as long as the button is held
     * in practice.
     */
    private static final int USE_DURATION = 72000;

    public GateKeyItem() {
        super(Tiers.GOLD, 3, -2.4F, new Item.Properties().m_41503_(MAX_DAMAGE));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Off-hand right-clicks return without starting a use, so only the main hand fires.
        if (hand != InteractionHand.MAIN_HAND) return InteractionResultHolder.m_19098_(stack);
        // keep the key in use while the button is held
        player.m_6672_(hand);
        return InteractionResultHolder.m_19090_(stack);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return USE_DURATION;
    }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        return repair.m_41720_() == Items.f_42417_;
    }
}
