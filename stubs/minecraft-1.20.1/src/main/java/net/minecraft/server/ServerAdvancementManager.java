// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.server;
import com.google.gson.*;
import net.minecraft.advancements.Advancement;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.standin.Resources;
import java.util.*;
public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<>();
    public ServerAdvancementManager() {
        Resources.list("data/").forEach((path, text) -> {
            String[] p = path.split("/", 4);
            if (p.length < 4 || !p[2].equals("advancements") || !path.endsWith(".json")) return;
            JsonObject o = JsonParser.parseString(text).getAsJsonObject();
            JsonElement t = o.has("display") ? o.getAsJsonObject("display").get("title") : null;
            // Without a display title the file name, .json included, becomes the title; in
            // Minecraft such an advancement has no display or title.
            Component title = t == null ? Component.m_237113_(p[3]) : t.isJsonObject() ? t.getAsJsonObject().has("translate") ? Component.m_237115_(t.getAsJsonObject().get("translate").getAsString()) : Component.m_237113_(t.getAsJsonObject().get("text").getAsString()) : Component.m_237113_(t.getAsString());
            ResourceLocation id = new ResourceLocation(p[1], p[3].substring(0, p[3].length() - 5));
            advancements.put(id, new Advancement(id, title, new LinkedHashSet<>(o.getAsJsonObject("criteria").keySet())));
        });
    }
    public Advancement m_136041_(ResourceLocation id) { return advancements.get(id); }
}
