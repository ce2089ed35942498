// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.level.storage.loot;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import java.util.*;
/**
 * Unlike Minecraft, holds just level, random, kill flag and looting.
 */
public class LootContext {
    public final ServerLevel level; public final RandomSource random; public final boolean killedByPlayer; public final int looting; final Set<ResourceLocation> visiting = new HashSet<>();
    public LootContext(ServerLevel level, boolean killedByPlayer, int looting) { this.level = level; random = level.f_46441_; this.killedByPlayer = killedByPlayer; this.looting = looting; }
}
