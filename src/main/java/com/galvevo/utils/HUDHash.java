/*
 * Names integer slots for HUD entries: counters and labels, shop entries per piece and colour,
 * collection and sell entries, stamina steps, buttons and background flags. Values are not unique
 * across the class, because groups reuse small numbers. For example, wallT and coinstoGoLine0 are
 * both 7, and cash and moregamesT are both 14, so a value alone does not say which name it came
 * from.
 */
package com.galvevo.utils;

public final class HUDHash {
	
	static public final int FPS = 0;
	static public final int wallT = 7;
    static public final int scoreT = 39;
	static public final int scoreLine = 8;
	static public final int shortInfo0 = 9;
	static public final int shortInfo1 = 10;
	static public final int shortInfo2 = 12;
	static public final int shortInfo = 11;
    static public final int cashT = 4;
	static public final int moregamesT = 14;
	static public final int wall = 15;
	static public final int upwalls = 17;
	static public final int trail = 38;
    static public final int cash = 14;
    static public final int coinstoGoLine0 = 7;
    static public final int label0 = 16;
    static public final int label2 = 15;

	static public final int startT = 13;
    static public final int bombT = 8;
    static public final int coinstogoT = 6;
    /**
     * The stamina steps are named in twenties and sit at 9 through 13, so step k (1 to 5) has the
     * value 8 + k; stamina60 is 8 + 3 = 11.
     */
    static public final int stamina20 = 9;
    static public final int stamina40 = 10;
    static public final int stamina60 = 11;
    static public final int stamina80 = 12;
    static public final int stamina100 = 13;

    static public final int levelnum = 5;

    static public final int regentime = 3;
    static public final int loading = 1;
    static public final int initializing = 2;

    /**
     * HUDTEXTSIZE, 41, is larger than the value of every name ending in T; the largest of those is
     * scoreT at 39.
     */
    static public final int HUDTEXTSIZE = 41;

    /**
     * The background flags are the distinct bits 1, 2 and 4, so any mix of them ORs into one int
     * without overlap; for example, bgPrize | bgMenu = 5.
     */
    static public final int bgPrize = 1;
    static public final int bgSell = 2;
    static public final int bgMenu = 4;

    //shop
	public static final int diceBT = 19;
    public static final int diceGT = 18;
    public static final int diceRT = 17;
    public static final int diceWT = 20;
    public static final int ringBT = 23;
    public static final int ringGT = 22;
    public static final int ringRT = 21;
    public static final int ringWT = 24;
    public static final int bearBT = 31;
    public static final int bearGT = 30;
    public static final int bearRT = 29;
    public static final int bearWT = 32;
    public static final int crystalBT = 27;
    public static final int crystalGT = 26;
    public static final int crystalRT = 25;
    public static final int crystalWT = 28;
    public static final int starBT = 35;
    public static final int starGT = 34;
    public static final int starRT = 33;
    public static final int starWT = 36;
    public static final int toEarnT = 38;
    public static final int toSellT = 37;
    public static final int Inc = 51;
    public static final int Dec = 52;
    public static final int Ok = 55;

    public static final int castlebg = 5;
    public static final int glow = 6;
    /**
     * Each plain entry is its T-suffixed entry plus one: diceRT 17 gives diceR 18, and starWT 36
     * gives starW 37.
     */
    public static final int diceB = 20;
    public static final int diceR = 18;
    public static final int diceG = 19;
    public static final int diceW = 21;
    public static final int ringB = 24;
    public static final int ringG = 23;
    public static final int ringR = 22;
    public static final int ringW = 25;
    public static final int bearB = 32;
    public static final int bearG = 31;
    public static final int bearR = 30;
    public static final int bearW = 33;
    public static final int crystalB = 28;
    public static final int crystalG = 27;
    public static final int crystalR = 26;
    public static final int crystalW = 29;
    public static final int starB = 36;
    public static final int starG = 35;
    public static final int starR = 34;
    public static final int starW = 37;

    //shop
    public static final int diceCollection = 39;
    public static final int ringCollection = 40;
    public static final int bearCollection = 42;
    public static final int crystalCollection = 41;
    public static final int starCollection = 43;
    public static final int diceSell = 46;
    public static final int ringSell = 47;
    public static final int bearSell = 49;
    public static final int crystalSell = 48;
    public static final int starSell = 50;
    public static final int confirmSell = 54;
    public static final int cancelSell = 53;
    public static final int backToGame = 45;
    public static final int showPrizes = 44;

    public static final int start = 56;
    public static final int moregames = 57;
    public static final int newVersion = 58;
    /**
     * HUDSIZE, 59, is one more than newVersion at 58, the highest value in the class.
     */
    public static final int HUDSIZE = 59;

    public static final int NOT_PRESSED = 0;
	
}
