/*
 * Checks that the mod's recipes craft its weapons. Each grid is built from three row strings and a
 * key map, then crafted for the player and compared by result item. A nunchaku grid with undyed
 * dye must give an empty result, and the nunchaku must sit in the mod's creative tab.
 */
package com.cyvitec.blightmob;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.Test;

class RecipesTest {
    static final Launcher G = Play.boot();

    /** A 3x3 crafting grid from rows and key/ingredient pairs (red dye as an ItemStack). */
    static ItemStack[] grid(Object... rowsAndKeys) {
        Map<Character, Object> keys = new HashMap<>();
        for (int i = 3; i + 1 < rowsAndKeys.length; i += 2) keys.put((Character) rowsAndKeys[i], rowsAndKeys[i + 1]);
        ItemStack[] g = new ItemStack[9];
        for (int i = 0; i < 9; i++) {
            Object o = keys.get(((String) rowsAndKeys[i / 3]).charAt(i % 3));
            // ItemStack keys are copied so that they keep their metadata, which is how red dye
            // (damage 1) is passed in. Block and Item keys get new stacks.
            g[i] = o == null ? ItemStack.field_190927_a : o instanceof ItemStack ? ((ItemStack) o).func_77946_l() : o instanceof Block ? new ItemStack((Block) o) : new ItemStack((Item) o);
        }
        return g;
    }

    /**
     * Play.reset runs first on every craft, so each recipe is crafted with a fresh player in an
     * emptied world.
     */
    static Item craft(ItemStack[] g) { return CraftingManager.standInCraft(Play.reset(G), g).func_77973_b(); }

    @Test
    void theVanillaRecipesCraftTheWeapons() {
        ItemStack red = new ItemStack(Items.field_151100_aR, 1, 1);
        assertSame(ModItems.NUNCHAKU, craft(grid("ABA", "CAC", "CDC", 'A', Items.field_151156_bN, 'B', Items.field_151007_F, 'C', ModItems.BLIGHT_CORE, 'D', red)));
        assertSame(ModItems.INVERTED_SPEAR, craft(grid("DGF", "CEG", "ABD", 'G', Items.field_151042_j, 'E', Items.field_151156_bN, 'F', Blocks.field_150484_ah, 'C', Items.field_151007_F, 'B', red, 'A', Items.field_151072_bj, 'D', Items.field_151043_k)));
        assertSame(ModItems.GATE_KEY, craft(grid("GCG", "SNS", "GCG", 'G', Blocks.field_150340_R, 'C', ModItems.BLIGHT_CORE, 'S', Items.field_151010_B, 'N', Items.field_151156_bN)));
        assertSame(ModItems.DAWNMAKER, craft(grid("ABC", "BWB", "DBE", 'A', Items.field_151052_q, 'B', ModItems.BLIGHT_CORE, 'C', Items.field_151040_l, 'D', Items.field_151010_B, 'E', Items.field_151048_u, 'W', Items.field_151156_bN)));
        // Same pattern as the nunchaku, but the dye stack has metadata 0. The empty result shows
        // that the recipe checks the dye's metadata.
        assertTrue(CraftingManager.standInCraft(G.player(), grid("ABA", "CAC", "CDC", 'A', Items.field_151156_bN, 'B', Items.field_151007_F, 'C', ModItems.BLIGHT_CORE, 'D', new ItemStack(Items.field_151100_aR))).func_190926_b(), "needs red dye");
        assertSame(ModItems.BLIGHT_TAB, ModItems.NUNCHAKU.func_77640_w());
    }
}
