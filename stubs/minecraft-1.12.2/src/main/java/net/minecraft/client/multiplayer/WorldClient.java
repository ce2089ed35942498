// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.client.multiplayer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldClient extends World {
    private final World server;
    public WorldClient(World server) { super(true); this.server = server; }
    // the chunks the server sent: its blocks as they are now
    @Override public IBlockState func_180495_p(BlockPos pos) { return server.func_180495_p(pos); }
    public void func_73027_a(int id, Entity entity) { entity.func_145769_d(id); func_72838_d(entity); }
    public Entity func_73028_b(int id) {
        Entity e = func_73045_a(id);
        if (e != null) { func_72900_e(e); standInRemove(e); }
        return e;
    }
}
