// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
    /**
     * Drops the variant, unlike Minecraft.
     */
    public ModelResourceLocation(ResourceLocation location, String variant) { super(location.toString()); }
}
