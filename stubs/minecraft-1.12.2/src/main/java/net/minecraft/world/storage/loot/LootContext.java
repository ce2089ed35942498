// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.storage.loot;
import net.minecraft.world.WorldServer;
public class LootContext {
    private final float luck; private final WorldServer world;
    public LootContext(float luck, WorldServer world) { this.luck = luck; this.world = world; }
    public float func_186491_f() { return luck; }
    public LootTableManager func_186497_e() { return world.func_184146_ak(); }
    public static class Builder {
        private final WorldServer world; private float luck;
        public Builder(WorldServer w) { world = w; }
        /**
         * Luck is always 0 here; Minecraft's builder can set it.
         */
        public LootContext func_186471_a() { return new LootContext(luck, world); }
    }
}
