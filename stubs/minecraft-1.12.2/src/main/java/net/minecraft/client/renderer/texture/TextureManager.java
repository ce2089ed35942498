// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private String bound = "none";
    /**
     * Records the name; binds no texture.
     */
    public void func_110577_a(ResourceLocation location) {
        String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        bound = TextureManager.class.getClassLoader().getResource(path) != null ? location.toString() : "missing:" + location;
    }
    public String standInBound() { return bound; }
}
