package com.cyvitec.blightmob;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/**
 * The Gate Key. Held in use (right-click in the main hand) it lets GateKeyHandler fire its volleys;
 * every shot costs durability, repaired with a gold ingot.
 */
public class GateKeyItem extends Item {

    /**
     * At one durability a shot, a fresh key lasts 1000 shots.
     */
    private static final int MAX_DAMAGE   = 1000;
    /**
     * 72000 ticks is an hour at 20 ticks a second, so use does not end on its own while the button
     * is held.
     */
    private static final int USE_DURATION = 72000;

    public GateKeyItem() {
        setRegistryName("customblight", "gate_key");
        func_77655_b("customblight.gate_key");
        func_77637_a(ModItems.BLIGHT_TAB);
        func_77625_d(1);
        func_77656_e(MAX_DAMAGE);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        // An off-hand key does nothing, and PASS lets the game try the other hand instead.
        if (hand != EnumHand.MAIN_HAND) return new ActionResult<>(EnumActionResult.PASS, stack);
        // keep the key in use while the button is held
        player.func_184598_c(hand);
        return new ActionResult<>(EnumActionResult.SUCCESS, stack);
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return USE_DURATION;
    }

    @Override
    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
        return repair.func_77973_b() == Items.field_151043_k;
    }
}
