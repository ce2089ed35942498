// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.item.crafting;
public interface RecipeType<T> { RecipeType<?> f_44108_ = new RecipeType<Object>() {}; }
