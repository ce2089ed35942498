// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * This stub keeps only the element type, while Forge's event also carries the partial ticks and
 * the screen resolution.
 */
public class RenderGameOverlayEvent extends Event {
    public enum ElementType { ALL, HOTBAR, POTION_ICONS, EXPERIENCE }
    private final ElementType type;
    public RenderGameOverlayEvent(ElementType type) { this.type = type; }
    public ElementType getType() { return type; }
    @Cancelable
    public static class Pre extends RenderGameOverlayEvent {
        public Pre(ElementType type) { super(type); }
    }
    public static class Post extends RenderGameOverlayEvent {
        public Post(ElementType type) { super(type); }
    }
}
