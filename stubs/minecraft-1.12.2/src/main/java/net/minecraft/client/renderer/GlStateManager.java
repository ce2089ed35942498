// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.client.renderer;

/**
 * Keeps only alpha and an outline of the model matrix instead of driving OpenGL, so all other
 * state calls here do nothing; push saves alpha along with the matrix and pop restores both,
 * whereas a real matrix push leaves colour alone.
 */
public class GlStateManager {
    public enum SourceFactor { SRC_ALPHA }
    public enum DestFactor { ONE_MINUS_SRC_ALPHA }
    static float alpha = 1.0F;
    // the model matrix in outline: the x, y and z axes (three columns) and the origin, so a drawing can say where it went
    private static double[] matrix = {1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0};
    private static final java.util.ArrayDeque<Float> STACK = new java.util.ArrayDeque<>();
    private static final java.util.ArrayDeque<double[]> MATRICES = new java.util.ArrayDeque<>();
    public static void func_179094_E() { STACK.push(alpha); MATRICES.push(matrix.clone()); }
    public static void func_179121_F() { if (!STACK.isEmpty()) { alpha = STACK.pop(); matrix = MATRICES.pop(); } }
    static String standInAt() { return String.format(java.util.Locale.ROOT, " at %.2f %.2f %.2f", matrix[9], matrix[10], matrix[11]); }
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
    public static void func_179152_a(float x, float y, float z) { for (int i = 0; i < 3; i++) { matrix[i] *= x; matrix[3 + i] *= y; matrix[6 + i] *= z; } }
    public static void func_179109_b(float x, float y, float z) { func_179137_b(x, y, z); }
    public static void func_179137_b(double x, double y, double z) { for (int i = 0; i < 3; i++) matrix[9 + i] += matrix[i] * x + matrix[3 + i] * y + matrix[6 + i] * z; }
    // turns the axes by the angle (degrees) about the axis (x, y, z), right-handed
    public static void func_179114_b(float angle, float x, float y, float z) {
        double len = Math.sqrt(x * x + y * y + z * z), c = Math.cos(Math.toRadians(angle)), s = Math.sin(Math.toRadians(angle));
        double[] a = {x / len, y / len, z / len}, m = matrix.clone();
        for (int j = 0; j < 3; j++) for (int i = 0; i < 3; i++) {
            double sum = 0;
            for (int k = 0; k < 3; k++) sum += m[3 * k + i] * ((k == j ? c : 0) + (1 - c) * a[k] * a[j] + (k == j ? 0 : ((j - k + 3) % 3 == 1 ? -s : s) * a[3 - k - j]));
            matrix[3 * j + i] = sum;
        }
    }
}
