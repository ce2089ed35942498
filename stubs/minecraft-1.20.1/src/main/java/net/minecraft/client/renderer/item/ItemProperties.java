// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.client.renderer.item;
import java.util.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
public class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, ClampedItemPropertyFunction>> PROPERTIES = new HashMap<>();
    public static void register(Item item, ResourceLocation name, ClampedItemPropertyFunction fn) { PROPERTIES.computeIfAbsent(item, i -> new LinkedHashMap<>()).put(name, fn); }
    public static String standInValues(ItemStack stack, ClientLevel level, LivingEntity entity) {
        StringBuilder sb = new StringBuilder();
        PROPERTIES.getOrDefault(stack.m_41720_(), Map.of()).forEach((k, f) -> sb.append(' ').append(k).append('=').append(f.call(stack, level, entity, entity == null ? 0 : entity.m_19879_())));
        return sb.toString();
    }
}
