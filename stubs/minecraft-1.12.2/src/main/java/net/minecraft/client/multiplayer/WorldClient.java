// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.client.multiplayer;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class WorldClient extends World {
    public WorldClient() { super(true); }
    public void func_73027_a(int id, Entity entity) { entity.func_145769_d(id); func_72838_d(entity); }
    public Entity func_73028_b(int id) {
        Entity e = func_73045_a(id);
        if (e != null) { func_72900_e(e); standInRemove(e); }
        return e;
    }
}
