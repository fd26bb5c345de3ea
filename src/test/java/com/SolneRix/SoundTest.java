/*
 * Checks the speaker button and pause. The button stops the music and the pickup sound, but
 * scoring goes on. A pause stops the music and freezes the map, and after resume a touch restarts
 * the run. Resume turns the music back on only if it was on before.
 */
package com.SolneRix;

import static org.junit.Assert.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

/** Jobs 10 and 11: the speaker button, the pickup sound, and pause and resume. */
public class SoundTest extends Host {
	@Test
	public void speakerTurnsMusicAndPickupSoundOffAndOn() throws Exception {
		run("480x320");
		GameRun r=g.mGameRun;
		ShadowSoundPool pool=DiamondTest.pool(r);
		frames(1);
		assertTrue(g.sound12.isPlaying());
		// A tap on the speaker at (440, 50) toggles sound_o and does not make the panda jump.
		tap(440, 50);
		assertFalse(g.sound_o);
		assertFalse(g.sound12.isPlaying());
		assertEquals(0, r.mPlayer.Player_State);
		pool.clearPlayed();
		int score=r.Score;
		frames(3);
		// Diamonds still score with sound off; only the pickup sound is skipped.
		assertTrue(r.Score>score);
		assertFalse(pool.wasResourcePlayed(R.raw.snd_coinbonus));
		// The speaker image is drawn with its top-left corner at (420, 30).
		assertEquals(r.i_laba.getPixel(22, 22), screen.getPixel(442, 52));
		tap(440, 50);
		assertTrue(g.sound_o);
		assertTrue(g.sound12.isPlaying());
		score=r.Score;
		frames(3);
		assertTrue(r.Score>score);
		assertTrue(pool.wasResourcePlayed(R.raw.snd_coinbonus));
	}

	@Test
	public void pauseFreezesTheRunAndATouchResumes() {
		run("800x480");
		GameRun r=g.mGameRun;
		frames(2);
		controller.pause();
		assertFalse(g.sound12.isPlaying());
		int x=r.mMap.themap_x;
		frames(5);
		assertEquals(x, r.mMap.themap_x);
		assertEquals(g.i_pause.getPixel(70, 5), screen.getPixel(330+70, 200+5));
		controller.resume();
		assertTrue(g.sound12.isPlaying());
		frames(1);
		// After resume the map stays frozen until a touch.
		assertEquals(x, r.mMap.themap_x);
		tap(300, 300);
		// The touch that resumes the run does not also jump.
		assertEquals(0, r.mPlayer.Player_State);
		frames(1);
		assertEquals(x-30, r.mMap.themap_x);
	}

	@Test
	public void resumeLeavesMusicOffWhenItWasOff() {
		run("480x320");
		tap(440, 50);
		controller.pause();
		controller.resume();
		// With sound_o false, resume does not restart the music.
		assertFalse(g.sound12.isPlaying());
	}
}
