/*
 * Declares the accessor contract for per-entity blight state: a blight type string, effect flags
 * and tick stamps, counters kept per attacker or player id, earned flags, and the nunchaku,
 * flamereaver and ea skill state. BlightData implements every method. copyFrom is the one
 * operation that moves state from one instance to another.
 */
package com.cyvitec.blightmob.capability;

import java.util.UUID;

public interface IBlightData {

    String getBlightType();
    void   setBlightType(String type);
    /**
     * True when the blight type is non-empty; in BlightData that is the only test.
     */
    boolean hasBlight();

    String getKbPending();
    void   setKbPending(String type);

    boolean isEternalFire();
    void    setEternalFire(boolean v);
    long    getEternalFireStartTime();
    void    setEternalFireStartTime(long t);

    /**
     * Keyed by entity id. In BlightData, an id that was never set reads as 0.
     */
    long getUltra2DrainLastTick(int playerId);
    void setUltra2DrainLastTick(int playerId, long tick);

    boolean isCyanCursed();
    void    setCyanCursed(boolean v);

    /**
     * Per-attacker counters. Unset ids read as 0 in BlightData, so callers need not check whether
     * an entry exists.
     */
    int  getCyanHits(int attackerId);
    void setCyanHits(int attackerId, int v);

    int  getWhiteHits(int attackerId);
    void setWhiteHits(int attackerId, int v);
    long getWhiteTime(int attackerId);
    void setWhiteTime(int attackerId, long t);

    int  getGreenHits(int attackerId);
    void setGreenHits(int attackerId, int v);
    long getGreenTime(int attackerId);
    void setGreenTime(int attackerId, long t);

    int    getAdapt();
    void   setAdapt(int v);
    String getLastWeapon();
    void   setLastWeapon(String w);
    int    getSameWeapon();
    void   setSameWeapon(int v);

    boolean hasPlayedSound();
    void    setPlayedSound(boolean v);

    long   getPurpleTpTick();
    void   setPurpleTpTick(long tick);

    UUID   getCyanTarget();
    void   setCyanTarget(UUID target);

    boolean hasEarnedBlightCore();
    void    setEarnedBlightCore(boolean v);
    boolean hasEarnedInvertedSpear();
    void    setEarnedInvertedSpear(boolean v);
    boolean hasEarnedSelfDestruct();
    void    setEarnedSelfDestruct(boolean v);
    boolean hasEarnedGateKey();
    void    setEarnedGateKey(boolean v);
    boolean hasEarnedDawnmaker();
    void    setEarnedDawnmaker(boolean v);
    boolean hasEarnedEnumaElish();
    void    setEarnedEnumaElish(boolean v);
    boolean isNunchakuSpinning();
    void    setNunchakuSpinning(boolean v);

    int     getNunchakuSpinTicks();
    void    setNunchakuSpinTicks(int v);

    boolean isNunchakuAttackReady();
    void    setNunchakuAttackReady(boolean v);

    long    getNunchakuSpinStartTime();
    void    setNunchakuSpinStartTime(long t);

    float   getNunchakuComboPower();
    /**
     * BlightData caps the stored power at 1.0 and, as a side effect, resets the combo time to 30.
     */
    void    setNunchakuComboPower(float p);
    int     getNunchakuComboTime();
    void    setNunchakuComboTime(int t);
    /**
     * Decrements the combo time and, once it reaches 0, clears the power as well.
     */
    void    countDownNunchakuCombo();

    boolean isFlamereaverActive();
    void    setFlamereaverActive(boolean v);

    int     getFlamereaverTicks();
    void    setFlamereaverTicks(int v);

    int     getFlamereaverCooldown();
    void    setFlamereaverCooldown(int c);

    float   getEaDamagePoints();
    void    setEaDamagePoints(float v);

    int     getEaKillPoints();
    void    setEaKillPoints(int v);

    boolean isEaEnergyReady();
    void    setEaEnergyReady(boolean v);

    int     getEaSkillPhase();
    void    setEaSkillPhase(int v);

    int     getEaChannelTicks();
    void    setEaChannelTicks(int v);

    int     getEaFireTicks();
    void    setEaFireTicks(int v);

    float   getEaSnapshotDamage();
    void    setEaSnapshotDamage(float v);

    float   getEaSnapshotYaw();
    void    setEaSnapshotYaw(float v);

    float   getEaSnapshotPitch();
    void    setEaSnapshotPitch(float v);

    float   getEaStoredDamage();
    void    setEaStoredDamage(float v);

    float   getEaLastHitDamage();
    void    setEaLastHitDamage(float v);

    /**
     * Copies part of other's state into this instance. BlightData's implementation lists which
     * fields are copied.
     */
    void copyFrom(IBlightData other);
}
