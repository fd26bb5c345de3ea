/*
 * Checks the jump, the throw and the dart. A jump returns to the running line, and a dart that
 * misses flies off screen and dies. A dart that strikes a bamboo house lifts the panda past the
 * house and the gap after it. Letting go of the screen during the flight starts the fall.
 */
package com.SolneRix;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import org.junit.Test;

/** Job 6: jump, throw, and the dart that lifts the panda across a bamboo house. */
public class FlyTest extends Host {
	/** Puts the first bamboo house of the map at screen x 400; returns its map x. */
	int houseAhead() {
		Map m=g.mGameRun.mMap;
		for(int[][] list:new int[][][] {m.maplist1, m.maplist2, m.maplist3, m.maplist4}) {
			int x=first(list, 0);
			if(x>=0) {
				// Screen x is map x plus themap_x, as in Dart.update, so this places the house at
				// screen x 400.
				m.themap_x=400-x;
				return x;
			}
		}
		throw new AssertionError("no bamboo house in the map");
	}

	@Test
	public void jumpLandsAndAMissedDartEndsOffScreen() {
		run("480x320");
		Player p=g.mGameRun.mPlayer;
		tap(300, 200);
		assertEquals(p.S_JUMP, p.Player_State);
		// At width 480 the jump ends within nine frames, back on the running line at y 175.
		frames(9);
		assertEquals(p.S_RUN, p.Player_State);
		assertEquals(175, p.player_Y);
		// The first tap jumps again, and the tap two frames later, still in the air, throws.
		tap(300, 200);
		frames(2);
		tap(300, 200);
		assertEquals(p.S_THROW, p.Player_State);
		frames(2);
		assertTrue(Dart.b_islive);
		int x=g.mGameRun.mDart.dart_x;
		frames(1);
		assertEquals(x+20, g.mGameRun.mDart.dart_x);
		// At 20 px right and 10 px up each frame, twenty frames carry the dart past the 480 px
		// edge, where update clears b_islive.
		frames(20);
		assertFalse(Dart.b_islive);
	}

	@Test
	public void dartInAHouseCarriesThePandaAcross() {
		run("480x320");
		Player p=g.mGameRun.mPlayer;
		Map m=g.mGameRun.mMap;
		int house=houseAhead();
		tap(300, 200);
		frames(2);
		tap(300, 200);
		for(int n=0;p.Player_State!=p.S_FLY&&n<15;n++)
			frames(1);
		assertEquals(p.S_FLY, p.Player_State);
		assertTrue(p.fly_v<0);
		for(int n=0;p.Player_State!=p.S_RUN&&n<60;n++)
			frames(1);
		assertEquals(p.S_RUN, p.Player_State);
		assertFalse(Dart.b_islive);
		// landed past the house and the gap after it, and runs on
		assertTrue(157-m.themap_x>=house+m.i_zhulou.getWidth()+m.Sdeep);
		frames(3);
		assertEquals(p.S_RUN, p.Player_State);
	}

	@Test
	public void lettingGoEndsTheFlight() {
		run("854x480");
		Player p=g.mGameRun.mPlayer;
		houseAhead();
		touch(MotionEvent.ACTION_DOWN, 300, 200);
		frames(2);
		touch(MotionEvent.ACTION_DOWN, 300, 200);
		for(int n=0;p.Player_State!=p.S_FLY&&n<15;n++)
			frames(1);
		assertEquals(p.S_FLY, p.Player_State);
		frames(1);
		assertEquals(p.S_FLY, p.Player_State);
		// Releasing during the flight must end it within one frame and also remove the dart.
		touch(MotionEvent.ACTION_UP, 300, 200);
		frames(1);
		assertEquals(p.S_FLYDOWN, p.Player_State);
		assertFalse(Dart.b_islive);
	}
}
