// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.client.renderer;

public class OpenGlHelper {
    public static int field_77476_b = 1;
    public static void func_77475_a(int unit, float x, float y) {}
}
