/*
 * Holds per-entity blight state as plain fields and id-keyed maps, exposed through the IBlightData
 * accessors, and converts part of that state to an NBT compound and back. Most setters store their
 * value unchanged. The string setters turn null into an empty string, and the nunchaku combo
 * setter caps the power and restarts a timer that countDownNunchakuCombo drains. Only some fields
 * are written by serializeNBT and read by deserializeNBT, and copyFrom copies a smaller set still.
 * kbPending, the ultra2 and cyan hit maps, and the nunchaku, flamereaver and ea fields are never
 * saved or copied.
 */
package com.cyvitec.blightmob.capability;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;

public class BlightData implements IBlightData {

    /**
     * An empty string means no blight, which is exactly what hasBlight tests. The setter turns
     * null into an empty string, so this field is never null.
     */
    private String  blightType        = "";
    private String  kbPending         = "";
    private boolean eternalFire       = false;
    private long    eternalFireStartTime = 0;
    /**
     * Keyed by an int entity id, which the interface calls playerId. Entries are only added or
     * overwritten here, never removed, and an id that was never set reads as 0.
     */
    private final Map<Integer, Long>    ultra2DrainTick = new HashMap<>();

    private boolean cyanCursed        = false;
    /**
     * Per-attacker hit counts. An id that was never set reads as 0, and these counts are neither
     * serialized nor copied.
     */
    private final Map<Integer, Integer> cyanHits = new HashMap<>();

    /**
     * whiteHits and whiteTime share attacker ids and are saved together under whiteData, as h_<id>
     * and t_<id> entries.
     */
    private final Map<Integer, Integer> whiteHits = new HashMap<>();
    private final Map<Integer, Long>    whiteTime = new HashMap<>();

    /**
     * greenHits and greenTime follow the same pairing, saved under greenData.
     */
    private final Map<Integer, Integer> greenHits = new HashMap<>();
    private final Map<Integer, Long>    greenTime = new HashMap<>();

    private int     adapt      = 0;
    private String  lastWeapon = "";
    private int     sameWeapon = 0;

    private boolean playedSound   = false;
    private long    purpleTpTick  = 0;
    /**
     * Null when there is no target. serializeNBT leaves the key out in that case.
     */
    private UUID    cyanTarget    = null;

    /**
     * Each of the six earned flags is copied by copyFrom and saved by serializeNBT.
     */
    private boolean earnedBlightCore      = false;
    private boolean earnedInvertedSpear   = false;
    private boolean earnedSelfDestruct    = false;
    private boolean earnedGateKey         = false;
    private boolean earnedDawnmaker       = false;
    private boolean earnedEnumaElish      = false;

    private boolean nunchakuSpinning   = false;
    private int     nunchakuSpinTicks  = 0;
    private boolean nunchakuAttackReady = false;
    private long    nunchakuSpinStartTime = 0;
    /**
     * Its setter keeps it at or below 1.0, and it is reset to 0 when nunchakuComboTime runs out.
     * No lower bound is applied.
     */
    private float   nunchakuComboPower = 0.0f;
    /**
     * Counts remaining calls to countDownNunchakuCombo. Every setNunchakuComboPower call resets it
     * to 30.
     */
    private int     nunchakuComboTime  = 0;

    private boolean flamereaverActive   = false;
    private int     flamereaverTicks    = 0;
    private int     flamereaverCooldown = 0;

    /**
     * The ea fields, together with eaLastHitDamage declared further down, exist in memory only and
     * are neither serialized nor copied.
     */
    private float   eaDamagePoints    = 0.0f;
    private int     eaKillPoints      = 0;
    private boolean eaEnergyReady     = false;
    private int     eaSkillPhase      = 0;
    private int     eaChannelTicks    = 0;
    private int     eaFireTicks       = 0;
    private float   eaSnapshotDamage  = 0.0f;
    private float   eaSnapshotYaw     = 0.0f;
    private float   eaSnapshotPitch   = 0.0f;
    private float   eaStoredDamage    = 0.0f;

    @Override public String getBlightType()             { return blightType; }
    /**
     * Because null is mapped to empty, hasBlight never sees a null string, and both null and empty
     * mean no blight.
     */
    @Override public void   setBlightType(String t)     { blightType = t == null ? "" : t; }
    @Override public boolean hasBlight()                { return !blightType.isEmpty(); }

    @Override public String getKbPending()              { return kbPending; }
    @Override public void   setKbPending(String t)      { kbPending = t == null ? "" : t; }

    @Override public boolean isEternalFire()            { return eternalFire; }
    @Override public void    setEternalFire(boolean v)  { eternalFire = v; }

    @Override public long getEternalFireStartTime()          { return eternalFireStartTime; }
    @Override public void setEternalFireStartTime(long t)    { eternalFireStartTime = t; }

    @Override public long getUltra2DrainLastTick(int id) {
        return ultra2DrainTick.getOrDefault(id, 0L);
    }
    @Override public void setUltra2DrainLastTick(int id, long t) {
        ultra2DrainTick.put(id, t);
    }

    @Override public boolean isCyanCursed()             { return cyanCursed; }
    @Override public void    setCyanCursed(boolean v)   { cyanCursed = v; }

    @Override public int  getCyanHits(int id)           { return cyanHits.getOrDefault(id, 0); }
    @Override public void setCyanHits(int id, int v)    { cyanHits.put(id, v); }

    @Override public int  getWhiteHits(int id)          { return whiteHits.getOrDefault(id, 0); }
    @Override public void setWhiteHits(int id, int v)   { whiteHits.put(id, v); }

    @Override public long getWhiteTime(int id)          { return whiteTime.getOrDefault(id, 0L); }
    @Override public void setWhiteTime(int id, long v)  { whiteTime.put(id, v); }

    @Override public int  getGreenHits(int id)          { return greenHits.getOrDefault(id, 0); }
    @Override public void setGreenHits(int id, int v)   { greenHits.put(id, v); }

    @Override public long getGreenTime(int id)          { return greenTime.getOrDefault(id, 0L); }
    @Override public void setGreenTime(int id, long v)  { greenTime.put(id, v); }

    @Override public int  getAdapt()                    { return adapt; }
    @Override public void setAdapt(int v)               { adapt = v; }

    @Override public String getLastWeapon()             { return lastWeapon; }
    @Override public void   setLastWeapon(String w)     { lastWeapon = w == null ? "" : w; }

    @Override public int  getSameWeapon()               { return sameWeapon; }
    @Override public void setSameWeapon(int v)          { sameWeapon = v; }

    @Override public boolean hasPlayedSound()           { return playedSound; }
    @Override public void    setPlayedSound(boolean v)  { playedSound = v; }

    @Override public long getPurpleTpTick()             { return purpleTpTick; }
    @Override public void setPurpleTpTick(long t)       { purpleTpTick = t; }

    @Override public UUID getCyanTarget()               { return cyanTarget; }
    @Override public void setCyanTarget(UUID u)         { cyanTarget = u; }

    @Override public boolean hasEarnedBlightCore()        { return earnedBlightCore; }
    @Override public void    setEarnedBlightCore(boolean v) { earnedBlightCore = v; }

    @Override public boolean hasEarnedInvertedSpear()     { return earnedInvertedSpear; }
    @Override public void    setEarnedInvertedSpear(boolean v) { earnedInvertedSpear = v; }

    @Override public boolean hasEarnedSelfDestruct()      { return earnedSelfDestruct; }
    @Override public void    setEarnedSelfDestruct(boolean v) { earnedSelfDestruct = v; }

    @Override public boolean hasEarnedGateKey()           { return earnedGateKey; }
    @Override public void    setEarnedGateKey(boolean v)  { earnedGateKey = v; }

    @Override public boolean hasEarnedDawnmaker()         { return earnedDawnmaker; }
    @Override public void    setEarnedDawnmaker(boolean v) { earnedDawnmaker = v; }

    @Override public boolean hasEarnedEnumaElish()        { return earnedEnumaElish; }
    @Override public void    setEarnedEnumaElish(boolean v) { earnedEnumaElish = v; }

    @Override public boolean isNunchakuSpinning()         { return nunchakuSpinning; }
    @Override public void    setNunchakuSpinning(boolean v) { nunchakuSpinning = v; }

    @Override public int     getNunchakuSpinTicks()       { return nunchakuSpinTicks; }
    @Override public void    setNunchakuSpinTicks(int v)  { nunchakuSpinTicks = v; }

    @Override public boolean isNunchakuAttackReady()      { return nunchakuAttackReady; }
    @Override public void    setNunchakuAttackReady(boolean v) { nunchakuAttackReady = v; }

    @Override public long    getNunchakuSpinStartTime()       { return nunchakuSpinStartTime; }
    @Override public void    setNunchakuSpinStartTime(long t) { nunchakuSpinStartTime = t; }

    @Override public float   getNunchakuComboPower()        { return nunchakuComboPower; }
    /**
     * Caps the power from above only and restarts the window. For example, passing 1.4 stores 1.0
     * and sets comboTime to 30. A later setNunchakuComboTime call can replace the 30.
     */
    @Override public void    setNunchakuComboPower(float p)  { nunchakuComboPower = Math.min(p, 1.0f); nunchakuComboTime = 30; }
    @Override public int     getNunchakuComboTime()         { return nunchakuComboTime; }
    @Override public void    setNunchakuComboTime(int t)    { nunchakuComboTime = t; }
    /**
     * Starting from 30, the thirtieth call brings the time to 0 and clears the power to 0. Further
     * calls keep both at 0, because the time is clamped back to 0 instead of going negative.
     */
    @Override public void countDownNunchakuCombo() {
        nunchakuComboTime--;
        if (nunchakuComboTime <= 0) { nunchakuComboTime = 0; nunchakuComboPower = 0.0f; }
    }


    @Override public boolean isFlamereaverActive()       { return flamereaverActive; }
    @Override public void    setFlamereaverActive(boolean v) { flamereaverActive = v; }

    @Override public int     getFlamereaverTicks()       { return flamereaverTicks; }
    @Override public void    setFlamereaverTicks(int v)  { flamereaverTicks = v; }

    @Override public int     getFlamereaverCooldown()       { return flamereaverCooldown; }
    @Override public void    setFlamereaverCooldown(int c)  { flamereaverCooldown = c; }

    @Override public float   getEaDamagePoints()        { return eaDamagePoints; }
    @Override public void    setEaDamagePoints(float v) { eaDamagePoints = v; }

    @Override public int     getEaKillPoints()          { return eaKillPoints; }
    @Override public void    setEaKillPoints(int v)     { eaKillPoints = v; }

    @Override public boolean isEaEnergyReady()          { return eaEnergyReady; }
    @Override public void    setEaEnergyReady(boolean v){ eaEnergyReady = v; }

    @Override public int     getEaSkillPhase()          { return eaSkillPhase; }
    @Override public void    setEaSkillPhase(int v)     { eaSkillPhase = v; }

    @Override public int     getEaChannelTicks()        { return eaChannelTicks; }
    @Override public void    setEaChannelTicks(int v)   { eaChannelTicks = v; }

    @Override public int     getEaFireTicks()           { return eaFireTicks; }
    @Override public void    setEaFireTicks(int v)      { eaFireTicks = v; }

    /**
     * Declared apart from the other ea fields but handled the same way: kept in memory only.
     */
    private float   eaLastHitDamage   = 0.0f;

    @Override public float   getEaSnapshotDamage()      { return eaSnapshotDamage; }
    @Override public void    setEaSnapshotDamage(float v){ eaSnapshotDamage = v; }

    @Override public float   getEaSnapshotYaw()         { return eaSnapshotYaw; }
    @Override public void    setEaSnapshotYaw(float v)  { eaSnapshotYaw = v; }

    @Override public float   getEaSnapshotPitch()       { return eaSnapshotPitch; }
    @Override public void    setEaSnapshotPitch(float v){ eaSnapshotPitch = v; }

    @Override public float   getEaStoredDamage()        { return eaStoredDamage; }
    @Override public void    setEaStoredDamage(float v) { eaStoredDamage = v; }

    @Override public float   getEaLastHitDamage()       { return eaLastHitDamage; }
    @Override public void    setEaLastHitDamage(float v){ eaLastHitDamage = v; }

    /**
     * Copies only the eternal-fire pair, the cyan curse flag and target, the weapon adapt fields,
     * the sound flag, the purple teleport tick and the six earned flags. blightType, kbPending,
     * every id-keyed map, and the nunchaku, flamereaver and ea fields keep this instance's own
     * values. lastWeapon passes through its setter, so a null there becomes an empty string.
     */
    @Override
    public void copyFrom(IBlightData other) {
        this.setEternalFire(other.isEternalFire());
        this.setEternalFireStartTime(other.getEternalFireStartTime());
        this.setCyanCursed(other.isCyanCursed());
        this.setAdapt(other.getAdapt());
        this.setLastWeapon(other.getLastWeapon());
        this.setSameWeapon(other.getSameWeapon());
        this.setPlayedSound(other.hasPlayedSound());
        this.setPurpleTpTick(other.getPurpleTpTick());
        this.setCyanTarget(other.getCyanTarget());
        this.setEarnedBlightCore(other.hasEarnedBlightCore());
        this.setEarnedInvertedSpear(other.hasEarnedInvertedSpear());
        this.setEarnedSelfDestruct(other.hasEarnedSelfDestruct());
        this.setEarnedGateKey(other.hasEarnedGateKey());
        this.setEarnedDawnmaker(other.hasEarnedDawnmaker());
        this.setEarnedEnumaElish(other.hasEarnedEnumaElish());
    }

    /**
     * Builds a fresh compound each call. Fields that are not written here are absent from the
     * result and do not survive a save and load.
     */
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();

        tag.m_128359_("blightType",       blightType);
        tag.m_128379_("eternalFire",      eternalFire);
        tag.m_128356_("eternalFireStart", eternalFireStartTime);
        tag.m_128379_("cyanCursed",       cyanCursed);
        tag.m_128405_("adapt",            adapt);
        tag.m_128359_("lastWeapon",       lastWeapon);
        tag.m_128405_("sameWeapon",       sameWeapon);
        tag.m_128379_("playedSound",      playedSound);
        tag.m_128356_("purpleTpTick",     purpleTpTick);

        // Written only when set. A null target therefore leaves no key, and deserializeNBT's
        // presence check skips it.
        if (cyanTarget != null) tag.m_128362_("cyanTarget", cyanTarget);

        tag.m_128379_("earnedBlightCore",    earnedBlightCore);
        tag.m_128379_("earnedInvertedSpear", earnedInvertedSpear);
        tag.m_128379_("earnedSelfDestruct",  earnedSelfDestruct);
        tag.m_128379_("earnedGateKey",       earnedGateKey);
        tag.m_128379_("earnedDawnmaker",     earnedDawnmaker);
        tag.m_128379_("earnedEnumaElish",   earnedEnumaElish);

        // Hits and times of one colour share a nested compound and are told apart by prefix. For
        // example, attacker 42 with 3 hits at time 900 gives h_42 = 3 and t_42 = 900. A negative
        // id is written as h_-5.
        CompoundTag wt = new CompoundTag();
        whiteHits.forEach((id, v) -> wt.m_128405_("h_" + id, v));
        whiteTime.forEach((id, v) -> wt.m_128356_("t_" + id, v));
        tag.m_128365_("whiteData", wt);

        CompoundTag gt = new CompoundTag();
        greenHits.forEach((id, v) -> gt.m_128405_("h_" + id, v));
        greenTime.forEach((id, v) -> gt.m_128356_("t_" + id, v));
        tag.m_128365_("greenData", gt);

        return tag;
    }

    /**
     * Overwrites the saved fields in place. The white and green maps are replaced, not merged.
     */
    public void deserializeNBT(CompoundTag tag) {
        blightType       = tag.m_128461_("blightType");
        eternalFire      = tag.m_128471_("eternalFire");
        eternalFireStartTime = tag.m_128454_("eternalFireStart");
        cyanCursed       = tag.m_128471_("cyanCursed");
        adapt            = tag.m_128451_("adapt");
        lastWeapon       = tag.m_128461_("lastWeapon");
        sameWeapon       = tag.m_128451_("sameWeapon");
        playedSound      = tag.m_128471_("playedSound");
        purpleTpTick     = tag.m_128454_("purpleTpTick");

        // When the key is absent, cyanTarget keeps its previous value rather than being set to
        // null.
        if (tag.m_128403_("cyanTarget")) cyanTarget = tag.m_128342_("cyanTarget");

        earnedBlightCore    = tag.m_128471_("earnedBlightCore");
        earnedInvertedSpear = tag.m_128471_("earnedInvertedSpear");
        earnedSelfDestruct  = tag.m_128471_("earnedSelfDestruct");
        earnedGateKey       = tag.m_128471_("earnedGateKey");
        earnedDawnmaker     = tag.m_128471_("earnedDawnmaker");
        earnedEnumaElish    = tag.m_128471_("earnedEnumaElish");

        // Clearing first keeps entries from before this load out of the result.
        whiteHits.clear(); whiteTime.clear();
        if (tag.m_128441_("whiteData")) {
            CompoundTag wt = tag.m_128469_("whiteData");
            for (String key : wt.m_128431_()) {
                // The id is parsed before the prefix is checked, so each key must be two
                // characters followed by an integer. For example, h_42 yields 42. Any other key
                // makes parseInt throw NumberFormatException, which ends the load before greenData
                // is read.
                int id = Integer.parseInt(key.substring(2));
                if (key.startsWith("h_")) whiteHits.put(id, wt.m_128451_(key));
                else if (key.startsWith("t_")) whiteTime.put(id, wt.m_128454_(key));
            }
        }

        // Uses the same layout and parsing as whiteData, under greenData.
        greenHits.clear(); greenTime.clear();
        if (tag.m_128441_("greenData")) {
            CompoundTag gt = tag.m_128469_("greenData");
            for (String key : gt.m_128431_()) {
                int id = Integer.parseInt(key.substring(2));
                if (key.startsWith("h_")) greenHits.put(id, gt.m_128451_(key));
                else if (key.startsWith("t_")) greenTime.put(id, gt.m_128454_(key));
            }
        }
    }
}
