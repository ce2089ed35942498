// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.common.util;
@FunctionalInterface public interface NonNullFunction<T, R> { R apply(T t); }
