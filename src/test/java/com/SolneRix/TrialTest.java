package com.SolneRix;

import static org.junit.Assert.*;

import android.content.Intent;

import org.junit.Test;

/** Job 9: level 3's speed locks the run behind the buy screen. */
public class TrialTest extends Host {
	void lock() {
		Map m=g.mGameRun.mMap;
		// Level 3's start; 25 frames let the speed reach 50 and the lock set in.
		m.themap_x=-m.maplist3[0][1];
		frames(25);
		assertEquals(50, m.gamespeed);
		assertTrue(g.mGameRun.b_Test);
	}

	@Test
	public void levelThreeLocksAndNothingMoves() {
		run("480x320");
		lock();
		GameRun r=g.mGameRun;
		int x=r.mMap.themap_x, y=r.mPlayer.player_Y;
		// While locked, taps and frames move neither map nor panda.
		tap(300, 150);
		frames(10);
		assertEquals(x, r.mMap.themap_x);
		assertEquals(y, r.mPlayer.player_Y);
		assertTrue(r.b_Test);
		// the buy screen's upgrade image asks for the store page, and buys nothing
		tap(230, 220);
		assertEquals("market://details?id=com.SolneRix", started().getDataString());
		frames(1);
		assertTrue(r.b_Test);
		// The back area returns to the menu, clears the lock and resets the map.
		tap(430, 280);
		assertEquals(g.S_GameMenu, g.GameState);
		assertFalse(r.b_Test);
		assertEquals(0, r.mMap.themap_x);
	}

	@Test
	public void buyScreenOn800() {
		run("800x480");
		lock();
		tap(30, 440);
		assertEquals(Intent.ACTION_VIEW, started().getAction());
		tap(750, 440);
		assertEquals(g.S_GameMenu, g.GameState);
	}
}
