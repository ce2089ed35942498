/*
 * Holds the per-entity blight state behind IBlightData: a blight type, combat counters, per-id hit
 * and time maps, reward flags, and nunchaku and flamereaver timers. Most accessors are plain field
 * access. The exceptions: string setters turn null into an empty string, map getters return zero
 * for unknown ids, and the combo setter caps power and restarts a timer. serializeNBT and
 * deserializeNBT persist one subset of these fields, and copyFrom carries another subset to a new
 * instance. Fields in neither, such as kbPending, cyanHits and the nunchaku and flamereaver
 * values, exist only in memory on this object.
 */
package com.cyvitec.blightmob.capability;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;

public class BlightData implements IBlightData {

    /**
     * An empty string means no blight, which is exactly what hasBlight tests; setBlightType maps
     * null to empty, so the field stays non-null through the setter.
     */
    private String blightType = "";
    private String kbPending  = "";
    private boolean eternalFire = false;
    private boolean cyanCursed  = false;

    /**
     * These maps are keyed by an int id given by callers; an id never set reads as 0, and put
     * overwrites, so setting the same id twice keeps the last value.
     */
    private final Map<Integer, Integer> cyanHits    = new HashMap<>();
    private final Map<Integer, Integer> whiteHits   = new HashMap<>();
    /**
     * whiteTime and greenTime pair with whiteHits and greenHits under the same id, and each pair
     * is saved together under the whiteData or greenData tag.
     */
    private final Map<Integer, Long>    whiteTime   = new HashMap<>();
    private final Map<Integer, Integer> greenHits   = new HashMap<>();
    private final Map<Integer, Long>    greenTime   = new HashMap<>();

    private int     adapt      = 0;
    private String  lastWeapon = "";
    private int     sameWeapon = 0;
    private boolean playedSound = false;
    private long    purpleTpTick = 0;
    /**
     * Null means no target; serializeNBT writes the key only when this is set.
     */
    private UUID cyanTarget = null;

    // === НАГРАДЫ ===
    private boolean earnedBlightCore = false;
    /**
     * All five reward flags start false, are saved to NBT and are copied by copyFrom, so they
     * survive both a reload and player cloning.
     */
    private boolean earnedInvertedSpear = false;
    private boolean earnedSelfDestruct = false;
    private boolean earnedGateKey = false;
    private boolean earnedDawnmaker = false;

    // === НУНЧАКИ ===
    private boolean nunchakuSpinning = false;
    /**
     * The nunchaku and flamereaver fields are neither written by serializeNBT nor copied by
     * copyFrom.
     */
    private int nunchakuSpinTicks = 0;
    private boolean nunchakuAttackReady = false;
    private long nunchakuSpinStartTime = 0;

    // === FLAMEREAVER ===
    private boolean flamereaverActive = false;   // Режим Flamereaver активен
    private int flamereaverTicks = 0;            // Сколько тиков длится режим
    private int flamereaverCooldown = 0;           // Кулдаун

    // ===== BlightType =====
    @Override public String getBlightType()          { return blightType; }
    @Override public void   setBlightType(String t)  { this.blightType = t == null ? "" : t; }
    @Override public boolean hasBlight()             { return !blightType.isEmpty(); }

    // ===== KbPending =====
    @Override public String getKbPending()           { return kbPending; }
    @Override public void   setKbPending(String t)   { this.kbPending = t == null ? "" : t; }

    // ===== Eternal Fire =====
    @Override public boolean isEternalFire()         { return eternalFire; }
    @Override public void    setEternalFire(boolean v) { this.eternalFire = v; }

    // ===== Cyan Curse =====
    @Override public boolean isCyanCursed()          { return cyanCursed; }
    @Override public void    setCyanCursed(boolean v)  { this.cyanCursed = v; }

    /**
     * cyanHits has no NBT entry, so a BlightData loaded through deserializeNBT starts with no cyan
     * hit counts.
     */
    @Override public int  getCyanHits(int id)        { return cyanHits.getOrDefault(id, 0); }
    @Override public void setCyanHits(int id, int v) { cyanHits.put(id, v); }

    // ===== White =====
    @Override public int  getWhiteHits(int id)       { return whiteHits.getOrDefault(id, 0); }
    @Override public void setWhiteHits(int id, int v){ whiteHits.put(id, v); }
    @Override public long getWhiteTime(int id)       { return whiteTime.getOrDefault(id, 0L); }
    @Override public void setWhiteTime(int id, long v){ whiteTime.put(id, v); }

    // ===== Green =====
    @Override public int  getGreenHits(int id)       { return greenHits.getOrDefault(id, 0); }
    @Override public void setGreenHits(int id, int v){ greenHits.put(id, v); }
    @Override public long getGreenTime(int id)       { return greenTime.getOrDefault(id, 0L); }
    @Override public void setGreenTime(int id, long v){ greenTime.put(id, v); }

    // ===== Misc =====
    @Override public int     getAdapt()              { return adapt; }
    @Override public void    setAdapt(int v)         { this.adapt = v; }
    @Override public String  getLastWeapon()         { return lastWeapon; }
    /**
     * Null is stored as an empty string, as with the blight type and kbPending.
     */
    @Override public void    setLastWeapon(String w) { this.lastWeapon = w == null ? "" : w; }
    @Override public int     getSameWeapon()         { return sameWeapon; }
    @Override public void    setSameWeapon(int v)    { this.sameWeapon = v; }
    @Override public boolean hasPlayedSound()        { return playedSound; }
    @Override public void    setPlayedSound(boolean v){ this.playedSound = v; }
    @Override public long    getPurpleTpTick()       { return purpleTpTick; }
    @Override public void    setPurpleTpTick(long t) { this.purpleTpTick = t; }
    @Override public UUID   getCyanTarget()       { return cyanTarget; }
    @Override public void   setCyanTarget(UUID u)  { this.cyanTarget = u; }

    // === НАГРАДЫ ===
    @Override public boolean hasEarnedBlightCore() { return earnedBlightCore; }
    @Override public void setEarnedBlightCore(boolean v) { this.earnedBlightCore = v; }
    @Override public boolean hasEarnedInvertedSpear() { return earnedInvertedSpear; }
    @Override public void setEarnedInvertedSpear(boolean v) { this.earnedInvertedSpear = v; }
    @Override public boolean hasEarnedSelfDestruct() { return earnedSelfDestruct; }
    @Override public void setEarnedSelfDestruct(boolean v) { this.earnedSelfDestruct = v; }
    @Override public boolean hasEarnedGateKey() { return earnedGateKey; }
    @Override public void setEarnedGateKey(boolean v) { this.earnedGateKey = v; }
    @Override public boolean hasEarnedDawnmaker() { return earnedDawnmaker; }
    @Override public void setEarnedDawnmaker(boolean v) { this.earnedDawnmaker = v; }

    // === НУНЧАКИ ===
    @Override public boolean isNunchakuSpinning() { return nunchakuSpinning; }
    @Override public void setNunchakuSpinning(boolean v) { this.nunchakuSpinning = v; }
    @Override public int getNunchakuSpinTicks() { return nunchakuSpinTicks; }
    @Override public void setNunchakuSpinTicks(int v) { this.nunchakuSpinTicks = v; }
    @Override public boolean isNunchakuAttackReady() { return nunchakuAttackReady; }
    @Override public void setNunchakuAttackReady(boolean v) { this.nunchakuAttackReady = v; }
    @Override public long getNunchakuSpinStartTime() { return nunchakuSpinStartTime; }
    @Override public void setNunchakuSpinStartTime(long v) { this.nunchakuSpinStartTime = v; }

    // === NUNCHAKU COMBO ===
    private float nunchakuComboPower = 0;
    private int nunchakuComboTime = 0;

    @Override public float getNunchakuComboPower() { return nunchakuComboPower; }
    /**
     * Power is capped at 1.0 but has no lower bound, and every call restarts the window at 30
     * whatever the new power is; for example, setting 1.7 stores 1.0 with time 30.
     */
    @Override public void setNunchakuComboPower(float p) { nunchakuComboPower = Math.min(p, 1.0f); nunchakuComboTime = 30; }
    @Override public int getNunchakuComboTime() { return nunchakuComboTime; }
    @Override public void setNunchakuComboTime(int t) { nunchakuComboTime = t; }
    /**
     * Each call removes one from the window, and at zero or below both time and power reset to 0.
     * With time 1, a single call clears the combo; calling it again at 0 keeps it at 0.
     */
    @Override public void countDownNunchakuCombo() { nunchakuComboTime--; if (nunchakuComboTime <= 0) { nunchakuComboTime = 0; nunchakuComboPower = 0; } }

    @Override
    public boolean isFlamereaverActive() { return flamereaverActive; }
    @Override
    public void setFlamereaverActive(boolean v) { this.flamereaverActive = v; }
    @Override
    public int getFlamereaverTicks() { return flamereaverTicks; }
    @Override
    public void setFlamereaverTicks(int t) { this.flamereaverTicks = t; }
    @Override
    public int getFlamereaverCooldown() { return flamereaverCooldown; }
    @Override
    public void setFlamereaverCooldown(int c) { this.flamereaverCooldown = c; }

    /**
     * Copies the flags, counters, cyanTarget and reward flags from other. blightType, kbPending,
     * the hit and time maps and the nunchaku and flamereaver fields keep this object's own values.
     * onPlayerClone calls this and then clears the blight type separately.
     */
    @Override
    public void copyFrom(IBlightData other) {
        setEternalFire(other.isEternalFire());
        setCyanCursed(other.isCyanCursed());
        setAdapt(other.getAdapt());
        setLastWeapon(other.getLastWeapon());
        setSameWeapon(other.getSameWeapon());
        setPlayedSound(other.hasPlayedSound());
        setPurpleTpTick(other.getPurpleTpTick());
        setCyanTarget(other.getCyanTarget());
        setEarnedBlightCore(other.hasEarnedBlightCore());
        setEarnedInvertedSpear(other.hasEarnedInvertedSpear());
        setEarnedSelfDestruct(other.hasEarnedSelfDestruct());
        setEarnedGateKey(other.hasEarnedGateKey());
        setEarnedDawnmaker(other.hasEarnedDawnmaker());
    }

    // ===== Сериализация =====
    public NBTTagCompound serializeNBT() {
        // Each scalar is written under a key matching its field name, and deserializeNBT reads the
        // same keys, so renaming a key on one side stops existing data from loading into that
        // field.
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a("blightType",  blightType);
        tag.func_74757_a("eternalFire", eternalFire);
        tag.func_74757_a("cyanCursed",  cyanCursed);
        tag.func_74768_a("adapt",       adapt);
        tag.func_74778_a("lastWeapon",   lastWeapon);
        tag.func_74768_a("sameWeapon",  sameWeapon);
        tag.func_74757_a("playedSound", playedSound);
        tag.func_74772_a("purpleTpTick",  purpleTpTick);
        if(cyanTarget != null) tag.func_186854_a("cyanTarget", cyanTarget);
        tag.func_74757_a("earnedBlightCore", earnedBlightCore);
        tag.func_74757_a("earnedInvertedSpear", earnedInvertedSpear);
        tag.func_74757_a("earnedSelfDestruct", earnedSelfDestruct);
        tag.func_74757_a("earnedGateKey", earnedGateKey);
        tag.func_74757_a("earnedDawnmaker", earnedDawnmaker);

        NBTTagCompound whiteTag = new NBTTagCompound();
        // Hits and times share one compound and are told apart by prefix: id 7 with 3 hits and
        // time 500 becomes h_7 = 3 and t_7 = 500.
        whiteHits.forEach((id, v) -> whiteTag.func_74768_a("h_" + id, v));
        whiteTime.forEach((id, v) -> whiteTag.func_74772_a("t_" + id, v));
        tag.func_74782_a("whiteData", whiteTag);

        NBTTagCompound greenTag = new NBTTagCompound();
        greenHits.forEach((id, v) -> greenTag.func_74768_a("h_" + id, v));
        greenTime.forEach((id, v) -> greenTag.func_74772_a("t_" + id, v));
        tag.func_74782_a("greenData", greenTag);

        return tag;
    }

    // ===== Десериализация =====
    public void deserializeNBT(NBTTagCompound tag) {
        // Scalars are overwritten from the tag; fields with no key here keep whatever this object
        // already holds.
        blightType  = tag.func_74779_i("blightType");
        eternalFire = tag.func_74767_n("eternalFire");
        cyanCursed  = tag.func_74767_n("cyanCursed");
        adapt       = tag.func_74762_e("adapt");
        lastWeapon  = tag.func_74779_i("lastWeapon");
        sameWeapon  = tag.func_74762_e("sameWeapon");
        playedSound = tag.func_74767_n("playedSound");
        purpleTpTick = tag.func_74763_f("purpleTpTick");
        // When the tag lacks cyanTarget, the previous value is kept rather than reset to null.
        if(tag.func_186855_b("cyanTarget")) cyanTarget = tag.func_186857_a("cyanTarget");
        earnedBlightCore = tag.func_74767_n("earnedBlightCore");
        earnedInvertedSpear = tag.func_74767_n("earnedInvertedSpear");
        earnedSelfDestruct = tag.func_74767_n("earnedSelfDestruct");
        earnedGateKey = tag.func_74767_n("earnedGateKey");
        earnedDawnmaker = tag.func_74767_n("earnedDawnmaker");

        // The maps are cleared before loading so ids missing from the tag do not linger from
        // earlier state.
        whiteHits.clear(); whiteTime.clear();
        if(tag.func_74764_b("whiteData")) {
            NBTTagCompound wt = tag.func_74775_l("whiteData");
            for(String key : wt.func_150296_c()) {
                // The id is parsed from everything after the first two characters before the
                // prefix is checked. So h_7 gives 7 and h_-2 gives -2, a key whose suffix is not
                // an integer throws NumberFormatException, and a numeric key with an unknown
                // prefix is parsed and then ignored.
                int id = Integer.parseInt(key.substring(2));
                if(key.startsWith("h_")) whiteHits.put(id, wt.func_74762_e(key));
                else if(key.startsWith("t_")) whiteTime.put(id, wt.func_74763_f(key));
            }
        }

        greenHits.clear(); greenTime.clear();
        if(tag.func_74764_b("greenData")) {
            NBTTagCompound gt = tag.func_74775_l("greenData");
            for(String key : gt.func_150296_c()) {
                // The same parsing rule as for whiteData applies here, filling greenHits and
                // greenTime.
                int id = Integer.parseInt(key.substring(2));
                if(key.startsWith("h_")) greenHits.put(id, gt.func_74762_e(key));
                else if(key.startsWith("t_")) greenTime.put(id, gt.func_74763_f(key));
            }
        }
    }
}
