/*
 * A sword-based weapon whose behaviour depends on per-entity state held in the IBlightData
 * capability. A "spinning" model property reads that state, or the client's NunchakuAttackHandler
 * timer, to choose between model variants. Left clicks on entities only proceed while the data
 * reports spinning, and each hit landed on the server raises the stored combo power. Main-hand
 * attribute modifiers are built here rather than taken from the superclass, with a bonus that
 * grows with the Spinning Fury enchantment level, and some sweep and combo enchantments are
 * refused at the enchanting table.
 */
package com.cyvitec.blightmob;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;
import com.cyvitec.blightmob.client.NunchakuAttackHandler;
import com.cyvitec.blightmob.enchantment.EnchantmentSpinningFury;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentSweepingEdge;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class NunchakuItem extends ItemSword {

    /**
     * Created once, when the class loads; getAttributeModifiers below does not call super, so the
     * main-hand modifiers come from that method rather than from this material.
     */
    public static final Item.ToolMaterial MATERIAL = EnumHelper.addToolMaterial(
            "NUNCHAKU", 4, 800, 9.0f, 7.0f, 15);

    public NunchakuItem() {
        super(MATERIAL);
        this.setRegistryName("customblight", "nunchaku");
        func_77655_b("customblight.nunchaku");
        func_77637_a(ModItems.BLIGHT_TAB);

        // Returns 0, 1 or 2 for model overrides. For the client's own player, 0 is returned until
        // spinModelTimer reaches SPIN_MODEL_DELAY, then 2 if func_70093_af() is true and 1
        // otherwise; any other entity gets 1 only when its capability reports spinning, never 2.
        func_185043_a(new ResourceLocation("customblight", "spinning"), new IItemPropertyGetter() {
            @SideOnly(Side.CLIENT)
            public float func_185085_a(ItemStack stack, @Nullable World worldIn, @Nullable EntityLivingBase entityIn) {
                if (entityIn == null) return 0f;
                // This is an identity comparison, so only the exact stack object held through
                // func_184614_ca() gets a non-zero value.
                if (entityIn.func_184614_ca() != stack) return 0f;
                Minecraft mc = Minecraft.func_71410_x();
                if (mc.field_71439_g != null && entityIn == mc.field_71439_g) {
                    if (NunchakuAttackHandler.spinModelTimer < NunchakuAttackHandler.SPIN_MODEL_DELAY) {
                        return 0f;
                    }
                    return mc.field_71439_g.func_70093_af() ? 2.0f : 1.0f;
                }
                IBlightData data = BlightDataCapability.get(entityIn);
                return (data != null && data.isNunchakuSpinning()) ? 1.0f : 0f;
            }
        });
    }

    @Override
    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
        // A new map is built on every call, and every slot other than MAINHAND gets it empty.
        Multimap<String, AttributeModifier> multimap = HashMultimap.create();
        if (slot == EntityEquipmentSlot.MAINHAND) {
            multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(),
                    new AttributeModifier(field_111210_e, "Weapon modifier", 5.0, 0));
            double attackSpeedBonus = 0.0;
            if (ModEnchantments.SPINNING_FURY != null) {
                int furyLevel = EnchantmentHelper.func_77506_a(ModEnchantments.SPINNING_FURY, stack);
                if (furyLevel > 0) {
                    // The bonus is added to -0.72, so with level 2 the amount becomes -0.72 + 2 *
                    // SPEED_PER_LEVEL; the null check covers SPINNING_FURY not being set.
                    attackSpeedBonus = furyLevel * EnchantmentSpinningFury.SPEED_PER_LEVEL;
                }
            }
            multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(),
                    new AttributeModifier(field_185050_h, "Weapon modifier", -0.72 + attackSpeedBonus, 0));
        }
        return multimap;
    }

    @Override
    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {
        IBlightData data = BlightDataCapability.get(player);
        boolean isSpinning = (data != null && data.isNunchakuSpinning());
        if (!isSpinning) {
            player.field_82175_bq = false;
            return true;
        }
        return false;
    }

    @Override
    public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack stack) {
        if (entityLiving instanceof EntityPlayer) {
            BlightDataCapability.get(entityLiving);
        }
        return true;
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        stack.func_77972_a(1, attacker);
        // Knockback strength is -(level + 1) * 0.1: a result of 0 from func_77501_a gives -0.1,
        // and 2 gives -0.3. The yaw in degrees is turned into radians by multiplying by pi/180.
        int kb = EnchantmentHelper.func_77501_a(attacker) + 1;
        target.func_70653_a(attacker, -kb * 0.1F,
                MathHelper.func_76126_a(attacker.field_70177_z * 0.017453292F),
                -MathHelper.func_76134_b(attacker.field_70177_z * 0.017453292F));
        // Combo power is only changed on the server side and rises by 0.1 per hit, with no upper
        // limit applied here.
        if (attacker instanceof EntityPlayer && !attacker.field_70170_p.field_72995_K) {
            IBlightData data = BlightDataCapability.get(attacker);
            if (data != null) {
                data.setNunchakuComboPower(data.getNunchakuComboPower() + 0.1F);
            }
        }
        return true;
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // Returns false in every case, so changes to the held stack do not replay the re-equip
        // animation.
        return false;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Refuses sweeping edge by type, one enchantment by registry name, and any enchantment
        // class whose name contains "SwifterSlash". A null registry name becomes "", which matches
        // none of these and falls through to super.
        if (enchantment instanceof EnchantmentSweepingEdge) return false;
        String regName = enchantment.getRegistryName() != null
                ? enchantment.getRegistryName().toString() : "";
        if (regName.equals("mujmajnkraftsbettersurvival:combo")) return false;
        if (enchantment.getClass().getName().contains("SwifterSlash")
                || enchantment.getClass().getName().contains("SwifterSlashes")) return false;
        return super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public boolean func_179218_a(ItemStack stack, World worldIn, IBlockState state, BlockPos pos, EntityLivingBase entityLiving) {
        // Blocks for which func_185887_b returns 0.0F leave the stack untouched; any other block
        // costs func_77972_a with 2.
        if (state.func_185887_b(worldIn, pos) != 0.0F) {
            stack.func_77972_a(2, entityLiving);
        }
        return true;
    }

    @Override
    public boolean canDestroyBlockInCreative(World world, BlockPos pos, ItemStack stack, EntityPlayer player) {
        // Always false, so a player in creative mode cannot break blocks while holding it.
        return false;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        // Appends five translated lines after the superclass tooltip, each prefixed with its
        // colour code; the keys desc through desc5 need lang entries.
        super.func_77624_a(stack, world, tooltip, flag);
        String aqua = TextFormatting.AQUA.toString();
        String gray = TextFormatting.GRAY.toString();
        String gold = TextFormatting.GOLD.toString();
        String green = TextFormatting.GREEN.toString();
        tooltip.add(aqua + I18n.func_135052_a("item.customblight.nunchaku.desc", new Object[0]));
        tooltip.add(gray + I18n.func_135052_a("item.customblight.nunchaku.desc2", new Object[0]));
        tooltip.add(green + I18n.func_135052_a("item.customblight.nunchaku.desc3", new Object[0]));
        tooltip.add(gold + I18n.func_135052_a("item.customblight.nunchaku.desc4", new Object[0]));
        tooltip.add(aqua + I18n.func_135052_a("item.customblight.nunchaku.desc5", new Object[0]));
    }
}
