package com.cyvitec.blightmob;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;

import java.util.Iterator;
import java.util.Random;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Drop and XP rules for blighted mobs.
 *
 *   • Black Clone (blightType == "BLACK_CLONE") → no item drops and no XP.
 *   • All other blighted mobs → normal drop table plus a small chance to drop
 *     a Blight Core and an optional configured item; XP is set to a random
 *     amount between Config.xpMin and Config.xpMax.
 */
public class DropHandler {

    /**
     * One generator shared by the core roll, the config-item roll, the XP roll and the drop
     * spread.
     */
    private final Random random = new Random();

    // ── Drop table ────────────────────────────────────────────────────────────

    /**
     * Adds a Blight Core (looting-scaled chance) and the optional config item
     * to the drops of blighted mobs; clears all drops of a Black Clone.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onDrop(LivingDropsEvent event) {
        EntityLivingBase entity = event.getEntityLiving();
        IBlightData data = BlightDataCapability.get(entity);
        // Mobs without the capability or without blight keep their drops and XP untouched, in all
        // three handlers.
        if (data == null || !data.hasBlight()) return;

        // Black Clone: absolutely no item drops
        if ("BLACK_CLONE".equals(data.getBlightType())) {
            // onDropCleanup also skips Black Clones, so this clear is the only drop handling they
            // get from this class.
            event.getDrops().clear();
            return;
        }

        int looting = event.getLootingLevel();
        // Looting 0 gives 3%, looting 3 gives 0.03 + 0.045 = 7.5%.
        float blightChance = 0.03f + looting * 0.015f;
        if (random.nextFloat() < blightChance) {
            spawnDrop(event, entity, new ItemStack(ModItems.BLIGHT_CORE, 1));
        }

        // Optional configurable drop — gated by dropItem toggle, itemId must not be blank
        if (Config.dropItem && !Config.dropItemId.isEmpty() && Config.dropItemCount > 0
                && random.nextDouble() < Config.dropItemChance) {
            // Only a non-null registry result is dropped, as one stack of dropItemCount items.
            Item item = ForgeRegistries.ITEMS.getValue(
                    new ResourceLocation(Config.dropItemId));
            if (item != null) {
                spawnDrop(event, entity, new ItemStack(item, Config.dropItemCount));
            }
        }
    }

    /**
     * LOWEST priority cleanup: only the first Blight Core in the drop list
     * survives, capped to a count of 1; any further cores are removed.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onDropCleanup(LivingDropsEvent event) {
        EntityLivingBase entity = event.getEntityLiving();
        IBlightData data = BlightDataCapability.get(entity);
        if (data == null || !data.hasBlight()) return;
        if ("BLACK_CLONE".equals(data.getBlightType())) return;

        // Runs at LOWEST so it sees cores added by this class and by any other handler. The first
        // core in list order is kept, whatever its source.
        boolean foundOne = false;
        Iterator<EntityItem> iter =
                event.getDrops().iterator();
        while (iter.hasNext()) {
            EntityItem ei = iter.next();
            ItemStack stack = ei.func_92059_d();
            if (stack.func_77973_b() == ModItems.BLIGHT_CORE) {
                if (!foundOne) {
                    // Keep the first core but always cap to 1
                    if (stack.func_190916_E() > 1) stack.func_190920_e(1);
                    foundOne = true;
                } else {
                    iter.remove();
                }
            }
        }
    }

    // ── XP ────────────────────────────────────────────────────────────────────

    /**
     * XP rules:
     *  - Black Clone: no XP.
     *  - All other blighted mobs: random amount between Config.xpMin and Config.xpMax.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onXpDrop(LivingExperienceDropEvent event) {
        EntityLivingBase entity = event.getEntityLiving();
        IBlightData data = BlightDataCapability.get(entity);
        if (data == null || !data.hasBlight()) return;

        if ("BLACK_CLONE".equals(data.getBlightType())) {
            event.setDroppedExperience(0);
            return;
        }
        int min = Config.xpMin;
        int max = Config.xpMax;
        // With xpMin 5 and xpMax 10, nextInt(6) gives 5 to 10. When xpMax is not above xpMin the
        // result is exactly xpMin. LOWEST priority lets this value replace XP set by earlier
        // handlers.
        int xp = min + (max > min ? random.nextInt(max - min + 1) : 0);
        event.setDroppedExperience(xp);
    }

    // ── Helper ────────────────────────────────────────────────────────────────

    private void spawnDrop(LivingDropsEvent event, EntityLivingBase entity, ItemStack stack) {
        EntityItem drop = new EntityItem(entity.field_70170_p, entity.field_70165_t, entity.field_70163_u,
                entity.field_70161_v, stack);
        // Each axis gets a Gaussian spread of 0.05, and field_70181_x also gets a fixed +0.2.
        drop.field_70159_w = random.nextGaussian() * 0.05;
        drop.field_70181_x = random.nextGaussian() * 0.05 + 0.2;
        drop.field_70179_y = random.nextGaussian() * 0.05;
        event.getDrops().add(drop);
    }
}
