/*
 * Stores the app's per-user and per-device values as key/value pairs in one private
 * SharedPreferences file, and gives each key a static getter and setter. Every accessor opens that
 * file through getSharedPreferences, which takes the file name from the app_name string, so all
 * methods read and write the same store. Each getter returns a fixed default while its key is
 * absent. Each setter writes one key and calls commit, which writes synchronously on the calling
 * thread and drops the returned success flag. ClearData empties the whole file, after which every
 * getter falls back to its default. No call order is required, but each key must keep the single
 * type that its setter and getter use.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.services;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanrilin.winrealcash.cashrewardeasytoearn.R;

/**
 * The class holds only key constants and static methods, so an instance carries no state. Every
 * value lives in the preferences file and survives process restarts until it is overwritten or
 * cleared.
 */
public class SaveData {
    /**
     * The string literal, not the field name, identifies each stored value on disk. Renaming a
     * field is harmless. Editing a literal makes the setter write a new entry while the old one
     * stays behind, and the getter reports its default until the new entry is set. These constants
     * are package-private, so only classes in this package can use them directly.
     */
    final static String TodayDiceCount = "TodayDiceCount";
    final static String TodayMathsCount = "TodayMathsCount";
    final static String TodayGKCount = "TodayGKCount";
    /**
     * ID and UniqueID are separate entries; writing one never changes the other, so code that
     * needs both must set both.
     */
    final static String ID = "ID";
    final static String UniqueID = "UniqueID";
    final static String Name = "Name";
    final static String ReferralCode = "ReferralCode";
    final static String PromoCode = "PromoCode";
    final static String Email = "Email";
    /**
     * MobileNo and CountryCode are stored apart and as given, with no validation, so building a
     * full number means reading both and joining them in the caller.
     */
    final static String MobileNo = "MobileNo";
    final static String CountryCode = "CountryCode";
    final static String DateOfBirth = "DateOfBirth";
    final static String Address = "Address";
    final static String Country = "Country";
    final static String State = "State";
    final static String City = "City";
    /**
     * GivenName and FamilyName sit beside Name as three independent strings; setting Name neither
     * splits it into nor updates the other two.
     */
    final static String GivenName = "GivenName";
    final static String FamilyName = "FamilyName";
    final static String PhotoUrl = "PhotoUrl";
    final static String NextSpin = "NextSpin";
    /**
     * Rs, Doller and Balance hold amounts as text with an empty default, so a caller that parses
     * them must handle the empty string before any value has been saved.
     */
    final static String Rs = "Rs";
    final static String Doller = "Doller";
    final static String Balance = "Balance";
    /**
     * MyCoin and NewCoin are also strings, but unlike most keys here their getters supply
     * numeric-looking defaults rather than the empty string.
     */
    final static String MyCoin = "MyCoin";
    final static String NewCoin = "NewCoin";
    final static String TelegramLink = "TelegramLink";
    final static String TelegramCoin = "TelegramCoin";
    final static String YoutubeLink = "YoutubeLink";
    final static String YoutubeCoin = "YoutubeCoin";

    /**
     * These are ten independent string slots, each with its own getter and setter further down;
     * nothing links them or requires them to be filled in order.
     */
    final static String Tab1 = "Tab1";
    final static String Tab2 = "Tab2";
    final static String Tab3 = "Tab3";
    final static String Tab4 = "Tab4";
    final static String Tab5 = "Tab5";
    final static String Tab6 = "Tab6";
    final static String Tab7 = "Tab7";
    final static String Tab8 = "Tab8";
    final static String Tab9 = "Tab9";
    final static String Tab10 = "Tab10";

    //Other
    final static String FlipCoinID = "FlipCoinID";
    /**
     * FlipCoinID, GK_QuizID and MathsPuzzleID are only read in this class; each getter supplies
     * its own non-empty default, and no matching setter is declared here.
     */
    final static String GK_QuizID = "GK_QuizID";
    final static String MathsPuzzleID = "MathsPuzzleID";
    /**
     * CurrentDate, LastLaunchDate and LastLaunchDatePic are three separate date strings. Only the
     * two LastLaunch getters compute a default; CurrentDate defaults to the empty string.
     */
    final static String CurrentDate = "CurrentDate";
    final static String LastLaunchDate = "LastLaunchDate";
    final static String LastLaunchDatePic = "LastLaunchDatePic";
    final static String Role = "Role";
    /**
     * IsActive is persisted as a String, while IsVerify and IsSuccess are booleans. Reading a
     * stored key with the wrong typed getter throws ClassCastException, because SharedPreferences
     * casts the stored object to the requested type.
     */
    final static String IsActive = "IsActive";
    final static String IsVerify = "IsVerify";
    final static String IsSuccess = "IsSuccess";
    final static String Login = "Login";
    /**
     * The two click pairs, AppCurrentClick/AppMaxClick and CurrentClick/MaxClick, are ints that
     * default to 0. No method here compares a current count against its max, so enforcing the cap
     * is left to callers.
     */
    final static String AppCurrentClick = "AppCurrentClick";
    final static String AppMaxClick = "AppMaxClick";
    final static String CurrentClick = "CurrentClick";
    final static String MaxClick = "MaxClick";
    /**
     * The spinner keys mix types: SpinnerClick and SpinnerDownload are booleans, the Count and
     * Total keys are ints, and SpinnerType is a string. Each must be read with the matching typed
     * getter.
     */
    final static String SpinnerClick = "SpinnerClick";
    final static String SpinnerTotal = "SpinnerTotal";
    final static String SpinnerTotalComp = "SpinnerTotalComp";
    final static String SpinnerDownload = "SpinnerDownload";
    final static String SpinnerClickCount = "SpinnerClickCount";
    final static String SpinnerDownloadCount = "SpinnerDownloadCount";
    final static String SpinnerType = "SpinnerType";
    final static String IsBumperoffer = "IsBumperoffer";
    final static String IsNotification = "IsNotification";
    final static String NotificationCount = "NotificationCount";
    final static String IsGoogle = "IsGoogle";
    final static String IsFacebook = "IsFacebook";
    final static String TodayBonus = "TodayBonus";
    /**
     * Both first-open flags default to true, so a fresh install or a cleared store reports a first
     * open until a caller writes false.
     */
    final static String FistTimeOpen = "FistTimeOpen";
    final static String AppFistTimeOpen = "AppFistTimeOpen";
    final static String TokenFCM = "TokenFCM";
    /**
     * The field name and the stored key differ: TopicFCM persists under the literal IsTokenFCM.
     * Keep that literal unchanged, or flags saved earlier are no longer found and read as false.
     */
    final static String TopicFCM = "IsTokenFCM";
    final static String LoginToken = "LoginToken";
    /**
     * TodayCount defaults to 10 and TodayDate to the empty string. The two are independent, so
     * nothing here resets the count when the date changes.
     */
    final static String TodayCount = "TodayCount";
    final static String TodayDate = "TodayDate";
    final static String YourPromort = "YourPromort";
    /**
     * Earned, Bonus and YourPromort are stored as floats, unlike the string-valued Balance, so
     * their accessors use getFloat and putFloat.
     */
    final static String Earned = "Earned";
    final static String Bonus = "Bonus";
    final static String UserBlock = "UserBlock";

    /**
     * NextBoost, NextBonusTime and NextSpin hold times as plain strings. This class neither parses
     * nor validates their format, so the code that writes them and the code that reads them must
     * agree on one.
     */
    final static String NextBoost = "NextBoost";
    final static String NextBonusTime = "NextBonusTime";
    /**
     * CountryListOffline holds a whole list as one string, so any structure inside it must be
     * encoded by the writer and decoded by the reader.
     */
    final static String CountryListOffline = "CountryListOffline";

    //AppData
    final static String AppRate = "AppRate";
    /**
     * In this group every key stores a String whose default is the empty string, so an unset entry
     * reads as "" rather than null.
     */
    final static String AppHelp = "AppHelp";
    final static String VideoRate = "VideoRate";
    final static String VideoHelp = "VideoHelp";
    final static String MobileAds = "MobileAds";
    final static String AppBannerOne = "AppBannerOne";
    final static String AppBannerTwo = "AppBannerTwo";
    final static String AppBannerThree = "AppBannerThree";
    final static String AppBannerFour = "AppBannerFour";
    final static String AppInterstitialOne = "AppInterstitialOne";
    final static String AppInterstitialTwo = "AppInterstitialTwo";
    final static String AppInterstitialThree = "AppInterstitialThree";
    final static String AppInterstitialFour = "AppInterstitialFour";
    final static String BannerOne = "BannerOne";
    final static String BannerTwo = "BannerTwo";
    final static String InterstitialOne = "InterstitialOne";
    final static String InterstitialTwo = "InterstitialTwo";
    final static String VideoOne = "VideoOne";
    final static String VideoTwo = "VideoTwo";
    final static String NativeOne = "NativeOne";
    final static String NativeTwo = "NativeTwo";
    final static String AppNextOne = "AppNextOne";
    final static String AppNextTwo = "AppNextTwo";
    final static String FBBannerOne = "FBBannerOne";
    final static String FBBannerTwo = "FBBannerTwo";
    final static String FBInterstitialOne = "FBInterstitialOne";
    final static String FBInterstitialTwo = "FBInterstitialTwo";
    final static String FBNativeOne = "FBNativeOne";
    final static String FBNativeTwo = "FBNativeTwo";
    final static String FBNativeBannerOne = "FBNativeBannerOne";
    final static String FBNativeBannerTwo = "FBNativeBannerTwo";
    /**
     * AllInstalledApp is a single string, so a collection of apps must be joined into text before
     * setAllInstalledApp and split again after reading.
     */
    final static String AllInstalledApp = "AllInstalledApp";

    /**
     * Only these ten key constants are public, so code outside this package can name them. They
     * come in key1/key2 pairs that share a suffix.
     */
    public final static String key1_B_G_U = "key1_B_G_U";
    public final static String key2_B_G_U = "key2_B_G_U";
    public final static String key1_B_G_D = "key1_B_G_D";
    public final static String key2_B_G_D = "key2_B_G_D";
    public final static String key1_B_F_D = "key1_B_F_D";
    public final static String key2_B_F_D = "key2_B_F_D";
    public final static String key1_F_G_F = "key1_F_G_F";
    public final static String key2_F_G_F = "key2_F_G_F";
    public final static String key1_F_F_F = "key1_F_F_F";
    public final static String key2_F_F_F = "key2_F_F_F";

    /**
     * Returns "" both when nothing was saved and when an empty string was saved, so this getter
     * cannot tell the two cases apart.
     */
    public static String getAllInstalledApp(Context context) {
        return getSharedPreferences(context).getString(AllInstalledApp, "");
    }

    public static void setAllInstalledApp(Context context, String value) {
        // edit() returns a fresh editor whose change stays invisible to readers until commit.
        // commit writes to disk on the calling thread and returns a success flag that is ignored
        // here, so if the write does not succeed the caller gets no signal. Every setter in this
        // class follows this same three-step pattern.
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(AllInstalledApp, value);
        editor.commit();
    }

    public static String getCountryListOffline(Context context) {
        return getSharedPreferences(context).getString(CountryListOffline, "");
    }

    /**
     * Each call replaces the whole stored list; there is no append, so adding one country means
     * reading the full string, changing it and writing it all back.
     */
    public static void setCountryListOffline(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(CountryListOffline, value);
        editor.commit();
    }

    public static String getLastLaunchDate(Context context) {
        // Java evaluates arguments before the call, so the default expression runs on every call,
        // even when a date is already stored. With no saved value, the result is whatever
        // GetServices.GetTodayDate returns for the pattern dd/MM/yyyy.
        return getSharedPreferences(context).getString(LastLaunchDate, GetServices.GetTodayDate("dd/MM/yyyy", ""));
    }

    public static void setLastLaunchDate(Context context, String value) {
        // The value is stored as given; nothing checks that it follows dd/MM/yyyy, so a string in
        // another pattern will not match the format the getter's default uses.
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(LastLaunchDate, value);
        editor.commit();
    }
    public static String getLastLaunchDatePic(Context context) {
        // This follows the same default rule as getLastLaunchDate but uses its own key, so the two
        // launch dates can diverge: setting one leaves the other reading its computed default.
        return getSharedPreferences(context).getString(LastLaunchDatePic, GetServices.GetTodayDate("dd/MM/yyyy", ""));
    }

    public static void setLastLaunchDatePic(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(LastLaunchDatePic, value);
        editor.commit();
    }

    public static String getRole(Context context) {
        return getSharedPreferences(context).getString(Role, "");
    }

    public static void setRole(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(Role, value);
        editor.commit();
    }

    public static String getIsActive(Context context) {
        // IsActive is text, so callers must compare strings. Once a string is stored under this
        // key, calling getBoolean on it throws ClassCastException.
        return getSharedPreferences(context).getString(IsActive, "");
    }

    public static void setIsActive(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(IsActive, value);
        editor.commit();
    }

    public static boolean getIsVerify(Context context) {
        // A fresh or cleared store reports false, so code gated on this flag sees false until
        // setIsVerify(context, true) has been committed.
        return getSharedPreferences(context).getBoolean(IsVerify, false);
    }

    public static void setIsVerify(Context context, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(IsVerify, value);
        editor.commit();
    }

    public static boolean getSpinnerClick(Context context) {
        // SpinnerClick is a flag separate from the int SpinnerClickCount; setting one never
        // updates the other.
        return getSharedPreferences(context).getBoolean(SpinnerClick, false);
    }

    public static void setSpinnerClick(Context context, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(SpinnerClick, value);
        editor.commit();
    }

    public static String getIsBumperoffer(Context context) {
        // Although its name starts with Is, this key holds a String, so read it only with
        // getString.
        return getSharedPreferences(context).getString(IsBumperoffer, "");
    }

    public static void setIsBumperoffer(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(IsBumperoffer, value);
        editor.commit();
    }

    public static boolean getSpinnerDownload(Context context) {
        return getSharedPreferences(context).getBoolean(SpinnerDownload, false);
    }

    public static void setSpinnerDownload(Context context, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(SpinnerDownload, value);
        editor.commit();
    }

    public static int getSpinnerClickCount(Context context) {
        return getSharedPreferences(context).getInt(SpinnerClickCount, 0);
    }

    /**
     * The setter stores exactly the int it is given, with no clamping, so negative values or
     * counts above SpinnerTotal are kept as written. Increments are done by callers as a read, an
     * add and a write, for example read 4 and write 5.
     */
    public static void setSpinnerClickCount(Context context, int value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(SpinnerClickCount, value);
        editor.commit();
    }

    public static int getSpinnerTotal(Context context) {
        // SpinnerTotal and SpinnerTotalComp both default to 0, so any caller that divides by
        // SpinnerTotal must handle the 0 that a fresh or cleared store returns.
        return getSharedPreferences(context).getInt(SpinnerTotal, 0);
    }

    public static void setSpinnerTotal(Context context, int value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(SpinnerTotal, value);
        editor.commit();
    }

    public static int getSpinnerTotalComp(Context context) {
        return getSharedPreferences(context).getInt(SpinnerTotalComp, 0);
    }

    public static void setSpinnerTotalComp(Context context, int value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(SpinnerTotalComp, value);
        editor.commit();
    }

    public static int getSpinnerDownloadCount(Context context) {
        // The default of 0 also applies after ClearData, so a stored download count starts again
        // from zero.
        return getSharedPreferences(context).getInt(SpinnerDownloadCount, 0);
    }

    public static void setSpinnerDownloadCount(Context context, int value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(SpinnerDownloadCount, value);
        editor.commit();
    }

    public static String getSpinnerType(Context context) {
        return getSharedPreferences(context).getString(SpinnerType, "");
    }

    public static void setSpinnerType(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(SpinnerType, value);
        editor.commit();
    }



    public static boolean getLogin(Context context) {
        // Login defaults to false. ClearData resets it together with LoginToken, leaving false and
        // "" respectively.
        return getSharedPreferences(context).getBoolean(Login, false);
    }

    public static void setLogin(Context context, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(Login, value);
        editor.commit();
    }

    public static boolean getIsGoogle(Context context) {
        // This flag and the one below are independent booleans with no exclusivity rule, so both
        // can be true at once if both setters are called with true.
        return getSharedPreferences(context).getBoolean(IsGoogle, false);
    }

    public static void setIsGoogle(Context context, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(IsGoogle, value);
        editor.commit();
    }

    public static boolean getIsFacebook(Context context) {
        return getSharedPreferences(context).getBoolean(IsFacebook, false);
    }

    public static void setIsFacebook(Context context, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(IsFacebook, value);
        editor.commit();
    }

    public static boolean getTodayBonus(Context context) {
        // Unlike most flags here, this one defaults to true, so a new install or a cleared store
        // reports the bonus as available until a caller writes false.
        return getSharedPreferences(context).getBoolean(TodayBonus, true);
    }

    public static void setTodayBonus(Context context, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(TodayBonus, value);
        editor.commit();
    }

    public static String getNextBonusTime(Context context) {
        // NextBonusTime is independent of TodayBonus. Writing a time does not change the flag, so
        // callers must keep the pair consistent themselves.
        return getSharedPreferences(context).getString(NextBonusTime, "");
    }

    public static void setNextBonusTime(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(NextBonusTime, value);
        editor.commit();
    }

    public static boolean getIsNotification(Context context) {
        return getSharedPreferences(context).getBoolean(IsNotification, false);
    }

    public static void setIsNotification(Context context, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(IsNotification, value);
        editor.commit();
    }

    public static int getNotificationCount(Context context) {
        // Each set replaces the stored count rather than adding to it:
        // setNotificationCount(context, 3) followed by setNotificationCount(context, 1) leaves 1.
        return getSharedPreferences(context).getInt(NotificationCount, 0);
    }

    public static void setNotificationCount(Context context, int value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(NotificationCount, value);
        editor.commit();
    }

    public static boolean getFistTimeOpen(Context context) {
        // The default true is returned only while the key is absent. Once any value has been
        // committed, including true, later reads return that stored value.
        return getSharedPreferences(context).getBoolean(FistTimeOpen, true);
    }

    public static void setFistTimeOpen(Context context, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(FistTimeOpen, value);
        editor.commit();
    }

    public static boolean getTopicFCM(Context context) {
        return getSharedPreferences(context).getBoolean(TopicFCM, false);
    }

    public static void setTopicFCM(Context context, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(TopicFCM, value);
        editor.commit();
    }

    public static String getLoginToken(Context context) {
        // An empty result means no token has been stored, or an empty one was stored. The token is
        // kept separately from the Login flag, so neither setter updates the other.
        return getSharedPreferences(context).getString(LoginToken, "");
    }

    public static void setLoginToken(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(LoginToken, value);
        editor.commit();
    }

    public static String getTokenFCM(Context context) {
        // TokenFCM holds a string, while the TopicFCM accessors above hold a boolean under the
        // different key IsTokenFCM.
        return getSharedPreferences(context).getString(TokenFCM, "");
    }

    public static void setTokenFCM(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(TokenFCM, value);
        editor.commit();
    }

    public static boolean getAppFistTimeOpen(Context context) {
        // AppFistTimeOpen and FistTimeOpen are distinct keys, so a caller that sets one to false
        // leaves the other still reading true.
        return getSharedPreferences(context).getBoolean(AppFistTimeOpen, true);
    }

    public static void setAppFistTimeOpen(Context context, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(AppFistTimeOpen, value);
        editor.commit();
    }

    public static void ClearData(Context context) {
        // clear() marks every entry in this preferences file for removal, including keys that
        // other classes wrote to the same file, and commit applies it. Afterwards each getter
        // returns its own default: getTodayCount gives 10, getMyCoin gives "1000000" and
        // getTodayBonus gives true.
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.clear();
        editor.commit();
    }


    public static String getID(Context context) {
        // ID is text, so a numeric id is stored and read back as its decimal string; the default
        // is the empty string.
        return getSharedPreferences(context).getString(ID, "");
    }

    public static void setID(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(ID, value);
        editor.commit();
    }

    public static String getUniqueID(Context context) {
        return getSharedPreferences(context).getString(UniqueID, "");
    }

    public static void setUniqueID(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(UniqueID, value);
        editor.commit();
    }

    public static String getReferralCode(Context context) {
        // ReferralCode and PromoCode are separate entries; setting one does not affect the other.
        return getSharedPreferences(context).getString(ReferralCode, "");
    }

    public static void setReferralCode(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(ReferralCode, value);
        editor.commit();
    }

    public static String getGivenName(Context context) {
        return getSharedPreferences(context).getString(GivenName, "");
    }

    public static void setGivenName(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(GivenName, value);
        editor.commit();
    }

    public static String getFamilyName(Context context) {
        return getSharedPreferences(context).getString(FamilyName, "");
    }

    public static void setFamilyName(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(FamilyName, value);
        editor.commit();
    }

    public static String getMyCoin(Context context) {
        // The default "1000000" is returned while MyCoin is unset or after ClearData. A caller
        // that parses it with Integer.parseInt gets 1000000, so a cleared store does not read as
        // zero coins.
        return getSharedPreferences(context).getString(MyCoin, "1000000");
    }

    public static void setMyCoin(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(MyCoin, value);
        editor.commit();
    }

    public static String getNewCoin(Context context) {
        // NewCoin defaults to "0", so numeric parsing works on a fresh store, unlike keys whose
        // default is the empty string.
        return getSharedPreferences(context).getString(NewCoin, "0");
    }

    public static void setNewCoin(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(NewCoin, value);
        editor.commit();
    }

    public static String getTelegramLink(Context context) {
        return getSharedPreferences(context).getString(TelegramLink, "");
    }

    public static void setTelegramLink(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(TelegramLink, value);
        editor.commit();
    }

    public static String getTelegramCoin(Context context) {
        // The coin amount is text that defaults to "". Integer.parseInt("") throws
        // NumberFormatException, so callers must check for empty before converting.
        return getSharedPreferences(context).getString(TelegramCoin, "");
    }

    public static void setTelegramCoin(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(TelegramCoin, value);
        editor.commit();
    }

    /**
     * This link and coin pair mirrors the pair above: two strings that both default to empty and
     * are written independently, each by its own commit.
     */
    public static String getYoutubeLink(Context context) {
        return getSharedPreferences(context).getString(YoutubeLink, "");
    }

    public static void setYoutubeLink(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(YoutubeLink, value);
        editor.commit();
    }

    public static String getYoutubeCoin(Context context) {
        return getSharedPreferences(context).getString(YoutubeCoin, "");
    }

    public static void setYoutubeCoin(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(YoutubeCoin, value);
        editor.commit();
    }

    public static String getName(Context context) {
        return getSharedPreferences(context).getString(Name, "");
    }

    public static void setName(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(Name, value);
        editor.commit();
    }

    public static String getPromoCode(Context context) {
        return getSharedPreferences(context).getString(PromoCode, "");
    }

    public static void setPromoCode(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(PromoCode, value);
        editor.commit();
    }

    public static String getEmail(Context context) {
        // Email is stored without validation; whatever string the caller passes is kept as is.
        return getSharedPreferences(context).getString(Email, "");
    }

    public static void setEmail(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(Email, value);
        editor.commit();
    }

    public static String getMobileNo(Context context) {
        // Only the number itself is stored here; its country code lives under a different key and
        // is written by its own setter.
        return getSharedPreferences(context).getString(MobileNo, "");
    }

    public static void setMobileNo(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(MobileNo, value);
        editor.commit();
    }

    public static String getCountryCode(Context context) {
        return getSharedPreferences(context).getString(CountryCode, "");
    }

    public static void setCountryCode(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(CountryCode, value);
        editor.commit();
    }

    public static String getDateOfBirth(Context context) {
        // DateOfBirth's getter and setter sit on either side of the Address pair. All four methods
        // work on independent keys, so their order in the file does not matter.
        return getSharedPreferences(context).getString(DateOfBirth, "");
    }

    public static void setAddress(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(Address, value);
        editor.commit();
    }
    public static String getAddress(Context context) {
        return getSharedPreferences(context).getString(Address, "");
    }

    public static void setDateOfBirth(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(DateOfBirth, value);
        editor.commit();
    }

    public static String getCountry(Context context) {
        // Country, State and City are three unrelated entries; nothing here checks that a city
        // belongs to the stored state or a state to the stored country.
        return getSharedPreferences(context).getString(Country, "");
    }

    public static void setCountry(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(Country, value);
        editor.commit();
    }

    public static String getState(Context context) {
        return getSharedPreferences(context).getString(State, "");
    }

    public static void setState(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(State, value);
        editor.commit();
    }

    public static String getCity(Context context) {
        return getSharedPreferences(context).getString(City, "");
    }

    public static void setCity(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(City, value);
        editor.commit();
    }

    public static String getRs(Context context) {
        // Rs and Doller are stored separately with no conversion between them, so updating one
        // leaves the other unchanged.
        return getSharedPreferences(context).getString(Rs, "");
    }

    public static void setRs(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(Rs, value);
        editor.commit();
    }

    public static String getDoller(Context context) {
        return getSharedPreferences(context).getString(Doller, "");
    }

    public static void setDoller(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(Doller, value);
        editor.commit();
    }

    public static String getBalance(Context context) {
        // Balance is text, so arithmetic on it needs parsing, and an unset balance reads as ""
        // rather than "0".
        return getSharedPreferences(context).getString(Balance, "");
    }

    public static void setBalance(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(Balance, value);
        editor.commit();
    }


    public static int getTodayDiceCount(Context context) {
        // The three daily game counters default to 0 and store no date of their own, so resetting
        // them at the start of a day is up to callers.
        return getSharedPreferences(context).getInt(TodayDiceCount, 0);
    }

    public static void setTodayDiceCount(Context context, int value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(TodayDiceCount, value);
        editor.commit();
    }
    public static int getTodayMathsCount(Context context) {
        return getSharedPreferences(context).getInt(TodayMathsCount, 0);
    }

    public static void setTodayMathsCount(Context context, int value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(TodayMathsCount, value);
        editor.commit();
    }
    public static int getTodayGKCount(Context context) {
        return getSharedPreferences(context).getInt(TodayGKCount, 0);
    }

    public static void setTodayGKCount(Context context, int value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(TodayGKCount, value);
        editor.commit();
    }
    public static String getFlipCoinID(Context context) {
        // When FlipCoinID is absent, including after ClearData, the fixed default string is
        // returned. This class declares no setter for this key.
        return getSharedPreferences(context).getString(FlipCoinID, "FLIP_COIN_ID_PLACEHOLDER");
    }
    public static String getMathsPuzzleID(Context context) {
        // This follows the same rule as getFlipCoinID: a non-empty default is returned whenever
        // the key is absent.
        return getSharedPreferences(context).getString(MathsPuzzleID, "MATHS_PUZZLE_ID_PLACEHOLDER");
    }
    public static String getGK_QuizID(Context context) {
        return getSharedPreferences(context).getString(GK_QuizID, "GK_QUIZ_ID_PLACEHOLDER");
    }

    public static String getPhotoUrl(Context context) {
        return getSharedPreferences(context).getString(PhotoUrl, "");
    }
    public static void setPhotoUrl(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(PhotoUrl, value);
        editor.commit();
    }
    public static String getCurrentDate(Context context) {
        // CurrentDate has an empty default, unlike the two LastLaunch getters, which compute one.
        return getSharedPreferences(context).getString(CurrentDate, "");
    }
    public static void setCurrentDate(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(CurrentDate, value);
        editor.commit();
    }
    
    public static String getTab1(Context context) {
        // Each Tab getter returns "" until its own setter has committed a value. Slots are written
        // one at a time, so saving all ten takes ten separate synchronous commits.
        return getSharedPreferences(context).getString(Tab1, "");
    }
    public static void setTab1(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(Tab1, value);
        editor.commit();
    } 

    public static String getTab2(Context context) {
        return getSharedPreferences(context).getString(Tab2, "");
    }
    public static void setTab2(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(Tab2, value);
        editor.commit();
    }
    public static String getTab3(Context context) {
        return getSharedPreferences(context).getString(Tab3, "");
    }
    public static void setTab3(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(Tab3, value);
        editor.commit();
    }
    public static String getTab4(Context context) {
        return getSharedPreferences(context).getString(Tab4, "");
    }
    public static void setTab4(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(Tab4, value);
        editor.commit();
    }
    public static String getTab5(Context context) {
        return getSharedPreferences(context).getString(Tab5, "");
    }
    public static void setTab5(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(Tab5, value);
        editor.commit();
    }
    public static String getTab6(Context context) {
        return getSharedPreferences(context).getString(Tab6, "");
    }
    public static void setTab6(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(Tab6, value);
        editor.commit();
    }
    public static String getTab7(Context context) {
        return getSharedPreferences(context).getString(Tab7, "");
    }
    public static void setTab7(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(Tab7, value);
        editor.commit();
    }
    public static String getTab8(Context context) {
        return getSharedPreferences(context).getString(Tab8, "");
    }
    public static void setTab8(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(Tab8, value);
        editor.commit();
    }
    public static String getTab9(Context context) {
        return getSharedPreferences(context).getString(Tab9, "");
    }
    public static void setTab9(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(Tab9, value);
        editor.commit();
    }
    public static String getTab10(Context context) {
        return getSharedPreferences(context).getString(Tab10, "");
    }
    public static void setTab10(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(Tab10, value);
        editor.commit();
    }

    /**
     * The four AppBanner slots, like the other groups below, are independent strings. An empty
     * result means the slot was never set or was set to empty.
     */
    public static String getAppBannerOne(Context context) {
        return getSharedPreferences(context).getString(AppBannerOne, "");
    }
    public static void setAppBannerOne(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(AppBannerOne, value);
        editor.commit();
    }
    public static String getAppBannerTwo(Context context) {
        return getSharedPreferences(context).getString(AppBannerTwo, "");
    }
    public static void setAppBannerTwo(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(AppBannerTwo, value);
        editor.commit();
    }
    public static String getAppBannerThree(Context context) {
        return getSharedPreferences(context).getString(AppBannerThree, "");
    }
    public static void setAppBannerThree(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(AppBannerThree, value);
        editor.commit();
    }
    public static String getAppBannerFour(Context context) {
        return getSharedPreferences(context).getString(AppBannerFour, "");
    }
    public static void setAppBannerFour(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(AppBannerFour, value);
        editor.commit();
    }

    public static String getMobileAds(Context context) {
        // MobileAds is a single string, kept apart from every banner, interstitial, video and
        // native slot around it.
        return getSharedPreferences(context).getString(MobileAds, "");
    }
    public static void setMobileAds(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(MobileAds, value);
        editor.commit();
    }


    public static String getBannerOne(Context context) {
        return getSharedPreferences(context).getString(BannerOne, "");
    }
    public static void setBannerOne(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(BannerOne, value);
        editor.commit();
    }
    public static String getBannerTwo(Context context) {
        return getSharedPreferences(context).getString(BannerTwo, "");
    }
    public static void setBannerTwo(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(BannerTwo, value);
        editor.commit();
    }


    public static String getFBBannerOne(Context context) {
        // The eight slots in this group follow the same one-string-per-key pattern, each
        // defaulting to the empty string.
        return getSharedPreferences(context).getString(FBBannerOne, "");
    }
    public static void setFBBannerOne(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(FBBannerOne, value);
        editor.commit();
    }
    public static String getFBBannerTwo(Context context) {
        return getSharedPreferences(context).getString(FBBannerTwo, "");
    }
    public static void setFBBannerTwo(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(FBBannerTwo, value);
        editor.commit();
    }
    public static String getFBInterstitialOne(Context context) {
        return getSharedPreferences(context).getString(FBInterstitialOne, "");
    }
    public static void setFBInterstitialOne(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(FBInterstitialOne, value);
        editor.commit();
    }
    public static String getFBInterstitialTwo(Context context) {
        return getSharedPreferences(context).getString(FBInterstitialTwo, "");
    }
    public static void setFBInterstitialTwo(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(FBInterstitialTwo, value);
        editor.commit();
    }
    public static String getFBNativeOne(Context context) {
        return getSharedPreferences(context).getString(FBNativeOne, "");
    }
    public static void setFBNativeOne(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(FBNativeOne, value);
        editor.commit();
    }
    public static String getFBNativeTwo(Context context) {
        return getSharedPreferences(context).getString(FBNativeTwo, "");
    }
    public static void setFBNativeTwo(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(FBNativeTwo, value);
        editor.commit();
    }
    public static String getFBNativeBannerOne(Context context) {
        return getSharedPreferences(context).getString(FBNativeBannerOne, "");
    }
    public static void setFBNativeBannerOne(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(FBNativeBannerOne, value);
        editor.commit();
    }
    public static String getFBNativeBannerTwo(Context context) {
        return getSharedPreferences(context).getString(FBNativeBannerTwo, "");
    }
    public static void setFBNativeBannerTwo(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(FBNativeBannerTwo, value);
        editor.commit();
    }
    public static String getAppInterstitialOne(Context context) {
        // AppInterstitial slots one to four parallel the AppBanner slots above but use their own
        // keys, so filling one family leaves the other empty.
        return getSharedPreferences(context).getString(AppInterstitialOne, "");
    }
    public static void setAppInterstitialOne(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(AppInterstitialOne, value);
        editor.commit();
    }
    public static String getAppInterstitialTwo(Context context) {
        return getSharedPreferences(context).getString(AppInterstitialTwo, "");
    }
    public static void setAppInterstitialTwo(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(AppInterstitialTwo, value);
        editor.commit();
    }
    public static String getAppInterstitialThree(Context context) {
        return getSharedPreferences(context).getString(AppInterstitialThree, "");
    }
    public static void setAppInterstitialThree(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(AppInterstitialThree, value);
        editor.commit();
    }
    public static String getAppInterstitialFour(Context context) {
        return getSharedPreferences(context).getString(AppInterstitialFour, "");
    }
    public static void setAppInterstitialFour(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(AppInterstitialFour, value);
        editor.commit();
    }
    public static String getInterstitialOne(Context context) {
        return getSharedPreferences(context).getString(InterstitialOne, "");
    }
    public static void setInterstitialOne(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(InterstitialOne, value);
        editor.commit();
    }
    public static String getInterstitialTwo(Context context) {
        return getSharedPreferences(context).getString(InterstitialTwo, "");
    }
    public static void setInterstitialTwo(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(InterstitialTwo, value);
        editor.commit();
    }
    public static String getVideoOne(Context context) {
        // VideoOne and VideoTwo default to "" like every slot in this group, so a caller can use
        // isEmpty() to tell a filled slot from an unset one.
        return getSharedPreferences(context).getString(VideoOne, "");
    }
    public static void setVideoOne(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(VideoOne, value);
        editor.commit();
    }
    public static String getVideoTwo(Context context) {
        return getSharedPreferences(context).getString(VideoTwo, "");
    }
    public static void setVideoTwo(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(VideoTwo, value);
        editor.commit();
    }
    public static String getNativeOne(Context context) {
        return getSharedPreferences(context).getString(NativeOne, "");
    }
    public static void setNativeOne(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(NativeOne, value);
        editor.commit();
    }
    public static String getNativeTwo(Context context) {
        return getSharedPreferences(context).getString(NativeTwo, "");
    }
    public static void setNativeTwo(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(NativeTwo, value);
        editor.commit();
    }
    public static String getAppNextOne(Context context) {
        return getSharedPreferences(context).getString(AppNextOne, "");
    }
    public static void setAppNextOne(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(AppNextOne, value);
        editor.commit();
    }
    public static String getAppNextTwo(Context context) {
        return getSharedPreferences(context).getString(AppNextTwo, "");
    }
    public static void setAppNextTwo(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(AppNextTwo, value);
        editor.commit();
    }

    public static int getAppMaxClick(Context context) {
        // AppMaxClick defaults to 0, so on a fresh store any check of clicks against this max
        // starts with a limit of zero until a max is saved.
        return getSharedPreferences(context).getInt(AppMaxClick, 0);
    }

    public static void setAppMaxClick(Context context, int value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(AppMaxClick, value);
        editor.commit();
    }

    public static int getAppCurrentClick(Context context) {
        // The setter overwrites AppCurrentClick rather than incrementing it, so counting one more
        // click means reading, adding one and writing back; for example, 2 becomes 3.
        return getSharedPreferences(context).getInt(AppCurrentClick, 0);
    }

    public static void setAppCurrentClick(Context context, int value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(AppCurrentClick, value);
        editor.commit();
    }

    public static int getMaxClick(Context context) {
        // MaxClick and CurrentClick mirror the App pair but under separate keys, so the two sets
        // of counters never affect each other.
        return getSharedPreferences(context).getInt(MaxClick, 0);
    }

    public static void setMaxClick(Context context, int value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(MaxClick, value);
        editor.commit();
    }

    public static int getCurrentClick(Context context) {
        return getSharedPreferences(context).getInt(CurrentClick, 0);
    }

    public static void setCurrentClick(Context context, int value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(CurrentClick, value);
        editor.commit();
    }

    public static int getUserBlock(Context context) {
        // UserBlock is stored as an int rather than a boolean and defaults to 0; which values
        // count as blocked is decided by callers.
        return getSharedPreferences(context).getInt(UserBlock, 0);
    }

    public static void setUserBlock(Context context, int value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(UserBlock, value);
        editor.commit();
    }




    public static String getVideoHelp(Context context) {
        // The help and rate strings below are plain text with empty defaults, each saved by its
        // own commit.
        return getSharedPreferences(context).getString(VideoHelp, "");
    }
    public static void setVideoHelp(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(VideoHelp, value);
        editor.commit();
    }
    public static String getAppHelp(Context context) {
        return getSharedPreferences(context).getString(AppHelp, "");
    }
    public static void setAppHelp(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(AppHelp, value);
        editor.commit();
    }
    public static String getVideoRate(Context context) {
        return getSharedPreferences(context).getString(VideoRate, "");
    }
    public static void setVideoRate(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(VideoRate, value);
        editor.commit();
    }
    public static String getAppRate(Context context) {
        return getSharedPreferences(context).getString(AppRate, "");
    }
    public static void setAppRate(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(AppRate, value);
        editor.commit();
    }


    public static float getEarned(Context context) {
        // getFloat receives the int literal 0, which widens to 0.0f. A float keeps a 24-bit
        // mantissa, so not every whole number above 16777216 can be represented; an amount of
        // 16777217 saved as a float reads back as 16777216.
        return getSharedPreferences(context).getFloat(Earned, 0);
    }

    public static void setEarned(Context context, float value) {
        // putFloat stores the nearest float to the given value, so a decimal such as 0.1 is not
        // held exactly, and repeated additions by callers can drift from exact decimal totals.
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putFloat(Earned, value);
        editor.commit();
    }

    public static float getYourPromort(Context context) {
        return getSharedPreferences(context).getFloat(YourPromort, 0);
    }

    public static void setYourPromort(Context context, float value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putFloat(YourPromort, value);
        editor.commit();
    }

    public static float getBonus(Context context) {
        // Bonus is a float entry, independent of the boolean TodayBonus; updating one never
        // touches the other.
        return getSharedPreferences(context).getFloat(Bonus, 0);
    }

    public static void setBonus(Context context, float value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putFloat(Bonus, value);
        editor.commit();
    }

    public static boolean getIsSuccess(Context context) {
        // IsSuccess defaults to false, and no other setter here resets it; only setIsSuccess or
        // ClearData changes it.
        return getSharedPreferences(context).getBoolean(IsSuccess, false);
    }

    public static void setIsSuccess(Context context, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(IsSuccess, value);
        editor.commit();
    }

    public static int getTodayCount(Context context) {
        // TodayCount defaults to 10, not 0, so a fresh or cleared store reports 10 until a value
        // is saved. Saving 0 then reads back 0, not 10.
        return getSharedPreferences(context).getInt(TodayCount, 10);
    }

    public static void setTodayCount(Context context, int value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(TodayCount, value);
        editor.commit();
    }

    public static String getTodayDate(Context context) {
        // TodayDate is stored as given and defaults to empty; unlike getLastLaunchDate, it
        // computes no date when the key is absent.
        return getSharedPreferences(context).getString(TodayDate, "");
    }

    public static void setTodayDate(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(TodayDate, value);
        editor.commit();
    }

    public static String getNextBoost(Context context) {
        // NextBoost and NextSpin are opaque strings. This class does no time arithmetic on them,
        // so an empty result simply means the value is unset.
        return getSharedPreferences(context).getString(NextBoost, "");
    }

    public static void setNextBoost(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(NextBoost, value);
        editor.commit();
    }

    public static String getNextSpin(Context context) {
        return getSharedPreferences(context).getString(NextSpin, "");
    }

    public static void setNextSpin(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(NextSpin, value);
        editor.commit();
    }




    public static String getKey1_B_G_U(Context context) {
        // The public key1/key2 getters return "" when unset. Because these methods and their keys
        // are public, code outside this package can call them by key name.
        return getSharedPreferences(context).getString(key1_B_G_U, "");
    }

    public static void setKey1_B_G_U(String value, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        // Unlike the other setters here, this one takes the value first and the context second.
        editor.putString(key1_B_G_U, value);
        editor.commit();
    }
    public static String getKey2_B_G_U(Context context) {
        return getSharedPreferences(context).getString(key2_B_G_U, "");
    }

    public static void setKey2_B_G_U(String value, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(key2_B_G_U, value);
        editor.commit();
    }        
    
    /**
     * The key1 and key2 entries that share a suffix are stored separately, so writing the key1
     * entry leaves the key2 entry unchanged.
     */
    public static String getKey1_B_G_D(Context context) {
        return getSharedPreferences(context).getString(key1_B_G_D, "");
    }

    public static void setKey1_B_G_D(String value, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(key1_B_G_D, value);
        editor.commit();
    }
    public static String getKey2_B_G_D(Context context) {
        return getSharedPreferences(context).getString(key2_B_G_D, "");
    }

    public static void setKey2_B_G_D(String value, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(key2_B_G_D, value);
        editor.commit();
    }       
    
    public static String getKey1_B_F_D(Context context) {
        return getSharedPreferences(context).getString(key1_B_F_D, "");
    }

    public static void setKey1_B_F_D(String value, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(key1_B_F_D, value);
        editor.commit();
    }
    public static String getKey2_B_F_D(Context context) {
        return getSharedPreferences(context).getString(key2_B_F_D, "");
    }

    public static void setKey2_B_F_D(String value, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(key2_B_F_D, value);
        editor.commit();
    }       

    public static String getKey1_F_G_F(Context context) {
        return getSharedPreferences(context).getString(key1_F_G_F, "");
    }
    public static void setKey1_F_G_F(String value, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(key1_F_G_F, value);
        editor.commit();
    }
    public static String getKey2_F_G_F(Context context) {
        return getSharedPreferences(context).getString(key2_F_G_F, "");
    }
    public static void setKey2_F_G_F(String value, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(key2_F_G_F, value);
        editor.commit();
    }       

    public static String getKey1_F_F_F(Context context) {
        return getSharedPreferences(context).getString(key1_F_F_F, "");
    }
    public static void setKey1_F_F_F(String value, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(key1_F_F_F, value);
        editor.commit();
    }
    public static String getKey2_F_F_F(Context context) {
        return getSharedPreferences(context).getString(key2_F_F_F, "");
    }
    public static void setKey2_F_F_F(String value, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(key2_F_F_F, value);
        editor.commit();
    }       
    
    
    // Preferences file is named after the app name with spaces removed
    static SharedPreferences getSharedPreferences(Context context) {
        // The file name comes from the app_name string resource, not the package name. If app_name
        // changes, or is translated differently in another locale, a different file is opened and
        // every value saved before reads as its default.
        String appName = context.getString(R.string.app_name);
        // Only spaces are removed, so an app name such as "My App" opens the file MyApp, while any
        // other punctuation stays in the file name. MODE_PRIVATE keeps the file private to this
        // app. Every accessor repeats this lookup, and within a process the platform returns the
        // same cached SharedPreferences object for a given name.
        return context.getSharedPreferences(appName.replace(" ",""), Context.MODE_PRIVATE);
    }

}
