package com.cyvitec.blightmob;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;

import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Inverted Spear — strips all effects from non-boss targets and kills
 * non-boss Blight mobs outright.
 * Has enchantment glint by default, no mending enchantment,
 * and cannot be enchanted with mending at the enchanting table/anvil.
 */
public class InvertedSpearItem extends SwordItem {

    public InvertedSpearItem() {
        // Durability is set explicitly to 1100. An attack speed of −2.6 on the player's base 4.0
        // gives 1.4 attacks per second.
        super(Tiers.NETHERITE, 15, -2.6F,
                new Item.Properties().m_41503_(1100));
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        // Keys desc1 to desc3 need entries in the language files.
        tooltip.add(Component.m_237115_("item.customblight.inverted_spear.desc1").m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237115_("item.customblight.inverted_spear.desc2").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("item.customblight.inverted_spear.desc3").m_130940_(ChatFormatting.GOLD));
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Computed once, so effect stripping and the blight kill agree on what counts as a boss.
        boolean boss = isBoss(target);

        if (!boss) {
            // Not a boss — strip all active effects
            target.m_21219_();
        }

        IBlightData data = BlightDataCapability.get(target);
        if (data != null && data.hasBlight() && !boss) {
            // Only non-boss blight mobs die outright; bosses keep their effects and take a normal
            // hit.
            target.m_6074_();
        }

        // The normal sword hit handling still runs after the stripping and the kill.
        return super.m_7579_(stack, target, attacker);
    }

    /**
     * Returns true if the entity qualifies as a boss.
     *
     * Checks in order:
     * 1. Hard-coded instanceof (Wither, Ender Dragon)
     * 2. forge:bosses entity type tag
     * 3. isBoss NBT persistent data flag
     * 4. Exact entity ID match ({@code mod_id:entity_name}) against Config.bossList
     * 5. Class-name substring match — any entry in Config.bossList whose name
     *    portion (everything after the colon) appears in the entity's full Java
     *    class name (lower-cased) is treated as a boss.
     *    Only entries that contain {@code ':'} are used in this step.
     */
    public static boolean isBoss(LivingEntity entity) {
        // 1. Built-in vanilla bosses
        if (entity instanceof WitherBoss || entity instanceof EnderDragon) {
            // The checks run in order and stop at the first match.
            return true;
        }

        // 2. Forge bosses entity type tag
        if (entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_,
                new ResourceLocation("forge", "bosses")))) {
            return true;
        }

        // 3. Persistent entity data flag
        if (entity.getPersistentData().m_128471_("isBoss")) {
            return true;
        }

        // 4. Exact entity ID match against Config.bossList ("mod_id:path" format)
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        if (id != null && Config.bossList.contains(id.toString())) {
            return true;
        }

        // 5. Class-name substring match.
        //    We extract the path portion of every "namespace:path" entry that
        //    contains a colon and check whether that path string appears anywhere
        //    in the lower-cased Java class name of the entity instance.  Entries
        //    without a colon are skipped.
        String className = entity.getClass().getName().toLowerCase();
        // The match is broad: "somemod:golem" makes any class whose name contains "golem" a boss,
        // and an entry ending in a colon gives an empty name that matches every entity.
        for (String entry : Config.bossList) {
            int colon = entry.indexOf(':');
            // Entries without a colon match neither here nor in step 4, since a registry id string
            // always contains one.
            if (colon >= 0) {
                String mobName = entry.substring(colon + 1).toLowerCase();
                if (className.contains(mobName)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public boolean m_6832_(ItemStack stack, ItemStack repairCandidate) {
        // Only a blight core repairs this item.
        return repairCandidate.m_41720_() == ModItems.BLIGHT_CORE.get();
    }

    @Override
    public boolean m_8120_(ItemStack stack) {
        // Always enchantable; Mending is blocked by the two overrides below.
        return true;
    }

    @Override
    public int m_6473_() {
        // Same enchantability as netherite; "no mending" is enforced via
        // canApplyAtEnchantingTable and isBookEnchantable
        return Tiers.NETHERITE.m_6601_();
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // No Mending enchantment at enchanting table
        if (isMendingEnchant(enchantment)) {
            return false;
        }
        return super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        // Also prevent mending from being applied via anvil
        Map<Enchantment, Integer> enchants = EnchantmentHelper.m_44831_(book);
        // Any mending enchantment on the book rejects the whole book, even if it also carries
        // other enchantments.
        for (Enchantment e : enchants.keySet()) {
            if (isMendingEnchant(e)) {
                return false;
            }
        }
        return super.isBookEnchantable(stack, book);
    }

    /** Checks if an enchantment is mending. */
    private boolean isMendingEnchant(Enchantment enchantment) {
        // A null enchantment is treated as not mending.
        if (enchantment == null) return false;
        if (enchantment == Enchantments.f_44962_) return true;
        // Also check registry name in case of modded mending variants
        ResourceLocation key = ForgeRegistries.ENCHANTMENTS.getKey(enchantment);
        // Matches on a path substring, so any enchantment whose path contains "mending" is
        // refused, whatever its namespace.
        return key != null && key.m_135815_().toLowerCase().contains("mending");
    }
}
