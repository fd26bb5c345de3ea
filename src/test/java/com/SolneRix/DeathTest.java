package com.SolneRix;

import static org.junit.Assert.*;

import org.junit.Test;

/** Job 8: a pit or a bamboo house kills a running panda; a touch restarts from the menu. */
public class DeathTest extends Host {
	/** Scrolls so that, after one frame, the point where down() looks for ground is d px into x. */
	void runOnto(int x, int d) {
		Map m=g.mGameRun.mMap;
		// After one frame's scroll, 157 - themap_x equals x + d; e.g. x 1000, d 40, speed 30:
		// -853, then -883, and 157+883 is 1040.
		m.themap_x=(Tool.SCREEN_WIDTH==480?157:243)-x-d+m.gamespeed;
		frames(1);
	}

	@Test
	public void pitKillsKeepsTheBestAndATouchResets() {
		run("480x320");
		GameRun r=g.mGameRun;
		Map m=r.mMap;
		r.bestScore=1000;
		runOnto(first(m.maplist1, 4), 40);
		// State 3 is death.
		assertEquals(3, r.mPlayer.Player_State);
		assertEquals(1000, r.bestScore);
		frames(1);
		// The game over image is drawn at (75, 115).
		assertEquals(r.mPlayer.i_PlayerOver.getPixel(160, 45), screen.getPixel(75+160, 115+45));
		tap(300, 200);
		assertEquals(g.S_GameMenu, g.GameState);
		assertEquals(GameMenu.MENU_MAIN, g.mGameMenu.Menu_state);
		assertEquals(0, r.mPlayer.Player_State);
		assertEquals(0, m.themap_x);
		assertFalse(r.b_GO);
	}

	@Test
	public void bestScoreRisesToTheScore() {
		run("480x320");
		GameRun r=g.mGameRun;
		r.Score=25;
		r.bestScore=20;
		runOnto(first(r.mMap.maplist2, 4), 40);
		assertEquals(3, r.mPlayer.Player_State);
		assertTrue(r.bestScore>=25);
	}

	@Test
	public void levelFourBambooHouseKills() {
		for(String size:new String[] {"480x320", "800x480"}) {
			run(size);
			GameRun r=g.mGameRun;
			// past the first 161 px, where a type 5 gap before it would also be found
			runOnto(first(r.mMap.maplist4, 0), 200);
			assertEquals(size, 3, r.mPlayer.Player_State);
		}
	}
}
