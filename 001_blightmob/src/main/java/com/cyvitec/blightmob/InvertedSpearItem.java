/*
 * Defines a sword with its own tool material. On a hit it strips potion effects from non-boss
 * targets and instantly kills blighted non-boss targets. The hit logic depends on the public
 * isBoss check and on the blight capability. Enchanting rules block anything mending-like, and
 * repair takes a Blight Core.
 */
package com.cyvitec.blightmob;

import com.cyvitec.blightmob.capability.BlightDataCapability;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class InvertedSpearItem extends ItemSword {

    /**
     * Harvest level 4, 520 uses, efficiency 9.0, attack damage 15.0 and enchantability 16;
     * ItemSword adds its own base on top of the material's damage.
     */
    public static final Item.ToolMaterial MATERIAL = EnumHelper.addToolMaterial(
            "INVERTED_SPEAR", 4, 520, 9.0f, 15.0f, 16);

    public InvertedSpearItem() {
        super(MATERIAL);
        this.setRegistryName("customblight", "inverted_spear");
        this.func_77655_b("customblight.inverted_spear");
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        super.func_77624_a(stack, world, tooltip, flag);
        tooltip.add(TextFormatting.AQUA.toString()
                + I18n.func_135052_a("item.customblight.inverted_spear.desc1"));
        tooltip.add(TextFormatting.RED.toString()
                + I18n.func_135052_a("item.customblight.inverted_spear.desc2"));
        tooltip.add(TextFormatting.GOLD.toString() + "Deals +40% damage against bosses");
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        boolean boss = isBoss(target);

        // Strip active potion effects from non-bosses
        if (!boss) {
            target.func_70674_bp();
        }

        // Blight consumption for non-bosses
        if (BlightDataCapability.hasBlight(target) && !boss) {
            // Setting health to zero and calling the death handler directly kills the target
            // without any damage calculation, so armour and resistance play no part.
            target.func_70606_j(0.0f);
            target.func_70645_a(DamageSource.field_76377_j);
        }

        // Also runs after an instant kill, so the normal sword wear still applies to the stack.
        return super.func_77644_a(stack, target, attacker);
    }

    public boolean func_77616_k(ItemStack stack) {
        return true;
    }

    /**
     * Takes enchantability from MATERIAL, which gives 16.
     */
    public int func_77619_b() {
        return MATERIAL.func_77995_e();
    }

    public boolean isValidRepairItem(ItemStack toRepair, ItemStack repair) {
        return repair.func_77973_b() == ModItems.BLIGHT_CORE;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        if (isMendingEnchant(enchantment)) return false;
        return super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        for (Enchantment e : EnchantmentHelper
                .func_82781_a(book).keySet()) {
            if (isMendingEnchant(e)) return false;
        }
        return super.isBookEnchantable(stack, book);
    }

    /**
     * Withers and dragons always count. Otherwise the registry key is looked up in
     * Config.bossList. After that, each "namespace:name" entry is tried as a substring of the
     * lowercased fully qualified class name, so "mod:golem" matches any class whose package or
     * name contains "golem".
     */
    public static boolean isBoss(EntityLivingBase entity) {
        if (entity instanceof EntityWither) return true;
        if (entity instanceof EntityDragon)  return true;
        ResourceLocation id = EntityList.func_191301_a(entity);
        if (id != null && Config.bossList.contains(id.toString())) return true;
        String className = entity.getClass().getName();
        for (String entry : Config.bossList) {
            if (entry.contains(":")) {
                String mobName = entry.substring(entry.indexOf(':') + 1).toLowerCase();
                if (className.toLowerCase().contains(mobName)) return true;
            }
        }
        return false;
    }

    /**
     * Matches on the registry path, so any enchantment from any namespace whose path contains
     * "mending" is excluded; enchantments with no key pass.
     */
    private boolean isMendingEnchant(Enchantment enchantment) {
        if (enchantment == null) return false;
        ResourceLocation key = Enchantment.field_185264_b.func_177774_c(enchantment);
        if (key == null) return false;
        return key.func_110623_a().toLowerCase().contains("mending");
    }
}
