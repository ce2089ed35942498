/*
 * Checks that the Blight Core and Gate Key advancements each announce once, and that crafting the
 * Dawnmaker recipe records it on the player straight away. All tests share one launched game from
 * Play.boot, and Play.reset gives a fresh player first.
 */
package com.cyvitec.blightmob;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.Test;

class AdvancementTest {
    static final Launcher G = Play.boot();

    /**
     * Counts non-overlapping occurrences. Splitting with limit -1 keeps trailing empty pieces, so
     * "a x a" split on "a" gives 3 pieces and a count of 2.
     */
    static int count(String s, String part) { return s.split(java.util.regex.Pattern.quote(part), -1).length - 1; }

    @Test
    void holdingPickingUpAndCraftingAnnounceOnce() {
        EntityPlayerMP p = Play.reset(G);
        // A second core given 40 ticks after the first must not produce a second announcement.
        String out = G.run("/give @p customblight:blight_core 1") + G.run("tick 40") + G.run("/give @p customblight:blight_core 1") + G.run("tick 40");
        assertEquals(1, count(out, "Player has completed the challenge [Blight Core]"), out);
        assertEquals(1, count(out, "Get a Blight Core"));
        EntityItem key = new EntityItem(G.world(), p.field_70165_t, p.field_70163_u, p.field_70161_v, new ItemStack(ModItems.GATE_KEY));
        G.world().func_72838_d(key);
        out = G.run("tick 2");
        assertTrue(key.field_70128_L, "picked up");
        assertTrue(out.contains("Player has completed the challenge [Gate Key]"), out);
        // Rows ABC, BWB, DBE put Blight Cores in the four B slots; RecipesTest.grid takes the
        // pattern followed by symbol and item pairs.
        ItemStack[] grid = RecipesTest.grid("ABC", "BWB", "DBE", 'A', net.minecraft.init.Items.field_151052_q, 'B', ModItems.BLIGHT_CORE, 'C', net.minecraft.init.Items.field_151040_l,
                'D', net.minecraft.init.Items.field_151010_B, 'E', net.minecraft.init.Items.field_151048_u, 'W', net.minecraft.init.Items.field_151156_bN);
        out = G.run("tick 1");
        assertFalse(net.minecraft.item.crafting.CraftingManager.standInCraft(p, grid).func_190926_b());
        assertTrue(Play.data(p).hasEarnedDawnmaker(), "crafting grants at once");
    }
}
