// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.creativetab;
import net.minecraft.item.ItemStack;
/**
 * Unlike Minecraft, the stub's constructor does not add the tab to the creative tab list.
 */
public abstract class CreativeTabs {
    private final String label;
    public CreativeTabs(String label) { this.label = label; }
    public abstract ItemStack func_78016_d();
}
