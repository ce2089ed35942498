// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.event;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.*;
@Cancelable
public class AnvilUpdateEvent extends Event {
    private final ItemStack left, right; private final String name; private final Player player; private ItemStack output = ItemStack.f_41583_; private long cost; private int materialCost;
    public AnvilUpdateEvent(ItemStack left, ItemStack right, String name, long cost, Player player) { this.left = left; this.right = right; this.name = name; this.cost = cost; this.player = player; }
    public ItemStack getLeft() { return left; }
    public ItemStack getRight() { return right; }
    public String getName() { return name; }
    public ItemStack getOutput() { return output; }
    public void setOutput(ItemStack o) { output = o; }
    public long getCost() { return cost; }
    public void setCost(long c) { cost = c; }
    public int getMaterialCost() { return materialCost; }
    public void setMaterialCost(int c) { materialCost = c; }
}
