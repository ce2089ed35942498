// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.event.entity.living;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.eventbus.api.Cancelable;
public class MobSpawnEvent extends LivingEvent {
    /**
     * x, y and z have no getters here, unlike Forge's getX, getY and getZ.
     */
    private final ServerLevelAccessor level; private final double x, y, z;
    MobSpawnEvent(Mob mob, ServerLevelAccessor level, double x, double y, double z) { super(mob); this.level = level; this.x = x; this.y = y; this.z = z; }
    public Mob getEntity() { return (Mob) super.getEntity(); }
    public ServerLevelAccessor getLevel() { return level; }
    @Cancelable public static class FinalizeSpawn extends MobSpawnEvent {
        /**
         * spawnType has no getSpawnType() here, unlike Forge.
         */
        private final DifficultyInstance difficulty; private final MobSpawnType spawnType; private SpawnGroupData spawnData; private CompoundTag spawnTag;
        public FinalizeSpawn(Mob mob, ServerLevelAccessor level, double x, double y, double z, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnData, CompoundTag spawnTag) {
            super(mob, level, x, y, z); this.difficulty = difficulty; this.spawnType = spawnType; this.spawnData = spawnData; this.spawnTag = spawnTag;
        }
        public DifficultyInstance getDifficulty() { return difficulty; }
        public SpawnGroupData getSpawnData() { return spawnData; }
        public CompoundTag getSpawnTag() { return spawnTag; }
    }
}
