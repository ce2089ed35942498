// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.item.crafting;
import java.util.*;
import net.minecraft.block.Block;
import net.minecraft.item.*;
import net.minecraftforge.registries.IForgeRegistryEntry;
public class ShapedRecipes extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
    private final ItemStack output; private final ItemStack[] pattern;
    private ShapedRecipes(ItemStack output, ItemStack[] pattern) { this.output = output; this.pattern = pattern; }
    public static ShapedRecipes standInParse(ItemStack output, Object... params) {
        List<String> rows = new ArrayList<>(); int i = 0;
        while (i < params.length && params[i] instanceof String) rows.add((String) params[i++]);
        Map<Character, ItemStack> keys = new HashMap<>();
        for (; i + 1 < params.length; i += 2) {
            Object v = params[i + 1];
            keys.put((Character) params[i], v instanceof ItemStack ? (ItemStack) v : v instanceof Item ? new ItemStack((Item) v) : v instanceof Block ? new ItemStack((Block) v) : ItemStack.field_190927_a);
        }
        ItemStack[] p = new ItemStack[9];
        // The pattern is pinned to the grid's top-left corner, so a shifted or mirrored layout
        // fails to match, unlike Minecraft.
        for (int r = 0; r < 3; r++) for (int c = 0; c < 3; c++) { char ch = r < rows.size() && c < rows.get(r).length() ? rows.get(r).charAt(c) : ' '; p[r * 3 + c] = keys.getOrDefault(ch, ItemStack.field_190927_a); }
        return new ShapedRecipes(output, p);
    }
    @Override public boolean standInMatches(ItemStack[] grid) {
        for (int k = 0; k < 9; k++) {
            ItemStack want = pattern[k], got = grid[k] == null ? ItemStack.field_190927_a : grid[k];
            if (want.func_190926_b() != got.func_190926_b()) return false;
            if (!want.func_190926_b() && (want.func_77973_b() != got.func_77973_b() || (want.func_77973_b().func_77614_k() && want.func_77960_j() != got.func_77960_j()))) return false;
        }
        return true;
    }
    @Override public ItemStack func_77571_b() { return output; }
}
