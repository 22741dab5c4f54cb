/*
 * Loads and plays the game's background music and short sound effects. Background tracks are
 * MediaPlayer objects, one per role, chosen by the MUSIC_* ids. Short effects are preloaded into
 * one SoundPool and reached by a category and an index into one of four id arrays. The constructor
 * builds the pool, fills it, and then creates the menu, cg and result players. The ground and boss
 * players exist only after loadGoundMusic has run, so that call must come before pausing or
 * playing MUSIC_GOUND or MUSIC_BOSS. Playback is gated by the isMusic and isSound flags read from
 * MC.get().
 */
package com.example.myacttest;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

public class Sound {
	/**
	 * These are the ids that pauseMusic and playMusic accept. pauseMusic has no case for
	 * MUSIC_RESULT, so the result track is only started, and because it does not loop it stops on
	 * its own.
	 */
	public static final int MUSIC_MENU=0;
	public static final int MUSIC_CG=1;
	public static final int MUSIC_GOUND=2;
	public static final int MUSIC_BOSS=3;
	public static final int MUSIC_RESULT=4;
	/**
	 * There is one player per track. Menu, cg and result come from loadMenus, and ground and boss
	 * from loadGoundMusic. Any of them can be null when MediaPlayer.create fails.
	 */
	MediaPlayer menuMusic;
	MediaPlayer cgMusic;
	MediaPlayer goundMusic;
	MediaPlayer bossMusic;
	MediaPlayer jiesuanMusic;
	/**
	 * One shared pool holds the short effects. The four arrays below hold the sound ids its load
	 * calls return, and playSound indexes into them.
	 */
	SoundPool sp;
	int[] uiSound;
	int[] heroSound;
	int[] monSound;
	int[] txSound;
	/**
	 * Set to npcm.smallCount each time the boss music starts.
	 */
	int qk;
	public Sound(){
		// At most 10 effects sound together. Beyond that SoundPool stops a stream of the lowest
		// priority, and every play here uses priority 1.
		sp = new SoundPool(10, AudioManager.STREAM_MUSIC, 100);
		// The pool must exist before loadSoundPool fills it.
		loadSoundPool();
		loadMenus();
	}
	public void loadGoundMusic(){	
		// The old players are released and dropped before the new ones are created.
		if(goundMusic!=null){
			goundMusic.release();
		}
		goundMusic=null;
		if(bossMusic!=null){
			bossMusic.release();
		}
		bossMusic=null;
		// Asks the VM to reclaim the dropped players before two new ones are created.
		System.gc();
		// Levels 0 to 20 map to a track pair in a cycle of seven: 0→1, 1→2, 2→3, 3→4, 4→3, 5→1,
		// 6→2. For example, level 9 is case 2 and gets gound3/boss3. Any other value, including
		// negatives and 21 or above, takes the default pair gound4/boss4.
		switch(MC.get().selectGuanCount){//全局游戏关卡设置
		case 0:case 7:case 14:
			goundMusic=MediaPlayer.create(MC.get().context, R.drawable.gound1);			
			bossMusic=MediaPlayer.create(MC.get().context, R.drawable.boss1);
			// MediaPlayer.create returns null when the resource can't be prepared, so setup is
			// skipped instead of throwing.
			if(goundMusic!=null){
				goundMusic.setVolume(0.5f, 0.5f);
				// Both tracks loop at half volume until paused. playMusic rewinds the boss track
				// each time it starts.
				goundMusic.setLooping(true);
			}
			if(bossMusic!=null){
				bossMusic.setVolume(0.5f, 0.5f);
				bossMusic.setLooping(true);
			}
			break;
		case 1:case 8:case 15:
			goundMusic=MediaPlayer.create(MC.get().context, R.drawable.gound2);			
			bossMusic=MediaPlayer.create(MC.get().context, R.drawable.boss2);
			if(goundMusic!=null){
				goundMusic.setVolume(0.5f, 0.5f);
				goundMusic.setLooping(true);
			}
			if(bossMusic!=null){
				bossMusic.setVolume(0.5f, 0.5f);
				bossMusic.setLooping(true);
			}
			break;
		case 2:case 9:case 16:
			goundMusic=MediaPlayer.create(MC.get().context, R.drawable.gound3);			
			bossMusic=MediaPlayer.create(MC.get().context, R.drawable.boss3);
			if(goundMusic!=null){
				goundMusic.setVolume(0.5f, 0.5f);
				goundMusic.setLooping(true);
			}
			if(bossMusic!=null){
				bossMusic.setVolume(0.5f, 0.5f);
				bossMusic.setLooping(true);
			}
			break;
		case 3:case 10:case 17:
			goundMusic=MediaPlayer.create(MC.get().context, R.drawable.gound4);			
			bossMusic=MediaPlayer.create(MC.get().context, R.drawable.boss4);			
			goundMusic.setVolume(0.5f, 0.5f);
			goundMusic.setLooping(true);
			bossMusic.setVolume(0.5f, 0.5f);
			bossMusic.setLooping(true);
			break;
		case 4:case 11:case 18:
			goundMusic=MediaPlayer.create(MC.get().context, R.drawable.gound3);			
			bossMusic=MediaPlayer.create(MC.get().context, R.drawable.boss3);			
			goundMusic.setVolume(0.5f, 0.5f);
			goundMusic.setLooping(true);
			bossMusic.setVolume(0.5f, 0.5f);
			bossMusic.setLooping(true);
			break;
		case 5:case 12:case 19:
			goundMusic=MediaPlayer.create(MC.get().context, R.drawable.gound1);			
			bossMusic=MediaPlayer.create(MC.get().context, R.drawable.boss1);			
			goundMusic.setVolume(0.5f, 0.5f);
			goundMusic.setLooping(true);
			bossMusic.setVolume(0.5f, 0.5f);
			bossMusic.setLooping(true);
			break;
		case 6:case 13:case 20:
			goundMusic=MediaPlayer.create(MC.get().context, R.drawable.gound2);			
			bossMusic=MediaPlayer.create(MC.get().context, R.drawable.boss2);			
			goundMusic.setVolume(0.5f, 0.5f);
			goundMusic.setLooping(true);
			bossMusic.setVolume(0.5f, 0.5f);
			bossMusic.setLooping(true);
			break;
		default:
			goundMusic=MediaPlayer.create(MC.get().context, R.drawable.gound4);			
			bossMusic=MediaPlayer.create(MC.get().context, R.drawable.boss4);			
			goundMusic.setVolume(0.5f, 0.5f);
			goundMusic.setLooping(true);
			bossMusic.setVolume(0.5f, 0.5f);
			bossMusic.setLooping(true);
			break;
		}

	}
	public void loadMenus(){
		menuMusic=MediaPlayer.create(MC.get().context, R.drawable.menumusic);
		cgMusic=MediaPlayer.create(MC.get().context, R.drawable.cg1);
		jiesuanMusic=MediaPlayer.create(MC.get().context, R.drawable.jiesuan);
		// All three play at half volume. Menu and cg loop, and the result track plays once and
		// stops.
		if(menuMusic!=null){
			menuMusic.setVolume(0.5f, 0.5f);
			menuMusic.setLooping(true);
		}

		if(cgMusic!=null){
			cgMusic.setLooping(true);
			cgMusic.setVolume(0.5f, 0.5f);
		}
		if(jiesuanMusic!=null){
			jiesuanMusic.setLooping(false);
			jiesuanMusic.setVolume(0.5f, 0.5f);
		}
	}
	public void loadSoundPool(){
		uiSound=new int[5];
		// Each load returns a sound id, not a stream. Loading is asynchronous, so an id played
		// before its clip has finished decoding may stay silent. The array index is the id
		// argument that playSound takes.
		uiSound[0] = sp.load(MC.context, R.drawable.uibutton, 1);
		uiSound[1] = sp.load(MC.context, R.drawable.uibutton2, 1);
		uiSound[2] = sp.load(MC.context, R.drawable.qianghua, 1);
		uiSound[3] = sp.load(MC.context, R.drawable.chenggong, 1);
		uiSound[4] = sp.load(MC.context, R.drawable.shibai, 1);
		heroSound=new int[6];
		heroSound[0] = sp.load(MC.context, R.drawable.att1, 1);
		heroSound[1] = sp.load(MC.context, R.drawable.att2, 1);
		heroSound[2] = sp.load(MC.context, R.drawable.att3, 1);
		heroSound[3] = sp.load(MC.context, R.drawable.jineng1, 1);
		heroSound[4] = sp.load(MC.context, R.drawable.jineng2, 1);
		heroSound[5] = sp.load(MC.context, R.drawable.aida, 1);
		monSound=new int[15];
		monSound[0] = sp.load(MC.context, R.drawable.mon1beatt, 1);
		monSound[1] = sp.load(MC.context, R.drawable.mon1die, 1);
		monSound[2] = sp.load(MC.context, R.drawable.mon2beatt, 1);
		monSound[3] = sp.load(MC.context, R.drawable.mon2die, 1);
		monSound[4] = sp.load(MC.context, R.drawable.mon3beatt, 1);
		monSound[5] = sp.load(MC.context, R.drawable.mon3die, 1);
		monSound[6] = sp.load(MC.context, R.drawable.mon4beatt, 1);
		monSound[7] = sp.load(MC.context, R.drawable.mon4die, 1);
		monSound[8] = sp.load(MC.context, R.drawable.mon5beatt, 1);
		monSound[9] = sp.load(MC.context, R.drawable.mon5die, 1);
		monSound[10] = sp.load(MC.context, R.drawable.mon6beatt, 1);
		monSound[11] = sp.load(MC.context, R.drawable.mon6die, 1);
		monSound[12] = sp.load(MC.context, R.drawable.mon6die, 1);
		monSound[13] = sp.load(MC.context, R.drawable.mon7beatt, 1);
		monSound[14] = sp.load(MC.context, R.drawable.mon7die, 1);
		
		// Indexes 13, 14 and 15 each hold a separate load of the same diliebodong clip, so three
		// ids share one sound.
		txSound=new int[33];
		txSound[0]= sp.load(MC.context, R.drawable.shengji, 1);
		txSound[1] = sp.load(MC.context, R.drawable.bing1, 1);
		txSound[2] = sp.load(MC.context, R.drawable.bing2, 1);
		txSound[3] = sp.load(MC.context, R.drawable.baodan, 1);
		txSound[4] = sp.load(MC.context, R.drawable.baodan1, 1);
		txSound[5] = sp.load(MC.context, R.drawable.jianshi, 1);
		txSound[6] = sp.load(MC.context, R.drawable.xuanfeng, 1);
		txSound[7] = sp.load(MC.context, R.drawable.heianxieguang, 1);
		txSound[8] = sp.load(MC.context, R.drawable.xuetuci, 1);
		txSound[9] = sp.load(MC.context, R.drawable.huoqiu, 1);
		txSound[10] = sp.load(MC.context, R.drawable.heianpenfa, 1);
		txSound[11] = sp.load(MC.context, R.drawable.shizizhan1, 1);
		txSound[12] = sp.load(MC.context, R.drawable.shizizhan2, 1);
		txSound[13] = sp.load(MC.context, R.drawable.diliebodong, 1);
		txSound[14] = sp.load(MC.context, R.drawable.diliebodong, 1);
		txSound[15] = sp.load(MC.context, R.drawable.diliebodong, 1);
		txSound[16] = sp.load(MC.context, R.drawable.jufengleidian, 1);
		txSound[17] = sp.load(MC.context, R.drawable.baofa1, 1);
		txSound[18] = sp.load(MC.context, R.drawable.baofa2, 1);
		txSound[19] = sp.load(MC.context, R.drawable.baofengxue, 1);
		txSound[20] = sp.load(MC.context, R.drawable.mofazhiguang, 1);
		txSound[21] = sp.load(MC.context, R.drawable.liexi, 1);
		txSound[22] = sp.load(MC.context, R.drawable.pojun1, 1);
		txSound[23] = sp.load(MC.context, R.drawable.pojun2, 1);
		txSound[24] = sp.load(MC.context, R.drawable.pojun3, 1);
		txSound[25] = sp.load(MC.context, R.drawable.shehun1, 1);
		txSound[26] = sp.load(MC.context, R.drawable.shehun2, 1);
		txSound[27] = sp.load(MC.context, R.drawable.bingshuang, 1);
		txSound[28] = sp.load(MC.context, R.drawable.feng, 1);
		txSound[29] = sp.load(MC.context, R.drawable.jianwu1, 1);
		txSound[30] = sp.load(MC.context, R.drawable.jianwu2, 1);
		txSound[31] = sp.load(MC.context, R.drawable.jianwu3, 1);
		txSound[32] = sp.load(MC.context, R.drawable.jianwu4, 1);
	}
	public void pauseMusic(int musicId){
		switch (musicId) {
		case Sound.MUSIC_MENU:
			// Checking isPlaying first skips players that are stopped or already paused. The
			// ground and boss cases need loadGoundMusic to have run, since before that those
			// players are null.
			if(menuMusic.isPlaying()){
				menuMusic.pause();
			}
			
			break;
		case Sound.MUSIC_CG:
			if(cgMusic.isPlaying()){
				cgMusic.pause();
			}
			break;
		case Sound.MUSIC_GOUND:
			if(goundMusic.isPlaying()){
				goundMusic.pause();
			}
			
			break;
		case Sound.MUSIC_BOSS:
			if(bossMusic.isPlaying()){
				bossMusic.pause();
			}
			
			break;
		default:
			break;
		}
	}
	public void playMusic(int musicId){
		if(MC.get().isMusic){
			switch (musicId) {
			case Sound.MUSIC_MENU:				
				// start resumes a paused player where it stopped, so menu, cg and ground music
				// continue rather than restart.
				menuMusic.start();
				break;
			case Sound.MUSIC_CG:				
				cgMusic.start();
				break;
			case Sound.MUSIC_GOUND:				
				goundMusic.start();
				break;
			case Sound.MUSIC_BOSS:
				// The boss track always restarts from the beginning, and qk takes a snapshot of
				// npcm.smallCount at that moment.
				qk=MC.get().npcm.smallCount;
				bossMusic.seekTo(0);
				bossMusic.start();
				break;
			case Sound.MUSIC_RESULT:
				jiesuanMusic.start();
			default:
				break;
			}
		}

		
	}
	/**
	 * type picks the array and volume: 0 is ui at 0.6, 1 is hero at 0.4, 2 is tx at 0.3 and 3 is
	 * monster at 0.2; other types play nothing. Each play uses priority 1, no loop and normal
	 * rate. For example, playSound(2, 13) plays txSound[13] once at 0.3. id must be below the
	 * chosen array's length (5, 6, 33 or 15), or the array access throws.
	 */
	public void playSound(int type,int id){
		if(MC.get().isSound){
			switch (type) {
			case 0:
				sp.play(uiSound[id], 0.6f, 0.6f, 1, 0, 1.0f);
				break;
			case 1:
				sp.play(heroSound[id], 0.4f, 0.4f, 1, 0, 1.0f);
				break;
			case 2:
				sp.play(txSound[id], 0.3f, 0.3f, 1, 0, 1.0f);
				break;
			case 3:
				sp.play(monSound[id], 0.2f, 0.2f, 1, 0, 1.0f);
				break;
			default:
				break;
			}
		}

	}
}
