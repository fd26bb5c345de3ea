/*
 * While the quit dialog is open, frames and touches change neither the map nor the panda state.
 * Its Back button closes the dialog and the run continues. Confirming calls System.exit, even from
 * the menu.
 */
package com.SolneRix;

import static org.junit.Assert.*;

import org.junit.Test;

/** Job 12: Back opens the quit dialog, which stops everything until it is closed or confirmed. */
public class QuitTest extends Host {
	@Test
	public void backOpensTheDialogItsBackButtonClosesIt() {
		run("854x480");
		GameRun r=g.mGameRun;
		frames(1);
		back();
		assertTrue(g.b_Quit);
		assertFalse(activity.isFinishing());
		int x=r.mMap.themap_x;
		tap(400, 300);
		frames(5);
		assertEquals(x, r.mMap.themap_x);
		assertEquals(0, r.mPlayer.Player_State);
		assertEquals(g.i_quit.getPixel(70, 5), screen.getPixel(357+70, 230+5));
		tap(800, 440);
		assertFalse(g.b_Quit);
		frames(1);
		// After the dialog closes, one frame scrolls the map by level 1's speed of 30.
		assertEquals(x-30, r.mMap.themap_x);
	}

	@Test
	public void confirmEndsTheProcessFromTheMenu() {
		menu("480x320");
		back();
		assertTrue(g.b_Quit);
		frames(1);
		int index=g.mGameMenu.menu_index;
		tap(430, 180);
		assertEquals(index, g.mGameMenu.menu_index);
		assertTrue(exits(() -> tap(30, 280)));
	}
}
