package org.lantatro.bullet.interfaces;

/**
 * Told by Bullet.doSimulation of each dynamic body taken out after falling below the board: its
 * type and where it was (y <= -72 is past the front edge).
 */
public interface ScoreCalculator {
	void calcScore(int type, float x, float y, float z);
}
