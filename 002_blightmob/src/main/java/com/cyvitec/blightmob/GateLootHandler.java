package com.cyvitec.blightmob;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootTableReference;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Injects Gate Key enchantment books into the vanilla End City treasure chest.
 *
 * Injection method: addPool() with the loot_table reference as entry.
 *
 * A synthetic LootPool is added to the host table whose entry is a reference to
 * our injection table, which itself contains the actual enchanted book item.
 *
 * How it works:
 *   1. When End City treasure loads, we receive it via LootTableLoadEvent.
 *   2. We call event.getTable().addPool(pool) where pool contains a LootTableReference
 *      entry pointing to our injection table.
 *   3. Each pool rolls independently with its own chance condition.
 *
 * Each pool rolls once.
 *
 * Drop chances per chest:
 *   - No Mercy Book:              20%
 *   - Auto-Mending Book:          20%
 *   - True Noble Phantasms Book:  20%
 *   - Shadow Clone Book:           8%
 */
@Mod.EventBusSubscriber(modid = "customblight")
public class GateLootHandler {

    private static final ResourceLocation END_CITY =
            new ResourceLocation("minecraft", "chests/end_city_treasure");

    @SubscribeEvent
    public static void onLootTableLoad(LootTableLoadEvent event) {
        // This fires for every loot table that loads; all other tables pass through untouched.
        if (!event.getName().equals(END_CITY)) { return; }

        // Each pool rolls on its own. The chance of none of the four books is 0.8 × 0.8 × 0.8 ×
        // 0.92 ≈ 0.47, so about 53% of chests get at least one.
        injectPool(event, new ResourceLocation("customblight", "inject/no_mercy_book"),             "no_mercy_pool",              0.20f);
        injectPool(event, new ResourceLocation("customblight", "inject/auto_mending_book"),         "auto_mending_pool",           0.20f);
        injectPool(event, new ResourceLocation("customblight", "inject/true_noble_phantasms_book"), "true_noble_phantasms_pool",  0.20f);
        injectPool(event, new ResourceLocation("customblight", "inject/shadow_clone_book"),         "shadow_clone_pool",           0.08f);
    }

    /**
     * Builds and attaches a new pool containing a LootTableReference entry that
     * points to {@code tableRef}.  The pool uses a random-chance gate so the
     * item only drops when the roll succeeds.
     */
    private static void injectPool(LootTableLoadEvent event,
                                   ResourceLocation tableRef,
                                   String poolName,
                                   float chance) {
        // Pool names must differ within the table, and tableRef must name an existing loot table.
        LootPool pool = LootPool.m_79043_()
                .name(poolName)
                .m_165133_(ConstantValue.m_165692_(1f))
                .m_79076_(LootTableReference.m_79776_(tableRef))
                .m_79080_(LootItemRandomChanceCondition.m_81927_(chance))
                .m_79082_();

        event.getTable().addPool(pool);
    }
}
