// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.entity.ai.attributes;
import java.util.*;
public interface IAttributeInstance {
    IAttribute func_111123_a();
    double func_111125_b();
    void func_111128_a(double base);
    AttributeModifier func_111127_a(UUID id);
    void func_111121_a(AttributeModifier m);
    void func_111124_b(AttributeModifier m);
    void func_188479_b(UUID id);
    Collection<AttributeModifier> func_111122_c();
    double func_111126_e();
}
