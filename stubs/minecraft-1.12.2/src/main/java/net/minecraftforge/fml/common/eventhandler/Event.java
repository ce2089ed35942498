// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.fml.common.eventhandler;
public class Event {
    public enum Result { DENY, DEFAULT, ALLOW }
    /**
     * The result always stays DEFAULT, whereas Forge's setResult lets listeners change it.
     */
    private boolean canceled; private final Result result = Result.DEFAULT;
    public boolean isCancelable() { return getClass().isAnnotationPresent(Cancelable.class); }
    public boolean isCanceled() { return canceled; }
    public void setCanceled(boolean c) { if (!isCancelable()) throw new UnsupportedOperationException("Attempted to cancel an uncancelable event " + getClass().getName()); canceled = c; }
    public Result getResult() { return result; }
}
