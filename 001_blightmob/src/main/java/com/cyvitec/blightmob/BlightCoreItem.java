/*
 * Defines an item that stacks to 16, launches a large fireball from in front of the player's head
 * when used, and also serves as long-lasting furnace fuel. The work of a use happens only on the
 * server. There the fireball is aimed along the look vector, tagged and spawned, and then handed
 * to ModAdvancements by entity id and player UUID before one item is consumed.
 */
package com.cyvitec.blightmob;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityLargeFireball;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlightCoreItem extends Item {
    /**
     * Furnace burn time in ticks; at 200 ticks per smelted item this covers 200 items.
     */
    private static final int BURN_TIME = 40000;

    // 화염구 stats
    private static final float EXPLOSION_POWER = 10.0F;

    public BlightCoreItem() {
        setRegistryName("customblight", "blight_core");
        func_77655_b("customblight.blight_core");
        func_77637_a(ModItems.BLIGHT_TAB);
        func_77625_d(16);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (!world.field_72995_K) {
            // 플레이어 시선 방향으로 발사
            Vec3d look = player.func_70040_Z();

            // 머리 앞 1.5블록에서 스폰
            double ox = player.field_70165_t + look.field_72450_a * 1.5;
            // The spawn height starts at the eye rather than the feet; looking straight ahead puts
            // the fireball 1.5 blocks in front at eye level.
            double oy = player.field_70163_u + player.func_70047_e() + look.field_72448_b * 1.5;
            double oz = player.field_70161_v + look.field_72449_c * 1.5;

            EntityLargeFireball fireball = new EntityLargeFireball(
                    world, player, look.field_72450_a, look.field_72448_b, look.field_72449_c);
            fireball.func_70107_b(ox, oy, oz);
            // Explosion strength is stored as an integer, so the float constant is truncated; 10.0
            // stays 10.
            fireball.field_92057_e = (int) EXPLOSION_POWER;
            // 추적 관리 NBT 태그
            fireball.getEntityData().func_74757_a("BlightCoreFireball", true);
            world.func_72838_d(fireball);

            // 화염구 추적 등록
            ModAdvancements.registerBlightFireball(fireball.func_145782_y(), player.func_110124_au());

            // Creative players keep the item.
            if (!player.field_71075_bZ.field_75098_d) stack.func_190918_g(1);
        }
        // On the client this also reports success, without spawning anything.
        return new ActionResult<>(
                EnumActionResult.SUCCESS, stack);
    }

    @Override
    public int getItemBurnTime(ItemStack itemStack) {
        return BURN_TIME;
    }


    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        super.func_77624_a(stack, world, tooltip, flag);
        // Adds two localized description lines below the default tooltip.
        tooltip.add(TextFormatting.YELLOW.toString()
                + I18n.func_135052_a("item.customblight.blight_core.desc1"));
        tooltip.add(TextFormatting.GRAY.toString()
                + I18n.func_135052_a("item.customblight.blight_core.desc2"));
    }
}
