// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.advancements;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import java.util.*;
public class Advancement {
    private final ResourceLocation id; private final Component title; private final Set<String> criteria;
    public Advancement(ResourceLocation id, Component title, Set<String> criteria) { this.id = id; this.title = title; this.criteria = criteria; }
    public Component title() { return title; }
    public Set<String> criteria() { return criteria; }
}
