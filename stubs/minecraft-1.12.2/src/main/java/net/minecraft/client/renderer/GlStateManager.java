// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.client.renderer;

public class GlStateManager {
    public enum SourceFactor { SRC_ALPHA }
    public enum DestFactor { ONE_MINUS_SRC_ALPHA }
    static float alpha = 1.0F;
    private static final java.util.ArrayDeque<Float> STACK = new java.util.ArrayDeque<>();
    public static void func_179094_E() { STACK.push(alpha); }
    public static void func_179121_F() { if (!STACK.isEmpty()) alpha = STACK.pop(); }
    public static void func_179131_c(float r, float g, float b, float a) { alpha = a; }
    public static void func_179123_a() {}
    public static void func_179099_b() {}
    public static void func_179147_l() {}
    public static void func_179084_k() {}
    public static void func_187401_a(SourceFactor s, DestFactor d) {}
    public static void func_179140_f() {}
    public static void func_179145_e() {}
    public static void func_179118_c() {}
    public static void func_179141_d() {}
    public static void func_179106_n() {}
    public static void func_179127_m() {}
    public static void func_179129_p() {}
    public static void func_179089_o() {}
    public static void func_179132_a(boolean flag) {}
    public static void func_179152_a(float x, float y, float z) {}
    public static void func_179109_b(float x, float y, float z) {}
    public static void func_179137_b(double x, double y, double z) {}
    public static void func_179114_b(float angle, float x, float y, float z) {}
}
