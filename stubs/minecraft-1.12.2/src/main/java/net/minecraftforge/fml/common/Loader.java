// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.fml.common;
import java.util.*;
public class Loader {
    private static final Set<String> MODS = new LinkedHashSet<>();
    /**
     * In this stub, only ids passed to standInAdd count as loaded, while Forge checks the mods it
     * actually loaded.
     */
    public static boolean isModLoaded(String modid) { return MODS.contains(modid); }
    public static void standInAdd(String modid) { MODS.add(modid); }
}
