/*
 * Names an integer code for each kind of game object, with each shape coming in red, green, blue
 * and white variants in that order. Every name has its own value, so one int is enough to tell the
 * kinds apart.
 */
package com.galvevo.utils;

public class GameObjectsTypes {
    static public final int Static = 0;
    static public final int Coin = 1;
    /**
     * Values 2 and 3 are not assigned, so SetOfFiveCoins follows Coin after a gap. A new kind
     * should take an unused value so that the codes stay distinct.
     */
    static public final int SetOfFiveCoins = 4;
    static public final int DiceRed = 5;
    static public final int DiceGreen = 6;
    static public final int DiceBlue = 7;
    static public final int DiceWhite = 8;
    static public final int RingRed = 9;
    static public final int RingGreen = 10;
    static public final int RingBlue = 11;
    static public final int RingWhite = 12;
    static public final int CrystalRed = 13;
    static public final int CrystalGreen = 14;
    static public final int CrystalBlue = 15;
    static public final int CrystalWhite = 16;
    static public final int Castle = 17;
    static public final int StaticWall = 18;
    static public final int KinematicPlunger = 19;
    static public final int LWall = 20;
    static public final int RWall = 21;
    static public final int Bomb = 22;
    static public final int BearRed = 23;
    static public final int BearGreen = 24;
    static public final int BearBlue = 25;
    static public final int BearWhite = 26;
    static public final int StarRed = 27;
    static public final int StarGreen = 28;
    static public final int StarBlue = 29;
    static public final int StarWhite = 30;
    static public final int Slitok = 31;
    static public final int FireCoin = 32;


    /**
     * The PrizeCoin entries start a separate range at 50, which leaves 33 to 49 unused. Frost
     * follows the four colours, at 54.
     */
    static public final int PrizeCoinRed = 50;
    static public final int PrizeCoinBlue = 51;
    static public final int PrizeCoinGreen = 52;
    static public final int PrizeCoinWhite = 53;
    static public final int PrizeCoinFrost = 54;


}
