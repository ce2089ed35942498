// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.common;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.*;
public class ForgeMod {
    public static final RegistryObject<Attribute> ENTITY_REACH = reg("entity_reach", new Attribute("forge.entity_reach", 3.0, 0, 1024));
    private static <T extends Attribute> RegistryObject<T> reg(String name, T a) {
        ResourceLocation id = new ResourceLocation("forge", name); ForgeRegistries.ATTRIBUTES.register(id, a); return RegistryObject.of(id, a);
    }
}
