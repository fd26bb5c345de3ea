/*
 * Drives the main menu by taps at fixed screen points. The carousel has five entries, and taps
 * left and right of centre step through them with wrap-around. Entry 1 does nothing and is drawn
 * faded, entries 2 and 3 open Help and About, and entry 4 exits. Entry 0 opens the run screen
 * without starting it. Other tests check that the upgrade and mail areas each start one intent and
 * clear their flag.
 */
package com.SolneRix;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Color;

import org.junit.Test;

/** Jobs 2, 3 and 4: the main menu's carousel and entries, Help and About, upgrade and mail. */
public class MenuTest extends Host {
	void entry() {
		tap(330, 190);
		frames(1);
	}
	/** The Back word of word_back shows over the box that GameMenu checks for Back. */
	void backLabelOverBackBox() {
		frames(1);
		// The Back label's red must lie at x 2 near the bottom, inside the box that GameMenu tests
		// for Back.
		assertEquals(Color.rgb(180, 0, 0), screen.getPixel(2, Tool.SCREEN_WIDTH==480?282:433));
	}

	@Test
	public void carouselWrapsAndEntriesOpenTheirScreens() {
		menu("480x320");
		GameMenu m=g.mGameMenu;
		// One tap left of centre wraps index 0 to 4, and one tap right brings it back to 0.
		tap(230, 180);
		assertEquals(4, m.menu_index);
		tap(430, 180);
		assertEquals(0, m.menu_index);
		tap(430, 180);
		entry();
		assertEquals(GameMenu.MENU_MAIN, m.Menu_state);
		assertEquals(g.S_GameMenu, g.GameState);
		tap(430, 180);
		entry();
		assertEquals(GameMenu.MENU_HELP, m.Menu_state);
		backLabelOverBackBox();
		tap(30, 300);
		assertEquals(GameMenu.MENU_MAIN, m.Menu_state);
		tap(430, 180);
		entry();
		assertEquals(GameMenu.MENU_ABOUT, m.Menu_state);
		backLabelOverBackBox();
		tap(440, 300);
		assertEquals(GameMenu.MENU_AGREEMENT, m.Menu_state);
		tap(30, 280);
		tap(430, 180);
		// exits catches the System.exit that entry 4 calls, so the test process survives.
		assertTrue(exits(this::entry));
		tap(430, 180);
		entry();
		assertEquals(g.S_GameRun, g.GameState);
		assertFalse(g.mGameRun.b_GO);
	}

	@Test
	public void entryOneIsDrawnFaded() {
		menu("480x320");
		tap(430, 180);
		frames(1);
		int c=screen.getPixel(284, 182);
		// The pixel differs from both the plain menu image and the background, so the entry is
		// blended rather than drawn opaque.
		assertNotEquals(g.mGameMenu.i_menuList.getPixel(2, 31), c);
		assertNotEquals(g.mGameMenu.i_backgound.getPixel(284, 182), c);
	}

	@Test
	public void helpAndAboutOn800() {
		menu("800x480");
		GameMenu m=g.mGameMenu;
		// Sets the index directly to skip carousel taps; (580, 275) is the entry box at width 800.
		m.menu_index=2;
		tap(580, 275);
		assertEquals(GameMenu.MENU_HELP, m.Menu_state);
		backLabelOverBackBox();
		tap(50, 450);
		assertEquals(GameMenu.MENU_MAIN, m.Menu_state);
		m.menu_index=3;
		tap(580, 275);
		assertEquals(GameMenu.MENU_ABOUT, m.Menu_state);
		backLabelOverBackBox();
		tap(700, 450);
		assertEquals(GameMenu.MENU_AGREEMENT, m.Menu_state);
	}

	@Test
	public void upgradeOpensTheStorePageOnce() {
		menu("480x320");
		// started() idles the looper 60 ms, one pass of the 50 ms loop.
		assertNull(started());
		tap(60, 295);
		Intent i=started();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("market://details?id=com.SolneRix", i.getDataString());
		assertFalse(g.mGameRun.b_Net);
		// The loop cleared b_Net, so a second pass starts nothing.
		assertNull(started());
	}

	@Test
	public void mailAreaSendsAMail() {
		for(String size:new String[] {"480x320", "800x480"}) {
			menu(size);
			tap(Tool.SCREEN_WIDTH==480?400:700, 25);
			Intent i=started();
			assertEquals(Intent.ACTION_SENDTO, i.getAction());
			assertEquals("mailto:contact@mail.example", i.getDataString());
			assertFalse(g.mGameMenu.sendMail);
		}
	}
}
