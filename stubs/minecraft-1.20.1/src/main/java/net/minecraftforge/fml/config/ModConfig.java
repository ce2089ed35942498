// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.fml.config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModContainer;
import java.nio.file.*;
public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER }
    private final Type type; private final ForgeConfigSpec spec; private final ModContainer container; private final String fileName;
    public ModConfig(Type type, ForgeConfigSpec spec, ModContainer container, String fileName) { this.type = type; this.spec = spec; this.container = container; this.fileName = fileName; }
    public Type getType() { return type; }
    public ForgeConfigSpec getSpec() { return spec; }
    public String getModId() { return container.getModId(); }
    public String getFileName() { return fileName; }
    /**
     * The file is loaded once. Forge also watches the file and posts Reloading when it changes,
     * which this stub never does.
     */
    public void load(Path dir) throws java.io.IOException {
        Path file = dir.resolve(fileName);
        Files.createDirectories(file.getParent());
        CommentedFileConfig cfg = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build();
        cfg.load();
        if (spec.correct(cfg) || !Files.exists(file)) cfg.save();
        cfg.close();
        container.getEventBus().post(new net.minecraftforge.fml.event.config.ModConfigEvent.Loading(this));
    }
}
