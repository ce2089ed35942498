/*
 * Adds two extra pools to a fixed list of loot tables as they load. Each pool references a
 * customblight inject table for the sharpen or swift_combo book and carries its own 15% random
 * chance condition, so the two are decided independently for each matching table.
 */
package com.cyvitec.blightmob;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootTableReference;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ModLootHandler {
    /**
     * Compared by exact string with the loaded table's id; the last two entries are outside the
     * minecraft namespace and match only when tables with those ids are loaded.
     */
    private static final String[] INJECT_TABLES = {
            "minecraft:chests/simple_dungeon",
            "minecraft:chests/stronghold_corridor",
            "minecraft:chests/stronghold_library",
            "minecraft:chests/nether_bridge",
            "minecraft:chests/end_city_treasure",
            "minecraft:chests/village_blacksmith",
            "minecraft:chests/abandoned_mineshaft",
            "dregorarl:chests/dungeon_loot",
            "lycanitesmobs:chests/dungeon"
    };

    private static final ResourceLocation SHARPEN_TABLE =
            new ResourceLocation("customblight", "inject/sharpen_book");
    private static final ResourceLocation SWIFT_COMBO_TABLE =
            new ResourceLocation("customblight", "inject/swift_combo_book");

    /**
     * Non-static, so this method receives events only if an instance of the class is registered on
     * the event bus.
     */
    @SubscribeEvent
    public void onLootLoad(LootTableLoadEvent event) {
        String name = event.getName().toString();
        for (String t : INJECT_TABLES) {
            if (name.equals(t)) {
                LootPool sharpenPool = LootPool.m_79043_()
                        .name("sharpen_pool")
                        .m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(LootTableReference.m_79776_(SHARPEN_TABLE))
                        .m_79080_(LootItemRandomChanceCondition.m_81927_(0.15f))
                        .m_79082_();
                event.getTable().addPool(sharpenPool);

                // With independent 0.15 conditions, both pools pass with probability 0.15 × 0.15 =
                // 0.0225, and at least one with 1 − 0.85 × 0.85 = 0.2775.
                LootPool swiftComboPool = LootPool.m_79043_()
                        .name("swift_combo_pool")
                        .m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(LootTableReference.m_79776_(SWIFT_COMBO_TABLE))
                        .m_79080_(LootItemRandomChanceCondition.m_81927_(0.15f))
                        .m_79082_();
                event.getTable().addPool(swiftComboPool);
                // The list entries are distinct, so stopping at the first match skips only
                // needless comparisons.
                break;
            }
        }
    }
}
