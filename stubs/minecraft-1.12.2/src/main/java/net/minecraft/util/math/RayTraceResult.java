// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.util.math;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
public class RayTraceResult {
    public enum Type { MISS, BLOCK, ENTITY }
    public Type field_72313_a; public Entity field_72308_g; public Vec3d field_72307_f; public EnumFacing field_178784_b; private final BlockPos pos;
    public RayTraceResult(Type type, Vec3d hit, EnumFacing side, BlockPos pos) { field_72313_a = type; field_72307_f = hit; field_178784_b = side; this.pos = pos; }
    public RayTraceResult(Entity e) { this(Type.ENTITY, new Vec3d(e.field_70165_t, e.field_70163_u, e.field_70161_v), null, null); field_72308_g = e; }
}
