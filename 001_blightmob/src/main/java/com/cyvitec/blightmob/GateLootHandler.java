/*
 * Adds three extra pools to the vanilla End City treasure chest table as it loads, and each pool
 * may roll one injected loot table. onLootTableLoad filters by table name and calls injectPool
 * once per injected table. Each pool is independent, with its own chance check.
 */
package com.cyvitec.blightmob;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.LootEntry;
import net.minecraft.world.storage.loot.LootEntryTable;
import net.minecraft.world.storage.loot.LootPool;
import net.minecraft.world.storage.loot.RandomValueRange;
import net.minecraft.world.storage.loot.conditions.LootCondition;
import net.minecraft.world.storage.loot.conditions.RandomChance;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "customblight")
public class GateLootHandler {

    private static final ResourceLocation END_CITY =
            new ResourceLocation("minecraft", "chests/end_city_treasure");

    private static final ResourceLocation GATE_POWER_TABLE =
            new ResourceLocation("customblight", "inject/gate_power_book");

    private static final ResourceLocation GATE_ARMOR_PIERCE_TABLE =
            new ResourceLocation("customblight", "inject/gate_armor_pierce_book");

    private static final ResourceLocation GATE_FIRE_RATE_TABLE =
            new ResourceLocation("customblight", "inject/gate_fire_rate_book");

    /**
     * Applied per pool, so each book table has a 20% chance per chest. The chance of getting none
     * is 0.8 × 0.8 × 0.8 = 0.512, so about 49% of chests get at least one.
     */
    private static final float SPAWN_CHANCE = 0.20f;

    @SubscribeEvent
    public static void onLootTableLoad(LootTableLoadEvent event) {
        if (!event.getName().equals(END_CITY)) return;
        if (event.getTable() == null) return;

        injectPool(event, GATE_POWER_TABLE,        "gate_power_pool");
        injectPool(event, GATE_ARMOR_PIERCE_TABLE, "gate_armor_pierce_pool");
        injectPool(event, GATE_FIRE_RATE_TABLE,    "gate_fire_rate_pool");
    }

    private static void injectPool(LootTableLoadEvent event,
                                   ResourceLocation injectTable,
                                   String poolName) {
        // Weight 1, quality 0 and no conditions: as the pool's only entry, it is always chosen
        // once the pool passes its chance check.
        LootEntryTable entry = new LootEntryTable(
                injectTable,
                1,
                0,
                new LootCondition[0],
                poolName + "_entry"
        );

        // One roll and no bonus rolls, gated by RandomChance. The pool names differ from each
        // other because Forge refuses two pools with the same name in one table.
        LootPool pool = new LootPool(
                new LootEntry[]{ entry },
                new LootCondition[]{ new RandomChance(SPAWN_CHANCE) },
                new RandomValueRange(1.0f),
                new RandomValueRange(0.0f),
                poolName
        );

        event.getTable().addPool(pool);
    }
}
