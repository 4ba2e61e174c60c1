/*
 * Keeps the app's persistent settings, counters and timestamps in one SharedPreferences file, with
 * a typed getter and setter for each value. Each key is either a public static String field or a
 * string written inline, and a getter sees a setter's data only when both use the same key. Every
 * setter opens its own editor and calls apply(), so the new value is readable in memory at once
 * while the disk write happens in the background. Getters return a fixed default when a key has
 * never been written, and most of these defaults are false, 0 or null.
 */
package com.evreno.mast.core.animation;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {

	/**
	 * Set once in the constructor; every method reads and writes through this instance.
	 */
	private SharedPreferences prefs;

	/**
	 * Key names for the stored values. These fields are not final, so assigning a new string to
	 * one changes which entry every later call using that field reads and writes.
	 */
	public static String inviteCodeKey = "invite_code";
	public static String referralCodeKey = "referral_code";
	public static String coinsAmountKey = "coins_amount";
	public static String startTimeKey = "start_time";
	public static String slotsTimeKey = "slots_time";
	public static String slotsCountKey = "slots_count";
	public static String firstTimeKey = "is_first_time";
	public static String rouletteRewardKey = "roulette_reward";
	public static String currentTimeKey = "current_time";
	public static String isDoubleKey = "is_double";
	public static String coinsForDoubleKey = "coins_for_double";
	public static String slotsAttemptKey = "slots_attempt";
	public static String pigTimeKey = "pig_time";
	public static String pigBoostAttemptKey = "pig_boost_attempt";
	public static String pigStartTimeKey = "pig_start_time";
	public static String saleTimerFinishKey = "sale_timer_finish";
	public static String saleTimerKey = "sale_timer";
	public static String saleCardIdKey = "sale_card_id";
	public static String couponKey = "coupon";
	public static String discountDateKey = "discount_date";
	public static String rootStateKey = "root_state";
	public static String mbBoostRewardKey = "mb_boost_reward";
	public static String slotsBoostRewardKey = "slots_boost_reward";
	public static String maxRamKey = "max_ram";
	public static String minRamKey = "min_ram";
	public static String maxJunkKey = "max_junk";
	public static String ramTimeRecoveryKey = "ram_time_recovery";
	public static String junkTimeRecoveryKey = "junk_time_recovery";
	public static String currentDateKey = "current_date";
	public static String userVisitCountKey = "user_visit_count";
	public static String slotsSponsorChangeKey = "slots_sponsor_change";
	public static String pigSponsorChangeKey = "pig_sponsor_change";

	public PrefsStore(Context context) {
			// The name passed here is always the same, so every PrefsStore opens the same private
			// file and sees the same values.
			this.prefs = context.getSharedPreferences((String) null, Context.MODE_PRIVATE);
	}

	/**
	 * Stays false until showSystemInfo runs. Both methods write the key "system_info_visibility"
	 * inline, so renaming it means changing both places.
	 */
	public boolean isSystemInfoVisible() {
		return this.prefs.getBoolean("system_info_visibility", false);
	}

	public boolean getMbBoostReward() {
		return this.prefs.getBoolean(mbBoostRewardKey, false);
	}

	public boolean getSlotsBoostReward() {
		return this.prefs.getBoolean(slotsBoostRewardKey, false);
	}

	/**
	 * Only ever writes true, and no method in this class writes false under rootStateKey.
	 */
	public void markRooted() {
		this.prefs.edit().putBoolean(rootStateKey, true).apply();
	}

	public boolean getRootState() {
		return this.prefs.getBoolean(rootStateKey, false);
	}

	/**
	 * Returns null until setCurrentUserName has stored a name; both methods use the inline key
	 * "current_user_name".
	 */
	public String getCurrentUserName() {
		return this.prefs.getString("current_user_name", null);
	}

	/**
	 * Reads currentDateKey, the key that setLastStartTime writes.
	 */
	public long getLastStartTime() {
		// Returns 0 when no time has been stored yet. The other long getters here use the same 0
		// default.
		return this.prefs.getLong(currentDateKey, 0);
	}

	public int getUserVisitCount() {
		return this.prefs.getInt(userVisitCountKey, 0);
	}

	public boolean getSlotsSponsorChange() {
		return this.prefs.getBoolean(slotsSponsorChangeKey, false);
	}

	public boolean getPigSponsorChange() {
		return this.prefs.getBoolean(pigSponsorChangeKey, false);
	}

	/**
	 * Returns 0 before setCoinsAmount has stored a balance.
	 */
	public int getCoinsAmount() {
		return this.prefs.getInt(coinsAmountKey, 0);
	}

	public void setMaxRam(float value) {
		this.prefs.edit().putFloat(maxRamKey, value).apply();
	}

	public void setCoinsAmount(int value) {
		this.prefs.edit().putInt(coinsAmountKey, value).apply();
	}

	/**
	 * Writes startTimeKey, which getStartTime reads back; this is a separate entry from the
	 * currentDateKey used by setLastStartTime.
	 */
	public void setStartTime(long value) {
		this.prefs.edit().putLong(startTimeKey, value).apply();
	}

	public void setInviteCode(String value) {
		this.prefs.edit().putString(inviteCodeKey, value).apply();
	}

	public void setRouletteReward(boolean taken) {
		this.prefs.edit().putBoolean(rouletteRewardKey, taken).apply();
	}

	/**
	 * Defaults to 3, not 0, so a fresh install reads 3 until setSlotsTime stores a value.
	 */
	public int getSlotsTime() {
		return this.prefs.getInt(slotsTimeKey, 3);
	}

	public void setMinRam(float value) {
		this.prefs.edit().putFloat(minRamKey, value).apply();
	}


	public void setSlotsTime(int value) {
		this.prefs.edit().putInt(slotsTimeKey, value).apply();
	}

	/**
	 * Writes currentTimeKey, which getLastGiftDate reads back; that getter returns 0 until this
	 * has run once.
	 */
	public void setLastGiftDate(long date) {
		this.prefs.edit().putLong(currentTimeKey, date).apply();
	}

	public void setReferralCode(String code) {
		this.prefs.edit().putString(referralCodeKey, code).apply();
	}

	public void setDouble(boolean flag) {
		this.prefs.edit().putBoolean(isDoubleKey, flag).apply();
	}

	/**
	 * Like getSlotsTime, defaults to 3 until setPigTime stores a value.
	 */
	public int getPigTime() {
		return this.prefs.getInt(pigTimeKey, 3);
	}

	public void setMaxJunk(float value) {
		this.prefs.edit().putFloat(maxJunkKey, value).apply();
	}

	public void setPigTime(int value) {
		this.prefs.edit().putInt(pigTimeKey, value).apply();
	}

	public void setPigStartTime(long value) {
		this.prefs.edit().putLong(pigStartTimeKey, value).apply();
	}

	public void setCurrentUserName(String value) {
		this.prefs.edit().putString("current_user_name", value).apply();
	}

	public void setSlotsAttempt(boolean flag) {
		this.prefs.edit().putBoolean(slotsAttemptKey, flag).apply();
	}

	public long getStartTime() {
		return this.prefs.getLong(startTimeKey, 0);
	}

	public void setPigBoostAttempt(boolean flag) {
		this.prefs.edit().putBoolean(pigBoostAttemptKey, flag).apply();
	}

	/**
	 * Stores the amount and then raises the double flag, as two separate apply() edits;
	 * claimDoubleCoins reads this amount back. For example, setCoinsForDouble(50) leaves
	 * isDouble() true and the stored amount at 50.
	 */
	public void setCoinsForDouble(int amount) {
		this.prefs.edit().putInt(coinsForDoubleKey, amount).apply();
		setDouble(true);
	}

	public void setRamTimeRecovery(long value) {
		this.prefs.edit().putLong(ramTimeRecoveryKey, value).apply();
	}

	/**
	 * Returns null until setInviteCode stores a code; getReferralCode does the same for its own
	 * key.
	 */
	public String getInviteCode() {
		return this.prefs.getString(inviteCodeKey, null);
	}

	/**
	 * The four seek bar values (battery, cpu, gpu, ram) use inline keys, and each of their getters
	 * returns 0 when nothing was saved.
	 */
	public void setSeekBarBattery(int progress) {
		this.prefs.edit().putInt("seek_bar_battery", progress).apply();
	}

	public void setJunkTimeRecovery(long value) {
		this.prefs.edit().putLong(junkTimeRecoveryKey, value).apply();
	}

	public void setMbBoostReward(boolean taken) {
		this.prefs.edit().putBoolean(mbBoostRewardKey, taken).apply();
	}

	public String getReferralCode() {
		return this.prefs.getString(referralCodeKey, null);
	}

	public void setSeekBarCpu(int progress) {
		this.prefs.edit().putInt("seek_bar_cpu", progress).apply();
	}

	public void setLastStartTime(long value) {
		this.prefs.edit().putLong(currentDateKey, value).apply();
	}

	public void setSlotsBoostReward(boolean taken) {
		this.prefs.edit().putBoolean(slotsBoostRewardKey, taken).apply();
	}

	/**
	 * Defaults to 1 when the key has never been written.
	 */
	public int getSlotsCount() {
		return this.prefs.getInt(slotsCountKey, 1);
	}

	public void setSeekBarGpu(int progress) {
		this.prefs.edit().putInt("seek_bar_gpu", progress).apply();
	}

	public void setSlotsSponsorChange(boolean flag) {
		this.prefs.edit().putBoolean(slotsSponsorChangeKey, flag).apply();
	}

	/**
	 * Writes false; isFirstTime returns true until this runs, because its default is true.
	 */
	public void markFirstTimeDone() {
		this.prefs.edit().putBoolean(firstTimeKey, false).apply();
	}

	public void setSeekBarRam(int progress) {
		this.prefs.edit().putInt("seek_bar_ram", progress).apply();
	}

	public void setPigSponsorChange(boolean flag) {
		this.prefs.edit().putBoolean(pigSponsorChangeKey, flag).apply();
	}

	public void setUserVisitCount(int value) {
		this.prefs.edit().putInt(userVisitCountKey, value).apply();
	}

	public boolean isFirstTime() {
		return this.prefs.getBoolean(firstTimeKey, true);
	}

	public boolean getRouletteReward() {
		return this.prefs.getBoolean(rouletteRewardKey, false);
	}

	public long getLastGiftDate() {
		return this.prefs.getLong(currentTimeKey, 0);
	}

	public boolean isDouble() {
		return this.prefs.getBoolean(isDoubleKey, false);
	}

	// Clears the "double" flag and returns the stored coins to be doubled
	public int claimDoubleCoins() {
		setDouble(false);
		// The stored amount itself is not cleared. After setCoinsForDouble(50), a first call
		// returns 50 and turns isDouble() false, and a second call still returns 50.
		return this.prefs.getInt(coinsForDoubleKey, 0);
	}

	/**
	 * Defaults to true, as getPigBoostAttempt does, so both read as true until their setters store
	 * false.
	 */
	public boolean getSlotsAttempt() {
		return this.prefs.getBoolean(slotsAttemptKey, true);
	}

	public boolean getPigBoostAttempt() {
		return this.prefs.getBoolean(pigBoostAttemptKey, true);
	}

	public long getPigStartTime() {
		return this.prefs.getLong(pigStartTimeKey, 0);
	}

	/**
	 * The RAM and junk floats return 0 until setMaxRam, setMinRam or setMaxJunk stores a value.
	 */
	public float getMaxRam() {
		return this.prefs.getFloat(maxRamKey, 0);
	}

	public float getMinRam() {
		return this.prefs.getFloat(minRamKey, 0);
	}

	public long getRamTimeRecovery() {
		return this.prefs.getLong(ramTimeRecoveryKey, 0);
	}

	public float getMaxJunk() {
		return this.prefs.getFloat(maxJunkKey, 0);
	}

	public long getJunkTimeRecovery() {
		return this.prefs.getLong(junkTimeRecoveryKey, 0);
	}

	public int getSeekBarBattery() {
		return this.prefs.getInt("seek_bar_battery", 0);
	}

	public int getSeekBarCpu() {
		return this.prefs.getInt("seek_bar_cpu", 0);
	}

	public int getSeekBarGpu() {
		return this.prefs.getInt("seek_bar_gpu", 0);
	}

	public int getSeekBarRam() {
		return this.prefs.getInt("seek_bar_ram", 0);
	}

	/**
	 * Only writes true; isSystemInfoVisible reads it back.
	 */
	public void showSystemInfo() {
		this.prefs.edit().putBoolean("system_info_visibility", true).apply();
	}
}
