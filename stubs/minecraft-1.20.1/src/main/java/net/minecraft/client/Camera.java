// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.client;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import org.joml.Quaternionf;
public class Camera {
    private Vec3 position = new Vec3(0, 0, 0);
    private final Quaternionf rotation = new Quaternionf();
    public void setup(Entity entity, boolean thirdPerson) {
        float yaw = entity.m_146908_(), pitch = entity.m_146909_();
        rotation.rotationYXZ((float) Math.toRadians(-yaw), (float) Math.toRadians(pitch), 0f);
        // Third person is a fixed 4 blocks back; Minecraft shortens it when blocks intervene.
        double back = thirdPerson ? 4 : 0, rad = Math.toRadians(yaw), prad = Math.toRadians(pitch);
        position = new Vec3(entity.m_20185_() + back * Math.sin(rad) * Math.cos(prad), entity.m_20188_() + back * Math.sin(prad), entity.m_20189_() - back * Math.cos(rad) * Math.cos(prad));
    }
    public Vec3 m_90583_() { return position; }
    public Quaternionf m_253121_() { return rotation; }
}
