// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.util;
import net.minecraft.entity.Entity;
public class EntityDamageSourceIndirect extends EntityDamageSource {
    private final Entity indirect;
    public EntityDamageSourceIndirect(String type, Entity direct, Entity indirect) { super(type, direct); this.indirect = indirect; }
    @Override public Entity func_76364_f() { return field_76386_o; }
    @Override public Entity func_76346_g() { return indirect; }
}
