// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.damagesource;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
public class DamageSource {
    private final Holder<DamageType> type; private final Entity causing, direct;
    public DamageSource(Holder<DamageType> type, Entity direct, Entity causing) { this.type = type; this.direct = direct; this.causing = causing; }
    public DamageSource(Holder<DamageType> type, Entity entity) { this(type, entity, entity); }
    public DamageSource(Holder<DamageType> type) { this(type, null, null); }
    public Entity m_7640_() { return direct; }
    public Entity m_7639_() { return causing; }
    public String m_19385_() { return type.value().msgId(); }
    public boolean m_269533_(TagKey<DamageType> tag) { return type.is(tag); }
    public boolean m_276093_(ResourceKey<DamageType> key) { return type.is(key); }
    public String toString() { return "DamageSource (" + m_19385_() + ")"; }
}
