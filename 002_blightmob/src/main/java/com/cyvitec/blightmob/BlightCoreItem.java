/*
 * An item that, when used, launches a LargeFireball from a point 1.5 look-lengths ahead of the
 * player, tags it, records it with ModAdvancements and takes one from the stack unless
 * player.m_150110_().f_35937_ is set. It also serves as fuel and adds two tooltip lines.
 */
package com.cyvitec.blightmob;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BlightCoreItem extends Item {

    private static final float EXPLOSION_POWER = 10f;
    private static final int BURN_TIME = 40000;

    public BlightCoreItem() {
        super(new Item.Properties().m_41487_(16));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // The fireball is spawned only where level.f_46443_ is false; the other side just returns
        // the holder.
        if (!level.f_46443_) {
            Vec3 look = player.m_20154_();

            double ox = player.m_20185_() + look.f_82479_ * 1.5;
            double oy = player.m_20188_() + look.f_82480_ * 1.5;
            double oz = player.m_20189_() + look.f_82481_ * 1.5;

            LargeFireball fireball = new LargeFireball(
                    level, player,
                    look.f_82479_, look.f_82480_, look.f_82481_,
                    (int) EXPLOSION_POWER
            );

            fireball.m_6034_(ox, oy, oz);
            // Marks the fireball under the BlightCoreFireball key in its persistent data, so it
            // can be recognised by that key later.
            fireball.getPersistentData().m_128379_("BlightCoreFireball", true);
            level.m_7967_(fireball);
            // Called after m_7967_; it pairs the fireball's m_19879_() with the thrower's
            // m_20148_().
            ModAdvancements.registerBlightFireball(fireball.m_19879_(), player.m_20148_());

            if (!player.m_150110_().f_35937_) stack.m_41774_(1);
        }

        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public int getBurnTime(ItemStack itemStack, @Nullable RecipeType<?> recipeType) {
        // The burn time is the same for any recipe type, including null.
        return BURN_TIME;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        // Two translated lines are appended after whatever super adds, the first yellow and the
        // second gray.
        tooltip.add(Component.m_237115_("item.customblight.blight_core.desc1").m_130940_(ChatFormatting.YELLOW));
        tooltip.add(Component.m_237115_("item.customblight.blight_core.desc2").m_130940_(ChatFormatting.GRAY));
    }
}
