// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.event;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.*;
import net.minecraftforge.fml.common.eventhandler.*;
/**
 * This stub lacks Forge's setTable and getLootTableManager, so handlers can only read the table
 * and its name.
 */
@Cancelable
public class LootTableLoadEvent extends Event {
    private final ResourceLocation name; private LootTable table; private final LootTableManager manager;
    public LootTableLoadEvent(ResourceLocation name, LootTable table, LootTableManager manager) { this.name = name; this.table = table; this.manager = manager; }
    public ResourceLocation getName() { return name; }
    public LootTable getTable() { return table; }
}
