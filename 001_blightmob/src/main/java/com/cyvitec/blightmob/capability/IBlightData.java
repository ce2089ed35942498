/*
 * Declares the blight state contract that BlightData implements and BlightDataCapability exposes
 * on each living entity. It consists of getter and setter pairs for the blight type, combat
 * counters, per-id hit and time maps, reward flags, and nunchaku and flamereaver timers. copyFrom
 * moves part of that state from one instance to another.
 */
package com.cyvitec.blightmob.capability;

import java.util.UUID;

public interface IBlightData {
    String  getBlightType();
    void    setBlightType(String t);
    boolean hasBlight();
    String  getKbPending();
    void    setKbPending(String t);
    boolean isEternalFire();
    void    setEternalFire(boolean v);
    boolean isCyanCursed();
    void    setCyanCursed(boolean v);
    /**
     * Methods that take an int id read and write one entry per id; in BlightData, an id never set
     * reads as 0.
     */
    int  getCyanHits(int id);
    void setCyanHits(int id, int v);
    int  getWhiteHits(int id);
    void setWhiteHits(int id, int v);
    long getWhiteTime(int id);
    void setWhiteTime(int id, long v);
    int  getGreenHits(int id);
    void setGreenHits(int id, int v);
    long getGreenTime(int id);
    void setGreenTime(int id, long v);
    int     getAdapt();
    void    setAdapt(int v);
    String  getLastWeapon();
    void    setLastWeapon(String w);
    int     getSameWeapon();
    void    setSameWeapon(int v);
    boolean hasPlayedSound();
    void    setPlayedSound(boolean v);
    long  getPurpleTpTick();
    void  setPurpleTpTick(long t);
    UUID getCyanTarget();
    void setCyanTarget(UUID u);
    // === НАГРАДЫ ===
    boolean hasEarnedBlightCore();
    void setEarnedBlightCore(boolean v);
    boolean hasEarnedInvertedSpear();
    void setEarnedInvertedSpear(boolean v);
    boolean hasEarnedSelfDestruct();
    void setEarnedSelfDestruct(boolean v);
    boolean hasEarnedGateKey();
    void setEarnedGateKey(boolean v);
    boolean hasEarnedDawnmaker();
    void setEarnedDawnmaker(boolean v);
    // === НУНЧАКИ ===
    boolean isNunchakuSpinning();
    void setNunchakuSpinning(boolean v);
    int getNunchakuSpinTicks();
    void setNunchakuSpinTicks(int v);
    boolean isNunchakuAttackReady();
    void setNunchakuAttackReady(boolean v);

    long getNunchakuSpinStartTime();
    void setNunchakuSpinStartTime(long v);
    // === NUNCHAKU COMBO ===
    float getNunchakuComboPower();
    /**
     * In BlightData this also restarts the combo time at 30, and countDownNunchakuCombo clears the
     * power once that time runs out.
     */
    void setNunchakuComboPower(float p);
    int getNunchakuComboTime();
    void setNunchakuComboTime(int t);
    void countDownNunchakuCombo();

    /**
     * Copies only part of the state; BlightDataCapability.onPlayerClone calls it and then resets
     * the blight type.
     */
    void copyFrom(IBlightData other);
    // === FLAMEREAVER ===
    boolean isFlamereaverActive();
    void setFlamereaverActive(boolean v);
    int getFlamereaverTicks();
    void setFlamereaverTicks(int t);
    int getFlamereaverCooldown();
    void setFlamereaverCooldown(int c);
}
