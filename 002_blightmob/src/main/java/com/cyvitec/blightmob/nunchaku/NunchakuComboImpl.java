package com.cyvitec.blightmob.nunchaku;

public class NunchakuComboImpl implements INunchakuCombo {
    private float comboPower = 0.0F;
    private int comboTime = 0;
    private boolean spinning = false;

    // Getters
    @Override public float getComboPower() { return comboPower; }
    @Override public int getComboTime() { return comboTime; }
    @Override public boolean isSpinning() { return spinning; }

    // Setters
    @Override public void setSpinning(boolean spinning) { this.spinning = spinning; }
    @Override public void setComboTime(int time) { this.comboTime = time; }

    /**
     * Every update, including a lower value, restarts the 30-tick window; only the upper bound is
     * clamped.
     */
    @Override
    public void setComboPower(float comboPower) {
        // Clamp to 1.0 and reset combo timer window
        this.comboPower = Math.min(comboPower, 1.0F);
        this.comboTime = 30; // 1.5 seconds at 20 ticks per second
    }

    @Override
    public void countDown() {
        // Once at zero, further calls keep both the timer and the power at zero.
        comboTime--;
        if (comboTime <= 0) {
            comboTime = 0;
            comboPower = 0.0F; // end combo when window expires
        }
    }
}
