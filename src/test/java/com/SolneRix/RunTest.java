/*
 * Checks that the start box sets the run going, that the scroll speed follows the level on screen,
 * and that the end of level 4 stops the map on the win image.
 */
package com.SolneRix;

import static org.junit.Assert.*;

import org.junit.Test;

/** Job 5: a run from the start box to the win image at the end of level 4. */
public class RunTest extends Host {
	@Test
	public void startBoxStartsTheRunAndTheMapScrolls() {
		run("480x320");
		GameRun r=g.mGameRun;
		assertTrue(r.b_GO);
		frames(3);
		// Three frames at level 1's speed of 30 move the map from 0 to -90.
		assertEquals(-90, r.mMap.themap_x);
		assertEquals(30, r.mMap.gamespeed);
		// the panda head moves along the progress bar
		int head=-(r.mMap.themap_x*344/r.mMap.maplist4[r.mMap.endll4][1])+25;
		assertEquals(-1, screen.getPixel(head+10, 15));
	}

	@Test
	public void speedFollowsTheLevelOnScreen() {
		run("800x480");
		Map m=g.mGameRun.mMap;
		m.themap_x=-m.maplist2[0][1];
		frames(1);
		assertEquals(40, m.gamespeed);
		int x=m.themap_x;
		frames(1);
		assertEquals(x-40, m.themap_x);
		// 500 px into level 4; two frames give the speed time to change to level 4's 60.
		m.themap_x=-m.maplist4[0][1]-500;
		frames(2);
		assertEquals(60, m.gamespeed);
	}

	@Test
	public void endOfTheMapShowsTheWinImageAndATouchGoesBack() {
		run("480x320");
		Map m=g.mGameRun.mMap;
		// Scrolls so that the end block sits at screen x 0.
		m.themap_x=-m.maplist4[m.endll4][1];
		frames(2);
		assertTrue(m.b_win);
		int x=m.themap_x;
		frames(1);
		assertEquals(x, m.themap_x);
		assertEquals(g.mGameRun.i_win.getPixel(100, 50), screen.getPixel(240, 160));
		tap(10, 300);
		assertEquals(g.S_GameMenu, g.GameState);
		assertFalse(m.b_win);
		assertEquals(0, m.themap_x);
	}
}
