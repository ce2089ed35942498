// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.fml.loading;
import net.minecraftforge.api.distmarker.Dist;
/**
 * The default is fixed to CLIENT here. Forge sets it from the side it was launched on.
 */
public class FMLEnvironment { public static Dist dist = Dist.CLIENT; }
