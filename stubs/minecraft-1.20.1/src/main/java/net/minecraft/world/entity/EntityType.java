// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.entity;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import java.util.*;
public class EntityType<T extends Entity> {
    private static final Map<ResourceLocation, Set<ResourceLocation>> TAGS = new HashMap<>();
    public static final EntityType<Player> PLAYER = reg("player", "Player", null, 0.6f, 1.8f, Player.createAttributes());
    public static final EntityType<Zombie> ZOMBIE = reg("zombie", "Zombie", Zombie::new, 0.6f, 1.95f, Zombie.createAttributes());
    public static final EntityType<Cow> COW = reg("cow", "Cow", Cow::new, 0.9f, 1.4f, Mob.m_21552_().m_22268_(Attributes.f_22276_, 10).m_22268_(Attributes.f_22279_, 0.2));
    public static final EntityType<EnderDragon> ENDER_DRAGON = reg("ender_dragon", "Ender Dragon", EnderDragon::new, 16f, 8f, Mob.m_21552_().m_22268_(Attributes.f_22276_, 200).m_22268_(Attributes.f_22278_, 1));
    public static final EntityType<WitherBoss> WITHER = reg("wither", "Wither", WitherBoss::new, 0.9f, 3.5f, Mob.m_21552_().m_22268_(Attributes.f_22276_, 300).m_22268_(Attributes.f_22284_, 4));
    public static final EntityType<ItemEntity> ITEM = reg("item", "Item", ItemEntity::new, 0.25f, 0.25f, null);
    public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = reg("experience_orb", "Experience Orb", ExperienceOrb::new, 0.5f, 0.5f, null);
    public static final EntityType<Boat> BOAT = reg("boat", "Boat", Boat::new, 1.375f, 0.5625f, null);
    public static final EntityType<LargeFireball> FIREBALL = reg("fireball", "Fireball", LargeFireball::new, 1f, 1f, null);
    private final EntityFactory<T> factory; private final MobCategory category; private final float width, height; private final int trackingRange;
    EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, int trackingRange) { this.factory = factory; this.category = category; this.width = width; this.height = height; this.trackingRange = trackingRange; }
    private static <T extends Entity> EntityType<T> reg(String id, String name, EntityFactory<T> f, float w, float h, AttributeSupplier.Builder attrs) {
        // Every type here gets category MISC and tracking range 10; in Minecraft zombies are
        // MONSTER, cows CREATURE, and ranges differ, such as 8 for zombies.
        EntityType<T> t = new EntityType<>(f, MobCategory.MISC, w, h, 10);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(id), t);
        Language.getInstance().putDefault("entity.minecraft." + id, name);
        if (attrs != null) DefaultAttributes.put(t, attrs.m_22265_());
        return t;
    }
    public T m_20615_(Level level) { return factory == null ? null : factory.m_20721_(this, level); }
    /**
     * Membership comes only from bindTag calls here, not from data-pack tag files as in Minecraft.
     */
    public boolean m_204039_(TagKey<EntityType<?>> tag) { return TAGS.getOrDefault(tag.location(), Set.of()).contains(ForgeRegistries.ENTITY_TYPES.getKey(this)); }
    public static void bindTag(ResourceLocation tag, ResourceLocation member) { TAGS.computeIfAbsent(tag, k -> new HashSet<>()).add(member); }
    public float m_20678_() { return width; }
    public float m_20679_() { return height; }
    public int m_20681_() { return trackingRange; }
    public String m_20675_() { ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(this); return "entity." + id.m_135827_() + "." + id.m_135815_(); }
    public Component m_20676_() { return Component.m_237115_(m_20675_()); }
    public String toString() { return String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(this)); }
    @FunctionalInterface public interface EntityFactory<T extends Entity> { T m_20721_(EntityType<T> type, Level level); }
    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory; private final MobCategory category; private float width = 0.6f, height = 1.8f; private int range = 5;
        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public Builder<T> m_20699_(float w, float h) { width = w; height = h; return this; }
        public Builder<T> m_20702_(int r) { range = r; return this; }
        /**
         * The update interval is ignored here, while Minecraft stores it on the built type.
         */
        public Builder<T> m_20717_(int interval) { return this; }
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, category, width, height, range); }
    }
}
