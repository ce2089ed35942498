// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.event;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.*;
@Cancelable
public class AnvilUpdateEvent extends Event {
    private final ItemStack left, right; private final String name; private ItemStack output = ItemStack.field_190927_a; private int cost, materialCost;
    public AnvilUpdateEvent(ItemStack left, ItemStack right, String name, int cost) { this.left = left; this.right = right; this.name = name; this.cost = cost; }
    public ItemStack getLeft() { return left; }
    public ItemStack getRight() { return right; }
    public String getName() { return name; }
    public ItemStack getOutput() { return output; }
    public void setOutput(ItemStack o) { output = o; }
    public int getCost() { return cost; }
    public void setCost(int c) { cost = c; }
    public int getMaterialCost() { return materialCost; }
    public void setMaterialCost(int c) { materialCost = c; }
}
