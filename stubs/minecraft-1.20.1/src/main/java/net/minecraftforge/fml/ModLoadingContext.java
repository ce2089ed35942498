// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.fml;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    /**
     * This is one plain field shared by all threads, unlike Forge, which keeps the context per
     * thread.
     */
    private ModContainer active;
    public static ModLoadingContext get() { return INSTANCE; }
    public ModContainer getActiveContainer() { return active; }
    public void setActiveContainer(ModContainer c) { active = c; }
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { registerConfig(type, spec, active.getModId() + "-" + type.name().toLowerCase() + ".toml"); }
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) { active.configs.add(new ModConfig(type, spec, active, fileName)); }
}
