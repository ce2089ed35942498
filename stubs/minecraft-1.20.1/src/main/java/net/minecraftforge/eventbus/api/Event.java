// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.eventbus.api;
public class Event {
    public enum Result { DENY, DEFAULT, ALLOW }
    private boolean canceled; private Result result = Result.DEFAULT;
    public boolean isCancelable() { return annotated(Cancelable.class); }
    private boolean annotated(Class<? extends java.lang.annotation.Annotation> a) { for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) if (c.isAnnotationPresent(a)) return true; return false; }
    public boolean isCanceled() { return canceled; }
    public void setCanceled(boolean cancel) {
        if (!isCancelable()) throw new UnsupportedOperationException("Attempted to call Event#setCanceled() on a non-cancelable event of type: " + getClass().getName());
        canceled = cancel;
    }
    /**
     * There is no hasResult() here, unlike Forge, and nothing shown reads HasResult.
     */
    public Result getResult() { return result; }
    public void setResult(Result value) { result = value; }
}
