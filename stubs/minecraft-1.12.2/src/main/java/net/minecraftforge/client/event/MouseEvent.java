// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class MouseEvent extends Event {
    private final int button;
    private final boolean buttonstate;
    public MouseEvent(int button, boolean buttonstate) { this.button = button; this.buttonstate = buttonstate; }
    public int getButton() { return button; }
    public boolean isButtonstate() { return buttonstate; }
}
