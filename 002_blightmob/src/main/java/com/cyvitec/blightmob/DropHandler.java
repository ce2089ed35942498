/*
 * A Forge event listener that changes item and experience drops for entities whose blight data
 * reports blight. Two handlers share the event's drop list in priority order. The HIGHEST one adds
 * a chance-based core fragment and a configured item, and the LOWEST one trims every core entry
 * down to a single item. A third handler replaces the experience amount according to blight type.
 * Clones of type BLACK_CLONE get no items and zero experience.
 */
package com.cyvitec.blightmob;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;

import java.util.Iterator;
import java.util.Random;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class DropHandler {

    /**
     * A single Random is shared by all three handlers and spawnDrop.
     */
    private final Random random = new Random();

    // HIGHEST — runs first, adds our drops to the event list
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onDrop(LivingDropsEvent evt) {
        LivingEntity entity = evt.getEntity();
        IBlightData data = BlightDataCapability.get(entity);
        // Entities without the capability, or without blight, keep their normal drops.
        if (data == null || !data.hasBlight()) return;

        // ── Blight Clone — no drops ───────────────────────────────────────────
        if ("BLACK_CLONE".equals(data.getBlightType())) {
            // Clearing also removes the entity's ordinary drops. The cleanup handler returns early
            // for this type and adds nothing back.
            evt.getDrops().clear();
            return;
        }

        // ── Blight Core Fragment ──────────────────────────────────────────────
        // Only drops if ModItems.BLIGHT_CORE is set
        if (ModItems.BLIGHT_CORE != null) {
            int lootingLevel = evt.getLootingLevel();
            // Base chance: 3%, +1.5% per looting level
            float dropChance = 0.03f + (lootingLevel * 0.015f);
            if (random.nextFloat() < dropChance) {
                spawnDrop(evt, entity, new ItemStack(ModItems.BLIGHT_CORE.get(), 1));
            }
        }

        // ── Hidden Scroll ─────────────────────────────────────────────────────
        if (Config.dropScroll
                && !Config.dropItemId.isEmpty()
                && Config.dropScrollCount > 0
                && random.nextDouble() < Config.dropItemChance) {
            Item item = ForgeRegistries.ITEMS.getValue(
                    new ResourceLocation(Config.dropItemId));
            // If the registry lookup returns null, no drop is added.
            if (item != null) {
                spawnDrop(evt, entity, new ItemStack(item, Config.dropScrollCount));
            }
        }
    }

    // LOWEST — runs last, keeps at most one Blight Core drop with a count of 1
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onDropCleanup(LivingDropsEvent evt) {
        LivingEntity entity = evt.getEntity();
        IBlightData data = BlightDataCapability.get(entity);
        if (data == null || !data.hasBlight()) return;
        if ("BLACK_CLONE".equals(data.getBlightType())) return;
        // Core stacks from any source count here, not just those added by onDrop.
        if (ModItems.BLIGHT_CORE == null) return;

        // For example, drops of core ×3 then core ×1 leave one core ×1. The first stack is cut to
        // 1 and the second is removed.
        boolean foundOne = false;
        Iterator<ItemEntity> iter = evt.getDrops().iterator();
        while (iter.hasNext()) {
            ItemEntity ie = iter.next();
            // Items are matched by identity, so stack data is not compared.
            if (ie.m_32055_().m_41720_() == ModItems.BLIGHT_CORE.get()) {
                if (!foundOne) {
                    // Keep first one, set count to 1
                    ie.m_32055_().m_41764_(1);
                    foundOne = true;
                } else {
                    // Remove any extras beyond the first
                    iter.remove();
                }
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onXpDrop(LivingExperienceDropEvent evt) {
        LivingEntity entity = evt.getEntity();
        IBlightData data = BlightDataCapability.get(entity);
        if (data == null || !data.hasBlight()) return;

        if ("BLACK_CLONE".equals(data.getBlightType())) {
            evt.setDroppedExperience(0);
            return;
        }

        String type = data.getBlightType();
        // Any type starting with "ULTRA" gets the fixed configured amount, with no randomness.
        if (type.startsWith("ULTRA")) {
            evt.setDroppedExperience(Config.ultraXpDrop);
            return;
        }

        int min = Config.xpMin;
        int max = Config.xpMax;
        // For example, min 10 and max 20 give nextInt(11), so XP falls between 10 and 20
        // inclusive. When max is at or below min, XP is just min.
        int xp = min + (max > min ? random.nextInt(max - min + 1) : 0);
        evt.setDroppedExperience(xp);
    }

    private void spawnDrop(LivingDropsEvent evt, LivingEntity entity, ItemStack stack) {
        ItemEntity drop = new ItemEntity(
                entity.m_9236_(),
                entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                stack);
        // Small Gaussian jitter spreads the item out horizontally, and the extra 0.2 pops it
        // upward.
        drop.m_20334_(
                random.nextGaussian() * 0.05,
                random.nextGaussian() * 0.05 + 0.2,
                random.nextGaussian() * 0.05);
        // Adding the item to the event list, rather than spawning it directly, lets the game spawn
        // it with the other drops and lets the LOWEST handler see it.
        evt.getDrops().add(drop);
    }
}
