package com.cyvitec.blightmob.nunchaku;

public interface INunchakuCombo {
    // Accumulated combo power (capped at 1.0 by the implementation)
    float getComboPower();
    void setComboPower(float comboPower);

    // Countdown in ticks before the combo resets
    int getComboTime();
    void setComboTime(int comboTime);

    /**
     * Advances the combo window by one tick; the implementation clears power once the timer
     * reaches zero.
     */
    void countDown();

    // Whether the player is currently spinning the nunchaku
    boolean isSpinning();
    void setSpinning(boolean spinning);
}
