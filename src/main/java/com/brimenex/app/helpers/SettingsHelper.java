/*
 * Typed access to one private SharedPreferences file holding the app's persistent state: the
 * install id, one-shot analytics flags, a launch counter, the GCM registration id, and the club
 * email and zip. Each getter reads straight from preferences with a fixed default. Each setter
 * writes one key and commits synchronously, so the value is on disk when the setter returns.
 * MessageHelper reads the install id, email and zip here and writes the GCM id.
 */
package com.brimenex.app.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class SettingsHelper {
    // how we store and reference all our settings
    public static final String PREFS_NAME = "AppSettingsGCoupon";

    // keys to access the diff stored settings
    public static final String PREF_INSTALL_ID = "install_id";
    public static final String PREF_LOGGED_FIRST_LAUNCH = "logged_first_launch";
    public static final String PREF_LOGGED_COUPON_CLIP = "logged_coupon_clip";
    public static final String PREF_LOGGED_COUPONS_EMAILED = "logged_coupons_emailed";
    public static final String PREF_LOGGED_AD_INTERACTION = "logged_ad_interaction";
    public static final String PREF_LOGGED_ADS_SHOWN = "logged_ads_shown";
    public static final String PREF_SHOW_CLUB_OFFER = "show_club_offer";
    public static final String PREF_LAUNCH_COUNT = "launch_count";
    public static final String PREF_GCM_ID = "gcm_id";
    public static final String PREF_CLUB_EMAIL = "club_email";
    public static final String PREF_CLUB_ZIP = "club_zip";

    public static final String MOBILE_API_VERSION = "v1";

    public static final String MOBILE_API_ROOT = "https://api.example";

    /**
     * Opened once in the constructor; all reads and writes go through it.
     */
    private SharedPreferences mSettings;
    private Context mContext;
    private String mInstallId;

    /**
     * Accepts any context; SettingsHelper_ passes the application context.
     */
    public SettingsHelper(Context context) {
        mSettings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        mContext = context;
    }

    /**
     * Creates the id lazily. If none is stored, a random UUID is generated and committed, and
     * later calls return the stored one. synchronized keeps two first calls on this instance from
     * storing different ids.
     */
    public synchronized String getInstallId() {
        String retVal;

        retVal = mSettings.getString(PREF_INSTALL_ID, null);

        // An empty stored string is treated the same as a missing one.
        if ((retVal == null) || retVal.length() == 0) {
            retVal = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putString(PREF_INSTALL_ID, retVal);
            editor.commit();
        }

        return retVal;
    }

    /**
     * Defaults to true, so the club offer shows until it is set to false.
     */
    public boolean getShowClubOffer() {
        return mSettings.getBoolean(PREF_SHOW_CLUB_OFFER, true);
    }

    public void setShowClubOffer(boolean updatedShowClubOffer) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean(PREF_SHOW_CLUB_OFFER, updatedShowClubOffer);
        editor.commit();
    }

    /**
     * The logged flags default to false, meaning the event has not been recorded yet.
     */
    public boolean getLoggedFirstLaunch() {
        return mSettings.getBoolean(PREF_LOGGED_FIRST_LAUNCH, false);
    }

    public void setLoggedFirstLaunch(boolean updatedLoggedFirstLaunch) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean(PREF_LOGGED_FIRST_LAUNCH, updatedLoggedFirstLaunch);
        editor.commit();
    }

    public boolean getLoggedCouponClip() {
        return mSettings.getBoolean(PREF_LOGGED_COUPON_CLIP, false);
    }

    public void setLoggedCouponClip(boolean updatedLoggedCouponClip) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean(PREF_LOGGED_COUPON_CLIP, updatedLoggedCouponClip);
        editor.commit();
    }

    public boolean getLoggedCouponsEmailed() {
        return mSettings.getBoolean(PREF_LOGGED_COUPONS_EMAILED, false);
    }

    public void setLoggedCouponsEmailed(boolean updatedLoggedCouponsEmailed) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean(PREF_LOGGED_COUPONS_EMAILED, updatedLoggedCouponsEmailed);
        editor.commit();
    }

    public boolean getLoggedAdInteraction() {
        return mSettings.getBoolean(PREF_LOGGED_AD_INTERACTION, false);
    }

    public void setLoggedAdInteraction(boolean updatedLoggedAdInteraction) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean(PREF_LOGGED_AD_INTERACTION, updatedLoggedAdInteraction);
        editor.commit();
    }

    public boolean getLoggedAdsShown() {
        return mSettings.getBoolean(PREF_LOGGED_ADS_SHOWN, false);
    }

    public void setLoggedAdsShown(boolean updatedLoggedAdsShown) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean(PREF_LOGGED_ADS_SHOWN, updatedLoggedAdsShown);
        editor.commit();
    }

    /**
     * Defaults to 0 before any count has been stored.
     */
    public int getLaunchCount() {
        return mSettings.getInt(PREF_LAUNCH_COUNT, 0);
    }

    public void setLaunchCount(int updatedLaunchCount) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt(PREF_LAUNCH_COUNT, updatedLaunchCount);
        editor.commit();
    }

    /**
     * The empty string means no registration has been saved. MessageHelper relies on this when
     * deciding whether to skip the upload.
     */
    public String getGCMId() {
        return mSettings.getString(PREF_GCM_ID, "");
    }

    public void setGCMId(String updatedId) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString(PREF_GCM_ID, updatedId);
        editor.commit();
    }

    /**
     * The empty string means not set, and MessageHelper then leaves email out of the contact.
     */
    public String getClubEmail() {
        return mSettings.getString(PREF_CLUB_EMAIL, "");
    }

    public void setClubEmail(String updatedEmail) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString(PREF_CLUB_EMAIL, updatedEmail);
        editor.commit();
    }

    /**
     * The empty string means not set, and MessageHelper then sends no extraData.
     */
    public String getClubZip() {
        return mSettings.getString(PREF_CLUB_ZIP, "");
    }

    public void setClubZip(String updatedZIP) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString(PREF_CLUB_ZIP, updatedZIP);
        editor.commit();
    }
}
