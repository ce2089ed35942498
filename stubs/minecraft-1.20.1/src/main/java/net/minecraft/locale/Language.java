// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.locale;
import com.google.gson.*;
import net.minecraftforge.standin.Resources;
import java.util.*;
public class Language {
    private static Language instance;
    private final Map<String, String> table = new HashMap<>();
    public static Language getInstance() {
        if (instance == null) {
            instance = new Language();
            Resources.list("assets/").forEach((path, text) -> {
                if (path.endsWith("/lang/en_us.json")) JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> instance.table.put(e.getKey(), e.getValue().getAsString()));
            });
        }
        return instance;
    }
    public boolean has(String key) { return table.containsKey(key); }
    public String getOrDefault(String key) { return table.getOrDefault(key, key); }
    public void putDefault(String key, String text) { table.putIfAbsent(key, text); }
}
