package com.SolneRix;

import static org.junit.Assert.*;

import org.junit.Test;

/** Job 1: logo, agreement, main menu; and a start at each screen size. */
public class StartTest extends Host {
	@Test
	public void logoThenAgreementThenYesOpensMenu() {
		start("480x320");
		// The logo lasts 40 frames; Back during it goes straight to the agreement.
		frames(39);
		assertEquals(GameMenu.MENU_LOGO, g.mGameMenu.Menu_state);
		back();
		frames(1);
		assertEquals(GameMenu.MENU_AGREEMENT, g.mGameMenu.Menu_state);
		// Back on the agreement does nothing: no dialog, no finish.
		back();
		assertFalse(g.b_Quit);
		assertFalse(activity.isFinishing());
		tap(30, 280);
		frames(1);
		assertEquals(GameMenu.MENU_MAIN, g.mGameMenu.Menu_state);
		assertTrue(g.sound12.isPlaying());
	}

	@Test
	public void noEndsTheProcess() {
		start("800x480");
		frames(40);
		// No, at the bottom right, ends the process.
		assertTrue(exits(() -> tap(750, 440)));
	}

	@Test
	public void eachSizeDrawsTheMainMenu() {
		for(String size:SIZES) {
			start(size);
			frames(40);
			tap(30, Tool.SCREEN_HEIGHT-40);
			frames(2);
			assertEquals(size, Tool.SCREEN_WIDTH+"x"+Tool.SCREEN_HEIGHT);
			assertEquals(GameMenu.MENU_MAIN, g.mGameMenu.Menu_state);
			// the menu background's mail area is drawn where GameMenu looks for its tap
			assertEquals(android.graphics.Color.rgb(40, 40, 140), screen.getPixel(Tool.SCREEN_WIDTH==480?345:605, 14));
		}
	}
}
