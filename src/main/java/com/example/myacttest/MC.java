/*
 * Runs the game loop: a thread started when the surface appears calls tick and then render about
 * every 40 ms. Both are synchronized with the touch handlers, so input, updates and drawing never
 * interleave. canvasIndex selects which screen object is updated, drawn and touched, and the
 * overlay screens (-1, -3, -21, 21, -20, -2000) first draw the screen or stage beneath them. The
 * tutorial (bzS == 0) and the buzu and gmcg layers are updated and drawn over every screen, and
 * the first two take touches before any screen does. Progress and hero data are saved as
 * semicolon-separated text in the files "guan" and "users", and load reads them back by fixed
 * positions.
 */
package com.example.myacttest;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Arrays;

import belnotor.WuQi;
import belnotor.XieZi;
import belnotor.Yifu;

import cx.tools.Tools;

/**
 * The game's hub: holds every screen and the stage's managers, and runs the game at 25 ticks a
 * second. Each tick updates, then draws, the screen that canvasIndex selects, in 800x480 game
 * space scaled to the view.
 */
public class MC extends SurfaceView implements SurfaceHolder.Callback, Runnable {
	/**
	 * Set in the constructor and read through get() everywhere, including NPC constructors, so an
	 * MC must exist before any of those objects is built.
	 */
	static MC mc;
	public static Context context;
	//画面编号: 片头标志和加载画面没有被别的类用到的编号
	static final int LOGO = -10, LOADING = 10;
	/**
	 * State 0 lasts a single tick: it builds the menu-side screens, starts music 0 and moves on to
	 * 1.
	 */
	int canvasIndex = LOGO;

	//菜单一侧的画面，加载关卡时释放
	Menu menu;
	SetGame sg;
	DaLogo logo;
	SelectMap sm;
	QueRen qr;
	About about;
	PianTou pt;
	//一直保留的画面
	Bangzhu bz;
	ZanTing zt;
	BeiBao bb;
	Qianghua qh;
	QianghuaQueRen qqr;
	LearnSkill ls;
	ShuXing sx;
	Shop shop;
	BuZu buzu;
	GouMaiChengGong gmcg;
	ShiZhuangLibao szlb;
	TuHaoLiBao thlb;
	JieJu jj;
	Loading1 loading;
	public Users users;
	Sound sound;
	//关卡中的对象，每次加载关卡时重建
	TXManager txm;
	NPCManager npcm;
	DiaoXueManager dxm;
	TiShi ts;
	Fuhuo fh;
	Cross cross;
	JieSuan js;
	Kongzhi kz;
	UI ui;
	XueTiao xt;
	Comb comb;
	Hero hero;
	Map map;
	WupinManager wm;
	ZBuffer z;

	/**
	 * cx_2 is the camera x that code moves during a tick, and cx is its copy taken at the end of
	 * the tick. cy is the vertical scroll, kept in 0..120 by screenCY. NPC hit rectangles are made
	 * screen-relative by subtracting cx_2 and cy.
	 */
	int cx, cx_2, cy;
	/**
	 * selectGuanCount is the chosen stage and newGuanCount the highest unlocked one. Both index
	 * the 25-entry lock and pingfen arrays.
	 */
	int selectGuanCount, newGuanCount, nd;
	int[] lock;
	/**
	 * -1 marks a stage with no rating yet, as set by newGame.
	 */
	int[] pingfen = new int[25];
	/**
	 * bzS == 0 turns the tutorial on. miao counts whole seconds of stage play.
	 */
	int isOne, bzS = 1, miao, xuetiaoT;
	boolean isMusic = true, isSound = true, isSmallMap = true, isJuchi = true;
	//秒计数与击杀首领后的慢动作计时
	int miaoT, jsT;

	Paint paint = new Paint();
	Thread thread;
	/**
	 * Volatile because surfaceDestroyed clears it on the UI thread while run reads it on the game
	 * thread.
	 */
	volatile boolean running;

	public static MC get() {
		return mc;
	}

	/**
	 * sound, users and bb are created before newGame and load because load writes into users and
	 * bb. newGame runs first so that lock exists and the defaults stand when there is no save.
	 */
	public MC(Context c) {
		super(c);
		mc = this;
		context = c;
		getHolder().addCallback(this);
		sound = new Sound();
		users = new Users();
		bb = new BeiBao();
		newGame();
		load();
		bz = new Bangzhu();
		zt = new ZanTing();
		qh = new Qianghua();
		qqr = new QianghuaQueRen();
		ls = new LearnSkill();
		sx = new ShuXing();
		shop = new Shop();
		buzu = new BuZu();
		gmcg = new GouMaiChengGong();
		szlb = new ShiZhuangLibao();
		thlb = new TuHaoLiBao();
		jj = new JieJu();
		loading = new Loading1();
		logo = new DaLogo();
	}

	public synchronized void tick() {
		switch (canvasIndex) {
		case LOGO: logo.update(); break;
		case 0:
			menu = new Menu();
			sg = new SetGame();
			about = new About();
			qr = new QueRen();
			pt = new PianTou();
			sm = new SelectMap();
			sound.playMusic(0);
			canvasIndex = 1;
			break;
		case 1: menu.upDate(); break;
		case -1: qr.upDate(); break;
		case 2: sg.upDate(); break;
		case -2: about.upDate(); break;
		case -111: pt.upDate(); break;
		case 3: sm.upDate(); break;
		case -3: szlb.upDate(); break;
		case 22: zt.upDate(); break;
		case 31: ls.upDate(); break;
		case 32: bb.upDate(); break;
		case 33: sx.upDate(); break;
		case 34: shop.upDate(); break;
		case 321: qh.upDate(); break;
		case 322: qqr.upDate(); break;
		case LOADING: loading.upDate(); break;
		case 20: play(); break;
		case 19: ts.upDate(); break;
		case -21: cross.upDate(); break;
		// The result screen keeps calling map.zhenPing while it is shown.
		case 21: js.upDate(); map.zhenPing(); break;
		case -20: fh.upDate(); break;
		case -2000: thlb.upDate(); break;
		case -999: jj.upDate(); break;
		}
		// The tutorial is updated on top of whichever screen is current.
		if (bzS == 0)
			bz.upDate();
		buzu.upDate();
		gmcg.upDate();
		//读 cx 的特效与镜头 cx_2 一起滚动
		cx = cx_2;
	}

	void play() {
		//击杀首领后的慢动作：隔一帧更新一次
		if (jsT > 0 && jsT-- % 2 == 0)
			return;
		map.upDate();
		npcm.upDate();
		npcm.yunUpdate();
		hero.upDate();
		txm.upDate();
		dxm.upDate();
		wm.upDate();
		z.upData();
		kz.upDate();
		ui.upDate();
		xt.upDate();
		comb.upDate();
		// 25 play ticks of 40 ms make one second, so miao counts seconds only while the stage is
		// being updated, not while it is paused or in slow-motion skips.
		if (++miaoT >= 25) {
			miaoT = 0;
			miao++;
		}
	}

	public synchronized void render(Canvas c) {
		c.save();
		// Maps the 800x480 game space onto the real canvas. For example, a 1600x960 canvas gets a
		// scale of 2 on both axes.
		c.scale(c.getWidth() / 800f, c.getHeight() / 480f);
		// Clears the previous frame, since each screen draws only its own parts.
		c.drawColor(0xff000000);
		switch (canvasIndex) {
		case LOGO:
		case 0:
			Tools.paintImage(c, logo.lIm, 0, 0, 0, 0, 800, 480, 800, 480, paint);
			logo.render(c, paint);
			break;
		case 1: menu.render(c, paint); break;
		case -1: menu.render(c, paint); qr.render(c, paint); break;
		case 2: sg.render(c, paint); break;
		case -2: about.render(c, paint); break;
		case -111: pt.render(c, paint); break;
		case 3: sm.render(c, paint); break;
		case -3: sm.render(c, paint); szlb.render(c, paint); break;
		case 22: zt.render(c, paint); break;
		case 31: ls.render(c, paint); break;
		case 32: bb.render(c, paint); break;
		case 33: sx.render(c, paint); break;
		case 34: shop.render(c, paint); break;
		case 321: qh.render(c, paint); break;
		case 322: qqr.render(c, paint); break;
		case LOADING: loading.render(c, paint); break;
		case 20: renderGame(c); break;
		case 19: ts.render(c, paint); break;
		// Overlay states draw the stage first, so it stays visible but frozen under the box,
		// because tick does not call play for them.
		case -21: renderGame(c); cross.render(c, paint); break;
		case 21: renderGame(c); js.render(c, paint); break;
		case -20: renderGame(c); fh.render(c, paint); break;
		case -2000: renderGame(c); thlb.render(c, paint); break;
		case -999: jj.render(c, paint); break;
		}
		if (bzS == 0)
			bz.render(c, paint);
		buzu.render(c, paint);
		gmcg.render(c, paint);
		c.restore();
	}

	/**
	 * Later calls draw over earlier ones: the map is at the back, and map.render2, the combo
	 * counter and the UI end up above the entities that z draws.
	 */
	void renderGame(Canvas c) {
		map.render(c, paint);
		kz.render(c, paint);
		z.render(c, paint);
		dxm.render(c, paint);
		xt.render(c, paint);
		map.render2(c, paint);
		comb.render(c, paint);
		ui.render(c, paint);
	}

	public synchronized void touchDown(float x, float y) {
		// While the tutorial or the buzu box is up, presses and moves go nowhere. touchUp sends
		// the lift to those layers instead.
		if (bzS == 0 || buzu.isXianshi == 1)
			return;
		switch (canvasIndex) {
		case 1: menu.touchDown(x, y); break;
		case 3: sm.touchDown(x, y); break;
		case 22: zt.touchDown(x, y); break;
		case 31: ls.touchDown(x, y); break;
		case 32: bb.touchDown(x, y); break;
		case 34: shop.touchDown(x, y); break;
		case 322: qqr.touchDown(x, y); break;
		case 20: kz.onTouchDown(x, y); break;
		case -20: fh.touchDown(x, y); break;
		}
	}

	public synchronized void touchMove(float x, float y) {
		if (bzS == 0 || buzu.isXianshi == 1)
			return;
		switch (canvasIndex) {
		case 3: sm.touchMove(x, y); break;
		case 32: bb.touchMove(x, y); break;
		case 34: shop.touchMove(x, y); break;
		case 20: kz.onTouchMove(x, y); break;
		case -20: fh.touchMove(x, y); break;
		}
	}

	public synchronized void touchUp(float x, float y) {
		//新手引导自己完成各画面的操作，点击只交给它
		if (bzS == 0) {
			bz.touchUp(x, y);
			return;
		}
		if (buzu.isXianshi == 1) {
			buzu.touchUp(x, y);
			return;
		}
		switch (canvasIndex) {
		case -1: qr.touchUp(x, y); break;
		case 2: sg.touchUp(x, y); break;
		case -2: about.touchUp(x, y); break;
		case -111: pt.touchUp(x, y); break;
		case 3: sm.touchUp(x, y); break;
		case -3: szlb.TouchUp(x, y); break;
		case 32: bb.touchUp(x, y); break;
		case 33: sx.touchUp(x, y); break;
		case 34: shop.touchUp(x, y); break;
		case LOADING: loading.touchUp(x, y); break;
		case 20: kz.onTouchUp(x, y); break;
		case -20: fh.touchUp(x, y); break;
		case -2000: thlb.TouchUp(x, y); break;
		}
	}

	/**
	 * n == 1 enters loading and n == 2 returns to stage select. Any other value changes nothing.
	 */
	public void changeCanvas(int n) {
		switch (n) {
		case 1:
			loading.reset();
			canvasIndex = LOADING;
			break;
		case 2:
			//离开关卡回到选关
			canvasIndex = 3;
			sm = new SelectMap();
			// Both stage tracks (2 and 3) are paused before the menu music resumes.
			sound.pauseMusic(2);
			sound.pauseMusic(3);
			sound.playMusic(0);
			// Leaving a stage writes both save files.
			saveAll();
			break;
		}
	}

	public void touchButton(int id) {
		sound.playSound(0, id);
	}

	public void playerSound(int id) {
		//0攻击 1技能 2挨打 3死亡
		switch (id) {
		case 0: sound.playSound(1, Tools.getRandom(0, 2)); break;
		case 1: sound.playSound(1, 3); break;
		case 2: sound.playSound(1, 5); break;
		case 3: sound.playSound(1, 4); break;
		}
	}

	public void txSound(int id) {
		sound.playSound(2, id);
	}

	public void monSound(int id) {
		sound.playSound(3, id);
	}

	/**
	 * Only t is kept. play skips every other update while it counts down.
	 */
	public void setJS(int t, int x, int y) {
		jsT = t;
	}

	/**
	 * Only the map's shake timer is set.
	 */
	public void setZhenT(int t, boolean b) {
		map.zhenT = t;
	}

	public void screenCX() {
		// Clamps the camera to 0..400; for example, 450 becomes 400 and -30 becomes 0.
		cx_2 = Math.max(0, Math.min(400, cx_2));
	}

	public void screenCY() {
		cy = Math.max(0, Math.min(120, cy));
	}

	public void buzuxianshi(int type) {
		// While isXianshi is 1, touches reach only buzu.
		buzu.zt = type;
		buzu.isXianshi = 1;
	}

	public void changePingfen(int g) {
		// The rating is written immediately, so it survives even if the stage is never left
		// normally.
		pingfen[selectGuanCount] = g;
		saveGuan();
	}

	public void jiesuoNext() {
		// Only clearing the newest unlocked stage unlocks another; replaying an earlier stage does
		// not. For example, with 3 and 3, newGuanCount becomes 4 and lock[4] becomes 1. The cap of
		// 24 keeps the index inside the 25 slots.
		if (selectGuanCount == newGuanCount && newGuanCount < 24) {
			newGuanCount++;
			lock[newGuanCount] = 1;
		}
		saveGuan();
	}

	void newGame() {
		lock = new int[25];
		// Stage 0 is always open.
		lock[0] = 1;
		Arrays.fill(pingfen, -1);
		newGuanCount = selectGuanCount = 0;
	}

	/**
	 * Replaces the hero and bag, then saves at once, so the old files are overwritten.
	 */
	public void setNewGame() {
		users = new Users();
		bb = new BeiBao();
		newGame();
		saveAll();
	}

	public void exit() {
		MID.get().finish();
	}

	//存档：关卡进度存在 guan，英雄与背包存在 users
	public void saveGuan() {
		StringBuilder s = new StringBuilder();
		// Three header fields followed by 25 lock;pingfen pairs make 53 fields, which is the count
		// load requires.
		s.append(isOne).append(';').append(bzS).append(';').append(newGuanCount);
		for (int i = 0; i < 25; i++)
			s.append(';').append(lock[i]).append(';').append(pingfen[i]);
		Tools.saveFile(s.toString(), "guan");
	}

	public void saveAll() {
		saveGuan();
		Users u = users;
		StringBuilder s = new StringBuilder();
		// 7 stats, then 9 skill pairs (fields 7..24), 3 worn items (25..27) and 12 bag rows of 3
		// (28..63): 64 fields, matching load's check.
		s.append(u.level).append(';').append(u.exp).append(';').append(u.gold).append(';')
				.append(u.qianghua).append(';').append(u.shizhuang).append(';').append(u.attAdd)
				.append(';').append(u.defAdd);
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 3; j++)
				s.append(';').append(u.skill_short[i][j]).append(';').append(u.skill_short_codeM[i][j]);
		s.append(';').append(item(u.wuqi)).append(';').append(item(u.yifu)).append(';').append(item(u.xiezi));
		for (int i = 0; i < 12; i++)
			s.append(';').append(item(bb.wuqiBao[i])).append(';').append(item(bb.yifuBao[i]))
					.append(';').append(item(bb.xieziBao[i]));
		Tools.saveFile(s.toString(), "users");
	}

	static String item(WuQi w) {
		// Item values are joined with commas and an empty slot is "-", so each item stays one
		// field when the line is split on ';'.
		return w == null ? "-" : w.level + "," + w.pinzhi + "," + w.id + "," + w.skill1 + "," + w.qianghua;
	}

	static String item(Yifu w) {
		return w == null ? "-" : w.level + "," + w.pinzhi + "," + w.id + "," + w.skill1 + "," + w.qianghua;
	}

	static String item(XieZi w) {
		return w == null ? "-" : w.level + "," + w.pinzhi + "," + w.id + "," + w.skill1 + "," + w.qianghua;
	}

	//读档：没有存档时 readFile 返回 "0"
	void load() {
		String[] g = Tools.readFile("guan").split(";");
		// A "0" file splits into 1 field and returns here with newGame's defaults kept. If "guan"
		// is valid but "users" is not, progress loads while the hero keeps its defaults.
		if (g.length < 53)
			return;
		isOne = Integer.parseInt(g[0]);
		bzS = Integer.parseInt(g[1]);
		newGuanCount = Integer.parseInt(g[2]);
		for (int i = 0; i < 25; i++) {
			lock[i] = Integer.parseInt(g[3 + i * 2]);
			pingfen[i] = Integer.parseInt(g[4 + i * 2]);
		}
		String[] s = Tools.readFile("users").split(";");
		if (s.length < 64)
			return;
		Users u = users;
		u.level = Integer.parseInt(s[0]);
		u.exp = Integer.parseInt(s[1]);
		u.gold = Integer.parseInt(s[2]);
		u.qianghua = Integer.parseInt(s[3]);
		u.shizhuang = Integer.parseInt(s[4]);
		u.attAdd = Integer.parseInt(s[5]);
		u.defAdd = Integer.parseInt(s[6]);
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 3; j++) {
				// For i = 1, j = 2, the pair index is 5, so skill_short comes from field 17 and
				// skill_short_codeM from field 18.
				u.skill_short[i][j] = Integer.parseInt(s[7 + (i * 3 + j) * 2]);
				u.skill_short_codeM[i][j] = Integer.parseInt(s[8 + (i * 3 + j) * 2]);
			}
		u.wuqi = wuqi(s[25]);
		u.yifu = yifu(s[26]);
		u.xiezi = xiezi(s[27]);
		for (int i = 0; i < 12; i++) {
			// Row i = 0 reads fields 28..30 and row 11 reads 61..63.
			bb.wuqiBao[i] = wuqi(s[28 + i * 3]);
			bb.yifuBao[i] = yifu(s[29 + i * 3]);
			bb.xieziBao[i] = xiezi(s[30 + i * 3]);
		}
		// Called only after every saved field is in place.
		u.reset();
	}

	static int[] values(String s) {
		String[] v = s.split(",");
		int[] n = new int[v.length];
		for (int i = 0; i < v.length; i++)
			n[i] = Integer.parseInt(v[i]);
		return n;
	}

	static WuQi wuqi(String s) {
		if (s.equals("-"))
			return null;
		int[] v = values(s);
		WuQi w = new WuQi(v[0], v[1]);
		// The fifth and sixth arguments are always 0, because the save keeps no values for them.
		// v[4] is the saved qianghua.
		w.setWuqi(v[0], v[1], v[2], v[3], 0, 0, v[4]);
		return w;
	}

	static Yifu yifu(String s) {
		if (s.equals("-"))
			return null;
		int[] v = values(s);
		Yifu w = new Yifu(v[0], v[1]);
		w.setWuqi(v[0], v[1], v[2], v[3], 0, 0, v[4]);
		return w;
	}

	static XieZi xiezi(String s) {
		if (s.equals("-"))
			return null;
		int[] v = values(s);
		XieZi w = new XieZi(v[0], v[1]);
		w.setXieZi(v[0], v[1], v[2], v[3], 0, 0, v[4]);
		return w;
	}

	//设备上由线程按每秒25帧驱动
	public void run() {
		while (running) {
			long t = System.currentTimeMillis();
			tick();
			// lockCanvas can return null while the surface is not ready. The tick still runs, so
			// the game advances without drawing.
			Canvas c = getHolder().lockCanvas();
			if (c != null) {
				render(c);
				getHolder().unlockCanvasAndPost(c);
			}
			// Sleeps whatever is left of 40 ms: 15 ms of work gives a 25 ms sleep. Frames that
			// take longer than 40 ms get no sleep, so the game slows down instead of skipping
			// updates.
			long d = 40 - (System.currentTimeMillis() - t);
			if (d > 0) {
				try {
					Thread.sleep(d);
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}

	public void surfaceCreated(SurfaceHolder holder) {
		running = true;
		// A new thread is started on each surface creation, because surfaceDestroyed stops and
		// joins the previous one.
		thread = new Thread(this);
		thread.start();
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		running = false;
		try {
			// Waits for the current frame to finish before the surface goes away, so render never
			// draws on a released surface.
			thread.join();
		} catch (InterruptedException e) {
		}
	}
}
