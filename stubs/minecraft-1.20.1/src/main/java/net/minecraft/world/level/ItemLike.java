// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.level;
import net.minecraft.world.item.Item;
public interface ItemLike { Item m_5456_(); }
