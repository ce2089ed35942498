// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.damagesource;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
public class DamageSources {
    private final Registry<DamageType> types;
    public DamageSources(RegistryAccess access) { types = access.m_175515_(Registries.f_268580_); }
    public DamageSource source(ResourceKey<DamageType> key, Entity direct, Entity causing) { return new DamageSource(types.m_246971_(key), direct, causing); }
    /**
     * Each call builds a new DamageSource, whereas Minecraft returns one cached instance for each
     * type that has no attacker.
     */
    public DamageSource m_269264_() { return source(DamageTypes.GENERIC, null, null); }
    public DamageSource m_269425_() { return source(DamageTypes.MAGIC, null, null); }
    public DamageSource m_269063_() { return source(DamageTypes.DROWN, null, null); }
    public DamageSource m_269075_(Player p) { return source(DamageTypes.f_268566_, p, p); }
    public DamageSource m_269333_(LivingEntity mob) { return source(DamageTypes.MOB_ATTACK, mob, mob); }
    public DamageSource onFire() { return source(DamageTypes.ON_FIRE, null, null); }
    public DamageSource genericKill() { return source(DamageTypes.GENERIC_KILL, null, null); }
    public DamageSource arrow(Entity arrow, Entity owner) { return source(DamageTypes.ARROW, arrow, owner); }
    public DamageSource fireball(Entity ball, Entity owner) { return source(DamageTypes.FIREBALL, ball, owner); }
    public DamageSource explosion(Entity cause, Entity owner) { return source(owner != null && cause != null ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.EXPLOSION, cause, owner); }
}
