// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.damagesource;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import java.util.*;
public class DamageTypes {
    static final Map<ResourceKey<DamageType>, DamageType> BUILTIN = new LinkedHashMap<>();
    public static final ResourceKey<DamageType> IN_FIRE = reg("in_fire", "inFire");
    public static final ResourceKey<DamageType> ON_FIRE = reg("on_fire", "onFire");
    public static final ResourceKey<DamageType> DROWN = reg("drown", "drown");
    public static final ResourceKey<DamageType> GENERIC = reg("generic", "generic");
    public static final ResourceKey<DamageType> GENERIC_KILL = reg("generic_kill", "genericKill");
    public static final ResourceKey<DamageType> MAGIC = reg("magic", "magic");
    public static final ResourceKey<DamageType> WITHER = reg("wither", "wither");
    public static final ResourceKey<DamageType> MOB_ATTACK = reg("mob_attack", "mob");
    public static final ResourceKey<DamageType> f_268566_ = reg("player_attack", "player");
    public static final ResourceKey<DamageType> ARROW = reg("arrow", "arrow");
    public static final ResourceKey<DamageType> FIREBALL = reg("fireball", "fireball");
    public static final ResourceKey<DamageType> EXPLOSION = reg("explosion", "explosion");
    public static final ResourceKey<DamageType> PLAYER_EXPLOSION = reg("player_explosion", "explosion.player");
    public static final ResourceKey<DamageType> FALL = reg("fall", "fall");
    private static ResourceKey<DamageType> reg(String id, String msg) {
        // Every type gets exhaustion 0.1 here; in Minecraft it varies by type, for example 0.0 for
        // magic, drown and generic.
        ResourceKey<DamageType> k = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(id)); BUILTIN.put(k, new DamageType(msg, 0.1f)); return k;
    }
    public static void bootstrap(Registry<DamageType> r) { BUILTIN.forEach((k, v) -> r.register(k.location(), v)); }
}
