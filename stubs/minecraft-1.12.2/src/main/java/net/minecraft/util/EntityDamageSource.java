// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.util;
import net.minecraft.entity.Entity;
public class EntityDamageSource extends DamageSource {
    protected final Entity field_76386_o;
    public EntityDamageSource(String type, Entity source) { super(type); field_76386_o = source; }
    @Override public Entity func_76346_g() { return field_76386_o; }
}
