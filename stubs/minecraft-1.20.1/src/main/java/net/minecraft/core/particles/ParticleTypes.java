// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.core.particles;
public class ParticleTypes {
    public static final SimpleParticleType f_175833_ = new SimpleParticleType(), f_175832_ = new SimpleParticleType(), f_123813_ = new SimpleParticleType(), f_123744_ = new SimpleParticleType(),
        f_123755_ = new SimpleParticleType(), f_123799_ = new SimpleParticleType(), f_123810_ = new SimpleParticleType();
}
