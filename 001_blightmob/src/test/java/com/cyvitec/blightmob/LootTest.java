/*
 * Checks the loot-table changes. End city treasure gains all four enchanted-book pools after main,
 * in a fixed order, while simple dungeon and nether bridge gain only the spinning_fury pool, and
 * the boot log reports the pools. A seeded roll of the end city table is repeated 400 times to
 * show that each of the four enchantments can come out on a book.
 */
package com.cyvitec.blightmob;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.LootPool;
import net.minecraft.world.storage.loot.LootTable;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.Test;

class LootTest {
    static final Launcher G = Play.boot();

    static LootTable table(String id) { return G.world().func_184146_ak().func_186521_a(new ResourceLocation(id)); }

    @Test
    void chestTablesGetTheBookPools() {
        assertEquals(List.of("main", "gate_power_pool", "gate_armor_pierce_pool", "gate_fire_rate_pool", "spinning_fury_pool"),
                table("minecraft:chests/end_city_treasure").standInPools().stream().map(LootPool::getName).collect(Collectors.toList()));
        assertNotNull(table("minecraft:chests/simple_dungeon").getPool("spinning_fury_pool"));
        assertNull(table("minecraft:chests/simple_dungeon").getPool("gate_power_pool"));
        assertTrue(Play.bootLog.contains("[Loot] Loaded minecraft:chests/nether_bridge with pools: main, spinning_fury_pool"), Play.bootLog);
    }

    @Test
    void aChestRollCanYieldAGateBook() {
        // A fixed seed makes the 400 rolls give the same results on every run, so the test cannot
        // pass or fail by chance.
        Random r = new Random(1);
        LootContext ctx = new LootContext.Builder(G.world()).func_186471_a();
        Set<ResourceLocation> books = new HashSet<>();
        for (int i = 0; i < 400; i++)
            for (ItemStack s : table("minecraft:chests/end_city_treasure").func_186462_a(r, ctx))
                if (s.func_77973_b() == Items.field_151134_bR) EnchantmentHelper.func_82781_a(s).keySet().forEach(e -> books.add(e.getRegistryName()));
        for (String id : new String[]{"customblight:gate_power", "customblight:gate_armor_pierce", "customblight:gate_fire_rate", "customblight:spinning_fury"})
            assertTrue(books.contains(new ResourceLocation(id)), id + " in " + books);
    }
}
