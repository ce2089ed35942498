// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.util;
public enum EnumParticleTypes { EXPLOSION_HUGE, EXPLOSION_LARGE, FLAME, SMOKE_LARGE, SMOKE_NORMAL, PORTAL }
