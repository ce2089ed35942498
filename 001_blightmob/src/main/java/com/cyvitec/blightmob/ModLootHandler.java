/*
 * Adds one extra loot pool to each of a fixed set of chest loot tables as they load. The pool
 * rolls once and, if a 15% chance passes, draws from the mod's own "inject/spinning_fury_book"
 * table. onLootLoad is an instance method and the class carries no subscriber annotation, so an
 * instance has to be registered on the event bus for it to run.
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
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ModLootHandler {

    /**
     * Matched by exact string equality against the loaded table's full name, namespace included.
     */
    private static final String[] INJECT_TABLES = {
            "minecraft:chests/simple_dungeon",
            "minecraft:chests/stronghold_corridor",
            "minecraft:chests/stronghold_library",
            "minecraft:chests/nether_bridge",
            "minecraft:chests/end_city_treasure",
            "minecraft:chests/village_blacksmith",
            "minecraft:chests/abandoned_mineshaft",
            "dregora:chests/dungeon_loot",
            "lycanitesmobs:chests/dungeon",
    };

    private static final ResourceLocation SPINNING_FURY_TABLE = new ResourceLocation("customblight", "inject/spinning_fury_book");

    @SubscribeEvent
    public void onLootLoad(LootTableLoadEvent event) {
        String name = event.getName().toString();
        for (String target : INJECT_TABLES) {
            if (name.equals(target)) {
                // The chance is a condition on the pool itself, so in about 85 of 100 loads of a
                // matching chest the pool adds nothing.
                LootCondition chance = new RandomChance(0.15f);
                // It is the pool's only entry, so its weight of 1 and quality of 0 have no effect
                // on the result.
                LootEntry entry = new LootEntryTable(SPINNING_FURY_TABLE, 1, 0, new LootCondition[0], "spinning_fury_inject");
                // Fixed at one roll with zero bonus rolls.
                LootPool pool = new LootPool(
                        new LootEntry[]{entry},
                        new LootCondition[]{chance},
                        new RandomValueRange(1f),
                        new RandomValueRange(0f),
                        "spinning_fury_pool"
                );
                event.getTable().addPool(pool);
                // Stops at the first match, so each table load adds at most one pool.
                break;
            }
        }
    }
}
